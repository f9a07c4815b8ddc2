/*
 * Opens the story screen with a story in its intent and checks that the text field shows it. It
 * then edits the text and presses back, and checks that the edited story comes back as the
 * activity result under the same key.
 */
package com.solrilia.kitchenstories.ui.editRecipe;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.solrilia.kitchenstories.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The oldest recipe editor's story step: opened with the recipe's story, it shows it and hands the edited one back. */
@RunWith(RobolectricTestRunner.class)
public class RecipeEditStoryActivityTest {
    @Test
    public void showsTheStoryAndReturnsTheEditedOne() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecipeEditStoryActivity.class)
                .putExtra(RecipeEditStoryFragment.KEY_STORY, "From my grandmother");
        RecipeEditStoryActivity screen = Robolectric.buildActivity(RecipeEditStoryActivity.class, intent).setup().get();
        EditText story = screen.findViewById(R.id.edit_recipe_title_edit);
        assertEquals("From my grandmother", story.getText().toString());

        story.setText("From my grandmother, with less sugar");
        // Pressing back is what produces the result here; no separate save call comes before it.
        screen.onBackPressed();
        // The result code and intent are read from the shadow, because no calling activity in the
        // test receives them.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("From my grandmother, with less sugar",
                shadowOf(screen).getResultIntent().getStringExtra(RecipeEditStoryFragment.KEY_STORY));
    }
}
