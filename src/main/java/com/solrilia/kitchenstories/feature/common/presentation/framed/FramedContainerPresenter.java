/*
 * Presenter with no screen logic of its own: it stores the injected tracking dependency and
 * exposes it to the base presenter.
 */
package com.solrilia.kitchenstories.feature.common.presentation.framed;

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenter;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import kotlin.jvm.internal.Intrinsics;

public final class FramedContainerPresenter extends BasePresenter<ViewMethods> implements PresenterMethods {
  private final TrackingApi tracking;

  public FramedContainerPresenter(TrackingApi tracking) {
    // Throws at once if no tracking dependency is given.
    Intrinsics.checkNotNullParameter(tracking, "tracking");
    this.tracking = tracking;
  }

  @Override
  protected TrackingApi getTrackingApi() {
    return this.tracking;
  }
}
