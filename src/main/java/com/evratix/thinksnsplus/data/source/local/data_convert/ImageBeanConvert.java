/*
 * Stores an ImageBean property as one JSON text column.
 */
package com.evratix.thinksnsplus.data.source.local.data_convert;

import com.evratix.baseproject.base.ImageBean;

public class ImageBeanConvert extends BaseConvert<ImageBean> {
}
