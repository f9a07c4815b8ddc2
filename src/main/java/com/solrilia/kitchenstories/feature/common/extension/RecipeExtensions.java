/*
 * Recipe display helpers: a difficulty label made from localized text plus an emoji, a total-time
 * string, and a check for positive nutrition values. The three emoji strings are built once, when
 * the class loads, from fixed code points, and getters expose them.
 */
package com.solrilia.kitchenstories.feature.common.extension;

import android.content.Context;

import com.solrilia.kitchenstories.common.R;
import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe;
import com.solrilia.kitchenstories.ultron.model.recipe.Difficulty;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

public final class RecipeExtensions {
    private static final String EMOJI_EASY;
    private static final String EMOJI_MEDIUM;
    private static final String EMOJI_HARD;

    static {
        // Character.toChars gives one char for a code point below 0x10000 and a surrogate pair
        // above it, so EMOJI_EASY has length 1 and the other two have length 2.
        char[] easyChars = Character.toChars(9996);
        Intrinsics.checkNotNullExpressionValue(easyChars, "toChars(0x270C)");
        EMOJI_EASY = new String(easyChars);
        char[] mediumChars = Character.toChars(128077);
        Intrinsics.checkNotNullExpressionValue(mediumChars, "toChars(0x1F44D)");
        EMOJI_MEDIUM = new String(mediumChars);
        char[] hardChars = Character.toChars(128170);
        Intrinsics.checkNotNullExpressionValue(hardChars, "toChars(0x1F4AA)");
        EMOJI_HARD = new String(hardChars);
    }

    /**
     * True when at least one of calories, carbohydrate, protein or fat is above zero; when all
     * four are zero or negative the result is false.
     */
    public static final boolean hasTimings(Recipe recipe) {
        Intrinsics.checkNotNullParameter(recipe, "<this>");
        return recipe.getCalories() > 0 ||
                recipe.getCarbohydrate() > 0 ||
                recipe.getProtein() > 0 ||
                recipe.getFat() > 0;
    }

    /**
     * Each label is a space, the localized difficulty text, a space and the matching emoji, so
     * easy gives " <easy text> <easy emoji>". Any value other than easy, medium or hard throws
     * NoWhenBranchMatchedException.
     */
    public static final String getDifficultyLabel(Difficulty difficulty, Context context) {
        Intrinsics.checkNotNullParameter(difficulty, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        String label;
        switch (difficulty) {
            case easy:
                label = " " + context.getText(R.string.difficulty_easy) + " " + EMOJI_EASY;
                break;
            case medium:
                label = " " + context.getText(R.string.difficulty_medium) + " " + EMOJI_MEDIUM;
                break;
            case hard:
                label = " " + context.getText(R.string.difficulty_hard) + " " + EMOJI_HARD;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return label;
    }

    public static final String getTotalTimeText(Recipe recipe, Context context) {
        Intrinsics.checkNotNullParameter(recipe, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        // The total is preparation time plus baking time only; for example, 20 + 45 passes 65 to
        // the recipe_edit_minutes format.
        String totalTimeText = context
                .getString(R.string.recipe_edit_minutes, recipe.getPreparationTime() + recipe.getBakingTime());
        Intrinsics.checkNotNullExpressionValue(totalTimeText, "context.getString(R.string.recipe_edit_minutes, preparationTime + bakingTime)");
        return totalTimeText;
    }

    public static final String getEasyEmoji() {
        return EMOJI_EASY;
    }

    public static final String getHardEmoji() {
        return EMOJI_HARD;
    }

    public static final String getMediumEmoji() {
        return EMOJI_MEDIUM;
    }

}
