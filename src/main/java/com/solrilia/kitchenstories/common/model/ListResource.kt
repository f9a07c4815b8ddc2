/*
 * Models a list load as success, loading or error, where loading and error may still carry a
 * previous list.
 */
package com.solrilia.kitchenstories.common.model

sealed class ListResource<T> {

    open val data: List<T>? = null

    data class Success<T>(override val data: List<T>) : ListResource<T>()

    data class Loading<T>(override val data: List<T>? = null, val isRefreshing: Boolean = false) : ListResource<T>()

    data class Error<T>(val error: Throwable, override val data: List<T>? = null) : ListResource<T>()
}
