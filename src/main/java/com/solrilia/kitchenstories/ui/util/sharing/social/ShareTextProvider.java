/*
 * Builds plain share texts by filling string-resource templates with recipe titles, URLs, the app
 * website link or a formatted shopping list. Each share target calls the builder that fits its
 * style. The shopping-list and short-link builders add their own layout and length logic before or
 * around the template.
 */
package com.solrilia.kitchenstories.ui.util.sharing.social;

import android.content.Context;
import android.text.TextUtils;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.base.model.shopping.UnifiedShoppingList;
import com.solrilia.kitchenstories.model.sqlite.Ingredient;
import com.solrilia.kitchenstories.service.api.UtilityService;

import java.util.List;

class ShareTextProvider {

    public static CharSequence getLinkRecipeText(Context context, String recipeTitle, String recipeUrl) {
        return String.format(context.getString(R.string.share_recipe_sms_text), recipeTitle,recipeUrl);
    }

    public static CharSequence getLinkArticleText(Context context, String recipeTitle, String recipeUrl) {
        return String.format(context.getString(R.string.share_article_text), recipeTitle,recipeUrl);
    }

    public static CharSequence getShoppingListText(Context context, UnifiedShoppingList list, UtilityService calculator, boolean aggregated) {
        List<Ingredient> ingredients = list.getIngredients();
        int numItems = ingredients.size();
        // The capacity is only a starting guess of 13 characters per item, and the builder grows
        // as needed.
        StringBuilder listBuilder = new StringBuilder(numItems * 13);
        Ingredient ingredient;
        boolean firstItem = true;
        String calculated;
        for (int i = 0; i < numItems; i++) {
            ingredient = ingredients.get(i);
            // Bought items are left out of the shared list.
            if (!ingredient.isBought) {
                calculated = calculator.getCalculatedLabelFor(ingredient).trim();
                // Items are separated by a comma and newline, and the space is added only for a
                // non-empty label. For example, unbought flour with label "200 g" and salt with an
                // empty label give "\n200 g flour,\nsalt".
                listBuilder.append(firstItem ? "\n" : ",\n")
                        .append(calculated)
                        .append(TextUtils.isEmpty(calculated) ? "" : " ")
                        .append(ingredient.name);
                firstItem = false;
            }
        }
        // A trailing newline closes the list. When every item is bought, the whole list is just
        // "\n".
        listBuilder.append("\n");
        // Aggregated lists use a template that takes only the item list. Otherwise the recipe
        // title is passed first and the list second.
        return aggregated ? String.format(context.getString(R.string.shopping_list_sharing_message_default), listBuilder.toString()) : String.format(context.getString(R.string.shopping_list_sharing_message_default_not_aggregated), list.getRecipeTitle(), listBuilder.toString());
    }

    public static CharSequence getShortLinkRecipeText(Context context, String recipeTitle, String recipeUrl, int maxChars) {
        CharSequence toReturn = getLinkRecipeText(context, recipeTitle, recipeUrl);

        // Example with maxChars 160: a 150-character title and a 30-character URL give a quoted
        // form of 150 + 5 + 30 = 185 characters, so only the URL is returned. The URL alone is
        // never shortened, even if it still exceeds maxChars.
        if (toReturn.length() > maxChars) {
            toReturn = String.format("\"%1$s\" - %2$s", recipeTitle,recipeUrl);
            if (toReturn.length() > maxChars) {
                toReturn = recipeUrl;
            }
        }
        return toReturn;
    }

    public static CharSequence getSmsAppLinkText(Context context) {
        // Both app-link builders insert the same website link, and they differ only in the
        // template used.
        return String.format(context.getString(R.string.share_app_sms_text), context.getString(R.string.sharing_helper_application_link_website));
    }

    public static CharSequence getAppLinkText(Context context) {
        return String.format(context.getString(R.string.sharing_twitter_text), context.getString(R.string.sharing_helper_application_link_website));
    }

    public static CharSequence getTwitterRecipeText(Context context, String recipeTitle, String recipeUrl) {
        return String.format(context.getString(R.string.share_recipe_twitter_text), recipeTitle, recipeUrl);
    }

    public static CharSequence getWeiboRecipeText(Context context, String recipeTitle, String recipeUrl) {
        return String.format(context.getString(R.string.share_recipe_weibo_text), recipeTitle, recipeUrl);
    }
}
