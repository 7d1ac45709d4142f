/*
 * Shows picture sections in a four-column grid, filled from lists held by the hosting
 * PictureActivity. startDo marks the view ready, and lazyLoad runs init once, while the page is
 * visible. The copy from the activity runs on an RxJava IO thread. A single emitted value then
 * moves the adapter update to the main thread, and the adapter is passed to the activity, as it is
 * again whenever the page becomes visible.
 */
package com.brivinor.jieya.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.brivinor.jieya.R;
import com.brivinor.jieya.adapter.PictureAdapter;
import com.brivinor.jieya.base.BaseFragment;
import com.brivinor.jieya.fileHelper.FileInfoSection;
import com.brivinor.jieya.ui.PictureActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PictureFragment extends BaseFragment {

    RecyclerView rv;

    private final String LOG_TAG = "PictureFragment";

    public List<FileInfoSection> fileInfoSections = new ArrayList<>();

    public PictureAdapter mAdapter;


    public PictureActivity activity;

    public static PictureFragment newInstance(int type) {
        PictureFragment pictureFragment = new PictureFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);

        pictureFragment.setArguments(bundle);
        return pictureFragment;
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
        if (!isPrepared || !isVisible) {
            return;
        }
        init();
        isPrepared = false;
    }

    @SuppressLint("CheckResult")
    private void init() {
        rv = rootView.findViewById(R.id.rv);

        activity = (PictureActivity) getActivity();

        rv.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rv.setAdapter(mAdapter = new PictureAdapter(fileInfoSections));
        mAdapter.bindToRecyclerView(rv);
        mAdapter.setEmptyView(R.layout.loading);

        // Without a stored code this defaults to 0, which matches neither branch in initData, so
        // the grid ends up empty with the no_file view.
        int type = getArguments().getInt("type", 0);

        initData(type);
    }

    private void initData(final int type) {
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {

                // Code 1 loads all picture sections and code 2 loads the album sections.
                if (type == 1) {
                    fileInfoSections.addAll(activity.getAllPicSections());
                } else if (type == 2) {
                    fileInfoSections.addAll(activity.getAlbumPicSections());
                }

                // The emitted value is never read; it only triggers onNext on the main thread.
                emitter.onNext(1);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {

            Disposable d;

            @Override
            public void onSubscribe(Disposable d) {
                this.d = d;
            }

            @Override
            public void onNext(Integer value) {
                if (!isVisible()) {
                    d.dispose();
                }

                // The loading view stays until this point and is swapped for no_file only if the
                // copy found nothing.
                if (fileInfoSections.isEmpty()) {
                    mAdapter.setEmptyView(R.layout.no_file);
                }

                mAdapter.replaceData(fileInfoSections);
                activity.setmAdapter(mAdapter);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onVisible() {
        super.onVisible();

        if (activity != null) {
            activity.setmAdapter(mAdapter);
        }
    }
}
