/*
 * Declares the Retrofit endpoints for trainings: lists, search and recommendations, create, edit
 * and delete, join, push, check-in and applicant lists, favorites, likes and reports, plus
 * department and per-department user lookups. Every method returns an RxJava 1 Observable that
 * requests only when subscribed. Retrofit drops nullable query parameters that are null from the
 * URL, so a null offset or limit sends no paging parameter.
 */
package com.evratix.thinksnsplus.data.source.remote

import com.evratix.thinksnsplus.data.beans.ReportResultBean
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.data.beans.department.DepartMentBean
import com.evratix.thinksnsplus.data.beans.train.AppliedBean
import com.evratix.thinksnsplus.data.beans.train.TrainBean
import com.evratix.thinksnsplus.data.beans.train.request.PubTrainRequestBean
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import rx.Observable

interface TrainClient {
    @GET("api/v2/trains")
    fun getTrains(@Query("offset") offset: Int?,
               @Query("limit") limit: Int?,
               @Query("keywords") keyword: String?,
               @Query("image_rule") image_rule: String?): Observable<List<TrainBean>>

    /**
     * Takes no parameters, so the client cannot page or filter this recommended list.
     */
    @GET("api/v2/trains-index")
    fun getRecommendTrains(): Observable<List<TrainBean>>

    @GET("api/v2/train-areas")
    fun getTrainAreas(): Observable<List<String>>

    @POST("api/v2/trains")
    fun createTrain(@Body data:PubTrainRequestBean): Observable<TrainBean>

    /**
     * editTrain uses the same request bean type that createTrain posts, but sends it as a PATCH to
     * a single train's path.
     */
    @PATCH("api/v2/trains/{id}")
    fun editTrain(@Path("id") id:Long,@Body data:PubTrainRequestBean): Observable<TrainBean>

    @GET("api/v2/trains/{id}")
    fun getTrainyId(@Path("id") id:Long): Observable<TrainBean>

    @DELETE("api/v2/trains/{id}")
    fun delete(@Path("id") id: Long): Observable<Any>

    /**
     * This POST and the two below send no body. The path suffix alone names the action on the
     * train id.
     */
    @POST("api/v2/trains/{id}/join")
    fun joinTrian(@Path("id") id: Long): Observable<Any>

    @POST("api/v2/trains/{id}/push")
    fun handlePush(@Path("id") id: Long): Observable<Any>

    @POST("api/v2/trains/{id}/checkin")
    fun checkin(@Path("id") id: Long): Observable<Any>

    /**
     * Same endpoint as getDepartmnetJoinedUserList, but paged. Retrofit omits checked, offset and
     * limit from the query when they are null.
     */
    @GET("api/v2/trains/{id}/checkin-users")
    fun getApplyUsers( @Path("id") id: Long,
                       @Query("checked") checked: Int?,
                       @Query("offset") offset: Int?,
                       @Query("limit") limit: Int?): Observable<List<AppliedBean>>

    /**
     * Unlike the three per-user lists below, this one reads the courses/participated path.
     */
    @GET("api/v2/user/courses/participated")
    fun getTrainsUser(@Query("offset")offset:Int?,
            @Query("limit")limit:Int?,
            @Query("image_rule") image_rule: String?):Observable<List<TrainBean>>

    @GET("api/v2/user/trains/created")
    fun getTrainsCreated(@Query("offset")offset:Int?,
                         @Query("limit")limit:Int?,
                         @Query("image_rule") image_rule: String?):Observable<List<TrainBean>>

    @GET("api/v2/user/trains/participated")
    fun getTrainsParticipated(@Query("offset")offset:Int?,
                         @Query("limit")limit:Int?,
                         @Query("image_rule") image_rule: String?):Observable<List<TrainBean>>

    @GET("api/v2/user/trains/collected")
    fun getTrainsCollected(@Query("offset")offset:Int?,
                           @Query("limit")limit:Int?,
                           @Query("image_rule") image_rule: String?):Observable<List<TrainBean>>

    /**
     * The favorite calls take an Int id, while likes and the other train calls take a Long.
     * Callers holding a Long must convert before calling.
     */
    @PATCH("api/v2/trains/{id}/favorite")
    fun collect(@Path("id") id: Int): Observable<Any>

    @DELETE("api/v2/trains/{id}/favorite")
    fun delCollect(@Path("id") id: Int): Observable<Any>

    /**
     * Like and unlike follow the favorite pattern: PATCH adds the mark and DELETE on the same path
     * removes it.
     */
    @PATCH("api/v2/trains/{id}/like")
    fun like(@Path("id") id: Long): Observable<Any>

    @DELETE("api/v2/trains/{id}/like")
    fun delLike(@Path("id") id: Long): Observable<Any>

    /**
     * Form-encoded like the question report. The reason is a body field and the id is a String.
     */
    @FormUrlEncoded
    @POST("api/v2/trains/{id}/report")
    fun report(@Path("id") id: String, @Field("reason") reason: String): Observable<ReportResultBean>

    /**
     * Without offset or limit this sends no paging parameters, so every applicant comes back.
     */
    @GET("api/v2/trains/{id}/checkin-users")
    fun getDepartmnetJoinedUserList(@Path("id") id: Long, @Query("checked") checked: Int?): Observable<List<AppliedBean>>

    /**
     * When parent_department_id is null, it is left out of the query.
     */
    @GET("api/v2/departments")
    fun getDepartmnetList(@Query("parent_department_id") parent_department_id: String?, @Query("offset") offset: Int?, @Query("limit") limit: Int?): Observable<List<DepartMentBean>>

    /**
     * The keyword argument is sent as the name query parameter, and department is passed as a
     * String.
     */
    @GET("api/v2/user/find-by-departments")
    fun getDepartmnetUserList(@Query("offset") offset: Int?,
                              @Query("limit") limit: Int?,
                              @Query("name") keyword: String?,
                              @Query("department") department: String?): Observable<List<UserInfoBean>>
}
