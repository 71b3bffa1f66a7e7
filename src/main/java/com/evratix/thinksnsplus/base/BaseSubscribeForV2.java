package com.evratix.thinksnsplus.base;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.HttpException;
import rx.Subscriber;

/**
 * Tells a request's outcomes apart: onSuccess with the answer; onFailure when the server refused it with a message
 * ({"message": ...}) and its HTTP code; onException for everything else (no connection, an answer that can't be
 * read, an HTTP error without a message).
 */
public abstract class BaseSubscribeForV2<T> extends Subscriber<T> {

    public abstract void onSuccess(T data);

    public void onFailure(String message, int code) {
    }

    public void onException(Throwable throwable) {
        throwable.printStackTrace();
    }

    /**
     * Sees the error body of an HTTP error before it is reported.
     *
     * @return whether the error still goes on to onFailure or onException
     */
    public boolean handleErrorBodyString(int code, String errorBody) {
        return true;
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        if (!(e instanceof HttpException)) {
            onException(e);
            return;
        }
        int code = ((HttpException) e).code();
        String body = errorBody((HttpException) e);
        if (!handleErrorBodyString(code, body)) {
            return;
        }
        String message = messageOf(body);
        if (message == null) {
            onException(e);
        } else {
            onFailure(message, code);
        }
    }

    private static String errorBody(HttpException e) {
        ResponseBody body = e.response() == null ? null : e.response().errorBody();
        if (body == null) {
            return null;
        }
        try {
            return body.string();
        } catch (IOException ignored) {
            return null;
        }
    }

    /**
     * @return the "message" of a JSON error body (the first one if it is a list), or null
     */
    private static String messageOf(String body) {
        if (body == null) {
            return null;
        }
        try {
            JsonElement json = JsonParser.parseString(body);
            if (!json.isJsonObject()) {
                return null;
            }
            JsonElement message = ((JsonObject) json).get("message");
            if (message != null && message.isJsonArray() && message.getAsJsonArray().size() > 0) {
                message = message.getAsJsonArray().get(0);
            }
            return message != null && message.isJsonPrimitive() ? message.getAsString() : null;
        } catch (RuntimeException notJson) {
            return null;
        }
    }
}
