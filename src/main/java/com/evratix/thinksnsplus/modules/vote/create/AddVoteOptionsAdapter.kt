/*
 * Binds each vote option to a row showing its 1-based number, an editable name and a delete
 * button, and writes edits back into the option bean. A text watcher is attached only while the
 * field has focus and is kept in the view's tag, so a recycled view can drop it when it is bound
 * again. Every edit or deletion calls onOptionsChanged, an empty open hook that subclasses
 * override to react to the changed list.
 */
package com.evratix.thinksnsplus.modules.vote.create

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.vote.VoteOPtionsBean
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

open class AddVoteOptionsAdapter(context: Context, datas: MutableList<VoteOPtionsBean>)
    : CommonAdapter<VoteOPtionsBean>(context, R.layout.item_vote_option, datas) {
    override fun convert(holder: ViewHolder, t: VoteOPtionsBean, position: Int) {
        holder.setText(R.id.tv_option_num, mContext.getString(R.string.vote_option_num, position + 1))
        val text = holder.getView<EditText>(R.id.et_name)
        // Removing the watcher left from an earlier binding before setText stops the new text from
        // being written into the previous option.
        if (text.tag is TextWatcher) {
            text.removeTextChangedListener(text.tag as TextWatcher)
        }
        text.setText(t.name ?: "")
        val watcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                t.name = s?.toString() ?: ""
                this@AddVoteOptionsAdapter.onOptionsChanged()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        }
        // Only the focused field listens for edits, so recycled views don't write into the wrong option
        text.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                text.removeTextChangedListener(watcher)
            } else {
                text.addTextChangedListener(watcher)
                text.tag = watcher
            }
        }
        if (text.hasFocus()) {
            text.addTextChangedListener(watcher)
            text.tag = watcher
        }
        // Deleting rebinds every row, so the remaining options are renumbered: removing the second
        // of three makes the third show as 2.
        holder.setOnClickListener(R.id.iv_delete) {
            mDatas.removeAt(position)
            notifyDataSetChanged()
            onOptionsChanged()
        }

    }

    open fun onOptionsChanged() {
    }

}
