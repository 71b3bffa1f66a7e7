package com.evratix.thinksnsplus.modules.infomation.detail;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;

/**
 * The article screen; its comments list reports a deleted comment.
 */
public class InfoDetailFragment extends TSFragment<AppBasePresenter> {
    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_info_detail;
    }

    /**
     * The screen shows no comment count yet, so there is nothing to update.
     */
    public void deleteDynamicCommentSuccess() {
    }
}
