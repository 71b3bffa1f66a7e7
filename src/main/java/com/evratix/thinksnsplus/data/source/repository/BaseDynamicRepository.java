/*
 * Provides feed posts, their comments and replies, votes, finger-heart records, VIP settings and
 * payment orders, unread-count clearing and circle knowledge-zone files, using three clients taken
 * from ServiceManager at construction. Most methods return the client's Observable subscribed on
 * io and observed on the main thread. sendDynamicV2 returns the client's Observable untouched.
 * getHeaderCommentReplyList and getKownledgeZoneList set only subscribeOn, so their results are
 * not moved to the main thread. sendCommentV2 and deleteCommentV2 subscribe by themselves and
 * return nothing: a sent comment reaches listeners only through the EventBus tag
 * EVENT_SEND_COMMENT_TO_LIST, matched by comment_mark. Paging max ids of zero or less become null
 * before they reach the client.
 */
package com.evratix.thinksnsplus.data.source.repository;

import android.text.TextUtils;

import com.evratix.common.base.BaseJsonV2;
import com.evratix.thinksnsplus.data.beans.DynamicCommentBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.DynamicPrincipleBean;
import com.evratix.thinksnsplus.data.beans.FingerHeartCountBean;
import com.evratix.thinksnsplus.data.beans.FingerHeartRecordContainerBean;
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBeanV2;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.dynamic.DynamicCommentReplyBean;
import com.evratix.thinksnsplus.data.beans.kownledge_zone.KownledgeZoneClassifyBean;
import com.evratix.thinksnsplus.data.beans.kownledge_zone.KownledgeZoneListBean;
import com.evratix.thinksnsplus.data.beans.vip.VipAlipayPayOrderBean;
import com.evratix.thinksnsplus.data.beans.vip.VipConfigBean;
import com.evratix.thinksnsplus.data.beans.vip.VipWechatPayOrderBean;
import com.evratix.thinksnsplus.data.beans.vote.CreateVoteBean;
import com.evratix.thinksnsplus.data.beans.vote.VoteBean;
import com.evratix.thinksnsplus.data.beans.vote.VoteRecordBean;
import com.evratix.thinksnsplus.data.beans.vote.VoteSubmitBean;
import com.evratix.thinksnsplus.data.source.remote.CircleClient;
import com.evratix.thinksnsplus.data.source.remote.DynamicClient;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.remote.UserInfoClient;

import org.simple.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 动态、评论、投票、比心、会员与圈子知识专区的数据
 */
public class BaseDynamicRepository {
    /**
     * 评论发送结果的事件，DynamicCommentBean 的 state 为 0 失败或 2 成功
     */
    public static final String EVENT_SEND_COMMENT_TO_LIST = "event_send_dynamic_comment_to_List";

    /**
     * The three clients are assigned once in the constructor. They are protected so subclasses in
     * this package can make calls of their own.
     */
    protected DynamicClient mDynamicClient;
    protected CircleClient mCircleClient;
    protected UserInfoClient mUserInfoClient;

    @Inject
    public BaseDynamicRepository(ServiceManager serviceManager) {
        mDynamicClient = serviceManager.getDynamicClient();
        mCircleClient = serviceManager.getCircleClient();
        mUserInfoClient = serviceManager.getUserInfoClient();
    }

