/*
 * Declares, as a Retrofit service interface, the HTTP calls for knowledge-base entries with their
 * categories, chapters and purchase orders, plus exams, study cards and online courses. Each
 * method maps to one request whose relative path under api/v2 is resolved against the Retrofit
 * instance's base URL. Each returns an RxJava 1 Observable that sends the request when subscribed
 * and emits the decoded response body. The interface holds no state. ServiceManager receives an
 * implementation by injection and hands it out through getKownledgeClient.
 */
package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.baseproject.base.SystemConfigBean;
import com.evratix.thinksnsplus.data.beans.ReportResultBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.exams.ExamRankBean;
import com.evratix.thinksnsplus.data.beans.exams.ExamsBean;
import com.evratix.thinksnsplus.data.beans.knowledge.ChapterBean;
import com.evratix.thinksnsplus.data.beans.knowledge.CountConvertible;
import com.evratix.thinksnsplus.data.beans.knowledge.CreateKownRequestBean;
import com.evratix.thinksnsplus.data.beans.knowledge.KownCategorysBean;
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean;
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeOrderBean;
import com.evratix.thinksnsplus.data.beans.knowledge.SendChapterBean;
import com.evratix.thinksnsplus.data.beans.knowledge.SendKownledgeBean;
import com.evratix.thinksnsplus.data.beans.kownledge_zone.KownledgeZoneClassifyBean;
import com.evratix.thinksnsplus.data.beans.online_course.CourseLinkBean;
import com.evratix.thinksnsplus.data.beans.online_course.OnlineCourseBean;
import com.evratix.thinksnsplus.data.beans.online_course.StudyCommitRecordRequestBean;
import com.evratix.thinksnsplus.data.beans.online_course.StudyMapBean;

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

public interface KownledgeClient {

    /**
     * 是否显示、相关配置参数
     *
     * @return
     */
    @GET("api/v2/knowledge/configs")
    Observable<SystemConfigBean.KownledgeConfigBean> getKownledgeModuleConfigs();

    /**
     * 获取是否有创建权限
     *
     * @return
     */
    @GET("api/v2/knowledge/can-publish")
    Observable<Object> getCanPublish(@Query("user_id") Integer user_id);

    /**
     * 获取知识类别列表
     *
     * @return
     */
    @GET("api/v2/knowledge/categories")
    Observable<List<KownCategorysBean>> getKownledgeCategories();

    /**
     * 获取单个知识类别
     *
     * @return
     */
    @GET("api/v2/knowledge/categories/{id}")
    Observable<KownCategorysBean> getKownledgeCategorySingle(@Path("id") String id);

    /**
     * 创建知识类别
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/v2/knowledge/categories")
    Observable<KownCategorysBean> addKownledgeCategoty(@Field("name") String name,
                                                       @Field("sort") Integer sort);

    /**
     * 编辑知识类别
     *
     * @return
     */
    @FormUrlEncoded
    @PATCH("api/v2/knowledge/categories/{id}")
    Observable<KownCategorysBean> editKownledgeCategory(@Path("id") String id,
                                                        @Field("name") String name,
                                                        @Field("sort") Integer sort,
                                                        @Field("deleted") Boolean deleted);

    /**
     * 删除知识类别
     *
     * @return
     */
    @DELETE("api/v2/knowledge/categories/{id}")
    Observable<Object> delKownledgeCategory(@Path("id") String id);

    /**
     * 知识库列表
     *
     * @return
     */
    @GET("api/v2/knowledge")
    Observable<List<KownledgeBean>> getKownledgeList(@Query("author_id") Long author_id,
                                                     @Query("category_id") Long category_id,
                                                     @Query("status") String status,
                                                     @Query("keyword") String keyword, // category_name, author_name, title
                                                     @Query("liked") String liked, // user_id
                                                     @Query("offset") Integer offset,
                                                     @Query("limit") Integer limit,
                                                     @Query("order") String order, // like_count,follow_count
                                                     @Query("image_rule") String image_rule // w,500,h,600,cut,0
    );

    /**
     * 知识库单个内容
     *
     * @return
     */
    @GET("api/v2/knowledge/{id}")
    Observable<KownledgeBean> getKownledgeById(@Path("id") String id,
                                               @Query("with") String with // file,record,category
    );

    /**
     * 新建知识库内容
     *
     * @return
     */
    @POST("api/v2/knowledge")
    Observable<KownledgeBean> addKownledge(@Body SendKownledgeBean senddata);

    /**
     * 编辑知识库内容
     *
     * @return
     */
    @PATCH("api/v2/knowledge/{id}")
    Observable<KownledgeBean> editKownledge(@Path("id") String id,
                                            @Body SendKownledgeBean senddata);

