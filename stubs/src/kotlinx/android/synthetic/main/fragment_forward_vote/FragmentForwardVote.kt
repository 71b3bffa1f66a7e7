// Stand-in for kotlinx.android.synthetic (view ids of layout fragment_forward_vote on a Fragment): each property finds its view by id.
package kotlinx.android.synthetic.main.fragment_forward_vote

import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evratix.thinksnsplus.R
import kotlinx.android.synthetic.ViewFinder

val Fragment.et_qa_title get() = ViewFinder.find<EditText>(this, R.id.et_qa_title)
val Fragment.tv_choose_circle get() = ViewFinder.find<TextView>(this, R.id.tv_choose_circle)
val Fragment.tv_vote_title get() = ViewFinder.find<TextView>(this, R.id.tv_vote_title)
