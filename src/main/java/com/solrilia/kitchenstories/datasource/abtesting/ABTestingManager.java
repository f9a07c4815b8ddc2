/*
 * Reads string values from Firebase Remote Config and reports each read to tracking as an
 * experiment trigger. The constructor sets a one-hour minimum fetch interval and defaults from an
 * XML resource, then starts a fetch-and-activate. getString returns whatever value Remote Config
 * holds for the key's name at the time of the call.
 */
package com.solrilia.kitchenstories.datasource.abtesting;

import com.solrilia.kitchenstories.datasource.abtesting.helper.ConfigurationKey;
import com.solrilia.kitchenstories.tracking.TrackEvent;
import com.solrilia.kitchenstories.tracking.TrackingApi;
import com.solrilia.kitchenstories.tracking.events.ABTestingTrackEvent;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.ktx.RemoteConfigKt;
import com.google.firebase.ktx.Firebase;

public final class ABTestingManager implements ABTestingManagerApi {
  private final TrackingApi tracking;

  private FirebaseRemoteConfig remoteConfig;

  public ABTestingManager(final TrackingApi tracking) {
    Intrinsics.checkNotNullParameter(tracking, "tracking");
    this.tracking = tracking;
    remoteConfig = RemoteConfigKt.getRemoteConfig(Firebase.INSTANCE);
    remoteConfig.setConfigSettingsAsync(RemoteConfigKt.remoteConfigSettings(ConfigSettingsAction.INSTANCE));
    remoteConfig.setDefaultsAsync(R.xml.a);
    fetchAndActivate();
  }

  @Override
  public String getString(final ConfigurationKey key) {
    Intrinsics.checkNotNullParameter(key, "key");
    // Every call, even repeated ones for the same key, sends one tracking event carrying the key
    // name and the returned value.
    final String s = remoteConfig.getString(key.getKeyName());
    Intrinsics.checkNotNullExpressionValue(s, "remoteConfig.getString(key.getKeyName())");
    final TrackEvent event = ABTestingTrackEvent.INSTANCE.experimentTriggered(key.getKeyName(), s);
    tracking.track(event);
    return s;
  }

  public FetchResult fetchAndActivate() {
    final Task<Boolean> task = remoteConfig.fetchAndActivate();
    Intrinsics.checkNotNullExpressionValue(task, "remoteConfig.fetchAndActivate()");
    // The result reflects the task state at the moment of this call, since it is read right after
    // the fetch is started.
    return task.isSuccessful() ? FetchResult.SUCCESS : FetchResult.FAILURE;
  }
}
