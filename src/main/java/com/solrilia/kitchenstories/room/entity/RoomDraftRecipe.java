/*
 * Immutable record of one recipe draft, identified by id. It holds a title, optional image,
 * difficulty, servings, three time values, tag ids, chef's note, state and an optional last sync
 * time. All thirteen fields take part in equals, hashCode and toString, in declaration order. Only
 * image and lastSyncTime may be null. The servings and time ints carry no range checks, so zero or
 * negative values are stored as given.
 */
package com.solrilia.kitchenstories.room.entity;

import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RoomDraftRecipe {
    private final String id;
    private final String title;
    /**
     * Nullable: the constructor does not check it, equals compares it through Intrinsics.areEqual,
     * and hashCode uses 0 for it when it is absent.
     */
    private final EmbeddedRoomImage image;
    private final String difficulty;
    private final int servingsAmount;
    private final String servingsType;
    private final int preparationTime;
    private final int bakingTime;
    private final int restingTime;
    /**
     * Holds the list reference passed to the constructor, and getTagIds returns that same
     * reference; if the list changes afterwards, this record's equality and hash change with it.
     */
    private final List<String> tagIds;
    private final String chefsNote;
    private final String state;
    /**
     * Nullable like image; a null value adds 0 as the last hash term.
     */
    private final Date lastSyncTime;

    /**
     * image and lastSyncTime are the only reference parameters left unchecked, so they are the
     * only ones a caller may pass as null.
     */
    public RoomDraftRecipe(String id, String title, EmbeddedRoomImage image, String difficulty, int servingsAmount, String servingsType, int preparationTime, int bakingTime, int restingTime, List<String> tagIds, String chefsNote, String state, Date lastSyncTime) {
        // Every reference argument that must not be null is handed to checkNotNullParameter with its own name
        // before any field is assigned.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(difficulty, "difficulty");
        Intrinsics.checkNotNullParameter(servingsType, "servingsType");
        Intrinsics.checkNotNullParameter(tagIds, "tagIds");
        Intrinsics.checkNotNullParameter(chefsNote, "chefsNote");
        Intrinsics.checkNotNullParameter(state, "state");
        this.id = id;
        this.title = title;
        this.image = image;
        this.difficulty = difficulty;
        this.servingsAmount = servingsAmount;
        this.servingsType = servingsType;
        this.preparationTime = preparationTime;
        this.bakingTime = bakingTime;
        this.restingTime = restingTime;
        this.tagIds = tagIds;
        this.chefsNote = chefsNote;
        this.state = state;
        this.lastSyncTime = lastSyncTime;
    }

    public final int getBakingTime() {
        return this.bakingTime;
    }

    public final String getChefsNote() {
        return this.chefsNote;
    }

    public final String getDifficulty() {
        return this.difficulty;
    }

    public final String getId() {
        return this.id;
    }

    public final EmbeddedRoomImage getImage() {
        return this.image;
    }

    /**
     * Compares fields in declaration order and returns false at the first mismatch, with != for
     * ints and Intrinsics.areEqual for references. For example, two drafts that share an id but
     * differ in chefsNote are unequal.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RoomDraftRecipe)) {
            return false;
        } else {
            RoomDraftRecipe recipe = (RoomDraftRecipe) other;
            if (!Intrinsics.areEqual(this.id, recipe.id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, recipe.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.image, recipe.image)) {
                return false;
            } else if (!Intrinsics.areEqual(this.difficulty, recipe.difficulty)) {
                return false;
            } else if (this.servingsAmount != recipe.servingsAmount) {
                return false;
            } else if (!Intrinsics.areEqual(this.servingsType, recipe.servingsType)) {
                return false;
            } else if (this.preparationTime != recipe.preparationTime) {
                return false;
            } else if (this.bakingTime != recipe.bakingTime) {
                return false;
            } else if (this.restingTime != recipe.restingTime) {
                return false;
            } else if (!Intrinsics.areEqual(this.tagIds, recipe.tagIds)) {
                return false;
            } else if (!Intrinsics.areEqual(this.chefsNote, recipe.chefsNote)) {
                return false;
            } else if (!Intrinsics.areEqual(this.state, recipe.state)) {
                return false;
            } else if (!Intrinsics.areEqual(this.lastSyncTime, recipe.lastSyncTime)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public final Date getLastSyncTime() {
        return this.lastSyncTime;
    }

    public final int getPreparationTime() {
        return this.preparationTime;
    }

    public final int getRestingTime() {
        return this.restingTime;
    }

    public int hashCode() {
        // id, title, difficulty, servingsType, tagIds, chefsNote and state are dereferenced
        // without null checks, which the constructor's checks allow; only image and lastSyncTime
        // fall back to 0. The int arithmetic wraps silently on overflow.
        int result = ((this.id.hashCode() * 31 + this.title.hashCode()) * 31 + (this.image == null ? 0 : this.image.hashCode())) * 31;
        result = (result + this.difficulty.hashCode()) * 31;
        // Integer.hashCode(n) is n itself, so a servingsAmount of 4 adds 4 before the next
        // multiply by 31.
        result = (result + Integer.hashCode(this.servingsAmount)) * 31;
        result = (result + this.servingsType.hashCode()) * 31;
        result = (result + Integer.hashCode(this.preparationTime)) * 31;
        result = (result + Integer.hashCode(this.bakingTime)) * 31;
        result = (result + Integer.hashCode(this.restingTime)) * 31;
        result = (result + this.tagIds.hashCode()) * 31;
        result = (result + this.chefsNote.hashCode()) * 31;
        result = (result + this.state.hashCode()) * 31;
        // The last term is added without a further multiply, so two drafts that differ only by a
        // null versus a set lastSyncTime hash exactly lastSyncTime.hashCode() apart.
        return result + (this.lastSyncTime == null ? 0 : this.lastSyncTime.hashCode());
    }

    public final int getServingsAmount() {
        return this.servingsAmount;
    }

    public final String getServingsType() {
        return this.servingsType;
    }

    public final String getState() {
        return this.state;
    }

    public final List<String> getTagIds() {
        return this.tagIds;
    }

    public final String getTitle() {
        return this.title;
    }

    public String toString() {
        // Nested values use their own toString, so the image appears as EmbeddedRoomImage(...), or
        // as null when it is absent.
        return "RoomDraftRecipe(id=" + this.id + ", title=" + this.title + ", image=" + this.image + ", difficulty=" + this.difficulty + ", servingsAmount=" + this.servingsAmount + ", servingsType=" + this.servingsType + ", preparationTime=" + this.preparationTime + ", bakingTime=" + this.bakingTime + ", restingTime=" + this.restingTime + ", tagIds=" + this.tagIds + ", chefsNote=" + this.chefsNote + ", state=" + this.state + ", lastSyncTime=" + this.lastSyncTime + ")";
    }
}
