/*
 * Decides from a request's path segments whether it needs or may carry a user token, by matching
 * them against the scheme lists in UltronConstants.
 */
package com.solrilia.kitchenstories.ultron

internal fun isUserTokenNeeded(segments: List<String>): Boolean {
    return matchUrlScheme(segments, UltronConstants.USER_TOKEN_NEEDED_SCHEMES)

}

internal fun isUserTokenOptional(segments: List<String>): Boolean {
    return matchUrlScheme(segments, UltronConstants.USER_TOKEN_OPTIONAL_SCHEMES)
}

// the first path segment is skipped; the following ones are compared with the scheme
private fun matchUrlScheme(segments: List<String>, schemes: Array<Array<String>>): Boolean {
    schemes.forEach { scheme ->
        var matches = false
        // A scheme matches as a prefix of the segments after the first; e.g. [v2, users, me,
        // recipes] matches [users, me] at index 2, while [users, me] alone fails because "me" is
        // compared with "users".
        if (scheme.size <= segments.size) {
            var index = 0;
            for (segment in segments) {
                if (index > 0) {
                    if (segment != scheme[index - 1]) {
                        break
                    }
                    if (index == scheme.size) {
                        matches = true
                        break
                    }
                }
                index += 1
            }
        }
        if (matches) {
            return true
        }
    }
    return false
}
