/*
 * Stores a MineVipBean property as one JSON text column.
 */
package com.evratix.thinksnsplus.data.source.local.data_convert;

import com.evratix.thinksnsplus.data.beans.vip.MineVipBean;

public class MineVipBeanConvert extends BaseConvert<MineVipBean> {
}
