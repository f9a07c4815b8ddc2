/*
 * Converts objects to and from JSON text with one Moshi instance built when the serializer is
 * created. Parse failures are logged and turned into a null result rather than thrown.
 */
package com.solrilia.kitchenstories.repository.common.impl;

import com.solrilia.kitchenstories.repository.common.api.JsonSerializerApi;
import com.solrilia.kitchenstories.ultron.adapter.KSMoshiBuilder;
import com.squareup.moshi.JsonDataException;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import timber.log.Timber;
import com.squareup.moshi.Moshi;

public final class MoshiSerializer implements JsonSerializerApi {

    private final Moshi moshi = KSMoshiBuilder.INSTANCE.buildMoshi();

    @Override
    public String serialize(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "obj");
        // The adapter is looked up by the object's runtime class, so a subclass is written with
        // its own adapter and not a supertype's.
        final JsonAdapter<Object> jsonAdapter = moshi.adapter((Class<Object>) obj.getClass());
        return jsonAdapter.toJson(obj);
    }

    @Override
    public <T> T deserialize(String objString, Class<T> clazz) {
        Intrinsics.checkNotNullParameter(objString, "objString");
        Intrinsics.checkNotNullParameter(clazz, "clazz");

        // Stays null when parsing fails, so callers must check the result.
        T obj = null;
        try {
            final JsonAdapter<T> jsonAdapter = moshi.adapter(clazz);
            obj = jsonAdapter.fromJson(objString);
        } catch (JsonDataException | java.io.IOException e) {
            Timber.e(e, "could not parse a json string to an object of type " + clazz);
        }
        return obj;
    }
}
