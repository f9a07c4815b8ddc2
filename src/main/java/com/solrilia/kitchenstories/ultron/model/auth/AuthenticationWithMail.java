/*
 * Immutable value holding email, password and installationId, each checked non-null when built.
 * AuthenticationWithMailJsonAdapter maps it to a JSON object with the keys email, password and
 * installation_id. The three fields together decide equality and the hash.
 */
package com.solrilia.kitchenstories.ultron.model.auth;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class AuthenticationWithMail {
    private final String email;
    private final String installationId;
    private final String password;

    /**
     * email and password carry no name override, so their JSON keys match their names; only
     * installationId is renamed. Any null argument is rejected with an exception naming it.
     */
    public AuthenticationWithMail(String email, String password, @Json(name = "installation_id") String installationId) {
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(installationId, "installationId");
        this.email = email;
        this.password = password;
        this.installationId = installationId;
    }

    /**
     * Builds a new instance from all three values; the null checks run again, so a copy can't hold
     * null either.
     */
    public final AuthenticationWithMail copy(String email, String password, @Json(name = "installation_id") String installationId) {
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(installationId, "installationId");
        return new AuthenticationWithMail(email, password, installationId);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AuthenticationWithMail)) {
            return false;
        }
        AuthenticationWithMail authenticationWithMail = (AuthenticationWithMail) object;
        if (!Intrinsics.areEqual(email, authenticationWithMail.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(password, authenticationWithMail.password)) {
            return false;
        }
        if (!Intrinsics.areEqual(installationId, authenticationWithMail.installationId)) {
            return false;
        }
        return true;
    }

    public final String getEmail() {
        return email;
    }

    public final String getInstallationId() {
        return installationId;
    }

    public final String getPassword() {
        return password;
    }

    @Override
    public int hashCode() {
        // Folds the three hashes with multiplier 31, wrapping on int overflow: hashes 1, 2 and 3
        // give (1*31+2)*31+3 = 1026.
        return (email.hashCode() * 31 + password.hashCode()) * 31 + installationId.hashCode();
    }

    @Override
    public String toString() {
        return "AuthenticationWithMail(email=" + email + ", password=" + password + ", installationId=" + installationId + ')';
    }
}
