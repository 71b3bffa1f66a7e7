/*
 * Stores a QABean property as one JSON text column.
 */
package com.evratix.thinksnsplus.data.source.local.data_convert;

import com.evratix.thinksnsplus.data.beans.qa.QABean;

public class QABeanConvert extends BaseConvert<QABean> {
}
