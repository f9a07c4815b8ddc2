package com.solrilia.kitchenstories.repository.common.model.user;

import kotlin.jvm.internal.Intrinsics;

/**
 * Failed registration outcome holding an error string, which may be null, and a message id.
 * Equality and hash use both fields.
 */
public final class RegistrationError extends RegistrationResult {
    public RegistrationError(String ultronError, int messageId) {
        super(null);
        this.ultronError = ultronError;
        this.messageId = messageId;
    }

    private final int messageId;


    private final String ultronError;

    public final int getMessageId() {
        return this.messageId;
    }

    public final String getUltronError() {
        return this.ultronError;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RegistrationError)) {
            return false;
        }
        RegistrationError other = (RegistrationError) o;
        if (!Intrinsics.areEqual(this.ultronError, other.ultronError)) {
            return false;
        }
        return this.messageId == other.messageId;
    }

    @Override
    public int hashCode() {
        String error = this.ultronError;
        // A null error string hashes as 0, so the result then equals the messageId. For example,
        // null with id 5 gives 5.
        return (error == null ? 0 : error.hashCode()) * 31 + Integer.hashCode(this.messageId);
    }

    @Override
    public String toString() {
        return "RegistrationError(ultronError=" + this.ultronError + ", messageId=" + this.messageId + ")";
    }
}
