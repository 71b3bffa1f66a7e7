/*
 * List fragment that shows a user's badges in a three-column grid, each cell holding a rounded
 * medal image and the medal name. initView reads the user id from the arguments before the base
 * setup runs. It then builds a HonorBadgePresenterComponent with this fragment as the view and
 * injects the presenter. The presenter reads the id back through getUserId() when it requests
 * data.
 */
package com.evratix.thinksnsplus.modules.home.mine.honor.badge

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evratix.baseproject.base.TSListFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.HonorBean
import com.evratix.thinksnsplus.utils.ImageUtils
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import javax.inject.Inject

/**
 * Grid of a user's badges (argument "user_id").
 */
open class HonorBadgeListFragment : TSListFragment<HonorBadgeListContract.Presenter, HonorBean>(), HonorBadgeListContract.View {

    @Inject
    lateinit var mHonorBadgeListPresenter: HonorBadgeListPresenter

    /**
     * Stays 0 when there are no arguments; getUserId() returns it unchanged.
     */
    var userIdValue: Long = 0L

    override fun getUserId(): Long = userIdValue

    override fun initView(rootView: View) {
        // A bundle without "user_id" yields 0 from getLong, and a null bundle skips the
        // assignment, so the id is 0 in both cases.
        arguments?.let { userIdValue = it.getLong(USER_ID) }
        super.initView(rootView)
        DaggerHonorBadgePresenterComponent.builder()
            .appComponent(AppApplication.AppComponentHolder.getAppComponent())
            .presenterModule(HonorBadgePresenterModule(this))
            .build()
            .inject(this)
    }

    override fun getAdapter(): CommonAdapter<HonorBean> {
        // The adapter wraps mListDatas, the base fragment's data list, so cells follow whatever
        // the base list stores there.
        return object : CommonAdapter<HonorBean>(requireContext(), R.layout.item_certification, mListDatas) {
            override fun convert(holder: ViewHolder, data: HonorBean, position: Int) {
                ImageUtils.loadRoundImageDefault(holder.getImageViwe(com.wanhua.lulu.R.id.iv_avatar), data.medal?.url,
                    mContext.resources.getDimensionPixelOffset(R.dimen.cirle_rank_logo_raduis))
                holder.setText(com.wanhua.lulu.R.id.tv_name, data.medal_name)
            }
        }
    }

    /**
     * Three badges per row.
     */
    override fun getLayoutManager(): RecyclerView.LayoutManager = GridLayoutManager(context, 3)

    override fun showToolbar(): Boolean = false

    override fun setUseStatusView(): Boolean = false

    override fun setListBackColor(): Int = R.color.white

    companion object {
        const val USER_ID = "user_id"

        fun newInstance(args: Bundle?): HonorBadgeListFragment {
            val fragment = HonorBadgeListFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
