// Stand-in for kotlinx.android.synthetic (view ids of layout pop_finger_heart_users on a View): each property finds its view by id.
package kotlinx.android.synthetic.main.pop_finger_heart_users.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evratix.thinksnsplus.R
import kotlinx.android.synthetic.ViewFinder

val View.pop_iv_close get() = ViewFinder.find<View>(this, R.id.pop_iv_close)
val View.pop_rv get() = ViewFinder.find<RecyclerView>(this, R.id.pop_rv)
