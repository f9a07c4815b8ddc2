package com.solrilia.kitchenstories.datasource.abtesting;

import com.solrilia.kitchenstories.datasource.abtesting.helper.ConfigurationKey;
import com.solrilia.kitchenstories.tracking.TrackEvent;
import com.solrilia.kitchenstories.tracking.TrackingApi;
import com.solrilia.kitchenstories.tracking.events.ABTestingTrackEvent;
import com.google.firebase.remoteconfig.a;

import unnamed.ef1;
import unnamed.ke3;
import unnamed.mq2;
import unnamed.ws0;

public final class ABTestingManager implements ABTestingManagerApi {
  private final TrackingApi tracking;

  private a remoteConfig;

  /**
   * Sets up the remote config and starts a fetch at once, so every new instance triggers its own
   * fetch. The fetch result is discarded here.
   */
  public ABTestingManager(final TrackingApi tracking) {
    ef1.f(tracking, "tracking");
    this.tracking = tracking;
    remoteConfig = mq2.a(ws0.a);
    remoteConfig.t(mq2.b(ConfigSettingsAction.INSTANCE));
    remoteConfig.u(R.xml.a);
    fetchAndActivate();
  }

  @Override
  public String getString(final ConfigurationKey key) {
    ef1.f(key, "key");
    final String s = remoteConfig.l(key.getKeyName());
    ef1.e(s, "remoteConfig.getString(key.getKeyName())");
    // Every read is reported as an experiment trigger with its key name and value, so repeated
    // reads of one key emit repeated events.
    final TrackEvent event = ABTestingTrackEvent.INSTANCE.experimentTriggered(key.getKeyName(), s);
    tracking.track(event);
    return s;
  }

  public FetchResult fetchAndActivate() {
    final ke3<Boolean> task = remoteConfig.i();
    ef1.e(task, "remoteConfig.fetchAndActivate()");
    return task.n() ? FetchResult.SUCCESS : FetchResult.FAILURE;
  }
}
