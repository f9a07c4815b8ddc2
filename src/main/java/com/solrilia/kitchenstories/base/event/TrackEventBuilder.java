/*
 * Defines the chainable calls for filling and posting a tracking event, implemented by TrackEvent.
 * Callers add properties from plain values or content models and then post.
 */
package com.solrilia.kitchenstories.base.event;

import com.solrilia.kitchenstories.base.model.shopping.UnifiedShoppingList;
import com.solrilia.kitchenstories.ultron.model.article.Article;
import com.solrilia.kitchenstories.ultron.model.base.BaseFeedItem;
import com.solrilia.kitchenstories.ultron.model.recipe.BaseRecipe;
import com.solrilia.kitchenstories.ultron.model.user.Cookbook;

public interface TrackEventBuilder {

    /**
     * Posts as a page view, which TrackEvent also records in its crash log page list.
     */
    void postPage();

    void post();

    /**
     * In TrackEvent each add method returns the same event, so the chain continues even after a
     * failed put.
     */
    TrackEventBuilder add(String key, String value);

    TrackEventBuilder add(String key, int value);

    TrackEventBuilder add(String key, boolean value);

    TrackEventBuilder add(String key, float value);

    TrackEventBuilder addRecipe(BaseRecipe recipe);

    TrackEventBuilder addFeedItem(BaseFeedItem item);

    TrackEventBuilder addCookbook(Cookbook cookbook);

    TrackEventBuilder addArticle(Article article);

    TrackEventBuilder addRecipeInfo(UnifiedShoppingList shoppingList);

    TrackEventBuilder addIngredientsInfo(UnifiedShoppingList shoppingList);

}
