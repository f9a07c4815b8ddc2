package com.solrilia.kitchenstories.feature.filter.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.solrilia.kitchenstories.common.model.ListResource;
import com.solrilia.kitchenstories.datasource.algolia.model.SearchIndexType;
import com.solrilia.kitchenstories.feature.FeedTestApp;
import com.solrilia.kitchenstories.feature.FeedTestGraph;
import com.solrilia.kitchenstories.feature.SocialTestGraph;
import com.solrilia.kitchenstories.feature.common.navigation.CommonNavigatorMethodExtensionsKt;
import com.solrilia.kitchenstories.feature.common.navigation.NavigationResultOk;
import com.solrilia.kitchenstories.feature.common.ui.emptycontainer.EmptyContainerActivity;
import com.solrilia.kitchenstories.feature.filter.R;
import com.solrilia.kitchenstories.feature.filter.model.FilterListItemDiet;
import com.solrilia.kitchenstories.feature.filter.model.FilterListSectionsKt;
import com.solrilia.kitchenstories.feature.filter.model.FilterSelectionResult;
import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem;
import com.solrilia.kitchenstories.repository.common.model.search.SearchRequest;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import io.reactivex.observers.TestObserver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The filter list screen, opened by its route: a diet chosen on it and applied narrows the search results. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FeedTestApp.class)
public class FilterListFragmentTest {
    private final FeedTestGraph graph = new FeedTestGraph();

    @After
    public void tearDown() {
        graph.shutdown();
    }

    /** The row of the screen's list whose view with the given id reads the given text, once the list shows it. */
    private static View row(EmptyContainerActivity screen, int textView, int text) {
        SocialTestGraph.await(() -> findRow(screen, textView, text) != null);
        return findRow(screen, textView, text);
    }

    private static View findRow(EmptyContainerActivity screen, int textView, int text) {
        RecyclerView list = screen.findViewById(R.id.l);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(textView);
            if (label != null && screen.getString(text).contentEquals(label.getText())) return list.getChildAt(i);
        }
        return null;
    }

    private List<String> titles(SearchRequest request, FilterSelectionResult selection) {
        TestObserver<ListResource<FeedItem>> pages = graph.base.search()
                .searchForFeedItems(request, new HashSet<>(selection.getFilterOptions())).getPageData().test();
        SocialTestGraph.await(() -> !pages.values().isEmpty() && pages.values().get(pages.values().size() - 1) instanceof ListResource.Success);
        List<String> titles = new ArrayList<>();
        for (FeedItem item : pages.values().get(pages.values().size() - 1).getData()) titles.add(item.getTitle());
        return titles;
    }

    @Test
    public void aDietChosenOnTheFilterListAndAppliedNarrowsTheResults() {
        SearchRequest recipes = new SearchRequest("", "content_type:recipe", SearchIndexType.SORT_BY_RELEVANCE);
        CommonNavigatorMethodExtensionsKt.openFilter(graph.navigator, recipes, null, false);
        EmptyContainerActivity screen = Robolectric.buildActivity(EmptyContainerActivity.class, graph.navigator.opened.remove(0)).setup().get();

        row(screen, R.id.h, FilterListSectionsKt.getDietHeader().getTitle()).findViewById(com.solrilia.kitchenstories.feature.common.R.id.I0).performClick();
        row(screen, R.id.e, FilterListItemDiet.FILTER_ITEM_VEGAN.getTitle()).performClick();
        TextView count = screen.findViewById(R.id.m);
        SocialTestGraph.await(() -> screen.getString(R.string.filter_result_count, "1").contentEquals(count.getText()));

        ((MaterialToolbar) screen.findViewById(R.id.r)).getMenu().performIdentifierAction(R.id.action_filter_list_apply, 0);
        FilterSelectionResult selection = (FilterSelectionResult) ((NavigationResultOk) graph.navigator.backResults.get(0)).getData();
        assertEquals(List.of("Roasted tomato soup"), titles(new SearchRequest("", "content_type:recipe", selection.getSearchIndex()), selection));
    }
}
