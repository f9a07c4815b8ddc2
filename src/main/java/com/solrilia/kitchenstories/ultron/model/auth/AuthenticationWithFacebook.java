/*
 * Immutable value pairing facebookToken with installationId, both checked non-null when built.
 * AuthenticationWithFacebookJsonAdapter reads and writes it as a JSON object with the keys
 * facebook_token and installation_id. Because neither field can be null, equals, hashCode and the
 * getters never meet null.
 */
package com.solrilia.kitchenstories.ultron.model.auth;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class AuthenticationWithFacebook {
    private final String facebookToken;
    private final String installationId;

    /**
     * Each null argument is rejected with an exception naming that parameter before any field is
     * set, so no instance with a null field can exist.
     */
    public AuthenticationWithFacebook(@Json(name = "facebook_token") String facebookToken, @Json(name = "installation_id") String installationId) {
        Intrinsics.checkNotNullParameter(facebookToken, "facebookToken");
        Intrinsics.checkNotNullParameter(installationId, "installationId");
        this.facebookToken = facebookToken;
        this.installationId = installationId;
    }

    /**
     * Builds a fresh instance instead of changing this one, with the same null checks.
     */
    public final AuthenticationWithFacebook copy(@Json(name = "facebook_token") String facebookToken, @Json(name = "installation_id") String installationId) {
        Intrinsics.checkNotNullParameter(facebookToken, "facebookToken");
        Intrinsics.checkNotNullParameter(installationId, "installationId");
        return new AuthenticationWithFacebook(facebookToken, installationId);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AuthenticationWithFacebook)) {
            return false;
        }
        AuthenticationWithFacebook authenticationWithFacebook = (AuthenticationWithFacebook) object;
        if (!Intrinsics.areEqual(facebookToken, authenticationWithFacebook.facebookToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(installationId, authenticationWithFacebook.installationId)) {
            return false;
        }
        return true;
    }

    public final String getFacebookToken() {
        return facebookToken;
    }

    public final String getInstallationId() {
        return installationId;
    }

    @Override
    public int hashCode() {
        // Multiplies the first hash by 31 and adds the second, wrapping on int overflow; for
        // example hashes 2 and 5 give 67. It uses the same two fields as equals, so equal objects
        // share a hash.
        return facebookToken.hashCode() * 31 + installationId.hashCode();
    }

    @Override
    public String toString() {
        return "AuthenticationWithFacebook(facebookToken=" + facebookToken + ", installationId=" + installationId + ')';
    }
}
