/*
 * Picture browser with two pages, all pictures by day and pictures by album folder. Both pages are
 * built from one lazily scanned list of image files on external storage.
 */
package com.brivinor.jieya.ui;

import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.brivinor.jieya.R;
import com.brivinor.jieya.adapter.FragmentAdapter;
import com.brivinor.jieya.adapter.PictureAdapter;
import com.brivinor.jieya.fileHelper.FileCategoryHelper;
import com.brivinor.jieya.fileHelper.FileInfoSection;
import com.brivinor.jieya.fragment.PictureFragment;

import java.io.File;
import java.util.Collections;
import java.util.List;

public class PictureActivity extends FragmentActivity {
    private List<File> pictures;
    private PictureAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pager);
        setTitle("图片");
        ((ViewPager) findViewById(R.id.vp)).setAdapter(new FragmentAdapter(getSupportFragmentManager(),
                new String[]{"全部图片", "相册"}, PictureFragment.newInstance(1), PictureFragment.newInstance(2)));
    }

    /** Scanned once, on the io thread of the first page that asks. */
    private synchronized List<File> pictures() {
        // synchronized lets two pages that ask at once share a single scan, instead of scanning
        // twice or reading a half-set field.
        if (pictures == null) {
            pictures = FileCategoryHelper.scan(Environment.getExternalStorageDirectory(),
                    Collections.singletonList(FileCategoryHelper.FileCategory.Picture));
        }
        return pictures;
    }

    public List<FileInfoSection> getAllPicSections() {
        return FileCategoryHelper.sections(pictures(), false);
    }

    public List<FileInfoSection> getAlbumPicSections() {
        // true groups by parent folder, so the album page shows folder names such as Camera and
        // Shots as headers.
        return FileCategoryHelper.sections(pictures(), true);
    }

    public void setmAdapter(PictureAdapter adapter) {
        mAdapter = adapter;
    }
}
