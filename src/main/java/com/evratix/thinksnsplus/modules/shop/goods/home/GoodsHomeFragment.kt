/*
 * Builds the shop home screen on top of a goods list fragment: a header holds an advert image, a
 * category tab and a brand tab, and a sticky horizontal category strip sits above a two-column
 * goods grid. Presenter callbacks fill the shared categories and brands lists, and those lists
 * back the two category adapters and the brand adapter. Tapping a category, a brand or a tab
 * updates currentCategoryId, brandIndex or currentTab, then refreshes the list. The overrides
 * getCurrentTabType, getCurrenCategoryId and getBrandId report that state. Switching tabs swaps
 * mListDatas with a per-tab cache, so returning to a tab shows its last goods without a new
 * request.
 */
package com.evratix.thinksnsplus.modules.shop.goods.home

import android.content.Intent
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.jakewharton.rxbinding.view.RxView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.evratix.baseproject.config.TouristConfig
import com.evratix.baseproject.widget.BadgeView
import com.evratix.common.utils.ConvertUtils
import com.evratix.common.utils.DeviceUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppConfigDataHandler
import com.evratix.thinksnsplus.data.beans.RealAdvertListBean
import com.evratix.thinksnsplus.data.beans.shop.BrandBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsCategoriesBean
import com.evratix.thinksnsplus.data.beans.shop.ShoppingCartCountBean
import com.evratix.thinksnsplus.modules.shop.goods.detail.container.GoodsDetailActivity
import com.evratix.thinksnsplus.modules.shop.goods.list.GoodsListAdapter
import com.evratix.thinksnsplus.modules.shop.goods.list.GoodsListFragment
import com.evratix.thinksnsplus.modules.shop.goods.search.SearchGoodsContainerActivity
import com.evratix.thinksnsplus.modules.shop.goods.send.brand_list.GoodsBrandListActivity
import com.evratix.thinksnsplus.modules.shop.shopping_cart.ShoppingCartActivity
import com.evratix.thinksnsplus.utils.CenterLayoutManager
import com.evratix.thinksnsplus.utils.ImageUtils
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.fragment_goods_home.*
import kotlinx.android.synthetic.main.header_goods_home.view.*

class GoodsHomeFragment : GoodsListFragment() {

    companion object {

        /**
         * Request code for opening the brand list screen; onActivityResult matches it and passes
         * the returned brand to selectBrand.
         */
        private const val REQUEST_BRAND_EDIT = 1021
        /**
         * Argument key written by newInstance and read back into needToolbar in onCreate.
         */
        private const val BUNDLE_NEED_TOOLBAR = "bundle_need_toolbar"

        /**
         * TAB_CLASSIFY and TAB_BRAND are the values held in currentTab and returned by
         * getCurrentTabType; DEFAULT_CATEGORY_ID is the id given to the synthetic recommend entry
         * that updateGoodsCategories puts first.
         */
        const val TAB_CLASSIFY = 0//商品分类
        const val TAB_BRAND = 1//品牌专场
        const val DEFAULT_CATEGORY_ID = 0L//推荐分类id

        /**
         * @param needToolBar  为 true 时左侧按钮使用默认图标，且不使用状态栏
         *
         * 商品首页
         */
        fun newInstance(needToolBar: Boolean = true): GoodsHomeFragment {
            // The flag goes into the fragment arguments, so onCreate reads it from there rather
            // than from a constructor parameter.
            val goodsHomeFragment = GoodsHomeFragment()
            val bundle = Bundle().apply {
                putBoolean(BUNDLE_NEED_TOOLBAR, needToolBar)
            }
            goodsHomeFragment.arguments = bundle
            return goodsHomeFragment
        }
    }

    // Created in initShoppingCartBadge during initView; updateShoppingCartCount reads it, so a
    // count arriving earlier would hit an uninitialized lateinit.
    private lateinit var shoppingCartBadge: BadgeView

    // Left empty; the category grid and the strip are set up by initHeader through
    // initClassifyRecycler.
    override fun initCategoryView() {

    }

