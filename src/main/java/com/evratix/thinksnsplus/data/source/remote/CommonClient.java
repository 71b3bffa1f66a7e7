/*
 * Declares Retrofit calls that are not tied to one feature. These cover the bootstrap settings
 * (returned as a raw Gson JsonObject), the home recommendations, all ad spaces, multipart file
 * upload, the user's uploaded attachments and their deletion by a comma-joined id list. They also
 * cover a PUT for background tasks and sending verification codes to a phone. Each returns an
 * RxJava Observable that makes the request on subscription. Because handleBackgroundTaskPut takes
 * its path through @Url, one method can reach any task path, with params as the JSON body.
 */
package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.thinksnsplus.data.beans.AllAdverListBean;
import com.evratix.thinksnsplus.data.beans.HomeRecommendBean;
import com.evratix.thinksnsplus.data.beans.UploadTaskResult;
import com.evratix.thinksnsplus.data.beans.appendix.AppendixBean;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;
import rx.Observable;

/**
 * 系统配置、广告、文件
 */
public interface CommonClient {

    /**
     * 启动信息（系统配置），原样保存
     */
    @GET("api/v2/bootstrappers")
    Observable<JsonObject> getBootstrappersInfo();

    /**
     * Fetches the home page recommendations as one bean; the call sends no parameters, so every
     * caller makes the same request.
     */
    @GET("api/v2/home/recommend")
    Observable<HomeRecommendBean> getHomeRecommend();

    /**
     * 所有广告位及其广告
     */
    @GET("api/v2/advertisingspace")
    Observable<List<AllAdverListBean>> getAllAdvertisingSpace();

    /**
     * 上传文件
     *
     * @param channel public 或 private
     */
    @Multipart
    @POST("api/v2/files")
    Observable<UploadTaskResult> upload(@Query("channel") String channel, @Part MultipartBody.Part file);

    /**
     * 我上传的附件
     */
    @GET("api/v2/user/files")
    Observable<List<AppendixBean>> getMineAppendixList(@Query("offset") Integer offset,
                                                     @Query("limit") Integer limit,
                                                     @Query("keyword") String keyword);

    /**
     * 删除我上传的附件，ids 以 "," 隔开
     */
    @DELETE("api/v2/user/files")
    Observable<Object> deleteAppendixes(@Query("ids") String ids);

    /**
     * 后台任务的 PUT 请求，path 如 api/v2/user-tasks/share
     */
    @PUT
    Observable<Object> handleBackgroundTaskPut(@Url String path, @Body Map<String, Object> params);

    /**
     * 发验证码到已注册用户的手机（验证码登录）
     */
    @FormUrlEncoded
    @POST("api/v2/verifycodes")
    Observable<Object> getMemberVertifyCode(@Field("phone") String phone);

    /**
     * 发验证码到还没有用户用的手机（绑定手机）
     */
    @FormUrlEncoded
    @POST("api/v2/verifycodes/register")
    Observable<Object> getNonMemberVertifyCode(@Field("phone") String phone);
}
