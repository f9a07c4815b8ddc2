/*
 * Entry screen that turns the launching intent into a DeepLink and hands it to the splash
 * presenter. On a fresh install, onCreate first records a first-app-start tracking event carrying
 * install-referrer UTM data. It then tracks a dark-mode event, extracts the link, and either
 * finishes or calls the presenter. The link comes from a SHORTCUT_DESTINATION extra when one is
 * present; otherwise it comes from the intent URI's path segments and query, with its type
 * switched to a push-notification type for notification intents. The injected buildConfiguration,
 * preferences and tracking fields must be set before onCreate, because their getters throw while a
 * field is still null.
 */
package com.solrilia.kitchenstories.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.common.datasource.AppFlavor;
import com.solrilia.kitchenstories.common.datasource.BuildConfigurationApi;
import com.solrilia.kitchenstories.databinding.ActivitySplashScreenBinding;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi;
import com.solrilia.kitchenstories.feature.common.navigation.DeepLink;
import com.solrilia.kitchenstories.feature.common.navigation.DeepLinkExtensions;
import com.solrilia.kitchenstories.feature.common.navigation.DeepLinkType;
import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;
import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate;
import com.solrilia.kitchenstories.feature.common.ui.BaseActivity;
import com.solrilia.kitchenstories.feature.common.util.ConfigurationExtensionsKt;
import com.solrilia.kitchenstories.feature.common.util.view.ViewHelper;
import com.solrilia.kitchenstories.feature.common.view.TimerView;
import com.solrilia.kitchenstories.presentation.splash.PresenterMethods;
import com.solrilia.kitchenstories.presentation.splash.SplashPresenter;
import com.solrilia.kitchenstories.presentation.splash.ViewMethods;
import com.solrilia.kitchenstories.tracking.TrackEvent;
import com.solrilia.kitchenstories.tracking.TrackingApi;
import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import java.util.List;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import timber.log.Timber;
import kotlin.reflect.KProperty;
import kotlin.LazyKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.TuplesKt;
import kotlin.jvm.functions.Function0;

public final class SplashActivity extends BaseActivity implements ViewMethods {
    /**
     * Slot 1 holds the presenter property reference that getPresenter passes to the delegate; slot
     * 0 stays null.
     */
    static final KProperty<Object>[] delegatedProperties;
    private View contentView;
    private TimerView timerView;
    private boolean navigating;
    // Bound by SplashActivity_ViewBinding (ButterKnife).
    View mProductPlacement;

    public BuildConfigurationApi buildConfiguration;

    public KitchenPreferencesApi preferences;

    /**
     * Inflated lazily on the first getBinding call; onCreate triggers it through setContentView
     * before anything else reads it.
     */
    private final Lazy binding = LazyKt.lazy(new Function0<ActivitySplashScreenBinding>() {
        @Override
        public final ActivitySplashScreenBinding invoke() {
            return ActivitySplashScreenBinding.inflate(SplashActivity.this.getLayoutInflater());
        }
    });
    /**
     * Delegate that yields the SplashPresenter, given this activity as its view through the
     * Function0.
     */
    private final PresenterInjectionDelegate presenter = new PresenterInjectionDelegate(this, new Function0<BaseViewMethods>() {
        @Override
        public final BaseViewMethods invoke() {
            return SplashActivity.this;
        }
    }, SplashPresenter.class, null);

    public TrackingApi tracking;

