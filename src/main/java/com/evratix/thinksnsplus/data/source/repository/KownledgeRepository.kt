/*
 * Wraps the knowledge-store, online-course, study-map, exam and circle-category endpoints in one
 * repository. Every method forwards its arguments to one call on the KownledgeClient or
 * CircleClient taken from the injected ServiceManager. It then applies the same two schedulers, so
 * the request is subscribed on the IO pool and results and errors reach subscribers on the Android
 * main thread. Only a few methods add logic of their own: argument conversion, default values,
 * image-scaling parameters or a fixed request body. The class keeps no state apart from the two
 * client references.
 */
package com.evratix.thinksnsplus.data.source.repository

import com.evratix.baseproject.base.SystemConfigBean
import com.evratix.baseproject.base.TSListFragment
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.data.beans.exams.ExamRankBean
import com.evratix.thinksnsplus.data.beans.exams.ExamsBean
import com.evratix.thinksnsplus.data.beans.knowledge.ChapterBean
import com.evratix.thinksnsplus.data.beans.knowledge.CountConvertible
import com.evratix.thinksnsplus.data.beans.knowledge.CreateKownRequestBean
import com.evratix.thinksnsplus.data.beans.knowledge.KownCategorysBean
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeOrderBean
import com.evratix.thinksnsplus.data.beans.knowledge.SendChapterBean
import com.evratix.thinksnsplus.data.beans.knowledge.SendKownledgeBean
import com.evratix.thinksnsplus.data.beans.kownledge_zone.KownledgeZoneClassifyBean
import com.evratix.thinksnsplus.data.beans.online_course.CourseLinkBean
import com.evratix.thinksnsplus.data.beans.online_course.CourseLinkDataBean
import com.evratix.thinksnsplus.data.beans.online_course.OnlineCourseBean
import com.evratix.thinksnsplus.data.beans.online_course.StudyCommitRecordRequestBean
import com.evratix.thinksnsplus.data.beans.online_course.StudyMapBean
import com.evratix.thinksnsplus.data.source.ossscale.OSSScaleParamsUtils
import com.evratix.thinksnsplus.data.source.remote.CircleClient
import com.evratix.thinksnsplus.data.source.remote.KownledgeClient
import com.evratix.thinksnsplus.data.source.remote.ServiceManager
import com.evratix.thinksnsplus.data.source.repository.i.IKownledgeRepository
import javax.inject.Inject
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Built by the injector from ServiceManager; both clients are read once here, so every Observable
 * this instance returns uses the same client objects.
 */
class KownledgeRepository @Inject constructor(serviceManager: ServiceManager) : IKownledgeRepository {

    /**
     * Serves every method except getCircleKownledgeZoneClassifies.
     */
    private val kownledgeClient: KownledgeClient = serviceManager.kownledgeClient
    /**
     * Used by only one method, getCircleKownledgeZoneClassifies.
     */
    private val circleClient: CircleClient = serviceManager.circleClient

