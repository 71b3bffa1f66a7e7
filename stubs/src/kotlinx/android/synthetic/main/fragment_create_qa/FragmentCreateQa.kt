// Stand-in for kotlinx.android.synthetic (view ids of layout fragment_create_qa on a Fragment): each property finds its view by id.
package kotlinx.android.synthetic.main.fragment_create_qa

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.modules.editor.TSRichTextEditor
import kotlinx.android.synthetic.ViewFinder

/**
 * Nothing is cached in this stub, so each access searches the Fragment's view again, unlike
 * kotlin-android-extensions.
 */
val Fragment.bt_anonymous get() = ViewFinder.find<TextView>(this, R.id.bt_anonymous)
val Fragment.bt_select_tag get() = ViewFinder.find<TextView>(this, R.id.bt_select_tag)
val Fragment.bt_work_bounty get() = ViewFinder.find<TextView>(this, R.id.bt_work_bounty)
val Fragment.et_qa_title get() = ViewFinder.find<EditText>(this, R.id.et_qa_title)
val Fragment.iv_qa_content get() = ViewFinder.find<View>(this, R.id.iv_qa_content)
val Fragment.tv_choose_circle get() = ViewFinder.find<TextView>(this, R.id.tv_choose_circle)
val Fragment.tv_qa_content_tip get() = ViewFinder.find<TextView>(this, R.id.tv_qa_content_tip)
val Fragment.webview_qa_content get() = ViewFinder.find<TSRichTextEditor>(this, R.id.webview_qa_content)
