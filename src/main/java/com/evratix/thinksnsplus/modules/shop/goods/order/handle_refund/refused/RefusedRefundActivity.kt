/*
 * Screen where a merchant refuses a refund, a return or a negotiation with a written reason. start
 * packs the type and the order into extras, the activity passes those extras to its fragment as
 * arguments, and the component gives the presenter that fragment as its view. On submit, the
 * fragment picks the id from the order and hands the text to the presenter. On success it sets
 * RESULT_OK and closes the activity.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.handle_refund.refused

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import com.evratix.baseproject.base.TSActivity
import com.evratix.baseproject.base.TSFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean
import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import dagger.Component

/**
 * 拒绝退款、退货或协商: the merchant gives a reason (type RF_APPLY, RT_APPLY or TYPE_NEGO_REFUND).
 */
class RefusedRefundActivity : TSActivity<RefusedRefundPresenter, RefusedRefundFragment>() {

    /**
     * Because the fragment's arguments are the launch extras, KEY_TYPE and KEY_GOODS_ORDER written
     * by start reach the fragment.
     */
    override fun getFragment(): RefusedRefundFragment = RefusedRefundFragment().apply { arguments = intent.extras }

    /**
     * The module receives mContanierFragment as the contract view, so the presenter reports back
     * to this fragment.
     */
    override fun componentInject() {
        DaggerRefusedRefundComponent.builder()
            .appComponent(AppApplication.AppComponentHolder.getAppComponent())
            .refusedRefundModule(RefusedRefundModule(mContanierFragment))
            .build()
            .inject(this)
    }

    companion object {
        const val KEY_TYPE = "bundle_refused_type"
        const val KEY_GOODS_ORDER = "bundle_refused_goods_order"

        fun start(activity: Activity, type: String, order: GoodsOrderBean) {
            activity.startActivity(Intent(activity, RefusedRefundActivity::class.java).putExtras(Bundle().apply {
                putString(KEY_TYPE, type)
                putParcelable(KEY_GOODS_ORDER, order)
            }))
        }
    }
}

@FragmentScoped
@Component(dependencies = [AppComponent::class], modules = [RefusedRefundModule::class])
interface RefusedRefundComponent : InjectComponent<RefusedRefundActivity>

class RefusedRefundFragment : TSFragment<RefusedRefundContract.Presenter>(), RefusedRefundContract.View {

    /**
     * A missing or null type falls back to RF_APPLY.
     */
    override val type: String
        get() = requireArguments().getString(RefusedRefundActivity.KEY_TYPE, "RF_APPLY")

    override fun getBodyLayoutId(): Int = R.layout.fragment_refund_form

    override fun setCenterTitle(): String = getString(R.string.refused_refund_apply)

    override fun setRightTitle(): String = getString(R.string.submit)

    override fun setRightClick() {
        // Without an order, or without its refund, the click does nothing and shows nothing.
        val order = requireArguments().getParcelable<GoodsOrderBean>(RefusedRefundActivity.KEY_GOODS_ORDER) ?: return
        val refund = order.refund ?: return
        // TYPE_NEGO_REFUND with negotiates [a, b] submits a's id, and an empty or null list stops
        // here. Every other type submits the refund's own id.
        val id = if (type == "TYPE_NEGO_REFUND") refund.negotiates?.firstOrNull()?.id ?: return else refund.id
        // Images are always an empty list, and the text is sent as typed, even if it is empty.
        mPresenter.submit(id, requireView().findViewById<EditText>(R.id.et_content).text.toString(), ArrayList())
    }

    override fun submitSuccessed() {
        mActivity.setResult(Activity.RESULT_OK)
        mActivity.finish()
    }
}
