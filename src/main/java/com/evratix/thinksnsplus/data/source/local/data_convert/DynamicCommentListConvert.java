/*
 * Stores a List<DynamicCommentBean> property as one JSON text column.
 */
package com.evratix.thinksnsplus.data.source.local.data_convert;

import com.evratix.thinksnsplus.data.beans.DynamicCommentBean;
import java.util.List;

public class DynamicCommentListConvert extends BaseConvert<List<DynamicCommentBean>> {
}
