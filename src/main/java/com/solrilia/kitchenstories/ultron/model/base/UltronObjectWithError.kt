/*
 * Pairs an optional result with an optional UltronError. Both are mutable and start as null.
 */
package com.solrilia.kitchenstories.ultron.model.base

data class UltronObjectWithError<T>(
    var data: T? = null,
    var error: UltronError? = null
)
