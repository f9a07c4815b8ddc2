/*
 * Implements the cache lookup with a private map keyed by string id, returning null for any id it
 * does not hold.
 */
package com.solrilia.kitchenstories.datasource.memorycache

class InMemoryCache : InMemoryCacheApi {

    private val cache: MutableMap<String, Any?> = mutableMapOf()

    override fun getObject(id: String): Any? {
        return cache[id]
    }

}