    /**
     * 删除知识库内容
     *
     * @return
     */
    @DELETE("api/v2/knowledge/{id}")
    Observable<Object> delKownledge(@Path("id") String id);

    /**
     * 举报知识库内容
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/v2/knowledge/{id}/reports")
    Observable<ReportResultBean> reportKownledge(@Path("id") String id,
                                                 @Field("reason") String reason);

    /**
     * 收藏知识库内容
     *
     * @return
     */
    @PATCH("api/v2/knowledge/{id}/like")
    Observable<Object> collectKownledge(@Path("id") String id);

    /**
     * 取消收藏知识库内容
     *
     * @return
     */
    @DELETE("api/v2/knowledge/{id}/like")
    Observable<Object> unCollectKownledge(@Path("id") String id);

    /**
     * 知识库章节列表
     *
     * @return
     */
    @GET("api/v2/knowledge/chapters")
    Observable<List<ChapterBean>> getChapterList(@Query("knowledge_id") Long knowledge_id,
                                                 @Query("published") Integer published,
                                                 @Query("offset") Integer offset,
                                                 @Query("limit") Integer limit);

    /**
     * 新建知识库章节
     *
     * @return
     */
    @POST("api/v2/knowledge/chapters")
    Observable<ChapterBean> addChapter(@Body SendChapterBean chapterBean);

    /**
     * 更新章节
     *
     * @return
     */
    @PATCH("api/v2/knowledge/chapters/{id}")
    Observable<ChapterBean> updateChapter(@Path("id") String id,
                                          @Body SendChapterBean chapterBean);

    /**
     * 知识库章节详情
     *
     * @return
     */
    @GET("api/v2/knowledge/chapters/{id}")
    Observable<ChapterBean> getChapterById(@Path("id") String id,
                                           @Query("with") String with // content,file,record
    );

    /**
     * 删除章节
     *
     * @return
     */
    @DELETE("api/v2/knowledge/chapters/{id}")
    Observable<Object> delChapter(@Path("id") String id);

    /**
     * 举报章节
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/v2/knowledge/chapters/{id}/reports")
    Observable<ReportResultBean> reportChapter(@Path("id") String id,
                                               @Field("reason") String reason);

    /**
     * 创建知识库订单
     *
     * @return
     */
    @POST("api/v2/knowledge/orders")
    Observable<KownledgeOrderBean> createKownOrder(@Body CreateKownRequestBean body);

    /**
     * 知识库消费记录列表 （我购买的、以及我有权限的 | 卖售后的）
     *
     * @return
     */
    @GET("api/v2/knowledge/orders")
    Observable<List<KownledgeOrderBean>> getMyKownOrderList(@Query("role") String role, // user 我买的；author 我作为作者看到的；后台无效；
                                                            @Query("user_id") Long user_id,
                                                            @Query("author_id") Long author_id,
                                                            @Query("user_trashed") String user_trashed,// withtrashed 查看用户已经被删除的订单；onlytrashed 查看用户被删除的订单；默认都不带
                                                            @Query("author_trashed") String author_trashed,
                                                            @Query("knowledge_id") Integer knowledge_id,
                                                            @Query("pay_status") String pay_status,
                                                            @Query("commented") Integer commented,
                                                            @Query("start_date") String start_date,
                                                            @Query("end_date") String end_date,
                                                            @Query("date_key") String date_key, // created_at, updated_at, deleted_at
                                                            @Query("after") Long after,
                                                            @Query("limit") Integer limit,
                                                            @Query("with") String with // writer,user,knowledge
    );

    /**
     * 消费订单详情
     *
     * @param order_id
     * @return
     */
    @GET("api/v2/knowledge/orders/{id}")
    Observable<KownledgeOrderBean> getKownOrderById(@Path("id") Long order_id);

    /**
     * 更新消费订单 主要是根据身份来是否删除订单
     *
     * @return
     */
    @FormUrlEncoded
    @PATCH("api/v2/knowledge/orders/{id}")
    Observable<KownledgeOrderBean> updateKownOrderById(@Path("id") Long order_id,
                                                       @Field("user_remark") String user_remark,
                                                       @Field("author_remark") String author_remark,
                                                       @Field("user_deleted") Integer user_deleted,
                                                       @Field("author_deleted") Integer author_deleted,
                                                       @Field("last_read_cid") Integer last_read_cid);

    /**
     * 统计当前用户的可收益概要
     *
     * @param exclude_purchased 是否排除已购买的内容
     * @return
     */
    @GET("api/v2/knowledge/count-convertible")
    Observable<CountConvertible> getCountConvertible(@Query("exclude_purchased") Integer exclude_purchased);

