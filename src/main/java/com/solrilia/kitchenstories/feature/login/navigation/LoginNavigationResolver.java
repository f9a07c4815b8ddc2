/*
 * Maps the navigation route "login/main" to an endpoint pairing EmptyContainerActivity with
 * LoginFragment, and returns null for every other route.
 */
package com.solrilia.kitchenstories.feature.login.navigation;

import com.solrilia.kitchenstories.feature.common.navigation.NavigationEndpointActivity;
import com.solrilia.kitchenstories.feature.common.navigation.NavigationResolver;
import com.solrilia.kitchenstories.feature.common.ui.emptycontainer.EmptyContainerActivity;
import com.solrilia.kitchenstories.feature.login.ui.LoginFragment;

import kotlin.jvm.internal.Intrinsics;

public final class LoginNavigationResolver implements NavigationResolver {
  @Override
  public NavigationEndpointActivity resolve(String to) {
    // areEqual is null-safe, so a null route yields null instead of throwing; the match is exact
    // and case-sensitive.
    return Intrinsics.areEqual(to, "login/main") ? new NavigationEndpointActivity(EmptyContainerActivity.class, LoginFragment.class) : null;
  }
}
