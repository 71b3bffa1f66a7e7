/*
 * Stores a UserInfoBean property as one JSON text column.
 */
package com.evratix.thinksnsplus.data.source.local.data_convert;

import com.evratix.thinksnsplus.data.beans.UserInfoBean;

public class UserInfoBeanConvert extends BaseConvert<UserInfoBean> {
}
