/*
 * Sends the notice for the view's circle id through the field-injected BaseCircleRepository. The
 * subscription is registered with addSubscrebe so the presenter keeps track of it.
 */
package com.evratix.thinksnsplus.modules.circle.create.announcement

import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository
import org.simple.eventbus.EventBus
import javax.inject.Inject

/**
 * 发布圈子公告；成功后圈子详情经 event_update_circle_notice 得到新公告
 */
class CircleAnnouncementPresenter @Inject constructor(rootView: CircleAnnouncementContract.View)
    : AppBasePresenter<CircleAnnouncementContract.View>(rootView), CircleAnnouncementContract.Presenter {

    @Inject
    lateinit var mBaseCircleRepository: BaseCircleRepository

    override fun publishAnnouncement(notice: String) {
        addSubscrebe(mBaseCircleRepository.updateCircleNotice(mRootView.getCircleId(), notice)
                .subscribe(object : BaseSubscribeForV2<Any?>() {
                    override fun onSuccess(data: Any?) {
                        // The event carries the same trimmed text that was sent, and it is posted
                        // before the screen closes.
                        EventBus.getDefault().post(notice, "event_update_circle_notice")
                        mRootView.publishSuccess()
                    }

                    // Failures keep the screen open with the server's message; exceptions go to
                    // the shared handleException.
                    override fun onFailure(message: String?, code: Int) {
                        mRootView.showSnackErrorMessage(message)
                    }

                    override fun onException(throwable: Throwable) {
                        handleException(throwable)
                    }
                }))
    }
}
