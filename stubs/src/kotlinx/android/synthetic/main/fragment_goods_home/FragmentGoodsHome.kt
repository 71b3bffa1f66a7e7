// Stand-in for kotlinx.android.synthetic (view ids of layout fragment_goods_home on a Fragment): each property finds its view by id.
package kotlinx.android.synthetic.main.fragment_goods_home

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.evratix.thinksnsplus.R
import kotlinx.android.synthetic.ViewFinder

val Fragment.fl_categories get() = ViewFinder.find<View>(this, R.id.fl_categories)
val Fragment.rv_goods_home_classify_top get() = ViewFinder.find<RecyclerView>(this, R.id.rv_goods_home_classify_top)
