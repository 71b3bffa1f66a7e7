/*
 * Lists a goods item's content pictures in a vertical RecyclerView. The pictures come from the
 * GoodsBean in the arguments when the view is built. Later calls to updateGoods refill the single
 * list the adapter reads. Without goods in the arguments, the list stays empty until updateGoods
 * is called.
 */
package com.evratix.thinksnsplus.modules.shop.goods.detail;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evratix.baseproject.base.ImageBean;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean;
import com.evratix.thinksnsplus.data.source.local.AllAdvertListBeanGreenDaoImpl;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The detail page of the goods detail: the goods' content pictures, one under another.
 */
public class GoodsDetailFragment extends TSFragment<IBasePresenter> {
    private static final String BUNDLE_GOODS = "bundle_data_goods";

    @Inject
    AllAdvertListBeanGreenDaoImpl mAllAdvertListBeanGreenDaoImpl;

    /**
     * Final and shared with the adapter, so updates clear and refill it in place and the adapter
     * always reads the current pictures.
     */
    private final List<ImageBean> mImages = new ArrayList<>();
    private CommonAdapter<ImageBean> mAdapter;

    public static GoodsDetailFragment newInstance(GoodsBean goodsBean) {
        GoodsDetailFragment fragment = new GoodsDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(BUNDLE_GOODS, goodsBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_goods_detail;
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected void initView(View rootView) {
        RecyclerView recyclerView = rootView.findViewById(R.id.rv_goods_detail_images);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new CommonAdapter<ImageBean>(mActivity, R.layout.item_goods_detail_image, mImages) {
            @Override
            protected void convert(ViewHolder holder, ImageBean imageBean, int position) {
                ImageUtils.loadImageDefault(holder.getImageViwe(R.id.iv_image), imageBean.getUrl());
            }
        };
        recyclerView.setAdapter(mAdapter);
        GoodsBean goodsBean = getArguments() == null ? null : getArguments().getParcelable(BUNDLE_GOODS);
        if (goodsBean != null) {
            updateGoods(goodsBean);
        }
    }

    public void updateGoods(GoodsBean goodsBean) {
        // Null content_images leave the list empty rather than keeping the previous goods'
        // pictures.
        mImages.clear();
        if (goodsBean.getContent_images() != null) {
            mImages.addAll(goodsBean.getContent_images());
        }
        // Before initView, mAdapter is null and only the list is filled; the adapter built there
        // starts from that list, unless the arguments hold goods, which initView then loads over
        // it.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }
}
