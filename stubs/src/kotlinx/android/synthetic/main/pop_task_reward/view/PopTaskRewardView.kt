// Stand-in for kotlinx.android.synthetic (view ids of layout pop_task_reward on a View): each property finds its view by id.
package kotlinx.android.synthetic.main.pop_task_reward.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evratix.thinksnsplus.R
import kotlinx.android.synthetic.ViewFinder

val View.iv_hiz get() = ViewFinder.find<ImageView>(this, R.id.iv_hiz)
val View.ll_honor get() = ViewFinder.find<View>(this, R.id.ll_honor)
val View.pop_bt_sure get() = ViewFinder.find<View>(this, R.id.pop_bt_sure)
val View.pop_certificate get() = ViewFinder.find<ImageView>(this, R.id.pop_certificate)
val View.pop_certificate_tip get() = ViewFinder.find<View>(this, R.id.pop_certificate_tip)
val View.pop_title get() = ViewFinder.find<TextView>(this, R.id.pop_title)
val View.pop_user_name get() = ViewFinder.find<TextView>(this, R.id.pop_user_name)
