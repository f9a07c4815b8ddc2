// Stand-in for the Facebook login SDK (com.facebook.android:facebook-login). The served SDK reaches
// Facebook's servers as soon as it is initialised, which this host must not do, so this plain stand-in
// lets the app's code run: no Facebook app or server is reached and nobody is ever signed in.
package com.facebook;

import android.content.Intent;

/** Hands activity results on to the login callbacks; with no Facebook activity here, none arrive. */
public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    final class Factory {
        private Factory() {
        }

        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
