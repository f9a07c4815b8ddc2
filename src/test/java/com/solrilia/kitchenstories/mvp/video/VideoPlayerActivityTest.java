/*
 * Starts the video player with a Video extra and an OPEN_FROM value of NOTIFICATION. It checks
 * that the cast image view is visible and the player view is gone. The video and image URLs are
 * built from the base URL that WithBackend provides.
 */
package com.solrilia.kitchenstories.mvp.video;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.WithBackend;
import com.solrilia.kitchenstories.ultron.model.base.Image;
import com.solrilia.kitchenstories.ultron.model.video.Video;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The oldest video player: a video opened from a notification (no cast session here) shows its picture with the
 * player's controls in place of the local player.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest extends WithBackend {
    @Test
    public void aVideoOpenedFromANotificationShowsItsPicture() {
        Video video = new Video("v-1", backend.ultronBaseUrl() + "media/pancakes.mp4", "",
                new Image(backend.ultronBaseUrl() + "images/v-1.png"), "Fluffy pancakes");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class)
                .putExtra("extra_video", video).putExtra("OPEN_FROM", "NOTIFICATION");
        // setup() brings the activity to resumed, so the visibility chosen during start-up is in
        // place before the checks.
        VideoPlayerActivity activity = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();

        // Both views are checked, so the test fails if the layout shows both of them or neither.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cast_image).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.exo_player_view).getVisibility());
    }
}