    static {
        KProperty[] properties = new KProperty[2];
        properties[1] = Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SplashActivity.class), "presenter", "getPresenter()Lcom/solrilia/kitchenstories/presentation/splash/PresenterMethods;"));
        delegatedProperties = properties;
    }

    private final ActivitySplashScreenBinding getBinding() {
        return (ActivitySplashScreenBinding)this.binding.getValue();
    }

    private final PresenterMethods getPresenter() {
        return (PresenterMethods)this.presenter.getValue(this, SplashActivity.delegatedProperties[1]);
    }

    /**
     * A non-empty shortcut extra takes precedence over any URI, so a launch with
     * SHORTCUT_DESTINATION set and a data URI ignores the URI. With no shortcut, a missing URI or
     * a URI with no path segments yields null.
     */
    private final DeepLink extractDeepLink(final Intent intent) {
        final String shortcutDestination = intent.getStringExtra("SHORTCUT_DESTINATION");
        final boolean noShortcut = shortcutDestination == null || shortcutDestination.length() == 0;
        if (!noShortcut) {
            return DeepLinkExtensions.fromShortcut(shortcutDestination);
        }
        final Uri data = intent.getData();
        List<String> pathSegments;
        if (data != null) {
            pathSegments = data.getPathSegments();
        }
        else {
            pathSegments = null;
        }
        final boolean noPathSegments = pathSegments == null || pathSegments.isEmpty();
        DeepLink deepLink;
        if (!noPathSegments) {
            // The channel extra decides the type: "comment" gives PUSH_NOTIFICATION_COMMENT,
            // "content" gives PUSH_NOTIFICATION_CONTENT, and any other value or null gives LINK.
            // The type is only applied below when the push flag is true.
            final boolean isPushNotification = intent.getBooleanExtra("EXTRA_IS_PUSH_NOTIFICATION", false);
            final String notificationChannel = intent.getStringExtra("EXTRA_NOTIFICATION_CHANNEL");
            final DeepLinkType defaultType = DeepLinkType.LINK;
            DeepLinkType type;
            if (Intrinsics.areEqual(notificationChannel, "comment")) {
                type = DeepLinkType.PUSH_NOTIFICATION_COMMENT;
            }
            else {
                type = defaultType;
                if (Intrinsics.areEqual(notificationChannel, "content")) {
                    type = DeepLinkType.PUSH_NOTIFICATION_CONTENT;
                }
            }
            final Uri queryUri = intent.getData();
            String query;
            if (queryUri != null) {
                query = queryUri.getQuery();
            }
            else {
                query = null;
            }
            // Example: a URI with path /a/b and query x=1 passes segments [a, b] and the query
            // string "x=1".
            deepLink = DeepLinkExtensions.resolveSegments(pathSegments, query);
            if (isPushNotification) {
                // copy keeps every field of the resolved link and replaces only its type.
                deepLink = deepLink.copy(deepLink.getDestination(), type, deepLink.getId(), deepLink.getSlug(), deepLink.getKeyword(), deepLink.getUtmParameter(), deepLink.getUrl());
            }
        }
        else {
            deepLink = null;
        }
        return deepLink;
    }

    /**
     * App Gallery builds track a fixed utm_source of app_gallery without opening a referrer
     * connection. Every other flavor queries the Install Referrer service asynchronously and
     * tracks the event from its callback.
     */
    private final void trackReferrerInfo(final Context context) {
        final AppFlavor flavor = this.getBuildConfiguration().getFlavor();
        switch (flavor) {
            case APP_GALLERY:
                this.getTracking().trackEvent(TrackEvent.Companion.firstAppStart(MapsKt.mapOf(TuplesKt.to("utm_source", "app_gallery"))));
                break;
            default:
                final InstallReferrerClient client = InstallReferrerClient.newBuilder(context).build();
                client.startConnection(new InstallReferrerStateListener() {
                    @Override
                    public void onInstallReferrerSetupFinished(int responseCode) {
                        // 0 is the library's OK response code; any other code tracks the first
                        // start with null parameters.
                        if (responseCode == 0) {
                            final ReferrerDetails details;
                            try {
                                details = client.getInstallReferrer();
                            }
                            catch (RemoteException ex) {
                                // On a failed read the event is still tracked with null parameters
                                // and the connection is closed here. The early return skips the
                                // shared close below, so endConnection runs once on each path.
                                Timber.e(ex, "could not read install referrer");
                                SplashActivity.this.getTracking().trackEvent(TrackEvent.Companion.firstAppStart(null));
                                try {
                                    client.endConnection();
                                }
                                catch (Exception closeEx) {
                                    Timber.e(closeEx, "could not close connection to InstallReferrerClient");
                                }
                                return;
                            }
                            // The raw referrer string is parsed into UTM parameters for the event.
                            SplashActivity.this.getTracking().trackEvent(TrackEvent.Companion.firstAppStart(DeepLinkExtensions.parseUtmParams(details.getInstallReferrer())));
                        }
                        else {
                            SplashActivity.this.getTracking().trackEvent(TrackEvent.Companion.firstAppStart(null));
                        }
                        // Close failures are only logged; the event has already been sent by this
                        // point.
                        try {
                            client.endConnection();
                        }
                        catch (Exception ex) {
                            Timber.e(ex, "could not close connection to InstallReferrerClient");
                        }
                    }

                    // Does nothing, so no reconnect is attempted.
                    @Override
                    public void onInstallReferrerServiceDisconnected() {
                    }
                });
                break;
        }
    }

    @Override
    public View getContentView() {
        return this.contentView;
    }

    @Override
    public TimerView getTimerView() {
        return this.timerView;
    }

    protected boolean isNavigating() {
        return navigating;
    }

    /**
     * Throws UninitializedPropertyAccessException until SplashActivity_MembersInjector has
     * assigned the field; the preferences and tracking getters follow the same pattern.
     */
    public final BuildConfigurationApi getBuildConfiguration() {
        BuildConfigurationApi buildConfiguration = this.buildConfiguration;
        if (buildConfiguration != null) {
            return buildConfiguration;
        }
        Intrinsics.throwUninitializedPropertyAccessException("buildConfiguration");
        throw null;
    }

    public final KitchenPreferencesApi getPreferences() {
        KitchenPreferencesApi preferences = this.preferences;
        if (preferences != null) {
            return preferences;
        }
        Intrinsics.throwUninitializedPropertyAccessException("preferences");
        throw null;
    }

    public final TrackingApi getTracking() {
        TrackingApi tracking = this.tracking;
        if (tracking != null) {
            return tracking;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tracking");
        throw null;
    }

    @Override
    public void setProgressVisible(final boolean visible) {
        if (visible) {
            ViewHelper.show(this.getBinding().progressIndicator);
        }
        else {
            ViewHelper.hide(this.getBinding().progressIndicator);
        }
    }

    /**
     * Closes the splash with do_not_move as both the enter and exit animation, overridden just
     * before finish.
     */
    @Override
    public void showSplash() {
        SplashActivity.this.overridePendingTransition(R.anim.do_not_move, R.anim.do_not_move);
        SplashActivity.this.finish();
    }

    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(getBinding().getRoot());
        // getContentView returns this same root view.
        this.contentView = getBinding().getRoot();
        // Runs only when the first start has not been tracked and no version code above -1 is
        // stored. The flag is set before the asynchronous lookup starts, so a later launch skips
        // this block even if the lookup never calls back.
        if (!this.getPreferences().getHasTrackedFirstAppStart() && this.getPreferences().getLastUsedVersionCode() <= -1) {
            this.getPreferences().setHasTrackedFirstAppStart(true);
            this.trackReferrerInfo(this);
        }
        // Tracked on every onCreate, including recreations.
        this.getTracking().trackEvent(TrackEvent.Companion.darkModeNotification(ConfigurationExtensionsKt.isDarkMode(this)));
        final Intent intent = this.getIntent();
        DeepLink deepLink;
        if (intent != null) {
            deepLink = this.extractDeepLink(intent);
        }
        else {
            deepLink = null;
        }
        // Example: a splash opened on top of an existing task without a usable link just finishes.
        // When the splash is the task root, the presenter receives the link even when it is null.
        if (!this.isTaskRoot() && (deepLink == null || DeepLinkExtensions.isInvalid(deepLink))) {
            this.finish();
        }
        else {
            this.getPresenter().onDeepLinkReceived(deepLink);
        }
    }
}
