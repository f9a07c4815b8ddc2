/*
 * A Robolectric test builds HowToCategoryActivity from an intent that carries a category title
 * resource and a first VideoPage holding one video. It then lays out the screen's RecyclerView by
 * hand and checks the single row's title.
 */
package com.solrilia.kitchenstories.mvp.howto.category;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.ui.base.EmptyStateRecyclerView;
import com.solrilia.kitchenstories.ultron.model.base.Image;
import com.solrilia.kitchenstories.ultron.model.base.PageLinks;
import com.solrilia.kitchenstories.ultron.model.video.Video;
import com.solrilia.kitchenstories.ultron.model.video.VideoPage;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The older how-to category screen, opened by intent with its first page of videos, lists them by title. */
@RunWith(RobolectricTestRunner.class)
public class HowToCategoryActivityTest {

    @Test
    public void theFirstPageHandedInShowsItsVideos() {
        Video video = new Video("v1", "https://videos.example.com/knife.m3u8", "r1", new Image("https://images.example.com/knife.jpg"), "Knife skills");
        // The title goes in as a string resource id, and the page as a VideoPage with empty links
        // and the one video.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HowToCategoryActivity.class)
                .putExtra("EXTRA_CATEGORY_TITLE", R.string.navigation_cooking_tips)
                .putExtra("EXTRA_FIRST_PAGE", new VideoPage(new PageLinks(), Collections.singletonList(video)));

        HowToCategoryActivity screen = Robolectric.buildActivity(HowToCategoryActivity.class, intent).setup().get();

        RecyclerView list = ((EmptyStateRecyclerView) screen.findViewById(R.id.base_recycler_view)).getRecyclerView();
        // The list is measured and laid out at exactly 1080 by 1920 pixels, so its rows are
        // created before they are counted.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // One video in the page gives exactly one child row.
        assertEquals(1, list.getChildCount());
        assertEquals("Knife skills", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
    }
}
