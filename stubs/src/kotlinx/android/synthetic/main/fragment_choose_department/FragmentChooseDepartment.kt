// Stand-in for kotlinx.android.synthetic (view ids of layout fragment_choose_department on a Fragment): each property finds its view by id.
package kotlinx.android.synthetic.main.fragment_choose_department

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.evratix.thinksnsplus.R
import kotlinx.android.synthetic.ViewFinder

/**
 * Each read calls findViewById again, while kotlin-android-extensions caches views it has found
 * for each Fragment.
 */
val Fragment.fragment_search_cancle get() = ViewFinder.find<View>(this, R.id.fragment_search_cancle)
val Fragment.fragment_search_edittext get() = ViewFinder.find<EditText>(this, R.id.fragment_search_edittext)
val Fragment.ll_bottom_handle get() = ViewFinder.find<View>(this, R.id.ll_bottom_handle)
val Fragment.rv_choosed get() = ViewFinder.find<RecyclerView>(this, R.id.rv_choosed)
val Fragment.tv_add get() = ViewFinder.find<TextView>(this, R.id.tv_add)
val Fragment.tv_choose_all get() = ViewFinder.find<TextView>(this, R.id.tv_choose_all)
val Fragment.tv_depart get() = ViewFinder.find<TextView>(this, R.id.tv_depart)
