/*
 * Defines the two sides of the event-detail screen. The presenter acts on an ActivitiesBean:
 * delete, toggle interest or favorite, reload by id, or share with an optional bitmap. It reports
 * back through the View's success and error callbacks. The View also exposes the current bean and
 * the info WebView with its height.
 */
package com.evratix.thinksnsplus.modules.activities.detail

import android.graphics.Bitmap
import com.tencent.smtt.sdk.WebView
import com.evratix.baseproject.base.IBaseTouristPresenter
import com.evratix.common.mvp.i.IBaseView
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesBean

interface ActivitiesDetailContract {
  interface Presenter : IBaseTouristPresenter {
    fun deleteActivity(mActivitiesBean: ActivitiesBean)
    fun handleIntrest(mActivitiesBean: ActivitiesBean)
    fun handleFavorited(mActivitiesBean: ActivitiesBean)
    fun updateCurrentActivities(activitesId: Long)
    /**
     * The bitmap is nullable, so share must handle a missing image.
     */
    fun share(mActivitiesBean: ActivitiesBean, drawable2BitmapWithWhiteBg: Bitmap?)
  }

  interface View : IBaseView<Presenter> {
    fun updateActivities(data: ActivitiesBean)
    fun updateActivityWantJoin(activityId: Long)
    fun onResponseError(throwable: Throwable)
    fun deleteActivitySuccesss()
    fun activityHasBeDeleted()
    fun handleIntrestSuccess()
    fun handleFavoritedSuccess()
    fun enableIntrestButton(enable: Boolean)
    fun deleteDynamicCommentSuccess()
    fun sendDynamicCommentSuccess()
    fun getCurrentActivity(): ActivitiesBean
    fun getWebInfoView(): WebView?
    fun getInfoWebViewHeight(): Float
  }
}
