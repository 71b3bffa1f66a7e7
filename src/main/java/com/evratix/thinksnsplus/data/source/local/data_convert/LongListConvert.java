/*
 * Stores a List<Long> property as JSON text, e.g. [7,9].
 */
package com.evratix.thinksnsplus.data.source.local.data_convert;

import java.util.List;

public class LongListConvert extends BaseConvert<List<Long>> {
}
