/*
 * Base subscriber that turns a failed response's error body into an object of its first type
 * argument E and passes it to handleErrorData. shouldHandleErrorCode then decides whether the
 * error code is handled further.
 */
package com.evratix.thinksnsplus.base;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 支持泛型获取类型
 */
public abstract class ErrorMessageSubscribe<E, D> extends BaseSubscribeForV2<D> {
    public static Class getFirstTypeArgument(Class clazz) {
        return getTypeArgument(clazz, 0);
    }

    public static Class getTypeArgument(Class clazz,
                                        int index) throws IndexOutOfBoundsException {
        // Only the direct superclass is read. A class declared as extends
        // ErrorMessageSubscribe<Foo, Bar> gets Foo for index 0. A raw superclass, an out-of-range
        // index, or an argument such as List<Foo> that is not a plain Class gives Object.class.
        Type type = clazz.getGenericSuperclass();
        if ((type instanceof ParameterizedType)) {
            Type[] arrayOfType = ((ParameterizedType) type).getActualTypeArguments();
            if ((index >= arrayOfType.length) || (index < 0)) {
                return Object.class;
            }
            if (!(arrayOfType[index] instanceof Class)) {
                return Object.class;
            }
            return (Class) arrayOfType[index];
        }
        return Object.class;
    }

    /**
     * handle error code
     *
     * @param code
     * @param errorBody
     * @return the callback code is need handle.
     */
    @Override
    public boolean handleErrorBodyString(int code, String errorBody) {
        // Parsing runs before the code check, so handleErrorData sees every error body even when
        // shouldHandleErrorCode returns false, and it receives null when both parses fail.
        handleErrorData(parseErrorBody(errorBody));
        return shouldHandleErrorCode(code);
    }

    public boolean shouldHandleErrorCode(int code) {
        return true;
    }

    public void handleErrorData(E errorData) {

    }

    public E parseErrorBody(String str) {
        Gson gson = new Gson();
        E e;
        try {
            // First tries the type found by reflection; if Gson throws, retries with
            // getEntityClass(), and if that also throws, the result is null.
            e = (E) gson.fromJson(str, getFirstTypeArgument(getClass()));
        } catch (Exception unused) {
            try {
                e = gson.fromJson(str, getEntityClass());
            } catch (Exception ignored) {
                e = null;
            }
        }
        return e;
    }


    /**
     * Fallback type used when the error body cannot be parsed with the generic type.
     */
    public Class<E> getEntityClass() {
        return null;
    }
}
