/*
 * Shows a popup where the user picks a category tag, can switch the "with" option and choose
 * attachments, then confirms. On sure, a tag must be chosen, or a tip asks for one. The chosen tag
 * id and the current attachment list go to the listener. The file picker runs through the given
 * launcher. The owner has to send the result back through setAppendix, which stores the list and
 * shows the first file's name.
 */
package com.evratix.thinksnsplus.widget.popwindow

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher

import com.lxj.xpopup.core.BasePopupView
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.UserTagBean
import com.evratix.thinksnsplus.data.beans.appendix.AppendixBean
import com.zhy.view.flowlayout.TagFlowLayout

class CircleZoneUploadPop(context: Context, val cates: List<UserTagBean>, private val mAppendixLauncher: ActivityResultLauncher<ArrayList<AppendixBean?>?>?, val l: OnSureClickLisenler?) : BasePopupView(context) {

    private var mUserInfoTagsAdapter: CircleZoneTagsAdapter? = null
    /**
     * This flag only swaps the icon, and it is not passed to onSureClick.
     */
    private var isWith = false
    /**
     * This is null until setAppendix runs. The current list is handed to the launcher so the
     * picker can start from it.
     */
    private var mChooseAppendixBean: java.util.ArrayList<AppendixBean?>? = null

    override fun getPopupLayoutId() = R.layout.pop_circle_zone_upload

    override fun initPopupContent() {
        super.initPopupContent()
        // The override clears any "choose a category" tip as soon as a tag is picked.
        mUserInfoTagsAdapter = object : CircleZoneTagsAdapter(cates, context) {
            override fun choosedUpdate() {
                super.choosedUpdate()
                findViewById<TextView>(R.id.tv_tip).text = ""
            }
        }
        findViewById<TagFlowLayout>(R.id.fl_tags).adapter = mUserInfoTagsAdapter
        findViewById<TextView>(R.id.tv_sure).setOnClickListener {
            // 0 means nothing has been picked, so the listener is not called.
            if (mUserInfoTagsAdapter?.selectedTags == 0L) {
                findViewById<TextView>(R.id.tv_tip).text = resources.getString(R.string.plz_choose_category)
            } else {
                // The adapter was assigned earlier in this method, so the force-unwrap has a value
                // here.
                l?.onSureClick(mUserInfoTagsAdapter?.selectedTags!!,mChooseAppendixBean)
            }
        }
        findViewById<TextView>(R.id.tv_with).setOnClickListener {
            isWith = !isWith
            findViewById<TextView>(R.id.tv_with).setCompoundDrawablesRelativeWithIntrinsicBounds(if (isWith) R.mipmap.ico_open else R.mipmap.ico_close,0,0,0)
        }
        findViewById<TextView>(R.id.bt_choose_file).setOnClickListener {
            findViewById<TextView>(R.id.tv_tip).text = ""
            // When mAppendixLauncher is null the click only clears the tip.
            mAppendixLauncher?.launch(mChooseAppendixBean)
        }
        findViewById<ImageView>(R.id.iv_circler_close).setOnClickListener { dismiss() }
    }

    /**
     * Only the first item's name is shown. A null or empty result leaves the name view blank.
     */
    fun setAppendix(result: ArrayList<AppendixBean?>?) {
        mChooseAppendixBean = result
        findViewById<TextView>(R.id.tv_pop_file_name).text=result?.firstOrNull()?.name
    }
    interface OnSureClickLisenler{
        fun onSureClick(tags: Long, mChooseAppendixBean: ArrayList<AppendixBean?>?)
    }
}
