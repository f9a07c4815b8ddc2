/*
 * Starts VideoPlayerActivity with url and source extras against Robolectric's ShadowMediaPlayer,
 * which is told per URL either to throw or to report media info. One test checks that a failing
 * source leaves exactly one VideoPlaybackErrorDialog, also after the activity is recreated. The
 * other checks that a playable source hides the loading indicator and shows the total time.
 */
package com.solrilia.kitchenstories.ui.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.solrilia.kitchenstories.R;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The oldest video player: opened with a video's address, it resolves it, plays it and shows its controls. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {
    @Test
    public void aVideoThatCannotBeOpenedShowsOneErrorDialogAlsoAfterRotation() {
        String url = "http://127.0.0.1/videos/missing.mp4";
        // Registers an IOException for this data source, so the player fails on it as it would on
        // a missing file.
        ShadowMediaPlayer.addException(DataSource.toDataSource(url), new IOException("not found"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class)
                .putExtra("extra_url", url).putExtra("extra_source", "howto-missing");

        ActivityController<VideoPlayerActivity> controller = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, errorDialogs(controller.get()));

        // recreate() tears the activity down and rebuilds it as a rotation would. The restored
        // fragments plus the new playback attempt must still leave exactly one dialog.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, errorDialogs(controller.get()));
    }

    /**
     * Counts error dialogs among the platform (android.app) fragment manager's fragments, not the
     * support library's.
     */
    private static int errorDialogs(VideoPlayerActivity screen) {
        int dialogs = 0;
        for (Fragment fragment : screen.getFragmentManager().getFragments()) {
            if (fragment instanceof VideoPlaybackErrorDialog) dialogs++;
        }
        return dialogs;
    }

    @Test
    public void playsTheVideoOfItsIntent() {
        String url = "http://127.0.0.1/videos/knife-skills.mp4";
        // MediaInfo takes a duration of 125000 ms and a preparation delay of 0; 125000 ms is 125
        // s, or 2 minutes 5 seconds, shown as "2:05".
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(125000, 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class)
                .putExtra("extra_url", url).putExtra("extra_source", "howto-knife-skills");

        VideoPlayerActivity screen = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Once the player is prepared and the looper idled, the loading indicator is hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.activity_player_progress_loading).getVisibility());
        assertEquals("2:05", ((TextView) screen.findViewById(R.id.mediacontroller_time_total)).getText().toString());
    }
}
