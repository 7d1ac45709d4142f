/*
 * Lists one record folder under external storage as day-sectioned rows, chosen by the intent's
 * type extra, and shows an empty view when the folder has no files.
 */
package com.brivinor.jieya.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.brivinor.jieya.R;
import com.brivinor.jieya.adapter.CateSectionAdapter;
import com.brivinor.jieya.fileHelper.FileCategoryHelper;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

public class HistoryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_picture);
        // type arrives as 1-based text: "1" uncompress, "2" compress, "3" visit. The same index
        // picks both title and folder, e.g. "2" gives jieya/compress.
        int type = Integer.parseInt(getIntent().getStringExtra("type")) - 1;
        setTitle(new String[]{"解压记录", "压缩记录", "访问记录"}[type]);
        File[] files = new File(Environment.getExternalStorageDirectory(),
                "jieya/" + new String[]{"uncompress", "compress", "visit"}[type]).listFiles();
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // listFiles returns null for a missing folder; that null becomes an empty list, which
        // shows the empty view.
        CateSectionAdapter adapter = new CateSectionAdapter(FileCategoryHelper.sections(
                files == null ? Collections.<File>emptyList() : Arrays.asList(files), false));
        adapter.bindToRecyclerView(rv);
        adapter.setEmptyView(R.layout.no_file);
    }
}
