/*
 * Writes each of SplashActivity's three dependencies straight into its public field; all three
 * must run before onCreate, whose getters throw on a field that is still null.
 */
package com.solrilia.kitchenstories.ui;

import com.solrilia.kitchenstories.common.datasource.BuildConfigurationApi;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

public final class SplashActivity_MembersInjector {
  public static void injectBuildConfiguration(SplashActivity instance,
      BuildConfigurationApi buildConfiguration) {
    instance.buildConfiguration = buildConfiguration;
  }

  public static void injectPreferences(SplashActivity instance,
      KitchenPreferencesApi preferences) {
    instance.preferences = preferences;
  }

  public static void injectTracking(SplashActivity instance, TrackingApi tracking) {
    instance.tracking = tracking;
  }
}
