/*
 * Shows the tip text in an attached popup over a blurred copy of the current activity's content,
 * and closes when the confirm button is tapped. isTop picks the layout: pop_finger_heart_tip when
 * true, otherwise the layout with the bottom triangle.
 */
package com.evratix.thinksnsplus.widget.popwindow

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.appcompat.content.res.AppCompatResources
import com.lxj.xpopup.core.AttachPopupView
import com.evratix.common.utils.ActivityHandler
import com.evratix.thinksnsplus.R
import eightbitlab.com.blurview.RenderScriptBlur
import kotlinx.android.synthetic.main.pop_finger_heart_tip.view.*

/**
 * @Describe 指尖爱心指南Pop
 */
class FingerHeartTipPop(context: Context, val tip: String, val isTop: Boolean = false) : AttachPopupView(context) {

    override fun getImplLayoutId() = if (isTop) R.layout.pop_finger_heart_tip else R.layout.pop_finger_heart_tip_triangle_bottom

    override fun initPopupContent() {
        super.initPopupContent()
        // The blur source is the content view of whatever activity ActivityHandler reports as
        // current, not the popup's own context.
        val decorView = ActivityHandler.getInstance().currentActivity().window.decorView
        val rootView = decorView.findViewById<View>(android.R.id.content) as ViewGroup
        //1.以背景作为轮廓
        pop_blurView.setOutlineProvider(ViewOutlineProvider.BACKGROUND)
        //2.设置剪裁圆角
        pop_blurView.setClipToOutline(true)

        // The drawable fills the frame before each blur, and the radius is 8.
        pop_blurView.setupWith(rootView, RenderScriptBlur(context)).setFrameClearDrawable(AppCompatResources.getDrawable(pop_blurView.context, R.drawable
                .bg_raudis_tran_black_pop)).setBlurRadius(8f)

        tv_pop_content.text = tip

        tv_pop_confirm.setOnClickListener {
            dismiss()
        }
    }
}
