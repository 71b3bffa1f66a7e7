// Stand-in for kotlinx.android.synthetic (view ids of layout header_goods_home on a View): each property finds its view by id.
package kotlinx.android.synthetic.main.header_goods_home.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evratix.thinksnsplus.R
import kotlinx.android.synthetic.ViewFinder

val View.fl_goods_home_brand_tip get() = ViewFinder.find<View>(this, R.id.fl_goods_home_brand_tip)
val View.iv_goods_home_header_bg get() = ViewFinder.find<ImageView>(this, R.id.iv_goods_home_header_bg)
val View.line_categories get() = ViewFinder.find<View>(this, R.id.line_categories)
val View.ll_goods_home_tab_classify_tip get() = ViewFinder.find<View>(this, R.id.ll_goods_home_tab_classify_tip)
val View.rv_goods_home_brand get() = ViewFinder.find<RecyclerView>(this, R.id.rv_goods_home_brand)
val View.rv_goods_home_classify get() = ViewFinder.find<RecyclerView>(this, R.id.rv_goods_home_classify)
val View.tv_brand_tip_name get() = ViewFinder.find<TextView>(this, R.id.tv_brand_tip_name)
val View.tv_home_tab_brand get() = ViewFinder.find<TextView>(this, R.id.tv_home_tab_brand)
val View.tv_home_tab_classify get() = ViewFinder.find<TextView>(this, R.id.tv_home_tab_classify)
val View.v_line_tab_brand get() = ViewFinder.find<View>(this, R.id.v_line_tab_brand)
val View.v_line_tab_classify get() = ViewFinder.find<View>(this, R.id.v_line_tab_classify)
