/*
 * Binds each ranking entry to a row of item_test_rank. A row shows the score, a friendly
 * submission time, and the user's avatar and name, and both the avatar and the name open that
 * user's personal center when tapped.
 */
package com.evratix.thinksnsplus.modules.home.mine.exam.rank

import android.content.Context
import android.view.View

import com.evratix.baseproject.widget.UserAvatarView
import com.evratix.common.utils.TimeUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.data.beans.exams.ExamRankBean
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment
import com.evratix.thinksnsplus.utils.ImageUtils
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class MineExamtListAdapter(context: Context, datas: List<ExamRankBean>)
    : CommonAdapter<ExamRankBean>(context, R.layout.item_test_rank, datas) {

    override fun convert(holder: ViewHolder, data: ExamRankBean, position: Int) {

        holder.setText(R.id.tv_rank, data.score.toString())
        holder.setText(R.id.tv_time, TimeUtils.getTimeFriendlyNormal(data.submited_at))

        // Rows are reused, so each branch sets visibility, text and listeners both ways. Without
        // the null branch, a row that showed user A and is rebound to an entry with no user would
        // keep A's avatar, name and click targets.
        data.user?.let {
            holder.setVisible(R.id.iv_user_headpic, View.VISIBLE)
            ImageUtils.loadCircleUserHeadPic(it, holder.getView<UserAvatarView>(R.id.iv_user_headpic))
            holder.setText(R.id.tv_user_name, it.name)


            holder.setOnClickListener(R.id.iv_user_headpic) {
                startPersonalCenter(data.user)
            }
            holder.setOnClickListener(R.id.tv_user_name) {
                startPersonalCenter(data.user)
            }
        }
        // With no user, the avatar is hidden, the name is blanked and both click listeners are
        // dropped.
        if (data.user == null) {
            holder.setVisible(R.id.iv_user_headpic, View.GONE)
            holder.setText(R.id.tv_user_name, "")
            holder.setOnClickListener(R.id.iv_user_headpic, null)
            holder.setOnClickListener(R.id.tv_user_name, null)
        }

    }

    private fun startPersonalCenter(user: UserInfoBean?) {
        PersonalCenterFragment.startToPersonalCenter(mContext, user)
    }
}
