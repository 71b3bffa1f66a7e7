/*
 * Declares Retrofit calls for feeds and their comments, votes, hearts, the blacklist, and VIP
 * settings and orders. Each returns an RxJava Observable that makes the request on subscription.
 * Feed lists, comments, replies and heart records page by an after id rather than an offset, while
 * the voter list of a vote option uses limit and offset. Like and collection on feeds, and like on
 * comments, are a POST to add and a DELETE on the same path to undo.
 */
package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.common.base.BaseJsonV2;
import com.evratix.thinksnsplus.data.beans.DynamicCommentBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.DynamicPrincipleBean;
import com.evratix.thinksnsplus.data.beans.FingerHeartCountBean;
import com.evratix.thinksnsplus.data.beans.FingerHeartRecordContainerBean;
import com.evratix.thinksnsplus.data.beans.ReportResultBean;
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBeanV2;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.dynamic.DynamicCommentReplyBean;
import com.evratix.thinksnsplus.data.beans.vip.VipAlipayPayOrderBean;
import com.evratix.thinksnsplus.data.beans.vip.VipConfigBean;
import com.evratix.thinksnsplus.data.beans.vip.VipWechatPayOrderBean;
import com.evratix.thinksnsplus.data.beans.vote.CreateVoteBean;
import com.evratix.thinksnsplus.data.beans.vote.VoteBean;
import com.evratix.thinksnsplus.data.beans.vote.VoteRecordBean;
import com.evratix.thinksnsplus.data.beans.vote.VoteSubmitBean;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.PUT;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

/**
 * 动态、评论、投票、比心、会员
 */
public interface DynamicClient {

    /**
     * Posts a new feed from the request bean as JSON; the reply is parsed as a BaseJsonV2 wrapper.
     */
    @POST("api/v2/feeds")
    Observable<BaseJsonV2<Object>> sendDynamicV2(@Body SendDynamicDataBeanV2 data);

    /**
     * Feeds, newest first: of a list type ("new", "tucao", "newFollow", "votes"), or of a source (type "trains",
     * "courses", "activities", "qa_detail_new", "qa_detial_hot", "qa_list_mine", "circle_qa_comment" with its id)
     *
     * @param after feeds older than this id
     */
    @GET("api/v2/feeds")
    Observable<List<DynamicDetailBean>> getDynamicList(@Query("type") String type, @Query("source") Long sourceId,
                                                       @Query("user") Long userId, @Query("after") Long after,
                                                       @Query("limit") Integer limit);

    /**
     * Fetches one feed by id, using the same type as the entries of getDynamicList.
     */
    @GET("api/v2/feeds/{feed}")
    Observable<DynamicDetailBean> getDynamicDetail(@Path("feed") Long feedId);

    /**
     * Deletes a feed by id; no body is sent and the reply is untyped.
     */
    @DELETE("api/v2/feeds/{feed}")
    Observable<Object> deleteDynamic(@Path("feed") Long feedId);

    /**
     * A POST likes the feed, and unlikeDynamic sends a DELETE to the same path.
     */
    @POST("api/v2/feeds/{feed}/like")
    Observable<Object> likeDynamic(@Path("feed") Long feedId);

    @DELETE("api/v2/feeds/{feed}/like")
    Observable<Object> unlikeDynamic(@Path("feed") Long feedId);

    /**
     * Collection works like likes: a POST here and a DELETE on the same path in uncollectDynamic.
     */
    @POST("api/v2/feeds/{feed}/collection")
    Observable<Object> collectDynamic(@Path("feed") Long feedId);

    @DELETE("api/v2/feeds/{feed}/collection")
    Observable<Object> uncollectDynamic(@Path("feed") Long feedId);

    /**
     * Sends the reason form-encoded, with the feed id passed as a String into the path.
     */
    @FormUrlEncoded
    @POST("api/v2/feeds/{feed}/reports")
    Observable<ReportResultBean> reportDynamic(@Path("feed") String feedId, @Field("reason") String reason);

    /**
     * A feed's comments (not their replies), newest first, older than "after"
     */
    @GET("api/v2/feeds/{feed}/comments")
    Observable<List<DynamicCommentBean>> getDynamicComments(@Path("feed") Long feedId, @Query("after") Long after,
                                                           @Query("limit") Integer limit);

    /**
     * A PUT adds a user to the blacklist and the DELETE below removes them; both put the user id
     * in the path.
     */
    @PUT("api/v2/user/blacks/{user}")
    Observable<Object> addToBlackList(@Path("user") Long userId);

    @DELETE("api/v2/user/blacks/{user}")
    Observable<Object> removeFromBlackList(@Path("user") Long userId);

    /**
     * 比心的准则
     */
    @GET("api/v2/feeds/principles")
    Observable<List<DynamicPrincipleBean>> getDynamicPrinciples();

