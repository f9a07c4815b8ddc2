/*
 * Immutable value holding a single non-null access_token. AuthorizationResponseJsonAdapter reads
 * and writes it under that same JSON key, and the token alone decides equality and the hash.
 */
package com.solrilia.kitchenstories.ultron.model.auth;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class AuthorizationResponse {
    private final String access_token;

    /**
     * A null token is rejected with an exception naming the parameter, so the field is never null.
     */
    public AuthorizationResponse(String access_token) {
        Intrinsics.checkNotNullParameter(access_token, "access_token");
        this.access_token = access_token;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AuthorizationResponse)) {
            return false;
        }
        AuthorizationResponse authorizationResponse = (AuthorizationResponse) object;
        if (!Intrinsics.areEqual(access_token, authorizationResponse.access_token)) {
            return false;
        }
        return true;
    }

    public final String getAccess_token() {
        return access_token;
    }

    @Override
    public int hashCode() {
        // The token's own string hash serves directly as the object's hash, which keeps it
        // consistent with equals.
        return access_token.hashCode();
    }

    @Override
    public String toString() {
        return "AuthorizationResponse(access_token=" + access_token + ')';
    }
}
