package com.evratix.thinksnsplus.modules.chat.location.send;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.ChatLocationBean;

public interface SendLocationContract {

    interface View extends ITSListView<ChatLocationBean, Presenter> {
    }

    interface Presenter extends ITSListPresenter<ChatLocationBean> {
        /**
         * The places matching the keyword, or those around the device's last known position for an empty keyword.
         */
        void search(String keyword);
    }
}
