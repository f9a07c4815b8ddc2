/*
 * Path prefixes, checked after the first segment, that mark user-token-required and
 * user-token-optional requests.
 */
package com.solrilia.kitchenstories.ultron.interceptor

object UltronConstants {
    @JvmField
    val USER_TOKEN_NEEDED_SCHEMES = arrayOf(
            arrayOf("users", "me"),
            arrayOf("upload", "image")
    )

    @JvmField
    val USER_TOKEN_OPTIONAL_SCHEMES = arrayOf(
            arrayOf("users", "comments"),
            arrayOf("installations")
    )
}
