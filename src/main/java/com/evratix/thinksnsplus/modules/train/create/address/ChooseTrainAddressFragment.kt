/*
 * A form with an area field, chosen from a list loaded from the server, and a free-text detail
 * field. Tapping the area field asks the presenter for areas. The presenter then calls
 * getTrainsAreas, which opens a one-column picker that writes the chosen name into the field.
 * initData pre-fills both fields from the arguments. The toolbar's right button checks both fields
 * and returns a GoodsAddressBean as the activity result.
 */
package com.evratix.thinksnsplus.modules.train.create.address

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.bigkoo.pickerview.OptionsPickerView
import com.jakewharton.rxbinding.view.RxView
import com.evratix.baseproject.base.TSFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean
import java.util.concurrent.TimeUnit

open class ChooseTrainAddressFragment : TSFragment<ChooseTrainAddressContract.Presenter>(), ChooseTrainAddressContract.View {

    /**
     * Holds the address being edited. Once initData has run it is never null, so the let block in
     * setRightClick runs.
     */
    private var addressBean: GoodsAddressBean? = null
    companion object {
        fun newInstance(args: Bundle?): ChooseTrainAddressFragment {
            val fragment = ChooseTrainAddressFragment();
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Each click that gets past the throttle sends a new request, so the picker always shows a
     * freshly loaded list.
     */
    private fun onAddressClick(aVoid: Void?) {
        requestTrainArea()
    }

    /**
     * Only options1 is used, because the picker is given a single-level list. Picking index 2 of
     * ["A","B","C"] writes "C".
     */
    private fun onAreaPicked(data: MutableList<String>, options1: Int, options2: Int, options3: Int, v: View?) {
        requireView().findViewById<TextView>(R.id.tv_address).text = data[options1]
    }

    private fun requestTrainArea() {

        mPresenter.getTrainArea()

    }

    private fun bindClicks() {
        // throttleFirst keeps only the first click in each one-second window, so a quick double
        // tap sends one request and opens one picker.
        RxView.clicks(requireView().findViewById<View>(R.id.tv_address))
                .throttleFirst(1, TimeUnit.SECONDS).subscribe { aVoid -> onAddressClick(aVoid) }
    }

    override fun getTrainsAreas(data: MutableList<String>) {
        // A new picker is built each time areas arrive. The listener captures the same list it
        // shows, so the picked index always matches that list.
        val picker = OptionsPickerView.Builder(context) { options1: Int, options2: Int, options3: Int, v: View? ->
            onAreaPicked(data, options1, options2, options3, v)
        }.setTitleBgColor(getColor(R.color.white))
                .setCancelColor(getColor(R.color.themeColor))
                .setSubmitColor(getColor(R.color.themeColor))
                .build()
        // The cast adapts the MutableList<String> to the picker's parameter type, whose elements
        // are nullable.
        picker.setPicker(data as List<String?>?)
        picker.show()
    }

    override fun initData() {
        // Order matters here. The parcelable bean fills the fields first, and then any non-empty
        // area and address extras overwrite them, so those extras win when both are present.
        val trainArea: String? = arguments?.getString(ChooseTrainAddressActivity.KEY_TRAIN_AREA)
        val trainAddress: String? = arguments?.getString(ChooseTrainAddressActivity.KEY_TRAIN_ADDRESS)
        arguments?.getParcelable<GoodsAddressBean>("bundle_goods_address")?.let {
            addressBean = it
            requireView().findViewById<TextView>(R.id.tv_address).text = addressBean!!.name
            if (!TextUtils.isEmpty(addressBean!!.detail)) {
                requireView().findViewById<EditText>(R.id.et_detail_address).setText(addressBean!!.detail)
                // Moves the cursor to the end of the pre-filled text.
                requireView().findViewById<EditText>(R.id.et_detail_address).setSelection(addressBean!!.detail.length)
            }
        }

        // Makes sure setRightClick has a bean to fill even when no parcelable was passed in.
        if (addressBean == null) {
            addressBean = GoodsAddressBean()
        }

        if (!trainArea.isNullOrEmpty()) {
            requireView().findViewById<TextView>(R.id.tv_address).text = trainArea
        }

        if(!trainAddress.isNullOrEmpty()){
            requireView().findViewById<EditText>(R.id.et_detail_address).setText(trainAddress)
            requireView().findViewById<EditText>(R.id.et_detail_address).setSelection(trainAddress.length)
        }

    }

    override fun initView(rootView: View) {
        setToolbarLeftBg(0)
        bindClicks()

    }

    override fun usePermisson(): Boolean = true

    /**
     * Returning true marks the back press as handled. No result is set before the activity
     * finishes.
     */
    override fun onBackPressed(): Boolean {
        mActivity.finish()
        return true
    }

    override fun setCenterTitle(): String {
        return getString(R.string.train_address)
    }

    override fun setLeftClick() {
        onBackPressed()
    }

    override fun setRightClick() {
        // The area is checked before the detail. The first empty field shows a snackbar and
        // returns, and the screen stays open.
        val trainArea = requireView().findViewById<TextView>(R.id.tv_address).text

        if(trainArea.isNullOrEmpty()){
            showSnackErrorMessage(getString(R.string.choose_train_address_area_tip))
            return
        }

        val trainAddress = requireView().findViewById<EditText>(R.id.et_detail_address).text

        if(trainAddress.isNullOrEmpty()){
            showSnackErrorMessage(getString(R.string.choose_train_address_des_tip))
            return
        }

        // Hand the filled-in address back to the calling screen
        addressBean?.let {
            // The text is read again from the views and turned into a String, so the bean holds
            // whatever is on screen at confirm time.
            it.name = requireView().findViewById<TextView>(R.id.tv_address).text.toString()
            it.detail = requireView().findViewById<EditText>(R.id.et_detail_address).text.toString()
            // Reuses the activity's own launch intent, so the result carries the original extras
            // plus the bean under "bundle_goods_address".
            val intent = mActivity.intent
            val bundle = Bundle()
            bundle.putParcelable("bundle_goods_address", it)
            intent.putExtras(bundle)
            mActivity.setResult(Activity.RESULT_OK, intent)
            mActivity.finish()
        }

    }

    override fun setRightTitle(): String {
        return getString(R.string.determine)
    }

    override fun useToolbarButtonStyle(): Boolean {
        return true
    }

    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_choose_train_address
    }

    override fun setUseSatusbar(): Boolean {
        return true

    }

    override fun setUseStatusView(): Boolean {
        return true
    }

}