    // Applies a brand returned from the brand list screen. If a brand with the same id is already
    // in brands, that index is selected. Otherwise the brand overwrites slot brands.size - 2. For
    // example, with 17 brands plus the trailing more tile (18 entries), slot 16 is replaced and
    // the more tile stays last at 17. Afterwards the grid is redrawn, the tip name is updated and
    // the goods are reloaded.
    private fun selectBrand(brand: BrandBean) {
        var hadSelected = false
        if (brands.size > 0) {
            for ((index, it) in brands.withIndex()) {
                if (it.id == brand.id) {
                    brandIndex = index
                    hadSelected = true
                    break
                }
            }
        }
        if (!hadSelected) {
            brandIndex = brands.size - 2
            brands[brandIndex] = brand
        }
        brandAdapter.notifyDataSetChanged()
        updateBrandTip()
        reloadGoods()
    }

    // Per-tab snapshots of mListDatas. The one for the tab being left is filled on a switch, and
    // the one for the tab being entered is restored if it is not empty; an empty snapshot triggers
    // a reload instead.
    private var classifyListCache = ArrayList<GoodsBean>()
    private var brandListCache = ArrayList<GoodsBean>()

    private var currentTab = TAB_CLASSIFY//当前所在TAB，默认为商品分类TAB
    // Index into brands. It drives the highlighted brand tile, the tip name and the id returned by
    // getBrandId.
    private var brandIndex = 0//当前选中的品牌下标

    // Stays false unless the argument is set. When true, the left button keeps the parent's
    // default icon and the status bar is not used.
    private var needToolbar: Boolean = false

    private lateinit var headerView: View

    // Both category adapters are backed by the same categories list, so each change to it must
    // notify both adapters.
    private var classifyAdapter: CommonAdapter<GoodsCategoriesBean>? = null

    private var classifyTopAdapter: CommonAdapter<GoodsCategoriesBean>? = null

    private val categories = ArrayList<GoodsCategoriesBean>()

    // Compared with each category's id when binding the grid, to choose the highlighted item.
    private var currentCategoryId = DEFAULT_CATEGORY_ID
    private lateinit var brandAdapter: CommonAdapter<BrandBean>

    private val brands = ArrayList<BrandBean>()


    override fun autoLoadInitData(): Boolean {
        return true
    }

