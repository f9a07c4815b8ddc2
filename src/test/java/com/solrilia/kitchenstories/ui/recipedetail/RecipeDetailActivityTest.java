package com.solrilia.kitchenstories.ui.recipedetail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.solrilia.kitchenstories.KitchenStoriesApp;
import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.realm.Recipe;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The oldest recipe screen: opened from the recipe list for a recipe of the local catalog (Realm), it shows the recipe. */
@RunWith(RobolectricTestRunner.class)
public class RecipeDetailActivityTest {
    @Test
    public void showsTheCatalogsRecipe() {
        Realm realm = KitchenStoriesApp.getRealmInstance();
        realm.beginTransaction();
        Recipe stored = realm.createObject(Recipe.class);
        stored.setUid("craft-plum-cake");
        stored.setTitle("Plum cake");
        stored.setAuthorName("Anna");
        stored.setServingsCount(4);
        stored.setDifficulty("easy");
        stored.setIngredients("[]");
        stored.setSteps("[]");
        stored.setHowToVideos("[]");
        realm.commitTransaction();

        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        RecipeDetailActivity.launchFromRecipesScreen(list, "craft-plum-cake", null);
        Intent intent = shadowOf(list).getNextStartedActivity();
        RecipeDetailActivity screen = Robolectric.buildActivity(RecipeDetailActivity.class, intent).setup().get();

        RecyclerView rows = screen.findViewById(R.id.recycler_view);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 4000);
        assertEquals("Anna", ((TextView) rows.findViewById(R.id.details_intro_author_name)).getText().toString());
    }
}
