package com.solrilia.kitchenstories.util;

import android.support.annotation.StringRes;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.event.ErrorEvent;
import com.solrilia.kitchenstories.service.network.UltronErrorException;

import retrofit2.HttpException;

public class UltronErrorHelper {

    /**
     * Creates an ErrorEvent for a Throwable, containing the matching error message and error code.
     *
     * @param throwable the Throwable which is sent to find an error.
     * @return the ErrorEvent for the corresponding throwable.
     * @see #getErrorMessageIdFromThrowable(Throwable)
     */
    public static ErrorEvent getOrCreateErrorEventFromThrowable(Throwable throwable) {
        return new ErrorEvent(getErrorMessageIdFromThrowable(throwable), ErrorEvent.getErrorCodeForThrowable(throwable));
    }

    /**
     * Creates an ErrorEvent for a Throwable. It also takes into account if the next
     * page is loading or the initial request of the RecyclerView.
     *
     * @param throwable the Throwable which is sent to find an error.
     * @return the ErrorEvent for the corresponding throwable.
     * @see #getOrCreateErrorEventFromThrowable(Throwable)
     */
    public static ErrorEvent getOrCreateErrorEventFromThrowable(Throwable throwable, Integer nextPageInteger) {
        // 8 is passed for page 2 and later pages. 4 is passed for the first page or when
        // nextPageInteger is null.
        return new ErrorEvent(getErrorMessageIdFromThrowable(throwable), ErrorEvent.error(nextPageInteger != null && nextPageInteger >= 2 ? 8 : 4, ErrorEvent.getErrorCodeForThrowable(throwable)));
    }

    /**
     * Finds the matching error message to a Throwable.
     * If it is an UltronErrorException, the message for its first Ultron error is used.
     * If it is an HttpException, a general retry message is used.
     * Otherwise a connection error message is used.
     *
     * @param throwable the Throwable which is sent to find an error.
     * @return the message Id for the corresponding throwable or generic error.
     */
    @StringRes
    private static int getErrorMessageIdFromThrowable(Throwable throwable) {
        @StringRes int errorMessageId;
        // UltronErrorException is tested before HttpException, so it wins if a throwable matches
        // both.
        if (throwable instanceof UltronErrorException) {
            // Only the first error is used. An empty errors list throws IndexOutOfBoundsException.
            errorMessageId = getSnackbarMessage(((UltronErrorException) throwable).mError.errors.get(0));
        } else if (throwable instanceof HttpException) {
            errorMessageId = R.string.error_retry_later;
        } else {
            // Any other throwable, including a null one, is reported as a connection error.
            errorMessageId = R.string.error_connection_error;
        }
        return errorMessageId;
    }

    /**
     * Returns the id of the error message string resource. It converts the Ultron error to a @StringRes
     * The list must always be current to display the correct error message.
     *
     * @param error the Ultron error used to decide which error message string should be returned
     * @return the id of the error message string resource
     */
    @StringRes
    public static int getSnackbarMessage(String error) {
        // A switch on a null String throws NullPointerException. Keys are matched exactly and
        // case-sensitively.
        switch (error) {
            case "loginwithcredentialsform.login_failed":
                return R.string.error_loginwithcredentialsform_login_failed;
            case "facebookloginform.login_failed":
                return R.string.error_facebookloginform_login_failed;
            case "googleloginform.login_failed":
                return R.string.error_googleloginform_login_failed;
            case "registerform.name.is_empty":
                return R.string.error_message_name_is_empty;
            // These registration and cookbook keys all share one resource.
            case "registerform.password.is_empty":
            case "registerform.password.is_not_valid":
            case "registerform.email.is_taken":
            case "registerform.email.is_not_valid":
            case "registerform.email.is_empty":
            case "usercookbookform.title.is_empty":
                return R.string.technical_not_set;
            // Keys that are not listed fall back to the retry message.
            default:
                return R.string.error_retry_later;
        }
    }

    /**
     * Compares a string ending to indicate if a value is already taken.
     *
     * @param errorMessage the string error message to compare.
     * @return true, if the value is already taken, false if not.
     */
    public static boolean isTakenError(String errorMessage) {
        // This is a suffix match, so any key ending in "is_taken" counts, for example
        // "registerform.email.is_taken". A null message throws NullPointerException.
        if (errorMessage.endsWith("is_taken")) {
            return true;
        }
        return false;
    }
}