    /**
     * Same scheduler pair as the other repositories: work on the io pool, results on the main
     * thread.
     */
    private static <T> Observable<T> onIoToMain(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseJsonV2<Object>> sendDynamicV2(SendDynamicDataBeanV2 data) {
        // No schedulers are applied here, so the caller must choose threads. The result is the
        // BaseJsonV2 wrapper rather than a bare bean.
        return mDynamicClient.sendDynamicV2(data);
    }

    public Observable<List<DynamicDetailBean>> getDynamicList(String type, Long sourceId, Long userId, Long maxId, int limit) {
        // A max id that is null, zero or negative is sent as null, which asks for the first page.
        // For example, maxId 0 sends null and maxId 57 sends 57. sourceId and userId are passed
        // unchanged.
        return onIoToMain(mDynamicClient.getDynamicList(type, sourceId, userId, maxId == null || maxId <= 0 ? null : maxId, limit));
    }

    public Observable<DynamicDetailBean> getDynamicDetail(Long feedId) {
        return onIoToMain(mDynamicClient.getDynamicDetail(feedId));
    }

    public Observable<Object> deleteDynamic(Long feedId) {
        return onIoToMain(mDynamicClient.deleteDynamic(feedId));
    }

    public Observable<Object> handleLike(boolean like, Long feedId) {
        // The flag is the wanted state: true likes and false unlikes. handleCollect and
        // handleBlackList below follow the same pattern.
        return onIoToMain(like ? mDynamicClient.likeDynamic(feedId) : mDynamicClient.unlikeDynamic(feedId));
    }

    public Observable<Object> handleCollect(boolean collect, Long feedId) {
        return onIoToMain(collect ? mDynamicClient.collectDynamic(feedId) : mDynamicClient.uncollectDynamic(feedId));
    }

    public Observable<List<DynamicCommentBean>> getDynamicComments(Long feedId, Long maxId, int limit) {
        // Same max-id rule as getDynamicList: null, zero or a negative value sends null.
        return onIoToMain(mDynamicClient.getDynamicComments(feedId, maxId == null || maxId <= 0 ? null : maxId, limit));
    }

    public Observable<Object> handleBlackList(boolean add, Long userId) {
        return onIoToMain(add ? mDynamicClient.addToBlackList(userId) : mDynamicClient.removeFromBlackList(userId));
    }

    public Observable<List<DynamicPrincipleBean>> getDynamicPrinciples() {
        return onIoToMain(mDynamicClient.getDynamicPrinciples());
    }

    public Observable<DynamicCommentBean> getDynamicCommentDetail(Long feedId, Long commentId) {
        return onIoToMain(mDynamicClient.getDynamicCommentDetail(feedId, commentId));
    }

    /**
     * 一条评论的回复，向后翻页
     *
     * @param maxId          已有的最后一条回复 id，0 为第一页
     * @param childCommentId 不为 0 时从这条回复开始
     */
    public Observable<DynamicCommentReplyBean> getCommentReplyList(Long commentId, Long maxId, Integer limit, Long childCommentId) {
        // The two ids are cleared by different rules. maxId is dropped when it is null or ≤ 0, but
        // childCommentId is dropped only when it is null or exactly 0. The third argument, the
        // before id, is always null on this path. For example, (9, 0, 20, 0) sends null for both
        // ids with limit 20.
        return onIoToMain(mDynamicClient.getCommentReplyList(commentId, maxId == null || maxId <= 0 ? null : maxId, null,
                childCommentId == null || childCommentId == 0 ? null : childCommentId, limit));
    }

    /**
     * 一条评论在 beforeId 之前的回复（向前翻页）
     */
    public Observable<DynamicCommentReplyBean> getHeaderCommentReplyList(Long commentId, Integer limit, Long beforeId) {
        // Only beforeId is set, and the max and child ids are null. Because only subscribeOn is
        // applied, the caller must add observeOn(main) before touching views.
        return mDynamicClient.getCommentReplyList(commentId, null, beforeId, null, limit).subscribeOn(Schedulers.io());
    }

    public Observable<Object> likeComment(Long commentId) {
        return onIoToMain(mDynamicClient.likeComment(commentId));
    }

    public Observable<Object> unlikeComment(Long commentId) {
        return onIoToMain(mDynamicClient.unlikeComment(commentId));
    }

    /**
     * 发送评论，结果以 {@link #EVENT_SEND_COMMENT_TO_LIST} 发出，用 comment_mark 对应本地的那一条
     */
    public void sendCommentV2(String content, Long feedId, Long pid, Long commentMark, Long replyId, Long replyUserId,
                              int anonymous, List<Long> atUsers) {
        // The request body is a map keyed by the request field names. Null pid, reply id or reply
        // user are put in as null.
        Map<String, Object> body = new HashMap<>();
        body.put("body", content);
        body.put("pid", pid);
        body.put("reply_id", replyId);
        body.put("reply_user", replyUserId);
        body.put("comment_mark", commentMark);
        body.put("anonymous", anonymous);
        // A null mention list becomes an empty list, so at_users always carries a list.
        body.put("at_users", atUsers == null ? new ArrayList<Long>() : atUsers);
        // The request is subscribed here and the Subscription is not kept. No observeOn is
        // applied, so the EventBus posts happen on whatever thread the client emits on, not the
        // main thread.
        mDynamicClient.sendComment(feedId, body)
                .subscribeOn(Schedulers.io())
                .subscribe(comment -> {
                    // The comment returned by the server gets the caller's commentMark and state
                    // 2, so listeners can find their local placeholder by mark and mark it sent.
                    comment.setComment_mark(commentMark);
                    comment.setState(2);
                    EventBus.getDefault().post(comment, EVENT_SEND_COMMENT_TO_LIST);
                }, throwable -> {
                    // On failure a new bean carries only the mark, the original content, state 0
                    // and an error text. The text falls back to throwable.toString() when the
                    // message is null or empty, which gives the exception class name.
                    DynamicCommentBean failed = new DynamicCommentBean();
                    failed.setComment_mark(commentMark);
                    failed.setComment_content(content);
                    failed.setState(0);
                    failed.setErrorMsg(TextUtils.isEmpty(throwable.getMessage()) ? throwable.toString() : throwable.getMessage());
                    EventBus.getDefault().post(failed, EVENT_SEND_COMMENT_TO_LIST);
                });
    }

    public void deleteCommentV2(Long feedId, Long commentId) {
        // Fire-and-forget: success is ignored and errors are only printed, so callers learn
        // nothing about the outcome.
        mDynamicClient.deleteComment(feedId, commentId)
                .subscribeOn(Schedulers.io())
                .subscribe(o -> {
                }, Throwable::printStackTrace);
    }

    public Observable<Object> publishVote(CreateVoteBean data) {
        return onIoToMain(mDynamicClient.publishVote(data));
    }

    public Observable<VoteBean> submitVote(int voteId, VoteSubmitBean data) {
        return onIoToMain(mDynamicClient.submitVote(voteId, data));
    }

    public Observable<List<VoteRecordBean>> getVoteList(int voteId) {
        return onIoToMain(mDynamicClient.getVoteList(voteId));
    }

    public Observable<List<UserInfoBean>> getVoteRecordUserList(int voteId, int index, int limit, int offset) {
        return onIoToMain(mDynamicClient.getVoteRecordUserList(voteId, index, limit, offset));
    }

    public Observable<FingerHeartCountBean> getFingerHeartCount() {
        return onIoToMain(mDynamicClient.getFingerHeartCount());
    }

    /**
     * @param type 0 收到的，1 送出的
     */
    public Observable<List<FingerHeartRecordContainerBean>> getFingerHeartRecords(int type, int limit, Long maxId, String date) {
        // maxId and date are passed as given. Unlike the feed and comment lists, a zero or
        // negative max id is not turned into null here.
        return onIoToMain(mDynamicClient.getFingerHeartRecords(type, limit, maxId, date));
    }

    public Observable<VipConfigBean> getVipConfig() {
        return onIoToMain(mDynamicClient.getVipConfig());
    }

    public Observable<VipAlipayPayOrderBean> getAlipayVipPayOrder(int amount, int costType, String vipType) {
        // The Alipay and WeChat order methods take the same amount, cost type and VIP type, and
        // differ only in the client call.
        return onIoToMain(mDynamicClient.getAlipayVipPayOrder(amount, costType, vipType));
    }

    public Observable<VipWechatPayOrderBean> getWechatVipPayOrder(int amount, int costType, String vipType) {
        return onIoToMain(mDynamicClient.getWechatVipPayOrder(amount, costType, vipType));
    }

    public Observable<Object> vipUpgrade(String vipType) {
        return onIoToMain(mDynamicClient.vipUpgrade(vipType));
    }

    /**
     * 清空一类未读消息数，如 answer、adoption、mutual
     */
    public Observable<Object> clearUserMessageCount(String type) {
        // The only method here that uses mUserInfoClient.
        return onIoToMain(mUserInfoClient.clearUserMessageCount(type));
    }

    public Observable<ArrayList<KownledgeZoneClassifyBean>> getCircleKownledgeClassifys(Long circleId) {
        // Returns a concrete ArrayList, as the client does, rather than List.
        return onIoToMain(mCircleClient.getKownledgeCategories(circleId));
    }

    public Observable<List<KownledgeZoneListBean>> getKownledgeZoneList(Long categoryId, Long circleId) {
        // The parameter order is swapped: the method takes (categoryId, circleId), but the client
        // receives (circleId, categoryId). Only subscribeOn is applied, so results stay off the
        // main thread.
        return mCircleClient.getKownledgeZoneFiles(circleId, categoryId).subscribeOn(Schedulers.io());
    }

    /**
     * 把已上传的附件放进圈子知识专区的一个分类
     */
    public Observable<KownledgeZoneListBean> uploadCircleFile(Long fileId, long categoryId, Long circleId) {
        // Arguments are reordered to (circleId, fileId, categoryId). categoryId is a primitive
        // long, so it can never be null here.
        return onIoToMain(mCircleClient.uploadKownledgeZoneFile(circleId, fileId, categoryId));
    }
}
