/*
 * Stores a TrainBean property as one JSON text column.
 */
package com.evratix.thinksnsplus.data.source.local.data_convert;

import com.evratix.thinksnsplus.data.beans.train.TrainBean;

public class TrainBeanConvert extends BaseConvert<TrainBean> {
}
