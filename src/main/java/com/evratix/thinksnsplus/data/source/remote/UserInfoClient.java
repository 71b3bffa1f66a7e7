/*
 * Declares the user and account endpoints as a Retrofit interface. Each method maps to one HTTP
 * call whose path, form fields and query parameters come from its annotations. Each returns an
 * RxJava Observable that emits the decoded body. Password login, verification-code login and
 * sign-up through a third-party account all yield an AuthBean, which AuthRepository saves after a
 * successful call. Form-encoded methods send their @Field values in the request body, while the
 * GET methods put their values in the URL.
 */
package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.HonorBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.UserRankContainerBean;
import com.evratix.thinksnsplus.data.beans.UserTagBean;
import com.evratix.thinksnsplus.data.beans.miniprogram.MiniToken;

import java.util.List;

import okhttp3.ResponseBody;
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
 * 用户：登录、当前用户、搜索、排行、证书、消息计数
 */
public interface UserInfoClient {

    /**
     * @param login 用户名、手机号或邮箱
     */
    @FormUrlEncoded
    @POST("api/v2/auth/login")
    Observable<AuthBean> login(@Field("login") String login, @Field("password") String password);

    /**
     * Posts to the same path as login. Only the second form field differs: verifiable_code is sent
     * in place of password.
     */
    @FormUrlEncoded
    @POST("api/v2/auth/login")
    Observable<AuthBean> loginByVertifyCode(@Field("login") String phone, @Field("verifiable_code") String code);

    /**
     * 用第三方账号新建一个账号
     *
     * @param provider wechat、qq、weibo
     */
    @FormUrlEncoded
    @PUT("api/v2/socialite/{provider}")
    Observable<AuthBean> registerByThirdPlatform(@Path("provider") String provider, @Field("access_token") String accessToken,
                                                 @Field("name") String name);

    /**
     * The result is typed Object, so callers get no typed body back, only whether the call
     * succeeded or failed.
     */
    @FormUrlEncoded
    @PUT("api/v2/user/phone")
    Observable<Object> bindPhone(@Field("phone") String phone, @Field("verifiable_code") String code);

    /**
     * No user id is passed, so which user comes back depends on the credentials sent with the
     * request.
     */
    @GET("api/v2/user")
    Observable<UserInfoBean> getCurrentLoginUserInfo();

    /**
     * @param id 以 "," 隔开的用户 id
     */
    @GET("api/v2/users")
    Observable<List<UserInfoBean>> searchUserInfo(@Query("id") String id,
                                                  @Query("name") String name,
                                                  @Query("offset") Integer offset,
                                                  @Query("fetch_by") String fetchBy,
                                                  @Query("limit") Integer limit);

    /**
     * @param days 1、7、30 天内的排行
     */
    @GET("api/v2/user/ranks")
    Observable<UserRankContainerBean> getUserRank(@Query("days") String days,
                                                  @Query("city") String city,
                                                  @Query("department_id") Long departmentId);

    @GET("api/v2/users/{user}/tags")
    Observable<List<UserTagBean>> getUserTags(@Path("user") Long userId);

    @GET("api/v2/users/{user}/certificates")
    Observable<List<HonorBean>> getUserCertificateList(@Path("user") Long userId,
                                                      @Query("limit") Integer limit,
                                                      @Query("offset") Long offset);

    @FormUrlEncoded
    @PATCH("api/v2/user/departments/{department}")
    Observable<Object> updateMainDepartment(@Path("department") int departmentId, @Field("main") int main);

    /**
     * 清空一类未读消息数
     */
    @FormUrlEncoded
    @PATCH("api/v2/user/counts")
    Observable<Object> clearUserMessageCount(@Field("type") String type);

    /**
     * 小程序接口凭证
     */
    @GET("api/v2/wechat/mini-token")
    Observable<MiniToken> getMiniToken();

    /**
     * 小程序码图片
     */
    @FormUrlEncoded
    @POST("api/v2/wechat/mini-qrcode")
    Observable<ResponseBody> getMiniQR(@Field("access_token") String accessToken,
                                       @Field("scene") String scene,
                                       @Field("page") String page);
}
