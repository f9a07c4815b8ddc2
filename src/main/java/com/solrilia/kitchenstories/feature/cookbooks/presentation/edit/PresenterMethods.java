/*
 * Callbacks from the cookbook edit view to its presenter: screen opened, screen closed, and title
 * changed.
 */
package com.solrilia.kitchenstories.feature.cookbooks.presentation.edit;

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods;

public interface PresenterMethods extends BasePresenterMethods {
  void onScreenClosed();

  void onScreenOpened();

  void onTitleChanged(String title);
}
