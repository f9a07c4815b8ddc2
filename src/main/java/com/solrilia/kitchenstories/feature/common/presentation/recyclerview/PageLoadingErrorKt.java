/*
 * Maps a failure from loading a page to a PageLoadingError carrying a string resource id, keeping
 * the caller's first-page flag.
 */
package com.solrilia.kitchenstories.feature.common.presentation.recyclerview;

import com.solrilia.kitchenstories.common.R;
import com.solrilia.kitchenstories.repository.common.util.UltronErrorHelper;
import com.solrilia.kitchenstories.ultron.util.UltronErrorException;

import java.net.UnknownHostException;

import kotlin.jvm.internal.Intrinsics;

public final class PageLoadingErrorKt {
    public static final PageLoadingError toPageLoadingError(Throwable receiver, boolean isFirstPageError) {
        int errorMessage;
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        // Checks run in order: an UltronErrorException's first error message is translated through
        // UltronErrorHelper, an UnknownHostException gets the host-not-found text, and anything
        // else falls back to the generic error.
        if (receiver instanceof UltronErrorException) {
            errorMessage = UltronErrorHelper.errorCodeToStringRes(((UltronErrorException) receiver).getFirstErrorMessage());
        } else if (receiver instanceof UnknownHostException) {
            errorMessage = R.string.error_host_not_found;
        } else {
            errorMessage = R.string.error_generic;
        }
        return new PageLoadingError(isFirstPageError, errorMessage);
    }
}
