/*
 * Runs Google sign-in and sign-out through Play services. signIn builds a client lazily and
 * launches the sign-in activity with request code 113. onActivityResult then hands either the
 * account's id token or an error to the stored callback, so the host activity is expected to
 * forward its result there. signOut connects the client if needed and then signs out. The client,
 * callback and activity are held for one operation only: releaseReferences disconnects and drops
 * them after a result, a connection failure or a finished sign-out, so the next call builds a
 * fresh client.
 */
package com.solrilia.kitchenstories.service.impl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.solrilia.kitchenstories.service.api.GoogleLoginService;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

import timber.log.Timber;

public class GoogleLoginServiceImpl implements GoogleLoginService, GoogleApiClient.OnConnectionFailedListener {

  /**
   * Built lazily by initGoogleApiClient and set back to null by releaseReferences.
   */
  private GoogleApiClient mGoogleApiClient;
  private GoogleLoginCallback mCallback;
  /**
   * Non-null only between signIn and release. releaseReferences uses it to decide whether to
   * unregister the failure listener.
   */
  private FragmentActivity mContext;

  @Override
  public void signIn(final FragmentActivity context, final GoogleLoginCallback callback) {
    mCallback = callback;
    mContext = context;
    initGoogleApiClient(mContext);

    final Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
    // onActivityResult checks for the same code 113. Results with other codes are ignored, but
    // references are still released.
    mContext.startActivityForResult(signInIntent, 113);
  }

  @Override
  public void signOut(final Context context) {
    initGoogleApiClient(context);

    // Sign-out needs a connected client, so otherwise the code connects first and signs out in
    // onConnected. onConnectionSuspended does nothing, so a suspended connection does not sign
    // out.
    if (mGoogleApiClient.isConnected()) {
      doSignOut();
    } else {
      mGoogleApiClient.registerConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
        @Override
        public void onConnected(final Bundle bundle) {
          doSignOut();
        }

        @Override
        public void onConnectionSuspended(final int i) {
        }
      });
      mGoogleApiClient.connect();
    }

  }

  private void doSignOut() {
    // References are released once the status arrives, whether or not the sign-out succeeded.
    Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback(status -> {
      Timber.d(status.getStatusMessage());
      releaseReferences();
    });
  }

  /**
   * Reuses an existing client, so the context only matters on the first build. onConnectionFailed
   * is only registered for a (support library) FragmentActivity, which Play services' auto-manage can't take.
   */
  private GoogleApiClient initGoogleApiClient(final Context context) {
    if (mGoogleApiClient == null) {
      // The id token is requested so that resolveAccountSelectionResult can pass acct.getIdToken()
      // to the callback.
      final GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        .requestProfile()
        .requestEmail()
        .requestIdToken("YOUR_GOOGLE_SERVER_CLIENT_ID")
        .build();

      final GoogleApiClient.Builder builder = new GoogleApiClient.Builder(context);
      if (context instanceof FragmentActivity) {
        builder.addOnConnectionFailedListener(this);
      }

      builder.addApi(Auth.GOOGLE_SIGN_IN_API, gso);

      mGoogleApiClient = builder.build();
    }
    return mGoogleApiClient;
  }

  /**
   * Handling activity result, whether login succeeded or not
   *
   * @param requestCode code for the activity request
   * @param resultCode result code to identify success etc following request
   * @param data data wrapping the return intent from the external activity
   */
  @Override
  public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    Timber.d("onActivityResult:%s:%s:%s", requestCode, resultCode, data);
    if (requestCode == 113) {
      final GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
      if (result != null) {
        resolveAccountSelectionResult(result);
      }
    }

    // Runs for every request code, so the client is torn down even for unrelated results.
    releaseReferences();
  }

  @Override
  public void onConnectionFailed(final ConnectionResult connectionResult) {
    Timber.d("onConnectionFailed:%s", connectionResult);
    if (mCallback != null) {
      mCallback.onGoogleSignInError();
    }
    releaseReferences();
  }

  /**
   * A successful result with an account yields the token, and any other outcome yields an error.
   * With no callback, nothing is reported.
   */
  private void resolveAccountSelectionResult(final GoogleSignInResult result) {
    if (mCallback != null) {
      if (result != null && result.isSuccess()) {
        // Signed in successfully, hand the id token to the callback.
        final GoogleSignInAccount acct = result.getSignInAccount();
        if (acct != null) {
          mCallback.onGoogleSignInSuccess(acct.getIdToken());
        } else {
          mCallback.onGoogleSignInError();
        }
      } else {
        mCallback.onGoogleSignInError();
      }
    }
  }

  private void releaseReferences() {
    if (mGoogleApiClient != null) {
      if (mContext != null) {
        // The failure listener registered for the activity is removed before disconnecting.
        mGoogleApiClient.unregisterConnectionFailedListener(this);
      }
      mGoogleApiClient.disconnect();
      // Nulling the client makes the next signIn or signOut build a new one with its own context.
      mGoogleApiClient = null;
    }
    mContext = null;
    mCallback = null;
  }

  public interface GoogleLoginCallback {
    void onGoogleSignInError();

    void onGoogleSignInSuccess(String idToken);
  }
}
