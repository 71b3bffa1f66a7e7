/*
 * Stores a DynamicDetailBean property as one JSON text column.
 */
package com.evratix.thinksnsplus.data.source.local.data_convert;

import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;

public class DynamicDetailConvert extends BaseConvert<DynamicDetailBean> {
}
