/*
 * Reward popup built from a caller-given title and an optional HonorBean. The certificate image
 * and its tip appear only when the bean has a certificate, and the medal row only when it has a
 * medal. The medal name is shown in two-color text. Tapping the certificate opens
 * LookCertificateActivity for the same bean, and the confirm button closes the popup. A null study
 * hides all three parts and leaves pop_user_name unset.
 */
package com.evratix.thinksnsplus.widget.popwindow

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.lxj.xpopup.core.BasePopupView
import com.evratix.common.utils.ColorPhrase
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.HonorBean
import com.evratix.thinksnsplus.modules.online_course.certificate.look.LookCertificateActivity
import com.evratix.thinksnsplus.utils.ImageUtils
import kotlinx.android.synthetic.main.pop_task_reward.view.*

class TaskRewardPop(context: Context, val study: HonorBean?, val title: String?) : BasePopupView(context) {

    override fun getPopupLayoutId(): Int = R.layout.pop_task_reward

    override fun initPopupContent() {
        super.initPopupContent()

        pop_title.text = title

        // This check is true both for a null bean and for a bean without a certificate.
        pop_certificate.visibility = if (study?.certificate == null) View.GONE else View.VISIBLE

        pop_certificate_tip.visibility = if (study?.certificate == null) View.GONE else View.VISIBLE

        ll_honor.visibility = if (study?.medal == null) View.GONE else View.VISIBLE

        study?.let {

            // These loads run whether or not the views were hidden above. A missing certificate or
            // medal passes a null url straight to ImageUtils.
            ImageUtils.loadRoundImageDefault(pop_certificate, it.certificate?.url, resources.getDimensionPixelOffset(R.dimen.spacing_mid_offset_12))

            ImageUtils.loadRoundImageDefault(iv_hiz, it.medal?.url, 100)

            // the medal name inside the brackets gets the inner color
            var string = "[" + it.medal_name + "]" + resources.getString(R.string.badge_is_lit)
            // For example, medal_name "Gold" builds "[Gold]" followed by the badge_is_lit string,
            // with the "[]" separator marking the span. A null medal_name becomes "[null]" through
            // string concatenation.
            var visit = ColorPhrase.from(string)
                    .withSeparator("[]")
                    .innerColor(ContextCompat.getColor(context, R.color.feed_liked))
                    .outerColor(ContextCompat.getColor(context, R.color.important_for_content))
                    .format()
            pop_user_name.text = visit
        }

        // The listener is attached even when the certificate is hidden. A null study makes the tap
        // do nothing.
        pop_certificate.setOnClickListener {
            study?.let { study -> LookCertificateActivity.start(context, study) }
        }

        pop_bt_sure.setOnClickListener {
            dismiss()
        }

    }
}
