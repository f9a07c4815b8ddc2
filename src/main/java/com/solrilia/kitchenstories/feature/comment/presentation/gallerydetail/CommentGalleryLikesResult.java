/*
 * Result value sent back when the comment gallery closes: the ids of comments newly liked and
 * newly unliked during the session. Two results are equal when both of their sets are equal.
 */
package com.solrilia.kitchenstories.feature.comment.presentation.gallerydetail;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class CommentGalleryLikesResult {
    private final Set<String> newlyLikedComments;
    private final Set<String> newlyUnlikedComments;

    /**
     * Keeps the given sets as they are, so later changes by their owner show through this result.
     */
    public CommentGalleryLikesResult(final Set<String> newlyLikedComments, final Set<String> newlyUnlikedComments) {
        super();
        this.newlyLikedComments = newlyLikedComments;
        this.newlyUnlikedComments = newlyUnlikedComments;
    }

    public final Set<String> getNewlyLikedComments() {
        return newlyLikedComments;
    }

    public final Set<String> getNewlyUnlikedComments() {
        return newlyUnlikedComments;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CommentGalleryLikesResult)) {
            return false;
        } else {
            final CommentGalleryLikesResult result = (CommentGalleryLikesResult) other;

            if (!Intrinsics.areEqual(newlyLikedComments, result.newlyLikedComments)) {
                return false;
            } else if (!Intrinsics.areEqual(newlyUnlikedComments, result.newlyUnlikedComments)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // Unlike equals, which accepts null sets, hashCode calls into both sets and needs them
        // non-null.
        int hash = newlyLikedComments.hashCode();
        return hash * 31 + newlyUnlikedComments.hashCode();
    }

    @Override
    public String toString() {
        return "CommentGalleryLikesResult(newlyLikedComments=" + newlyLikedComments + ", newlyUnlikedComments=" + newlyUnlikedComments + ")";
    }
}
