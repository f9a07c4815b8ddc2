package com.solrilia.kitchenstories.feature.common.presentation.autoplay;

import com.solrilia.kitchenstories.tracking.constants.TrackPropertyValue;

/**
 * Sets the page type for a presenter before use.
 */
public interface VideoAutoPlayPresenterInitializationMethods {

  /**
   * @param pageTypeProperty, a page type property value
   */
  void initialize(TrackPropertyValue pageTypeProperty);
}
