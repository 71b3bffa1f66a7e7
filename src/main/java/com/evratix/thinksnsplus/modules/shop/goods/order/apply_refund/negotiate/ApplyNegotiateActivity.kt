/*
 * Lets the buyer propose a negotiated refund for an order. start passes the order as a Parcelable
 * extra. The activity hands its extras to the fragment as arguments and injects through
 * ApplyNegotiateComponent, whose module wraps the fragment as the view. The fragment reuses the
 * refund form and shows the amount row. On the title-bar action it reads the amount in yuan, the
 * points and the reason, then submits the amount in fen. On success it sets RESULT_OK and
 * finishes.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.apply_refund.negotiate

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.view.View
import android.widget.EditText
import com.evratix.baseproject.base.TSActivity
import com.evratix.baseproject.base.TSFragment
import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean
import dagger.Component

/**
 * 申请协商退款: the buyer proposes an amount (yuan, sent in fen), points and a reason for the order's refund.
 */
class ApplyNegotiateActivity : TSActivity<ApplyNegotiatePresenter, ApplyNegotiateFragment>() {

    /**
     * Passing the extras on as arguments is what lets setRightClick find KEY_GOODS_ORDER.
     */
    override fun getFragment(): ApplyNegotiateFragment = ApplyNegotiateFragment().apply { arguments = intent.extras }

    /**
     * The module takes mContanierFragment as the contract view, so the fragment must exist before
     * this runs.
     */
    override fun componentInject() {
        DaggerApplyNegotiateComponent.builder()
            .appComponent(AppApplication.AppComponentHolder.getAppComponent())
            .applyNegotiateModule(ApplyNegotiateModule(mContanierFragment))
            .build()
            .inject(this)
    }

    companion object {
        const val KEY_GOODS_ORDER = "bundle_negotiate_goods_order"

        fun start(activity: Activity, order: GoodsOrderBean) {
            // The cast picks the Parcelable overload of putExtra, which matches the getParcelable
            // read in the fragment.
            activity.startActivity(Intent(activity, ApplyNegotiateActivity::class.java).putExtra(KEY_GOODS_ORDER, order as Parcelable))
        }
    }
}

/**
 * One component per screen; its inject target is the activity.
 */
@FragmentScoped
@Component(dependencies = [AppComponent::class], modules = [ApplyNegotiateModule::class])
interface ApplyNegotiateComponent : InjectComponent<ApplyNegotiateActivity>

class ApplyNegotiateFragment : TSFragment<ApplyNegotiateContract.Presenter>(), ApplyNegotiateContract.View {

    override fun getBodyLayoutId(): Int = R.layout.fragment_refund_form

    override fun setCenterTitle(): String = getString(R.string.apply_negotiate_refund)

    override fun setRightTitle(): String = getString(R.string.submit)

    override fun initView(rootView: View) {
        // Only the negotiate form shows the amount row of the shared refund layout.
        rootView.findViewById<View>(R.id.ll_negotiate_amount).visibility = View.VISIBLE
    }

    override fun setRightClick() {
        // Without an order or its refund, the click does nothing and gives no message.
        val order = requireArguments().getParcelable<GoodsOrderBean>(ApplyNegotiateActivity.KEY_GOODS_ORDER) ?: return
        val refund = order.refund ?: return
        // Blank or non-numeric input becomes 0.0; for example, 12.345 yuan becomes 1234.5 and
        // rounds to 1235 fen, since Math.round rounds halves up.
        val yuan = requireView().findViewById<EditText>(R.id.et_price).text.toString().toDoubleOrNull() ?: 0.0
        // Blank or non-integer points become 0.
        val score = requireView().findViewById<EditText>(R.id.et_score).text.toString().toIntOrNull() ?: 0
        // An empty list is passed as the third argument.
        mPresenter.submit(refund.id, requireView().findViewById<EditText>(R.id.et_content).text.toString(), ArrayList(),
            Math.round(yuan * 100).toInt(), score)
    }

    /**
     * RESULT_OK is set before finish so that the result is attached when the activity closes.
     */
    override fun submitSuccessed() {
        mActivity.setResult(Activity.RESULT_OK)
        mActivity.finish()
    }
}
