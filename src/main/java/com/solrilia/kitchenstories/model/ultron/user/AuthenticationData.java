/*
 * Builds a login request payload holding one of four kinds of credential plus an installation id.
 * The constructor is private, so callers must use the static factories; each factory fills only
 * its own credential fields and leaves the others null. Fields are final, package-private and have
 * no accessors.
 */
package com.solrilia.kitchenstories.model.ultron.user;

public class AuthenticationData {
    final String email;
    final String password;
    final String parse_session;
    final String google_token;
    final String facebook_token;
    final String installation_id;


    /**
     * Only email and password are set; the session and both social tokens stay null.
     */
    public static AuthenticationData authenticateViaMail(String email, String password, String installation_id) {
        return new AuthenticationData(email, password, null, null, null, installation_id);
    }

    public static AuthenticationData authenticateViaParseSession(String parse_session, String installation_id) {
        return new AuthenticationData(null, null, parse_session, null, null, installation_id);
    }

    public static AuthenticationData authenticateViaGoogle(String google_token, String installation_id) {
        return new AuthenticationData(null, null, null, google_token, null, installation_id);
    }

    public static AuthenticationData authenticateViaFacebook(String facebook_token, String installation_id) {
        return new AuthenticationData(null, null, null, null, facebook_token, installation_id);
    }


    /**
     * installation_id is passed through unchanged by every factory, whatever the credential kind.
     */
    private AuthenticationData(String email, String password, String parse_session, String google_token, String facebook_token, String installation_id) {
        this.email = email;
        this.password = password;
        this.parse_session = parse_session;
        this.google_token = google_token;
        this.facebook_token = facebook_token;
        this.installation_id = installation_id;
    }
}
