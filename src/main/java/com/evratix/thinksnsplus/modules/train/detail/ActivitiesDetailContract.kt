/*
 * Declares the two sides of the training detail screen's MVP pair. The view exposes the current
 * TrainBean and receives callbacks for join, like, comment, delete, refresh and error outcomes.
 * The presenter takes a TrainBean, or just an id, for each user action.
 */
package com.evratix.thinksnsplus.modules.train.detail

import android.graphics.Bitmap
import com.evratix.baseproject.base.IBaseTouristPresenter
import com.evratix.common.mvp.i.IBaseView
import com.evratix.thinksnsplus.data.beans.train.TrainBean

interface ActivitiesDetailContract {

    interface View : IBaseView<Presenter> {

        fun getCurrentTrain(): TrainBean

        fun joinedTrain()

        fun updateLikeDisplay()

        fun sendDynamicCommentSuccess()

        fun deleteDynamicCommentSuccess()

        fun trainHasBeDeleted()

        fun onResponseError(throwable: Throwable)

        fun updateTrain(data: TrainBean)

        fun deleteTrainSuccesss()
    }

    interface Presenter : IBaseTouristPresenter {

        fun handlePush(mTrainBean: TrainBean)

        fun handleLike(mTrainBean: TrainBean)

        /**
         * The bitmap parameter is nullable, so callers may share without an image.
         */
        fun share(mTrainBean: TrainBean, drawable2BitmapWithWhiteBg: Bitmap?)

        fun joinTrain(mTrainBean: TrainBean)

        fun updateCurrentTrain(trainId: Long)

        fun deleteTrain(mTrainBean: TrainBean)
    }

}
