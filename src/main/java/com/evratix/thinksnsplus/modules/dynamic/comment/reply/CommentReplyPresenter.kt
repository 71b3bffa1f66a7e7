/*
 * Drives a screen that lists the replies under one dynamic comment. Replies are loaded page by
 * page from the network, and the cache step reports nothing. When the screen opens at a child
 * reply, a row with comment_id -1 sits at the top and marks where earlier replies can be fetched
 * by refreshHeaderComment. A sent reply is shown and stored right away under a comment_mark kept
 * in commentMarks. handleSendComment later matches the event-bus result by that mark. Likes change
 * the bean only after the server succeeds, while deletes change the list first and then call the
 * server.
 */
package com.evratix.thinksnsplus.modules.dynamic.comment.reply

import android.text.TextUtils
import com.evratix.baseproject.base.TSListFragment
import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.common.utils.ConvertUtils
import com.evratix.common.utils.TimeUtils
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.DynamicCommentBean
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.data.beans.dynamic.DynamicCommentReplyBean
import com.evratix.thinksnsplus.data.source.local.DynamicCommentBeanGreenDaoImpl
import com.evratix.thinksnsplus.modules.shortvideo.list.comment.CommentPresenter
import com.evratix.thinksnsplus.utils.TSUerPerMissonUtil
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import java.util.regex.Pattern
import javax.inject.Inject

/**
 * Fragment-scoped, so one instance and its commentMarks set last as long as the fragment's graph
 * does.
 */
