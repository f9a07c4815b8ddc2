package com.solrilia.kitchenstories.ultron.model.base

/**
 * Error list as returned by Ultron, alone or beside the data of a response.
 */
interface UltronError {
    val errors: List<String>?
        get() = null

    fun hasErrors(): Boolean = !errors.isNullOrEmpty()
}

fun UltronError(errors: List<String>? = null): UltronError = UltronErrorInstance(errors)

fun UltronError?.hasErrors(): Boolean = this != null && !errors.isNullOrEmpty()
