/*
 * Builds the sign-in payload for one of four authentication methods, each pairing a credential
 * with an installation id. The constructor is private, so instances come only from the companion
 * factories. Each factory fills its own fields and leaves the rest null.
 */
package com.solrilia.kitchenstories.ultron.model.upload

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class AuthenticationData private constructor(
    private val email: String? = null,
    private val password: String? = null,
    private val google_token: String? = null,
    private val facebook_token: String? = null,
    private val installation_id: String? = null,
    private val session_token: String? = null
) {
    /**
     * Each factory sets one credential group plus installation_id; for example,
     * authenticateViaGoogle leaves email, password, facebook_token and session_token null.
     */
    companion object {
        fun authenticateViaMail(email: String, password: String, installationId: String): AuthenticationData {
            return AuthenticationData(email = email, password = password, installation_id = installationId)
        }

        fun authenticateViaGoogle(googleToken: String, installationId: String): AuthenticationData {
            return AuthenticationData(google_token = googleToken, installation_id = installationId)
        }

        fun authenticateViaFacebook(facebookToken: String, installationId: String): AuthenticationData {
            return AuthenticationData(facebook_token = facebookToken, installation_id = installationId)
        }

        /** Signs in with the session of the Parse-era app. */
        fun authenticateViaParseSession(sessionToken: String, installationId: String): AuthenticationData {
            // Only session_token and installation_id are set here.
            return AuthenticationData(session_token = sessionToken, installation_id = installationId)
        }
    }
}
