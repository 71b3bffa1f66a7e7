/*
 * Binds one row of the user rank list below the top three. Each row shows the rank, the user's
 * name, their main department (or an empty string when they have none), their amount count and a
 * round avatar. Tapping the row opens that user's personal center.
 */
package com.evratix.thinksnsplus.modules.rank.user;

import android.content.Context;

import com.jakewharton.rxbinding.view.RxView;
import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.UserRankBean;
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class UserRankListAdapter extends CommonAdapter<UserRankBean> {


    public UserRankListAdapter(Context context, int layoutId, List<UserRankBean> datas) {
        super(context, layoutId, datas);
    }

    private void convertItem(
            ViewHolder holder, UserRankBean data,
            int position) {

        holder.setText(R.id.tv_rank, data.getRank());
        holder.setText(com.wanhua.lulu.R.id.tv_name, data.getUser().getName());
        // A user with no main department shows an empty description instead of causing a null
        // dereference.
        holder.setText(com.wanhua.lulu.R.id.tv_des, data.getUser().getMain_department() != null ? data.getUser().getMain_department().getName() : "");
        holder.setText(R.id.tv_gold, String.valueOf(data.getAmount_count()));

        ImageUtils.loadCircleUserHeadPic(data.getUser(), (UserAvatarView) holder.getView(R.id.iv_head));

        // throttleFirst passes the first click and drops any further clicks for the next second,
        // so a quick double tap opens the personal center only once.
        RxView.clicks(holder.getConvertView())
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    openUserCenter(holder, data, aVoid);
                });
    }

    private static void openUserCenter(ViewHolder holder, UserRankBean data, Void aVoid) {
        PersonalCenterFragment.startToPersonalCenter(holder.getConvertView().getContext(), data.getUser());
    }

    @Override
    public void convert(ViewHolder holder, UserRankBean o, int position) {
        convertItem(holder, o, position);
    }
}
