/*
 * Contract for the app's outward actions: opening the store listing, mailing feedback, and sharing
 * the app, a recipe together with its tracking origin, or a shopping list.
 */
package com.solrilia.kitchenstories.feature.common.sharing;

import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem;
import com.solrilia.kitchenstories.repository.common.model.shopping.UnifiedShoppingList;
import com.solrilia.kitchenstories.tracking.constants.TrackPropertyValue;

public interface ShareManagerApi {
    void openStoreListing();

    void sendFeedback();

    void shareApp();

    void shareRecipe(FeedItem feedItem, TrackPropertyValue trackPropertyValue);

    void shareShoppingList(UnifiedShoppingList unifiedShoppingList);
}
