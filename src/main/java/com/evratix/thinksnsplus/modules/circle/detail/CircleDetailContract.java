/*
 * Defines the view and presenter for circle detail. The presenter loads circle data and handles
 * follow, exit, share, publish permission and file upload. It reports back through view callbacks
 * such as updateCurrentCircle, exitCircleSuccess and uploadFielsSuccess. The view exposes
 * getCurrentCircle and getCircleId so the presenter can read the circle being shown.
 */
package com.evratix.thinksnsplus.modules.circle.detail;

import android.graphics.Bitmap;

import com.evratix.baseproject.base.IBaseTouristPresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.appendix.AppendixBean;

import java.util.ArrayList;

public interface CircleDetailContract {
    interface View extends IBaseView<Presenter> {

        void topicHasBeDeleted();
        void updateCurrentCircle(CircleListBean circleInfoBean);

        CircleListBean getCurrentCircle();

        void updateCount();

        void exitCircleSuccess();

        void updatePubPermission(boolean isPub);

        Long getCircleId();

        void handleCircleFollowStateSuccess();

        void uploadFielsSuccess();
    }

    interface Presenter extends IBaseTouristPresenter {

        void requestNetData(Long circleId, boolean isRefresh);

        /**
         * 退出圈子
         */
        void exitCircle();

        /**
         * 分享圈子
         */
        void shareCircle(CircleListBean circleInfoBean, Bitmap bitmap, Bitmap logo);

        /**
         * 取消或关注圈子
         * @param id  圈子id
         */
        void cancelOrFollowCircle(Long id, boolean isFollow);

        /**
         * The view is told of success through handleCircleFollowStateSuccess.
         */
        void handleCircleFollowState(Long circleId, boolean isFollow);

        /**
         * The result comes back to the view through updatePubPermission.
         */
        void getPubPermission(Long circleId);

        void uploadFile(long circleId, ArrayList<AppendixBean> appendixList);
    }
}
