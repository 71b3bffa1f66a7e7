/*
 * Declares Retrofit calls to follow and unfollow a user, and to list a user's followings or the
 * mutual follows. Each returns an RxJava Observable. Path user ids are primitive long, so a path
 * value can never be null.
 */
package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.thinksnsplus.data.beans.UserInfoBean;

import java.util.List;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

/**
 * 关注、粉丝、好友
 */
public interface FollowFansClient {

    /**
     * A PUT follows the user, and the DELETE below on the same path unfollows.
     */
    @PUT("api/v2/user/followings/{user}")
    Observable<Object> followUser(@Path("user") long userId);

    @DELETE("api/v2/user/followings/{user}")
    Observable<Object> cancelFollowUser(@Path("user") long userId);

    /**
     * 某用户关注的人
     */
    @GET("api/v2/users/{user}/followings")
    Observable<List<UserInfoBean>> getUserFollowsList(@Path("user") long userId,
                                                     @Query("offset") Integer offset,
                                                     @Query("limit") Integer limit);

    /**
     * 我的好友（互相关注）
     */
    @GET("api/v2/user/follow-mutual")
    Observable<List<UserInfoBean>> getUserFriendsList(@Query("after") Long after,
                                                     @Query("limit") Integer limit,
                                                     @Query("keyword") String keyword);
}
