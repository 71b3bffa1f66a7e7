// Stand-in for kotlinx.android.synthetic (view ids of layout popup_select_user_tag on a View): each property finds its view by id.
package kotlinx.android.synthetic.main.popup_select_user_tag.view

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evratix.thinksnsplus.R
import kotlinx.android.synthetic.ViewFinder

val View.bt_tag_cancel get() = ViewFinder.find<View>(this, R.id.bt_tag_cancel)
val View.bt_tag_confirm get() = ViewFinder.find<View>(this, R.id.bt_tag_confirm)
val View.ll_tag_container get() = ViewFinder.find<View>(this, R.id.ll_tag_container)
val View.rv_tags get() = ViewFinder.find<RecyclerView>(this, R.id.rv_tags)
val View.tv_tag_choose_all get() = ViewFinder.find<TextView>(this, R.id.tv_tag_choose_all)
