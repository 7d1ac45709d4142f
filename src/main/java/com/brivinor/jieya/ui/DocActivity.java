/*
 * Document browser: on creation it scans external storage once for the five document categories,
 * and it serves section lists built from that scan through public getters. Each getter rebuilds a
 * fresh list on every call, either for all documents or filtered to one category.
 */
package com.brivinor.jieya.ui;

import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.brivinor.jieya.R;
import com.brivinor.jieya.adapter.CateSectionAdapter;
import com.brivinor.jieya.adapter.FragmentAdapter;
import com.brivinor.jieya.fileHelper.FileCategoryHelper;
import com.brivinor.jieya.fileHelper.FileCategoryHelper.FileCategory;
import com.brivinor.jieya.fileHelper.FileInfoSection;
import com.brivinor.jieya.fragment.DocFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DocActivity extends FragmentActivity {
    private List<File> docs;
    private CateSectionAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pager);
        setTitle("文档");
        List<FileCategory> categories = Arrays.asList(FileCategory.Doc, FileCategory.Xls, FileCategory.Txt,
                FileCategory.Ppt, FileCategory.Pdf);
        // The scan runs on the main thread inside onCreate, so docs is filled before any page is
        // created.
        docs = FileCategoryHelper.scan(Environment.getExternalStorageDirectory(), categories);
        Fragment[] pages = {DocFragment.newInstance(0), null, null, null, null, null};
        // Page i after 0 takes the value of categories[i-1], e.g. page 1 gets Doc(1) and page 5
        // gets Pdf(5), in the same order as the titles.
        for (int i = 1; i < pages.length; i++) {
            pages[i] = DocFragment.newInstance(categories.get(i - 1).getValue());
        }
        ((ViewPager) findViewById(R.id.vp)).setAdapter(new FragmentAdapter(getSupportFragmentManager(),
                new String[]{"全部", "Word", "Excel", "TXT", "PPT", "PDF"}, pages));
    }

    public List<FileInfoSection> getAllDocs() {
        return FileCategoryHelper.sections(docs, false);
    }

    public List<FileInfoSection> getDocs() {
        return sectionsOf(FileCategory.Doc);
    }

    public List<FileInfoSection> getExcels() {
        return sectionsOf(FileCategory.Xls);
    }

    public List<FileInfoSection> getTxts() {
        return sectionsOf(FileCategory.Txt);
    }

    public List<FileInfoSection> getPpts() {
        return sectionsOf(FileCategory.Ppt);
    }

    public List<FileInfoSection> getPdfs() {
        return sectionsOf(FileCategory.Pdf);
    }

    private List<FileInfoSection> sectionsOf(FileCategory category) {
        // Filters the scanned list by category, e.g. a file x.PDF lands in the Pdf list; sections
        // then sorts it and adds day headers.
        List<File> files = new ArrayList<>();
        for (File file : docs) {
            if (FileCategoryHelper.getCategory(file) == category) {
                files.add(file);
            }
        }
        return FileCategoryHelper.sections(files, false);
    }

    public void setmAdapter(CateSectionAdapter adapter) {
        mAdapter = adapter;
    }
}
