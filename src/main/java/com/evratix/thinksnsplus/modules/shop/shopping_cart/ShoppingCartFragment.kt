/*
 * Acts as the shopping-cart View. The main list shows recommended goods from mListDatas. A header
 * inflated in initView holds a nested RecyclerView bound to shoppingCartListData through
 * ShoppingCartAdapter. The presenter pushes cart data, the default address and the outcome of
 * quantity updates and deletions back through the View methods. Quantity taps only pass the new
 * count to the presenter; this fragment does not change quantities itself. Every cart change goes
 * through refreshCart, which redraws the nested list and recomputes the ticked total.
 */
package com.evratix.thinksnsplus.modules.shop.shopping_cart

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evratix.baseproject.base.TSListFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.data.beans.shop.ShoppingCartOrderContainerBean
import com.evratix.thinksnsplus.data.source.repository.SystemRepository
import com.evratix.thinksnsplus.modules.shop.goods.detail.container.GoodsDetailActivity
import com.evratix.thinksnsplus.modules.shop.goods.list.GoodsListAdapter
import com.evratix.thinksnsplus.utils.ShopUtils
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter

/**
 * The cart's sellers and commodities in the header (quantity, tick, delete the ticked, their total), the
 * recommended goods below.
 */
class ShoppingCartFragment : TSListFragment<ShoppingCartContract.Presenter, GoodsBean>(), ShoppingCartContract.View,
        ShoppingCartAdapter.OnGoodNumChangeLisenler {

    /**
     * Overrides a contract property, so the presenter can read the stored address too. It is
     * written only by updateAddressUI.
     */
    override var defaultAddress: GoodsAddressBean? = null

    /**
     * cartAdapter holds this same list, so changes show after notifyDataSetChanged. As a contract
     * property, the presenter can also read and change it.
     */
    override val shoppingCartListData = ArrayList<ShoppingCartOrderContainerBean>()

    /**
     * Both are set in initView. Calling showAddress or refreshCart before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var headerView: View
    private lateinit var cartAdapter: ShoppingCartAdapter

    override fun getBodyLayoutId(): Int = R.layout.fragment_shopping_cart

    override fun setCenterTitle(): String = getString(R.string.shopping_cart)

    override fun getAdapter(): RecyclerView.Adapter<*> =
            GoodsListAdapter(mActivity, mListDatas, SystemRepository.getGoldName(mActivity)).apply {
                setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
                    override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
                        // The cart header takes the first rows. With one header, position 1 opens
                        // mListDatas[0].
                        GoodsDetailActivity.start(mActivity, mListDatas[position - mHeaderAndFooterWrapper.headersCount])
                    }

                    override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) = false
                })
            }

    override fun initView(rootView: View) {
        super.initView(rootView)
        // Inflating against mRvList without attaching gives the header proper layout params. The
        // wrapper then adds it once.
        headerView = LayoutInflater.from(mActivity).inflate(R.layout.header_shopping_cart, mRvList, false)
        cartAdapter = ShoppingCartAdapter(mActivity, shoppingCartListData, this)
        headerView.findViewById<RecyclerView>(R.id.rv_shopping_cart).apply {
            layoutManager = LinearLayoutManager(mActivity)
            adapter = cartAdapter
        }
        mHeaderAndFooterWrapper.addHeaderView(headerView)
        rootView.findViewById<View>(R.id.tv_delete_choosed).setOnClickListener {
            // The presenter is asked only when at least one commodity is ticked. A seller with
            // null commodities counts as having none.
            if (shoppingCartListData.any { container -> container.commodities?.any { it.choosed } == true }) {
                mPresenter.deleteChoosed()
            }
        }
        // Shows a total of 0 before any cart data arrives.
        updateTotal()
    }

    override fun updateAddressUI(mDefaultAddress: GoodsAddressBean?, showUI: Boolean) {
        defaultAddress = mDefaultAddress
        // With showUI false the address is only stored. The next updateShoppingCardData displays
        // it.
        if (showUI) {
            showAddress()
        }
    }

    private fun showAddress() {
        val address = headerView.findViewById<TextView>(R.id.tv_address)
        val bean = defaultAddress
        // With no default address the address line is hidden.
        address.visibility = if (bean == null) View.GONE else View.VISIBLE
        if (bean != null) {
            // The county is optional and left out when null.
            address.text = "${bean.name} ${bean.phone}\n${bean.province}${bean.city}${bean.county ?: ""}${bean.detail}"
        }
    }

    override fun updateShoppingCardData(isLoadMore: Boolean, data: List<ShoppingCartOrderContainerBean>) {
        // A load-more appends to the list; any other load replaces it.
        if (!isLoadMore) {
            shoppingCartListData.clear()
        }
        shoppingCartListData.addAll(data)
        // Redraws the address with each load, so an address stored without showing appears here.
        showAddress()
        refreshCart()
    }

    /**
     * Only redraws and recomputes the total from shoppingCartListData as it stands. This method
     * removes no rows.
     */
    override fun deleteChoosedSuccess() {
        refreshCart()
    }

    override fun updateGoodsNumSuccess() {
        // Drops sellers left with no commodities. For example, a seller whose only item was
        // reduced to 0 loses its row.
        shoppingCartListData.removeAll { it.commodities.isNullOrEmpty() }
        refreshCart()
    }

    override fun onGoodsNumAdd(parantPosition: Int, position: Int) {
        // The positions come from rendered rows. The !! throws if this seller's commodities are
        // null.
        val commodity = shoppingCartListData[parantPosition].commodities!![position]
        // The stored quantity is not changed here. The presenter gets the new count along with
        // both positions.
        mPresenter.updateGoodsNum(commodity.quantity + 1, parantPosition, position)
    }

    /**
     * Down to 0 removes the commodity from the cart.
     */
    override fun onGoodsNumReduce(parantPosition: Int, position: Int) {
        // There is no lower bound here, so a quantity of 1 sends 0.
        val commodity = shoppingCartListData[parantPosition].commodities!![position]
        mPresenter.updateGoodsNum(commodity.quantity - 1, parantPosition, position)
    }

    /**
     * Only commodities that can be bought are ticked; any can be unticked.
     */
    override fun onCommondityChoosed(parantPosition: Int, position: Int) {
        val commodity = shoppingCartListData[parantPosition].commodities!![position]
        // Unticking is always allowed. Ticking happens only if isGoodsAvailable agrees, so a
        // deleted commodity or a sold-out option is ignored.
        if (commodity.choosed || ShoppingCartAdapter.isGoodsAvailable(commodity)) {
            commodity.choosed = !commodity.choosed
            refreshCart()
        }
    }

    /**
     * Every cart change goes through here, so the nested list and the total stay in step.
     */
    private fun refreshCart() {
        cartAdapter.notifyDataSetChanged()
        updateTotal()
    }

    /**
     * The ticked commodities' price times quantity.
     */
    private fun updateTotal() {
        // Adds price times quantity over the ticked commodities of each seller, with null
        // commodities counting 0. For example, ticked items at 150 × 2 and 30 × 1 give 330.
        val total = shoppingCartListData.sumOf { container ->
            container.commodities?.filter { it.choosed }?.sumOf { ShoppingCartAdapter.getGoodsPrice(it) * it.quantity } ?: 0L
        }
        // The total is formatted by ShopUtils.convertPriceDisplay into the total string.
        mRootView.findViewById<TextView>(R.id.tv_choosed_total).text =
                getString(R.string.shopping_cart_total_format, ShopUtils.convertPriceDisplay(mActivity, total))
    }
}
