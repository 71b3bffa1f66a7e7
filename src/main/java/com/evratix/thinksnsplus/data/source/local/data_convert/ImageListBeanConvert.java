/*
 * Stores a List<ImageBean> property as one JSON text column.
 */
package com.evratix.thinksnsplus.data.source.local.data_convert;

import com.evratix.baseproject.base.ImageBean;
import java.util.List;

public class ImageListBeanConvert extends BaseConvert<List<ImageBean>> {
}
