/*
 * Declares the Retrofit calls for circles under the topics API. These cover detail, create and
 * edit, listing, joining and leaving, the notice, publish permission, reports and join-application
 * logs. They also cover members and their roles, and the knowledge-zone categories and files
 * inside a circle. Each call returns an RxJava Observable that makes the request on subscription.
 * Most circle ids travel as Long path segments, which Retrofit refuses when null, while report ids
 * travel as a String. Several calls take Integer or Long query values that are dropped from the
 * URL when null.
 */
package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.thinksnsplus.data.beans.CircleApplyLogBean;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.CirclePubPermission;
import com.evratix.thinksnsplus.data.beans.CreateCircleRequestBean;
import com.evratix.thinksnsplus.data.beans.ReportResultBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.UserTagBean;
import com.evratix.thinksnsplus.data.beans.circle.CircleMemberNumsBean;
import com.evratix.thinksnsplus.data.beans.kownledge_zone.KownledgeZoneClassifyBean;
import com.evratix.thinksnsplus.data.beans.kownledge_zone.KownledgeZoneListBean;

import java.util.ArrayList;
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
 * 圈子（topics）：详情、加入、成员、知识专区
 */
public interface CircleClient {

    /**
     * Fetches one circle by id; the same CircleListBean type serves for list entries and for the
     * detail.
     */
    @GET("api/v2/topics/{topic}")
    Observable<CircleListBean> getCircleDetail(@Path("topic") Long circleId);

    /**
     * Sends the request bean as the JSON body and gets the created circle back; updateCircle
     * reuses this bean for edits.
     */
    @POST("api/v2/topics")
    Observable<CircleListBean> createCircle(@Body CreateCircleRequestBean circle);

    /**
     * 圈主修改圈子
     */
    @PATCH("api/v2/topics/{topic}")
    Observable<CircleListBean> updateCircle(@Path("topic") Long circleId, @Body CreateCircleRequestBean circle);

    /**
     * @param type hot 按成员数，recomment 只要推荐的
     */
    @GET("api/v2/topics")
    Observable<List<CircleListBean>> getCircles(@Query("type") String type, @Query("category_id") Long categoryId,
                                                @Query("offset") int offset, @Query("limit") int limit);

    /**
     * The circles the user has joined
     */
    @GET("api/v2/user/topics")
    Observable<List<CircleListBean>> getJoinedCircles();

    /**
     * 某个用户加入的圈子
     *
     * @param type all 全部，passed 公开可见的
     */
    @GET("api/v2/users/{user}/topics")
    Observable<List<CircleListBean>> getUserCircles(@Path("user") Long userId, @Query("order") String order,
                                                   @Query("limit") Integer limit, @Query("offset") Long offset,
                                                   @Query("type") String type);

    /**
     * A PUT on the user/topics path joins and a DELETE on the same path (quitCircle) leaves, and
     * neither sends a body.
     */
    @PUT("api/v2/user/topics/{topic}")
    Observable<Object> joinCircle(@Path("topic") Long circleId);

    @DELETE("api/v2/user/topics/{topic}")
    Observable<Object> quitCircle(@Path("topic") Long circleId);

    /**
     * Form-encoded PATCH: the new notice text is sent as the single field notice.
     */
    @FormUrlEncoded
    @PATCH("api/v2/topics/{topic}/notice")
    Observable<Object> updateCircleNotice(@Path("topic") Long circleId, @Field("notice") String notice);

    @GET("api/v2/topics/{topic}/permission")
    Observable<CirclePubPermission> getPubPermission(@Path("topic") Long circleId);

    /**
     * The reason is form-encoded, and the circle id is passed as a String for the path.
     */
    @FormUrlEncoded
    @POST("api/v2/topics/{topic}/reports")
    Observable<ReportResultBean> reportCircle(@Path("topic") String circleId, @Field("reason") String reason);

    /**
     * @param status waiting、passed、rejected
     */
    @GET("api/v2/topics/{topic}/apply-logs")
    Observable<List<CircleApplyLogBean>> getCircleReviewLogs(@Path("topic") Long circleId,
                                                            @Query("offset") Integer offset,
                                                            @Query("limit") Integer limit,
                                                            @Query("status") String status);

    /**
     * @param role member、deputy（管理员）、founder
     */
    @GET("api/v2/topics/{topic}/members")
    Observable<List<UserInfoBean>> getCircleMembers(@Path("topic") Long circleId,
                                                   @Query("role") String role,
                                                   @Query("name") String name,
                                                   @Query("limit") Integer limit,
                                                   @Query("after") Integer after);

    /**
     * Member counts come as one bean, separate from the member list above.
     */
    @GET("api/v2/topics/{topic}/member-counts")
    Observable<CircleMemberNumsBean> getCircleMemberNums(@Path("topic") Long circleId);

    /**
     * Removes a member by user id, given as an int path segment.
     */
    @DELETE("api/v2/topics/{topic}/members/{user}")
    Observable<Object> removeMember(@Path("topic") Long circleId, @Path("user") int userId);

    /**
     * The path takes a link id, which is not the user id that removeMember uses; role is
     * form-encoded.
     */
    @FormUrlEncoded
    @PATCH("api/v2/topics/{topic}/members/{link}")
    Observable<Object> setMemberRole(@Path("topic") Long circleId, @Path("link") Long linkId, @Field("role") String role);

    /**
     * Returns all categories as an ArrayList in one call, with no paging parameters.
     */
    @GET("api/v2/topics/{topic}/knowledge-categories")
    Observable<ArrayList<KownledgeZoneClassifyBean>> getKownledgeCategories(@Path("topic") Long circleId);

    /**
     * Creates a category from its name; the result is parsed as a UserTagBean.
     */
    @FormUrlEncoded
    @POST("api/v2/topics/{topic}/knowledge-categories")
    Observable<UserTagBean> createKownledgeCategory(@Path("topic") Long circleId, @Field("name") String name);

    /**
     * Renames a category: both ids fill the path and name goes in the form body.
     */
    @FormUrlEncoded
    @PATCH("api/v2/topics/{topic}/knowledge-categories/{category}")
    Observable<Object> updateKownledgeCategory(@Path("topic") Long circleId, @Path("category") Long categoryId,
                                               @Field("name") String name);

    /**
     * Deletes one category, addressed by both its circle id and its category id.
     */
    @DELETE("api/v2/topics/{topic}/knowledge-categories/{category}")
    Observable<Object> deleteKownledgeCategory(@Path("topic") Long circleId, @Path("category") Long categoryId);

    /**
     * Lists the files of one circle; a null categoryId leaves category_id out of the query.
     */
    @GET("api/v2/topics/{topic}/files")
    Observable<List<KownledgeZoneListBean>> getKownledgeZoneFiles(@Path("topic") Long circleId,
                                                                 @Query("category_id") Long categoryId);

    /**
     * 把一个已上传的附件放进知识专区的分类
     */
    @FormUrlEncoded
    @POST("api/v2/topics/{topic}/files")
    Observable<KownledgeZoneListBean> uploadKownledgeZoneFile(@Path("topic") Long circleId,
                                                             @Field("file_id") Long fileId,
                                                             @Field("category_id") long categoryId);

    /**
     * @param ids 以 "," 隔开
     */
    @DELETE("api/v2/topics/files")
    Observable<Object> deleteKownledgeZoneFiles(@Query("ids") String ids);
}
