/*
 * Lists one category of document files as sections copied from lists the hosting DocActivity
 * already holds. startDo marks the view ready, and lazyLoad builds the list once, while the page
 * is visible. The adapter is handed to the activity after loading and again each time the page
 * becomes visible.
 */
package com.brivinor.jieya.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.brivinor.jieya.R;
import com.brivinor.jieya.adapter.CateSectionAdapter;
import com.brivinor.jieya.base.BaseFragment;
import com.brivinor.jieya.fileHelper.FileCategoryHelper;
import com.brivinor.jieya.fileHelper.FileInfoSection;
import com.brivinor.jieya.ui.DocActivity;

import java.util.ArrayList;
import java.util.List;

public class DocFragment extends BaseFragment {

    RecyclerView rv;

    private final static String LOG_TAG = "DocumentFragment";

    private List<FileInfoSection> fileSections = new ArrayList<>(0);

    private CateSectionAdapter mAdapter;

    private DocActivity documentActivity;

    private int type = -1;

    /**
     * init reads this code back. A value of 0 selects all documents, and any other value is
     * matched against the FileCategoryHelper.FileCategory values.
     */
    public static DocFragment newInstance(int type) {
        DocFragment documentFragment = new DocFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);

        documentFragment.setArguments(bundle);
        return documentFragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_picture;
    }

    @Override
    public void startDo() {
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void lazyLoad() {
        // If startDo runs while hidden, isPrepared stays true, so a later lazyLoad call while
        // visible still builds the list. Clearing the flag after init stops a second call from
        // appending the same sections again.
        if (!isPrepared || !isVisible) {
            return;
        }
        init();
        isPrepared = false;
    }

    private void init() {
        rv = rootView.findViewById(R.id.rv);

        documentActivity = (DocActivity) getActivity();

        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(mAdapter = new CateSectionAdapter(fileSections));
        mAdapter.bindToRecyclerView(rv);
        mAdapter.setEmptyView(R.layout.loading);

        type = getArguments().getInt("type");

        // A code that matches no branch adds nothing, so the list stays empty and the no_file view
        // replaces the loading one.
        if (type == 0) {
            fileSections.addAll(documentActivity.getAllDocs());
        } else if (type == FileCategoryHelper.FileCategory.Doc.getValue()) {
            fileSections.addAll(documentActivity.getDocs());
        } else if (type == FileCategoryHelper.FileCategory.Xls.getValue()) {
            fileSections.addAll(documentActivity.getExcels());
        } else if (type == FileCategoryHelper.FileCategory.Txt.getValue()) {
            fileSections.addAll(documentActivity.getTxts());
        } else if (type == FileCategoryHelper.FileCategory.Ppt.getValue()) {
            fileSections.addAll(documentActivity.getPpts());
        } else if (type == FileCategoryHelper.FileCategory.Pdf.getValue()) {
            fileSections.addAll(documentActivity.getPdfs());
        }

        if (fileSections.isEmpty()) {
            mAdapter.setEmptyView(R.layout.no_file);
        }

        mAdapter.replaceData(fileSections);

        documentActivity.setmAdapter(mAdapter);
    }

    @Override
    public void onVisible() {
        super.onVisible();

        // documentActivity is set only in init, so this is skipped if the page becomes visible
        // before its first load.
        if (documentActivity != null) {
            documentActivity.setmAdapter(mAdapter);
        }
    }
}
