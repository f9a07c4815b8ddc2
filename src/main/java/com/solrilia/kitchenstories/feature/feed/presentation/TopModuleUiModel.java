/*
 * Wraps a FeedModuleArticleItem as the feed's top entry, passing its title up to FeedModuleUiModel
 * and exposing the article through a getter.
 */
package com.solrilia.kitchenstories.feature.feed.presentation;

import com.solrilia.kitchenstories.repository.common.model.feed.FeedModuleArticleItem;

import kotlin.jvm.internal.Intrinsics;

public final class TopModuleUiModel extends FeedModuleUiModel {
    private final FeedModuleArticleItem content;

    public TopModuleUiModel(FeedModuleArticleItem content) {
        super(content.getTitle());
        this.content = content;
    }

    public final FeedModuleArticleItem getContent() {
        return this.content;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof TopModuleUiModel)) {
            return false;
        }
        // Equal exactly when the wrapped articles are equal under Kotlin's null-safe areEqual; the
        // superclass title is not compared, and hashCode uses the same field.
        TopModuleUiModel topModuleUiModel = (TopModuleUiModel) object;
        return Intrinsics.areEqual(this.content, topModuleUiModel.content);
    }

    public int hashCode() {
        return this.content.hashCode();
    }

    public String toString() {
        return "TopModuleUiModel(content=" + this.content + ")";
    }
}
