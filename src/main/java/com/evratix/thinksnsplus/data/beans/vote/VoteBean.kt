package com.evratix.thinksnsplus.data.beans.vote

import android.os.Parcelable
import com.evratix.thinksnsplus.data.beans.appendix.AppendixBean
import java.io.Serializable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes every constructor property, so each field type, including VoteItemBean and
 * AppendixBean, must stay parcelable and serializable.
 */
@Parcelize
data class VoteBean(
    val id: Int = 0,
    val user_id: Long = 0,
    val title: String = "",
    // 单选 0 多选 1
    val type: Int = 0,
    // 匿名 0否 1是
    val anonymous: Int = 0,
    // 是否公开 0否 1是
    val public: Int = 0,
    // 是否设置时间限制 0 未设置 1 设置
    val time_limit: Int = 0,
    // 活动开始时间
    val limit_start_at: String? = null,
    // 活动结束时间
    val limit_end_at: String? = null,
    // 活动状态 0 未开始 1进行中 2已结束
    val status: Int = 0,
    // 选项
    val data: List<VoteItemBean> = arrayListOf(),
    // 总参询人数
    val total_count: Int = 0,
    // 是否已经投票
    val voted: Boolean = false,
    // 显示时间距离结束时间
    val display_time: Int? = 0,
    // 结果显示向右偏移的 index，如果是只显示票数则向左偏移
    val right_index: Int? = 0,
    // 附件
    val file: AppendixBean? = null
) : Parcelable, Serializable {
    /**
     * Any type other than 0 counts as multiple choice.
     */
    fun isSingleType(): Boolean = type == 0

    /**
     * Only exactly 1 counts. Any other value reads as no, and isPublic works the same way.
     */
    fun isAnonymity(): Boolean = anonymous == 1

    fun isPublic(): Boolean = public == 1

    companion object {
        // 活动状态
        const val STATUS_NOT_START = 0
        const val STATUS_IN_PROGRESS = 1
        const val STATUS_END = 2
    }
}
