package com.evratix.thinksnsplus.widget.comment;

import com.evratix.thinksnsplus.data.beans.CircleListBean;

/**
 * The circle row of a feed item. Only its follow callback is used: the circle screens implement it.
 */
public class DynamicListCircleView {

    public interface OnCircleFollowClickLisenter {
        void onCircleFollowClick(CircleListBean itemData);
    }
}
