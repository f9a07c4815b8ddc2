package com.solrilia.kitchenstories.event;

import com.solrilia.kitchenstories.model.ultron.article.Article;
import com.solrilia.kitchenstories.model.ultron.base.BaseFeedItem;
import com.solrilia.kitchenstories.model.ultron.base.MiniRecipe;
import com.solrilia.kitchenstories.model.ultron.user.Cookbook;

/**
 * Chainable builder for analytics events. post sends a plain event, postPage a page view.
 */
public interface TrackEventBuilder {

    void post();

    void postPage();

    TrackEventBuilder add(String property, String value);

    TrackEventBuilder add(String property, int value);

    TrackEventBuilder add(String property, boolean value);

    TrackEventBuilder add(String property, float value);

    /**
     * A null recipe adds nothing and still returns the builder.
     */
    TrackEventBuilder addRecipe(MiniRecipe recipe);

    /** The oldest screens' recipe form; a null recipe adds nothing. */
    TrackEventBuilder addRecipe(com.solrilia.kitchenstories.model.UnifiedRecipe recipe);

    /**
     * adds generic base feed item information to the event builder
     * @param feedItem  recipe or article
     * @return this builder for fluidity
     */
    TrackEventBuilder addFeedItem(BaseFeedItem feedItem);

    TrackEventBuilder addCookbook(Cookbook cookbook);

    /** The oldest screens' cookbook form. */
    TrackEventBuilder addCookbook(com.solrilia.kitchenstories.model.UnifiedCookbook cookbook);

    TrackEventBuilder addArticle(Article article);
}
