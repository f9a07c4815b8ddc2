/*
 * Runs the installation-data update when the app has been replaced by a newer install. onReceive
 * injects dependencies, then acts only on the package-replaced action.
 */
package com.solrilia.kitchenstories.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.solrilia.kitchenstories.service.api.InstallationDataRepositoryApi;

import dagger.android.AndroidInjection;
import kotlin.jvm.internal.Intrinsics;

public final class AppUpdateBroadcastReceiver extends BroadcastReceiver {
  public InstallationDataRepositoryApi installationDataRepository;

  /**
   * Returns the injected repository, or throws an uninitialized-property exception if injection
   * has not yet run.
   */
  public final InstallationDataRepositoryApi getInstallationDataRepository() {
    InstallationDataRepositoryApi installationDataRepositoryApi = this.installationDataRepository;
    if (installationDataRepositoryApi != null) {
      return installationDataRepositoryApi;
    }
    Intrinsics.throwUninitializedPropertyAccessException("installationDataRepository");
    throw null;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(intent, "intent");
    // Injection must come first, because the getter below throws until the field is set.
    AndroidInjection.inject(this, context);
    // Any other action is ignored.
    if (new IntentFilter("android.intent.action.MY_PACKAGE_REPLACED").hasAction(intent.getAction())) {
      getInstallationDataRepository().updateInstallation();
    }
  }
}
