/*
 * Loads the three sections of the home study page (recommended trains, a short online course list
 * and the study map) and lets the user join a train. Each request subscribes to a repository
 * observable and hands its result list to the view. Each Subscription is registered through
 * addSubscrebe so the base presenter holds it. When the three loaders fail, they call the base
 * subscriber handling and then hideLoading. Only the course loader also hides loading on success.
 */
package com.evratix.thinksnsplus.modules.home.study

import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.online_course.OnlineCourseBean
import com.evratix.thinksnsplus.data.beans.online_course.StudyMapBean
import com.evratix.thinksnsplus.data.beans.train.TrainBean
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository
import com.evratix.thinksnsplus.data.source.repository.TrainRepository

import javax.inject.Inject

import rx.Subscription

class HomeStudyPresenter @Inject constructor(rootView: NormalContract.View) : AppBasePresenter<NormalContract.View>(rootView), NormalContract.Presenter {
    /**
     * Field-injected after the constructor runs, so it must not be used from the constructor.
     * Touching it before injection throws because it is lateinit.
     */
    @Inject
    lateinit var kownledgeRepository: KownledgeRepository
    @Inject
    lateinit var mTrainRepository: TrainRepository

    /**
     * On success, data is changed in place (joined set and joined_count raised by one) before
     * joinedTrain(position) is called. The view then sees the new state on the same instance.
     * Position should be the index of data in the list the view shows. Because nothing changes
     * before success, neither the exception path nor the failure path has anything to roll back.
     */
    override fun applyCourse(data: TrainBean, position: Int) {
        val subscription: Subscription = mTrainRepository.joinTrain(data.id)
            .subscribe(object : BaseSubscribeForV2<Any?>() {
                override fun onSuccess(any: Any?) {
                    data.joined=true
                    data.joined_count+=1
                    mRootView.joinedTrain(position)
                }

                override fun onException(throwable: Throwable?) {
                    handleException(throwable)
                }

                // Failures show the server message. Exceptions go to the base handleException
                // instead.
                override fun onFailure(message: String?, code: Int) {
                    mRootView.showSnackErrorMessage(message)
                }
            })
        addSubscrebe(subscription)
    }

    override fun getOnlineCouse() {
        // The arguments are passed to getCourseList by position: four nulls and 5.
        val subscribe = kownledgeRepository.getCourseList(null, null, null, null, 5)
            .subscribe(object : BaseSubscribeForV2<List<OnlineCourseBean>>() {
                override fun onSuccess(data: List<OnlineCourseBean>) {
                    // toMutableList gives the view its own copy, so changes it makes do not touch
                    // the emitted list.
                    mRootView.updateOnlineCourse(data.toMutableList())
                    // This is the only loader that hides loading on success. Map and train success
                    // leave the loading state as it is.
                    mRootView.hideLoading()
                }

                override fun onException(throwable: Throwable?) {
                    super.onException(throwable)
                    mRootView.hideLoading()
                }

                override fun onFailure(message: String?, code: Int) {
                    super.onFailure(message, code)
                    mRootView.hideLoading()
                }
            })
        addSubscrebe(subscribe)
    }

    override fun getStudyMap() {
        // The arguments are passed by position: null, 0, null.
        val subscribe = kownledgeRepository.getStudyMap(null, 0, null)
            .subscribe(object : BaseSubscribeForV2<List<StudyMapBean>>() {
                override fun onSuccess(data: List<StudyMapBean>) {
                    mRootView.updateStudyMap(data.toMutableList())
                }

                override fun onException(throwable: Throwable?) {
                    super.onException(throwable)
                    mRootView.hideLoading()
                }

                override fun onFailure(message: String?, code: Int) {
                    super.onFailure(message, code)
                    mRootView.hideLoading()
                }
            })
        addSubscrebe(subscribe)
    }

    override fun getTrainCouse() {
        // The failure handling is the same as getStudyMap: super first, then hideLoading. Success
        // only updates the list.
        val subscribe = mTrainRepository.getRecommendTrains()
            .subscribe(object : BaseSubscribeForV2<List<TrainBean>>() {
                override fun onSuccess(data: List<TrainBean>) {
                    mRootView.updateTrainCouse(data.toMutableList())
                }

                override fun onException(throwable: Throwable?) {
                    super.onException(throwable)
                    mRootView.hideLoading()
                }

                override fun onFailure(message: String?, code: Int) {
                    super.onFailure(message, code)
                    mRootView.hideLoading()
                }
            })
        addSubscrebe(subscribe)
    }

}
