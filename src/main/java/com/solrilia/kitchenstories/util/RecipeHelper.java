/*
 * Joins utensil names into comma-separated strings and decides, through FieldHelper checks on
 * Recipe fields, whether a recipe holds enough data for its author, ingredients, timing,
 * nutrition, utensils, wine tip and how-to video sections.
 */
package com.solrilia.kitchenstories.util;

import com.solrilia.kitchenstories.common.util.FieldHelper;

import android.text.TextUtils;

import com.solrilia.kitchenstories.model.ultron.recipe.Recipe;
import com.solrilia.kitchenstories.model.ultron.recipe.Utensil;

import java.util.List;

public class RecipeHelper {

    /**
     * Creates a comma separated list of the utensils
     */
    public static String getUtensilsStringfromUtensilsList(List<Utensil> utensils) {
        // A null list gives null, while an empty list gives an empty string.
        if (utensils == null) {
            return null;
        }

        int len = utensils.size();
        // The capacity is only a size hint; the builder still grows past it.
        StringBuilder sb = new StringBuilder(len * 13);
        for (int i = 0; i < len; i++) {
            Utensil ingredient = utensils.get(i);
            // Null entries and empty names are skipped, so [pan, null, "", pot] gives "pan,pot"
            // with no doubled commas.
            if (ingredient == null || TextUtils.isEmpty(ingredient.name)) {
                continue;
            }

            // Testing the builder's length instead of i keeps a leading comma out when the first
            // entries were skipped.
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(ingredient.name);
        }
        return sb.toString();
    }

    /**
     * Creates a comma separated list of the utensil names, as getUtensilsStringfromUtensilsList does.
     */
    public static String getUtensilsStringfromStringList(List<String> utensils) {
        if (utensils == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (String name : utensils) {
            if (!TextUtils.isEmpty(name)) {
                // Same rule as the list version: empty names are dropped and commas go only
                // between kept names.
                sb.append(sb.length() > 0 ? "," : "").append(name);
            }
        }
        return sb.toString();
    }

    /**
     * The recipe is dereferenced directly here and in the checks below, so it must not be null.
     */
    public static boolean doesMinimalAuthorDataExist(Recipe recipe) {
        return !FieldHelper.isEmpty(recipe.testimonial_author);
    }

    public static boolean doesMinimalIngredientsDataExist(Recipe recipe) {
        // Both servings and ingredients must pass, while timing and nutrition need only one field
        // to pass.
        return FieldHelper.isLargerZero(recipe.servings) && !FieldHelper.isEmpty(recipe.ingredients);
    }

    public static boolean doesMinimalTimingDataExist(Recipe recipe) {
        return FieldHelper.isLargerZero(recipe.baking_time) || FieldHelper.isLargerZero(recipe.preparation_time) || FieldHelper.isLargerZero(recipe.resting_time);
    }

    public static boolean doesMinimalNutritionDataExist(Recipe recipe) {
        return FieldHelper.isLargerZero(recipe.calories) || FieldHelper.isLargerZero(recipe.carbohydrate) || FieldHelper.isLargerZero(recipe.protein) || FieldHelper.isLargerZero(recipe.fat);
    }

    public static boolean doesMinimalUtensilsDataExist(Recipe recipe) {
        return !FieldHelper.isEmpty(recipe.utensils);
    }

    public static boolean doesMinimalWinetipDataExist(Recipe recipe) {
        return !FieldHelper.isEmpty(recipe.pairing);
    }

    public static boolean doesMinimalHowToVideoDataExist(Recipe recipe) {
        return !FieldHelper.isEmpty(recipe.howto_videos);
    }

}
