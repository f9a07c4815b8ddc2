/*
 * Callbacks the cookbook detail view sends to its presenter, adding retry, screen-opened and
 * progress-visibility hooks to the base contract.
 */
package com.solrilia.kitchenstories.feature.cookbooks.presentation.detail;

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods;

public interface PresenterMethods extends BasePresenterMethods {
  void onRetryClicked();

  void onScreenOpened();

  void setProgressVisible(boolean show);
}
