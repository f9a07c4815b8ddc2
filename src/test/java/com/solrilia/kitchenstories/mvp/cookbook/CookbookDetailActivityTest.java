package com.solrilia.kitchenstories.mvp.cookbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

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
        Cookbook cookbook = new Cookbook("Sunday baking");
        cookbook.id = "cb-1";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CookbookDetailActivity.class).putExtra("COOKBOOK", cookbook);
        CookbookDetailActivity screen = Robolectric.buildActivity(CookbookDetailActivity.class, intent).setup().get();

        assertEquals("Sunday baking", screen.getTitle().toString());
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag(CookbookRecipeListFragment.TAG));
    }
}
