/*
 * Presenter contract for saving or liking a detail item and reading its saved state, count and
 * label.
 */
package com.solrilia.kitchenstories.feature.detail.presentation.base;

import com.solrilia.kitchenstories.tracking.constants.TrackPropertyValue;

public interface BaseSaveableDetailPresenter {

    boolean toggleLike(TrackPropertyValue openFrom);

    void onSaveClicked();

    void onDetailClosed();

    boolean isSaved();

    int getSaveCount();

    String getSaveLabel();

    void onSaveChanged();

    public static final class DefaultImpls {
        /**
         * When bit 1 of mask is set, the open-from value counts as omitted and is passed as null.
         * A non-null marker throws instead of delegating.
         */
        public static boolean toggleLike(BaseSaveableDetailPresenter baseSaveableDetailPresenter, TrackPropertyValue trackPropertyValue, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: toggleLike");
            }
            if ((mask & 1) != 0) {
                trackPropertyValue = null;
            }
            return baseSaveableDetailPresenter.toggleLike(trackPropertyValue);
        }
    }
}
