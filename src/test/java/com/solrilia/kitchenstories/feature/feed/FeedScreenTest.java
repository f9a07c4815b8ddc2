package com.solrilia.kitchenstories.feature.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.FeedTestApp;
import com.solrilia.kitchenstories.feature.FeedTestGraph;
import com.solrilia.kitchenstories.feature.SocialTestGraph;
import com.solrilia.kitchenstories.feature.common.R;
import com.solrilia.kitchenstories.feature.common.ui.emptycontainer.EmptyContainerActivity;
import com.solrilia.kitchenstories.feature.feed.ui.FeedFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The feed screen (the main screen's feed tab) in the app's fragment host: it loads the backend's feed and lists its
 * modules (none for an empty feed, with no error); without the backend it shows its error state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FeedTestApp.class)
public class FeedScreenTest {
    private final FeedTestGraph graph = new FeedTestGraph();

    @After
    public void tearDown() {
        graph.shutdown();
    }

    private EmptyContainerActivity openFeed() {
        Intent intent = new Intent(graph.base.context, EmptyContainerActivity.class).putExtra("EXTRA_FRAGMENT_CLASS", FeedFragment.class);
        return Robolectric.buildActivity(EmptyContainerActivity.class, intent).setup().get();
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void theFeedListsTheBackendsModules() {
        EmptyContainerActivity screen = openFeed();
        RecyclerView list = screen.findViewById(R.id.B0).findViewById(R.id.p2);
        SocialTestGraph.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);

        // the backend's five modules and the survey banner the app adds; the ad slot stays out, as the ad stand-in never fills
        assertEquals(6, list.getAdapter().getItemCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        // the first module, a collection, with the backend's recipe in its first card
        assertTrue(shows(list, "New this week"));
        assertTrue(shows(list, "Quick chicken curry"));
        // and further down, the poll's question
        assertTrue(shows(list, "What do you cook tonight?"));
    }

    @Test
    public void anEmptyFeedShowsAnEmptyListAndNoError() {
        graph.base.server.clearFeed();
        EmptyContainerActivity screen = openFeed();
        RecyclerView list = screen.findViewById(R.id.B0).findViewById(R.id.p2);
        SocialTestGraph.await(() -> list.getAdapter() != null);

        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(list.isShown());
        assertNull(screen.findViewById(R.id.retry_button));
    }

    @Test
    public void withoutTheBackendTheFeedShowsItsErrorState() {
        graph.base.server.shutdown();
        EmptyContainerActivity screen = openFeed();
        SocialTestGraph.await(() -> screen.findViewById(R.id.retry_button) != null);

        assertTrue(screen.findViewById(R.id.retry_button).isShown());
        assertEquals(View.GONE, screen.findViewById(R.id.B0).findViewById(R.id.p2).getVisibility());
    }
}
