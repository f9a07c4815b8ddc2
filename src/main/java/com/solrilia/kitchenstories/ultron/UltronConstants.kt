/*
 * Path-segment prefixes, checked after the first segment, that make a request need or optionally
 * carry a user token.
 */
package com.solrilia.kitchenstories.ultron

internal object UltronConstants {
    @JvmField
    val USER_TOKEN_NEEDED_SCHEMES = arrayOf(arrayOf("users", "me"))
    @JvmField
    val USER_TOKEN_OPTIONAL_SCHEMES = arrayOf(arrayOf("users", "comments"), arrayOf("installations"))
}
