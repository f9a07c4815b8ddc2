/*
 * Abstracts URL encoding of a string, so that callers do not depend on Android's Uri directly.
 */
package com.solrilia.kitchenstories.feature.recipemanager.util

interface UrlEncoderWrapperApi {

    fun encode(string: String): String
}
