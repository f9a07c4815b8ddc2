// Stand-in for the Facebook login SDK (com.facebook.android:facebook-login). The served SDK reaches
// Facebook's servers as soon as it is initialised, which this host must not do, so this plain stand-in
// lets the app's code run: no Facebook app or server is reached and nobody is ever signed in.
package com.facebook;

import android.content.Context;

/** Set up by ParseFacebookUtils.initialize; there is nothing to set up without Facebook. */
public final class FacebookSdk {
    private FacebookSdk() {
    }

    public static void sdkInitialize(Context context, int callbackRequestCodeOffset) {
    }
}
