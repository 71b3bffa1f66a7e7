// Stand-in for kotlinx.android.synthetic (view ids of layout fragment_activities_container on a Fragment): each property finds its view by id.
package kotlinx.android.synthetic.main.fragment_activities_container

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evratix.thinksnsplus.R
import kotlinx.android.synthetic.ViewFinder

val Fragment.fragment_activities_search_container get() = ViewFinder.find<View>(this, R.id.fragment_activities_search_container)
val Fragment.iv_activity_caontianer_title_back get() = ViewFinder.find<View>(this, R.id.iv_activity_caontianer_title_back)
val Fragment.tv_ac_toolbar_title get() = ViewFinder.find<View>(this, R.id.tv_ac_toolbar_title)
val Fragment.tv_activities_container_location get() = ViewFinder.find<TextView>(this, R.id.tv_activities_container_location)
val Fragment.tv_activities_container_search get() = ViewFinder.find<View>(this, R.id.tv_activities_container_search)
