// Stand-in for kotlinx.android.synthetic (view ids of layout fragment_create_activities on a Fragment): each property finds its view by id.
package kotlinx.android.synthetic.main.fragment_create_activities

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.evratix.baseproject.widget.button.CombinationButton
import com.evratix.baseproject.widget.edittext.PriceEditText
import com.evratix.thinksnsplus.R
import kotlinx.android.synthetic.ViewFinder

/**
 * Every property read here repeats the findViewById lookup; the real synthetic properties cache
 * found views per Fragment.
 */
val Fragment.bt_activities_address get() = ViewFinder.find<CombinationButton>(this, R.id.bt_activities_address)
val Fragment.bt_activities_circle get() = ViewFinder.find<CombinationButton>(this, R.id.bt_activities_circle)
val Fragment.bt_activities_time get() = ViewFinder.find<CombinationButton>(this, R.id.bt_activities_time)
val Fragment.et_activities_title get() = ViewFinder.find<EditText>(this, R.id.et_activities_title)
val Fragment.et_goods_price get() = ViewFinder.find<PriceEditText>(this, R.id.et_goods_price)
val Fragment.iv_activities_content get() = ViewFinder.find<ImageView>(this, R.id.iv_activities_content)
val Fragment.iv_activities_cover get() = ViewFinder.find<ImageView>(this, R.id.iv_activities_cover)
val Fragment.rv_activities_category get() = ViewFinder.find<RecyclerView>(this, R.id.rv_activities_category)
val Fragment.tv_activities_conver_tip get() = ViewFinder.find<View>(this, R.id.tv_activities_conver_tip)
