package com.solrilia.kitchenstories.feature.cookingmode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.solrilia.kitchenstories.feature.FeedTestApp;
import com.solrilia.kitchenstories.feature.FeedTestGraph;
import com.solrilia.kitchenstories.feature.cookingmode.ui.CookingModeActivity;
import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Cooking mode: a recipe from the backend opened step by step, as the recipe screen opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FeedTestApp.class)
public class CookingModeTest {
    private final FeedTestGraph graph = new FeedTestGraph();

    @After
    public void tearDown() {
        graph.shutdown();
    }

    @Test
    public void aRecipeOpensStepByStep() {
        Recipe recipe = graph.base.recipe("r-2");
        // the route and arguments the recipe screen opens cooking mode with
        graph.navigator.navigate("cookingmode/main", Map.of("extra_recipe", recipe, "extra_servings", 4f), null);
        CookingModeActivity screen = Robolectric.buildActivity(CookingModeActivity.class, graph.navigator.opened.get(0)).setup().get();

        ViewPager2 pager = screen.findViewById(R.id.B);
        RecyclerView.Adapter<?> pages = pager.getAdapter();
        // one page a step, then the last page
        assertEquals(recipe.getSteps().size() + 1, pages.getItemCount());
        assertEquals(0, pager.getCurrentItem());
        // the first step's text, its timer marked for a tap
        TextView description = screen.findViewById(R.id.m);
        CharSequence text = description.getText();
        assertTrue(text.toString(), text.toString().startsWith(recipe.getSteps().get(0).getText().substring(0, 20)));
        assertEquals(1, ((Spanned) text).getSpans(0, text.length(), ClickableSpan.class).length);
    }
}
