package com.evratix.baseproject.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of a view pager screen. Only the page shown is resumed, so pages can load when first shown.
 */
public class TSViewPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mFragments = new ArrayList<>();
    private String[] mTitles;

    public TSViewPagerAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void bindData(List<Fragment> fragments) {
        bindData(fragments, null);
    }

    /**
     * @param fragments the pages (may be the list getFragmens returned, after adding to it)
     * @param titles    the pages' titles by index, or null
     */
    public void bindData(List<Fragment> fragments, String[] titles) {
        if (fragments != mFragments) {
            mFragments.clear();
            mFragments.addAll(fragments);
        }
        mTitles = titles;
        notifyDataSetChanged();
    }

    public List<Fragment> getFragmens() {
        return mFragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles != null && position < mTitles.length ? mTitles[position] : null;
    }
}
