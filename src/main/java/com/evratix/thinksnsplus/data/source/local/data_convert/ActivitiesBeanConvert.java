/*
 * Fixes BaseConvert's type parameter to ActivitiesBean and adds no members.
 */
package com.evratix.thinksnsplus.data.source.local.data_convert;

import com.evratix.thinksnsplus.data.beans.activities.ActivitiesBean;

public class ActivitiesBeanConvert extends BaseConvert<ActivitiesBean> {
}
