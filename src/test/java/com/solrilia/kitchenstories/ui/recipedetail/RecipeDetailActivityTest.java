/*
 * Seeds one recipe straight into Realm inside a write transaction, then launches the detail screen
 * with the intent that launchFromRecipesScreen starts from a plain host activity, and reads rows
 * of its RecyclerView. The scrollTo helper lays the screen out and scrolls one adapter position at
 * a time, because only rows that have been laid out can be found by their text. After the servings
 * dialog sets a new count, the test checks the amount TextView it found earlier, so it expects
 * that row to be rebound in place.
 */
package com.solrilia.kitchenstories.ui.recipedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.solrilia.kitchenstories.AppScreens;
import com.solrilia.kitchenstories.KitchenStoriesApp;
import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.StartApp;
import com.solrilia.kitchenstories.model.realm.Recipe;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The oldest recipe screen: opened from the recipe list for a recipe of the local catalog (Realm), it shows the recipe
 * with a row per ingredient for its servings; choosing other servings in the servings dialog scales the amounts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = StartApp.QUALIFIERS)
public class RecipeDetailActivityTest {
    @Test
    public void showsTheCatalogsRecipeWithItsIngredientsForTheChosenServings() {
        Realm realm = KitchenStoriesApp.getRealmInstance();
        realm.beginTransaction();
        // createObject is only allowed between beginTransaction and commitTransaction, and the
        // commit has to come before the screen is built so that the screen's queries see the
        // recipe.
        Recipe stored = realm.createObject(Recipe.class);
        stored.setUid("craft-plum-cake");
        stored.setTitle("Plum cake");
        stored.setAuthorName("Anna");
        stored.setServingsCount(4);
        stored.setDifficulty("easy");
        stored.setIngredients("[{\"name\": \"Plums\", \"amount\": 500, \"unit\": \"g\"}, {\"name\": \"Eggs\", \"amount\": 2}]");
        stored.setSteps("[]");
        stored.setHowToVideos("[]");
        realm.commitTransaction();

        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        RecipeDetailActivity.launchFromRecipesScreen(list, "craft-plum-cake", null);
        // Robolectric records the started intent instead of opening a screen, and the test replays
        // it into buildActivity, so the extras are exactly what the list screen sends.
        Intent intent = shadowOf(list).getNextStartedActivity();
        RecipeDetailActivity screen = Robolectric.buildActivity(RecipeDetailActivity.class, intent).setup().get();

        RecyclerView rows = screen.findViewById(R.id.recycler_view);
        assertEquals(R.id.details_intro_author_name, scrollTo(screen, rows, "Anna").getId());
        TextView plums = scrollTo(screen, rows, "Plums");
        // The amount sits in the same row layout as the ingredient name, so it is looked up
        // through the name's parent.
        TextView amount = ((android.view.View) plums.getParent()).findViewById(R.id.item_table_ingredient_count);
        assertEquals("500 g", amount.getText().toString().trim());
        AppScreens.screenshot(screen, "oldest-recipe-detail");

        screen.findViewById(R.id.details_ingredients_servings_input).performClick();
        // Idling the main looper lets the dialog's fragment transaction commit before the dialog
        // is looked up by its tag.
        AppScreens.idle();
        ServingsDialogFragment dialog = (ServingsDialogFragment) screen.getSupportFragmentManager().findFragmentByTag(ServingsDialogFragment.TAG);
        assertNotNull(dialog);
        ((com.solrilia.kitchenstories.ui.widget.NumberPicker) dialog.getView().findViewById(R.id.dialog_servings_number)).setValue(8);
        dialog.getView().findViewById(R.id.dialog_servings_done).performClick();
        AppScreens.idle();
        AppScreens.layOut(screen);
        // Scaling 500 g for 4 servings to 8 servings gives 500 × 8 / 4 = 1000 g.
        assertEquals("1000 g", amount.getText().toString().trim());
        AppScreens.screenshot(screen, "oldest-recipe-detail-8-servings");
    }

    /** Scrolls the rows until one shows the text: its view. */
    private static TextView scrollTo(Activity screen, RecyclerView rows, String text) {
        AppScreens.layOut(screen);
        // The loop stops as soon as the text is on screen or every position has been tried; if no
        // row ever showed the text, the final lookup returns null.
        for (int position = 0; AppScreens.findText(screen.getWindow().getDecorView(), text) == null && position < rows.getAdapter().getItemCount(); position++) {
            rows.scrollToPosition(position);
            AppScreens.layOut(screen);
        }
        return AppScreens.findText(screen.getWindow().getDecorView(), text);
    }
}
