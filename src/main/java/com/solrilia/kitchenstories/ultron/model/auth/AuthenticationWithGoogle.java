/*
 * Immutable value pairing googleToken with installationId, both checked non-null when built.
 * AuthenticationWithGoogleJsonAdapter reads and writes it as a JSON object with the keys
 * google_token and installation_id. Since no field can be null, equals, hashCode and the getters
 * never meet null.
 */
package com.solrilia.kitchenstories.ultron.model.auth;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class AuthenticationWithGoogle {
    private final String googleToken;

    private final String installationId;

    /**
     * A null argument is rejected with an exception naming that parameter before either field is
     * assigned.
     */
    public AuthenticationWithGoogle(@Json(name = "google_token") String googleToken, @Json(name = "installation_id") String installationId) {
        Intrinsics.checkNotNullParameter(googleToken, "googleToken");
        Intrinsics.checkNotNullParameter(installationId, "installationId");
        this.googleToken = googleToken;
        this.installationId = installationId;
    }

    /**
     * Returns a new instance built from the given values; this one is left unchanged and the same
     * null checks apply.
     */
    public final AuthenticationWithGoogle copy(@Json(name = "google_token") String googleToken, @Json(name = "installation_id") String installationId) {
        Intrinsics.checkNotNullParameter(googleToken, "googleToken");
        Intrinsics.checkNotNullParameter(installationId, "installationId");
        return new AuthenticationWithGoogle(googleToken, installationId);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AuthenticationWithGoogle)) {
            return false;
        }
        AuthenticationWithGoogle authenticationWithGoogle = (AuthenticationWithGoogle) object;
        if (!Intrinsics.areEqual(googleToken, authenticationWithGoogle.googleToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(installationId, authenticationWithGoogle.installationId)) {
            return false;
        }
        return true;
    }

    public final String getGoogleToken() {
        return googleToken;
    }

    public final String getInstallationId() {
        return installationId;
    }

    @Override
    public int hashCode() {
        // Multiplies the first hash by 31 and adds the second, wrapping on int overflow; hashes 3
        // and 4 give 97. It uses the same fields as equals.
        return googleToken.hashCode() * 31 + installationId.hashCode();
    }

    @Override
    public String toString() {
        return "AuthenticationWithGoogle(googleToken=" + googleToken + ", installationId=" + installationId + ')';
    }
}
