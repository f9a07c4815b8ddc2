/*
 * Immutable value for an image attached to a comment: the comment id, its author, creation date,
 * original location string and the image itself. Moshi builds it through
 * UltronCommentImageJsonAdapter, which maps JSON keys onto the constructor. The constructor and
 * copy both reject null for every field, so equals, hashCode and toString use the fields without
 * null checks.
 */
package com.solrilia.kitchenstories.ultron.model.comment;

import com.solrilia.kitchenstories.ultron.model.base.UltronImage;
import com.solrilia.kitchenstories.ultron.model.user.UltronPublicUser;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

/**
 * Tells Moshi to look up UltronCommentImageJsonAdapter for this type instead of building a
 * reflective adapter.
 */
@JsonClass(generateAdapter = true)
public final class UltronCommentImage {
    private final String commentId;
    private final UltronPublicUser author;
    private final Date created;
    private final String originalLocation;
    private final UltronImage image;

    public UltronCommentImage(
            @Json(name = "comment") String commentId,
            UltronPublicUser author,
            Date created,
            @Json(name = "original_location") String originalLocation,
            @Json(name = "image") UltronImage image
    ) {
        Intrinsics.checkNotNullParameter(commentId, "commentId");
        Intrinsics.checkNotNullParameter(author, "author");
        Intrinsics.checkNotNullParameter(created, "created");
        Intrinsics.checkNotNullParameter(originalLocation, "originalLocation");
        Intrinsics.checkNotNullParameter(image, "image");
        this.commentId = commentId;
        this.author = author;
        this.created = created;
        this.originalLocation = originalLocation;
        this.image = image;
    }

    /**
     * Builds a new instance from all five values passed in and leaves the receiver unchanged; the
     * same null checks as the constructor apply.
     */
    public final UltronCommentImage copy(
            @Json(name = "comment") String commentId,
            UltronPublicUser author,
            Date created,
            @Json(name = "original_location") String originalLocation,
            @Json(name = "image") UltronImage image
    ) {
        Intrinsics.checkNotNullParameter(commentId, "commentId");
        Intrinsics.checkNotNullParameter(author, "author");
        Intrinsics.checkNotNullParameter(created, "created");
        Intrinsics.checkNotNullParameter(originalLocation, "originalLocation");
        Intrinsics.checkNotNullParameter(image, "image");
        return new UltronCommentImage(commentId, author, created, originalLocation, image);
    }

    /**
     * Equal only to another UltronCommentImage whose five fields are all equal, compared in the
     * same order that hashCode combines them.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UltronCommentImage)) {
            return false;
        }

        UltronCommentImage ultronCommentImage = (UltronCommentImage) other;
        if (!Intrinsics.areEqual(commentId, ultronCommentImage.commentId)) {
            return false;
        }

        if (!Intrinsics.areEqual(author, ultronCommentImage.author)) {
            return false;
        }

        if (!Intrinsics.areEqual(created, ultronCommentImage.created)) {
            return false;
        }

        if (!Intrinsics.areEqual(originalLocation, ultronCommentImage.originalLocation)) {
            return false;
        }

        return Intrinsics.areEqual(image, ultronCommentImage.image);
    }

    public final UltronPublicUser getAuthor() {
        return author;
    }

    public final String getCommentId() {
        return commentId;
    }

    public final Date getCreated() {
        return created;
    }

    public final UltronImage getImage() {
        return image;
    }

    public final String getOriginalLocation() {
        return originalLocation;
    }

    /**
     * Standard 31-multiplier fold of the five field hashes; int overflow wraps silently, and no
     * field can be null here.
     */
    public int hashCode() {
        return (((((((commentId.hashCode() * 31) + author.hashCode()) * 31) + created.hashCode()) * 31) + originalLocation.hashCode()) * 31) + image.hashCode();
    }

    public String toString() {
        return "UltronCommentImage(commentId=" + commentId + ", author=" + author + ", created=" + created + ", originalLocation=" + originalLocation + ", image=" + image + ")";
    }
}
