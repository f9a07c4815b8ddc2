/*
 * Builds an immutable display model for one comment. It copies the author's name and image, and
 * decides once, at construction, whether the translated or the original text is shown.
 */
package com.solrilia.kitchenstories.feature.common.presentation.comment;

import com.solrilia.kitchenstories.repository.common.model.comment.Comment;
import com.solrilia.kitchenstories.repository.common.model.image.Image;

import kotlin.jvm.internal.Intrinsics;

public final class CommentViewModel {
    private final String displayText;
    private final boolean hasCustomText;
    private final String userName;
    private final Image userImage;

    public CommentViewModel(Comment comment) {
        boolean hasTranslation = false;
        Intrinsics.checkNotNullParameter(comment, "comment");
        this.userName = comment.getAuthor().getName();
        this.userImage = comment.getAuthor().getUserImage();
        // An empty translated comment counts as no translation.
        if (comment.getTranslatedComment().length() > 0) {
            hasTranslation = true;
        }
        // Example: translated "b" with original "a" gives true, so "b" is shown. An identical or
        // empty translation gives false, so the original is shown.
        this.hasCustomText = hasTranslation && !Intrinsics.areEqual(comment.getTranslatedComment(), comment.getOriginalComment());
        this.displayText = this.hasCustomText ? comment.getTranslatedComment() : comment.getOriginalComment();
    }

    public final String getDisplayText() {
        return this.displayText;
    }

    public final Image getUserImage() {
        return this.userImage;
    }

    public final String getUserName() {
        return this.userName;
    }

    public final boolean hasCustomText() {
        return this.hasCustomText;
    }
}
