/*
 * Wraps a SubscriptionErrorType in a throwable Error whose equality, hash code and text depend
 * only on that type.
 */
package com.solrilia.kitchenstories.repo.subscription;

public final class SubscriptionError extends Error {
    private final SubscriptionErrorType type;

    public SubscriptionError(SubscriptionErrorType type) {
        super();
        this.type = type;
    }

    public final SubscriptionErrorType getType() {
        return type;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SubscriptionError)) {
            return false;
        }
        SubscriptionError error = (SubscriptionError) other;
        // Two errors of the same type are equal even when thrown from different places, because
        // the stack trace plays no part in the comparison.
        return this.type == error.type;
    }

    @Override
    public int hashCode() {
        return type.hashCode();
    }

    @Override
    public String toString() {
        return "SubscriptionError(type=" + type + ")";
    }
}
