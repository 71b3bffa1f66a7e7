/*
 * Stores a List<CircleListBean> property as one JSON text column.
 */
package com.evratix.thinksnsplus.data.source.local.data_convert;

import com.evratix.thinksnsplus.data.beans.CircleListBean;
import java.util.List;

public class CircleListConvert extends BaseConvert<List<CircleListBean>> {
}
