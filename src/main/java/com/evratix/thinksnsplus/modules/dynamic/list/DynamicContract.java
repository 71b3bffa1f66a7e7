package com.evratix.thinksnsplus.modules.dynamic.list;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.baseproject.share.OnShareCallbackListener;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;

/**
 * The feed list: rows of feeds of one type (or of one source), with likes, the more panel and deletion.
 */
public interface DynamicContract {

    interface View<P extends Presenter> extends ITSListView<DynamicDetailBean, P> {
        /**
         * @return the list type sent to the server ("new", "tucao", "newFollow", "votes", "trains", ...)
         */
        String getDynamicType();

        /**
         * @return the id of the source (training, course, question ...) the feeds belong to, 0 for none
         */
        Long getSourceId();

        /**
         * @return the author whose feeds are listed, null for everybody
         */
        Long getUserId();

        /**
         * @param finished true once the panel's action is done: the panel closes
         */
        void showBottomView(boolean finished);

        void showDeleteTipPopupWindow(DynamicDetailBean dynamicBean);

        void initPutCategoryPopWindwow(DynamicDetailBean dynamicBean);

        void initAdoptQAPopWindwow(DynamicDetailBean dynamicBean);

        /**
         * @return true when the back press closed the comment input
         */
        boolean backPressed();

        void closeInputView();

        /**
         * Reloads the first page without the pull-down header.
         */
        void refreshDataWithNoAnimation();
    }

    interface Presenter extends ITSListPresenter<DynamicDetailBean>, OnShareCallbackListener {
        void handleLike(DynamicDetailBean dynamicBean, int position);

        void deleteDynamic(DynamicDetailBean dynamicBean, int position);

        /**
         * The feed the more panel's actions (onCustomCallBack) apply to.
         */
        void setCurrentDynamic(DynamicDetailBean dynamicBean);

        void adoptQAAnswer(DynamicDetailBean dynamicBean);
    }
}
