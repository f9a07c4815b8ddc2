/*
 * Turns a failure from a request into an ErrorEvent that pairs a string resource for the
 * user-facing message with an error code. The message resource depends on the throwable's type.
 * For an UltronErrorException, its first error key goes through getSnackbarMessage, where several
 * form keys map to Constants.NO_MESSAGE instead of a text.
 */
package com.solrilia.kitchenstories.base.util

import com.solrilia.kitchenstories.base.event.ErrorEvent
import com.solrilia.kitchenstories.base.Constants
import com.solrilia.kitchenstories.common.R
import com.solrilia.kitchenstories.ultron.UltronErrorException
import retrofit2.HttpException

object UltronErrorHelper {
    @JvmStatic
    fun getOrCreateErrorEventFromThrowable(throwable: Throwable): ErrorEvent {
        return ErrorEvent(getErrorMessageIdFromThrowable(throwable), ErrorEvent.getErrorCodeForThrowable(throwable))
    }

    @JvmStatic
    fun getOrCreateErrorEventFromThrowable(throwable: Throwable, pageNumber: Int?): ErrorEvent {
        // pages after the first are reported with a different error type
        return ErrorEvent(
            getErrorMessageIdFromThrowable(throwable),
            ErrorEvent.error(if (pageNumber != null && pageNumber >= 2) 8 else 4, ErrorEvent.getErrorCodeForThrowable(throwable))
        )
    }

    private fun getErrorMessageIdFromThrowable(throwable: Throwable): Int {
        return when (throwable) {
            is UltronErrorException -> {
                getSnackbarMessage(throwable.getFirstError())
            }
            is HttpException -> {
                R.string.error_retry_later
            }
            else -> R.string.error_connection_error
        }
    }

    /**
     * Null and any unlisted key fall to the else branch, so they get the retry-later text.
     */
    fun getSnackbarMessage(ultronError: String?): Int = when (ultronError) {
        "googleloginform.login_failed" -> R.string.error_googleloginform_login_failed
        "loginwithcredentialsform.login_failed" -> R.string.error_loginwithcredentialsform_login_failed
        "facebookloginform.login_failed" -> R.string.error_facebookloginform_login_failed
        "registerform.name.is_empty" -> R.string.error_message_name_is_empty
        "registerform.email.is_not_valid", "registerform.password.is_not_valid",
        "registerform.email.is_taken",
        "registerform.email.is_empty",
        "registerform.password.is_empty"
        -> Constants.NO_MESSAGE

        "usercookbookform.title.is_empty" -> Constants.NO_MESSAGE //show user no message
        else -> R.string.error_retry_later
    }

    /**
     * Matches by suffix only, so any key ending in is_taken counts, such as
     * registerform.email.is_taken.
     */
    fun isTakenError(errorString: String) = errorString.endsWith("is_taken")
}
