/*
 * Immutable value that names one image by url, file path and ultron id, any of which may be null.
 * equals, hashCode and toString all cover the three fields in the same order. RoomDraftRecipe and
 * RoomDraftRecipeStep hold it in their image field, so their equality depends on all three of
 * these matching.
 */
package com.solrilia.kitchenstories.room.entity;

import kotlin.jvm.internal.Intrinsics;

public final class EmbeddedRoomImage {
    private final String url;
    private final String filePath;
    private final String ultronId;

    public EmbeddedRoomImage(String url, String filePath, String ultronId) {
        this.url = url;
        this.filePath = filePath;
        this.ultronId = ultronId;
    }

    public final String getFilePath() {
        return filePath;
    }

    public final String getUltronId() {
        return ultronId;
    }

    public final String getUrl() {
        return url;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof EmbeddedRoomImage)) {
            return false;
        } else {
            EmbeddedRoomImage image = (EmbeddedRoomImage) other;
            // Intrinsics.areEqual counts two nulls as equal, so two images that both lack a url
            // still match on this field.
            if (!Intrinsics.areEqual(this.url, image.url)) {
                return false;
            } else if (!Intrinsics.areEqual(this.filePath, image.filePath)) {
                return false;
            } else if (!Intrinsics.areEqual(this.ultronId, image.ultronId)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public int hashCode() {
        // Each null field counts as 0; with all three null the result is (0*31 + 0)*31 + 0 = 0.
        int result = ((this.url == null ? 0 : this.url.hashCode()) * 31 + (this.filePath == null ? 0 : this.filePath.hashCode())) * 31;
        return result + (this.ultronId == null ? 0 : this.ultronId.hashCode());
    }

    public String toString() {
        return "EmbeddedRoomImage(url=" + this.url + ", filePath=" + this.filePath + ", ultronId=" + this.ultronId + ")";
    }
}
