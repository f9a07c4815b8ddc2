/*
 * Builds numbered tracking property names and reduces a failure to an error code string.
 */
package com.solrilia.kitchenstories.tracking;

import com.solrilia.kitchenstories.tracking.constants.PropertyValue;
import com.solrilia.kitchenstories.ultron.util.UltronErrorException;

import retrofit2.HttpException;

public final class TrackEventExtensionsKt {
    public static final String stepTimePropertyName(int index) {
        // Turns a 0-based index into a 1-based name: index 0 gives TIME_PER_STEP_1.
        return "TIME_PER_STEP_" + (index + 1);
    }

    public static final String answerPropertyName(int index) {
        return "ANSWER_" + (index + 1);
    }

    /**
     * HTTP failures become SERVER_ERROR, API errors become their first message or an empty string,
     * and any other throwable becomes CONNECTION_ERROR.
     */
    public static final String toErrorCode(Throwable error) {
        if (error instanceof HttpException) {
            return PropertyValue.SERVER_ERROR.toString();
        }
        if (error instanceof UltronErrorException) {
            String firstErrorMessage = ((UltronErrorException) error).getFirstErrorMessage();
            return firstErrorMessage == null ? "" : firstErrorMessage;
        }
        return PropertyValue.CONNECTION_ERROR.toString();
    }
}
