/*
 * Immutable record of one draft step, tied to a draft by draftRecipeId and positioned by order. It
 * holds a description, an optional image and video, and a list of selected ids. equals, hashCode
 * and toString each use all seven fields in declaration order, and they delegate to
 * EmbeddedRoomImage and EmbeddedRoomVideo for the media fields.
 */
package com.solrilia.kitchenstories.room.entity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RoomDraftRecipeStep {
    private final String id;
    private final String draftRecipeId;
    private final String description;
    /**
     * Nullable, as is video; each contributes 0 to the hash when absent.
     */
    private final EmbeddedRoomImage image;
    /**
     * Required; an empty list passes the constructor's null check and contributes 1, the hash of
     * an empty List.
     */
    private final List<String> selectedIngredientIds;
    private final int order;
    private final EmbeddedRoomVideo video;

    /**
     * image and video are the only reference parameters not checked for null, and order is not
     * range-checked.
     */
    public RoomDraftRecipeStep(String id, String draftRecipeId, String description, EmbeddedRoomImage image, List<String> selectedIngredientIds, int order, EmbeddedRoomVideo video) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(draftRecipeId, "draftRecipeId");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(selectedIngredientIds, "selectedIngredientIds");
        this.id = id;
        this.draftRecipeId = draftRecipeId;
        this.description = description;
        this.image = image;
        this.selectedIngredientIds = selectedIngredientIds;
        this.order = order;
        this.video = video;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getDraftRecipeId() {
        return this.draftRecipeId;
    }

    public final String getId() {
        return this.id;
    }

    public final EmbeddedRoomImage getImage() {
        return this.image;
    }

    public final int getOrder() {
        return this.order;
    }

    /**
     * Returns false at the first of the seven fields that differs. image and video compare through
     * their own equals, so a step's media must match on url, file path and ultron id.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RoomDraftRecipeStep)) {
            return false;
        } else {
            RoomDraftRecipeStep step = (RoomDraftRecipeStep) other;
            if (!Intrinsics.areEqual(this.id, step.id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.draftRecipeId, step.draftRecipeId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.description, step.description)) {
                return false;
            } else if (!Intrinsics.areEqual(this.image, step.image)) {
                return false;
            } else if (!Intrinsics.areEqual(this.selectedIngredientIds, step.selectedIngredientIds)) {
                return false;
            } else if (this.order != step.order) {
                // Reached when the positions differ, so the same step moved to a different order
                // is unequal.
                return false;
            } else if (!Intrinsics.areEqual(this.video, step.video)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public final List<String> getSelectedIngredientIds() {
        return this.selectedIngredientIds;
    }

    public final EmbeddedRoomVideo getVideo() {
        return this.video;
    }

    public int hashCode() {
        // id, draftRecipeId and description are hashed without null checks, relying on the
        // constructor's checkNotNullParameter calls. selectedIngredientIds hashes by element order, so ["a","b"]
        // and ["b","a"] differ.
        int result = ((this.id.hashCode() * 31 + this.draftRecipeId.hashCode()) * 31 + (this.description.hashCode())) * 31;
        result = (result + (this.image == null ? 0 : this.image.hashCode())) * 31;
        result = (result + this.selectedIngredientIds.hashCode()) * 31;
        result = (result + Integer.hashCode(this.order)) * 31;
        return result + (this.video == null ? 0 : this.video.hashCode());
    }

    public String toString() {
        // image and video contribute their own toString text, or null when absent.
        return "RoomDraftRecipeStep(id=" + this.id + ", draftRecipeId=" + this.draftRecipeId + ", description=" + this.description + ", image=" + this.image + ", selectedIngredientIds=" + this.selectedIngredientIds + ", order=" + this.order + ", video=" + this.video + ")";
    }
}
