// Stand-in for kotlinx.android.synthetic (view ids of layout fragment_commit_record on a Fragment): each property finds its view by id.
package kotlinx.android.synthetic.main.fragment_commit_record

import com.evratix.thinksnsplus.widget.UserInfoInroduceInputView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.evratix.thinksnsplus.R
import kotlinx.android.synthetic.ViewFinder

val Fragment.et_feedback_content get() = ViewFinder.find<UserInfoInroduceInputView>(this, R.id.et_feedback_content)
val Fragment.rv_photo_list get() = ViewFinder.find<RecyclerView>(this, R.id.rv_photo_list)
