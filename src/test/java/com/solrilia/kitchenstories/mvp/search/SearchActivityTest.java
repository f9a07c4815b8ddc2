/*
 * A Robolectric test builds SearchActivity from an intent with a search type of 0 and a hint, and
 * checks that the floating search bar's text field shows that hint.
 */
package com.solrilia.kitchenstories.mvp.search;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.solrilia.kitchenstories.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The older search screen shows the search bar with the hint its caller hands in. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    @Test
    public void theSearchBarShowsTheHintOfTheIntent() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)
                .putExtra("extra_search_type", 0).putExtra("extra_search_view_hint", "Search recipes");
        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();

        // The text field is found inside the floating search bar view rather than directly from
        // the activity.
        EditText input = screen.findViewById(R.id.floating_search_bar).findViewById(R.id.search_bar_text);
        assertEquals("Search recipes", input.getHint().toString());
    }
}
