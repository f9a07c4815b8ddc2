/*
 * Static helpers that build share messages by filling string resources through Context.getString,
 * each recipe or article helper passing a title and a URL. getShortLinkRecipeText reuses
 * getLinkRecipeText and shortens the result to fit a length limit. getShoppingListText turns the
 * unchecked items of a shopping list into a text list. No state is kept between calls.
 */
package com.solrilia.kitchenstories.feature.common.util.sharing.social;

import android.content.Context;
import android.text.TextUtils;

import com.solrilia.kitchenstories.feature.common.R;
import com.solrilia.kitchenstories.feature.common.presentation.shoppinglist.RecipeIngredientViewModelMapperKt;
import com.solrilia.kitchenstories.repository.common.api.UtilityRepositoryApi;
import com.solrilia.kitchenstories.repository.common.model.shopping.UnifiedShoppingList;
import com.solrilia.kitchenstories.repository.common.model.sqlite.SqlIngredient;

import java.util.List;

public class ShareTextProvider {

    public static CharSequence getLinkRecipeText(Context context, String recipeTitle, String url) {
        return context.getString(R.string.share_recipe_sms_text, recipeTitle, url);
    }

    public static CharSequence getLinkArticleText(Context context, String articleTitle, String url) {
        return context.getString(R.string.share_article_text, articleTitle, url);
    }

    /**
     * Lists only unchecked ingredients, each on its own line, joined by a comma and newline and
     * ended with one newline. The isAggregated flag picks the resource, and only the
     * not-aggregated resource also receives the list's recipe title.
     */
    public static CharSequence getShoppingListText(Context context, UnifiedShoppingList shoppingList,
                                                   UtilityRepositoryApi utilityRepository, boolean isAggregated) {
        List<SqlIngredient> notBoughtIngredients = shoppingList.getIngredients();
        StringBuilder stringBuilder = new StringBuilder(notBoughtIngredients.size() * 13);

        boolean first = true;
        for (int i = 0, ingredientsSize = notBoughtIngredients.size(); i < ingredientsSize; i++) {
            SqlIngredient ingredient = notBoughtIngredients.get(i);
            // If the list is empty or every item is checked, the list part is just a single
            // newline.
            if (!ingredient.checked) {
                String quantityLabel = RecipeIngredientViewModelMapperKt.toRecipeIngredientViewModel(ingredient).getFormattedMeasurement().trim();
                // The space is added only after a non-empty trimmed measurement. A measurement "2"
                // gives a newline, "2 " and then the name, while an empty measurement gives a
                // newline and the name alone.
                stringBuilder
                        .append(first ? "\n" : ",\n") //$NON-NLS-1$ //$NON-NLS-2$
                        .append(quantityLabel)
                        .append(TextUtils.isEmpty(quantityLabel) ? "" : " ") //$NON-NLS-1$ //$NON-NLS-2$
                        .append(ingredient.unit); // the stored row's ingredient name (RecipeIngredientViewModelMapperKt)
                first = false;
            }
        }
        stringBuilder.append("\n"); //$NON-NLS-1$

        if (isAggregated) {
            return context.getString(R.string.shopping_list_sharing_message_default, stringBuilder.toString());
        } else {
            return context.getString(R.string.shopping_list_sharing_message_default_not_aggregated,
                    shoppingList.getRecipeTitle(), stringBuilder.toString());
        }
    }

    public static CharSequence getShortLinkRecipeText(Context context, String recipeTitle, String url, int maxLength) {
        CharSequence text = getLinkRecipeText(context, recipeTitle, url);
        // Example with maxLength 160: if the resource text is 170 characters, the quoted title, a
        // dash and the URL are tried next. If that is still over 160, the bare URL is returned,
        // even when the URL alone exceeds the limit.
        if (text.length() > maxLength) {
            text = String.format("\"%1$s\" - %2$s", recipeTitle, url); //$NON-NLS-1$
            if (text.length() > maxLength) {
                text = url;
            }
        }
        return text;
    }

    public static CharSequence getAppLinkText(Context context) {
        return context.getString(R.string.sharing_helper_application_link_website);
    }

    public static CharSequence getTwitterRecipeText(Context context, String recipeTitle, String url) {
        return context.getString(R.string.share_recipe_twitter_text, recipeTitle, url);
    }

    public static CharSequence getWeiboRecipeText(Context context, String recipeTitle, String url) {
        return context.getString(R.string.share_recipe_weibo_text, recipeTitle, url);
    }
}
