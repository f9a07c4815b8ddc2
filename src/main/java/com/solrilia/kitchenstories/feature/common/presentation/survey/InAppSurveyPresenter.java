/*
 * Turns survey screen actions into tracking events and navigation. Opening the survey resolves the
 * survey URL from string resources, passes it to the navigator and records an open event, while
 * dismissing records only an abort event. When its lifecycle reaches ON_CREATE, it asks the
 * feature toggle repository to fetch toggles, and getTrackingApi hands the injected tracker to
 * BasePresenter.
 */
package com.solrilia.kitchenstories.feature.common.presentation.survey;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.solrilia.kitchenstories.common.ResourceProviderApi;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.feature.common.presentation.BasePresenter;
import com.solrilia.kitchenstories.repository.common.api.FeatureToggleRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackEvent;
import com.solrilia.kitchenstories.tracking.TrackablePage;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import kotlin.coroutines.Continuation;

public final class InAppSurveyPresenter extends BasePresenter<ViewMethods> implements PresenterMethods, TrackablePage {
   private final ResourceProviderApi resourceProvider;
   private final NavigatorMethods navigator;
   private final FeatureToggleRepositoryApi featureToggleRepository;
   private final TrackingApi tracking;

   public InAppSurveyPresenter(ResourceProviderApi resourceProvider, NavigatorMethods navigator, FeatureToggleRepositoryApi featureToggleRepository, TrackingApi tracking) {
      super();
      this.resourceProvider = resourceProvider;
      this.navigator = navigator;
      this.featureToggleRepository = featureToggleRepository;
      this.tracking = tracking;
   }

   public void trackSurveyDismissed() {
      this.getTrackingApi().trackEvent(TrackEvent.Companion.abortSurveyButton());
   }

   public void showSurveyMessage() {
      // Any value returned by getRequestCode is not used, and the open event is tracked only after
      // the navigator call.
      this.navigator.getRequestCode(this.resourceProvider.getString(com.solrilia.kitchenstories.feature.common.R.string.in_app_survey_url));
      this.getTrackingApi().trackEvent(TrackEvent.Companion.openSurveyButton());
   }

   @Override
   public Object getTrackEvent(Continuation<? super TrackEvent> continuation) {
      // Returns the page event at once without suspending, so the continuation is never used.
      return TrackEvent.Companion.surveyPage();
   }

   @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
   public final void onLifecycleCreate() {
      // Fires only once this presenter has been added as an observer of a lifecycle.
      this.featureToggleRepository.fetchToggles();
   }

   @Override
   protected TrackingApi getTrackingApi() {
      return this.tracking;
   }
}
