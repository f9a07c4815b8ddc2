/*
 * Lets a widget read and replace the current Rating.
 */
package com.solrilia.kitchenstories.feature.rating.presentation;

import com.solrilia.kitchenstories.repository.common.model.rating.Rating;

public interface SetRatingWidgetPresenter {
   Rating getRating();

   void setRating(Rating rating);
}
