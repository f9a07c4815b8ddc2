package com.solrilia.kitchenstories.feature.common.presentation;

import androidx.lifecycle.Lifecycle;

/**
 * Lifecycle events a presenter or one of its delegates must handle.
 */
public interface BasePresenterMethods {
  void onStop();

  /** The view is torn down: the presenter lets it go as a stop does (a stopped presenter stays stopped). */
  default void detachView() {
    onStop();
  }

  void attachView(BaseViewMethods view);

  void bindLifecycle(Lifecycle lifecycle);
}
