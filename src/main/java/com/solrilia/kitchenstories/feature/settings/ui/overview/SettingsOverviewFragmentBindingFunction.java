/*
 * Stateless singleton that maps a fragment's root view to its
 * FragmentEmptyStateRecyclerViewWithAppBarBinding; SettingsOverviewFragment passes INSTANCE to its
 * view-binding property.
 */
package com.solrilia.kitchenstories.feature.settings.ui.overview;

import android.view.View;

import com.solrilia.kitchenstories.feature.common.databinding.FragmentEmptyStateRecyclerViewWithAppBarBinding;

import kotlin.jvm.functions.Function1;

final class SettingsOverviewFragmentBindingFunction
        implements Function1<View, FragmentEmptyStateRecyclerViewWithAppBarBinding> {
   public static final SettingsOverviewFragmentBindingFunction INSTANCE = new SettingsOverviewFragmentBindingFunction();

   SettingsOverviewFragmentBindingFunction() {
   }

   @Override
   public final FragmentEmptyStateRecyclerViewWithAppBarBinding invoke(View p0) {
      return FragmentEmptyStateRecyclerViewWithAppBarBinding.bind(p0);
   }
}
