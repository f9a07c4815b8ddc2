/*
 * Drives the onboarding screen. The view reports button taps and page changes here, and each
 * handler navigates, asks the view to show or close something, or both, then records a tracking
 * event. Sign-up and log-in taps go to the login flow through openRegistration. When the screen
 * resumes, onLifecycleResume checks for a successful login result and, if there is one, leaves
 * onboarding through closeOnboarding, the same exit used by dismiss and remind-later. Dependencies
 * sit in final fields set once in the constructor. The view comes from BasePresenter and may be
 * absent, so every view call here is null-guarded.
 */
package com.solrilia.kitchenstories.feature.onboarding.presentation;

import android.net.Uri;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.solrilia.kitchenstories.common.model.LoginProvider;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi;
import com.solrilia.kitchenstories.feature.common.RegistrationHeader;
import com.solrilia.kitchenstories.feature.common.RegistrationScreen;
import com.solrilia.kitchenstories.feature.common.navigation.CommonNavigatorMethodExtensionsKt;
import com.solrilia.kitchenstories.feature.common.navigation.NavigationResult;
import com.solrilia.kitchenstories.feature.common.navigation.NavigationResultOk;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.feature.common.presentation.BasePresenter;
import com.solrilia.kitchenstories.repository.common.api.FeatureToggleRepositoryApi;
import com.solrilia.kitchenstories.repository.common.api.FeedRepositoryApi;
import com.solrilia.kitchenstories.repository.videoplayer.ExoPlayerProviderApi;
import com.solrilia.kitchenstories.tracking.TrackEvent;
import com.solrilia.kitchenstories.tracking.TrackablePage;
import com.solrilia.kitchenstories.tracking.TrackingApi;
import com.solrilia.kitchenstories.tracking.constants.PropertyValue;
import com.google.android.exoplayer2.SimpleExoPlayer;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class OnboardingPresenter extends BasePresenter<ViewMethods> implements PresenterMethods, TrackablePage {
    private final TrackingApi tracking;
    private final FeedRepositoryApi feedRepository;
    private final ExoPlayerProviderApi exoPlayerProvider;
    private final KitchenPreferencesApi preferences;
    private final NavigatorMethods navigator;
    private final FeatureToggleRepositoryApi featureToggleRepository;
    
    /**
     * Rejects any null dependency with the Kotlin null-check intrinsic, which throws before any
     * field is set.
     */
    public OnboardingPresenter(final FeedRepositoryApi feedRepository, final ExoPlayerProviderApi exoPlayerProvider, final KitchenPreferencesApi preferences, final NavigatorMethods navigator, final FeatureToggleRepositoryApi featureToggleRepository, final TrackingApi tracking) {
        super();
        Intrinsics.checkNotNullParameter(feedRepository, "feedRepository");
        Intrinsics.checkNotNullParameter(exoPlayerProvider, "exoPlayerProvider");
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        Intrinsics.checkNotNullParameter(featureToggleRepository, "featureToggleRepository");
        Intrinsics.checkNotNullParameter(tracking, "tracking");
        this.feedRepository = feedRepository;
        this.exoPlayerProvider = exoPlayerProvider;
        this.preferences = preferences;
        this.navigator = navigator;
        this.featureToggleRepository = featureToggleRepository;
        this.tracking = tracking;
    }
    
    /**
     * All registration paths share the general header and mark onboarding as the source. Only the
     * target screen differs between callers.
     */
    private final void openRegistration(final RegistrationScreen screen) {
        CommonNavigatorMethodExtensionsKt.openLogin(this.navigator, screen, RegistrationHeader.HEADER_GENERAL, PropertyValue.ONBOARDING);
    }
    
    @Override
    public boolean isFeatureEnabled() {
        // The enabled state comes only from the Home Connect toggle in the feature-toggle
        // repository.
        return this.featureToggleRepository.isHomeConnectEnabled();
    }
    
    @Override
    public void onPageSelected(final int position) {
        // The position goes into the page event unchanged, so its numbering is whatever the view's
        // pager reports.
        this.getTrackingApi().trackEvent(TrackEvent.Companion.onboardingPage(position));
    }
    
    @Override
    public void onGoogleLoginClicked() {
        // Google and Facebook both open the root registration screen. Only the provider in the
        // tracked event tells them apart.
        this.openRegistration(RegistrationScreen.SCREEN_ROOT);
        this.getTrackingApi().trackEvent(TrackEvent.Companion.onboardingSignupButton(LoginProvider.GOOGLE));
    }
    
    @Override
    public Object getTrackEvent(final Continuation<? super TrackEvent> $completion) {
        // Returns the initial-page event directly, without suspending.
        return TrackEvent.Companion.onboardingInitialPage();
    }
    
    @Override
    public void onSkipClicked() {
        // getView may return null, in which case only the tracking event is sent.
        ViewMethods view = this.getView();
        if (view != null) {
            view.showSkipPreparation();
        }
        this.getTrackingApi().trackEvent(TrackEvent.Companion.onboardingIAmNewButton());
    }
    
    @Override
    public void onRemindLaterClicked() {
        // Closes onboarding first, then rewrites the stored first-start date and refreshes the
        // feed.
        this.closeOnboarding();
        // Moves the stored first start date two days back
        this.preferences.setFirstStartDate(this.preferences.getFirstStartDate() - 172800000L);
        this.feedRepository.refreshFeed();
        this.getTrackingApi().trackEvent(TrackEvent.Companion.onboardingIveBeenHereButton());
    }
    
    @Override
    public void onLogInClicked() {
        this.openRegistration(RegistrationScreen.SCREEN_LOG_IN);
        this.getTrackingApi().trackEvent(TrackEvent.Companion.onboardingLoginButton());
    }
    
    @Override
    public void closeOnboarding() {
        // Navigates to main before closing the view. The mask 1 makes the first parameter take its
        // default value, so the false passed here is not what openMain receives.
        CommonNavigatorMethodExtensionsKt.openMain$default(this.navigator, false, 1, null);
        ViewMethods view = this.getView();
        if (view != null) {
            view.closeView();
        }
    }
    
    @Override
    public void onEmailSignUpClicked() {
        this.openRegistration(RegistrationScreen.SCREEN_MAIL_SIGN_UP);
        this.getTrackingApi().trackEvent(TrackEvent.Companion.onboardingSignupButton(LoginProvider.EMAIL));
    }
    
    @Override
    public void onFacebookLoginClicked() {
        this.openRegistration(RegistrationScreen.SCREEN_ROOT);
        this.getTrackingApi().trackEvent(TrackEvent.Companion.onboardingSignupButton(LoginProvider.FACEBOOK));
    }
    
    @Override
    public SimpleExoPlayer getBackgroundVideo() {
        final ExoPlayerProviderApi exoPlayerProvider = this.exoPlayerProvider;
        // The background video is read from the onboarding_bg.mp4 asset. Each call asks the
        // provider for a player through createFromFileUri.
        final Uri parse = Uri.parse("asset:///onboarding_bg.mp4");
        Intrinsics.checkNotNullExpressionValue(parse, "parse(\"asset:///onboarding_bg.mp4\")");
        return exoPlayerProvider.createFromFileUri(parse);
    }
    
    @Override
    public void onContinueAsGuestClicked() {
        ViewMethods view = this.getView();
        if (view != null) {
            view.showGuestContinue();
        }
        // The guest path is tracked as a sign-up event with a null provider.
        this.getTrackingApi().trackEvent(TrackEvent.Companion.onboardingSignupButton(null));
    }
    
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onLifecycleResume() {
        // Reads the result stored for the login route. Any result that is not a NavigationResultOk
        // leaves ok as null.
        final NavigationResult result = this.navigator.getResult("login/main");
        final NavigationResultOk ok = (result instanceof NavigationResultOk)? ((NavigationResultOk)result) : null;
        final Object data = (ok == null)? null : ok.getData();
        Object resultData = null;
        // True for any non-null data, so this check amounts to a null test.
        if (data instanceof Object) {
            resultData = data;
        }
        // Any non-null data in an ok result, whatever its type, closes onboarding after returning
        // from login.
        if (resultData != null) {
            this.closeOnboarding();
        }
    }
    
    @Override
    public void onDismissClicked() {
        // Dismiss leaves the same way remind-later does, but does not touch preferences or the
        // feed.
        this.closeOnboarding();
        this.getTrackingApi().trackEvent(TrackEvent.Companion.onboardingSkipButton());
    }
    
    @Override
    protected TrackingApi getTrackingApi() {
        // Supplies the TrackingApi that every handler here uses through getTrackingApi.
        return this.tracking;
    }
}
