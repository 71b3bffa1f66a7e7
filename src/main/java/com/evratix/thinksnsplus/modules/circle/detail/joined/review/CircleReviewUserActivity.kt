/*
 * Hosts the review list and passes the activity's extras to it unchanged. start puts only the
 * circle id in them, so the list has no circle bean and takes its count from the rows loaded.
 */
package com.evratix.thinksnsplus.modules.circle.detail.joined.review

import android.content.Context
import android.content.Intent
import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.modules.circle.detail.joined.JoinedUserListFragment

/**
 * 申请加入圈子、等待审核的用户。列表自己注入
 */
class CircleReviewUserActivity : TSActivity<CircleReviewUserPresenter, CircleReviewUserListFragment>() {

    override fun getFragment(): CircleReviewUserListFragment = CircleReviewUserListFragment.newInstance(intent.extras)

    override fun componentInject() {
    }

    companion object {
        @JvmStatic
        fun start(context: Context, circleId: Long) {
            context.startActivity(Intent(context, CircleReviewUserActivity::class.java)
                    .putExtra(JoinedUserListFragment.ARG_CIRCLE_ID, circleId))
        }
    }
}
