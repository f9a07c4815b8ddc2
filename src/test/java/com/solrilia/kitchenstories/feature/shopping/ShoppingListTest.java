package com.solrilia.kitchenstories.feature.shopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.FeedTestApp;
import com.solrilia.kitchenstories.feature.FeedTestGraph;
import com.solrilia.kitchenstories.feature.SocialTestGraph;
import com.solrilia.kitchenstories.feature.common.ui.emptycontainer.EmptyContainerActivity;
import com.solrilia.kitchenstories.feature.shopping.ui.overview.ShoppingListOverviewFragment;
import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe;
import com.solrilia.kitchenstories.repository.common.model.feeditem.recipe.RecipeIngredient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The shopping list (the main screen's shopping tab): a recipe's ingredients added as the recipe screen adds them are
 * found in the shopping list overview and, opened from it, in the list's screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FeedTestApp.class)
public class ShoppingListTest {
    private final FeedTestGraph graph = new FeedTestGraph();

    @After
    public void tearDown() {
        graph.shutdown();
    }

    private static EmptyContainerActivity open(Intent intent) {
        return Robolectric.buildActivity(EmptyContainerActivity.class, intent).setup().get();
    }

    /** The first shown text view whose text contains the given text. */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static TextView await(EmptyContainerActivity screen, String text) {
        View root = screen.getWindow().getDecorView();
        SocialTestGraph.await(() -> {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            return find(root, text) != null;
        });
        return find(root, text);
    }

    @Test
    public void aRecipesIngredientsAreFoundInTheShoppingList() {
        Recipe recipe = graph.base.recipe("r-2");
        // the recipe screen's "add to shopping list", for 6 servings
        assertTrue(graph.shoppingLists.addRecipe(recipe, 6f));

        EmptyContainerActivity overview = open(new Intent(graph.base.context, EmptyContainerActivity.class)
                .putExtra("EXTRA_FRAGMENT_CLASS", ShoppingListOverviewFragment.class));
        TextView row = await(overview, recipe.getTitle());
        assertTrue("the overview lists the recipe's list", row != null);

        // the list opened from the overview shows the recipe's ingredients
        View item = row;
        while (!(item.getParent() instanceof RecyclerView)) item = (View) item.getParent();
        item.performClick();
        SocialTestGraph.await(() -> !graph.navigator.opened.isEmpty());
        assertEquals("shopping/detail", graph.navigator.routes.get(0));
        EmptyContainerActivity detail = open(graph.navigator.opened.get(0));
        for (RecipeIngredient ingredient : recipe.getIngredients()) {
            assertTrue(ingredient.getName().getDefault(), await(detail, ingredient.getName().getDefault()) != null);
        }
    }

    @Test
    public void anEmptyShoppingListClosesItsOverview() {
        open(new Intent(graph.base.context, EmptyContainerActivity.class).putExtra("EXTRA_FRAGMENT_CLASS", ShoppingListOverviewFragment.class));
        SocialTestGraph.await(() -> graph.navigator.routes.contains("back"));
        assertEquals("back", graph.navigator.routes.get(0));
    }
}
