/*
 * Holds either a success value or a failure reason.
 */
package com.solrilia.kitchenstories.common.model

sealed class Result<out T> {
    data class Success<out T>(val value: T) : Result<T>()
    /**
     * Typed as Result<Nothing>, so covariance lets it stand for any Result<T>.
     */
    data class Failure(val reason: Throwable) : Result<Nothing>()

    companion object {
        fun <T> success(value: T) = Success(value)

        fun failure(reason: Throwable) = Failure(reason)
    }
}
