// Stand-in for the Facebook SDK's Graph API request (com.facebook.android:facebook-core). Facebook is a sign-in
// service that this host does not reach: nobody is signed in with Facebook, so a friends request answers an empty list.
package com.facebook;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;

public final class GraphRequest {
    /** Receives the request's array of Graph objects. */
    public interface GraphJSONArrayCallback {
        void onCompleted(JSONArray objects, GraphResponse response);
    }

    private final GraphJSONArrayCallback callback;

    private GraphRequest(GraphJSONArrayCallback callback) {
        this.callback = callback;
    }

    public static GraphRequest newMyFriendsRequest(AccessToken accessToken, GraphJSONArrayCallback callback) {
        return new GraphRequest(callback);
    }

    /** Answers on the main thread: no friends, no error. */
    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(new JSONArray(), new GraphResponse(null)));
    }
}
