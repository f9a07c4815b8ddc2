/*
 * Every launch path packs a Bundle of fragment arguments plus an OPEN_FROM label into one intent
 * extra. onCreate hands that bundle unchanged to a new RecipeDetailFragment, but only on a first
 * start; after recreation the fragment manager restores the fragment already shown. The
 * random-recipe path reuses the same argument builder and swaps the shown fragment in place, so
 * the activity itself stays.
 */
package com.solrilia.kitchenstories.ui.recipedetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.solrilia.kitchenstories.KitchenStoriesApp;
import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.UnifiedRecipe;
import com.solrilia.kitchenstories.model.realm.Recipe;
import com.solrilia.kitchenstories.model.shopping.UnifiedShoppingList;
import com.solrilia.kitchenstories.ui.base.NavDrawerActivity;

import io.realm.RealmResults;

import java.util.Random;

/**
 * The oldest version's recipe screen: shows a {@link RecipeDetailFragment} for the recipe its
 * intent names, opened from the shopping list, favourites, recipe list, search and social screens.
 * The fragment fades the toolbar's shadow, and asks this screen for the timer and a random recipe.
 */
public class RecipeDetailActivity extends NavDrawerActivity {
    /**
     * Key of the single extra that carries the whole argument Bundle.
     */
    private static final String EXTRA_ARGUMENTS = "recipe_arguments";

    public static void launchFromShoppingList(Activity activity, UnifiedShoppingList shoppingList) {
        launch(activity, RecipeDetailFragment.getArguments(shoppingList), "PAGE_SHOPPING_LIST");
    }

    public static void launchFromFavoritesScreen(Activity activity, String recipeUid) {
        launch(activity, arguments(recipeUid, false), "PAGE_FAVORITES");
    }

    public static void launchFromRecipesScreen(Activity activity, String recipeUid, String searchQuery) {
        launch(activity, arguments(recipeUid, false), "PAGE_RECIPES");
    }

    /**
     * Only this path and the social one can mark a recipe as social; the favourites and recipes
     * paths pass false.
     */
    public static void launchFromSearchScreen(Activity activity, String recipeUid, boolean isSocialRecipe) {
        launch(activity, arguments(recipeUid, isSocialRecipe), "PAGE_SEARCH");
    }

    /**
     * Takes the recipe object rather than an id, and adds the cookbook id on top of the fragment's
     * own arguments.
     */
    public static void launchFromSocialScreen(Context context, UnifiedRecipe recipe, String fromCookbookId) {
        Bundle arguments = RecipeDetailFragment.getArguments(recipe);
        arguments.putString(RecipeDetailFragment.FROM_COOKBOOK_ID, fromCookbookId);
        launch(context, arguments, "PAGE_SOCIAL");
    }

    private static Bundle arguments(String recipeUid, boolean isSocialRecipe) {
        Bundle arguments = new Bundle();
        arguments.putString(RecipeDetailFragment.RECIPE_ID, recipeUid);
        arguments.putBoolean(RecipeDetailFragment.IS_SOCIAL_RECIPE, isSocialRecipe);
        return arguments;
    }

    private static void launch(Context context, Bundle arguments, String openFrom) {
        // Added to whatever bundle the caller built, so every launch path carries a source label.
        arguments.putString("OPEN_FROM", openFrom);
        context.startActivity(new Intent(context, RecipeDetailActivity.class).putExtra(EXTRA_ARGUMENTS, arguments));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty_with_toolbar);
        initPage(2);
        // On recreation the fragment manager has already restored the fragment. Replacing it again
        // would throw away the restored one and its state.
        if (savedInstanceState == null) {
            showRecipe(getIntent().getBundleExtra(EXTRA_ARGUMENTS));
        }
    }

    private void showRecipe(Bundle arguments) {
        RecipeDetailFragment fragment = new RecipeDetailFragment();
        fragment.setArguments(arguments);
        // Uses replace, so a random recipe swaps out the shown one. No back-stack entry is added,
        // so back leaves the screen rather than returning to the previous recipe.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment, RecipeDetailFragment.TAG).commit();
    }

    /** The shadow under the toolbar, faded with the toolbar's background. */
    public View getToolbarShadowObject() {
        return findViewById(R.id.toolbar_shadow);
    }

    /** Shows a recipe of the local catalog picked at random instead of this one. */
    public void dispatchRandomRecipe() {
        // Queries every stored Recipe. On an empty catalog nothing happens.
        RealmResults<Recipe> recipes = KitchenStoriesApp.getRealmInstance().where(Recipe.class).findAll();
        if (!recipes.isEmpty()) {
            // nextInt(size) gives 0 to size-1, for example 0 to 4 for five recipes, and may pick
            // the recipe already shown. Recipes picked this way are never marked social.
            Bundle arguments = arguments(recipes.get(new Random().nextInt(recipes.size())).getUid(), false);
            arguments.putString("OPEN_FROM", "RANDOM");
            showRecipe(arguments);
        }
    }
}
