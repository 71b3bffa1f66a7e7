/*
 * Lets greenDAO keep an object or list property in one text column as JSON. A subclass fixes the
 * property type by its type argument, which is read by reflection at construction, and every
 * subclass shares one Gson. Null maps to a null column and back.
 */
package com.evratix.thinksnsplus.data.source.local.data_convert;

import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Stores a property as JSON text. The property type is the type argument a subclass gives, so a
 * subclass needs no body.
 */
public abstract class BaseConvert<T> implements PropertyConverter<T, String> {

    public static final Gson GSON = new GsonBuilder()
            .registerTypeHierarchyAdapter(Uri.class, (JsonSerializer<Uri>) (src, t, c) -> new JsonPrimitive(src.toString()))
            .registerTypeHierarchyAdapter(Uri.class, (JsonDeserializer<Uri>) (json, t, c) -> Uri.parse(json.getAsString()))
            .create();

    /**
     * Requires a direct subclass with a concrete argument such as List<Long>. A deeper subclass
     * without one has a plain Class as its superclass, so the cast throws.
     */
    private final Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];

    @Override
    public T convertToEntityProperty(String databaseValue) {
        return databaseValue == null ? null : GSON.fromJson(databaseValue, type);
    }

    @Override
    public String convertToDatabaseValue(T entityProperty) {
        return entityProperty == null ? null : GSON.toJson(entityProperty, type);
    }
}
