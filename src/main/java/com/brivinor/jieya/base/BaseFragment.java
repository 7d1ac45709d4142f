/*
 * Base for pager fragments: it inflates the subclass layout, runs startDo each time a view is
 * created, and calls lazyLoad whenever the pager marks the fragment visible to the user.
 */
package com.brivinor.jieya.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment extends Fragment {
    protected View rootView;
    protected boolean isPrepared;
    protected boolean isVisible;

    public abstract int getLayoutRes();

    public abstract void startDo();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutRes(), container, false);
        // startDo runs after rootView is set, so subclasses can look up their views from it.
        startDo();
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (isVisibleToUser) {
            onVisible();
        }
    }

    public void onVisible() {
        lazyLoad();
    }

    public void lazyLoad() {
    }
}
