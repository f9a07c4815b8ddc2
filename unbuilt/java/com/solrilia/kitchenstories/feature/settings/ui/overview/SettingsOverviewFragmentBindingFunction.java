package com.solrilia.kitchenstories.feature.settings.ui.overview;

import android.view.View;

import com.solrilia.kitchenstories.feature.common.databinding.FragmentEmptyStateRecyclerViewWithAppBarBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Function object that turns a View into FragmentEmptyStateRecyclerViewWithAppBarBinding. The
 * fragment's binding delegate uses the single shared INSTANCE.
 */
final class SettingsOverviewFragmentBindingFunction extends FunctionReferenceImpl
        implements Function1<View, FragmentEmptyStateRecyclerViewWithAppBarBinding> {
   public static final SettingsOverviewFragmentBindingFunction INSTANCE = new SettingsOverviewFragmentBindingFunction();

   SettingsOverviewFragmentBindingFunction() {
      // Arity 1 and the "bind" signature describe the static method that invoke calls, and they
      // must stay in sync with it.
      super(1, FragmentEmptyStateRecyclerViewWithAppBarBinding.class, "bind", "bind(Landroid/view/View;)Lcom/solrilia/kitchenstories/feature/common/databinding/FragmentEmptyStateRecyclerViewWithAppBarBinding;", 0);
   }

   @Override
   public final FragmentEmptyStateRecyclerViewWithAppBarBinding invoke(View p0) {
      return FragmentEmptyStateRecyclerViewWithAppBarBinding.bind(p0);
   }
}