@FragmentScoped
class CommentReplyPresenter @Inject
constructor(rootView: CommentReplyContract.View) : AppBasePresenter<CommentReplyContract.View>(rootView), CommentReplyContract.Presenter {

    // Field-injected, so it must be set before sendCommentV2 or deleteCommentV2 run; it holds the
    // stored copy of each reply sent or deleted here.
    @Inject
    lateinit var mDynamicCommentBeanGreenDao: DynamicCommentBeanGreenDaoImpl

    // comment_id 为 -1 的占位评论
    private val placeholderComment: DynamicCommentBean
        get() {
            // Each read builds a new bean, so placeholder rows are never the same object; the rest
            // of the code finds them only by comment_id -1.
            val placeholder = DynamicCommentBean()
            placeholder.comment_id = -1L
            return placeholder
        }

    // Filled by sendCommentV2 and never cleared. refreshHeaderComment reads it to skip own replies
    // when picking its anchor, and to decide whether to remove duplicates.
    private val commentMarks = HashSet<Long>() // 评论的comment_mould,判断这条评论是否是自己的

    // The !! means a null pastId throws instead of being forwarded; requestNetData does the same.
    override fun requestCacheData(pastId: Long?, isLoadMore: Boolean) {
        loadCacheData(pastId!!, isLoadMore)
    }

    override fun requestNetData(pastId: Long?, isLoadMore: Boolean) {
        loadNetData(pastId!!, isLoadMore)
    }

    // 不读取本地缓存
    fun loadCacheData(maxId: Long, isLoadMore: Boolean) {
        // maxId is ignored, and passing null means the list gets no cached rows before the network
        // reply.
        mRootView.onCacheResponseSuccess(null, isLoadMore)
    }

    fun loadNetData(maxId: Long, isLoadMore: Boolean) {
        val currentComment = mRootView.currentComment
        // The request pairs the current comment's id (null if the view has none) with the maxId
        // cursor and the child comment id the screen was opened at.
        addSubscrebe(baseDynamicRepository.getCommentReplyList(currentComment?.comment_id, maxId, TSListFragment.DEFAULT_PAGE_SIZE, mRootView.childCommentId).subscribe(object : BaseSubscribeForV2<DynamicCommentReplyBean>() {
            override fun onSuccess(data: DynamicCommentReplyBean?) {
                data?.let {
                    // First load of a screen opened at a child reply: the placeholder goes first
                    // so earlier replies stay reachable, then the page follows. This bypasses
                    // onNetResponseSuccess, so hiding the loader, the cursor and the load-more
                    // state are set by hand.
                    if (mRootView.listDatas.isEmpty() && mRootView.childCommentId != 0L) {
                        mRootView.resetStartCommentId()
                        mRootView.listDatas.add(placeholderComment)
                        mRootView.listDatas.addAll(data.replys)

                        mRootView.hideLoading()
                        mRootView.refreshData()
                        // The cursor is the last row's id, so an empty page leaves the placeholder
                        // last and sets maxId to -1.
                        mRootView.updateMaxId(mRootView.listDatas[mRootView.listDatas.size - 1].comment_id)
                        // Load-more stays on only when a full page came back.
                        mRootView.updateLoadMoreStatus(data.replys.size >= TSListFragment.DEFAULT_PAGE_SIZE)
                    } else {
                        mRootView.onNetResponseSuccess(data.replys, isLoadMore)
                    }
                    // Runs in both branches, so the header bean and count are refreshed on every
                    // page.
                    mRootView.updateCommentBean(data.comment)
                    mRootView.updateCommentCount()
                }
            }

            override fun onException(throwable: Throwable?) {
                mRootView.onResponseError(throwable, isLoadMore)
            }

            // The server message is dropped; the view gets the same error call as for an
            // exception, with a null throwable.
            override fun onFailure(message: String?, code: Int) {
                mRootView.onResponseError(null, isLoadMore)
            }
        }))
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {

    }

    override fun insertOrUpdateData(data: List<DynamicCommentBean>, isLoadMore: Boolean): Boolean {
        return false
    }

    // The reply is built locally, stored, inserted and counted before the request is sent, and the
    // request's result is not subscribed here. A bean posted later with the same comment_mark is
    // merged into this row by handleSendComment.
    override fun sendCommentV2(pid: Long, replyUserId: UserInfoBean?, replyId: Long, commentContent: String, atusers: HashSet<UserInfoBean>, mIsAnonymouse: Boolean) {
        val callBack = DynamicCommentBean()
        val atUsersList = mutableListOf<Long>()
        // Mentions are parsed only when there is text and candidate users. Otherwise atuser_list
        // stays unset and an empty id list goes to the server.
        if (!TextUtils.isEmpty(commentContent) && !atusers.isEmpty()) {
            val p = Pattern.compile("(@[^\\.\\/\\s\u00AD]+)(?=\u00AD)")
            val m = p.matcher(commentContent)
            while (m.find()) {
                // The pattern has one capturing group, so groupCount is 1 and the loop reads only
                // group(0), the whole match.
                val lengths = m.groupCount()
                if (lengths > 0) {
                    for (i in 0 until lengths) {
                        val find = m.group(i)
                        if (find != null) {
                            // "@Tom" becomes "Tom", which is compared by exact name. A name with
                            // no matching user is skipped, and the same mention written twice adds
                            // the id twice.
                            val user = find.replace("@", "").replace("\u00ad", "")
                            atusers.find { it.name == user }?.let { atUser ->
                                atUsersList.add(atUser.user_id)
                            }
                        }
                    }
                }
            }
            callBack.atuser_list = atUsersList
        }
        // reSendComment sets the same state value before retrying.
        callBack.state = 1
        callBack.comment_content = commentContent
        callBack.feed_mark = mRootView.currentComment?.feed_mark
        // The mark is the user id's digits followed by the current millis. For example, user 42 at
        // 1700000000000 ms gives 421700000000000. If the joined digits exceed the Long range, only
        // the last 18 digits are kept.
        val mould = AppApplication.getMyUserId().toString() + "" + System.currentTimeMillis()
        callBack.comment_mark = mould.toLongOrNull() ?: mould.takeLast(18).toLong()
        // 评论的comment_mould保存下来，返回数据后匹配这条评论是否是自己的
        commentMarks.add(callBack.comment_mark)
        // A null reply target is sent as user id 0.
        callBack.reply_to_user_id = replyUserId?.user_id ?: 0L
        callBack.pid = pid
        callBack.reply_id = replyId
        callBack.anonymous_link = ConvertUtils.generateAnonymousLink(callBack.pid)
        // For a top-level reply the view gets a bare user bean with only the id. Otherwise the
        // caller's bean is used as is and may be null.
        if (pid == 0L) {
            val replyUser = UserInfoBean()
            replyUser.user_id = replyUserId?.user_id ?: 0L
            callBack.replyUser = replyUser
        } else {
            callBack.replyUser = replyUserId
        }
        callBack.user_id = AppApplication.getMyUserId()
        val commentUser = AppApplication.getAuthBean().user
        callBack.commentUser = commentUser
        callBack.created_at = TimeUtils.getCurrenZeroTimeStr()
        CommentPresenter.notifySendComment(mContext, callBack, mIsAnonymouse)

        // 存入数据库
        mDynamicCommentBeanGreenDao.insertOrReplace(callBack)
        val feed = mRootView.currentComment
        feed?.run {
            // The !! throws if the current comment has no reply_count, and it does so after the
            // reply has already been stored.
            this.reply_count = mRootView.currentComment?.reply_count!! + 1
        }
        // 列表只有一条空数据时先清空
        if (mRootView.listDatas.size == 1 && TextUtils.isEmpty(mRootView.listDatas[0].comment_content)) {
            mRootView.listDatas.clear()
        }
        // With the placeholder present, [ph, A, B] becomes [ph, new, A, B], and [ph] becomes [ph,
        // new]. Without it, the new reply goes to index 0.
        if (mRootView.listDatas.size > 0 && mRootView.listDatas[0].comment_id != null && mRootView.listDatas[0].comment_id == -1L) {
            // 若已有占位符，则占位符之后添加评论（即使加载更多）
            if (mRootView.listDatas.size > 1) {
                mRootView.listDatas.add(1, callBack)
            } else {
                mRootView.listDatas.add(callBack)
            }
        } else {
            mRootView.listDatas.add(0, callBack)
        }

        mRootView.refreshData()
        mRootView.updateCommentCount()

        // The comment_mark is sent along so the server result can be tied back to this row, and
        // anonymity is sent as 1 or 0.
        baseDynamicRepository.sendCommentV2(commentContent,
                mRootView.currentDynamicId, pid, callBack.comment_mark, replyId, callBack.reply_to_user_id,
                if (mIsAnonymouse) 1 else 0, atUsersList)
    }

    // Any position other than -1 triggers a redraw. handleSendComment never passes -1, so it
    // always redraws.
    private fun refreshIfUpdated(updated: Int) {
        if (updated != -1) {
            mRootView.refreshData()
        }
    }

    private fun printError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    // On success the header bean is replaced. Exceptions go to the shared handler, and failures
    // show the server message.
    override fun getDynamicCommentById(feedId: Long, comment_id: Long) {
        addSubscrebe(baseDynamicRepository.getDynamicCommentDetail(feedId, comment_id)
                .subscribe(object : BaseSubscribeForV2<DynamicCommentBean>() {
                    override fun onSuccess(data: DynamicCommentBean?) {
                        mRootView.updateCommentBean(data)
                    }

                    override fun onException(throwable: Throwable?) {
                        handleException(throwable)
                    }

                    override fun onFailure(message: String?, code: Int) {
                        mRootView.showSnackErrorMessage(message)
                    }
                }))
    }

    // The !! throws on a null bean. The request follows the current flag, and the flag and count
    // flip only in onSuccess, so a failed call leaves the bean unchanged. For example, liked with
    // 5 likes becomes not liked with 4.
    override fun handleHeadLikeComment(commentBean: DynamicCommentBean?) {
        val finalCommentBean = commentBean!!
        addSubscrebe(when (finalCommentBean.isLiked) {
            true -> baseDynamicRepository.unlikeComment(finalCommentBean.comment_id) // 取消点赞
            false -> baseDynamicRepository.likeComment(finalCommentBean.comment_id) // 点赞
        }.subscribe(object : BaseSubscribeForV2<Any?>() {
            override fun onException(throwable: Throwable) {
                super.onException(throwable)
                handleException(throwable)
            }

            override fun onFailure(message: String, code: Int) {
                super.onFailure(message, code)
                mRootView.showSnackErrorMessage(message)

            }

            override fun onSuccess(data: Any?) {
                finalCommentBean.isLiked = !finalCommentBean.isLiked
                finalCommentBean.likes_count = if (finalCommentBean.isLiked) finalCommentBean.likes_count + 1 else finalCommentBean.likes_count - 1
                mRootView.updateCommentBean(finalCommentBean)
                mRootView.refreshData()
            }
        }))
    }

    // Optimistic delete: the reply count, the database and the list change before any server call,
    // and they are not restored if that call fails. commentPosition must be a valid index in
    // listDatas, or removeAt throws.
    override fun deleteCommentV2(comment_id: Long?, commentPosition: Int) {
        // 回复数量 -1
        mRootView.currentComment?.run {
            mRootView.currentComment?.reply_count = mRootView.currentComment?.reply_count!! - 1

        }
        // 删除数据库
        mDynamicCommentBeanGreenDao.deleteSingleCache(mRootView.listDatas[commentPosition])
        mRootView.listDatas.removeAt(commentPosition)
        if (mRootView.listDatas.isEmpty()) {
            // An empty list gets one blank row, which sendCommentV2 clears before adding the next
            // reply.
            mRootView.listDatas.add(DynamicCommentBean())
        }
        mRootView.updateCommentCount()
        mRootView.refreshData()
        // A null id, as for a reply the server never confirmed, means the removal stays local
        // only.
        if (comment_id == null) {
            return
        }
        // 有删除评论权限时通过权限工具删除
        if (TSUerPerMissonUtil.getInstance().canDeleteComment()) {
            TSUerPerMissonUtil.getInstance().deleteComment(mContext, comment_id)
        } else {
            baseDynamicRepository.deleteCommentV2(mRootView.currentDynamicId, comment_id)
        }
    }

    // Same flow as handleHeadLikeComment, but the bean is changed in place inside the list, and
    // only the list is redrawn.
    override fun handleLikeComment(commentBean: DynamicCommentBean?, positionLevelOne: Int, position: Int) {
        val finalCommentBean = commentBean!!
        addSubscrebe(when (finalCommentBean.isLiked) {
            true -> baseDynamicRepository.unlikeComment(finalCommentBean.comment_id) // 取消点赞
            false -> baseDynamicRepository.likeComment(finalCommentBean.comment_id) // 点赞
        }.subscribe(object : BaseSubscribeForV2<Any?>() {
            override fun onException(throwable: Throwable) {
                super.onException(throwable)
                handleException(throwable)
            }

            override fun onFailure(message: String, code: Int) {
                super.onFailure(message, code)
                mRootView.showSnackErrorMessage(message)

            }

            override fun onSuccess(data: Any?) {
                finalCommentBean.isLiked = !finalCommentBean.isLiked
                // 更新子评论点赞数
                finalCommentBean.likes_count = if (finalCommentBean.isLiked) finalCommentBean.likes_count + 1 else finalCommentBean.likes_count - 1
                mRootView.refreshData()
            }
        }))
    }

    // Runs on the posting thread. The map step runs on that thread as soon as it is subscribed,
    // and the redraw happens on the main thread.
    @Subscriber(mode = ThreadMode.POST, tag = "event_send_dynamic_comment_to_List")
    fun handleSendComment(dynamicCommentBean: DynamicCommentBean) {
        val dynamicCommentId = dynamicCommentBean.comment_mark
        addSubscrebe(Observable.just(dynamicCommentBean)
                .map {
                    var position = -1
                    val size = mRootView.listDatas.size
                    if (size > 0) {
                        for ((index, value) in mRootView.listDatas.withIndex()) {
                            // The matched row keeps its list position and object. Only the server
                            // state, error message, id and mark are copied onto it.
                            if (value.comment_mark == dynamicCommentId) {
                                position = index
                                mRootView.listDatas[index].state = dynamicCommentBean.state
                                mRootView.listDatas[index].errorMsg = dynamicCommentBean.errorMsg
                                mRootView.listDatas[index].comment_id = dynamicCommentBean.comment_id
                                mRootView.listDatas[index].comment_mark = dynamicCommentBean.comment_mark
                                break
                            }
                        }
                    }
                    // A result with no matching mark, such as a reply sent from another screen,
                    // goes to index 0, ahead of any placeholder.
                    if (position == -1) {
                        mRootView.listDatas.add(0, dynamicCommentBean)
                        position = 0
                    }

                    position
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            refreshIfUpdated(it)
                        },
                        {
                            printError(it)
                        }
                )
        )

    }

    // The anchor is the first row with a real id that was not sent here. For [ph(-1), mine(90),
    // A(50), B(51)] the anchor is 50. Own replies are skipped because sendCommentV2 places them
    // right after the placeholder whatever their thread order. With no such row, the anchor stays
    // 0.
    override fun refreshHeaderComment(feedId: Long) {
        // 获取列表的id值
        var id = 0L
        run outside@{
            mRootView.listDatas.forEach {
                if (it.comment_id != null && it.comment_id != -1L) {
                    if (!commentMarks.contains(it.comment_mark)) {
                        id = it.comment_id
                        return@outside
                    }
                }
            }
        }
        addSubscrebe(
                baseDynamicRepository.getHeaderCommentReplyList(feedId, TSListFragment.DEFAULT_PAGE_SIZE, id)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : BaseSubscribeForV2<DynamicCommentReplyBean>() {
                            override fun onSuccess(data: DynamicCommentReplyBean?) {
                                data?.run {
                                    // Whether more is available is decided from the page size
                                    // before the list is reversed.
                                    val isLoadMore = this.replys.size >= TSListFragment.DEFAULT_PAGE_SIZE
                                    this.replys.reverse()
                                    // 移除顶部占位符
                                    mRootView.listDatas.removeAt(0)
                                    for (newComment in this.replys) {
                                        run outter@{
                                            // Duplicates can exist only after own replies were
                                            // inserted. For each fetched reply, the first existing
                                            // row with the same id is removed, so the reply
                                            // appears once, in fetched order.
                                            if (commentMarks.isNotEmpty()) {
                                                for (oldComment in mRootView.listDatas) {
                                                    if (oldComment.comment_id == newComment.comment_id) {
                                                        mRootView.listDatas.remove(oldComment)
                                                        return@outter
                                                    }
                                                }
                                            }
                                        }

                                    }
                                    // The reversed page goes in at the top, followed by the rows
                                    // already in the list.
                                    mRootView.listDatas.addAll(0, this.replys)
                                    // 可能还有更早的回复时重新加上占位符
                                    if (isLoadMore) {
                                        // A full page means earlier replies may remain, so the
                                        // placeholder is put back on top.
                                        mRootView.listDatas.add(0, placeholderComment)
                                    }

                                    mRootView.refreshData()
                                }
                            }
                        })
        )
    }

    // Reusing the stored comment_mark lets handleSendComment update this same row. The caller's
    // feed_id is used instead of the view's current id, and the request's result is not subscribed
    // here.
    override fun reSendComment(commentBean: DynamicCommentBean, feed_id: Long) {
        commentBean.state = 1
        baseDynamicRepository.sendCommentV2(commentBean.comment_content,
                feed_id, commentBean.pid, commentBean.comment_mark,
                commentBean.reply_id,
                commentBean.reply_to_user_id, if (commentBean.isAnnoymouse) 1 else 0, commentBean.atuser_list)
        mRootView.refreshData()//刷新一下view
    }


}
