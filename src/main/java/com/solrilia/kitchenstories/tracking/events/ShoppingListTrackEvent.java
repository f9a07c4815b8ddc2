/*
 * Builds analytics TrackEvent objects for the shopping list screens, with one factory method per
 * page view, button tap or item check. Each method checks its required string arguments and turns
 * counts and flags into strings in a property map. It passes that map, together with an Event or
 * Page constant, to the fourteen-argument TrackEvent constructor and leaves the unused positions
 * null. The class holds no state beyond its single shared instance, so the methods can be called
 * in any order.
 */
package com.solrilia.kitchenstories.tracking.events;

import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem;
import com.solrilia.kitchenstories.tracking.TrackEvent;
import com.solrilia.kitchenstories.tracking.constants.Event;
import com.solrilia.kitchenstories.tracking.constants.Page;
import com.solrilia.kitchenstories.tracking.constants.PropertyValue;
import com.solrilia.kitchenstories.tracking.constants.TrackPropertyName;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ShoppingListTrackEvent {
    /**
     * Single shared instance; the private constructor below keeps callers on it, and since the
     * class has no fields the instance carries nothing from one call to the next.
     */
    public static final ShoppingListTrackEvent INSTANCE = new ShoppingListTrackEvent();

    private ShoppingListTrackEvent() {
    }

    /**
     * The flag becomes the text "true" or "false" under ALREADY_IN_LIST, and feedItem goes
     * unchecked into the third constructor position, so a null item is passed straight through.
     */
    public final TrackEvent shoppingListButton(FeedItem feedItem, boolean alreadyInList) {
        return new TrackEvent(Event.BUTTON_SHOPPING_LIST, null, feedItem, null, null, null, null, null, null, null, null, null, MapsKt.mapOf(TuplesKt.to(TrackPropertyName.ALREADY_IN_LIST, String.valueOf(alreadyInList))), null);
    }

    /**
     * Each required string is checked first, so a null argument throws before any event is built;
     * the two counts are sent as decimal text, for example 3 missing of 10 total gives "3" and
     * "10".
     */
    public final TrackEvent shoppingListPage(int missingIngredients, int totalIngredients, String recipeTitle, String recipeId, String recipeContentId) {
        Intrinsics.checkParameterIsNotNull(recipeTitle, "recipeTitle");
        Intrinsics.checkParameterIsNotNull(recipeId, "recipeId");
        Intrinsics.checkParameterIsNotNull(recipeContentId, "recipeContentId");
        return new TrackEvent(Page.PAGE_SHOPPING_LIST, null, null, null, null, null, null, null, null, null, null, null, MapsKt.mapOf(TuplesKt.to(TrackPropertyName.MISSING_INGREDIENTS, String.valueOf(missingIngredients)), TuplesKt.to(TrackPropertyName.TOTAL_INGREDIENTS, String.valueOf(totalIngredients)), TuplesKt.to(TrackPropertyName.RECIPE_TITLE, recipeTitle), TuplesKt.to(TrackPropertyName.RECIPE_UID, recipeId), TuplesKt.to(TrackPropertyName.CONTENT_ID, recipeContentId)), null);
    }

    /**
     * Carries the same five properties as shoppingListPage and differs only in the Event constant,
     * so a change to one property set usually belongs in both methods and in
     * deleteShoppingListButton too.
     */
    public final TrackEvent shoppingListToRecipeButton(int missingIngredients, int totalIngredients, String recipeTitle, String recipeId, String recipeContentId) {
        Intrinsics.checkParameterIsNotNull(recipeTitle, "recipeTitle");
        Intrinsics.checkParameterIsNotNull(recipeId, "recipeId");
        Intrinsics.checkParameterIsNotNull(recipeContentId, "recipeContentId");
        return new TrackEvent(Event.BUTTON_SHOPPING_LIST_TO_RECIPE, null, null, null, null, null, null, null, null, null, null, null, MapsKt.mapOf(TuplesKt.to(TrackPropertyName.MISSING_INGREDIENTS, String.valueOf(missingIngredients)), TuplesKt.to(TrackPropertyName.TOTAL_INGREDIENTS, String.valueOf(totalIngredients)), TuplesKt.to(TrackPropertyName.RECIPE_TITLE, recipeTitle), TuplesKt.to(TrackPropertyName.RECIPE_UID, recipeId), TuplesKt.to(TrackPropertyName.CONTENT_ID, recipeContentId)), null);
    }

    /**
     * Totals over every recipe in the list: the three counts are each written as decimal text with
     * no range check, so negative values are sent exactly as given.
     */
    public final TrackEvent shoppingListAllPage(int numberOfRecipes, int missingIngredients, int totalIngredients) {
        return new TrackEvent(Page.PAGE_SHOPPING_LIST_ALL, null, null, null, null, null, null, null, null, null, null, null, MapsKt.mapOf(TuplesKt.to(TrackPropertyName.NUMBER_OF_RECIPES, String.valueOf(numberOfRecipes)), TuplesKt.to(TrackPropertyName.MISSING_INGREDIENTS, String.valueOf(missingIngredients)), TuplesKt.to(TrackPropertyName.TOTAL_INGREDIENTS, String.valueOf(totalIngredients))), null);
    }

    /**
     * A single property, NUMBER_OF_RECIPES, with none of the ingredient counts that
     * shoppingListAllPage adds.
     */
    public final TrackEvent shoppingListOverviewPage(int numberOfRecipes) {
        return new TrackEvent(Page.PAGE_SHOPPING_LIST_OVERVIEW, null, null, null, null, null, null, null, null, null, null, null, MapsKt.mapOf(TuplesKt.to(TrackPropertyName.NUMBER_OF_RECIPES, String.valueOf(numberOfRecipes))), null);
    }

    /**
     * Uses the generic BUTTON_DELETE constant, so the shopping list origin shows only through the
     * recipe properties in the map, which match those of shoppingListPage.
     */
    public final TrackEvent deleteShoppingListButton(int missingIngredients, int totalIngredients, String recipeTitle, String recipeId, String recipeContentId) {
        Intrinsics.checkParameterIsNotNull(recipeTitle, "recipeTitle");
        Intrinsics.checkParameterIsNotNull(recipeId, "recipeId");
        Intrinsics.checkParameterIsNotNull(recipeContentId, "recipeContentId");
        return new TrackEvent(Event.BUTTON_DELETE, null, null, null, null, null, null, null, null, null, null, null, MapsKt.mapOf(TuplesKt.to(TrackPropertyName.MISSING_INGREDIENTS, String.valueOf(missingIngredients)), TuplesKt.to(TrackPropertyName.TOTAL_INGREDIENTS, String.valueOf(totalIngredients)), TuplesKt.to(TrackPropertyName.RECIPE_TITLE, recipeTitle), TuplesKt.to(TrackPropertyName.RECIPE_UID, recipeId), TuplesKt.to(TrackPropertyName.CONTENT_ID, recipeContentId)), null);
    }

    /**
     * consolidated is sent as the toString of PropertyValue.YES or NO, unlike the "true"/"false"
     * text that shoppingListButton uses for its flag.
     */
    public final TrackEvent checkShoppingListItem(boolean consolidated, String ingredientName, String recipeTitle, String recipeId, String recipeContentId) {
        Intrinsics.checkParameterIsNotNull(ingredientName, "ingredientName");
        Intrinsics.checkParameterIsNotNull(recipeTitle, "recipeTitle");
        Intrinsics.checkParameterIsNotNull(recipeId, "recipeId");
        Intrinsics.checkParameterIsNotNull(recipeContentId, "recipeContentId");
        // A mutable map is needed because the recipe keys are added afterwards, and only when they
        // have a value.
        Map properties = MapsKt.mutableMapOf(TuplesKt.to(TrackPropertyName.CONSOLIDATED, (consolidated ? PropertyValue.YES : PropertyValue.NO).toString()), TuplesKt.to(TrackPropertyName.INGREDIENT, ingredientName));
        // Each string was already checked as non-null above, so in effect only an empty value is
        // skipped; for example, ingredient "Salt" with an empty recipeId gives a map without
        // RECIPE_UID rather than one holding an empty string.
        if (!(recipeTitle == null || recipeTitle.length() == 0)) {
            properties.put(TrackPropertyName.RECIPE_TITLE, recipeTitle);
        }
        if (!(recipeId == null || recipeId.length() == 0)) {
            properties.put(TrackPropertyName.RECIPE_UID, recipeId);
        }
        if (!(recipeContentId == null || recipeContentId.length() == 0)) {
            properties.put(TrackPropertyName.CONTENT_ID, recipeContentId);
        }
        return new TrackEvent(Event.CHECK_SHOPPING_LIST, null, null, null, null, null, null, null, null, null, null, null, properties, null);
    }

    /**
     * Matches checkShoppingListItem step for step except for the UNCHECK_SHOPPING_LIST constant,
     * so the two property sets are best edited together.
     */
    public final TrackEvent uncheckShoppingListItem(boolean consolidated, String ingredientName, String recipeTitle, String recipeId, String recipeContentId) {
        Intrinsics.checkParameterIsNotNull(ingredientName, "ingredientName");
        Intrinsics.checkParameterIsNotNull(recipeTitle, "recipeTitle");
        Intrinsics.checkParameterIsNotNull(recipeId, "recipeId");
        Intrinsics.checkParameterIsNotNull(recipeContentId, "recipeContentId");
        Map properties = MapsKt.mutableMapOf(TuplesKt.to(TrackPropertyName.CONSOLIDATED, (consolidated ? PropertyValue.YES : PropertyValue.NO).toString()), TuplesKt.to(TrackPropertyName.INGREDIENT, ingredientName));
        if (!(recipeTitle == null || recipeTitle.length() == 0)) {
            properties.put(TrackPropertyName.RECIPE_TITLE, recipeTitle);
        }
        if (!(recipeId == null || recipeId.length() == 0)) {
            properties.put(TrackPropertyName.RECIPE_UID, recipeId);
        }
        if (!(recipeContentId == null || recipeContentId.length() == 0)) {
            properties.put(TrackPropertyName.CONTENT_ID, recipeContentId);
        }
        return new TrackEvent(Event.UNCHECK_SHOPPING_LIST, null, null, null, null, null, null, null, null, null, null, null, properties, null);
    }
}
