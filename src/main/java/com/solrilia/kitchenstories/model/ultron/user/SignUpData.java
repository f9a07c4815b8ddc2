/*
 * Immutable sign-up payload holding email, password, username and installation id, all set once by
 * the constructor and exposed through no accessors.
 */
package com.solrilia.kitchenstories.model.ultron.user;

public class SignUpData {
    final String email;
    final String password;
    final String username;
    final String installation_id;

    public SignUpData(String email, String password, String username, String installation_id) {
        this.email = email;
        this.password = password;
        this.username = username;
        this.installation_id = installation_id;
    }
}
