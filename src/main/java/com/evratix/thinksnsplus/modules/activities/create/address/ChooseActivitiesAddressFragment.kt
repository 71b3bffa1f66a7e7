/*
 * Lets the user choose an area and type a detail address, then returns both as a GoodsAddressBean.
 * initView binds the area click and makes sure the bean exists, and initData fills the fields from
 * the launch arguments. The area label is rebuilt whenever the bean changes. The bean changes when
 * an area parcel arrives through applyAddressFromIntent, or when a location result comes back with
 * REQUEST_CODE_LOCATION. The confirm button checks both fields, writes the typed detail into the
 * bean, and finishes with RESULT_OK.
 */
package com.evratix.thinksnsplus.modules.activities.create.address

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.jakewharton.rxbinding.view.RxView
import com.evratix.baseproject.base.TSFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.ChatLocationBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean
import com.evratix.thinksnsplus.modules.shop.goods.address.area.AreaListActivity
import java.util.concurrent.TimeUnit

open class ChooseActivitiesAddressFragment : TSFragment<ChooseActivitiesAddressContract.Presenter>(), ChooseActivitiesAddressContract.View {
    /**
     * This is the working address that every handler below shares. It is created empty in
     * initView, merged from picker results, and returned on confirm.
     */
    private var address: GoodsAddressBean? = null

    private fun bindAddressClick() {
        // throttleFirst drops repeat taps that come within one second, so a quick double tap opens
        // only one area list. view!! requires the view to already exist.
        RxView.clicks(view!!.findViewById<TextView>(R.id.tv_address)).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    val intent = Intent(mActivity, AreaListActivity::class.java)
                    val bundle = Bundle()
                    bundle.putParcelable("bundle_goods_address", address)
                    bundle.putInt("bundle_current_level", 2)
                    bundle.putInt("bundle_need_result_CODE", 1051)
                    intent.putExtras(bundle)
                    // A plain startActivity returns no onActivityResult for this launch, and 1051
                    // travels only as an extra.
                    startActivity(intent)
                }
    }

    override fun setRightTitle(): String {
        return getString(R.string.determine)
    }

    override fun setCenterTitle(): String {
        return getString(R.string.activities_address)
    }

    companion object {
        const val REQUEST_CODE_LOCATION = 102
        fun newInstance(args: Bundle?): ChooseActivitiesAddressFragment {
            val fragment = ChooseActivitiesAddressFragment()
            fragment.arguments = args
            return fragment
        }
    }


    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_choose_activities_address
    }

    override fun usePermisson(): Boolean {
        return true
    }

    /**
     * This reads view!!, so it must run after the view is created. A string is shown only when it
     * is non-empty.
     */
    override fun initData() {
        arguments?.getString(ChooseActivitiesAddressActivity.areaBundleKey)?.let {
            if (it.isNotEmpty()) {
                view!!.findViewById<TextView>(R.id.tv_address).text = it
            }
        }
        arguments?.getString(ChooseActivitiesAddressActivity.addressBundleKey)?.let {
            if (it.isNotEmpty()) {
                val etAddressDetail = view!!.findViewById<EditText>(R.id.et_detail_address)
                etAddressDetail.setText(it)
                // The cursor moves to the end of the prefilled text.
                etAddressDetail.setSelection(it.length)
            }
        }
    }

    override fun initView(rootView: View) {
        bindAddressClick()
        if (address == null) {
            address = GoodsAddressBean()
        }
    }

    /**
     * This always finishes the host without calling setResult, so the caller gets RESULT_CANCELED
     * and no address.
     */
    override fun onBackPressed(): Boolean {
        mActivity.finish()

        return true
    }

    /**
     * The area label is checked first, then the detail text. The first empty one shows its snack
     * message and stops.
     */
    override fun setRightClick() {
        val areaTv = view!!.findViewById<TextView>(R.id.tv_address).text
        if (areaTv.isNullOrEmpty()) {
            showSnackErrorMessage(getString(R.string.choose_activity_address_area_tip))
            return
        }
        val addressDetail = view!!.findViewById<EditText>(R.id.et_detail_address).text
        if (addressDetail.isNullOrEmpty()) {
            showSnackErrorMessage(getString(R.string.choose_activity_address_des_tip))
            return
        } else if (address != null) {
            address?.detail = view!!.findViewById<EditText>(R.id.et_detail_address).text.toString()
            // This reuses the launching intent, so the result also carries the original request
            // code and area and address strings beside the parcel.
            val intent = mActivity.intent
            val bundle = Bundle()
            bundle.putParcelable("bundle_goods_address", address)
            intent.putExtras(bundle)
            mActivity.setResult(Activity.RESULT_OK, intent)
            mActivity.finish()
        }
    }

    override fun setLeftClick() {
        onBackPressed()
    }

    /**
     * If the intent is null or has no parcel, nothing happens. With no current bean, the parcel is
     * taken whole. Otherwise only province, city, county and postcode are copied, which keeps the
     * typed detail.
     */
    fun applyAddressFromIntent(data: Intent?) {
        var bundle: Bundle? = null
        data?.let {
            bundle = data.extras
            bundle?.getParcelable<GoodsAddressBean>("bundle_goods_address")?.let {
                if (address == null) {
                    address = it
                } else {
                    address!!.province = it.province
                    address!!.city = it.city
                    address!!.county = it.county
                    address!!.postcode = it.postcode
                }
                showAddressText()
            }
        }
    }

    private fun showAddressText() {
        // The parts are joined with no separator, so province "P", city "C" and county "D" give
        // "PCD".
        view!!.findViewById<TextView>(R.id.tv_address).text = address?.province + address?.city + address?.county
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only OK results with data are handled. The label refresh below runs for any request
        // code, not only a location result.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                if (requestCode == REQUEST_CODE_LOCATION) {// 选择位置
                    // If the location parcel is missing, this returns early and skips the label
                    // refresh.
                    val location = data.extras?.getParcelable<ChatLocationBean>("bundle_location_bean") ?: return
                    if (address == null) {
                        address = GoodsAddressBean()
                    } else {
                        // The location's province and city map directly, and its adress field
                        // fills county.
                        address!!.province = location.province
                        address!!.city = location.city
                        address!!.county = location.adress
                    }

                    // The detail text is the snippet followed by the title, each added only when
                    // non-empty and with no separator. For example, snippet "A St" and title "B"
                    // give "A StB".
                    var str = ""
                    if (!location.snippet.isNullOrEmpty()) {
                        str += location.snippet
                    }
                    if (!location.title.isNullOrEmpty()) {
                        str += location.title
                    }
                    view!!.findViewById<EditText>(R.id.et_detail_address).run {
                        setText(str)
                        setSelection(str.length)
                    }
                }
                showAddressText()
            }
        }
    }
}
