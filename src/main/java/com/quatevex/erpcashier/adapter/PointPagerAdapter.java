/*
 * Supplies ViewPager pages from a caller-given fragment list and title list. It also keeps a
 * position-to-fragment map of the pages that currently exist, so callers can reach a live fragment
 * through getRegisteredFragment. instantiateItem adds to the map and destroyItem removes from it,
 * so the map holds only pages the pager has not destroyed.
 */
package com.quatevex.erpcashier.adapter;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.Html;
import android.util.SparseArray;
import android.view.ViewGroup;

import java.util.List;

/**
 * Viewpager+fragment的adapter
 */

public class PointPagerAdapter extends FragmentPagerAdapter {

    private List<String> mTitleList;//标题数据源
    private List<Fragment> mFragment;

    private SparseArray<Fragment> mRegisteredFragments = new SparseArray<>();

    /**
     * With this constructor mFragment and mTitleList stay null: getCount reports 2, getItem
     * returns null and each title is empty.
     */
    public PointPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public PointPagerAdapter(FragmentManager fm, List<Fragment> fragmentList,
                             List<String> titles) {
        super(fm);
        mFragment = fragmentList;
        this.mTitleList = titles;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // super.instantiateItem can hand back a fragment the FragmentManager already holds, so the
        // map records what it returns rather than calling getItem.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        mRegisteredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removed before the superclass detaches the fragment, so getRegisteredFragment no longer
        // returns it.
        mRegisteredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    /**
     * 获取该位置当前已创建的Fragment，没有则返回null
     */
    public Fragment getRegisteredFragment(int position) {
        return mRegisteredFragments.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragment != null ? mFragment.get(position) : null;
    }

    @Override
    public int getCount() {
        return mFragment != null ? mFragment.size() : 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are parsed as HTML; a null list or a position past its end gives an empty title,
        // e.g. two titles and position 2 give "".
        return mTitleList != null && position < mTitleList.size() ? (Html.fromHtml(mTitleList.get(position))) : "";
    }

}
