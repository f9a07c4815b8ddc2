package com.solrilia.kitchenstories.repository.common.model.user;

/**
 * Successful registration outcome. isNewUser is its only state, so equality and hash depend on
 * that flag alone.
 */
public final class RegistrationSuccessful extends RegistrationResult {
    public RegistrationSuccessful(boolean isNewUser) {
        super(null);
        this.isNewUser = isNewUser;
    }

    private final boolean isNewUser;

    public final boolean isNewUser() {
        return this.isNewUser;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RegistrationSuccessful)) {
            return false;
        }
        RegistrationSuccessful successful = (RegistrationSuccessful) o;
        return this.isNewUser == successful.isNewUser;
    }

    @Override
    public int hashCode() {
        int newUser = this.isNewUser ? 1 : 0;
        // The hash is 1 when isNewUser is true and 0 otherwise.
        return newUser != 0 ? 1 : newUser;
    }

    @Override
    public String toString() {
        return "RegistrationSuccessful(isNewUser=" + this.isNewUser + ")";
    }
}
