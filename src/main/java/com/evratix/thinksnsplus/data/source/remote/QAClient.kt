/*
 * Declares the Retrofit endpoints for questions: listing, fetching, creating, editing and deleting
 * a question, plus favoriting, reporting, adopting an answer, reading received answers and loading
 * tag categories. Each method returns an RxJava 1 Observable that sends no request until it is
 * subscribed, and callers pick the threads. Several endpoints share one path and differ only by
 * HTTP method.
 */
package com.evratix.thinksnsplus.data.source.remote

import com.evratix.thinksnsplus.data.beans.DynamicDetailBean
import com.evratix.thinksnsplus.data.beans.ReportResultBean
import com.evratix.thinksnsplus.data.beans.kownledge_zone.KownledgeZoneClassifyBean
import com.evratix.thinksnsplus.data.beans.qa.QABean
import com.evratix.thinksnsplus.data.beans.qa.QACreatReqeustBean
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import rx.Observable

/**
 * @Describe 问答
 */
interface QAClient {

    /**
     * @param with   如果需要回去想关的数据则用 "," 隔开
     */
    @GET(APP_PATH_GET_QAS)
    fun getQAs(@Query("id") id: String?,
               @Query("author_id") authorId: Long?,
               @Query("category_id") categoryId: String?,
               @Query("trashed") trashed: String?,
               @Query("recommend") recommend: Int?,
               @Query("keyword") keyword: String?,
               @Query("liked") liked: String?,
               @Query("favorited") favorited: String?,
               @Query("list_type") listType: String?,
               @Query("offset") offset: Int,
               @Query("limit") limit: Int?,
               @Query("order") order: String?,
               @Query("with") with: String?,
               @Query("firstAnswer") firstAnswer: Boolean = true,
               @Query("tag_id") tagId: Long?,
               @Query("image_rule") image_rule: String?): Observable<List<QABean>>

    /**
     * If the caller gives no with value, the author's verification, tags and topic are requested
     * with the question. A caller's own string replaces that list rather than adding to it.
     */
    @GET(APP_PATH_GET_QA_BY_ID)
    fun getQAyId(@Path("id") id: Int, @Query("with") with: String = "author.verification,tags,topic"): Observable<QABean>

    /**
     * Uses the same path as getQAyId, so the HTTP method alone decides between reading the
     * question and removing it.
     */
    @DELETE(APP_PATH_GET_QA_BY_ID)
    fun delete(@Path("id") id: Int): Observable<Any>

    /**
     * Posts to the same path that getQAs reads. The converter registered on the Retrofit instance
     * serializes the bean into the body.
     */
    @POST(APP_PATH_CREATE_QA)
    fun createQA(@Body qaCreatReqeustBean: QACreatReqeustBean): Observable<QABean>

    @PATCH(APP_PATH_EDIT_QA)
    fun editQA(@Path("id") id: Int, @Body qaCreatReqeustBean: QACreatReqeustBean): Observable<QABean>

    /**
     * PATCH on the favorite path adds the mark, and delCollect sends DELETE to that same path to
     * remove it.
     */
    @PATCH(APP_PATH_GOLLECT_QA)
    fun collect(@Path("id") id: Int): Observable<Any>

    @DELETE(APP_PATH_GOLLECT_QA)
    fun delCollect(@Path("id") id: Int): Observable<Any>

    /**
     * Form-encoded, so reason travels as a body field. Unlike the other calls here, the id is a
     * String.
     */
    @FormUrlEncoded
    @POST(APP_PATH_REPORT_QA)
    fun report(@Path("id") id: String, @Field("reason") reason: String): Observable<ReportResultBean>

    /**
     * 某用户的问题收到的回答（回答是动态）
     */
    @GET(APP_PATH_RECEIVED_ANSWERS)
    fun getReceivedAnswers(@Query("question_author") questionAuthorId: Int,
                           @Query("type") type: String?,
                           @Query("keyword") keyword: String?,
                           @Query("after") after: Long?,
                           @Query("offset") offset: Int,
                           @Query("limit") limit: Int): Observable<List<DynamicDetailBean>>

    /**
     * Both path placeholders are filled: id with the question and answerId with the answer.
     * Retrofit leaves a null offer out of the form body.
     */
    @FormUrlEncoded
    @PUT(APP_PATH_ADOPT_ANSWER)
    fun adoptAnswer(@Path("id") id: Int, @Path("answer") answerId: Int, @Field("offer") offer: Int?): Observable<Any>

    /**
     * 某类（如 wenda）的标签分类，各带其标签
     */
    @GET(APP_PATH_TAGS)
    fun getAllTags(@Query("type") type: String): Observable<List<KownledgeZoneClassifyBean>>

    /**
     * No path has a leading slash, so Retrofit appends each one to the base URL's path instead of
     * replacing that path.
     */
    companion object {
        const val APP_PATH_CREATE_QA = "api/v2/wendas"
        const val APP_PATH_GET_QAS = "api/v2/wendas"
        const val APP_PATH_GET_QA_BY_ID = "api/v2/wendas/{id}"
        const val APP_PATH_EDIT_QA = "api/v2/wendas/{id}"
        const val APP_PATH_GOLLECT_QA = "api/v2/wendas/{id}/favorite"
        const val APP_PATH_REPORT_QA = "api/v2/wendas/{id}/reports"
        const val APP_PATH_RECEIVED_ANSWERS = "api/v2/wendas/answers"
        const val APP_PATH_TAGS = "api/v2/tags"
        const val APP_PATH_ADOPT_ANSWER = "api/v2/wendas/{id}/adoptions/{answer}"
    }


}
