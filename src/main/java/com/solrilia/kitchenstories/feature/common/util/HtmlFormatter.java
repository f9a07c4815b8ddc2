/*
 * Builds the shareable text of a recipe as HTML markup and turns it into a styled Spanned.
 * getWholeRecipeHtml reads the localized headings from the given Context. It formats each
 * ingredient through RecipeIngredientViewModel against the recipe's base servings and the chosen
 * serving, then adds the utensils and the numbered steps, and passes the finished markup to
 * fromHtml. fromHtml is static and picks the Html API form that matches the running platform
 * level. The injected utility repository is only stored and handed out by getCalculator; the
 * formatting path never reads it.
 */
package com.solrilia.kitchenstories.feature.common.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import com.solrilia.kitchenstories.common.ApiLevelExtension;
import com.solrilia.kitchenstories.common.SupportedAndroidApis;
import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.solrilia.kitchenstories.feature.common.R;
import com.solrilia.kitchenstories.feature.common.presentation.recipe.RecipeIngredientViewModel;
import com.solrilia.kitchenstories.feature.common.presentation.recipe.RecipeUtensilViewModel;
import com.solrilia.kitchenstories.repository.common.api.UtilityRepositoryApi;
import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe;
import com.solrilia.kitchenstories.repository.common.model.feeditem.recipe.RecipeIngredient;
import com.solrilia.kitchenstories.repository.common.model.feeditem.recipe.Step;

import java.util.List;

import javax.inject.Inject;

public class HtmlFormatter {

    /**
     * Held only so callers can reach it through getCalculator; nothing in this class uses it.
     */
    public final UtilityRepositoryApi mUtilityRepository;

    @Inject public HtmlFormatter(UtilityRepositoryApi utilityRepository) {
        mUtilityRepository = utilityRepository;
    }

    /**
     * Output order is header, bold title, ingredients, utensils (only if any), numbered steps,
     * footer. Title, ingredient, utensil and step text are escaped, so they show as written.
     */
    public CharSequence getWholeRecipeHtml(Context context, Recipe recipe, float selectedServing) {
        StringBuilder sb = new StringBuilder();

        // The header resource is a format string, and the recipe title fills its placeholder as
        // plain text, before any of the escaped HTML below.
        sb.append(String.format(context.getString(R.string.share_recipe_mail_text_header), recipe.getTitle()));

        sb.append("<b>").append(TextUtils.htmlEncode(recipe.getTitle())).append("</b><br><br>");

        // Ingredients

        sb.append("<b>");
        sb.append(context.getString(R.string.recipe_step_title_ingredients));
        sb.append("</b><br>");

        List<RecipeIngredient> ingredients = recipe.getIngredients();
        for (int i = 0; i < ingredients.size(); i++) {
            // The view model gets the recipe's base servings amount together with selectedServing,
            // so ingredient amounts are worked out for the serving the user picked.
            sb.append(TextUtils.htmlEncode(new RecipeIngredientViewModel(ingredients.get(i), recipe.getServings()
                    .getAmount(), selectedServing).getFullyFormatted()));
            sb.append("<br>");
        }
        sb.append("<br>");

        // Utensils

        List<RecipeUtensilViewModel> utensils = FieldHelper.mapList(recipe.getUtensils(), RecipeUtensilViewModel::new);

        // The utensils heading is written only when the mapped list has entries, so a recipe
        // without utensils gets no empty section.
        if (!FieldHelper.isEmpty(utensils)) {
            sb.append("<b>");
            sb.append(context.getString(R.string.recipe_step_title_utensils));
            sb.append("</b><br>");

            for (RecipeUtensilViewModel utensil : utensils) {
                sb.append(TextUtils.htmlEncode(utensil.getFullyFormatted()));
                sb.append("<br>");
            }
        }

        // These two breaks are written whether or not a utensils section exists, which keeps a gap
        // before the first step.
        sb.append("<br><br>");

        // Steps

        List<Step> steps = recipe.getSteps();
        for (int i = 0; i < steps.size(); ++i) {
            Step step = steps.get(i);
            // Numbering is one-based: the step at index 2 is written as "3. " followed by its
            // escaped text and a blank line.
            sb.append(i + 1).append(". ").append(TextUtils.htmlEncode(step.getText())).append("<br><br>");
        }
        sb.append("<br>").append(context.getString(R.string.share_recipe_mail_text_footer));
        // Turning the markup into a Spanned makes the b and br tags render as bold text and line
        // breaks instead of literal tags.
        return fromHtml(sb.toString());
    }

    /**
     * Returns the same repository instance that was injected, with no wrapping.
     */
    public UtilityRepositoryApi getCalculator() {
        return mUtilityRepository;
    }

    @SuppressWarnings("deprecation")
    @SuppressLint("NewApi") public static Spanned fromHtml(String source) {
        // From API level N on, the two-argument call with FROM_HTML_MODE_LEGACY is used; older
        // devices fall back to the deprecated one-argument form, which the annotations above
        // suppress warnings for.
        if (ApiLevelExtension.isApiLevelAtLeast(SupportedAndroidApis.N.getApiLevel())) {
            return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(source);
        }
    }
}
