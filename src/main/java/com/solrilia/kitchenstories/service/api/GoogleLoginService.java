/*
 * Declares Google sign-in: signIn starts from an activity and reports through a
 * GoogleLoginCallback, onActivityResult takes the activity's results for the flow, and signOut
 * needs only a context.
 */
package com.solrilia.kitchenstories.service.api;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;

import com.solrilia.kitchenstories.service.base.CustomService;
import com.solrilia.kitchenstories.service.impl.GoogleLoginServiceImpl;

public interface GoogleLoginService extends CustomService {
    void signIn(FragmentActivity activity, GoogleLoginServiceImpl.GoogleLoginCallback callback);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void signOut(@NonNull Context context);

}
