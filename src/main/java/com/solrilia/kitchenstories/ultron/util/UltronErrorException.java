/*
 * Checked exception that carries an UltronError, letting reactive chains fail with the server's
 * error payload. Nothing is passed to Exception, so there is no message or cause. Equality and
 * hash code depend only on the error, so two instances holding equal errors compare equal whatever
 * their stack traces.
 */
package com.solrilia.kitchenstories.ultron.util;

import com.solrilia.kitchenstories.ultron.model.base.UltronError;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class UltronErrorException extends Exception {
    private final UltronError error;

    public UltronErrorException(UltronError error) {
        super();
        Intrinsics.checkNotNullParameter(error, "error");
        this.error = error;
    }

    public final UltronError getError() {
        return this.error;
    }

    public final String getFirstErrorMessage() {
        // Kotlin's first throws NoSuchElementException when the error list is empty, so callers
        // need at least one message.
        return CollectionsKt.first(error.getErrors());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UltronErrorException)) {
            return false;
        }
        UltronErrorException exception = (UltronErrorException) other;
        if (!Intrinsics.areEqual(this.error, exception.error)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return error.hashCode();
    }

    @Override
    public String toString() {
        return "UltronErrorException(error=" + error + ")";
    }
}
