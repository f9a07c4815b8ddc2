/*
 * Contract for the Google login flow: signIn starts it with a callback, onActivityResult takes the
 * activity result, and signOut ends the session.
 */
package com.solrilia.kitchenstories.repository.user;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

public interface GoogleLoginRepositoryApi {
    public void onActivityResult(int requestCode,int resultCode,Intent data);
    public void signOut(Context context);

    public void signIn(FragmentActivity activity,GoogleLoginRepository.GoogleLoginCallback callback);
}
