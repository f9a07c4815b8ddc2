/*
 * Wraps a possibly null value in a non-null holder, empty by default.
 */
package com.solrilia.kitchenstories.common.model

data class Optional<out T : Any>(val value: T? = null)
