/*
 * Shows one feed by binding it into ll_dynamic with the same row binder the feed list uses.
 * initData takes the feed from the arguments when it is there; otherwise it fetches the feed by id
 * and binds it on success. Subclasses extend showDynamic to add views of their own below the row.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail;

import android.os.Bundle;
import android.view.View;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.modules.dynamic.list.adapter.DynamicListBaseItem;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * Shows one feed as its row in the list shows it, loaded by id unless it is passed in.
 */
public class DynamicDetailFragment extends TSFragment<IBasePresenter> {
    public static final String BUNDLE_SOURCE_ID = "source_id";
    public static final String BUNDLE_DYNAMIC = "dynamic_detail_data";

    /**
     * Protected so that subclasses can read and replace the feed, and then redraw it through
     * showDynamic.
     */
    protected DynamicDetailBean mDynamic;

    public static DynamicDetailFragment newInstance(Bundle args) {
        DynamicDetailFragment fragment = new DynamicDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_dynamic_detail;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.dynamic_detail);
    }

    @Override
    protected void initView(View rootView) {
    }

    @Override
    protected void initData() {
        // Missing arguments are treated as an empty bundle. In that case the feed is absent and
        // the id read below is 0.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        mDynamic = args.getParcelable(BUNDLE_DYNAMIC);
        if (mDynamic != null) {
            showDynamic();
            return;
        }
        // bindToLifecycle ties the request to this fragment's lifecycle, and failures are shown as
        // a snack message.
        new BaseDynamicRepository(AppApplication.AppComponentHolder.getAppComponent().serviceManager())
                .getDynamicDetail(args.getLong(BUNDLE_SOURCE_ID))
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscribeForV2<DynamicDetailBean>() {
                    @Override
                    public void onSuccess(DynamicDetailBean data) {
                        mDynamic = data;
                        showDynamic();
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        showSnackErrorMessage(message);
                    }
                });
    }

    protected void showDynamic() {
        // A ViewHolder is wrapped around the view that already exists. It is then bound as the
        // only row: no previous item, position 0, one item in total.
        new DynamicListBaseItem(getContext()).convert(new ViewHolder(getContext(), mRootView.findViewById(R.id.ll_dynamic)), mDynamic, null, 0, 1);
    }
}
