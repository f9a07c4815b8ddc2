package com.solrilia.kitchenstories.feature.feed;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.FeedTestApp;
import com.solrilia.kitchenstories.feature.FeedTestGraph;
import com.solrilia.kitchenstories.feature.SocialTestGraph;
import com.solrilia.kitchenstories.feature.common.R;
import com.solrilia.kitchenstories.feature.common.ui.emptycontainer.EmptyContainerActivity;
import com.solrilia.kitchenstories.feature.feed.ui.categories.CategoryListFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The category screen lists the backend's featured searches; a tapped category opens its automated sub-feed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FeedTestApp.class)
public class CategoryListTest {
    private final FeedTestGraph graph = new FeedTestGraph();

    @After
    public void tearDown() {
        graph.shutdown();
    }

    @Test
    public void theCategoriesAreTheBackendsFeaturedSearchesAndATapOpensTheSubFeed() {
        Intent intent = new Intent(graph.base.context, EmptyContainerActivity.class).putExtra("EXTRA_FRAGMENT_CLASS", CategoryListFragment.class);
        EmptyContainerActivity screen = Robolectric.buildActivity(EmptyContainerActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.B0).findViewById(R.id.p2);
        SocialTestGraph.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);

        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Vegetarian", ((TextView) list.getChildAt(0).findViewById(com.solrilia.kitchenstories.feature.feed.R.id.f0)).getText().toString());
        assertEquals("Quick and easy", ((TextView) list.getChildAt(1).findViewById(com.solrilia.kitchenstories.feature.feed.R.id.f0)).getText().toString());

        list.getChildAt(0).performClick();
        assertEquals("feed/sub/automated", graph.navigator.routes.get(graph.navigator.routes.size() - 1));
    }
}
