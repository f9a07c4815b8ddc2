/*
 * Contract for detail presenters that record a comment action together with the screen it happened
 * on.
 */
package com.solrilia.kitchenstories.feature.detail.presentation.base;

import com.solrilia.kitchenstories.tracking.constants.TrackPropertyValue;

public interface BaseCommentableDetailPresenter {

  void trackCommentAction(TrackPropertyValue action, TrackPropertyValue screen);
}
