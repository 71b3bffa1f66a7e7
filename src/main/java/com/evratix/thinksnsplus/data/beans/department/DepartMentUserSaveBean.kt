package com.evratix.thinksnsplus.data.beans.department

import com.evratix.thinksnsplus.data.beans.UserInfoBean

/**
 * The users picked on the department screens, by user id, as they are kept between visits.
 */
data class DepartMentUserSaveBean(var users: HashMap<Long, UserInfoBean> = HashMap())
