/*
 * Wraps ActivitiesClient calls for activities, categories, interest, join and favorite marks and
 * the related user logs, passing each argument through unchanged. Most methods subscribe on the IO
 * scheduler and deliver results on the Android main thread, so subscribers can update views
 * directly; wantJoinActivity sets only the subscribe thread. The client is read from
 * ServiceManager once, when the injector builds the repository. No request runs until the returned
 * Observable is subscribed.
 */
package com.evratix.thinksnsplus.data.source.repository

import com.evratix.baseproject.base.TSListFragment
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesBean
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesCategoryBean
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesUserBean
import com.evratix.thinksnsplus.data.beans.activities.PublishActivityRequestBean
import com.evratix.thinksnsplus.data.source.remote.ActivitiesClient
import com.evratix.thinksnsplus.data.source.remote.ServiceManager
import com.evratix.thinksnsplus.data.source.repository.i.IActivitiesRepository
import javax.inject.Inject
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ActivitiesRepository
@Inject constructor(serviceManager: ServiceManager) : IActivitiesRepository {

    // Read once at construction, so every method below shares this one client instance.
    private val client: ActivitiesClient = serviceManager.activitiesClient

    // Arguments are forwarded in the same order. subscribeOn runs the network call on
    // Schedulers.io(), and observeOn delivers each emission and error on the main thread; without
    // observeOn, subscriber code would run off the UI thread.
    override fun getActivities(keyword: String?, recommended: Int?, categoryId: Int?, area: String?, offset: Int, limit: Int?, page: Int?, ob: String?, userId: Int?, list_type: String?): Observable<List<ActivitiesBean>> {
        return client.getActivities(keyword, recommended, categoryId, area, offset, limit, page, ob, userId, list_type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getActivitiesCategories(keyword: String?, offset: Int, limit: Int?): Observable<List<ActivitiesCategoryBean>> {
        return client.getActivitiesCategories(keyword, offset, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getActivitiesCategory(id: Long): Observable<ActivitiesCategoryBean> {
        return client.getActivitiesCategory(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun createActivity(publishActivityRequestBean: PublishActivityRequestBean): Observable<ActivitiesBean> {
        return client.createActivity(publishActivityRequestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun editActivity(id: Long, publishActivityRequestBean: PublishActivityRequestBean): Observable<ActivitiesBean> {
        return client.editActivity(id, publishActivityRequestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getActivity(id: Long): Observable<ActivitiesBean> {
        return client.getActivity(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun deleteActivity(id: Long): Observable<Any> {
        return client.deleteActivity(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun intrestActivity(id: Long): Observable<Any> {
        return client.intrestActivity(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    // Has no override modifier, so IActivitiesRepository does not declare it. Callers need the
    // concrete ActivitiesRepository type to reach it, as they do for the favorite methods and log
    // getters below.
    fun deleteIntrestActivity(id: Long): Observable<Any> {
        return client.deleteIntrestActivity(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    // Lacks observeOn, so onNext and onError are not moved to the main thread. A subscriber that
    // touches views must add observeOn(AndroidSchedulers.mainThread()) itself.
    override fun wantJoinActivity(id: Long): Observable<Any> {
        return client.wantJoinActivity(id).subscribeOn(Schedulers.io())
    }

    // Paired with favoritedActivity below: this removes the favorite mark for an id, and that
    // method adds it.
    fun deleteFavoritedActivity(id: Long): Observable<Any> {
        return client.deleteFavoritedActivity(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun favoritedActivity(id: Long): Observable<Any> {
        return client.favoritedActivity(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    // Every parameter except offset has a default, and offset comes after two defaulted ones, so
    // Kotlin callers use named arguments. For example, getInterestedLogs(event_id = 5, offset = 0)
    // passes user_id null, limit TSListFragment.DEFAULT_PAGE_SIZE and with null to the client.
    fun getInterestedLogs(user_id:Long? = null,event_id:Int? = null,offset:Int, limit:Int?= TSListFragment.DEFAULT_PAGE_SIZE,with:String?=null): Observable<List<ActivitiesUserBean>> {
        return client.getInterestedLogs(user_id,event_id,offset,limit,with).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
    // Has the same shape and defaults as getInterestedLogs, but reads from the client's
    // getWangJoinLogs.
    fun getWangJoinLogs(user_id:Long? = null,event_id:Int? = null,offset:Int, limit:Int?= TSListFragment.DEFAULT_PAGE_SIZE,with:String?=null): Observable<List<ActivitiesUserBean>> {
        return client.getWangJoinLogs(user_id,event_id,offset,limit,with).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
}
