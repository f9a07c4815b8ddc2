package com.solrilia.kitchenstories.feature.common.util.sharing;

import com.solrilia.kitchenstories.repository.common.model.feeditem.Article;
import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe;
import com.solrilia.kitchenstories.repository.common.model.shopping.UnifiedShoppingList;

/**
 * Rating, feedback and sharing flows of the feed item lists; ShareManagerImpl starts them.
 */
public interface ShareManager {
    void rateApplication();

    void applicationFeedback();

    void shareRecipe(Recipe recipe, float selectedServing);

    void shareArticle(Article article);

    void tellFriend();

    void shareShoppingList(UnifiedShoppingList shoppingList);
}
