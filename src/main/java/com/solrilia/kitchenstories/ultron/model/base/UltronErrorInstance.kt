package com.solrilia.kitchenstories.ultron.model.base

/**
 * General error as returned by Ultron
 */
data class UltronErrorInstance(
        override val errors: List<String>? = null
) : UltronError
