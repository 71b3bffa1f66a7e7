/*
 * Gathers the fields for publishing a training: how people join, title and description, schedule,
 * place, files, whether check-in is needed, an exam id and the invited user ids.
 */
package com.evratix.thinksnsplus.data.beans.train.request

import java.util.ArrayList

data class PubTrainRequestBean(
    var type: Int = 0,//发送申请 0 ==自由报名 ，1== 邀请参加
    var join_limit: String? = "0",
    var title: String? = null,//标题
    var desc: String? = null,
    var uname: String? = null,//名称
    var date: String? = null,
    var start_at: String? = null,
    var end_at: String? = null,
    var area: String? = null,
    var files: ArrayList<String>? = null,//其他文件 string
    var address: String? = null,
    var checkin: Int = 0,//0==不需要签到 1 ==需要签到
    var exam_id: Int? = null,
    var user_ids: ArrayList<Long>? = null,//用户ID数组
    var localAvatar: String? = null,
    var cover: String? = null,
) {
    /**
     * type is compared with TYPE_OPEN and TYPE_INVITE, and checkin with TYPE_CHECKIN and
     * TYPE_NO_CHECKIN, even though both pairs use the values 0 and 1.
     */
    companion object {
        const val TYPE_CHECKIN = 1

        const val TYPE_NO_CHECKIN = 0

        const val TYPE_OPEN = 0

        const val TYPE_INVITE = 1
    }
}
