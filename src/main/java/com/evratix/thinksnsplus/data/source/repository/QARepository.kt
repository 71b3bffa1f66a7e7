/*
 * Wraps QAClient for questions (list, detail, delete, collect, publish, edit), received answers,
 * adopting an answer and tag lists. Every method ends with ioToMain, so work subscribes on io and
 * results come back on the main thread. The client is a lateinit field set by injection after
 * construction, and a method called before that throws UninitializedPropertyAccessException.
 */
package com.evratix.thinksnsplus.data.source.repository

import com.evratix.baseproject.base.TSListFragment
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean
import com.evratix.thinksnsplus.data.beans.kownledge_zone.KownledgeZoneClassifyBean
import com.evratix.thinksnsplus.data.beans.qa.QABean
import com.evratix.thinksnsplus.data.beans.qa.QACreatReqeustBean
import com.evratix.thinksnsplus.data.source.remote.QAClient
import javax.inject.Inject
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * 问答：问题的列表、发布、编辑，收到的回答与采纳。结果都在主线程
 */
class QARepository @Inject constructor() {

    @Inject
    lateinit var mQAClient: QAClient

    /**
     * Private extension applied at the end of every chain in this class.
     */
    private fun <T> Observable<T>.ioToMain(): Observable<T> =
            subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /**
     * @param sort   排序，如 "created_at desc"
     * @param filter 列表类型，如 check（待审核）
     * @param status only_favorited 时只要我收藏的
     * @param userId 提问者
     * @param tag    标签
     */
    fun getQAList(sort: String? = null, offset: Int, keyword: String? = null, filter: String? = null, status: String? = null,
                  userId: Long? = null, tag: Long? = null): Observable<MutableList<QABean>> {
        // Most of the client's positional arguments are fixed here. status is reduced to a flag:
        // only STATUS_ONLY_FAVORITED sends "1", and any other value, such as "all", sends null.
        // The page size is always DEFAULT_PAGE_SIZE. map copies the list into a MutableList so
        // callers can edit it.
        return mQAClient.getQAs(null, userId, null, null, null, keyword, null,
                if (status == STATUS_ONLY_FAVORITED) "1" else null, filter, offset, TSListFragment.DEFAULT_PAGE_SIZE,
                sort, null, true, tag, null)
                .map { it.toMutableList() }
                .ioToMain()
    }

    fun getQADetail(id: Int): Observable<QABean> = mQAClient.getQAyId(id).ioToMain()

    fun deleteQA(id: Int): Observable<Any> = mQAClient.delete(id).ioToMain()

    /**
     * @param collect true 收藏，false 取消收藏
     */
    fun collectQA(id: Int, collect: Boolean): Observable<Any> =
            (if (collect) mQAClient.collect(id) else mQAClient.delCollect(id)).ioToMain()

    fun publishQA(bean: QACreatReqeustBean): Observable<QABean> = mQAClient.createQA(bean).ioToMain()

    fun updateQA(id: Int, bean: QACreatReqeustBean): Observable<QABean> = mQAClient.editQA(id, bean).ioToMain()

    /**
     * 别人对某用户的问题的回答
     *
     * @param type     回答的种类，null 为全部
     * @param after    只要 id 小于它的
     * @param isLoadMore 与 isRefresh 只说明界面的动作，请求都由 offset 决定
     * @param userId   提问者
     */
    fun getAtMeList(type: String?, offset: Int, after: Long?, limit: Int, isLoadMore: Boolean, isRefresh: Boolean,
                    userId: Int, keyword: String?): Observable<List<DynamicDetailBean>> {
        // The arguments are reordered for the client as userId, type, keyword, after, offset,
        // limit.
        return mQAClient.getReceivedAnswers(userId, type, keyword, after, offset, limit).ioToMain()
    }

    /**
     * 采纳一个回答
     *
     * @param offer 付给回答者的悬赏，null 为问题的悬赏
     */
    fun adoptAnswer(qaId: Int, answerId: Int, offer: Int?): Observable<Any> =
            mQAClient.adoptAnswer(qaId, answerId, offer).ioToMain()

    fun getAllTags(type: String): Observable<List<KownledgeZoneClassifyBean>> = mQAClient.getAllTags(type).ioToMain()

    companion object {
        // getQAList compares status against this value by string equality.
        const val STATUS_ONLY_FAVORITED = "only_favorited"
    }
}
