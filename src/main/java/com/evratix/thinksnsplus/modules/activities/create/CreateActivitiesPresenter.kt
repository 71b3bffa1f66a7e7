/*
 * Loads activity categories for the view and sends new or edited activities, passing each result
 * or error back. publishActivity and editActivity first check their input and then share submit.
 * submit chains the optional cover upload ahead of the create or edit call. Failures go to the
 * view as a snack message, and exceptions go to handleException.
 */
package com.evratix.thinksnsplus.modules.activities.create

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesBean
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesCategoryBean
import com.evratix.thinksnsplus.data.beans.activities.PublishActivityRequestBean
import com.evratix.thinksnsplus.data.source.repository.ActivitiesRepository
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository
import javax.inject.Inject
import rx.Observable
import rx.android.schedulers.AndroidSchedulers

/**
 * 发布、编辑活动：有本地封面时先上传封面，得到的 node 作为 avatar 提交
 */
@FragmentScoped
class CreateActivitiesPresenter @Inject constructor(rootView: CreateActivitiesContract.View)
    : AppBasePresenter<CreateActivitiesContract.View>(rootView), CreateActivitiesContract.Presenter {

    @Inject
    lateinit var repository: ActivitiesRepository

    @Inject
    lateinit var upLoadRepository: UpLoadRepository

    override fun getCategories() {
        // Passes no keyword, offset 0 and no limit. The received list is copied into a new
        // ArrayList before it reaches the view.
        addSubscrebe(repository.getActivitiesCategories(null, 0, null)
                .subscribe(object : BaseSubscribeForV2<List<ActivitiesCategoryBean>>() {
                    override fun onSuccess(data: List<ActivitiesCategoryBean>) {
                        mRootView.updateCategory(ArrayList(data))
                    }

                    override fun onFailure(message: String?, code: Int) {
                        mRootView.showSnackErrorMessage(message)
                    }

                    override fun onException(throwable: Throwable) {
                        handleException(throwable)
                    }
                }))
    }

    override fun publishActivity(requestBean: PublishActivityRequestBean) {
        // The checks run in this order and only the first missing field is reported. For example,
        // a request with a title but no category shows the category tip. A value of 0 means every
        // check passed.
        val tip = when {
            requestBean.category_id == null -> R.string.choose_activity_category_tip
            requestBean.title.isNullOrEmpty() -> R.string.input_activity_title_tip
            requestBean.date.isNullOrEmpty() -> R.string.choose_activity_time_hint
            requestBean.area.isNullOrEmpty() || requestBean.address.isNullOrEmpty() -> R.string.choose_activity_address_tip
            // A new activity must carry a local cover, so publishing always takes the upload
            // branch of submit.
            requestBean.localAvatar.isNullOrEmpty() -> R.string.choose_activity_cover_tip
            requestBean.content.isNullOrEmpty() -> R.string.input_activity_content_tip
            else -> 0
        }
        if (tip != 0) {
            mRootView.showSnackErrorMessage(mContext.getString(tip))
            return
        }
        submit(requestBean) { repository.createActivity(it) }
    }

    override fun editActivity(requestBean: PublishActivityRequestBean, activitiesBean: ActivitiesBean) {
        // An edit checks only the title; with no local cover, submit sends the request unchanged,
        // keeping whatever avatar it holds.
        if (requestBean.title.isNullOrEmpty()) {
            mRootView.showSnackErrorMessage(mContext.getString(R.string.input_activity_title_tip))
            return
        }
        submit(requestBean) { repository.editActivity(activitiesBean.id, it) }
    }

    private fun submit(requestBean: PublishActivityRequestBean, send: (PublishActivityRequestBean) -> Observable<ActivitiesBean>) {
        // The loading snack appears before the upload starts, so it covers both the upload and the
        // send.
        mRootView.showSnackLoadingMessage(mContext.getString(R.string.publishing))
        val cover = requestBean.localAvatar
        val upload: Observable<PublishActivityRequestBean> = if (cover.isNullOrEmpty()) Observable.just(requestBean)
        else upLoadRepository.doUpLoadImageTaskWithCompress(mContext, cover, "public", false, null)
                .map {
                    requestBean.avatar = it.node
                    // localAvatar is cleared once the upload succeeds, so the bean then carries
                    // only the uploaded node.
                    requestBean.localAvatar = null
                    requestBean
                }
        // flatMap sends only after the upload succeeds, so an upload error skips the send.
        // observeOn then moves the view callbacks onto the main thread, whatever thread the send
        // finished on.
        addSubscrebe(upload.flatMap { send(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseSubscribeForV2<ActivitiesBean>() {
                    override fun onSuccess(data: ActivitiesBean) {
                        // The callback is chosen by the view's isEdit, not by whether
                        // publishActivity or editActivity started the request.
                        if (mRootView.isEdit) mRootView.editActivitySuccessed(data) else mRootView.creatActivitySuccessed(data)
                    }

                    override fun onFailure(message: String?, code: Int) {
                        mRootView.showSnackErrorMessage(message)
                    }

                    override fun onException(throwable: Throwable) {
                        handleException(throwable)
                    }
                }))
    }
}
