/*
 * Immutable VideoEditViewModel that carries one float, the current thumbnail percentage, so it can
 * be passed to ViewMethods.showViewModel. equals and hashCode both use only that float, so two
 * instances with the same value are interchangeable.
 */
package com.solrilia.kitchenstories.feature.mediaedit.presentation.video;

public final class VideoThumbnailViewModel extends VideoEditViewModel {
    private final float currentThumbnailPercentage;

    public VideoThumbnailViewModel(float currentThumbnailPercentage) {
        super();
        this.currentThumbnailPercentage = currentThumbnailPercentage;
    }

    public final float getCurrentThumbnailPercentage() {
        return currentThumbnailPercentage;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VideoThumbnailViewModel)) {
            return false;
        }
        VideoThumbnailViewModel model = (VideoThumbnailViewModel) o;
        // Float.compare rather than == makes NaN equal to NaN and treats 0.0f and -0.0f as
        // different, which matches the bit-based Float.hashCode below.
        if (Float.compare(currentThumbnailPercentage, model.currentThumbnailPercentage) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(currentThumbnailPercentage);
    }

    @Override
    public String toString() {
        return "VideoThumbnailViewModel(currentThumbnailPercentage=" + currentThumbnailPercentage + ")";
    }
}
