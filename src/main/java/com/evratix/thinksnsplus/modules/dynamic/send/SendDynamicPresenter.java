/*
 * Runs publishing as one Rx chain. It uploads the video if the feed has one and attaches the file
 * id, sends the feed through baseDynamicRepository, and fetches the created feed by the id the
 * send returns. It then posts that feed on the EventBus under DynamicFragment's send tag before
 * telling the view it is done. Any failure along the chain ends in sendDynamicFailed, carrying the
 * server's message or, for exceptions, a network-error string.
 */
package com.evratix.thinksnsplus.modules.dynamic.send;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBeanV2;
import com.evratix.thinksnsplus.data.source.local.SendDynamicDataBeanV2GreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository;
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicFragment;

import org.simple.eventbus.EventBus;

import javax.inject.Inject;

import rx.Observable;

/**
 * Uploads the feed's video (if any), sends the feed, then puts the published feed, as the server returns it, at the top of the feed lists.
 */
public class SendDynamicPresenter extends AppBasePresenter<SendDynamicContract.View> implements SendDynamicContract.Presenter {
    /**
     * Built here from the app component's service manager rather than injected, so each presenter
     * has its own upload repository.
     */
    private final UpLoadRepository mUpLoadRepository = new UpLoadRepository(AppApplication.AppComponentHolder.getAppComponent().serviceManager());

    @Inject
    public SendDynamicPresenter(SendDynamicContract.View rootView, SendDynamicDataBeanV2GreenDaoImpl sendDynamicDataBeanV2GreenDao) {
        super(rootView);
    }

    @Override
    public void sendDynamicV2(SendDynamicDataBeanV2 dynamic) {
        // When the send result has no id, the detail fetch is skipped and null flows on. The view
        // still closes, but nothing is posted to the lists.
        addSubscrebe(uploadVideo(dynamic).flatMap(baseDynamicRepository::sendDynamicV2)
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
                        // Exceptions show a fixed network-error text rather than the throwable's
                        // message.
                        mRootView.sendDynamicFailed(mContext.getString(R.string.framework_net_error));
                    }
                }));
    }

    /**
     * Uploads the video file the way the editor uploads its media; the feed then carries the file's id.
     */
    private Observable<SendDynamicDataBeanV2> uploadVideo(SendDynamicDataBeanV2 dynamic) {
        // Without video info the feed passes through unchanged and no upload happens.
        if (dynamic.getMVideoInfo() == null) {
            return Observable.just(dynamic);
        }
        // Uploads the local file path with the arguments shown. The returned id is cast to int,
        // which keeps only its low 32 bits.
        return mUpLoadRepository.doUpLoadImageTaskWithCompress(mContext, dynamic.getMVideoInfo().getPath(), "public", true, null)
                .map(result -> {
                    // A new Video holding only the file id replaces any earlier one, and the same
                    // bean is returned for the send step.
                    SendDynamicDataBeanV2.Video video = new SendDynamicDataBeanV2.Video();
                    video.setVideo_id((int) result.getId());
                    dynamic.setVideo(video);
                    return dynamic;
                });
    }
}
