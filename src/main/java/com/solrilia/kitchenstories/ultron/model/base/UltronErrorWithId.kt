package com.solrilia.kitchenstories.ultron.model.base

/**
 * General error with an id as returned by Ultron
 */
data class UltronErrorWithId(val id: String? = null,
                             override val errors: List<String>? = null
) : UltronError
