package com.solrilia.kitchenstories.feature.search.ui.subfeed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrilia.kitchenstories.datasource.algolia.model.SearchIndexType;
import com.solrilia.kitchenstories.feature.FeedTestApp;
import com.solrilia.kitchenstories.feature.FeedTestGraph;
import com.solrilia.kitchenstories.feature.SocialTestGraph;
import com.solrilia.kitchenstories.feature.common.ui.emptycontainer.EmptyContainerActivity;
import com.solrilia.kitchenstories.feature.search.navigation.SearchNavigationResolverKt;
import com.solrilia.kitchenstories.repository.common.model.search.SearchRequest;
import com.solrilia.kitchenstories.tracking.constants.PropertyValue;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The search results screen, opened by its route with a submitted query, lists the recipes that match it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FeedTestApp.class)
public class SearchSubFeedFragmentTest {
    private final FeedTestGraph graph = new FeedTestGraph();

    @After
    public void tearDown() {
        graph.shutdown();
    }

    /** Every text the screen shows, after a layout pass. */
    private static List<String> texts(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView && view.isShown()) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    @Test
    public void aSubmittedQueryListsTheMatchingRecipes() {
        SearchNavigationResolverKt.openSearchSubFeed(graph.navigator, "soup",
                new SearchRequest("soup", "", SearchIndexType.KS_ARTICLES_RECIPES), PropertyValue.SEARCH_TERM);
        EmptyContainerActivity screen = Robolectric.buildActivity(EmptyContainerActivity.class, graph.navigator.opened.remove(0)).setup().get();
        View root = screen.getWindow().getDecorView();

        SocialTestGraph.await(() -> texts(root).contains("Roasted tomato soup"));
        assertTrue(texts(root).toString(), texts(root).contains("soup"));
        assertFalse(texts(root).toString(), texts(root).contains("Fluffy pancakes"));
    }
}
