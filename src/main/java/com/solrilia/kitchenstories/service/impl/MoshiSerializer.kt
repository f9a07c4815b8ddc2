/*
 * Implements JSON conversion with one Moshi instance from KSMoshiBuilder. Each call looks up an
 * adapter for the class involved.
 */
package com.solrilia.kitchenstories.service.impl

import com.solrilia.kitchenstories.service.api.JsonSerializerApi
import com.solrilia.kitchenstories.ultron.adapter.KSMoshiBuilder
import com.squareup.moshi.Moshi

/**
 * Moshi serializer
 */
class MoshiSerializer : JsonSerializerApi {

    private val moshiInstance: Moshi = KSMoshiBuilder.buildMoshi()

    override fun toJson(obj: Any): String {
        // The adapter is chosen by the object's runtime class, not by the declared type Any.
        return moshiInstance.adapter(obj.javaClass).toJson(obj)
    }

    override fun <T> fromJson(objString: String, clazz: Class<T>): T? {
        // The caller's clazz picks the adapter, so the result is typed as T.
        return moshiInstance.adapter(clazz).fromJson(objString)
    }
}
