/*
 * Shows each user as a row with an avatar and a name, through a CommonAdapter over the shared list
 * data. It also tells the presenter which activity and which group to load.
 */
package com.evratix.thinksnsplus.modules.activities.detail.users

import androidx.recyclerview.widget.RecyclerView
import com.evratix.baseproject.base.TSListFragment
import com.evratix.baseproject.widget.UserAvatarView
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesUserBean
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment
import com.evratix.thinksnsplus.utils.ImageUtils
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * The users who want to join the activity; a tap opens the user's personal center.
 */
class ActivitiesUserFragment : TSListFragment<ActivitiesUserContract.Presenter, ActivitiesUserBean>(), ActivitiesUserContract.View {

    /**
     * requireArguments throws if the fragment has no arguments, and getInt yields 0 when the key
     * is missing.
     */
    override val activityId: Int
        get() = requireArguments().getInt(ActivitiesUserActivity.BUNDLE_ACTIVITY_ID)

    /**
     * Fixed to true, so this fragment always shows the want-to-join group.
     */
    override val isWantJoin: Boolean = true

    override fun setCenterTitle(): String = getString(R.string.activity_want_join_users)

    override fun getAdapter(): RecyclerView.Adapter<*> =
        object : CommonAdapter<ActivitiesUserBean>(mActivity, R.layout.item_activities_user, mListDatas) {
            override fun convert(holder: ViewHolder, data: ActivitiesUserBean, position: Int) {
                // A row without a user skips the avatar, shows an empty name and does nothing on
                // tap.
                data.user?.let { ImageUtils.loadCircleUserHeadPic(it, holder.getView<UserAvatarView>(R.id.iv_head)) }
                holder.setText(R.id.tv_name, data.user?.name ?: "")
                // The listener is set again on every bind, so a recycled row opens the user of its
                // current data.
                holder.convertView.setOnClickListener {
                    data.user?.let { PersonalCenterFragment.startToPersonalCenter(mActivity, it) }
                }
            }
        }
}
