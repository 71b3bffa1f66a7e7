// Stand-in for kotlinx.android.synthetic (view ids of layout pop_finger_heart_tip on a View): each property finds its view by id.
package kotlinx.android.synthetic.main.pop_finger_heart_tip.view

import android.view.View
import android.widget.TextView
import com.evratix.thinksnsplus.R
import eightbitlab.com.blurview.BlurView
import kotlinx.android.synthetic.ViewFinder

val View.pop_blurView get() = ViewFinder.find<BlurView>(this, R.id.pop_blurView)
val View.tv_pop_confirm get() = ViewFinder.find<View>(this, R.id.tv_pop_confirm)
val View.tv_pop_content get() = ViewFinder.find<TextView>(this, R.id.tv_pop_content)
