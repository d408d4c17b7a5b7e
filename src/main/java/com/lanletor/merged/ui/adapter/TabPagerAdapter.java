/*
 * Backs a ViewPager with a fixed list of fragments and their tab titles. getItem and getPageTitle
 * look up the same index, and getCount comes from the fragment list alone.
 */
package com.lanletor.merged.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.jaydenxiao.common.base.BaseFragment;

import java.util.List;

/**
 * Pages fragments under plain text tabs; titles is indexed like fragments.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {

    private List<BaseFragment> fragments;
    private String[] titles;

    public TabPagerAdapter(FragmentManager fm, List<BaseFragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter asks for a position only when its FragmentManager holds no fragment
        // for it yet.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs at least as many entries as fragments, or looking up a tab title throws
        // ArrayIndexOutOfBoundsException.
        return titles[position];
    }
}