    /**
     * 获取知识店铺模块配置
     */
    override fun getKownledgeModuleConfig(): Observable<SystemConfigBean.KownledgeConfigBean> {
        // subscribeOn(Schedulers.io()) moves the subscription, and so the request, off the
        // caller's thread. observeOn(mainThread()) delivers onNext, onError and onCompleted on the
        // UI thread, so subscribers may touch views directly. Every method below repeats this pair
        // in the same order.
        return kownledgeClient.getKownledgeModuleConfigs()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 创建一个知识付费订单
     *
     * @param createKownRequestBean 订单请求内容
     */
    override fun createKownOrder(createKownRequestBean: CreateKownRequestBean): Observable<KownledgeOrderBean> {
        return kownledgeClient.createKownOrder(createKownRequestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 通过订单id获取详情信息
     *
     * @param orderId 订单id
     */
    override fun getKownOrderById(orderId: Long?): Observable<KownledgeOrderBean> {
        // A null orderId is passed through unchanged; this layer does not check it.
        return kownledgeClient.getKownOrderById(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 更新订单信息
     *
     * @param orderId         订单id
     * @param user_remark     用户备注
     * @param author_remark   作者备注
     * @param user_deleted    用户标记为删除
     * @param author_deleted  作者标记为删除
     * @param last_read_cid   当前阅读到的章节id
     */
    override fun updateKownOrderById(orderId: Long, user_remark: String?, author_remark: String?, user_deleted: Int?, author_deleted: Int?, last_read_cid: Int?): Observable<KownledgeOrderBean> {
        // All five optional fields are forwarded as given, including nulls. updateOrderChapterRead
        // below reuses this client call with only last_read_cid set.
        return kownledgeClient.updateKownOrderById(orderId, user_remark, author_remark, user_deleted, author_deleted, last_read_cid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 获取 我购买的或者我售卖的 知识付费订单列表
     *
     * @param role           角色
     * @param user_id        用户id
     * @param author_id      作者id
     * @param user_trashed   标记为用户删除
     * @param author_trashed 标记为作者删除
     * @param kownledge_id   商品id
     * @param pay_status     付费状态
     * @param commented      评论关联
     * @param start_date     订单创建日期区间, 下界
     * @param end_date       订单创建日期区间, 上界
     * @param date_key       按照日期查询
     * @param after          id 区间过滤，下界
     * @param limit          limit
     * @param with_extras    额外数据
     */
    override fun getMyKownOrderList(role: String, user_id: Long?, author_id: Long?,
                                    user_trashed: String?, author_trashed: String?,
                                    kownledge_id: Int?, pay_status: String?,
                                    commented: Int?, start_date: String?,
                                    end_date: String?, date_key: String?,
                                    after: Long?, limit: Int?,
                                    with_extras: String?): Observable<List<KownledgeOrderBean>> {
        // The fourteen arguments are passed by position in exactly the order the client declares
        // them. Adding, removing or reordering a parameter on either side must keep both lists
        // aligned, or values silently land in the wrong query field.
        return kownledgeClient.getMyKownOrderList(role, user_id, author_id, user_trashed, author_trashed, kownledge_id, pay_status, commented, start_date, end_date, date_key, after, limit, with_extras)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 获取知识付费章节
     *
     * @param kownledge_id 商品id
     * @param published    发布状态
     * @param offset       offset
     * @param limit        limit
     */
    override fun getChapters(kownledge_id: Long?, published: Int?, offset: Int?, limit: Int?): Observable<List<ChapterBean>> {
        // The client method is named getChapterList, not getChapters; the four arguments are
        // forwarded in the same order.
        return kownledgeClient.getChapterList(kownledge_id, published, offset, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

    }

    /**
     * 获取知识付费的章节
     *
     * @param chapterId chapter id
     * @param with      一些关联数据
     */
    override fun getChapterById(chapterId: String, with: String?): Observable<ChapterBean> {
        return kownledgeClient.getChapterById(chapterId, with)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 更新知识付费的章节
     *
     * @param chapterId       章节id
     * @param sendChapterBean 章节内容
     */
    override fun updateChapter(chapterId: String, sendChapterBean: SendChapterBean): Observable<ChapterBean> {
        return kownledgeClient.updateChapter(chapterId, sendChapterBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 删除知识付费的章节
     *
     * @param chapterId 章节id
     */
    override fun delChapter(chapterId: String): Observable<Any> {
        return kownledgeClient.delChapter(chapterId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 获取可以转换成知识商品的商品数量
     */
    override fun getCountConvertible(exclude_purchased: Int): Observable<CountConvertible> {
        // exclude_purchased is a non-null Int here and is forwarded unchanged.
        return kownledgeClient.getCountConvertible(exclude_purchased)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 获取知识分类所有分类
     */
    override fun getKnowledgeCategories(): Observable<List<KownCategorysBean>> {
        // Calls the client's getKownledgeCategories; the differing spelling is only in the name.
        return kownledgeClient.getKownledgeCategories()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 获取商品列表
     *
     * @param author_id   作者id
     * @param category_id 知识分类id
     * @param status      状态
     * @param keyword     搜索关键字
     * @param liked       我点赞的
     * @param offset      offset
     * @param limit       limit
     * @param order       排序
     */
    override fun getKownledgeList(author_id: Long?, category_id: Long?, status: String?, keyword: String?, liked: String?, offset: Int?, limit: Int?, order: String?): Observable<List<KownledgeBean>> {
        // Appends a ninth argument that the caller never supplies:
        // OSSScaleParamsUtils.getKownledgeListParams(), computed again on each call. getCourseList
        // sends the same value.
        return kownledgeClient.getKownledgeList(author_id, category_id, status, keyword, liked, offset, limit, order, OSSScaleParamsUtils.getKownledgeListParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 获取商品详情
     *
     * @param kownledgeId 商品id
     * @param with_extras 额外信息
     */
    override fun getKownledgeById(kownledgeId: String, with_extras: String?): Observable<KownledgeBean> {
        return kownledgeClient.getKownledgeById(kownledgeId, with_extras)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 收藏商品
     *
     * @param kownledgeId 商品id
     */
    override fun collectKownledge(kownledgeId: String): Observable<Any> {
        return kownledgeClient.collectKownledge(kownledgeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 取消收藏商品
     *
     * @param kownledgeId 商品id
     */
    override fun unCollectKownledge(kownledgeId: String): Observable<Any> {
        return kownledgeClient.unCollectKownledge(kownledgeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     *判断用户是否能够发布知识商品
     * @param userId      用户ID
     */
    override fun getCanPublish(userId: Int): Observable<Any> {
        // userId is an Int here, unlike the Long ids used by the course methods.
        return kownledgeClient.getCanPublish(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 添加章节
     *
     * @param sendChapterBean 章节内容
     */
    override fun addChapter(sendChapterBean: SendChapterBean): Observable<ChapterBean> {
        return kownledgeClient.addChapter(sendChapterBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 添加商品
     *
     * @param sendKownledgeBean 商品内容
     */
    override fun addKownledge(sendKownledgeBean: SendKownledgeBean): Observable<KownledgeBean> {
        return kownledgeClient.addKownledge(sendKownledgeBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 编辑商品
     *
     * @param kownledgeId       商品id
     * @param sendKownledgeBean 商品内容
     */
    override fun editKownledge(kownledgeId: String, sendKownledgeBean: SendKownledgeBean): Observable<KownledgeBean> {
        return kownledgeClient.editKownledge(kownledgeId, sendKownledgeBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 删除商品
     *
     * @param kownledgeId 商品id
     */
    override fun delKownledge(kownledgeId: String): Observable<Any> {
        return kownledgeClient.delKownledge(kownledgeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 获取分类
     */
    override fun getKownledgeCategorySingle(categoryId: String): Observable<KownCategorysBean> {
        return kownledgeClient.getKownledgeCategorySingle(categoryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 添加商品分类
     *
     * @param name 分类名称
     * @param sort 排序
     *
     * @return 商品分类信息
     */
    override fun addKownledgeCategoty(name: String, sort: Int?): Observable<KownCategorysBean> {
        // A null sort is forwarded as is.
        return kownledgeClient.addKownledgeCategoty(name, sort)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 编辑分类
     *
     * @param name    分类名称
     * @param sort    排序
     * @param deleted 是否移除
     */
    override fun editKownledgeCategory(categoryId: String, name: String?, sort: Int?, deleted: Boolean?): Observable<KownCategorysBean> {
        // Nullable name, sort and deleted are forwarded unchanged.
        return kownledgeClient.editKownledgeCategory(categoryId, name, sort, deleted)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 删除商品分类
     *
     * @param categoryId 分类id
     */
    override fun delKownledgeCategory(categoryId: String): Observable<Any> {
        return kownledgeClient.delKownledgeCategory(categoryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * There is no override, so this and every method below are not part of IKownledgeRepository.
     * Callers must hold the concrete KownledgeRepository type to use them and their Kotlin default
     * arguments. limit defaults to TSListFragment.DEFAULT_PAGE_SIZE; the other filters default to
     * null.
     */
    fun getStudyMap(keyword: String? = null, offset: Int? = null, limit: Int? = TSListFragment.DEFAULT_PAGE_SIZE, user_id: Long? = null): Observable<List<StudyMapBean>> {
        return kownledgeClient.getStudyMap(keyword, offset, limit, user_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 获取课程列表
     * @param category_id 分类id
     * @param favorite 是否获取用户收藏课程
     * @param keyword 查询关键字
     * @param offset 分页时请求的偏移量
     * @param limit 请求的数量
     * @param pid 课程Id
     * @param user_id 用户id
     */
    fun getCourseList(category_id: Long? = null, favorite: Boolean? = false, keyword: String? = null, offset: Int? = null, limit: Int? = TSListFragment.DEFAULT_PAGE_SIZE, pid: Long? = null, user_id: Long? = null): Observable<List<OnlineCourseBean>> {
        // The Boolean? favorite becomes an Int?: true → 1, false → 0, null → null. Because the
        // parameter defaults to false, a caller who omits it sends 0 rather than null; it must
        // pass null explicitly to send no value. The eighth client argument is always null here.
        // The last argument is the same OSS scaling parameters that getKownledgeList sends.
        return kownledgeClient.getCourseList(category_id, if (favorite != null) {
            if (favorite) 1 else 0
        } else {
            null
        }, keyword, offset, limit, pid, user_id, null, OSSScaleParamsUtils.getKownledgeListParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun getStudyMapDetail(id: Long): Observable<StudyMapBean> {
        // The id is a non-null Long, so this layer needs no null handling.
        return kownledgeClient.getStudyMapDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun getCourseDetail(id: Long): Observable<OnlineCourseBean> {
        return kownledgeClient.getCourseDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun submitStudyTaskRecord(study_id: Long?, task_id: Long?, content: String?, images: List<String>? = null): Observable<Any> {
        // Content and images are packed into a StudyCommitRecordRequestBean before sending. images
        // is copied into a new mutable list with toMutableList(), so the caller's list is not the
        // one stored in the bean; a null images argument stays null. study_id and task_id may be
        // null and are forwarded as given.
        return kownledgeClient.submitStudyTaskRecord(study_id, task_id, StudyCommitRecordRequestBean(content, images?.toMutableList()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun completeCourse(id: Long, data: CourseLinkDataBean = CourseLinkDataBean()): Observable<Any> {
        // The default CourseLinkDataBean() is evaluated on each call that omits data, so calls
        // never share one default instance. The request body always carries 0L as its first
        // constructor argument, with the given data.
        val bean = CourseLinkBean(0L, data = data)
        return kownledgeClient.completedCourse(id, bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun downloadCourse(id: Long): Observable<Any> {
        // Calls the client's tackDownCourse with the same id; nothing else is added.
        return kownledgeClient.tackDownCourse(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun deleteCourse(id: Long): Observable<Any> {
        // Forwards the id unchanged to the client's deleteCourse.
        return kownledgeClient.deleteCourse(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun followCourse(id: Long): Observable<Any> {
        // followCourse and cancelFollowCourse below form a pair; the cancel variant calls the
        // client's cancleFollowCourse.
        return kownledgeClient.followCourse(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun cancelFollowCourse(id: Long): Observable<Any> {
        return kownledgeClient.cancleFollowCourse(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun likeCourse(id: Long): Observable<Any> {
        // likeCourse and cancelLikeCourse below form a pair; the cancel variant calls the client's
        // cancleLikeCourse.
        return kownledgeClient.likeCourse(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun cancelLikeCourse(id: Long): Observable<Any> {
        return kownledgeClient.cancleLikeCourse(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun getCourseFollowUsers(id: Long, offset: Int? = 0, limit: Int? = TSListFragment.DEFAULT_PAGE_SIZE): Observable<List<UserInfoBean>> {
        // Unlike the other paged methods here, offset defaults to 0 rather than null. Omitting it
        // therefore always sends an explicit first-page offset.
        return kownledgeClient.getCourseFollowUsers(id, offset, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun getMineExams(offset: Int?,
                     limit: Int? = TSListFragment.DEFAULT_PAGE_SIZE,
                     keyword: String? = null): Observable<List<ExamsBean>> {
        // The repository takes offset, limit, keyword, but the client takes keyword, offset,
        // limit, so the arguments are reordered here. Since offset has no default, callers must
        // always pass it; keyword defaults to null.
        return kownledgeClient.getMineExams(keyword, offset, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun getMineCreateExams(offset: Int?,
                           limit: Int? = TSListFragment.DEFAULT_PAGE_SIZE): Observable<List<ExamsBean>> {
        // Takes only paging; the client call receives no keyword.
        return kownledgeClient.getMineCreateExams(offset, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun getExamRankList(exam_id:Long,
                        offset: Int?,
                        limit: Int? = TSListFragment.DEFAULT_PAGE_SIZE): Observable<List<ExamRankBean>> {
        // exam_id is required and comes first; offset must be given, and limit defaults to
        // DEFAULT_PAGE_SIZE.
        return kownledgeClient.getExamRankList(exam_id,offset, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 记下课程（订单）读到的章节
     */
    fun updateOrderChapterRead(id: Long, chapterId: Int): Observable<KownledgeOrderBean> {
        // Reuses the general order-update call and passes null for user_remark, author_remark,
        // user_deleted and author_deleted. Only chapterId, as last_read_cid, is set; for example,
        // updateOrderChapterRead(12, 3) sends orderId 12 with last_read_cid 3.
        return kownledgeClient.updateKownOrderById(id, null, null, null, null, chapterId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun recordCourseRead(id: Long): Observable<Any> {
        // Forwards the id to the client's recordCourseRead and returns its untyped response.
        return kownledgeClient.recordCourseRead(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 在线课程的分类
     */
    fun getKownledgeZoneClassifies(): Observable<List<KownledgeZoneClassifyBean>> {
        // The online-course categories come from the client's getCourseCategories, mapped to
        // KownledgeZoneClassifyBean lists with no conversion.
        return kownledgeClient.getCourseCategories()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 圈子知识专区的分类
     */
    fun getCircleKownledgeZoneClassifies(circleId: Long): Observable<List<KownledgeZoneClassifyBean>> {
        // Unlike every other method, this one uses circleClient, scoped by circleId. The identity
        // map with an explicit type argument only retypes the stream to
        // Observable<List<KownledgeZoneClassifyBean>>. Each emitted list passes through unchanged,
        // before the usual scheduler pair.
        return circleClient.getKownledgeCategories(circleId)
                .map<List<KownledgeZoneClassifyBean>> { it }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
