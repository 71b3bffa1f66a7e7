/*
 * Declares the data calls for activities: a filtered, paged list, the categories, and fetch,
 * create, edit and delete of one activity. It also declares intrestActivity and wantJoinActivity,
 * which take only the activity id. Each result is an RxJava Observable.
 */
package com.evratix.thinksnsplus.data.source.repository.i

import com.evratix.thinksnsplus.data.beans.activities.ActivitiesBean
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesCategoryBean
import com.evratix.thinksnsplus.data.beans.activities.PublishActivityRequestBean
import rx.Observable

interface IActivitiesRepository {
    /**
     * Every filter except offset is nullable, so a caller leaves a filter out by passing null,
     * while offset must always be given.
     */
    fun getActivities(keyword: String?, recommended: Int?, categoryId: Int?, area: String?, offset: Int, limit: Int?, page: Int?, ob: String?, userId: Int?, list_type: String?): Observable<List<ActivitiesBean>>

    fun getActivitiesCategories(keyword: String?, offset: Int, limit: Int?): Observable<List<ActivitiesCategoryBean>>

    fun getActivitiesCategory(id: Long): Observable<ActivitiesCategoryBean>

    fun createActivity(publishActivityRequestBean: PublishActivityRequestBean): Observable<ActivitiesBean>

    fun editActivity(id: Long, publishActivityRequestBean: PublishActivityRequestBean): Observable<ActivitiesBean>

    fun getActivity(id: Long): Observable<ActivitiesBean>

    fun deleteActivity(id: Long): Observable<Any>

    fun intrestActivity(id: Long): Observable<Any>

    fun wantJoinActivity(id: Long): Observable<Any>
}
