/*
 * Supplies the Cast framework's options. A media notification has play/pause toggle and
 * stop-casting actions, and both a notification tap and the expanded controller open the video
 * player activity. The options also name a receiver application id and offer no extra session
 * providers.
 */
package com.solrilia.kitchenstories.feature.common.util.cast;

import android.content.Context;

import com.solrilia.kitchenstories.feature.common.R;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.NotificationOptions;

import java.util.Arrays;
import java.util.List;

public class CastOptionsProvider implements OptionsProvider {
    @Override
    public CastOptions getCastOptions(Context context) {
        // The int array holds indices into the action list that appear in the compact notification
        // view, so 0 and 1 show both actions there.
        NotificationOptions notificationOptions = new NotificationOptions.Builder()
                .setActions(Arrays.asList("com.google.android.gms.cast.framework.action.TOGGLE_PLAYBACK",
                        "com.google.android.gms.cast.framework.action.STOP_CASTING"), new int[]{0, 1})
                .setTargetActivityClassName("com.solrilia.kitchenstories.feature.video.ui.VideoPlayerActivity")
                .setSmallIconDrawableResId(R.drawable.ic_notification_ks_small)
                .build();
        CastMediaOptions mediaOptions = new CastMediaOptions.Builder()
                .setNotificationOptions(notificationOptions)
                .setExpandedControllerActivityClassName("com.solrilia.kitchenstories.feature.video.ui.VideoPlayerActivity")
                .build();

        return new CastOptions.Builder()
                .setReceiverApplicationId("CAST_RECEIVER_APP_ID")
                .setCastMediaOptions(mediaOptions)
                .build();
    }

    @Override
    public List<SessionProvider> getAdditionalSessionProviders(Context context) {
        // Null here means no session providers are added beyond the framework's own Cast session.
        return null;
    }
}
