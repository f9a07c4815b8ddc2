package com.solrilia.kitchenstories.feature.common.presentation;

import androidx.lifecycle.Lifecycle;

/**
 * Lifecycle events a presenter or one of its delegates must handle.
 */
public interface BasePresenterMethods {
  void onStop();

  void attachView(BaseViewMethods view);

  void bindLifecycle(Lifecycle lifecycle);
}
