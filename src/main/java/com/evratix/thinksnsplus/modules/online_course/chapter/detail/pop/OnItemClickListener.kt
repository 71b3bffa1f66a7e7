/*
 * Callback for a tapped vote option, receiving its view and option data.
 */
package com.evratix.thinksnsplus.modules.online_course.chapter.detail.pop

import android.view.View

import com.evratix.thinksnsplus.data.beans.vote.VoteItemBean

interface OnItemClickListener {
    fun onClick(v: View, data: VoteItemBean);
}
