// Stand-in for kotlinx.android.synthetic (view ids of layout pop_user_year_report on a View): each property finds its view by id.
package kotlinx.android.synthetic.main.pop_user_year_report.view

import android.view.View
import com.evratix.thinksnsplus.R
import kotlinx.android.synthetic.ViewFinder

val View.iv_year_close get() = ViewFinder.find<View>(this, R.id.iv_year_close)
val View.iv_year_share get() = ViewFinder.find<View>(this, R.id.iv_year_share)
