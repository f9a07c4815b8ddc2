// Stand-in for the Facebook login SDK (com.facebook.android:facebook-login). The served SDK reaches
// Facebook's servers as soon as it is initialised, which this host must not do, so this plain stand-in
// lets the app's code run: no Facebook app or server is reached and nobody is ever signed in.
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
