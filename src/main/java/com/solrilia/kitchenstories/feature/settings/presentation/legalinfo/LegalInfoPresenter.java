/*
 * Presenter for the legal-information screen: it opens the terms-of-use and privacy-policy links
 * and the licenses page through the navigator, logging a tracking event after each, and lets the
 * user switch tracking on or off. On each resume it pushes the current tracking flag to the
 * attached view so its toggle matches the stored state. It also supplies the page's track event
 * and logs a separate page-view event at most once per instance, remembered in trackedView.
 */
package com.solrilia.kitchenstories.feature.settings.presentation.legalinfo;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.feature.common.presentation.BasePresenter;
import com.solrilia.kitchenstories.feature.settings.navigation.SettingsNavigationResolverKt;
import com.solrilia.kitchenstories.tracking.TrackEvent;
import com.solrilia.kitchenstories.tracking.TrackablePage;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import kotlin.coroutines.Continuation;

public final class LegalInfoPresenter extends BasePresenter<ViewMethods> implements
                                                                         PresenterMethods,
                                                                         TrackablePage {
  private final NavigatorMethods navigator;

  /**
   * False until trackViewOnce first runs; nothing in this class resets it.
   */
  private boolean                trackedView;

  private final TrackingApi      trackingApi;

  public LegalInfoPresenter(NavigatorMethods navigator, TrackingApi trackingApi) {
    super();
    this.navigator   = navigator;
    this.trackingApi = trackingApi;
  }

  /**
   * Runs on every ON_RESUME; the null check skips the update when no view is attached.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  public final void onLifecycleResume() {
    ViewMethods view = getView();
    if (view != null) {
      view.updateTrackingState(getTrackingApi().isTrackingEnabled());
    }
  }

  @Override
  public void openTermsOfUse(String termsOfUseUrl) {
    // Navigation happens before tracking, so the event is logged only if openLink returns without
    // throwing.
    navigator.openLink(termsOfUseUrl);
    getTrackingApi().trackEvent(TrackEvent.Companion.termsOfUseButton());
  }

  @Override
  public void openPrivacyPolicy(String privacyPolicyUrl) {
    navigator.openLink(privacyPolicyUrl);
    getTrackingApi().trackEvent(TrackEvent.Companion.dataPrivacyButton());
  }

  @Override
  public void openLicenses() {
    SettingsNavigationResolverKt.openLicenses(navigator);
    getTrackingApi().trackEvent(TrackEvent.Companion.licensesButton());
  }

  @Override
  protected TrackingApi getTrackingApi() {
    return this.trackingApi;
  }

  @Override
  public Object getTrackEvent(Continuation<? super TrackEvent> continuation) {
    return TrackEvent.Companion.legalInformationPage();
  }

  // Sends the event only once per presenter instance
  @Override
  public void trackViewOnce() {
    if (!this.trackedView) {
      getTrackingApi().trackEvent(TrackEvent.Companion.legalNoticePage());
      this.trackedView = true;
    }
  }

  @Override
  public void setTrackingAllowed(boolean trackingAllowed) {
    // Writes only when the requested value differs; asking for true while tracking is already
    // enabled does nothing.
    if (getTrackingApi().isTrackingEnabled() != trackingAllowed) {
      getTrackingApi().setTrackingEnabled(trackingAllowed);
    }
  }
}
