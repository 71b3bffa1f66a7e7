/*
 * Declares the data calls for the Kownledge module: the module config, orders, chapters, Kownledge
 * items and their categories. Each call returns an RxJava Observable, and calls that only report
 * success or failure are typed Observable<Any>. Orders and list filters take ids as Long, while
 * chapters, Kownledge items and categories take them as String.
 */
package com.evratix.thinksnsplus.data.source.repository.i

import com.evratix.baseproject.base.SystemConfigBean
import com.evratix.thinksnsplus.data.beans.knowledge.ChapterBean
import com.evratix.thinksnsplus.data.beans.knowledge.CountConvertible
import com.evratix.thinksnsplus.data.beans.knowledge.CreateKownRequestBean
import com.evratix.thinksnsplus.data.beans.knowledge.KownCategorysBean
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeOrderBean
import com.evratix.thinksnsplus.data.beans.knowledge.SendChapterBean
import com.evratix.thinksnsplus.data.beans.knowledge.SendKownledgeBean
import rx.Observable

interface IKownledgeRepository {
    fun getKownledgeModuleConfig(): Observable<SystemConfigBean.KownledgeConfigBean>

    fun createKownOrder(createKownRequestBean: CreateKownRequestBean): Observable<KownledgeOrderBean>

    fun getKownOrderById(orderId: Long?): Observable<KownledgeOrderBean>

    /**
     * Only orderId is required; the remarks, deleted flags and last_read_cid are nullable, so a
     * caller can pass just the fields it sets.
     */
    fun updateKownOrderById(orderId: Long, user_remark: String?, author_remark: String?, user_deleted: Int?, author_deleted: Int?, last_read_cid: Int?): Observable<KownledgeOrderBean>

    /**
     * role is the only required filter; the rest, including the after cursor and limit, are
     * nullable.
     */
    fun getMyKownOrderList(role: String, user_id: Long?, author_id: Long?, user_trashed: String?, author_trashed: String?, kownledge_id: Int?, pay_status: String?, commented: Int?, start_date: String?, end_date: String?, date_key: String?, after: Long?, limit: Int?, with_extras: String?): Observable<List<KownledgeOrderBean>>

    fun getChapters(kownledge_id: Long?, published: Int?, offset: Int?, limit: Int?): Observable<List<ChapterBean>>

    fun getChapterById(chapterId: String, with: String?): Observable<ChapterBean>

    fun updateChapter(chapterId: String, sendChapterBean: SendChapterBean): Observable<ChapterBean>

    fun delChapter(chapterId: String): Observable<Any>

    /**
     * exclude_purchased is a non-null Int, unlike the nullable filters used elsewhere in this
     * interface.
     */
    fun getCountConvertible(exclude_purchased: Int): Observable<CountConvertible>

    fun getKnowledgeCategories(): Observable<List<KownCategorysBean>>

    /**
     * Pages by offset and limit, both nullable, whereas getMyKownOrderList pages with an after
     * cursor.
     */
    fun getKownledgeList(author_id: Long?, category_id: Long?, status: String?, keyword: String?, liked: String?, offset: Int?, limit: Int?, order: String?): Observable<List<KownledgeBean>>

    fun getKownledgeById(kownledgeId: String, with_extras: String?): Observable<KownledgeBean>

    fun collectKownledge(kownledgeId: String): Observable<Any>

    fun unCollectKownledge(kownledgeId: String): Observable<Any>

    fun getCanPublish(userId: Int): Observable<Any>

    fun addChapter(sendChapterBean: SendChapterBean): Observable<ChapterBean>

    fun addKownledge(sendKownledgeBean: SendKownledgeBean): Observable<KownledgeBean>

    fun editKownledge(kownledgeId: String, sendKownledgeBean: SendKownledgeBean): Observable<KownledgeBean>

    fun delKownledge(kownledgeId: String): Observable<Any>

    fun getKownledgeCategorySingle(categoryId: String): Observable<KownCategorysBean>

    /**
     * name is required here, while editKownledgeCategory takes name, sort and deleted as nullable.
     */
    fun addKownledgeCategoty(name: String, sort: Int?): Observable<KownCategorysBean>

    fun editKownledgeCategory(categoryId: String, name: String?, sort: Int?, deleted: Boolean?): Observable<KownCategorysBean>

    fun delKownledgeCategory(categoryId: String): Observable<Any>
}
