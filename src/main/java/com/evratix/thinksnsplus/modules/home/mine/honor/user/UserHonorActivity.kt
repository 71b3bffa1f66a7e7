/*
 * Opens a user's badge screen. start puts the user id into the intent, and getFragment passes the
 * intent's extras unchanged to UserHonorFragment, so the fragment gets the id under the user_id
 * key.
 */
package com.evratix.thinksnsplus.modules.home.mine.honor.user

import android.content.Context
import android.content.Intent

import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.modules.home.mine.honor.badge.HonorBadgeListPresenter

/**
 * 用户的徽章列表
 */
class UserHonorActivity : TSActivity<HonorBadgeListPresenter, UserHonorFragment>() {

    override fun getFragment(): UserHonorFragment {
        // intent.extras is null when the intent carries no extras, and newInstance accepts that.
        return UserHonorFragment.newInstance(intent.extras)
    }

    override fun componentInject() {

    }

    override fun initData() {

    }


    companion object {
        const val USER_ID = "user_id"

        fun start(context: Context, userId: Long) {
            val intent = Intent(context, UserHonorActivity::class.java)
            intent.putExtra(USER_ID, userId)
            context.startActivity(intent)
        }
    }
}
