/*
 * A base list fragment for choosing a place. Its presenter supplies rows, and a tap returns the
 * chosen row to the calling activity as a result and closes it. Both pull-to-refresh and load-more
 * are off, so new rows arrive only when the fragment or a subclass asks the presenter directly.
 * The first load starts from the presenter's cache request.
 */
package com.evratix.thinksnsplus.modules.chat.location;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.ChatLocationBean;
import com.evratix.thinksnsplus.modules.chat.location.send.SendLocationContract;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * A list of places; the one tapped goes back to the caller as "bundle_location_bean". When a search finds nothing,
 * mTvNoLocation says so.
 */
public class LocationFragment extends TSListFragment<SendLocationContract.Presenter, ChatLocationBean>
        implements SendLocationContract.View, MultiItemTypeAdapter.OnItemClickListener {
    /**
     * This is the base empty view under another name, so subclasses can show or hide the no-places
     * message.
     */
    protected View mTvNoLocation;

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // This must follow super.initView, which is where mEmptyView is set up.
        mTvNoLocation = mEmptyView;
    }

    /**
     * The first load asks for the cached places; without any, the presenter's nearby places follow.
     */
    @Override
    protected void initData() {
        requestCacheData(DEFAULT_PAGE_MAX_ID, false);
    }

    public void requestCacheData(Long maxId, boolean isLoadMore) {
        // Exposed so subclasses and initData can restart loading through the same cache-first
        // path.
        mPresenter.requestCacheData(maxId, isLoadMore);
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        CommonAdapter<ChatLocationBean> adapter = new CommonAdapter<ChatLocationBean>(getContext(), R.layout.item_location, mListDatas) {
            @Override
            protected void convert(ViewHolder holder, ChatLocationBean location, int position) {
                holder.setText(R.id.tv_location_title, location.getTitle());
                holder.setText(R.id.tv_location_address, location.getSnippet());
            }
        };
        adapter.setOnItemClickListener(this);
        return adapter;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        Intent data = new Intent();
        // Adapter positions count header rows, so they are subtracted before indexing the data.
        // With one header, a tap at position 3 returns mListDatas[2].
        data.putExtra("bundle_location_bean", mListDatas.get(position - mHeaderAndFooterWrapper.getHeadersCount()));
        // The caller must have started this screen for a result in order to read the chosen place.
        mActivity.setResult(Activity.RESULT_OK, data);
        mActivity.finish();
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }

    @Override
    protected String setEmptViewErrorMsg() {
        // This is the message the empty view shows when no place was found.
        return getString(R.string.location_none);
    }

    @Override
    protected boolean isRefreshEnable() {
        // Disabled because the place list is a single result set, not a paged feed.
        return false;
    }

    @Override
    protected boolean isLoadingMoreEnable() {
        return false;
    }
}
