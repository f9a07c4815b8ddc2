/*
 * Immutable value for one tag row: its display title, its tag id and whether it is currently
 * selected; equality covers all three fields.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.tags.selection;

import kotlin.jvm.internal.Intrinsics;

public final class UgcTagSelectionItem {
    private final String title;
    private final String tagId;
    private final boolean isSelected;

    public UgcTagSelectionItem(String title, String tagId, boolean isSelected) {
        this.title = title;
        this.tagId = tagId;
        this.isSelected = isSelected;
    }

    public final String getTagId() {
        return tagId;
    }

    public final String getTitle() {
        return title;
    }

    public final boolean isSelected() {
        return isSelected;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UgcTagSelectionItem)) {
            return false;
        }
        UgcTagSelectionItem item = (UgcTagSelectionItem) o;
        // Intrinsics.areEqual handles null, so two null titles count as equal here.
        if (!Intrinsics.areEqual(title, item.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(tagId, item.tagId)) {
            return false;
        }
        return isSelected == item.isSelected;
    }

    @Override
    public int hashCode() {
        // Combines the fields as (title hash * 31 + tagId hash) * 31, plus 1 when selected, so two
        // rows that differ only in selection have hashes exactly 1 apart.
        int result = (title.hashCode() * 31 + tagId.hashCode()) * 31;
        return result + (isSelected ? 1 : 0);
    }

    @Override
    public String toString() {
        return "UgcTagSelectionItem(title=" + title + ", tagId=" + tagId + ", isSelected=" + isSelected + ")";
    }
}
