/*
 * Walks the area tree one level per request. Each tap either loads the children of the tapped
 * area, or ends the walk by writing the picked names into an address and returning it to
 * ChooseActivitiesAddressActivity. parentArea and level track where the walk stands; onItemClick
 * changes both before the next load. levelRows and onAreaChosen are open, so a subclass can filter
 * rows or handle the pick its own way.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.area

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evratix.baseproject.base.ITSListPresenter
import com.evratix.baseproject.base.TSListFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.LocationBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean
import com.evratix.thinksnsplus.data.source.repository.ShopRepository
import com.evratix.thinksnsplus.modules.activities.create.address.ChooseActivitiesAddressActivity
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * One level of areas at a time: provinces, then the cities of the tapped one, then its counties. A tap at the
 * last level (bundle_current_level, 0 for provinces), or on an area with nothing under it, is the pick.
 */
open class AreaListFragment : TSListFragment<ITSListPresenter<LocationBean>, LocationBean>(), MultiItemTypeAdapter.OnItemClickListener {
    /**
     * Null while provinces are shown, which makes loadAreas ask for parent id 0.
     */
    private var parentArea: LocationBean? = null
    private var level = 0

    override fun setCenterTitle(): String = getString(R.string.choose_area)

    /**
     * Pull to refresh and paging are both off, because each level arrives in one request that
     * replaces the whole list.
     */
    override fun isRefreshEnable() = false

    override fun isLoadingMoreEnable() = false

    override fun getAdapter(): RecyclerView.Adapter<*> = object : CommonAdapter<LocationBean>(requireContext(), R.layout.item_choose_circle, mListDatas) {
        override fun convert(holder: ViewHolder, area: LocationBean, position: Int) {
            holder.setText(R.id.tv_name, area.name)
            // INVISIBLE hides the check mark but keeps its space in the row.
            holder.setVisible(R.id.iv_choose, View.INVISIBLE)
        }
    }.also { it.setOnItemClickListener(this) }

    override fun initData() {
        loadAreas()
    }

    private fun loadAreas() {
        ShopRepository(AppApplication.AppComponentHolder.getAppComponent().serviceManager()).getAreas(parentArea?.id ?: 0)
                .compose(bindToLifecycle())
                .subscribe(object : BaseSubscribeForV2<List<LocationBean>>() {
                    override fun onSuccess(data: List<LocationBean>) {
                        // A tapped area whose child list comes back empty has no lower level, so
                        // it becomes the pick without an empty page being shown. At the province
                        // level an empty result only shows an empty list.
                        if (data.isEmpty() && parentArea != null) {
                            onAreaChosen(parentArea!!)
                            return
                        }
                        mListDatas.clear()
                        // Each row is copied with parent set to the tapped area, so a row picked
                        // later links back through the levels above it.
                        mListDatas.addAll(levelRows(data.map { it.copy(parent = parentArea) }, level))
                        refreshData()
                    }

                    override fun onFailure(message: String?, code: Int) {
                        showSnackErrorMessage(message)
                    }

                    override fun onException(throwable: Throwable?) {
                        onResponseError(throwable, false)
                    }
                })
    }

    /**
     * The rows shown for a level.
     */
    protected open fun levelRows(areas: List<LocationBean>, level: Int): List<LocationBean> = areas

    /**
     * Puts the picked names into the address the caller passed and hands it back to the address screen, which
     * reads it in onNewIntent.
     */
    protected open fun onAreaChosen(area: LocationBean) {
        // The location string is split at full-width commas into province, city and county. When
        // there is only one part, city and county become empty.
        val names = LocationBean.getlocation(area).split("，")
        // When the arguments hold no address, a new GoodsAddressBean is filled instead.
        val address = arguments?.getParcelable<GoodsAddressBean>("bundle_goods_address") ?: GoodsAddressBean()
        address.province = names[0]
        address.city = names.getOrElse(1) { "" }
        address.county = names.getOrElse(2) { "" }
        // CLEAR_TOP with SINGLE_TOP closes the screens above an existing address screen and
        // delivers this intent to that instance instead of creating a new one.
        startActivity(Intent(mActivity, ChooseActivitiesAddressActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtras(Bundle().apply { putParcelable("bundle_goods_address", address) }))
        mActivity.finish()
    }

    override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
        // The adapter is wrapped with headers, so the header count is taken off the position
        // before indexing mListDatas.
        val area = mListDatas[position - mHeaderAndFooterWrapper.headersCount]
        // The walk ends at the level in bundle_current_level (2 when absent) or on an area with id
        // 0. With the default, taps at level 0 (provinces) and level 1 (cities) load the next
        // level down, and a tap at level 2 picks the county.
        if (level >= (arguments?.getInt("bundle_current_level", 2) ?: 2) || area.id == 0L) {
            onAreaChosen(area)
        } else {
            parentArea = area
            level++
            loadAreas()
        }
    }

    override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) = false
}
