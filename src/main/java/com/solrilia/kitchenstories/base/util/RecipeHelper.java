/*
 * Builds display strings from recipe data: comma-joined utensil names, a difficulty label with an
 * emoji, and total minutes. Its doesMinimal…DataExist checks report whether a recipe has enough
 * data in each group of fields (author, ingredients, timing, nutrition, utensils, pairing, how-to
 * videos). The emptiness and positivity tests are left to FieldHelper. Each check reads the recipe
 * without a null check.
 */
package com.solrilia.kitchenstories.base.util;

import android.content.Context;
import android.text.TextUtils;

import com.solrilia.kitchenstories.common.R;
import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.solrilia.kitchenstories.ultron.model.recipe.Difficulty;
import com.solrilia.kitchenstories.ultron.model.recipe.Recipe;
import com.solrilia.kitchenstories.ultron.model.recipe.Utensil;

import java.util.List;

public class RecipeHelper {

    /**
     * A null list gives null, but a list with no usable names gives "". Null entries and empty
     * names are skipped, so [knife, null, "", pan] gives "knife,pan", with no space after the
     * comma.
     */
    public static String getUtensilsStringfromUtensilsList(List<Utensil> utensils){
        if(utensils == null){
            return null;
        }
        int listSize=utensils.size();
        StringBuilder stringBuilder = new StringBuilder(listSize *13);
        for(int i=0;i<listSize;i++){
            Utensil utensil=utensils.get(i);
            if(utensil!=null&&!TextUtils.isEmpty(utensil.getName())){
                // The separator goes only before names after the first, so skipped entries leave
                // no stray commas.
                if(stringBuilder.length()>0){
                    stringBuilder.append(",");
                }
                stringBuilder.append(utensil.getName());
            }
        }
        return stringBuilder.toString();
    }



    /**
     * The result starts with a space, then the localized label and one emoji. Any value other than
     * hard or medium gets the easy label. A null difficulty throws NullPointerException at the
     * switch.
     */
    public static String getDifficultyWithEmoji(Context context, Difficulty difficulty){
        switch (difficulty) {
            case hard:
                // Character.toChars returns a surrogate pair for code points above U+FFFF, so the
                // emoji is built as a two-char String.
                return String.format(" %s %s", context.getText(R.string.difficulty_hard), new String(Character.toChars(0x1F4AA)));
            case medium:
                return String.format(" %s %s", context.getText(R.string.difficulty_middle), new String(Character.toChars(0x1F44D)));
            default:
                return String.format(" %s %s", context.getText(R.string.difficulty_easy), new String(Character.toChars(0x270C)));
        }
    }


    /**
     * Adds preparation and baking time (resting time is left out) and divides by 60, rounding
     * down. For example, 600 + 1250 = 1850 gives 30 minutes.
     */
    public static String getDuration(Context context, Recipe recipe) {
        if (recipe == null) {
            return "";
        }
        int prepTime = recipe.getPreparationTime();
        int bakingTime = recipe.getBakingTime();
        prepTime += bakingTime;
        prepTime /= 60;
        return context.getString(R.string.recipe_edit_minutes, prepTime);
    }

    public static boolean doesMinimalAuthorDataExist(Recipe recipe){
        return !FieldHelper.isEmpty(recipe.getTestimonialAuthor())&&
                (!FieldHelper.isEmpty(recipe.getTestimonialLink())||
                        !FieldHelper.isEmpty(recipe.getTestimonial())&&recipe.getTestimonial().contains("@"));
    }

    /**
     * Both conditions must hold: positive servings and a non-empty ingredient list.
     */
    public static boolean doesMinimalIngredientsDataExist(Recipe recipe){
        return FieldHelper.isLargerZero(recipe.getServings())&&!FieldHelper.isEmpty(recipe.getIngredients());
    }

    /**
     * Any one positive time is enough, so a recipe with only resting time passes.
     */
    public static boolean doesMinimalTimingDataExist(Recipe recipe){
        return FieldHelper.isLargerZero(recipe.getBakingTime())||
                FieldHelper.isLargerZero(recipe.getPreparationTime())||
                FieldHelper.isLargerZero(recipe.getRestingTime());
    }

    /**
     * Any single positive nutrient value is enough.
     */
    public static boolean doesMinimalNutritionDataExist(Recipe recipe){
        return FieldHelper.isLargerZero(recipe.getCalories())||
                FieldHelper.isLargerZero(recipe.getCarbohydrate())||
                FieldHelper.isLargerZero(recipe.getProtein())||
                FieldHelper.isLargerZero(recipe.getFat());
    }

    public static boolean doesMinimalUtensilsDataExist(Recipe recipe){
        return !FieldHelper.isEmpty(recipe.getUtensils());
    }

    public static boolean doesMinimalWinetipDataExist(Recipe recipe){
        return !FieldHelper.isEmpty(recipe.getPairing());
    }

    public static boolean doesMinimalHowToVideoDataExist(Recipe recipe){
        return !FieldHelper.isEmpty(recipe.getHowtoVideos());
    }

}
