/*
 * Checks that an edit to the title field survives an activity recreation, as on a rotation, and is
 * returned as the activity result when back is pressed.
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
import org.robolectric.android.controller.ActivityController;

/** The oldest recipe editor's title step: a title edited before the screen turns is still handed back. */
@RunWith(RobolectricTestRunner.class)
public class RecipeEditTitleActivityTest {
    @Test
    public void returnsATitleEditedBeforeTheScreenWasRecreated() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecipeEditTitleActivity.class)
                .putExtra("mode", 2).putExtra("title", "Plum cake");
        // The controller is kept, not just the activity, because recreate() is later called on it.
        ActivityController<RecipeEditTitleActivity> controller = Robolectric.buildActivity(RecipeEditTitleActivity.class, intent).setup();
        EditText title = controller.get().findViewById(R.id.edit_recipe_title_edit);
        assertEquals("Plum cake", title.getText().toString());

        title.setText("Plum tart");
        // Recreation builds a new activity instance while the intent still carries the old title,
        // so the edited text can only come back through saved state.
        controller.recreate();
        // The earlier activity reference is stale after recreation, so the field is looked up
        // again on the new instance.
        RecipeEditTitleActivity screen = controller.get();
        assertEquals("Plum tart", ((EditText) screen.findViewById(R.id.edit_recipe_title_edit)).getText().toString());
        screen.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("Plum tart", shadowOf(screen).getResultIntent().getStringExtra("title"));
    }
}