    /**
     * Fetches one comment of one feed by both ids.
     */
    @GET("api/v2/feeds/{feed}/comments/{comment}")
    Observable<DynamicCommentBean> getDynamicCommentDetail(@Path("feed") Long feedId, @Path("comment") Long commentId);

    /**
     * 一条评论及其回复
     *
     * @param after  回复 id 大于它的
     * @param before 回复 id 小于它的
     * @param child  从这条回复开始
     */
    @GET("api/v2/feeds/comments/{comment}/replies")
    Observable<DynamicCommentReplyBean> getCommentReplyList(@Path("comment") Long commentId,
                                                            @Query("after") Long after,
                                                            @Query("before") Long before,
                                                            @Query("child") Long child,
                                                            @Query("limit") Integer limit);

    /**
     * @param body body, pid, reply_id, reply_user, comment_mark, anonymous, at_users
     */
    @POST("api/v2/feeds/{feed}/comments")
    Observable<DynamicCommentBean> sendComment(@Path("feed") Long feedId, @Body Map<String, Object> body);

    /**
     * Deletion needs the feed id as well as the comment id, unlike the like calls below, which use
     * only the comment id.
     */
    @DELETE("api/v2/feeds/{feed}/comments/{comment}")
    Observable<Object> deleteComment(@Path("feed") Long feedId, @Path("comment") Long commentId);

    /**
     * Comment likes reuse the POST and DELETE pair on a path without the feed id.
     */
    @POST("api/v2/feeds/comments/{comment}/like")
    Observable<Object> likeComment(@Path("comment") Long commentId);

    @DELETE("api/v2/feeds/comments/{comment}/like")
    Observable<Object> unlikeComment(@Path("comment") Long commentId);

    /**
     * Sends the same form-encoded reason as reportDynamic, with the comment id as a String.
     */
    @FormUrlEncoded
    @POST("api/v2/feeds/comments/{comment}/reports")
    Observable<ReportResultBean> reportComment(@Path("comment") String commentId, @Field("reason") String reason);

    /**
     * Creates a vote from a JSON body; the reply is untyped, so this call yields no VoteBean,
     * unlike submitVote.
     */
    @POST("api/v2/votes")
    Observable<Object> publishVote(@Body CreateVoteBean data);

    /**
     * Submits choices for a vote with an int id and returns a VoteBean parsed from the reply.
     */
    @POST("api/v2/votes/{vote}/submit")
    Observable<VoteBean> submitVote(@Path("vote") int voteId, @Body VoteSubmitBean data);

    /**
     * 每个选项的投票记录
     */
    @GET("api/v2/votes/{vote}/records")
    Observable<List<VoteRecordBean>> getVoteList(@Path("vote") int voteId);

    /**
     * Lists the users of one option; index fills the {index} segment and the list is paged with
     * limit and offset.
     */
    @GET("api/v2/votes/{vote}/options/{index}/users")
    Observable<List<UserInfoBean>> getVoteRecordUserList(@Path("vote") int voteId,
                                                        @Path("index") int index,
                                                        @Query("limit") Integer limit,
                                                        @Query("offset") Integer offset);

    /**
     * Fetches heart totals as one bean; getFingerHeartRecords below lists the individual records.
     */
    @GET("api/v2/user/hearts/count")
    Observable<FingerHeartCountBean> getFingerHeartCount();

    /**
     * @param type 0 收到的，1 送出的
     */
    @GET("api/v2/user/hearts")
    Observable<List<FingerHeartRecordContainerBean>> getFingerHeartRecords(@Query("type") int type,
                                                                          @Query("limit") Integer limit,
                                                                          @Query("after") Long after,
                                                                          @Query("date") String date);

    /**
     * Fetches the VIP configuration as one bean, with no parameters.
     */
    @GET("api/v2/vip/config")
    Observable<VipConfigBean> getVipConfig();

    /**
     * @param amount  几个月或几年
     * @param costType 0 按月，1 按年
     * @param vipType  low、middle
     */
    @FormUrlEncoded
    @POST("api/v2/vip/orders/alipay")
    Observable<VipAlipayPayOrderBean> getAlipayVipPayOrder(@Field("amount") int amount,
                                                          @Field("cost_type") int costType,
                                                          @Field("vip_type") String vipType);

    /**
     * Takes the same three form fields as getAlipayVipPayOrder but posts to the wechat order path
     * and parses a VipWechatPayOrderBean.
     */
    @FormUrlEncoded
    @POST("api/v2/vip/orders/wechat")
    Observable<VipWechatPayOrderBean> getWechatVipPayOrder(@Field("amount") int amount,
                                                          @Field("cost_type") int costType,
                                                          @Field("vip_type") String vipType);

    /**
     * Form-encoded PATCH with only vip_type; the reply is untyped.
     */
    @FormUrlEncoded
    @PATCH("api/v2/user/vip")
    Observable<Object> vipUpgrade(@Field("vip_type") String vipType);
}
