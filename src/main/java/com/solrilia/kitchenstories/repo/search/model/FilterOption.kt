package com.solrilia.kitchenstories.repo.search.model

import java.io.Serializable

/**
 * Unified modelling of the different type of filters for search.
 */
interface FilterOption : Serializable {
    /**
     * Operator written after this option when another of its class follows.
     */
    val operand: CombineOperand

    /**
     * Build String used inside parenthesis e.g "tag1: someValue"
     */
    fun toQueryString(): String
}
