/*
 * Defines a lookup that returns a nullable object for a string id.
 */
package com.solrilia.kitchenstories.datasource.memorycache

interface InMemoryCacheApi {

    fun getObject(id: String): Any?

}
