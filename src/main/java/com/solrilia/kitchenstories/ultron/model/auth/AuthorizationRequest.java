/*
 * Immutable value holding client_id and client_secret, both checked non-null when built.
 * AuthorizationRequestJsonAdapter writes and reads it as a JSON object whose keys are these field
 * names unchanged. Both fields feed equality and the hash.
 */
package com.solrilia.kitchenstories.ultron.model.auth;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class AuthorizationRequest {
    private final String client_id;
    private final String client_secret;

    /**
     * Each null argument is rejected with an exception naming it before any field is stored.
     */
    public AuthorizationRequest(String client_id, String client_secret) {
        Intrinsics.checkNotNullParameter(client_id, "client_id");
        Intrinsics.checkNotNullParameter(client_secret, "client_secret");
        this.client_id = client_id;
        this.client_secret = client_secret;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AuthorizationRequest)) {
            return false;
        }
        AuthorizationRequest authorizationRequest = (AuthorizationRequest) object;
        if (!Intrinsics.areEqual(client_id, authorizationRequest.client_id)) {
            return false;
        }
        if (!Intrinsics.areEqual(client_secret, authorizationRequest.client_secret)) {
            return false;
        }
        return true;
    }

    public final String getClient_id() {
        return client_id;
    }

    public final String getClient_secret() {
        return client_secret;
    }

    @Override
    public int hashCode() {
        // Multiplies the client_id hash by 31 and adds the client_secret hash, wrapping on int
        // overflow; hashes 1 and 1 give 32.
        return client_id.hashCode() * 31 + client_secret.hashCode();
    }

    @Override
    public String toString() {
        return "AuthorizationRequest(client_id=" + client_id + ", client_secret=" + client_secret + ')';
    }
}
