package com.evratix.thinksnsplus.modules.dynamic.send;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBeanV2;
import com.evratix.thinksnsplus.data.source.local.SendDynamicDataBeanV2GreenDaoImpl;
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicFragment;

import org.simple.eventbus.EventBus;

import javax.inject.Inject;

import rx.Observable;

/**
 * Sends the feed, then puts the published feed, as the server returns it, at the top of the feed lists.
 */
public class SendDynamicPresenter extends AppBasePresenter<SendDynamicContract.View> implements SendDynamicContract.Presenter {

    @Inject
    public SendDynamicPresenter(SendDynamicContract.View rootView, SendDynamicDataBeanV2GreenDaoImpl sendDynamicDataBeanV2GreenDao) {
        super(rootView);
    }

    @Override
    public void sendDynamicV2(SendDynamicDataBeanV2 dynamic) {
        addSubscrebe(baseDynamicRepository.sendDynamicV2(dynamic)
                .flatMap(result -> result.getId() == null ? Observable.<DynamicDetailBean>just(null)
                        : baseDynamicRepository.getDynamicDetail(result.getId()))
                .subscribe(new BaseSubscribeForV2<DynamicDetailBean>() {
                    @Override
                    public void onSuccess(DynamicDetailBean data) {
                        if (data != null) {
                            EventBus.getDefault().post(data, DynamicFragment.EVENT_SEND_DYNAMIC_TO_LIST);
                        }
                        mRootView.sendDynamicComplete();
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        mRootView.sendDynamicFailed(message);
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        mRootView.sendDynamicFailed(mContext.getString(R.string.framework_net_error));
                    }
                }));
    }
}
