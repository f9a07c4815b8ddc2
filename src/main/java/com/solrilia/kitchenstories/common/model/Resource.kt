/*
 * Models one value's load state; Loading and Error may still carry data, while Success always
 * holds it.
 */
package com.solrilia.kitchenstories.common.model

sealed class Resource<T> {

    open val data: T? = null

    data class Success<T>(override val data: T) : Resource<T>()

    data class Loading<T>(override val data: T? = null) : Resource<T>()

    data class Error<T>(val error: Throwable, override val data: T? = null) : Resource<T>()
}
