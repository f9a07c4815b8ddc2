package com.solrilia.kitchenstories.repository.common.model.user;

/**
 * Registration outcome that carries no data beyond its type.
 */
public final class RegistrationCanceled extends RegistrationResult {
    public RegistrationCanceled() {
        super(null);
    }
}
