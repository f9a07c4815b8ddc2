/*
 * Value object describing a failed page load: whether the first page failed, and a string resource
 * id for the message.
 */
package com.solrilia.kitchenstories.feature.common.presentation.recyclerview;

public final class PageLoadingError {
    /**
     * Holds a resource id, not text; PageLoadingErrorKt picks it from the failing exception.
     */
    private final int errorMessage;
    private final boolean isFirstPageError;

    public PageLoadingError(boolean isFirstPageError, int errorMessage) {
        this.isFirstPageError = isFirstPageError;
        this.errorMessage = errorMessage;
    }

    public final int getErrorMessage() {
        return this.errorMessage;
    }

    public final boolean isFirstPageError() {
        return this.isFirstPageError;
    }

    /**
     * Equal only when both the first-page flag and the resource id match.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PageLoadingError)) {
            return false;
        }
        PageLoadingError it = (PageLoadingError) other;
        if (this.isFirstPageError == it.isFirstPageError && this.errorMessage == it.errorMessage) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // E.g. a first-page error with id 7 hashes to 1*31+7 = 38, since an Integer's hash is its
        // value.
        int firstPageErrorHash = this.isFirstPageError ? 1 : 0;
        return (firstPageErrorHash * 31) + Integer.valueOf(this.errorMessage).hashCode();
    }

    @Override
    public String toString() {
        return "PageLoadingError(isFirstPageError=" + this.isFirstPageError + ", errorMessage=" + this.errorMessage + ')';
    }
}
