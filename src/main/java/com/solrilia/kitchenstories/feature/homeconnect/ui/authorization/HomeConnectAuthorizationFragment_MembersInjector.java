/*
 * Injects the navigator and tracking dependencies into a HomeConnectAuthorizationFragment by
 * assigning each given object directly to the fragment's matching field, with one static method
 * per field.
 */
package com.solrilia.kitchenstories.feature.homeconnect.ui.authorization;

import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.tracking.TrackingApi;

public final class HomeConnectAuthorizationFragment_MembersInjector {
  public static void injectNavigator(HomeConnectAuthorizationFragment instance,
      NavigatorMethods navigator) {
    instance.navigator = navigator;
  }

  public static void injectTracking(HomeConnectAuthorizationFragment instance,
      TrackingApi tracking) {
    instance.tracking = tracking;
  }
}
