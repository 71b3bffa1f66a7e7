/*
 * Stores a List<FeedTypeBean> property as one JSON text column.
 */
package com.evratix.thinksnsplus.data.source.local.data_convert;

import com.evratix.thinksnsplus.data.beans.FeedTypeBean;
import java.util.List;

public class FeedTypeListConvert extends BaseConvert<List<FeedTypeBean>> {
}
