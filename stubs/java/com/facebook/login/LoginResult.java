// Stand-in for the Facebook login SDK (com.facebook.android:facebook-login). The served SDK reaches
// Facebook's servers as soon as it is initialised, which this host must not do, so this plain stand-in
// lets the app's code run: no Facebook app or server is reached and nobody is ever signed in.
package com.facebook.login;

import com.facebook.AccessToken;

public final class LoginResult {
    private final AccessToken accessToken;

    public LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }
}
