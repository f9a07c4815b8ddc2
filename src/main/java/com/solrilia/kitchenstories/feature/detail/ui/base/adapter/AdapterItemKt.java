/*
 * Maps one article content item to the detail row type that picks its view type, with one branch
 * for each known content class. A class none of the branches match is logged as an error and
 * becomes UNKNOWN, so building the list never fails on new content.
 */
package com.solrilia.kitchenstories.feature.detail.ui.base.adapter;

import com.solrilia.kitchenstories.repository.common.model.feeditem.article.ContentHeadline;
import com.solrilia.kitchenstories.repository.common.model.feeditem.article.ContentImageCollection;
import com.solrilia.kitchenstories.repository.common.model.feeditem.article.ContentItem;
import com.solrilia.kitchenstories.repository.common.model.feeditem.article.ContentQuote;
import com.solrilia.kitchenstories.repository.common.model.feeditem.article.ContentRecipes;
import com.solrilia.kitchenstories.repository.common.model.feeditem.article.ContentText;
import com.solrilia.kitchenstories.repository.common.model.feeditem.article.ContentVideo;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class AdapterItemKt {
    public static final DetailItemType toDetailItemType(ContentItem contentItem) {
        Intrinsics.checkNotNullParameter(contentItem, "contentItem");
        DetailItemType result;
        if (contentItem instanceof ContentHeadline) {
            // Only level 1 gives HEADLINE_ONE; any other level, such as 0, 2 or 3, falls through
            // to HEADLINE_TWO.
            result = ((ContentHeadline) contentItem).getLevel() == 1 ? DetailItemType.HEADLINE_ONE : DetailItemType.HEADLINE_TWO;
        }
        else if (contentItem instanceof ContentText) {
            result = DetailItemType.TEXT;
        }
        else if (contentItem instanceof ContentImageCollection) {
            result = DetailItemType.IMAGE_COLLECTION;
        }
        else if (contentItem instanceof ContentQuote) {
            result = DetailItemType.QUOTE;
        }
        else if (contentItem instanceof ContentVideo) {
            result = DetailItemType.VIDEO;
        }
        else if (contentItem instanceof ContentRecipes) {
            result = DetailItemType.RECIPE_ITEM;
        }
        else {
            // A content class with no branch above ends here. It is logged and gets an UNKNOWN row
            // instead of stopping the whole article from being shown.
            Timber.e("Unknown article content item");
            result = DetailItemType.UNKNOWN;
        }
        return result;
    }
}
