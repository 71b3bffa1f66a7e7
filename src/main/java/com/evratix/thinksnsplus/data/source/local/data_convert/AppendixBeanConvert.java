/*
 * Fixes BaseConvert's type parameter to AppendixBean and adds no members.
 */
package com.evratix.thinksnsplus.data.source.local.data_convert;

import com.evratix.thinksnsplus.data.beans.appendix.AppendixBean;

public class AppendixBeanConvert extends BaseConvert<AppendixBean> {
}
