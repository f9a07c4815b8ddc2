/*
 * Opens the cookbook detail screen and the cookbook editor, each with a cookbook named "Sunday
 * baking" in its intent. It then checks the name each shows and what else each puts on screen.
 */
package com.solrilia.kitchenstories.mvp.cookbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.TextView;

import com.solrilia.kitchenstories.R;

import com.solrilia.kitchenstories.mvp.user.CookbookRecipeListFragment;
import com.solrilia.kitchenstories.ultron.model.user.Cookbook;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The older cookbook screen opens the cookbook of its intent: its title, and the list of its recipes. */
@RunWith(RobolectricTestRunner.class)
public class CookbookDetailActivityTest {
    @Test
    public void theScreenShowsTheCookbookOfItsIntent() {
        // The detail screen and the editor take the cookbook under different extra keys:
        // "COOKBOOK" here, "ACTIVITY_COOKBOOK" below.
        Cookbook cookbook = new Cookbook("Sunday baking");
        cookbook.id = "cb-1";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CookbookDetailActivity.class).putExtra("COOKBOOK", cookbook);
        CookbookDetailActivity screen = Robolectric.buildActivity(CookbookDetailActivity.class, intent).setup().get();

        // The activity title must be the cookbook's name, and the recipe list fragment must have
        // been added under its tag.
        assertEquals("Sunday baking", screen.getTitle().toString());
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag(CookbookRecipeListFragment.TAG));
    }

    /** The mvp cookbook editor, which the detail's edit item opens, shows the cookbook's name and tile and its delete button. */
    @Test
    public void theEditorShowsTheCookbookOfItsIntent() {
        Cookbook cookbook = new Cookbook("Sunday baking");
        cookbook.id = "cb-1";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CookbookEditActivity.class).putExtra("ACTIVITY_COOKBOOK", cookbook);
        CookbookEditActivity screen = Robolectric.buildActivity(CookbookEditActivity.class, intent).setup().get();

        // In the editor the name shows in its title view, and the delete button must be visible.
        assertEquals("Sunday baking", ((TextView) screen.findViewById(R.id.edit_cookbook_title)).getText().toString());
        assertTrue(screen.findViewById(R.id.delete_cookbook_button).isShown());
        assertFalse("the current editor's views stay hidden", screen.findViewById(R.id.titleEditText).isShown());
    }
}
