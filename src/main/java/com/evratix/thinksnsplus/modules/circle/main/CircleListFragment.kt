/*
 * Shows the circles of one category for a given type. newInstance stores the type and category in
 * the arguments, the view methods read them back, and the presenter built in initView gets this
 * fragment as its view. Each row shows a circle's name, intro and logo, and a tap opens that
 * circle's detail screen.
 */
package com.evratix.thinksnsplus.modules.circle.main

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evratix.baseproject.base.TSListFragment
import com.evratix.common.mvp.BasePresenter_MembersInjector
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.CircleCategoryBean
import com.evratix.thinksnsplus.data.beans.CircleListBean
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository
import com.evratix.thinksnsplus.modules.circle.detail.CircleDetailActivity
import com.evratix.thinksnsplus.utils.ImageUtils
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * The circles of one category (all categories when it has no id), in the order the type asks for.
 */
class CircleListFragment : TSListFragment<CircleListContract.Presenter, CircleListBean>(), CircleListContract.View {

    override fun initView(rootView: View) {
        // The presenter is made by hand, not by a component. It gets this fragment and a
        // repository on the app's ServiceManager, then the two injector calls give it the
        // Application and run its setup step, all before the base initView.
        val appComponent = AppApplication.AppComponentHolder.getAppComponent()
        val presenter = CircleListPresenter(this, BaseCircleRepository(appComponent.serviceManager()))
        BasePresenter_MembersInjector.injectApplication(presenter, appComponent.Application())
        BasePresenter_MembersInjector.injectSetup(presenter)
        super.initView(rootView)
    }

    override fun getAdapter(): RecyclerView.Adapter<*> {
        val adapter = object : CommonAdapter<CircleListBean>(requireContext(), R.layout.item_circle_list, mListDatas) {
            override fun convert(holder: ViewHolder, circle: CircleListBean, position: Int) {
                holder.setText(R.id.tv_name, circle.name)
                holder.setText(R.id.tv_circle_intro, circle.desc)
                ImageUtils.loadImageDefault(holder.getView(R.id.iv_tag_head), circle.logoFormatUrl)
            }
        }
        adapter.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
                // Row positions index mListDatas directly, so the tapped row's circle id opens its
                // detail screen.
                CircleDetailActivity.start(requireContext(), mListDatas[position].id)
            }

            // Returning false leaves long presses unconsumed.
            override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean = false
        })
        return adapter
    }

    /**
     * requireArguments throws IllegalStateException when the fragment was created without
     * arguments; a missing type gives an empty string.
     */
    override fun getCircleType(): String = requireArguments().getString(BUNDLE_TYPE, "")

    /**
     * Null when no category was stored or its id is null.
     */
    override fun getCategoryId(): Long? = requireArguments().getParcelable<CircleCategoryBean>(BUNDLE_CATEGORY)?.id

    override fun showToolbar(): Boolean = false

    /**
     * Asks the base list for lazy loading.
     */
    override fun isLayzLoad(): Boolean = true

    companion object {
        private const val BUNDLE_TYPE = "bundle_circle_type"
        private const val BUNDLE_CATEGORY = "bundle_circle_category"

        fun newInstance(type: String, category: CircleCategoryBean): CircleListFragment {
            val fragment = CircleListFragment()
            fragment.arguments = Bundle().apply {
                putString(BUNDLE_TYPE, type)
                putParcelable(BUNDLE_CATEGORY, category)
            }
            return fragment
        }
    }
}
