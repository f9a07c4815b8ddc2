/*
 * Supplies the widget's starting rating and initial flag, and receives every rating change.
 */
package com.solrilia.kitchenstories.ui.widget.rating;

public interface SetRatingWidgetPresenter {
    float getRating();
    /**
     * Read in setPresenter and passed back unchanged with the first update.
     */
    boolean getInitial();

    // propagate event
    void onRatingWidgetUpdated(float newRating, boolean initial);
}
