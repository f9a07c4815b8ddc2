// Stand-in for the Facebook login SDK (com.facebook.android:facebook-login). The served SDK reaches
// Facebook's servers as soon as it is initialised, which this host must not do, so this plain stand-in
// lets the app's code run: no Facebook app or server is reached and nobody is ever signed in.
package com.facebook;

public final class AccessToken {
    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    /** Nobody is signed in with Facebook here. */
    public static AccessToken getCurrentAccessToken() {
        return null;
    }

    public String getToken() {
        return token;
    }
}
