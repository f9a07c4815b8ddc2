// Stand-in for the YouTube Android Player API's YouTubeStandalonePlayer
// (com.google.android.youtube:youtube-android-player-api, not served by Maven Central). Own code
// written from this app's callers: the intent asks the YouTube app to play the video; where no app
// takes it, the callers show their own message.
package com.google.android.youtube.player;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class YouTubeStandalonePlayer {
    private static final String YOUTUBE_PACKAGE = "com.google.android.youtube";

    private YouTubeStandalonePlayer() {
    }

    public static Intent createVideoIntent(Activity activity, String developerKey, String videoId) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + videoId));
        intent.setPackage(YOUTUBE_PACKAGE);
        return intent;
    }
}
