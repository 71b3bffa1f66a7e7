package com.evratix.thinksnsplus.data.beans

import com.evratix.thinksnsplus.data.beans.online_course.OnlineCourseBean

/**
 * @Description 首页课程数据
 */
data class HomeRecommendCoursesBean(
        val new : List<OnlineCourseBean>? = ArrayList(),
        val recommend : List<OnlineCourseBean>? = ArrayList(),
        val hot : List<OnlineCourseBean>? = ArrayList()
)
