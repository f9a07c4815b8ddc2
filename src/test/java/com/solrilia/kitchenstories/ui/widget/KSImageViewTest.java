/*
 * Builds a how-to category screen whose first page holds thirty videos, then scrolls the list to
 * its end and checks every visible tile after each step. Only the first video, titled "Knife
 * skills", has an image address the test's backend serves. The other twenty-nine have an empty
 * image address. A tile view that showed the knife image and is later bound to another video would
 * keep that drawable unless the image view clears it. The test uses WithBackend's backend field,
 * and uses AppScreens to lay the screen out and to wait for the image load.
 */
package com.solrilia.kitchenstories.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.solrilia.kitchenstories.AppScreens;
import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.StartApp;
import com.solrilia.kitchenstories.WithBackend;
import com.solrilia.kitchenstories.mvp.howto.category.HowToCategoryActivity;
import com.solrilia.kitchenstories.ui.base.EmptyStateRecyclerView;
import com.solrilia.kitchenstories.ultron.model.base.Image;
import com.solrilia.kitchenstories.ultron.model.base.PageLinks;
import com.solrilia.kitchenstories.ultron.model.video.Video;
import com.solrilia.kitchenstories.ultron.model.video.VideoPage;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The older screens' image view (here in the how-to category list), reused for a row without a picture, drops the picture of the row before. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StartApp.QUALIFIERS)
public class KSImageViewTest extends WithBackend {

    @Test
    public void aHowToTileScrolledInWithoutPreviewShowsNoOldPreview() {
        // the first video's preview is served by the backend stand-in; the later ones come without a preview address
        List<Video> videos = new ArrayList<>();
        // This is the only image URL built from the backend's base address, so it is the only tile
        // expected to get a drawable.
        videos.add(new Video("v0", "https://videos.example.com/knife.m3u8", "r0", new Image(backend.homeConnectBaseUrl() + "images/knife.png"), "Knife skills"));
        for (int i = 1; i < 30; i++) {
            // Indexes 1 to 29 add twenty-nine videos, ids v1 to v29, each with an empty image URL.
            videos.add(new Video("v" + i, "https://videos.example.com/" + i + ".m3u8", "r" + i, new Image(""), "Tip " + i));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HowToCategoryActivity.class)
                .putExtra("EXTRA_CATEGORY_TITLE", R.string.navigation_cooking_tips)
                .putExtra("EXTRA_FIRST_PAGE", new VideoPage(new PageLinks(), videos));
        // setup() takes the activity through create, start and resume, so the list has its adapter
        // before the layout below.
        HowToCategoryActivity screen = Robolectric.buildActivity(HowToCategoryActivity.class, intent).setup().get();
        RecyclerView list = ((EmptyStateRecyclerView) screen.findViewById(R.id.base_recycler_view)).getRecyclerView();
        // Without a layout pass the RecyclerView has no children, and getChildAt(0) would be null.
        AppScreens.layOut(screen);
        View first = list.getChildAt(0);
        assertEquals("Knife skills", ((TextView) first.findViewById(R.id.title)).getText().toString());
        KSImageView preview = first.findViewById(R.id.image);
        // Waits for the asynchronous load, so this view really holds the drawable that a reused
        // view could carry over.
        assertTrue(AppScreens.await(() -> preview.getDrawable() != null));

        // scrolled down the list, the tile views come back for later videos, none of which has a preview
        for (int step = 0; step < 40 && list.canScrollVertically(1); step++) {
            // The loop moves 400 pixels at a time, for at most 40 steps, and stops early once the
            // list cannot scroll down. Each step is laid out again so the tiles checked are the
            // ones bound after the scroll.
            list.scrollBy(0, 400);
            AppScreens.layOut(screen);
            for (int i = 0; i < list.getChildCount(); i++) {
                View tile = list.getChildAt(i);
                String title = ((TextView) tile.findViewById(R.id.title)).getText().toString();
                // Tiles still showing the first video may keep their image. Every other tile must
                // have none, and its title is the failure message.
                if (!title.equals("Knife skills")) {
                    assertNull(title, ((KSImageView) tile.findViewById(R.id.image)).getDrawable());
                }
            }
        }
        // Shows that the 40 steps, up to 16,000 pixels, reached the bottom, so the loop did not
        // stop before the last tiles were checked.
        assertFalse(list.canScrollVertically(1));
    }
}
