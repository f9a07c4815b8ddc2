/*
 * Static setters that each write one dependency into a KitchenStoriesApp field: navigation,
 * preferences, the subscription and like repositories, tracking and the user repository. The
 * injector calls them on an instance that already exists. Each setter only assigns its own field,
 * so they share no state and can run in any order.
 */
package com.solrilia.kitchenstories;

import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.repository.common.api.SubscriptionRepositoryApi;
import com.solrilia.kitchenstories.repository.common.api.UserLikeRepositoryApi;
import com.solrilia.kitchenstories.service.api.UserRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

/**
 * Assigns the members of the Application that di.DaggerAppComponent injects.
 */
public final class KitchenStoriesApp_MembersInjector {
  /**
   * Plain assignment with no check: a null argument leaves the field null, and a second call
   * replaces the earlier value.
   */
  public static void injectNavigator(KitchenStoriesApp instance, NavigatorMethods navigator) {
    instance.navigator = navigator;
  }

  public static void injectPreferences(KitchenStoriesApp instance,
      KitchenPreferencesApi preferences) {
    instance.preferences = preferences;
  }

  public static void injectSubscriptionRepository(KitchenStoriesApp instance,
      SubscriptionRepositoryApi subscriptionRepository) {
    instance.subscriptionRepository = subscriptionRepository;
  }

  public static void injectTracking(KitchenStoriesApp instance, TrackingApi tracking) {
    instance.tracking = tracking;
  }

  public static void injectUserLikeRepository(KitchenStoriesApp instance,
      UserLikeRepositoryApi userLikeRepository) {
    instance.userLikeRepository = userLikeRepository;
  }

  public static void injectUserRepository(KitchenStoriesApp instance,
      UserRepositoryApi userRepository) {
    instance.userRepository = userRepository;
  }
}
