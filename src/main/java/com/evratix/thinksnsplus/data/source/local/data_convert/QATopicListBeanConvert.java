/*
 * Stores a QATopicListBean property as one JSON text column.
 */
package com.evratix.thinksnsplus.data.source.local.data_convert;

import com.evratix.thinksnsplus.data.beans.qatopic.QATopicListBean;

public class QATopicListBeanConvert extends BaseConvert<QATopicListBean> {
}
