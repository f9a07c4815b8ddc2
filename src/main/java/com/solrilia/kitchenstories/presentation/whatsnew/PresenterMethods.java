/*
 * Actions the view can ask of the presenter: continuing, dismissing, closing and reporting which
 * page it shows.
 */
package com.solrilia.kitchenstories.presentation.whatsnew;

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods;

public interface PresenterMethods extends BasePresenterMethods {
  void onContinueClicked();

  void dismiss(boolean trackClose);

  void close();

  void trackPageShown(int index);
}
