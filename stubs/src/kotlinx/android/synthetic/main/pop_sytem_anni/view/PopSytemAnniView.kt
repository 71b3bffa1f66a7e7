// Stand-in for kotlinx.android.synthetic (view ids of layout pop_sytem_anni on a View): each property finds its view by id.
package kotlinx.android.synthetic.main.pop_sytem_anni.view

import android.view.View
import android.widget.TextView
import com.evratix.thinksnsplus.R
import kotlinx.android.synthetic.ViewFinder

val View.bt_recieved get() = ViewFinder.find<View>(this, R.id.bt_recieved)
val View.tv_anni_content get() = ViewFinder.find<TextView>(this, R.id.tv_anni_content)
val View.tv_user_name get() = ViewFinder.find<TextView>(this, R.id.tv_user_name)
val View.tv_year get() = ViewFinder.find<TextView>(this, R.id.tv_year)