    /**
     * 考试列表
     *
     * @param keyword
     * @param offset
     * @param limit
     * @return
     */
    @GET("api/v2/user/exams")
    Observable<List<ExamsBean>> getMineExams(@Query("keyword") String keyword,
                                             @Query("offset") Integer offset,
                                             @Query("limit") Integer limit);

    /**
     * 提交学习任务结果
     *
     * @param studyId 学习卡片id
     * @param taskId  任务id
     * @param request
     * @return
     */
    @POST("api/v2/studies/{study_id}/tasks/{task_id}/customize")
    Observable<Object> submitStudyTaskRecord(@Path("study_id") Long studyId,
                                             @Path("task_id") Long taskId,
                                             @Body StudyCommitRecordRequestBean request);

    /**
     * 考试排名
     *
     * @return
     */
    @GET("api/v2/exams/{id}/rank")
    Observable<List<ExamRankBean>> getExamRankList(@Path("id") Long examsId,
                                                   @Query("offset") Integer offset,
                                                   @Query("limit") Integer limit);

    /**
     * 我创建的考试列表
     *
     * @param offset
     * @param limit
     * @return
     */
    @GET("api/v2/user/created-exams")
    Observable<List<ExamsBean>> getMineCreateExams(@Query("offset") Integer offset,
                                                   @Query("limit") Integer limit);

    /**
     * 获取在线课程列表
     *
     * @return
     */
    @GET("api/v2/courses")
    Observable<List<OnlineCourseBean>> getCourseList(@Query("tag_id") Long tag_id,
                                                     @Query("favorite") Integer favorite,
                                                     @Query("keywords") String keywords,
                                                     @Query("offset") Integer offset,
                                                     @Query("limit") Integer limit,
                                                     @Query("pid") Long pid,
                                                     @Query("user_id") Long user_id,
                                                     @Query("type") String type,
                                                     @Query("image_rule") String image_rule);

    /**
     * 在线课程详情
     *
     * @return
     */
    @GET("api/v2/courses/{id}")
    Observable<OnlineCourseBean> getCourseDetail(@Path("id") Long course_id);

    /**
     * 下架在线课程
     *
     * @return
     */
    @DELETE("api/v2/courses/{id}")
    Observable<Object> tackDownCourse(@Path("id") Long course_id);

    /**
     * 删除在线课程
     *
     * @return
     */
    @DELETE("api/v2/courses/{id}/force-delete")
    Observable<Object> deleteCourse(@Path("id") Long course_id);


    /**
     * 添加收藏在线课程
     *
     * @return
     */
    @PUT("api/v2/courses/{id}/favorite")
    Observable<Object> followCourse(@Path("id") Long course_id);

    /**
     * 取消收藏在线课程
     *
     * @return
     */
    @DELETE("api/v2/courses/{id}/unfavorite")
    Observable<Object> cancleFollowCourse(@Path("id") Long course_id);

    /**
     * 在线课程已收藏用户列表
     *
     * @return
     */
    @GET("api/v2/courses/{id}/favorites")
    Observable<List<UserInfoBean>> getCourseFollowUsers(@Path("id") Long course_id,
                                                        @Query("offset") Integer offset,
                                                        @Query("limit") Integer limit);

    /**
     * 完成在线课程
     *
     * @return
     */
    @POST("api/v2/courses/{id}/completed")
    Observable<Object> completedCourse(@Path("id") Long course_id,
                                       @Body CourseLinkBean bean);

    /**
     * 记录图文课程已读完
     *
     * @return
     */
    @POST("api/v2/courses/{id}/read")
    Observable<Object> recordCourseRead(@Path("id") Long course_id);

    /**
     * 在线课程的分类（及其标签）
     *
     * @return
     */
    @GET("api/v2/courses/categories")
    Observable<List<KownledgeZoneClassifyBean>> getCourseCategories();

    /**
     * 课程点赞
     *
     * @return
     */
    @PUT("api/v2/courses/{id}/like")
    Observable<Object> likeCourse(@Path("id") Long course_id);

    /**
     * 取消课程点赞
     *
     * @return
     */
    @DELETE("api/v2/courses/{id}/like")
    Observable<Object> cancleLikeCourse(@Path("id") Long course_id);


    /**
     * 我创建的学习卡片列表(也是发现列表)
     *
     * @param keyword
     * @param offset
     * @param limit
     * @param user_id
     * @return
     */
    @GET("api/v2/user/studies")
    Observable<List<StudyMapBean>> getStudyMap(@Query("keyword") String keyword,
                                               @Query("offset") Integer offset,
                                               @Query("limit") Integer limit,
                                               @Query("user_id") Long user_id);
    /**
     * 学习卡片详情
     *
     * @param studyId
     * @return
     */
    @GET("api/v2/studies/{id}")
    Observable<StudyMapBean> getStudyMapDetail(@Path("id") Long studyId);
}
