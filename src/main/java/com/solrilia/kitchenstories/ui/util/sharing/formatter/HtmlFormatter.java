/*
 * Turns a recipe into a shareable rich-text message. getWholeRecipeHtml assembles an HTML string
 * of header, bold title, quoted testimonial, scaled ingredients, utensils, numbered steps and
 * footer, then parses it with fromHtml into a Spanned. Text taken from the recipe is HTML-encoded
 * before insertion so its characters show literally, while resource strings go in as they are. The
 * UtilityService given at construction produces the ingredient amount labels, and getCalculator
 * hands it to share actions that need it.
 */
package com.solrilia.kitchenstories.ui.util.sharing.formatter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.base.util.APILevelHelper;
import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.solrilia.kitchenstories.base.util.RecipeHelper;
import com.solrilia.kitchenstories.service.api.UtilityService;
import com.solrilia.kitchenstories.ultron.model.recipe.FeedIngredient;
import com.solrilia.kitchenstories.ultron.model.recipe.Recipe;
import com.solrilia.kitchenstories.ultron.model.recipe.Step;

import java.util.List;

public class HtmlFormatter {
	private final UtilityService mUtilityService;

	public HtmlFormatter(UtilityService columnUtilityService) {
		mUtilityService = columnUtilityService;
	}

	/**
	 * Ingredient amounts are recomputed by the utility service from the recipe's own servings to
	 * servingsCount; no other part of the message uses servingsCount.
	 */
	public CharSequence getWholeRecipeHtml(Context context, Recipe recipe, float servingsCount) {
		StringBuilder builder = new StringBuilder();

		String headerFormat = context.getString(R.string.share_recipe_mail_text_header);
		// The header format receives the raw title, unlike the bold title below, which is escaped.
		builder.append(String.format(headerFormat, recipe.getTitle()));

		builder.append("<b>").append(escape(recipe.getTitle())).append("</b>").append("<br>").append("<br>");

		if (!TextUtils.isEmpty(recipe.getTestimonial())) {
			builder.append("\"").append(escape(recipe.getTestimonial())).append("\"").append("<br>").append("<br>");
		}

		builder.append("<b>").append(context.getString(R.string.recipe_step_title_ingredients)).append("</b>").append("<br>");
		List<FeedIngredient> ingredients = recipe.getIngredients();
		for (int i = 0; i < ingredients.size(); i++) {
			FeedIngredient ingredient = ingredients.get(i);
			String calculatedLabelFor = mUtilityService.getCalculatedLabelFor(ingredient, recipe.getServings(), servingsCount);
			builder.append(calculatedLabelFor).append(" ").append(escape(ingredient.getName())).append("<br>");
		}
		builder.append("<br>");
		String utensilsToSet = RecipeHelper.getUtensilsStringfromUtensilsList(recipe.getUtensils());
		// The heading is written only when the utensil string is not empty; the string is then
		// split on commas, one line each, so "pan,whisk" gives two lines.
		if (!FieldHelper.isEmpty(utensilsToSet)) {
			String[] list = utensilsToSet.split(",");
			builder.append("<b>").append(context.getString(R.string.recipe_step_title_utensils)).append("</b>").append("<br>");
			for (String s : list) {
				builder.append(escape(s)).append("<br>");
			}
		}

		builder.append("<br>").append("<br>");
		List<Step> steps = recipe.getSteps();
		for (int i = 0; i < steps.size(); i++) {
			Step recipeStep = steps.get(i);
			// Steps are numbered from 1 in list order, and each is followed by a blank line.
			builder.append(i + 1).append(". ").append(escape(recipeStep.getText())).append("<br>").append("<br>");
		}

		builder.append("<br>");
		builder.append(context.getString(R.string.share_recipe_mail_text_footer));

		return HtmlFormatter.fromHtml(builder.toString());
	}

	public UtilityService getCalculator() {
		return mUtilityService;
	}

	private static String escape(String s) {
		// Returns null for null input; otherwise encodes characters such as < and & so they
		// display as text instead of markup.
		return s == null ? null : TextUtils.htmlEncode(s);
	}

	@SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
	public static Spanned fromHtml(String s) {
		// From API level N the two-argument overload with legacy mode is used; older versions fall
		// back to the deprecated one-argument call, which is why the warnings are suppressed.
		Spanned result = APILevelHelper.isAPILevelMinimal(Build.VERSION_CODES.N) ? Html.fromHtml(s, Html.FROM_HTML_MODE_LEGACY) : Html
				.fromHtml(s);
		return result;
	}
}
