/*
 * Shows two search pages, courses then Q&A, in a pager under one search box, and sends the box's
 * text to the page in view. Text changes and page switches both end in searchOnPage, which reads
 * the box afresh each time. A page switched to therefore gets the text typed while another page
 * was shown.
 */
package com.evratix.thinksnsplus.modules.search.container;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.evratix.baseproject.base.TSViewPagerFragment;
import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.online_course.list.search.SearchCourseListFragment;
import com.evratix.thinksnsplus.modules.qa.search.SearchQAListFragment;
import com.evratix.thinksnsplus.modules.search.ISearchListener;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A search box over the course and Q&A search pages; the text goes to the page shown.
 */
public class SearchContainerFragment extends TSViewPagerFragment<IBasePresenter> {
    private EditText mEtSearch;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_search_container;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        mEtSearch = rootView.findViewById(R.id.et_search);
        // textChanges emits the current text as soon as it is subscribed, so skip(1) drops that
        // first value and only real edits start a search; bindToLifecycle ends the subscription
        // with the fragment.
        RxTextView.textChanges(mEtSearch)
                .skip(1)
                .compose(bindToLifecycle())
                .subscribe(text -> searchOnPage(mVpFragment.getCurrentItem()));
        mVpFragment.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                searchOnPage(position);
            }
        });
    }

    /**
     * Every page built in initFragments must implement ISearchListener, or this cast throws
     * ClassCastException.
     */
    private void searchOnPage(int position) {
        ((ISearchListener) tsViewPagerAdapter.getItem(position)).onEditChanged(mEtSearch.getText().toString());
    }

    @Override
    protected List<Fragment> initFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(SearchCourseListFragment.Companion.newInstance());
        fragments.add(SearchQAListFragment.Companion.newInstance());
        return fragments;
    }

    @Override
    protected List<String> initTitles() {
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.course));
        titles.add(getString(R.string.question));
        return titles;
    }
}
