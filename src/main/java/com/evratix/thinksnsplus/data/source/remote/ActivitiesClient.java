/*
 * Declares the Retrofit calls for events and their categories. These cover a filtered list,
 * category lookups, create, edit, fetch and delete, and marking interest, want-join and favorite.
 * They also cover reporting and the logs of who showed interest or wants to join. Each method
 * returns an RxJava Observable, and the request is made when it is subscribed. Boxed query values
 * that are null are left out of the URL, while the primitive int offset is always sent, so offset
 * 0 still gives offset=0.
 */
package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.thinksnsplus.data.beans.ReportResultBean;
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesBean;
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesCategoryBean;
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesUserBean;
import com.evratix.thinksnsplus.data.beans.activities.PublishActivityRequestBean;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

/**
 * 活动（events）
 */
public interface ActivitiesClient {

    /**
     * @param ob        排序字段
     * @param list_type interested、want_join、favorited、created（当前用户的）
     */
    @GET("api/v2/events")
    Observable<List<ActivitiesBean>> getActivities(@Query("keyword") String keyword,
                                                  @Query("recommended") Integer recommended,
                                                  @Query("category_id") Integer categoryId,
                                                  @Query("area") String area,
                                                  @Query("offset") int offset,
                                                  @Query("limit") Integer limit,
                                                  @Query("page") Integer page,
                                                  @Query("ob") String ob,
                                                  @Query("user_id") Integer userId,
                                                  @Query("list_type") String list_type);

    /**
     * Category search: keyword and limit may be null to leave them out, but offset always appears
     * in the query.
     */
    @GET("api/v2/event-categories")
    Observable<List<ActivitiesCategoryBean>> getActivitiesCategories(@Query("keyword") String keyword,
                                                                    @Query("offset") int offset,
                                                                    @Query("limit") Integer limit);

    /**
     * The id fills the {category} segment, and Retrofit rejects a null path value with an
     * IllegalArgumentException instead of sending a request.
     */
    @GET("api/v2/event-categories/{category}")
    Observable<ActivitiesCategoryBean> getActivitiesCategory(@Path("category") Long id);

    /**
     * The converter Retrofit was built with writes the request bean as the JSON body, and the
     * created event comes back parsed.
     */
    @POST("api/v2/events")
    Observable<ActivitiesBean> createActivity(@Body PublishActivityRequestBean data);

    /**
     * Uses the same body type as createActivity, sent as a PATCH to one event's path, and returns
     * the event parsed from the reply.
     */
    @PATCH("api/v2/events/{event}")
    Observable<ActivitiesBean> editActivity(@Path("event") Long id, @Body PublishActivityRequestBean data);

    @GET("api/v2/events/{event}")
    Observable<ActivitiesBean> getActivity(@Path("event") Long id);

    @DELETE("api/v2/events/{event}")
    Observable<Object> deleteActivity(@Path("event") Long id);

    /**
     * The PUT sets interest and the DELETE below on the same path clears it; favorite uses the
     * same pair of verbs.
     */
    @PUT("api/v2/events/{event}/interested")
    Observable<Object> intrestActivity(@Path("event") Long id);

    @DELETE("api/v2/events/{event}/interested")
    Observable<Object> deleteIntrestActivity(@Path("event") Long id);

    @PUT("api/v2/events/{event}/want-join")
    Observable<Object> wantJoinActivity(@Path("event") Long id);

    @PUT("api/v2/events/{event}/favorite")
    Observable<Object> favoritedActivity(@Path("event") Long id);

    @DELETE("api/v2/events/{event}/favorite")
    Observable<Object> deleteFavoritedActivity(@Path("event") Long id);

    /**
     * Form-encoded: reason goes in the body, while the id, given as a String, fills the path.
     */
    @FormUrlEncoded
    @POST("api/v2/events/{event}/reports")
    Observable<ReportResultBean> reportActivity(@Path("event") String id, @Field("reason") String reason);

    @GET("api/v2/events/interested-logs")
    Observable<List<ActivitiesUserBean>> getInterestedLogs(@Query("user_id") Long userId,
                                                          @Query("event_id") Integer eventId,
                                                          @Query("offset") int offset,
                                                          @Query("limit") Integer limit,
                                                          @Query("with") String with);

    /**
     * Takes the same filters as getInterestedLogs, sent to the want-join log path.
     */
    @GET("api/v2/events/want-join-logs")
    Observable<List<ActivitiesUserBean>> getWangJoinLogs(@Query("user_id") Long userId,
                                                        @Query("event_id") Integer eventId,
                                                        @Query("offset") int offset,
                                                        @Query("limit") Integer limit,
                                                        @Query("with") String with);
}
