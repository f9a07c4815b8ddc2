/*
 * Drives the TV app end to end against a backend seeded with one recipe and its video: the feed
 * screen, and the search screen opened from its orb, each has a card clicked to open the player.
 * Every screen is read from the same fragment container through shown. Cards are found by walking
 * the view tree in firstCard. Screens load asynchronously, so each check waits through
 * AppScreens.await or idle before asserting.
 */
package com.solrilia.kitchenstories.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.leanback.widget.ImageCardView;
import androidx.leanback.widget.ListRow;

import com.solrilia.kitchenstories.AppScreens;
import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.StartTvApp;
import com.solrilia.kitchenstories.TestKitchenStoriesTvApp;
import com.solrilia.kitchenstories.WithBackend;
import com.solrilia.kitchenstories.feature.search.SearchData;
import com.solrilia.kitchenstories.player.TvVideoPlayerFragment;
import com.solrilia.kitchenstories.search.TvSearchFragment;

import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The TV screens from the TV start (the leanback launcher's activity) on the test's own recipe video: the feed, its player, search. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = TestKitchenStoriesTvApp.class, qualifiers = StartTvApp.QUALIFIERS)
public class TvFeedFragmentTest extends WithBackend {
    /**
     * Kept from setup because the first test polls this same map's view_count until it reaches 8.
     */
    private static Map<String, Object> video;

    @BeforeClass
    public static void addData() {
        // Runs once for the class, so both tests share this video and recipe; backend must be
        // static to be reachable here.
        video = SearchData.video(backend, "v-tart", "Lemon tart", "2026-12-01T08:00:00Z", 7);
        // The recipe names the video by the same id "v-tart" passed above.
        SearchData.recipe(backend, "r-tart", "Lemon tart", "recipe", 25, "2026-12-01T08:00:00Z", "v-tart", "meal:dessert");
    }

    @Test
    public void theFeedShowsItsRowsAndACardPlaysItsVideoAndReportsTheView() throws Exception {
        FragmentActivity tv = StartTvApp.startTv();
        TvFeedFragment feed = (TvFeedFragment) shown(tv);
        // await's result is asserted, so rows that never arrive fail the test instead of letting
        // it go on with an empty adapter.
        assertTrue(AppScreens.await(() -> feed.getAdapter().size() > 1));
        assertEquals("Latest recipes", ((ListRow) feed.getAdapter().get(0)).getHeaderItem().getName());
        AppScreens.screenshot(tv, "tv-feed-headers");
        feed.startHeadersTransition(false); // right from the headers into the rows: the selected row shows its cards' titles
        assertTrue(AppScreens.shows(tv, "Lemon tart"));
        AppScreens.screenshot(tv, "tv-feed");

        // firstCard returns null when no shown card exists, which would end the test with a
        // NullPointerException here.
        firstCard(tv.getWindow().getDecorView()).performClick();
        // Lets the click's fragment change run before shown reads the container.
        AppScreens.idle();

        assertTrue(shown(tv) instanceof TvVideoPlayerFragment);
        // Passes only once opening the player has reported a view back into the backend's map.
        assertTrue(AppScreens.await(() -> ((Number) ((Map<?, ?>) video.get("user_reactions")).get("view_count")).intValue() == 8));
        AppScreens.screenshot(tv, "tv-player");
    }

    @Test
    public void searchListsTheMatchesAndAResultPlays() throws Exception {
        FragmentActivity tv = StartTvApp.startTv();
        // Opens search from the title orb rather than by constructing the fragment.
        tv.findViewById(androidx.leanback.R.id.title_orb).performClick();
        AppScreens.idle();
        TvSearchFragment search = (TvSearchFragment) shown(tv);
        ((EditText) tv.findViewById(androidx.leanback.R.id.lb_search_text_editor)).setText("lemon");

        // Waits for exactly one card in the first result row, the single "Lemon tart" recipe.
        assertTrue(AppScreens.await(() -> search.getResultsAdapter().size() > 0
                && ((ListRow) search.getResultsAdapter().get(0)).getAdapter().size() == 1));
        assertTrue(AppScreens.shows(tv, "Results: 1"));
        AppScreens.screenshot(tv, "tv-search");

        firstCard(tv.getWindow().getDecorView()).performClick();
        AppScreens.idle();
        assertTrue(shown(tv) instanceof TvVideoPlayerFragment);
    }

    /**
     * Feed, player and search are all placed in the container with id search_results, so this one
     * lookup finds whichever screen is current.
     */
    private static Fragment shown(FragmentActivity tv) {
        return tv.getSupportFragmentManager().findFragmentById(R.id.search_results);
    }

    /**
     * Depth-first, in child order, so the first visible card in layout order wins; hidden cards
     * are skipped but still searched inside.
     */
    private static View firstCard(View root) {
        if (root instanceof ImageCardView && root.isShown()) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View card = firstCard(((ViewGroup) root).getChildAt(i));
                if (card != null) return card;
            }
        }
        return null;
    }
}
