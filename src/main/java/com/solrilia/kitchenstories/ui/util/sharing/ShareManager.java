package com.solrilia.kitchenstories.ui.util.sharing;

import android.content.Context;

import com.solrilia.kitchenstories.base.model.shopping.UnifiedShoppingList;
import com.solrilia.kitchenstories.ultron.model.article.Article;
import com.solrilia.kitchenstories.ultron.model.recipe.Recipe;

/**
 * Starts outgoing intents for rating and feedback, and for sharing recipes, articles, shopping
 * lists or the app itself.
 */
public interface ShareManager {
    void rateApplication();

    void applicationFeedback();

    /** Feedback about the app without a title; with one, an error report about that recipe (isRecipe) or article. */
    void contentFeedback(String title, boolean isRecipe);

    void shareRecipe(Recipe recipe, float numServings);

    /** The oldest screens' recipe, shared as the server recipe it maps to. */
    default void shareRecipe(com.solrilia.kitchenstories.model.UnifiedRecipe recipe, float numServings) {
        shareRecipe(com.solrilia.kitchenstories.model.ultron.UltronModels.toUltronRecipe(recipe), numServings);
    }

    void tellFriend();

    void shareShoppingList(Context context, UnifiedShoppingList shoppingList);

    /** The oldest shopping screen's form: its list, shared from the screen this manager serves. */
    void shareShoppingList(com.solrilia.kitchenstories.model.shopping.UnifiedShoppingList shoppingList);

    void shareArticle(Article article);
}
