/*
 * Drives Google sign-in and sign-out for a screen and reports the sign-in outcome through a
 * GoogleLoginCallback. signIn stores the callback and the sign-in client, then starts the Google
 * sign-in activity with request code 113. The hosting screen must forward its activity result to
 * onActivityResult, which reads the account task from the returned intent and calls the callback
 * with the ID token or with a failure. Both fields last for one flow only: onActivityResult clears
 * them after any result, and signOut clears them once its task completes, so the next call builds
 * a new client.
 */
package com.solrilia.kitchenstories.repository.user;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import com.google.android.gms.tasks.Task;
import kotlin.Unit;

public final class GoogleLoginRepository implements GoogleLoginRepositoryApi {
    private GoogleSignInClient signInClient;
    private GoogleLoginCallback callback;

    /**
     * Returns the client kept from an earlier call, or builds a new one that asks for profile,
     * email and an ID token for the given web client id. The new client is not stored here, so
     * callers assign it to signInClient themselves.
     */
    private final GoogleSignInClient getSignInClient(Context context) {
        GoogleSignInClient signInClient = this.signInClient;
        if(signInClient != null) {
            return signInClient;
        }

        GoogleSignInClient client = GoogleSignIn.getClient(context, new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestProfile().requestEmail().requestIdToken("YOUR_GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com").build());
        Intrinsics.checkNotNullExpressionValue(client,"getClient(context, gso)");
        return client;
    }

    private final void clearState() {
        signInClient =null;
        callback =null;
    }

    /**
     * Does nothing when no callback is stored, for example after clearState has run. The unit
     * marker stays null unless onSignInSuccess was called, so a successful task without an account
     * or without an ID token falls through to onSignInFailure.
     */
    private final void handleSignInResult(Task<GoogleSignInAccount> task) {
        if(callback != null) {
            if(task.isSuccessful()) {
                GoogleSignInAccount account = task.getResult();
                Unit unit = null;
                if(account != null) {
                    String token =account.getIdToken();
                    if(token != null) {
                        GoogleLoginCallback callback = this.callback;
                        if(callback != null) {
                            callback.onSignInSuccess(token);
                            unit = Unit.INSTANCE;
                        }
                    }
                }
                // no account or no token: report a failed sign-in
                if(unit == null) {
                    GoogleLoginCallback callback = this.callback;
                    if(callback != null) {
                        callback.onSignInFailure();
                    }
                }
            } else {
                GoogleLoginCallback callback = this.callback;
                if(callback != null) {
                    callback.onSignInFailure();
                }
            }
        }
    }

    /**
     * Runs when the sign-out task completes; a failure is only logged, and state is cleared in
     * both cases.
     */
    private static final void handleSignOutResult(GoogleLoginRepository self,Task result) {
        Intrinsics.checkNotNullParameter(self,"this$0");
        Intrinsics.checkNotNullParameter(result,"result");
        if(result.isSuccessful()) {
            Timber.d("Successfully signed out Google user");
        } else {
            Timber.e(result.getException(),"Failed to sign out Google user");
        }
        self.clearState();
    }

    /**
     * Only request code 113 is handled and resultCode is not read, because the outcome comes from
     * the task in the intent. State is cleared for every request code, so if another result
     * arrives first, a later result for 113 finds no callback.
     */
    @Override
    public void onActivityResult(int requestCode,int resultCode,Intent data) {
        // 113 is the request code used when starting the sign-in activity
        if(requestCode ==113) {
            Task<GoogleSignInAccount> task =GoogleSignIn.getSignedInAccountFromIntent(data);
            if(task !=null) {
                handleSignInResult(task);
            }
        }

        clearState();
    }

    /**
     * Reuses or builds a client and keeps it in signInClient until the sign-out task completes.
     */
    @Override
    public void signOut(Context context) {
        Intrinsics.checkNotNullParameter(context,"context");
        GoogleSignInClient client = getSignInClient(context);
        signInClient = client;
        if(client != null) {
            Task task = client.signOut();
            if(task != null) {
                task.addOnCompleteListener(it -> GoogleLoginRepository.handleSignOutResult(this,it));
            }
        }
    }

    @Override
    public void signIn(FragmentActivity context,GoogleLoginCallback callback) {
        Intrinsics.checkNotNullParameter(context,"context");
        Intrinsics.checkNotNullParameter(callback,"callback");
        // The callback must be stored before the activity starts, because onActivityResult reads
        // it when the result comes back.
        this.callback = callback;
        GoogleSignInClient client = getSignInClient(context);
        signInClient = client;
        context.startActivityForResult(client == null ? null : client.getSignInIntent(),113);

    }

    /**
     * onSignInSuccess receives the ID token of the signed-in account; onSignInFailure carries no
     * reason.
     */
    public interface GoogleLoginCallback {
        public void onSignInSuccess(String token);
        public void onSignInFailure();
    }
}
