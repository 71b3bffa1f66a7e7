/*
 * Holds one home recommendation keyed by id: optional course groups plus event, info, wenda and
 * train lists, each starting empty; only id counts in equals and hashCode.
 */
package com.evratix.thinksnsplus.data.beans

import com.evratix.thinksnsplus.data.beans.activities.ActivitiesBean
import com.evratix.thinksnsplus.data.beans.infomation.InfoBean
import com.evratix.thinksnsplus.data.beans.qa.QABean
import com.evratix.thinksnsplus.data.beans.train.TrainBean

/**
 * @Description 新首页推荐内容
 */
data class HomeRecommendBean(
        val id : Long
) {
    /**
     * Starts null and can't be set from outside, so callers must null-check it.
     */
    var courses : HomeRecommendCoursesBean? = null
        private set
    val events : List<ActivitiesBean> = ArrayList()
    val infos : List<InfoBean> = ArrayList()
    val wendas : List<QABean> = ArrayList()
    val trains : List<TrainBean> = ArrayList()
}
