/*
 * Opens a feed item from a tile according to login state. A logged-in user goes to the item's
 * detail screen with a property value chosen by item type. A logged-out user is sent to the login
 * root screen with the save-to-cookbook header and the S2C value. The two functions differ only in
 * the source string they forward to openFeedItemDetail.
 */
package com.solrilia.kitchenstories.feature.common.extension;

import com.solrilia.kitchenstories.feature.common.RegistrationHeader;
import com.solrilia.kitchenstories.feature.common.RegistrationScreen;
import com.solrilia.kitchenstories.feature.common.navigation.CommonNavigatorMethodExtensionsKt;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.repository.common.model.feeditem.Article;
import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem;
import com.solrilia.kitchenstories.tracking.constants.PropertyValue;

import kotlin.jvm.internal.Intrinsics;

public final class FeedItemTileHelperKt {
    public static final void openFeedItem(FeedItem feedItem, NavigatorMethods navigator, boolean isLoggedIn) {
        Intrinsics.checkNotNullParameter(feedItem, "<this>");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        if (isLoggedIn) {
            // Articles are tracked as ARTICLE_DETAIL and every other item as RECIPE_DETAIL; no
            // cookbook is named.
            CommonNavigatorMethodExtensionsKt.openFeedItemDetail(navigator, feedItem, feedItem instanceof Article
                    ? PropertyValue.ARTICLE_DETAIL
                    : PropertyValue.RECIPE_DETAIL, (String)null);
        } else {
            CommonNavigatorMethodExtensionsKt.openLogin(navigator, RegistrationScreen.SCREEN_ROOT, RegistrationHeader.HEADER_SAVE_TO_COOKBOOK, PropertyValue.S2C);
        }

    }

    /**
     * Same decision as openFeedItem, but the caller's source is forwarded unchecked, so passing
     * null makes identical calls to openFeedItem.
     */
    public static final void openFeedItemWithSource(FeedItem feedItem, NavigatorMethods navigator, boolean isLoggedIn, String source) {
        Intrinsics.checkNotNullParameter(feedItem, "<this>");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        if (isLoggedIn) {
            CommonNavigatorMethodExtensionsKt.openFeedItemDetail(navigator, feedItem, feedItem instanceof Article
                    ? PropertyValue.ARTICLE_DETAIL
                    : PropertyValue.RECIPE_DETAIL, source);
        } else {
            // The logged-out path ignores source entirely.
            CommonNavigatorMethodExtensionsKt.openLogin(navigator, RegistrationScreen.SCREEN_ROOT, RegistrationHeader.HEADER_SAVE_TO_COOKBOOK, PropertyValue.S2C);
        }

    }
}
