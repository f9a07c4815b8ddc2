/*
 * Hosts the sort list fragment in the empty container activity, opened with the arguments a search
 * screen would pass, and lays its list out. It then checks which row carries the check mark and
 * what result a row's click hands to the test navigator. The two argument sets give different
 * lists: a likes-sorted search shows seven sorts, and an article-only manual search shows four.
 */
package com.solrilia.kitchenstories.feature.filter.ui.sort;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.datasource.algolia.model.SearchIndexType;
import com.solrilia.kitchenstories.feature.FeedTestApp;
import com.solrilia.kitchenstories.feature.FeedTestGraph;
import com.solrilia.kitchenstories.feature.common.navigation.NavigationResultOk;
import com.solrilia.kitchenstories.feature.common.ui.emptycontainer.EmptyContainerActivity;
import com.solrilia.kitchenstories.feature.filter.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The sort list screen: it marks the current sort and hands the one chosen back to the screen that opened it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FeedTestApp.class)
public class SortListFragmentTest {
    /**
     * JUnit makes a new instance for each test, so each test gets a fresh graph, which tearDown
     * shuts down afterwards; back results from one test never carry into the next.
     */
    private final FeedTestGraph graph = new FeedTestGraph();

    @After
    public void tearDown() {
        graph.shutdown();
    }

    /** The sort list in its container, opened with the given arguments, laid out. */
    private RecyclerView open(Bundle arguments) {
        Intent intent = new Intent(graph.base.context, EmptyContainerActivity.class)
                .putExtra("EXTRA_FRAGMENT_CLASS", SortListFragment.class)
                .putExtra("EXTRA_FRAGMENT_ARGUMENTS", arguments);
        // The container reads the fragment class and its arguments from the intent extras set
        // above, and setup runs the activity through to resumed so the fragment's views exist.
        EmptyContainerActivity screen = Robolectric.buildActivity(EmptyContainerActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.sort_list_recycler_view);
        // Measuring at exactly 1080 by 4000 pixels gives the list room for every row, so
        // getChildCount counts all sorts and a child's index equals its row position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private static boolean checked(RecyclerView list, int row) {
        return list.getChildAt(row).findViewById(R.id.sort_list_item_check_mark).getVisibility() == View.VISIBLE;
    }

    @Test
    public void theCurrentSortIsMarkedAndTheOneChosenIsHandedBack() {
        Bundle arguments = new Bundle();
        arguments.putSerializable("EXTRA_SEARCH_INDEX", SearchIndexType.SORT_BY_LIKES);
        RecyclerView list = open(arguments);

        assertEquals(7, list.getChildCount());
        // With SORT_BY_LIKES passed in, row 1 is the checked row and row 0 is not, and clicking
        // row 2 hands SORT_BY_RATING back as the first back result.
        assertTrue(checked(list, 1));
        assertFalse(checked(list, 0));
        list.getChildAt(2).performClick();
        assertEquals(SearchIndexType.SORT_BY_RATING, ((NavigationResultOk) graph.navigator.backResults.get(0)).getData());
    }

    @Test
    public void anArticleSearchOffersFourSortsAndItsRelevanceIsTheArticlesIndex() {
        Bundle arguments = new Bundle();
        arguments.putSerializable("EXTRA_SEARCH_INDEX", SearchIndexType.KS_ARTICLES_RECIPES);
        arguments.putBoolean("EXTRA_HAS_ARTICLE_ONLY_FILTER", true);
        arguments.putBoolean("EXTRA_IS_FROM_MANUAL_SEARCH", true);
        RecyclerView list = open(arguments);

        assertEquals(4, list.getChildCount());
        // Here the first row is the checked one, and choosing it hands back KS_ARTICLES_RECIPES,
        // the same index that was passed in.
        assertTrue(checked(list, 0));
        list.getChildAt(0).performClick();
        assertEquals(SearchIndexType.KS_ARTICLES_RECIPES, ((NavigationResultOk) graph.navigator.backResults.get(0)).getData());
    }
}
