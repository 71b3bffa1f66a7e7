// Stand-in for kotlinx.android.synthetic (view ids of layout fragment_commit_record on a Fragment): each property finds its view by id.
package kotlinx.android.synthetic.main.fragment_commit_record

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.evratix.thinksnsplus.R
import kotlinx.android.synthetic.ViewFinder

val Fragment.et_feedback_content get() = ViewFinder.find<View>(this, R.id.et_feedback_content) // com.evratix.thinksnsplus.widget.UserInfoInroduceInputView (etContent, inputContent) once it exists
val Fragment.rv_photo_list get() = ViewFinder.find<RecyclerView>(this, R.id.rv_photo_list)
