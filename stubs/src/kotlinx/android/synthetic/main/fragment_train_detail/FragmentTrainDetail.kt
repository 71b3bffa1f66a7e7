// Stand-in for kotlinx.android.synthetic (view ids of layout fragment_train_detail on a Fragment): each property finds its view by id.
package kotlinx.android.synthetic.main.fragment_train_detail

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.evratix.thinksnsplus.R
import kotlinx.android.synthetic.ViewFinder

/**
 * Unlike kotlin-android-extensions, which keeps a per-Fragment cache of found views, this stub
 * runs findViewById on each property read.
 */
val Fragment.al_appbar get() = ViewFinder.find<View>(this, R.id.al_appbar)
val Fragment.bt_go_exam get() = ViewFinder.find<View>(this, R.id.bt_go_exam)
val Fragment.bt_join get() = ViewFinder.find<TextView>(this, R.id.bt_join)
val Fragment.cl_activity_detail_caontianer get() = ViewFinder.find<View>(this, R.id.cl_activity_detail_caontianer)
val Fragment.fl_deleted get() = ViewFinder.find<View>(this, R.id.fl_deleted)
val Fragment.iv_activities_back get() = ViewFinder.find<View>(this, R.id.iv_activities_back)
val Fragment.iv_activity_cover get() = ViewFinder.find<ImageView>(this, R.id.iv_activity_cover)
val Fragment.iv_menu_like get() = ViewFinder.find<ImageView>(this, R.id.iv_menu_like)
val Fragment.ll_activities_appendix get() = ViewFinder.find<View>(this, R.id.ll_activities_appendix)
val Fragment.ll_activities_exam get() = ViewFinder.find<View>(this, R.id.ll_activities_exam)
val Fragment.ll_activities_exam_title get() = ViewFinder.find<View>(this, R.id.ll_activities_exam_title)
val Fragment.menu_comment get() = ViewFinder.find<View>(this, R.id.menu_comment)
val Fragment.menu_like get() = ViewFinder.find<View>(this, R.id.menu_like)
val Fragment.menu_more get() = ViewFinder.find<View>(this, R.id.menu_more)
val Fragment.rv_appendix get() = ViewFinder.find<RecyclerView>(this, R.id.rv_appendix)
val Fragment.toolbar_activity_detial get() = ViewFinder.find<View>(this, R.id.toolbar_activity_detial)
val Fragment.tv_activities_address get() = ViewFinder.find<TextView>(this, R.id.tv_activities_address)
val Fragment.tv_activities_creator get() = ViewFinder.find<TextView>(this, R.id.tv_activities_creator)
val Fragment.tv_activities_teacher get() = ViewFinder.find<TextView>(this, R.id.tv_activities_teacher)
val Fragment.tv_activities_time get() = ViewFinder.find<TextView>(this, R.id.tv_activities_time)
val Fragment.tv_activities_title get() = ViewFinder.find<TextView>(this, R.id.tv_activities_title)
val Fragment.tv_activities_toolbarleft get() = ViewFinder.find<TextView>(this, R.id.tv_activities_toolbarleft)
val Fragment.tv_exam_title get() = ViewFinder.find<TextView>(this, R.id.tv_exam_title)
val Fragment.tv_menu_comment get() = ViewFinder.find<TextView>(this, R.id.tv_menu_comment)
val Fragment.tv_menu_like get() = ViewFinder.find<TextView>(this, R.id.tv_menu_like)
val Fragment.wv_activites_content get() = ViewFinder.find<TextView>(this, R.id.wv_activites_content)
