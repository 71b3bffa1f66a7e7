/*
 * Item delegate for finger-heart records that binds nothing. Both convert overloads are empty, and
 * isForViewType returns false for every item. A multi-type adapter therefore never chooses it for
 * a row, and only its layout id is defined.
 */
package com.evratix.thinksnsplus.modules.home.mine.fingerheart.list

import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.FingerHeartRecordBean
import com.zhy.adapter.recyclerview.base.IItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder

class MineFingerHeartListAdapter : IItemViewDelegate<FingerHeartRecordBean> {
    override fun convert(holder: ViewHolder?, t: FingerHeartRecordBean?, lastT: FingerHeartRecordBean?, position: Int, itemCounts: Int, payloads: MutableList<Any>?) {
    }

    override fun convert(holder: ViewHolder?, t: FingerHeartRecordBean?, lastT: FingerHeartRecordBean?, position: Int, itemCounts: Int) {
    }

    override fun isForViewType(item: FingerHeartRecordBean?, position: Int): Boolean {
        return false
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_mine_finger_heart
    }

}
