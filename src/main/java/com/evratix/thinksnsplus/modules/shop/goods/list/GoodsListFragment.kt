/*
 * Abstract base for goods grids. initView builds DaggerGoodsListComponent to inject the presenter,
 * then calls the initCategoryView hook. The presenter pulls the filters back out through
 * getCurrenCategoryId and getBrandId. Subclasses set the category filter, add a brand filter or
 * lift the tourist paging limit. Header rows span both columns while goods fill two columns, and
 * tourists are stopped before loading a second page.
 */
package com.evratix.thinksnsplus.modules.shop.goods.list

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evratix.baseproject.base.SystemConfigBean
import com.evratix.baseproject.base.TSListFragment
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsCategoriesBean
import com.evratix.thinksnsplus.data.source.repository.SystemRepository
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import javax.inject.Inject

/**
 * 商品列表: goods in a two-column grid, filtered by the current category (and brand, in subclasses).
 */
abstract class GoodsListFragment : TSListFragment<GoodsListContract.Presenter, GoodsBean>(), GoodsListContract.View,
        MultiItemTypeAdapter.OnItemClickListener {

    /**
     * Assigned directly by DaggerGoodsListComponent.inject during initView; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: GoodsListPresenter

    protected lateinit var mSystemConfigBean: SystemConfigBean

    private var currentCategory: GoodsCategoriesBean? = null

    /**
     * Created lazily on first use and then reused, so each call to getLayoutManager replaces the
     * span lookup on the same manager.
     */
    private val gridLayoutManager by lazy { GridLayoutManager(context, 2) }

    override fun initView(rootView: View) {
        super.initView(rootView)
        // Injection runs after super.initView and before initCategoryView, so the subclass hook
        // can already use the injected presenter.
        DaggerGoodsListComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .goodsListPresenterModule(GoodsListPresenterModule(this))
                .build()
                .inject(this)
        initCategoryView()
    }

    /**
     * Sets up the category filter of the list.
     */
    protected open fun initCategoryView() {
    }

    /**
     * The gold name is read once, when the adapter is created, and every price line uses that
     * value.
     */
    override fun getAdapter(): RecyclerView.Adapter<*> =
            GoodsListAdapter(mActivity, mListDatas, SystemRepository.getGoldName(mActivity)).apply {
                setOnItemClickListener(this@GoodsListFragment)
            }

    /**
     * The header views span the whole row; the goods fill two columns.
     */
    override fun getLayoutManager(): RecyclerView.LayoutManager {
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Positions count over the header wrapper; for example, with one header, position 0
            // spans both columns and positions 1 onward take one column each.
            override fun getSpanSize(position: Int) = if (position < mHeaderAndFooterWrapper.headersCount) 2 else 1
        }
        return gridLayoutManager
    }

    /**
     * Tourists see the first page only: loading more asks them to sign in.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // handleTouristControl is only called when the limit is on; when it returns true, the
        // footer is closed and no request is sent.
        if (isUseTouristLoadLimit() && mPresenter.handleTouristControl()) {
            mRefreshlayout.finishLoadMore()
            return
        }
        super.onLoadMore(refreshLayout)
    }

    /**
     * Subclasses return false to let tourists page freely.
     */
    protected open fun isUseTouristLoadLimit() = true

    /**
     * When no refresh footer is set, the safe call does nothing.
     */
    protected fun setLoadMorNodataTipBackground(colorRes: Int) {
        mRefreshlayout.refreshFooter?.view?.setBackgroundResource(colorRes)
    }

    /**
     * Only stores the filter and starts no request; the next request reads it through
     * getCurrenCategoryId.
     */
    fun setCurrentCategory(category: GoodsCategoriesBean?) {
        currentCategory = category
    }

    /**
     * Null when no category is set; the presenter treats an id of 0 the same as null.
     */
    override fun getCurrenCategoryId(): Long? = currentCategory?.id

    /**
     * The base never filters by brand; subclasses that do must override this.
     */
    override fun getBrandId(): Int? = null

    /**
     * Returning false leaves long clicks unhandled.
     */
    override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) = false
}
