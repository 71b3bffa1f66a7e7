/*
 * Lists all brands in one load, with pull-to-refresh and paging both off. initData builds a
 * ShopRepository from the app component's ServiceManager and replaces mListDatas with the result.
 * The adapter marks the row whose id matches the brand passed in the arguments. A tap returns the
 * tapped brand with RESULT_OK, under the same key GoodsBrandListActivity uses, and closes the
 * screen.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send.brand_list

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evratix.baseproject.base.ITSListPresenter
import com.evratix.baseproject.base.TSListFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.shop.BrandBean
import com.evratix.thinksnsplus.data.source.repository.ShopRepository
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * Every brand, the passed one marked; a tap returns it.
 */
class GoodsBrandListFragment : TSListFragment<ITSListPresenter<BrandBean>, BrandBean>(), MultiItemTypeAdapter.OnItemClickListener {

    override fun setCenterTitle(): String = getString(R.string.all_brand)

    override fun isRefreshEnable() = false

    override fun isLoadingMoreEnable() = false

    override fun getAdapter(): RecyclerView.Adapter<*> = object : CommonAdapter<BrandBean>(requireContext(), R.layout.item_choose_circle, mListDatas) {
        override fun convert(holder: ViewHolder, brand: BrandBean, position: Int) {
            holder.setText(R.id.tv_name, brand.name)
            // The passed brand is read back from the arguments on every bind. Only the matching id
            // shows the tick. INVISIBLE rather than GONE keeps the row layout the same either way.
            holder.setVisible(R.id.iv_choose, if (brand.id == arguments?.getParcelable<BrandBean>(BUNDLE_BRAND)?.id) View.VISIBLE else View.INVISIBLE)
        }
    }.also { it.setOnItemClickListener(this) }

    override fun initData() {
        // The repository is built here rather than injected, which fits the empty componentInject
        // in GoodsBrandListActivity.
        ShopRepository(AppApplication.AppComponentHolder.getAppComponent().serviceManager()).getGoodsBrands()
                .compose(bindToLifecycle())
                .subscribe(object : BaseSubscribeForV2<List<BrandBean>>() {
                    override fun onSuccess(data: List<BrandBean>) {
                        // Clearing first means a result replaces the list instead of appending to
                        // it.
                        mListDatas.clear()
                        mListDatas.addAll(data)
                        refreshData()
                    }

                    override fun onFailure(message: String?, code: Int) {
                        // A server-side failure only shows the message. The list keeps whatever it
                        // held.
                        showSnackErrorMessage(message)
                    }

                    override fun onException(throwable: Throwable?) {
                        onResponseError(throwable, false)
                    }
                })
    }

    override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
        // The reported position counts the wrapper's header rows, so the header count is
        // subtracted to index mListDatas. With one header, position 3 picks mListDatas[2].
        mActivity.setResult(Activity.RESULT_OK, Intent().putExtra(BUNDLE_BRAND, mListDatas[position - mHeaderAndFooterWrapper.headersCount]))
        mActivity.finish()
    }

    override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) = false

    companion object {
        /**
         * Also the intent extra that GoodsBrandListActivity uses to pass the current brand in.
         */
        const val BUNDLE_BRAND = "bundle_edit_goods_brand_data"
    }
}
