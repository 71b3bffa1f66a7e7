// Stand-in for kotlinx.android.synthetic (view ids of layout fragment_activities_detail on a Fragment): each property finds its view by id.
package kotlinx.android.synthetic.main.fragment_activities_detail

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.modules.editor.TSRichTextEditor
import kotlinx.android.synthetic.ViewFinder

/**
 * Each access here runs findViewById again, whereas the real synthetic accessors used inside a
 * Fragment subclass cache views per fragment and clear that cache in onDestroyView.
 */
val Fragment.al_appbar get() = ViewFinder.find<View>(this, R.id.al_appbar)
val Fragment.cl_activity_detail_caontianer get() = ViewFinder.find<View>(this, R.id.cl_activity_detail_caontianer)
val Fragment.fl_deleted get() = ViewFinder.find<View>(this, R.id.fl_deleted)
val Fragment.iv_activities_back get() = ViewFinder.find<View>(this, R.id.iv_activities_back)
val Fragment.iv_activities_cover get() = ViewFinder.find<ImageView>(this, R.id.iv_activities_cover)
val Fragment.iv_circle_logo get() = ViewFinder.find<ImageView>(this, R.id.iv_circle_logo)
val Fragment.ll_activities_more get() = ViewFinder.find<View>(this, R.id.ll_activities_more)
val Fragment.ll_circle get() = ViewFinder.find<View>(this, R.id.ll_circle)
val Fragment.ll_detail_comment get() = ViewFinder.find<View>(this, R.id.ll_detail_comment)
val Fragment.toolbar_activity_detial get() = ViewFinder.find<View>(this, R.id.toolbar_activity_detial)
val Fragment.tv_activities_address get() = ViewFinder.find<TextView>(this, R.id.tv_activities_address)
val Fragment.tv_activities_creator get() = ViewFinder.find<TextView>(this, R.id.tv_activities_creator)
val Fragment.tv_activities_expense get() = ViewFinder.find<TextView>(this, R.id.tv_activities_expense)
val Fragment.tv_activities_expense_prix get() = ViewFinder.find<View>(this, R.id.tv_activities_expense_prix)
val Fragment.tv_activities_join_des get() = ViewFinder.find<TextView>(this, R.id.tv_activities_join_des)
val Fragment.tv_activities_like get() = ViewFinder.find<TextView>(this, R.id.tv_activities_like)
val Fragment.tv_activities_time get() = ViewFinder.find<TextView>(this, R.id.tv_activities_time)
val Fragment.tv_activities_title get() = ViewFinder.find<TextView>(this, R.id.tv_activities_title)
val Fragment.tv_activities_toolbarleft get() = ViewFinder.find<TextView>(this, R.id.tv_activities_toolbarleft)
val Fragment.tv_activities_want_join get() = ViewFinder.find<View>(this, R.id.tv_activities_want_join)
val Fragment.tv_cirlce_name get() = ViewFinder.find<TextView>(this, R.id.tv_cirlce_name)
val Fragment.tv_detail_comment get() = ViewFinder.find<TextView>(this, R.id.tv_detail_comment)
val Fragment.tv_menu_comment get() = ViewFinder.find<View>(this, R.id.tv_menu_comment)
val Fragment.v_activities_address_bottom_circle_line get() = ViewFinder.find<View>(this, R.id.v_activities_address_bottom_circle_line)
val Fragment.wv_activites_content get() = ViewFinder.find<TSRichTextEditor>(this, R.id.wv_activites_content)
