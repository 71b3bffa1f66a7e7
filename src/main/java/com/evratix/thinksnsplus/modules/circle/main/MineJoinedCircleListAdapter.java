/*
 * A CommonAdapter that binds one row of item_mine_joined_circle from each CircleListBean in the
 * list it is given.
 */
package com.evratix.thinksnsplus.modules.circle.main;

import android.app.Activity;
import android.widget.ImageView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.modules.circle.detail.CircleDetailActivity;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * The circles the user joined, as a row of logos with names; a tap opens the circle.
 */
public class MineJoinedCircleListAdapter extends CommonAdapter<CircleListBean> {

    public MineJoinedCircleListAdapter(Activity context, List<CircleListBean> datas) {
        // The row layout is fixed here, so callers pass only the host activity and the data list.
        super(context, R.layout.item_mine_joined_circle, datas);
    }

    @Override
    protected void convert(ViewHolder holder, CircleListBean circle, int position) {
        ImageUtils.loadImageDefault((ImageView) holder.getView(R.id.iv_circle_logo), circle.getLogoFormatUrl());
        holder.setText(R.id.tv_circle_name, circle.getName());
        // The listener is set again on every bind, so a recycled row opens the circle it shows now
        // and not one it showed before.
        holder.itemView.setOnClickListener(v -> CircleDetailActivity.start(mContext, circle.getId()));
    }
}
