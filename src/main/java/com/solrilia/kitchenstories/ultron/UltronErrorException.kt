/*
 * Wraps an UltronError; getFirstError returns the first entry of its errors when hasErrors reports
 * any, otherwise null.
 */
package com.solrilia.kitchenstories.ultron

import com.solrilia.kitchenstories.ultron.model.base.UltronError

class UltronErrorException(private val error: UltronError) : Exception() {

    fun getFirstError(): String? {
        if (error.hasErrors()) {
            return error.errors!![0]
        } else {
            return null
        }
    }
}
