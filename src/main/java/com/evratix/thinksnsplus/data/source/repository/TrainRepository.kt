/*
 * Wraps the training-related remote calls in RxJava Observables: each method forwards its
 * arguments to the TrainClient taken from ServiceManager and attaches schedulers. Most methods
 * subscribe on the io scheduler and deliver results on the Android main thread, so subscribers can
 * update views directly. getDepartmentJoinedUsers and getDepartmentUsers set only the io
 * scheduler, so callers choose where results are delivered. The train list queries also pass image
 * scale parameters from OSSScaleParamsUtils. The client is the only state held, and methods may be
 * called in any order.
 */
package com.evratix.thinksnsplus.data.source.repository

import com.evratix.baseproject.base.TSListFragment
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.data.beans.department.DepartMentBean
import com.evratix.thinksnsplus.data.beans.train.AppliedBean
import com.evratix.thinksnsplus.data.beans.train.TrainBean
import com.evratix.thinksnsplus.data.beans.train.request.PubTrainRequestBean
import com.evratix.thinksnsplus.data.source.ossscale.OSSScaleParamsUtils
import com.evratix.thinksnsplus.data.source.remote.ServiceManager
import com.evratix.thinksnsplus.data.source.remote.TrainClient
import javax.inject.Inject
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class TrainRepository @Inject
constructor(
        serviceManager: ServiceManager
) {
    // Read once when the repository is built; every method below calls through this same client.
    private val trainClient: TrainClient = serviceManager.trainClient

    fun joinTrain(id: Long): Observable<Any> {
        return trainClient.joinTrian(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun likeTrain(id: Long): Observable<Any> {
        return trainClient.like(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun checkIn(id:Long):Observable<Any>{
        return trainClient.checkin(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    // Unlike the like, join and delete calls, collect and removeCollect take an Int id, so Long
    // ids must be converted before calling.
    fun collectTrain(id: Int): Observable<Any> {
        return trainClient.collect(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    }

    fun createTrain(data:PubTrainRequestBean):Observable<TrainBean>{
        return trainClient.createTrain(data).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
    fun removeCollect(id: Int): Observable<Any> {
        return trainClient.delCollect(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun removeLike(id: Long): Observable<Any> {
        return trainClient.delLike(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun deleteTrain(id:Long):Observable<Any>{
        return trainClient.delete(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun editTrain(id: Long, data:PubTrainRequestBean):Observable<TrainBean>{
        return trainClient.editTrain(id,data).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    // checked defaults to null, but offset and limit have no defaults, so every caller must pass
    // them explicitly, even if only as null.
    fun getApplyUsers(id: Long, checked: Int?=null,offset: Int?, limit: Int?): Observable<List<AppliedBean>> {
        return trainClient.getApplyUsers(id, checked, offset, limit).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    }

    fun getDepartmentJoinedUsers(id: Long, checked: Int?=null): Observable<List<UserInfoBean>> {
        // subscribeOn affects the whole upstream chain, so the map runs off the main thread.
        // mapNotNull drops each apply whose user is null, so ten applies with two missing users
        // give eight UserInfoBean items, and an empty response gives an empty list. There is no
        // observeOn, so callers must move to the main thread themselves before touching views.
        return trainClient.getDepartmnetJoinedUserList(id, checked).map { applies -> applies.mapNotNull { it.user } }.subscribeOn(Schedulers.io())
    }

    fun getDepartmentList(parent_department_id: String?, offset: Int?, limit: Int?): Observable<List<DepartMentBean>> {
        return trainClient.getDepartmnetList(parent_department_id, offset, limit).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    }

    fun getDepartmentUsers(offset: Int?, limit: Int?, keyword: String? = null, department: String? = null): Observable<List<UserInfoBean>> {
        // As with the joined-users query, there is no observeOn here, so results do not arrive on
        // the main thread unless the caller adds it.
        return trainClient.getDepartmnetUserList(offset, limit, keyword, department).subscribeOn(Schedulers.io())

    }

    fun getRecommendTrains(): Observable<List<TrainBean>> {
        return trainClient.getRecommendTrains().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun getTrainAreas(): Observable<List<String>> {
        return trainClient.getTrainAreas().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    // Every parameter has a default, so getTrains() sends a null offset, a null keyword and a
    // limit of TSListFragment.DEFAULT_PAGE_SIZE.
    fun getTrains(offset: Int? =null, limit: Int? = TSListFragment.DEFAULT_PAGE_SIZE, keyword: String?=null): Observable<List<TrainBean>> {
        // getQAListParams is evaluated when this method is called, on the caller's thread, before
        // subscribeOn takes effect. The created, participated, collected and user list queries
        // below build their requests the same way.
        return trainClient.getTrains(offset, limit, keyword, OSSScaleParamsUtils.getQAListParams()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }


    // Unlike getTrains, offset has no default here or in the three list methods that follow, so
    // callers must always supply it.
    fun getTrainsCreated(offset: Int?, limit: Int? = TSListFragment.DEFAULT_PAGE_SIZE): Observable<List<TrainBean>> {
        return trainClient.getTrainsCreated(offset, limit, OSSScaleParamsUtils.getQAListParams()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    }

    fun getTrainsParticipated(offset: Int?, limit: Int? = TSListFragment.DEFAULT_PAGE_SIZE): Observable<List<TrainBean>> {
        return trainClient.getTrainsParticipated(offset, limit, OSSScaleParamsUtils.getQAListParams()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    }

    fun getTrainsCollected(offset: Int?, limit: Int? = TSListFragment.DEFAULT_PAGE_SIZE): Observable<List<TrainBean>> {
        return trainClient.getTrainsCollected(offset, limit, OSSScaleParamsUtils.getQAListParams()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun getUserTrains(offset: Int?, limit: Int? = TSListFragment.DEFAULT_PAGE_SIZE): Observable<List<TrainBean>> {
        return trainClient.getTrainsUser(offset, limit, OSSScaleParamsUtils.getQAListParams()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun getTrainById(id: Long):Observable<TrainBean>{
        return trainClient.getTrainyId(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

   fun handlePush(id: Long): Observable<Any> {
        return trainClient.handlePush(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

}
