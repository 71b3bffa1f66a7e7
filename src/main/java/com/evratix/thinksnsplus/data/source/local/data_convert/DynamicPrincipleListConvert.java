/*
 * Subclasses BaseConvert with a List<DynamicPrincipleBean> type argument and adds no members.
 */
package com.evratix.thinksnsplus.data.source.local.data_convert;

import com.evratix.thinksnsplus.data.beans.DynamicPrincipleBean;

import java.util.List;

public class DynamicPrincipleListConvert extends BaseConvert<List<DynamicPrincipleBean>> {
}
