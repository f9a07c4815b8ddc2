package com.solrilia.kitchenstories.presentation.whatsnew;

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;

/**
 * View contract; the presenter calls finishView when continue is clicked.
 */
public interface ViewMethods extends BaseViewMethods {
  void finishView();
}
