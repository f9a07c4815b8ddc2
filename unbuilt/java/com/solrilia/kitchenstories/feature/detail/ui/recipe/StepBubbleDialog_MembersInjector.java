/*
 * Sets a StepBubbleDialog's navigator field directly, which needs that field visible within this
 * package.
 */
package com.solrilia.kitchenstories.feature.detail.ui.recipe;

import com.solrilia.kitchenstories.feature.detail.navigation.DetailNavigator;

public final class StepBubbleDialog_MembersInjector {
  public static void injectNavigator(StepBubbleDialog instance, DetailNavigator navigator) {
    instance.navigator = navigator;
  }
}
