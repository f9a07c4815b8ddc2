/*
 * Checks whether a request's path segments, after the first, begin with any scheme in the
 * user-token lists.
 */
package com.solrilia.kitchenstories.ultron.interceptor

fun List<String>.isUserTokenNeeded(): Boolean {
    return matchUrlScheme(this, UltronConstants.USER_TOKEN_NEEDED_SCHEMES)
}

fun List<String>.isUserTokenOptional(): Boolean {
    return matchUrlScheme(this, UltronConstants.USER_TOKEN_OPTIONAL_SCHEMES)
}

fun matchUrlScheme(pathSegments: List<String>, urlSchemes: Array<Array<String>>): Boolean {
    return urlSchemes.any {
        matchesUrlScheme(pathSegments, it)
    }
}

// The first path segment is skipped; the following ones are compared with the scheme
private fun matchesUrlScheme(pathSegments: List<String>, urlScheme: Array<String>): Boolean {
    if (urlScheme.size > pathSegments.size) {
        return false
    }
    // For example, [a, users, me, x] matches [users, me]: indexes 1 and 2 compare equal, and index
    // 2 equals the scheme size. [a, users] runs out and returns false.
    pathSegments.forEachIndexed { index, item ->
        if (index == 0) {
            return@forEachIndexed
        }
        if (item != urlScheme[index - 1]) {
            return false
        }
        if (index == urlScheme.size) {
            return true
        }
    }
    return false
}
