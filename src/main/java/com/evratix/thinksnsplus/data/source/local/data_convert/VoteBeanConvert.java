/*
 * Stores a VoteBean property as one JSON text column.
 */
package com.evratix.thinksnsplus.data.source.local.data_convert;

import com.evratix.thinksnsplus.data.beans.vote.VoteBean;

public class VoteBeanConvert extends BaseConvert<VoteBean> {
}
