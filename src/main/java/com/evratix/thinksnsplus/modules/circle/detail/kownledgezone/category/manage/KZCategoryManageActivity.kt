/*
 * Hosts the category management screen for one circle. start() puts the circle id into the intent
 * extras, and getFragment() passes those extras on as the arguments of the list fragment.
 */
package com.evratix.thinksnsplus.modules.circle.detail.kownledgezone.category.manage

import android.app.Activity
import android.content.Intent

import com.evratix.baseproject.base.TSActivity

class KZCategoryManageActivity : TSActivity<KZCategoryManageListPresenter, KZCategoryManageListFragment>() {

    override fun getFragment(): KZCategoryManageListFragment {
        return KZCategoryManageListFragment.newInstance(intent.extras)
    }

    override fun componentInject() {

    }

    companion object {

        fun start(activity: Activity, circleId: Long) {
            val intent = Intent(activity, KZCategoryManageActivity::class.java)
            // The circle id is stored under the fragment's CATEGORY_ID_KEY so that the fragment's
            // onCreate can read it back with getLong; if the extra is missing, that read yields 0.
            intent.putExtra(KZCategoryManageListFragment.CATEGORY_ID_KEY, circleId)
            activity.startActivity(intent)
        }
    }
}
