package com.solrilia.kitchenstories.feature.search.ui.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.FeedTestApp;
import com.solrilia.kitchenstories.feature.FeedTestGraph;
import com.solrilia.kitchenstories.feature.SocialTestGraph;
import com.solrilia.kitchenstories.feature.common.navigation.NavigationResultOk;
import com.solrilia.kitchenstories.feature.common.view.SearchBarView;
import com.solrilia.kitchenstories.feature.search.R;
import com.solrilia.kitchenstories.feature.search.navigation.SearchInputResult;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The search input screen: a query typed into its search bar lists the matching recipes from the search stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FeedTestApp.class)
public class SearchInputActivityTest {
    private final FeedTestGraph graph = new FeedTestGraph();

    @After
    public void tearDown() {
        graph.shutdown();
    }

    /** The titles of the rows the screen's list shows. */
    private static List<String> rows(SearchBarView searchBar) {
        RecyclerView list = searchBar.getEmptyStateRecyclerView().getRecyclerView();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.y);
            if (title != null) titles.add(title.getText().toString());
        }
        return titles;
    }

    @Test
    public void typingAQueryListsTheMatchingRecipesAndSearchingHandsTheQueryBack() {
        SearchInputActivity screen = Robolectric.buildActivity(SearchInputActivity.class).setup().get();
        SearchBarView searchBar = screen.findViewById(R.id.D);
        EditText field = searchBar.findViewById(com.solrilia.kitchenstories.feature.common.R.id.y2);

        field.setText("soup");
        SocialTestGraph.await(() -> rows(searchBar).contains("Roasted tomato soup"));
        List<String> titles = rows(searchBar);
        assertTrue(titles.toString(), titles.contains("Soup season"));
        assertFalse(titles.toString(), titles.contains("Fluffy pancakes"));

        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchInputResult result = (SearchInputResult) ((NavigationResultOk) graph.navigator.backResults.get(0)).getData();
        assertEquals("soup", result.getRequest().getSearchTerm());
    }
}
