/*
 * Builds the step list screen from an intent carrying one step and checks that tapping its row
 * starts the step detail screen with that step's description as a plain string extra.
 */
package com.solrilia.kitchenstories.ui.editRecipe;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.RecipeStep;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The oldest recipe editor's step list: opened with the recipe's steps, a step opens its detail screen with its text. */
@RunWith(RobolectricTestRunner.class)
public class RecipeEditStepListActivityTest {
    @Test
    public void aStepOpensItsDetail() {
        RecipeStep step = new RecipeStep();
        step.setDesc("Beat the eggs");
        ArrayList<RecipeStep> steps = new ArrayList<>();
        steps.add(step);
        // The extras use literal string keys, so they must match the keys the activity reads; the
        // steps go in as an ArrayList of parcelables.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecipeEditStepListActivity.class)
                .putExtra("recipeId", "draft-1").putExtra("steps", steps);
        RecipeEditStepListActivity screen = Robolectric.buildActivity(RecipeEditStepListActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.list);
        // An unattached RecyclerView creates no children until it is measured and laid out, so
        // without these two calls getChildAt(0) would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);

        list.getChildAt(0).performClick();
        // Robolectric records the started intent instead of launching it, so the assertions read
        // the detail screen's class and extras from that record.
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(RecipeEditStepDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Beat the eggs", detail.getStringExtra("stepText"));
    }
}
