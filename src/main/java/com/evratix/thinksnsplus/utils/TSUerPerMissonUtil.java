/*
 * Decides what management actions the signed-in user may take and sends those requests. Every
 * check except canManageQA reduces to isAdmin. isAdmin reads the current AuthBean on each call, so
 * answers follow sign-in and sign-out without caching. The delete and black-list calls go through
 * request, which runs a blocking OkHttp call on an io thread and reports the body, or the failure
 * message and code, to an optional listener on the main thread.
 */
package com.evratix.thinksnsplus.utils;

import android.content.Context;

import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * What the signed-in user may manage beyond their own content, and the management requests. The site's
 * administrators (user role "admin") may manage everyone's circles, comments, Q&amp;A, trainings and goods, and
 * disable users.
 */
public class TSUerPerMissonUtil {
    /**
     * Compared exactly, so case matters.
     */
    private static final String ROLE_ADMIN = "admin";
    /**
     * The one shared instance owns one OkHttpClient, reused by every request.
     */
    private static final TSUerPerMissonUtil INSTANCE = new TSUerPerMissonUtil();
    private final OkHttpClient mClient = new OkHttpClient();

    public static TSUerPerMissonUtil getInstance() {
        return INSTANCE;
    }

    /**
     * False when signed out, when the auth has no user, or when the role is null.
     */
    private boolean isAdmin() {
        AuthBean auth = AppApplication.getAuthBean();
        UserInfoBean user = auth == null ? null : auth.getUser();
        return user != null && ROLE_ADMIN.equals(user.getRole());
    }

    public boolean canDeleteCircle() {
        return isAdmin();
    }

    public boolean canDeleteComment() {
        return isAdmin();
    }

    /**
     * Authors manage their own questions; administrators all.
     */
    public boolean canManageQA(Long authorId) {
        // A null author id passes only for administrators.
        return isAdmin() || (authorId != null && authorId == AppApplication.getMyUserId());
    }

    public boolean hasShopAdmin() {
        return isAdmin();
    }

    public boolean canSendGoods() {
        return isAdmin();
    }

    public boolean isTrainCanHandlePush() {
        return isAdmin();
    }

    public boolean isTrainCanHandleEdit() {
        return isAdmin();
    }

    public boolean isTrainCanHandleDelete() {
        return isAdmin();
    }

    public boolean canDisableUser() {
        return isAdmin();
    }

    public void deleteCircle(Context context, Long circleId) {
        // No listener, so the outcome is not reported to the caller.
        request("DELETE", "api/v2/groups/" + circleId, null);
    }

    public void deleteComment(Context context, Long commentId) {
        request("DELETE", "api/v2/comments/" + commentId, null);
    }

    /**
     * Puts the user on the site's black list.
     */
    public void diableUser(Context context, Long userId, TaskListener listener) {
        // The listener gets the response body, or the server's message and HTTP code.
        request("PUT", "api/v2/user/black/" + userId, listener);
    }

    private void request(String method, String path, TaskListener listener) {
        // The callable runs only on subscribe, and subscribeOn moves it off the main thread.
        Observable.fromCallable(() -> {
            Request.Builder request = new Request.Builder()
                    .url(AppApplication.getInstance().getApiBaseUrl() + path)
                    .header("Accept", "application/json")
                    .method(method, RequestBody.create(new byte[0]));
            AuthBean auth = AppApplication.getAuthBean();
            // The header is only added when signed in, as "<type> <token>", e.g. "Bearer abc".
            if (auth != null && auth.getToken() != null) {
                request.header("Authorization", auth.getToken_type() + " " + auth.getToken());
            }
            try (Response response = mClient.newCall(request.build()).execute()) {
                // string() consumes the body, so it is read just once here.
                String body = response.body() == null ? "" : response.body().string();
                if (!response.isSuccessful()) {
                    String message = response.message();
                    if (!body.isEmpty()) {
                        try {
                            // E.g. a 403 with {"message":"No permission"} reports "No permission";
                            // without that key the status message is kept.
                            message = new JSONObject(body).optString("message", response.message());
                        } catch (JSONException ignored) {
                            // the body is not JSON; keep the status message
                        }
                    }
                    // Throwing inside the callable sends the error to the second subscribe
                    // callback.
                    throw new RequestFailure(message, response.code());
                }
                return body;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> {
                    if (listener != null) {
                        listener.onSuccess(body);
                    }
                }, error -> {
                    if (listener != null) {
                        // -1 marks errors without an HTTP status, such as an IOException when
                        // offline; the message then comes from that exception.
                        listener.onFailure(error.getMessage(), error instanceof RequestFailure ? ((RequestFailure) error).code : -1);
                    }
                });
    }

    /**
     * Carries the HTTP status along with the message.
     */
    private static class RequestFailure extends Exception {
        final int code;

        RequestFailure(String message, int code) {
            super(message);
            this.code = code;
        }
    }

    /**
     * Both callbacks run on the main thread.
     */
    public interface TaskListener {
        void onSuccess(Object result);

        void onFailure(String error, int errorCode);
    }
}
