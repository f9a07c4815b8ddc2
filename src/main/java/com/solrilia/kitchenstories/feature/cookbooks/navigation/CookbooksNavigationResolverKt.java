package com.solrilia.kitchenstories.feature.cookbooks.navigation;

import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem;
import com.solrilia.kitchenstories.repository.common.model.user.Cookbook;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class CookbooksNavigationResolverKt {
    /**
     * Each set bit in mask resets one argument to null before delegating: bit 1 the cookbook, bit 2
     * the feed item. For example, mask = 1 keeps only the item. marker is ignored.
     */
    public static void navigateToCookbookEditDefaults(NavigatorMethods navigatorMethods, Cookbook cookbook, FeedItem feedItem, int mask, Object marker) {
        if ((mask & 1) != 0) {
            cookbook = null;
        }
        if ((mask & 2) != 0) {
            feedItem = null;
        }
        navigateToCookbookEdit(navigatorMethods, cookbook, feedItem);
    }

    public static final void navigateToCookbookEdit(NavigatorMethods navigatorMethods, Cookbook cookbook, FeedItem item) {
        Intrinsics.checkNotNullParameter(navigatorMethods, "<this>");
        // Only non-null arguments become extras, so the edit screen gets an absent key rather than
        // a null value.
        Map<String, Object> m = new LinkedHashMap<>();
        if (cookbook != null) {
            m.put("EXTRA_COOKBOOK", cookbook);
        }
        if (item != null) {
            m.put("extra_feed_item", item);
        }
        // The route "cookbook/edit" must match the key ChooseCookbookPresenter reads its result
        // from on resume.
        navigatorMethods.navigate("cookbook/edit", m, null);
    }
}
