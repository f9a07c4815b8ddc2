/*
 * Immutable VideoEditViewModel that carries the trim state: a left and a right thumb position and
 * a duration label, ready to be passed to ViewMethods.showViewModel. equals compares the two
 * floats with Float.compare and the label with Objects.equals. hashCode folds the same three
 * fields together with the usual 31 multiplier, so equal instances hash alike.
 */
package com.solrilia.kitchenstories.feature.mediaedit.presentation.video;

import java.util.Objects;

public final class VideoTrimViewModel extends VideoEditViewModel {
    private final float currentLeftThumbPosition;
    private final float currentRightThumbPosition;
    private final String videoDurationLabel;

    public VideoTrimViewModel(float currentLeftThumbPosition, float currentRightThumbPosition, String videoDurationLabel) {
        super();
        this.currentLeftThumbPosition = currentLeftThumbPosition;
        this.currentRightThumbPosition = currentRightThumbPosition;
        this.videoDurationLabel = videoDurationLabel;
    }

    public final float getCurrentLeftThumbPosition() {
        return currentLeftThumbPosition;
    }

    public final float getCurrentRightThumbPosition() {
        return currentRightThumbPosition;
    }

    public final String getVideoDurationLabel() {
        return videoDurationLabel;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VideoTrimViewModel)) {
            return false;
        }
        VideoTrimViewModel model = (VideoTrimViewModel) o;
        // Float.compare is used so NaN positions compare equal to each other and -0.0f differs
        // from 0.0f, consistent with Float.hashCode.
        if (Float.compare(currentLeftThumbPosition, model.currentLeftThumbPosition) != 0) {
            return false;
        }
        if (Float.compare(currentRightThumbPosition, model.currentRightThumbPosition) != 0) {
            return false;
        }
        // Objects.equals lets two null labels compare equal without a null check here.
        if (!Objects.equals(videoDurationLabel, model.videoDurationLabel)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Computed as (hash(left) * 31 + hash(right)) * 31 + hash(label); with both positions at
        // 0.0f, whose hash is 0, the result is just the label's hash.
        return (Float.hashCode(currentLeftThumbPosition) * 31 + Float.hashCode(currentRightThumbPosition)) * 31
                + videoDurationLabel.hashCode();
    }

    @Override
    public String toString() {
        return "VideoTrimViewModel(currentLeftThumbPosition=" + currentLeftThumbPosition + ", currentRightThumbPosition="
                + currentRightThumbPosition + ", videoDurationLabel=" + videoDurationLabel + ")";
    }
}
