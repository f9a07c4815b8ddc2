/*
 * Immutable row model for one recipe step, holding its id, display number, description, optional
 * image and a video flag. equals and hashCode use all five fields. hasSameContent leaves out
 * stepNumber, so two rows whose only difference is their number count as the same content. This is
 * the case after steps are renumbered by position.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.steps;

import com.solrilia.kitchenstories.repository.common.model.image.Image;

import kotlin.jvm.internal.Intrinsics;

public final class StepListEntryItem extends StepEntryUiItem {
    private final String description;
    private final boolean hasVideo;
    private final String id;
    private final Image image;
    private final String stepNumber;

    /**
     * image may be null, while id, stepNumber and description are checked to be non-null.
     */
    public StepListEntryItem(String id, String stepNumber, String description, Image image, boolean hasVideo) {
        // The id goes to the base class and is also kept in a field here; getId is overridden to
        // return that field.
        super(id);
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(stepNumber, "stepNumber");
        Intrinsics.checkNotNullParameter(description, "description");
        this.id = id;
        this.stepNumber = stepNumber;
        this.description = description;
        this.image = image;
        this.hasVideo = hasVideo;
    }

    /**
     * other may be null. otherId then becomes null, and since getId is never null the first check
     * fails and short-circuits before other.description is read.
     */
    public final boolean hasSameContent(StepListEntryItem other) {
        String otherId;
        if (other == null) {
            otherId = null;
        } else {
            otherId = other.getId();
        }
        return Intrinsics.areEqual(getId(), otherId) && Intrinsics.areEqual(this.description, other.description) && Intrinsics.areEqual(this.image, other.image) && this.hasVideo == other.hasVideo;
    }

    public final String getDescription() {
        return this.description;
    }

    public final boolean hasVideo() {
        return this.hasVideo;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StepListEntryItem)) {
            return false;
        }
        StepListEntryItem stepListEntryItem = (StepListEntryItem) other;
        if (!Intrinsics.areEqual(getId(), stepListEntryItem.getId())) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stepNumber, stepListEntryItem.stepNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, stepListEntryItem.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.image, stepListEntryItem.image)) {
            return false;
        }
        return this.hasVideo == stepListEntryItem.hasVideo;
    }

    public final Image getImage() {
        return this.image;
    }

    public final String getStepNumber() {
        return this.stepNumber;
    }

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public int hashCode() {
        // Uses the usual multiply-by-31 hash over the same five fields that equals compares, so
        // equal items hash equally. A null image adds 0, and hasVideo adds 1 or 0.
        int result = ((((getId().hashCode() * 31) + this.stepNumber.hashCode()) * 31) + this.description.hashCode()) * 31;
        Image image = this.image;
        int hashCode = (result + (image == null ? 0 : image.hashCode())) * 31;
        int videoFlag = this.hasVideo ? 1 : 0;
        return hashCode + videoFlag;
    }

    public String toString() {
        return "StepListEntryItem(id=" + getId() + ", stepNumber=" + this.stepNumber + ", description=" + this.description + ", image=" + this.image + ", hasVideo=" + this.hasVideo + ')';
    }
}
