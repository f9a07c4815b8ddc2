/*
 * Wraps a result as success, loading or error; only Success and Loading carry data, while Error
 * leaves it null.
 */
package com.solrilia.kitchenstories.base.util.rx

sealed class Resource<out T> {

    open val data: T? = null

    data class Success<out T>(override val data: T?) : Resource<T>()

    data class Loading<out T>(override val data: T? = null) : Resource<T>()

    data class Error<out T>(val error: Throwable) : Resource<T>()

}
