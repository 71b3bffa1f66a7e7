/*
 * A parcelable list item for one record, with nullable user and sender objects, raw timestamp
 * strings, and a mutable firstData link to its container.
 */
package com.evratix.thinksnsplus.data.beans

import com.evratix.baseproject.base.BaseListBean

import kotlinx.android.parcel.Parcelize

@Parcelize
data class FingerHeartRecordBean(
        val id: Long = 0,
        val user_id: Int = 0,
        val user: UserInfoBean? = null,
        val sender: UserInfoBean? = null,
        val feed_id: Int = 0,
        val bonus: Int = 0,
        val sender_id: Int = 0,
        val created_at: String? = null,
        val updated_at: String? = null,
        val deleted_at: String? = null,
        var firstData: FingerHeartRecordContainerBean? = null
) : BaseListBean() {
    /**
     * Supplies this record's own id as the max id required by BaseListBean.
     */
    override fun getMaxId(): Long {
        return id
    }

}
