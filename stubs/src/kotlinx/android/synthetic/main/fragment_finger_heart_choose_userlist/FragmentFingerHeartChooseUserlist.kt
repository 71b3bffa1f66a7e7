// Stand-in for kotlinx.android.synthetic (view ids of layout fragment_finger_heart_choose_userlist on a Fragment): each property finds its view by id.
package kotlinx.android.synthetic.main.fragment_finger_heart_choose_userlist

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evratix.thinksnsplus.R
import kotlinx.android.synthetic.ViewFinder

val Fragment.ll_finger_heart_cards get() = ViewFinder.find<View>(this, R.id.ll_finger_heart_cards)
val Fragment.tv_finger_heart_cards get() = ViewFinder.find<TextView>(this, R.id.tv_finger_heart_cards)
val Fragment.tv_follow_tip get() = ViewFinder.find<View>(this, R.id.tv_follow_tip)
