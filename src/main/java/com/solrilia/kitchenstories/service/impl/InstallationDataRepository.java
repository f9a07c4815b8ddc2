/*
 * Builds an Installation record of app, device, locale and notification settings and registers it
 * through ultron.registerInstallation. updateInstallation first requests the Firebase instance ID
 * asynchronously. Its completion listener reads the push token, then reads the advertising ID on
 * the io scheduler, builds the record with createInstallationData and hands it to
 * sendInstallationData. If that step fails, the error handler builds the record again with an
 * empty advertising ID and sends it. sendInstallationData subscribes on its own, so upload
 * failures reach PostInstallationErrorAction rather than the fallback handler.
 */
package com.solrilia.kitchenstories.service.impl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import com.solrilia.kitchenstories.common.RxExtensionsKt;
import com.solrilia.kitchenstories.common.datasource.BuildConfigurationApi;
import com.solrilia.kitchenstories.common.di.ApplicationContext;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi;
import com.solrilia.kitchenstories.service.api.InstallationDataRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;
import com.solrilia.kitchenstories.ultron.Ultron;
import com.solrilia.kitchenstories.ultron.model.upload.Installation;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.Locale;
import java.util.TimeZone;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import io.reactivex.Completable;
import timber.log.Timber;
import io.reactivex.rxkotlin.SubscribersKt;
import io.reactivex.schedulers.Schedulers;
import kotlin.text.StringsKt;
import kotlin.Unit;

public final class InstallationDataRepository implements InstallationDataRepositoryApi {
    private final Context appContext;
    private final Ultron ultron;
    private final TrackingApi tracking;
    private final KitchenPreferencesApi preferences;
    private final BuildConfigurationApi buildConfiguration;

    public InstallationDataRepository(
            @ApplicationContext Context appContext,
            Ultron ultron,
            TrackingApi tracking,
            KitchenPreferencesApi preferences,
            BuildConfigurationApi buildConfiguration) {
        this.appContext = appContext;
        this.ultron = ultron;
        this.tracking = tracking;
        this.preferences = preferences;
        this.buildConfiguration = buildConfiguration;
    }

    /**
     * The returned Disposables are discarded, hence the suppression; nothing keeps the
     * subscriptions, so each one runs to completion or error on its own.
     */
    @SuppressLint("CheckResult")
    @Override
    public void updateInstallation() {
        // The token is fetched asynchronously (through FirebaseInstanceId of the served
        // firebase-iid 21.1), so everything below runs in the completion
        // listener, not in this call.
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(pushTokenTask -> {
            String pushToken;
            // A failed token task makes getResult throw, and a null token is replaced too, so the
            // record always carries a non-null token string, empty when unavailable.
            try {
                pushToken = pushTokenTask.getResult().getToken();
                if (pushToken == null) {
                    pushToken = "";
                }
            } catch (Exception e) {
                Timber.e(e, "firebase push token could not be read.");
                pushToken = "";
            }
            String finalPushToken = pushToken;
            // getAdvertisingIdInfo blocks, so the read and the upload call run in a callable
            // subscribed on the io scheduler rather than on the main thread the listener runs on.
            Completable completable = Completable.fromCallable(() -> {
                sendInstallationData(createInstallationData(finalPushToken, AdvertisingIdClient.getAdvertisingIdInfo(appContext).getId()));
                return Unit.INSTANCE;
            }).subscribeOn(Schedulers.io());
            // without an advertising id the installation data is sent with an empty one
            completable.subscribe(() -> { }, throwable -> {
                Timber.e(throwable, "google ad id could not be read.");
                sendInstallationData(createInstallationData(finalPushToken, ""));
            });
        });
    }

    /**
     * Every field is read fresh at call time, so changed preferences or locale are picked up by
     * the next updateInstallation.
     */
    private Installation createInstallationData(String pushToken, String advertisingId) {
        String installationId = preferences.getInstallationId();
        String trackingId = tracking.getInstallationId();
        // Keeps the version name up to its first hyphen, or the whole name when there is none:
        // 5.2.1-beta becomes 5.2.1.
        String appVersion = StringsKt.substringBefore(buildConfiguration.getVersionName(), "-", buildConfiguration.getVersionName());
        int versionCode = buildConfiguration.getVersionCode();
        int osVersion = Build.VERSION.SDK_INT;
        String model = Build.MODEL;
        // application is the app's own locale preference code, while language comes from the
        // device's default Locale.
        String application = preferences.getLocale().getCode();
        String language = Locale.getDefault().getLanguage();
        String timezone = TimeZone.getDefault().getID();
        boolean shouldReceiveNewArticleNotification = preferences.isNewArticleNotificationEnabled();
        boolean shouldReceiveNewRecipeCommentNotification = preferences.isCommentNotificationEnabled();
        boolean shouldReceiveNewArticleCommentNotification = preferences.isCommentNotificationEnabled();
        return new Installation(
                installationId,
                advertisingId,
                trackingId,
                appVersion,
                versionCode,
                osVersion,
                model,
                pushToken,
                application,
                language,
                timezone,
                shouldReceiveNewArticleNotification,
                shouldReceiveNewRecipeCommentNotification,
                shouldReceiveNewArticleCommentNotification,
                "android",
                "fcm");
    }

    @SuppressLint("CheckResult")
    private void sendInstallationData(Installation installation) {
        // Success is ignored after wrapping with applyIoToMainCompletable, and any error is passed
        // to PostInstallationErrorAction.INSTANCE.
        RxExtensionsKt.applyIoToMainCompletable(ultron.registerInstallation(installation)).subscribe(() -> { }, PostInstallationErrorAction.INSTANCE::invoke);
    }
}
