/*
 * Shows a row of category tags in which one tag at a time can be picked, with the chosen id kept
 * in mSelectedId. getView styles each tag by comparing its id with that selection. A click on a
 * different tag with a non-null id stores the id and calls notifyDataChanged, so every tag is
 * redrawn. Then choosedUpdate runs as a hook for subclasses.
 */
package com.evratix.thinksnsplus.widget.popwindow

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.UserTagBean
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

open class CircleZoneTagsAdapter(datas: List<UserTagBean>?, context: Context) : TagAdapter<UserTagBean>(datas) {

    //选中的圈子分类
    private var mSelectedId: Long = 0
    val mInflater: LayoutInflater
    var mContext: Context

    open val selectedTag: Long
        get() = mSelectedId

    override fun getView(parent: FlowLayout, position: Int, qaTopicBean: UserTagBean): View {
        val tagView = mInflater.inflate(R.layout.item_circle_zone_tags, parent, false) as TextView
        tagView.text = qaTopicBean.tagName
        val selectedId = selectedTag
        val tagId = qaTopicBean.id
        // A tag whose id is null is always drawn with the normal style and can never become
        // selected.
        if (tagId == null || selectedId != tagId) {
            tagView.setTextColor(ContextCompat.getColor(mContext, R.color.item_circle_zone_tags))
            tagView.setBackgroundResource(R.drawable.item_circle_zone_tags_bg)
        } else {
            tagView.setTextColor(ContextCompat.getColor(mContext, R.color.item_circle_zone_tags_selected))
            tagView.setBackgroundResource(R.drawable.item_circle_zone_tags_bg_selected)
        }

        tagView.setOnClickListener {
            val id = qaTopicBean.id
            // A click on the tag that is already selected does nothing, so a selection can be
            // changed but not cleared.
            if (id != null && mSelectedId != id) {
                mSelectedId = id
                // notifyDataChanged has every tag rebuilt through getView, so the old tag loses
                // its selected style.
                notifyDataChanged()
                choosedUpdate()
            }
        }
        return tagView
    }

    val selectedTags: Long
        get() = mSelectedId

    /**
     * The hook runs only after the selection has changed, and it does nothing here.
     */
    open fun choosedUpdate() {

    }

    init {
        mInflater = LayoutInflater.from(context)
        this.mContext = context
    }
}
