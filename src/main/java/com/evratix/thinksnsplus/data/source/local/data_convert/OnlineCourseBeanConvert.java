/*
 * Stores an OnlineCourseBean property as one JSON text column.
 */
package com.evratix.thinksnsplus.data.source.local.data_convert;

import com.evratix.thinksnsplus.data.beans.online_course.OnlineCourseBean;

public class OnlineCourseBeanConvert extends BaseConvert<OnlineCourseBean> {
}
