/*
 * Describes one exam and works out its state for the current user from end_at and the link's
 * status and score. A link status of 0 means unanswered, 2 settles pass or fail against
 * pass_score, and a missing link counts as answered.
 */
package com.evratix.thinksnsplus.data.beans.exams

import android.os.Parcelable
import com.evratix.baseproject.base.BaseListBean
import com.evratix.common.utils.TimeUtils
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ExamsBean(
        val id: Long? = null, // 考试ID
        val title: String? = null,// 考试标题
        val user: UserInfoBean? = null,
        val desc: String? = null,// 考试描述
        val total_score: Int = 100,// 考试总分
        val pass_score: Int = 0, // 考试通过分
        val can_repeat: Int = CAN_REPEAT_OPEN,// 答案是否可以随意修改
        val open_analyze: Int = 1,// 当open_analyze字段为1时，考试有试题解析
        val created_at: String? = null,// 创建日期
        val updated_at: String? = null,// 更新日期
        val end_at: String? = null,// 截止日期
        val link: ExamsLinkBean? = null//考试与用户关联字段

) : BaseListBean(), Parcelable {
    fun underRating() = link?.status == 1

    /**
     * 已过截止时间且未作答
     * @return boolean
     */
    fun isDone(): Boolean {
        val endLong = TimeUtils.utc2LocalLong(end_at)
        // Unlike isDoing, this does not require endLong to be positive, so a zero or negative
        // result counts as past.
        return System.currentTimeMillis() > endLong && !isAnswered()
    }

    /**
     * 是在考试中,还没做
     * @return boolean
     */
    fun isDoing(): Boolean {
        val endLong = TimeUtils.utc2LocalLong(end_at)
        // A zero or negative endLong never counts as in progress.
        return endLong > 0 && System.currentTimeMillis() < endLong && !isAnswered()
    }

    /**
     * A null link or status yields true, so the exam is then neither done nor doing.
     */
    fun isAnswered(): Boolean = link?.status?.let { it != 0 } ?: true
    /**
     * 判断是否考过
     * @return boolean
     */
    fun isPass(): Boolean = link?.let {
        // With pass_score 60 and status 2, a score of 60 passes, while 59 falls to isNotPass.
        it.status == 2 && it.score >= pass_score
    } ?: false

    /**
     * 已经做过,没过.
     * @return
     */
    fun isNotPass(): Boolean = link?.let { it.status == 2 && it.score < pass_score } ?: false

    /**
     * 是否能重新答
     * @return
     */
    fun canRepeat() = can_repeat == CAN_REPEAT_OPEN && isDoing()

    /**
     * 是否开放考试解析
     * @return
     */
    fun openedAnalyzes(): Boolean = open_analyze == 1

    companion object {
       const val CAN_REPEAT_OPEN = 1   //可以重复答
       const val CAN_REPEAT_CLOSE = 0  //不可以重复答
    }

}
