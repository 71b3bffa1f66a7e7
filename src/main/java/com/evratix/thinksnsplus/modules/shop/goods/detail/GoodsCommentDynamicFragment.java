package com.evratix.thinksnsplus.modules.shop.goods.detail;

import android.os.Bundle;

import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicFragment;

/**
 * 商品评论：评论这件商品的动态（也是问答详情回答列表的基础）
 */
public class GoodsCommentDynamicFragment extends DynamicFragment {

    public static GoodsCommentDynamicFragment newInstance(Long goodsId, OnCommentClickListener listener) {
        GoodsCommentDynamicFragment fragment = new GoodsCommentDynamicFragment();
        fragment.setOnCommentClickListener(listener);
        Bundle args = new Bundle();
        args.putString(BUNDLE_DYNAMIC_TYPE, "commodities");
        args.putLong(BUNDLE_SOURCE_ID, goodsId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * @return the page the rows' screens are opened from
     */
    protected String getFromPage() {
        return "from_goods_detial";
    }

    @Override
    protected String getDynamicFrom() {
        return getFromPage();
    }

    /**
     * @return whether the rows are answers listed apart from their question
     */
    protected boolean isAnswerList() {
        return false;
    }

    /**
     * The row at this index of the list changes (it is being deleted).
     */
    protected void onItemUpdated(DynamicDetailBean dynamicBean, int position) {
    }

    @Override
    protected void deleteDynamic(DynamicDetailBean dynamicBean, int position) {
        onItemUpdated(dynamicBean, position);
        super.deleteDynamic(dynamicBean, position);
    }

    protected void onEmptyDataClick() {
        startRefrsh();
    }

    @Override
    protected void handleEmptyClick() {
        onEmptyDataClick();
    }
}
