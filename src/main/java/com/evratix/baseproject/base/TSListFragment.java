/*
 * Drives a paged RecyclerView list for a presenter. initView wires up the refresh layout, the list
 * and the empty view. initData, or onResume for a lazily loaded page, asks for cached rows, and
 * onCacheResponseSuccess then chooses to refresh, fetch page 0 or settle. Net pages arrive in
 * onNetResponseSuccess, which replaces or appends mListDatas, moves the mMaxId cursor, writes the
 * cache and turns load-more off after a short page. mListDatas is the state shared with the
 * subclass's adapter, and each change is announced through the header/footer wrapper, so row
 * positions shift by the header count.
 */
package com.evratix.baseproject.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evratix.baseproject.widget.EmptyView;
import com.evratix.common.utils.ConvertUtils;
import com.evratix.common.utils.recycleviewdecoration.LinearDecoration;
import com.evratix.thinksnsplus.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * A paged list screen. On coming in it asks the presenter for the cached rows, then (by its hooks) for the first
 * page from the network; pulling down refreshes, reaching the end loads the next page after mMaxId. An empty list
 * shows the empty view, a failed first load its error.
 */
public abstract class TSListFragment<P extends ITSListPresenter<T>, T> extends TSFragment<P>
        implements ITSListView<T, P>, OnRefreshLoadMoreListener {
    /**
     * A net page with fewer rows than this turns load-more off, since no further page is expected.
     */
    public static final int DEFAULT_PAGE_SIZE = 20;
    /**
     * Cursor value meaning the first page; refresh and the first cache request use it.
     */
    public static final Long DEFAULT_PAGE_MAX_ID = 0L;

    /**
     * Only cleared and appended here, never reassigned, so an adapter built on this list keeps
     * seeing the current rows.
     */
    protected List<T> mListDatas = new ArrayList<>();
    protected RecyclerView.Adapter mAdapter;
    /**
     * This wrapper, not mAdapter, is set on the RecyclerView, so all change notifications go
     * through it.
     */
    protected HeaderAndFooterWrapper mHeaderAndFooterWrapper;
    protected SmartRefreshLayout mRefreshlayout;
    protected RecyclerView mRvList;
    protected EmptyView mEmptyView;
    protected View mRlListContainer;
    /**
     * Cursor for the next load-more: reset to 0 on refresh and taken from the last row of each
     * non-empty page.
     */
    protected Long mMaxId = DEFAULT_PAGE_MAX_ID;
    /**
     * Set by initData when a lazy page is not yet resumed, and consumed once by the next onResume.
     */
    private boolean mFirstLoadPending;

    /**
     * The rows' adapter, built on mListDatas.
     */
    protected abstract RecyclerView.Adapter getAdapter();

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_tslist;
    }

    @Override
    protected void initView(View rootView) {
        mRlListContainer = rootView.findViewById(R.id.rl_list_container);
        mRefreshlayout = rootView.findViewById(R.id.refreshlayout);
        mRvList = rootView.findViewById(R.id.rv_list);
        mEmptyView = rootView.findViewById(R.id.empty_view);
        // setListBackColor returns a resource id, not a color value.
        mRlListContainer.setBackgroundResource(setListBackColor());
        mRefreshlayout.setEnableRefresh(isRefreshEnable());
        mRefreshlayout.setEnableLoadMore(isLoadingMoreEnable());
        mRefreshlayout.setOnRefreshLoadMoreListener(this);
        mRvList.setLayoutManager(getLayoutManager());
        mRvList.addItemDecoration(getItemDecoration());
        mRvList.setHasFixedSize(sethasFixedSize());
        mRvList.setItemViewCacheSize(setItemCacheSize());
        // Without the item animator, refreshed rows change in place instead of animating.
        if (!isNeedRefreshAnimation()) {
            mRvList.setItemAnimator(null);
        }
        // getAdapter is called here, so whatever the subclass adapter needs must be ready by the
        // time initView runs.
        mAdapter = getAdapter();
        mHeaderAndFooterWrapper = new HeaderAndFooterWrapper(mAdapter);
        mRvList.setAdapter(mHeaderAndFooterWrapper);
        mEmptyView.setErrorImag(setEmptView());
        // The listener is always set and emptyViewEnableClick is checked on each tap, so a
        // subclass can switch clicks on and off at any time.
        mEmptyView.setOnClickListener(v -> {
            if (emptyViewEnableClick()) {
                handleEmptyClick();
            }
        });
    }

    /**
     * Loads the first page, at once or (isLayzLoad) when the list is first shown.
     */
    @Override
    protected void initData() {
        // isResumed is false while the page is being set up off screen, so a hidden pager page
        // defers its first load to onResume.
        if (isLayzLoad() && !isResumed()) {
            mFirstLoadPending = true;
        } else {
            requestFirstPage();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mFirstLoadPending) {
            mFirstLoadPending = false;
            requestFirstPage();
        }
    }

    /**
     * Only the cache is asked for here; onCacheResponseSuccess, called with isLoadMore false, then
     * decides whether the network is needed.
     */
    private void requestFirstPage() {
        if (mPresenter != null) {
            mPresenter.requestCacheData(DEFAULT_PAGE_MAX_ID, false);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The cursor is reset before the hook runs, so the hook and the request both see page 0.
        mMaxId = DEFAULT_PAGE_MAX_ID;
        onRefreshHook();
        mPresenter.requestNetData(mMaxId, false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The cursor is not touched here; it only moves when the page arrives.
        mPresenter.requestNetData(mMaxId, true);
    }

    /**
     * Runs at the start of every pull-down refresh.
     */
    protected void onRefreshHook() {
    }

    @Override
    public void startRefrsh() {
        // autoRefresh plays the header animation and calls back onRefresh through the listener;
        // with refresh disabled, onRefresh is called directly and the layout argument is unused.
        if (mRefreshlayout != null && isRefreshEnable()) {
            mRefreshlayout.autoRefresh();
        } else if (mPresenter != null) {
            onRefresh(mRefreshlayout);
        }
    }

    /**
     * delayed is in milliseconds; initView must have run, or the layout is null.
     */
    public void autoRefresh(int delayed) {
        mRefreshlayout.autoRefresh(delayed);
    }

    @Override
    public void onCacheResponseSuccess(List<T> data, boolean isLoadMore) {
        // A first-load cache replaces the rows and a load-more cache appends; an empty or null
        // cache changes nothing.
        boolean hasCache = data != null && !data.isEmpty();
        if (hasCache) {
            if (!isLoadMore) {
                mListDatas.clear();
            }
            mListDatas.addAll(data);
            // Taking the cursor from the cached rows lets load-more continue after them.
            mMaxId = getMaxId(data);
            refreshData();
        }
        // A cached load-more page ends here, with no network request and no empty-view check.
        if (isLoadMore) {
            return;
        }
        // Refresh-on-enter wins even over a full cache. Otherwise, with an empty cache and the
        // defaults, page 0 is fetched directly, without the refresh animation.
        if (isNeedRefreshDataWhenComeIn()) {
            startRefrsh();
        } else if (!hasCache && isNeedRequestNetDataWhenCacheDataNull()) {
            mPresenter.requestNetData(DEFAULT_PAGE_MAX_ID, false);
        } else {
            showEmptyViewIfNoData(null);
        }
    }

    @Override
    public void onNetResponseSuccess(List<T> data, boolean isLoadMore) {
        // A null page is treated as empty, so the code below can call size and isEmpty.
        if (data == null) {
            data = new ArrayList<>();
        }
        if (isLoadMore) {
            mRefreshlayout.finishLoadMore();
        } else {
            mRefreshlayout.finishRefresh();
            // An empty refresh keeps the rows already shown; only a non-empty one clears them
            // first.
            if (data.isEmpty()) {
                refreshNoDataShowTip();
            } else {
                mListDatas.clear();
            }
        }
        mListDatas.addAll(data);
        if (!data.isEmpty()) {
            // An empty page leaves the cursor where it was, so the next load-more asks for the
            // same position again.
            mMaxId = getMaxId(data);
        }
        if (mPresenter.isCacheEnable()) {
            mPresenter.insertOrUpdateData(data, isLoadMore);
        }
        // Example: a page of 20 rows keeps load-more on, a page of 13 turns it off, and a later
        // full refresh turns it back on.
        mRefreshlayout.setEnableLoadMore(isLoadingMoreEnable() && data.size() >= DEFAULT_PAGE_SIZE);
        refreshData();
        showEmptyViewIfNoData(null);
    }

    @Override
    public void onResponseError(Throwable throwable, boolean isLoadMore) {
        // finish(false) marks the load as failed. A failed load-more keeps the rows and shows no
        // error, while a failed refresh shows the error text only if the list is empty.
        if (isLoadMore) {
            mRefreshlayout.finishLoadMore(false);
        } else {
            mRefreshlayout.finishRefresh(false);
            showEmptyViewIfNoData(getString(R.string.framework_load_error));
        }
    }

    /**
     * Shows the empty view (with the given error, or setEmptViewErrorMsg) while the list has no rows.
     */
    private void showEmptyViewIfNoData(String error) {
        if (mEmptyView == null) {
            return;
        }
        // Headers count as content, so a list with a header but no rows hides the empty view.
        boolean empty = mListDatas.isEmpty() && mHeaderAndFooterWrapper.getHeadersCount() == 0;
        mEmptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        if (empty) {
            // The image is set again each time because setEmptView may return a different image by
            // then.
            mEmptyView.setErrorImag(setEmptView());
            mEmptyView.setErrorMessage(error != null ? error : setEmptViewErrorMsg());
        }
    }

    /**
     * A refresh brought no rows: the rows shown stay and a tip says there is nothing new.
     */
    protected void refreshNoDataShowTip() {
        // With no rows left there is no tip, since the empty view shows instead.
        if (!mListDatas.isEmpty() && showTipNotEmptyView()) {
            showSnackWarningMessage(getString(R.string.framework_no_new_data));
        }
    }

    @Override
    public List<T> getListDatas() {
        return mListDatas;
    }

    @Override
    public void refreshData() {
        // This can hide the empty view once rows exist, but it never shows it;
        // showEmptyViewIfNoData does that.
        mHeaderAndFooterWrapper.notifyDataSetChanged();
        if (!mListDatas.isEmpty() && mEmptyView != null) {
            mEmptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshData(int position) {
        // position indexes mListDatas; with 2 headers, row 3 maps to adapter position 5.
        mHeaderAndFooterWrapper.notifyItemChanged(position + mHeaderAndFooterWrapper.getHeadersCount());
    }

    public void refreshRangeData(int start, int count) {
        // start is shifted by the header count in the same way; count is unchanged.
        mHeaderAndFooterWrapper.notifyItemRangeChanged(start + mHeaderAndFooterWrapper.getHeadersCount(), count);
    }

    /**
     * @return the id the next page starts after: the last row's, or the number of rows for rows without ids
     */
    protected Long getMaxId(@NonNull List<T> data) {
        // data must not be empty; both callers check this before calling.
        T last = data.get(data.size() - 1);
        Long maxId = last instanceof BaseListBean ? ((BaseListBean) last).getMaxId() : null;
        // Both callers append before calling, so without an id the count includes the new page.
        // Example: 20 rows shown plus a page of 20 gives 40.
        return maxId != null ? maxId : (long) mListDatas.size();
    }

    @Override
    public void hideLoading() {
        // Both animations are ended, because it is not known whether a refresh or a load-more was
        // running.
        super.hideLoading();
        if (mRefreshlayout != null) {
            mRefreshlayout.finishRefresh();
            mRefreshlayout.finishLoadMore();
        }
    }

    /**
     * The empty view was tapped: the list reloads.
     */
    protected void handleEmptyClick() {
        // The reload goes through startRefrsh, so it shows the refresh header when refresh is
        // enabled.
        startRefrsh();
    }

    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    protected RecyclerView.ItemDecoration getItemDecoration() {
        // The dp spacing is converted to pixels with this fragment's context.
        return new LinearDecoration(0, ConvertUtils.dp2px(getContext(), getItemDecorationSpacing()), 0, 0);
    }

    /**
     * @return the space under each row, in dp
     */
    protected float getItemDecorationSpacing() {
        return 1f;
    }

    protected int setEmptView() {
        return R.mipmap.img_default_nothing;
    }

    protected String setEmptViewErrorMsg() {
        return "";
    }

    protected int setListBackColor() {
        return R.color.bgColor;
    }

    protected int setItemCacheSize() {
        // The number of off-screen row views the RecyclerView keeps without rebinding.
        return 2;
    }

    protected boolean isRefreshEnable() {
        return true;
    }

    protected boolean isLoadingMoreEnable() {
        return true;
    }

    protected boolean isNeedRefreshDataWhenComeIn() {
        // When true, every first load refreshes from the network even if the cache had rows.
        return false;
    }

    protected boolean isNeedRequestNetDataWhenCacheDataNull() {
        // When true, an empty cache on first load triggers a request for page 0.
        return true;
    }

    /**
     * @return whether the first page loads only when the list is first shown (a page of a view pager)
     */
    protected boolean isLayzLoad() {
        return false;
    }

    protected boolean sethasFixedSize() {
        return false;
    }

    protected boolean isNeedRefreshAnimation() {
        return true;
    }

    protected boolean showTipNotEmptyView() {
        // When false, an empty refresh over rows already shown says nothing.
        return true;
    }

    protected boolean emptyViewEnableClick() {
        // Checked on each tap of the empty view; when false, taps do nothing.
        return true;
    }
}