    // The parent loads the list data; this adds the request for the top advert shown in the
    // header.
    override fun initData() {
        super.initData()
        mPresenter.getShopTopAdvert()
    }

    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_goods_home
    }

    override fun isLayzLoad(): Boolean {
        return false
    }


    override fun showTipNotEmptyView(): Boolean {
        return false
    }


    /**
     * 商品分类
     */
    private var classifyTopY = 0
    // Reused buffers for getLocationOnScreen. classifyTopY stays 0 until it is measured once in
    // the scroll listener.
    private val classifyLocation = intArrayOf(0, 0)
    private val classifyTopLocation = intArrayOf(0, 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // The !! only runs after the null check on arguments; a missing key yields
            // getBoolean's default of false.
            needToolbar = arguments?.getBoolean(BUNDLE_NEED_TOOLBAR)!!
        }
    }

    // super.initView must run first because it provides mRvList and the header wrapper. initHeader
    // must run before loadCategories because updateGoodsCategories writes into headerView and the
    // adapters.
    override fun initView(rootView: View) {
        super.initView(rootView)
        // Clears the list padding, so the item decoration below alone sets the horizontal spacing.
        mRvList.setPadding(0, 0, 0, 0)
        initHeader()
        loadCategories()

        // Read before any category is bound: the recommend entry's icon comes from this config.
        mSystemConfigBean = AppConfigDataHandler.getInstance().getSystemConfigBean()
        setToolbarPaddingTopStatusBar()
        setCenterText(getString(R.string.buy_goods_fomart))

        // Shows the sticky strip fl_categories only on the category tab, and only once the
        // header's category grid has scrolled above a threshold. The threshold is the strip's
        // screen y plus 120 px, measured once. Example: strip at y=200 gives a threshold of 320. A
        // grid 300 px tall with its top at y=100 ends at 400, which is at least 320, so the strip
        // is hidden. After scrolling the grid's top to y=-50 it ends at 250, so the strip is shown
        // if currentTab is the category tab.
        mRvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // A height of zero means the view is not laid out yet, so screen positions would
                // be meaningless; the check waits for both views.
                if (headerView.height != 0 && rv_goods_home_classify_top.height != 0) {
                    headerView.rv_goods_home_classify.getLocationOnScreen(classifyLocation)
                    if (classifyTopY == 0) {
                        rv_goods_home_classify_top.getLocationOnScreen(classifyTopLocation)
                        classifyTopY = classifyTopLocation[1] + 120
                    }
                    // A screen location of (0,0) is treated like the scrolled-past case and
                    // follows the current tab.
                    if (classifyLocation[0] == 0 && classifyLocation[1] == 0) {
                        fl_categories.visibility = if (currentTab == TAB_CLASSIFY) View.VISIBLE else View.INVISIBLE
                    } else if (headerView.rv_goods_home_classify.height + classifyLocation[1] >= classifyTopY) {
                        fl_categories.visibility = View.INVISIBLE
                    } else {
                        fl_categories.visibility = if (currentTab == TAB_CLASSIFY) View.VISIBLE else View.INVISIBLE
                    }
                }
            }
        })

        setLoadMorNodataTipBackground(R.color.bgColor)

        // Runs after super.initView, because the badge attaches to mToolbarLeft.
        initShoppingCartBadge()

    }

    // Spacing for the goods grid. Position 0 is the header and gets no side offsets. The other
    // positions alternate columns through (position - 1) % 2: position 1 maps to 0 and gets 15dp
    // outside and 7.5dp inside, position 2 maps to 1 and gets the mirror. Two inner halves make a
    // 15dp gap that matches the edges.
    override fun getItemDecoration(): RecyclerView.ItemDecoration {
        return object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.top = 0
                    outRect.bottom = ConvertUtils.dp2px(context, 15f)
                    outRect.left = 0
                    outRect.right = 0

                } else {
                    outRect.top = 0
                    outRect.bottom = ConvertUtils.dp2px(context, 15f)
                    when ((parent.getChildLayoutPosition(view) - 1) % 2) {
                        0 -> {
                            //            左
                            outRect.left = ConvertUtils.dp2px(context, 15f)
                            outRect.right = ConvertUtils.dp2px(context, 7.5f)
                        }
                        1 -> {
                            //           右
                            outRect.left = ConvertUtils.dp2px(context, 7.5f)
                            outRect.right = ConvertUtils.dp2px(context, 15f)
                        }
                    }
                }

            }
        }
    }

    // The adapter position counts the header rows, so the header count is subtracted to index
    // mListDatas. With one header, position 3 opens item 2.
    override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
        val dataPosition = position - mHeaderAndFooterWrapper.headersCount
        val goodsBean = mListDatas[dataPosition]
        GoodsDetailActivity.start(mActivity, goodsBean)
    }

    override fun isUseTouristLoadLimit(): Boolean {
        return false
    }

    private fun initHeader() {
        // headerView must be assigned before the three init calls below, since each of them reads
        // it.
        headerView = LayoutInflater.from(context).inflate(R.layout.header_goods_home, null)
        mHeaderAndFooterWrapper.addHeaderView(headerView)
        // The background image height is 3/5 of the screen width; for example, 1080 px gives 648.
        headerView.iv_goods_home_header_bg.layoutParams.height = DeviceUtils.getScreenWidth(context) * 3 / 5
        initClassifyRecycler()
        initBrandRecycler()
        bindTabClicks()
    }


    // Puts an 11sp count badge on the left toolbar button. Its top and right margins come from
    // dimension resources, while its left and bottom margins are kept. The cast requires the
    // badge's layout params to be FrameLayout params.
    private fun initShoppingCartBadge() {
        shoppingCartBadge = BadgeView(context)
        shoppingCartBadge.setTextSize(11f)
        shoppingCartBadge.setTargetView(mToolbarLeft)
        val layoutParams = shoppingCartBadge.layoutParams as FrameLayout.LayoutParams
        layoutParams.setMargins(layoutParams.leftMargin, resources.getDimensionPixelOffset(R.dimen.spacing_normal_8dp), resources.getDimensionPixelOffset(R.dimen.spacing_normal), layoutParams.bottomMargin)
    }

    // Goes through onRefresh, so categories or brands that are still missing are requested again
    // along with the goods.
    private fun reloadGoods() {
        onRefresh(mRefreshlayout)
    }

    /**
     * 初始化商品分类
     */
    private fun initClassifyRecycler() {
        // Width left for gaps after 4 × spacing_mid of horizontal padding and 5 icons, split into
        // eighths. The decoration below uses up exactly 8 × spacing per row: 5 items × 8s/5 each.
        val spacing = (DeviceUtils.getScreenWidth(context) - resources.getDimensionPixelOffset(R.dimen.spacing_mid) * 4  // 横向padding
                - resources.getDimensionPixelOffset(R.dimen.goods_classify_with) * 5) / 8
        headerView.rv_goods_home_classify.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // 5 列，列间距均分
                val column = parent.getChildAdapterPosition(view) % 5
                // Column c gets left = c·2s/5 and right = 2s − (c+1)·2s/5. Each inner gap is then
                // 2s and the outer edges are 0. With s=10, column 0 gets 0/16, column 1 gets 4/12,
                // and column 4 gets 16/0; integer division can drop a pixel.
                outRect.left = column * spacing * 2 / 5
                outRect.right = spacing * 2 - (column + 1) * spacing * 2 / 5
            }
        })
        headerView.rv_goods_home_classify.layoutManager = GridLayoutManager(context, 5)
        classifyAdapter = object : CommonAdapter<GoodsCategoriesBean>(context, R.layout.item_goods_home_classify, categories) {
            override fun convert(holder: ViewHolder, data: GoodsCategoriesBean, position: Int) {
                holder.getTextView(com.wanhua.lulu.R.id.tv_name).text = data.name
                // A category with a null id, or an id not equal to currentCategoryId, is drawn
                // grey and regular with its background hidden. Only the match is drawn bold with
                // the background shown.
                if (data.id == null || currentCategoryId != data.id) {
                    holder.getTextView(com.wanhua.lulu.R.id.tv_name).setTextColor(ContextCompat.getColor(holder.convertView.context, R.color.colorW3))
                    holder.getTextView(com.wanhua.lulu.R.id.tv_name).typeface = Typeface.DEFAULT
                    holder.getView<View>(R.id.v_bg).visibility = View.INVISIBLE
                } else {
                    holder.getTextView(com.wanhua.lulu.R.id.tv_name).setTextColor(ContextCompat.getColor(holder.convertView.context, R.color.important_for_content))
                    holder.getTextView(com.wanhua.lulu.R.id.tv_name).typeface = Typeface.DEFAULT_BOLD
                    holder.getView<View>(R.id.v_bg).visibility = View.VISIBLE
                }
                // Id 0 marks the recommend entry. Its icon comes from the mall config's
                // all_categories_icon if present, otherwise from a bundled drawable. Real
                // categories use their own icon or a placeholder shape.
                if (data.id != 0L) {
                    if (data.icon != null) {
                        ImageUtils.loadImageDefault(holder.getImageViwe(R.id.iv_icon), data.icon.url)
                    } else {
                        holder.getImageViwe(R.id.iv_icon).setImageResource(R.drawable.shape_default_image)
                    }
                } else {
                    if (mSystemConfigBean != null && mSystemConfigBean.mall.all_categories_icon != null) {
                        ImageUtils.loadImageDefault(holder.getImageViwe(R.id.iv_icon), mSystemConfigBean.mall.all_categories_icon.url)
                    } else {
                        holder.getImageViwe(R.id.iv_icon).setImageResource(R.drawable.goods_c_re)
                    }
                }

                // A new throttled click subscription is made on each bind; taps within one second
                // of the first are dropped.
                RxView.clicks(holder.convertView).throttleFirst(1L, TimeUnit.SECONDS)
                        .subscribe {
                            onCategorySelected(data, position)
                        }
            }
        }

        rv_goods_home_classify_top.layoutManager = CenterLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // Shares the categories list with the grid, so a position here equals the same position in
        // the grid.
        classifyTopAdapter = object : CommonAdapter<GoodsCategoriesBean>(context, R.layout.item_goods_home_classify_top, categories) {
            override fun convert(holder: ViewHolder, data: GoodsCategoriesBean, position: Int) {
                holder.getTextView(R.id.item_goods_tv_name).text = data.name
                RxView.clicks(holder.convertView).throttleFirst(1L, TimeUnit.SECONDS)
                        .subscribe {
                            onCategorySelected(data, position)
                        }
            }
        }


        headerView.rv_goods_home_classify.adapter = classifyAdapter
        rv_goods_home_classify_top.adapter = classifyTopAdapter
    }

    // Does nothing if the tapped category is already current. Otherwise it records the category in
    // the parent via setCurrentCategory and stores its id, with null becoming 0. It then redraws
    // both lists to move the highlight, scrolls the strip to the tapped position and reloads the
    // goods.
    private fun onCategorySelected(data: GoodsCategoriesBean, position: Int) {
        if (currentCategoryId != data.id) {
            setCurrentCategory(data)
            currentCategoryId = data.id ?: DEFAULT_CATEGORY_ID
            classifyAdapter?.notifyDataSetChanged()
            classifyTopAdapter?.notifyDataSetChanged()
            rv_goods_home_classify_top.layoutManager?.smoothScrollToPosition(rv_goods_home_classify_top, RecyclerView.State(), position)
            reloadGoods()
        }
    }

    private fun loadBrands() {
        mPresenter.getGoodsBrands()
    }

    private fun loadCategories() {
        mPresenter.getGoodsCategories()
    }

    private fun bindTabClicks() {
        RxView.clicks(headerView.tv_home_tab_classify).throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe {
                    onClassifyTabClick(it)
                }
        RxView.clicks(headerView.tv_home_tab_brand).throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe {
                    onBrandTabClick(it)
                }
    }

    // Returns early if the category tab is already active. Otherwise it sets the adapter's tab
    // flag, calls mPresenter.releaseRequst() and swaps the header views to the category layout. It
    // then saves the visible goods as the brand snapshot and restores the category snapshot, or
    // reloads if that snapshot is empty.
    private fun onClassifyTabClick(v: Void?) {
        if (currentTab == TAB_CLASSIFY) {
            return
        } else {
            currentTab = TAB_CLASSIFY
        }
        (mAdapter as GoodsListAdapter).setClassifyTab(true)
        mPresenter.releaseRequst()

        headerView.tv_home_tab_classify.setTextColor(getColor(R.color.important_for_content))
        headerView.tv_home_tab_brand.setTextColor(getColor(R.color.colorW3))
        headerView.rv_goods_home_classify.visibility = View.VISIBLE
        headerView.rv_goods_home_brand.visibility = View.GONE

        headerView.v_line_tab_classify.visibility = View.INVISIBLE
        headerView.ll_goods_home_tab_classify_tip.visibility = View.VISIBLE
        headerView.line_categories.visibility = View.VISIBLE
        headerView.v_line_tab_brand.visibility = View.VISIBLE
        headerView.fl_goods_home_brand_tip.visibility = View.GONE

        // Must copy before mListDatas is cleared below, or the brand tab's goods are lost.
        brandListCache.clear()
        brandListCache.addAll(mListDatas)
        if (classifyListCache.isNotEmpty()) {
            mListDatas.clear()
            mListDatas.addAll(classifyListCache)
            refreshData()
        } else {
            reloadGoods()
        }
    }

    // Mirror of onClassifyTabClick for the brand tab. The brand tip is shown only if brands have
    // loaded, and updateBrandTip fills in its name.
    private fun onBrandTabClick(v: Void?) {
        if (currentTab == TAB_BRAND) {
            return
        } else {
            currentTab = TAB_BRAND
        }
        (mAdapter as GoodsListAdapter).setClassifyTab(false)
        mPresenter.releaseRequst()

        headerView.tv_home_tab_classify.setTextColor(getColor(R.color.colorW3))
        headerView.tv_home_tab_brand.setTextColor(getColor(R.color.important_for_content))
        headerView.rv_goods_home_classify.visibility = View.GONE
        headerView.rv_goods_home_brand.visibility = View.VISIBLE
        headerView.v_line_tab_classify.visibility = View.VISIBLE
        headerView.ll_goods_home_tab_classify_tip.visibility = View.GONE
        headerView.line_categories.visibility = View.GONE
        headerView.v_line_tab_brand.visibility = View.INVISIBLE
        if (brands.isNotEmpty()) {
            headerView.fl_goods_home_brand_tip.visibility = View.VISIBLE
        }

        // Saves the category goods before mListDatas is replaced by the brand snapshot.
        classifyListCache.clear()
        classifyListCache.addAll(mListDatas)
        updateBrandTip()
        if (brandListCache.isNotEmpty()) {
            mListDatas.clear()
            mListDatas.addAll(brandListCache)
            refreshData()
        } else {
            reloadGoods()
        }
    }

    // Only acts when brandIndex is in range. With no brands loaded the tip is left as it was and
    // is not hidden.
    private fun updateBrandTip() {
        if (brandIndex < brands.size) {
            headerView.fl_goods_home_brand_tip.visibility = View.VISIBLE
            headerView.tv_brand_tip_name.text = brands[brandIndex].name
        }
    }

    // Brand grid of 6 columns with equal spacing_brand_item on every side. A brand with id 0 shows
    // the more label. Tapping it opens the brand list for a result with the current brand instead
    // of selecting it.
    private fun initBrandRecycler() {
        headerView.rv_goods_home_brand.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                outRect.left = resources.getDimensionPixelOffset(R.dimen.spacing_brand_item)
                outRect.right = resources.getDimensionPixelOffset(R.dimen.spacing_brand_item)
                outRect.top = resources.getDimensionPixelOffset(R.dimen.spacing_brand_item)
                outRect.bottom = resources.getDimensionPixelOffset(R.dimen.spacing_brand_item)
            }
        })
        headerView.rv_goods_home_brand.layoutManager = GridLayoutManager(context, 6)
        brandAdapter = object : CommonAdapter<BrandBean>(context, R.layout.item_goods_home_brand, brands) {
            override fun convert(holder: ViewHolder, data: BrandBean, position: Int) {
                if (data.id == 0) {
                    holder.setVisible(R.id.tv_item_more, View.VISIBLE)
                } else {
                    ImageUtils.loadImageDefault(holder.getView(R.id.iv_item_icon), data.avatar?.url)
                    holder.setVisible(R.id.tv_item_more, View.INVISIBLE)
                }
                // The tile at brandIndex gets the chosen background; all other tiles get the
                // normal one.
                holder.setBackgroundRes(R.id.fl_item_container, if (brandIndex == position) R.drawable.bg_goods_brand_item_choosed else R.drawable.bg_goods_brand_item)
                RxView.clicks(holder.convertView).throttleFirst(1L, TimeUnit.SECONDS)
                        .subscribe {
                            // Tapping the already selected tile does nothing.
                            if (brandIndex != position) {
                                if (data.id == 0) {
                                    GoodsBrandListActivity.startBrandListForResult(mActivity, brands[brandIndex], REQUEST_BRAND_EDIT)
                                } else {
                                    brandIndex = position
                                    brandAdapter.notifyDataSetChanged()
                                    updateBrandTip()
                                    reloadGoods()
                                }
                            }
                        }
            }
        }
        headerView.rv_goods_home_brand.adapter = brandAdapter
        // Brands are requested only after brandAdapter exists, since updateGoodsBrands notifies
        // it.
        loadBrands()

    }


    // The cart count is refreshed on resume only while the fragment is marked visible;
    // setUserVisibleHint covers becoming visible later.
    override fun onResume() {
        super.onResume()
        if (userVisibleHint) {
            mPresenter?.getShoppingCartCount()
        }
    }

    override fun setRightImg(): Int {
        return R.mipmap.ico_title_search
    }

    override fun setUseSatusbar(): Boolean {
        return !needToolbar
    }

    override fun setLeftImg(): Int {
        // Without the toolbar flag, the left button shows the basket icon, and setLeftClick opens
        // the cart.
        return if (needToolbar) super.setLeftImg() else R.mipmap.ico_title_basket
    }

    override fun showToolbar(): Boolean {
        return true
    }

    override fun setLeftClick() {
        // A true result from handleTouristControl stops the cart from opening.
        if (mPresenter.handleTouristControl()) {
            return
        }
        ShoppingCartActivity.start(mActivity)
    }

    override fun setRightClick() {
        // The tourist check runs only when TouristConfig.checkTouristCanUse(false) returns false;
        // otherwise search opens directly.
        if (!TouristConfig.checkTouristCanUse(false)) {
            if (mPresenter.handleTouristControl())
                return
        }
        startActivity(Intent(mActivity, SearchGoodsContainerActivity::class.java))
    }

    // Rebuilds categories with a synthetic recommend entry (id 0) at position 0, followed by the
    // server list. Both adapters are notified and the grid is made visible.
    override fun updateGoodsCategories(data: List<GoodsCategoriesBean>) {
        categories.clear()
        val tempCategories = ArrayList<GoodsCategoriesBean>()
        tempCategories.apply {
            val category = GoodsCategoriesBean().apply {
                name = getString(R.string.the_recommend)
                id = DEFAULT_CATEGORY_ID
            }
            add(category)
            addAll(data)
        }
        categories.addAll(tempCategories)
        classifyAdapter?.notifyDataSetChanged()
        classifyTopAdapter?.notifyDataSetChanged()
        headerView.rv_goods_home_classify.visibility = View.VISIBLE
    }


    override fun updateGoodsBrands(data: List<BrandBean>) {
        brands.clear()
        brands.addAll(data)
        // A more entry is appended only when exactly 17 brands arrive, making 18 tiles, three full
        // rows of six.
        if (data.size == 17) {
            brands.add(BrandBean(name = getString(R.string.more)))
        }
        brandAdapter.notifyDataSetChanged()
    }

    private fun onTopAdvertClick(bean: RealAdvertListBean, v: Void?) {
        RealAdvertListBean.handleAdervtClick(mActivity, bean.advertFormat.image.link, bean.title)
    }

    // A null advert shows the bundled background. Otherwise the base64 image is loaded if present,
    // else the image URL, with the bundled image as the error fallback. A click handler then
    // passes the link and title to handleAdervtClick.
    override fun showTopAdvert(data: RealAdvertListBean?) {

        if (data == null) {
            headerView.iv_goods_home_header_bg.setImageResource(R.drawable.pic_home_bg)
        } else {
            if (data.advertFormat.image.base64Image.isNullOrEmpty())
                Glide.with(requireContext()).load(data.advertFormat.image.image).error(R.drawable.pic_home_bg).into(headerView.iv_goods_home_header_bg)
            else
                Glide.with(requireContext()).load(data.advertFormat.image.base64Image).error(R.drawable.pic_home_bg).into(headerView.iv_goods_home_header_bg)

            RxView.clicks(headerView.iv_goods_home_header_bg)
                    .throttleFirst(1L, TimeUnit.SECONDS)
                    .subscribe {
                        onTopAdvertClick(data, it)
                    }
        }

    }

    // Returns if no presenter is set. Categories and brands that failed or have not loaded are
    // requested again on each refresh before the parent reloads the goods.
    override fun onRefresh(refreshlayout: RefreshLayout) {
        if (mPresenter == null) {
            return
        }
        /*如果未获取到分组针对性获取*/
        if (categories.isEmpty()) {
            loadCategories()
        }
        if (brands.isEmpty()) {
            loadBrands()
        }
        super.onRefresh(refreshlayout)
    }

    // After a fresh, not load-more, response while the sticky strip is visible, the list is put at
    // adapter position 1, the first goods item, 160 px from the top. The cast requires the list to
    // use a GridLayoutManager.
    override fun onNetResponseSuccess(data: List<GoodsBean>, isLoadMore: Boolean) {
        super.onNetResponseSuccess(data, isLoadMore)
        if (fl_categories.visibility == View.VISIBLE && !isLoadMore) {
            (layoutManager as GridLayoutManager).scrollToPositionWithOffset(1, 160)
        }
    }

    /**
     * 是否显示刷新动画
     * @return
     */
    override fun isNeedRefreshAnimation(): Boolean {
        return false
    }

    override fun getCurrentTabType() = currentTab

    // The brand tab sends no category. The category tab uses the parent's value, which
    // onCategorySelected sets through setCurrentCategory.
    override fun getCurrenCategoryId(): Long? {
        return when (currentTab) {
            TAB_CLASSIFY -> {
                super.getCurrenCategoryId()
            }
            TAB_BRAND -> {
                null
            }
            else -> super.getCurrenCategoryId()
        }
    }

    // The category tab sends no brand. The brand tab sends brands[brandIndex].id, and the catch
    // returns null when brands is empty or the index is out of range.
    override fun getBrandId(): Int? {
        return when (currentTab) {
            TAB_CLASSIFY -> {
                null
            }
            TAB_BRAND -> {
                try {
                    brands[brandIndex].id
                } catch (e: Exception) {
                    null
                }
            }
            else -> super.getBrandId()
        }
    }


    // Ignores a null intent and a missing brand extra; only REQUEST_BRAND_EDIT is handled.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null)
            return
        when (requestCode) {
            REQUEST_BRAND_EDIT -> {
                val brand = data.getParcelableExtra<BrandBean>("bundle_edit_goods_brand_data") ?: return
                selectBrand(brand)
            }
        }
    }

    override fun updateShoppingCartCount(data: ShoppingCartCountBean) {
        shoppingCartBadge.setBadgeCount(data.count)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Asks for the cart count each time the fragment becomes visible; the safe call skips this
        // if no presenter is set yet.
        if (isVisibleToUser) {
            mPresenter?.getShoppingCartCount()
        }
    }
}
