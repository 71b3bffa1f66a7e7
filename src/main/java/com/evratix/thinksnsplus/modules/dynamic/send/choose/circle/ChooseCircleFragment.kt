/*
 * Lists the circles the user has joined and marks, by id, the one passed in. The list is loaded
 * once in initData, with refresh and load-more turned off. The chosen circle is read from the
 * arguments in onCreate, before any row is bound. A tap puts the tapped circle in the result under
 * BUNDLE_CIRCLE and closes the screen; SendDynamicFragment reads it in onActivityResult.
 */
package com.evratix.thinksnsplus.modules.dynamic.send.choose.circle

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evratix.baseproject.base.ITSListPresenter
import com.evratix.baseproject.base.TSListFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.CircleListBean
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * The joined circles, the chosen one marked; a tap returns it.
 */
class ChooseCircleFragment : TSListFragment<ITSListPresenter<CircleListBean>, CircleListBean>(), MultiItemTypeAdapter.OnItemClickListener {
    private var chosen: CircleListBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null arguments or a missing extra leave chosen null.
        chosen = arguments?.getParcelable(BUNDLE_CIRCLE)
    }

    override fun setCenterTitle(): String = getString(R.string.select_circle)

    override fun isRefreshEnable() = false

    override fun isLoadingMoreEnable() = false

    override fun getAdapter(): RecyclerView.Adapter<*> = object : CommonAdapter<CircleListBean>(requireContext(), R.layout.item_choose_circle, mListDatas) {
        override fun convert(holder: ViewHolder, circle: CircleListBean, position: Int) {
            holder.setText(R.id.tv_name, circle.name)
            // Matching is by id, so a different instance of the same circle is still marked.
            // INVISIBLE keeps the tick's space, so names line up whether marked or not.
            holder.setVisible(R.id.iv_choose, if (circle.id == chosen?.id) View.VISIBLE else View.INVISIBLE)
        }
    }.also { it.setOnItemClickListener(this) }

    override fun initData() {
        // Success hands the whole list to onNetResponseSuccess. A failure drops its message and
        // reports a null throwable, while an exception passes its throwable on.
        BaseCircleRepository(AppApplication.AppComponentHolder.getAppComponent().serviceManager()).joinedCircles
                .compose(bindToLifecycle())
                .subscribe(object : BaseSubscribeForV2<List<CircleListBean>>() {
                    override fun onSuccess(data: List<CircleListBean>) {
                        onNetResponseSuccess(data, false)
                    }

                    override fun onFailure(message: String?, code: Int) {
                        onResponseError(null, false)
                    }

                    override fun onException(throwable: Throwable?) {
                        onResponseError(throwable, false)
                    }
                })
    }

    override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
        // The click position counts header rows, so the header count is subtracted to get the data
        // index; for example, one header and a tap at position 3 returns mListDatas[2].
        mActivity.setResult(Activity.RESULT_OK, Intent().putExtra(BUNDLE_CIRCLE, mListDatas[position - mHeaderAndFooterWrapper.headersCount] as Parcelable))
        mActivity.finish()
    }

    override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) = false

    companion object {
        const val BUNDLE_CIRCLE = "circle_list_data"

        fun newInstance(args: Bundle?) = ChooseCircleFragment().apply { arguments = args }
    }
}
