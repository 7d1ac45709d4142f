/*
 * Pager adapter that serves fixed fragments and tab titles from two parallel arrays. The page
 * count comes from the fragment array, so titles needs at least as many entries or getPageTitle
 * throws ArrayIndexOutOfBoundsException.
 */
package com.brivinor.jieya.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class FragmentAdapter extends FragmentPagerAdapter {
    private final String[] titles;
    private final Fragment[] fragments;

    public FragmentAdapter(FragmentManager fm, String[] titles, Fragment... fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
