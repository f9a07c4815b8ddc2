/*
 * Wraps one article content item as an adapter row whose type comes from the item's class through
 * toDetailItemType. Equality and hashing depend only on the wrapped item, so two rows are equal
 * when their content items are equal.
 */
package com.solrilia.kitchenstories.feature.detail.ui.base.adapter;

import com.solrilia.kitchenstories.repository.common.model.feeditem.article.ContentItem;

import kotlin.jvm.internal.Intrinsics;

public final class ArticleAdapterContentItem extends AdapterItem {
    
    private final ContentItem contentItem;
    
    public final ContentItem getContentItem() {
        return this.contentItem;
    }
    
    public ArticleAdapterContentItem(ContentItem contentItem) {
        // The super call runs before the null check below, but toDetailItemType checks its own
        // argument, so a null item already fails there.
        super(AdapterItemKt.toDetailItemType(contentItem));
        Intrinsics.checkNotNullParameter(contentItem, "contentItem");
        this.contentItem = contentItem;
    }
    
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ArticleAdapterContentItem)) {
            return false;
        }
        ArticleAdapterContentItem articleAdapterContentItem = (ArticleAdapterContentItem) other;
        return Intrinsics.areEqual(contentItem, articleAdapterContentItem.contentItem);
    }
    
    @Override
    public int hashCode() {
        // Kept consistent with equals: both use only contentItem.
        return contentItem.hashCode();
    }
    
    @Override
    public String toString() {
        return "ArticleAdapterContentItem(contentItem=" + contentItem + ')';
    }
}
