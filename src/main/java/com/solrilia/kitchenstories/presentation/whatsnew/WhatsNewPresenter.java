/*
 * Handles user actions on a paged screen by sending a tracking event and then either asking the
 * view to finish itself or navigating to the main screen. Continue tracks an event and calls
 * finishView on the attached view. Dismiss tracks an event and then closes. Close opens main
 * through the navigator. Page views are deduplicated in a set, so each page index is tracked at
 * most once per presenter instance.
 */
package com.solrilia.kitchenstories.presentation.whatsnew;

import com.solrilia.kitchenstories.feature.common.navigation.CommonNavigatorMethodExtensionsKt;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.feature.common.presentation.BasePresenter;
import com.solrilia.kitchenstories.tracking.TrackEvent;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import java.util.HashSet;

import kotlin.jvm.internal.Intrinsics;

public final class WhatsNewPresenter extends BasePresenter<ViewMethods> implements PresenterMethods {
  private final NavigatorMethods navigator;
  private final TrackingApi tracking;
  /**
   * Indexes already tracked; starts with capacity 2 and grows as needed.
   */
  private final HashSet<Integer> shownPages;

  public WhatsNewPresenter(NavigatorMethods navigator, TrackingApi tracking) {
    super();
    Intrinsics.checkNotNullParameter(navigator, "navigator");
    Intrinsics.checkNotNullParameter(tracking, "tracking");
    this.navigator = navigator;
    this.tracking = tracking;
    this.shownPages = new HashSet<>(2);
  }

  @Override
  protected TrackingApi getTrackingApi() {
    return this.tracking;
  }

  @Override
  public void onContinueClicked() {
    this.getTrackingApi().track(TrackEvent.Companion.whatsNewNextButton());
    ViewMethods view = this.getView();
    // The view may be detached, in which case only the event is tracked.
    if (view != null) {
      view.finishView();
    }

  }

  @Override
  public void dismiss(boolean trackClose) {
    // The flag picks which of two button events is sent; both paths then close.
    this.getTrackingApi().track(trackClose ? TrackEvent.Companion.whatsNewSkipButton() : TrackEvent.Companion.whatsNewCloseButton());
    this.close();
  }

  @Override
  public void close() {
    // Closing does not touch the view; it hands off to the navigator's openMain extension.
    CommonNavigatorMethodExtensionsKt.openMain(this.navigator, true);
  }

  @Override
  public void trackPageShown(int index) {
    // Example: indices 0, 1, 0 give two page events, since the second 0 is already in the set.
    if (!this.shownPages.contains(index)) {
      this.shownPages.add(index);
      this.getTrackingApi().track(TrackEvent.Companion.whatsNewPage(index));
    }

  }
}
