package com.solrilia.kitchenstories.mvp.recipe;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.ultron.recipe.Recipe;
import com.solrilia.kitchenstories.model.ultron.recipe.Step;
import com.solrilia.kitchenstories.mvp.feeddetail.FeedDetailActivity;
import com.solrilia.kitchenstories.ui.base.EmptyStateRecyclerView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The oldest recipe page: a recipe handed to the detail screen shows its title and its steps.
 */
@RunWith(RobolectricTestRunner.class)
public class RecipeDetailFragmentTest {
    public static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Whether a row of the screen's list shows the text, scrolled through row by row. */
    public static boolean listShows(android.app.Activity screen, String text) {
        RecyclerView list = ((EmptyStateRecyclerView) screen.findViewById(R.id.recycler_view)).getRecyclerView();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            if (shows(list, text)) return true;
        }
        return false;
    }

    @Test
    public void aRecipeShowsItsTitleAndSteps() {
        Recipe recipe = new Recipe();
        recipe.id = "r-1";
        recipe.title = "Tomato soup";
        recipe.servings = 2;
        recipe.tags = new ArrayList<>();
        recipe.steps = new ArrayList<>();
        Step step = new Step();
        step.text = "Simmer the tomatoes for twenty minutes.";
        recipe.steps.add(step);
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        FeedDetailActivity.launchRecipe(host, recipe);
        Intent intent = shadowOf(host).getNextStartedActivity();

        FeedDetailActivity activity = Robolectric.buildActivity(FeedDetailActivity.class, intent).setup().get();

        View screen = activity.getWindow().getDecorView();
        assertTrue(shows(screen, "Tomato soup"));
        assertTrue(listShows(activity, "Simmer the tomatoes for twenty minutes."));
    }
}
