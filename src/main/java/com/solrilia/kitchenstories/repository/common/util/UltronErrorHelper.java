/*
 * Turns request failures into string resource ids and ErrorEvent objects for display.
 * getErrorStringRes chooses the resource by exception type and uses errorCodeToStringRes for API
 * errors; both event builders rely on it. The taken-code helpers check API error codes for an
 * is_taken part.
 */
package com.solrilia.kitchenstories.repository.common.util;

import com.solrilia.kitchenstories.common.R;
import com.solrilia.kitchenstories.repository.common.event.ErrorEvent;
import com.solrilia.kitchenstories.ultron.model.base.UltronError;
import com.solrilia.kitchenstories.ultron.util.UltronErrorException;

import java.net.UnknownHostException;
import java.util.List;

public final class UltronErrorHelper {

    /** The error's message (as getErrorStringRes picks it) as an event for the event bus. */
    public static final ErrorEvent toErrorEvent(Throwable error) {
        return new ErrorEvent(getErrorStringRes(error));
    }

    /**
     * A list page's failure as an event: flagged 4 for the first page (or none yet), 8 for a later
     * one, beside the error type.
     */
    public static ErrorEvent getOrCreateErrorEventFromThrowable(Throwable error, Integer nextPageNumber) {
        // Example: null, 0 or 1 give 4, while 2 or more give 8.
        int page = nextPageNumber != null && nextPageNumber >= 2 ? 8 : 4;
        return new ErrorEvent(getErrorStringRes(error), ErrorEvent.combineFlags(page, ErrorEvent.getErrorType(error)));
    }

    public static final int getErrorStringRes(Throwable error) {
        if (error instanceof UltronErrorException) {
            // Only the first error message of an API error decides the resource. Unknown or null
            // codes fall through to R.string.i.
            return errorCodeToStringRes(((UltronErrorException) error).getFirstErrorMessage());
        }
        // Host lookup failures get R.string.d; every other exception gets R.string.i.
        return error instanceof UnknownHostException ? R.string.d : R.string.i;
    }

    // -1 means the error code needs no message
    public static final int errorCodeToStringRes(String code) {
        // Six form codes map to -1, and four login or name codes map to their own resources. The
        // switch compares strings exactly, so a code that differs in case falls to the default.
        if (code != null) {
            switch (code) {
                case "usercookbookform.title.is_empty":
                    return -1;
                case "registerform.email.is_empty":
                    return -1;
                case "registerform.email.is_taken":
                    return -1;
                case "facebookloginform.login_failed":
                    return R.string.e;
                case "registerform.password.is_not_valid":
                    return -1;
                case "loginwithcredentialsform.login_failed":
                    return R.string.g;
                case "registerform.name.is_empty":
                    return R.string.h;
                case "googleloginform.login_failed":
                    return R.string.f;
                case "registerform.email.is_not_valid":
                    return -1;
                case "registerform.password.is_empty":
                    return -1;
                default:
                    break;
            }
        }
        return R.string.i;
    }

    public static final boolean containsTakenError(UltronError error) {
        if (error == null) {
            return false;
        }
        List<String> errors = error.getErrors();
        // A null error, or a null or empty code list, counts as not taken.
        if (errors == null || errors.isEmpty()) {
            return false;
        }
        for (String code : errors) {
            if (isTakenCode(code)) {
                return true;
            }
        }
        return false;
    }

    public static final boolean isTakenCode(String code) {
        // This is a substring match, so "registerform.email.is_taken" and any other code
        // containing is_taken both count.
        return code != null && code.contains("is_taken");
    }
}
