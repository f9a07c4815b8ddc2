/*
 * Starts the utensils editor through its static launcher from a plain host activity, then follows
 * the started intent into a real screen. It checks for one row per comma-separated utensil, and
 * one more row after the add button.
 */
package com.solrilia.kitchenstories.ui.editRecipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.solrilia.kitchenstories.AppScreens;
import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The oldest recipe editor's utensils, opened with the recipe's comma-joined utensils: one row each, and the add button adds an empty row. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = StartApp.QUALIFIERS)
public class RecipeEditUtensilsActivityTest {
    @Test
    public void theRecipesUtensilsShowOneARowAndTheButtonAddsOne() {
        // A bare Activity is enough as the caller the launcher starts from.
        Activity editor = Robolectric.buildActivity(Activity.class).setup().get();
        RecipeEditUtensilsActivity.startEditForResult(editor, 7, "Whisk,Baking tin");
        // followStarted turns the host's recorded start into the utensils activity that the rest
        // of the test inspects.
        Activity utensils = AppScreens.followStarted();

        assertTrue(AppScreens.shows(utensils, "Whisk"));
        assertTrue(AppScreens.shows(utensils, "Baking tin"));
        RecyclerView list = utensils.findViewById(R.id.list);
        // Two rows show the string was split at its single comma into Whisk and Baking tin.
        assertEquals(2, list.getAdapter().getItemCount());
        utensils.findViewById(R.id.fab).performClick();
        AppScreens.layOut(utensils);
        // The count rises from 2 to 3: one empty row added after the two parsed utensils.
        assertEquals(3, list.getAdapter().getItemCount());
        // The class runs in Robolectric's native graphics mode, which renders views to real pixels
        // for this capture.
        AppScreens.screenshot(utensils, "oldest-recipe-edit-utensils");
    }
}
