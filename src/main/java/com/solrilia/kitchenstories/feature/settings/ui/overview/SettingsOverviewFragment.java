/*
 * Shows the settings overview as a list under a toolbar and serves as the view for a presenter
 * obtained through PresenterInjectionDelegate. The presenter drives the screen through the
 * ViewMethods callbacks: showItems hands each new list to the adapter, showLoading, hideLoading
 * and showError post snackbars on contentLayout, and showLogoutDialog and showRateDialog add and
 * remove a progress dialog under the tag "ProgressDialog" in the child fragment manager. Binding
 * and presenter are reached through delegates keyed by the property descriptor array. The adapter
 * belongs to one view, so it is created on the first showItems and dropped in onDestroyView.
 */
package com.solrilia.kitchenstories.feature.settings.ui.overview;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.solrilia.kitchenstories.feature.common.databinding.FragmentEmptyStateRecyclerViewWithAppBarBinding;
import com.solrilia.kitchenstories.feature.common.dialog.ProgressDialogFragment;
import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;
import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate;
import com.solrilia.kitchenstories.feature.common.ui.toolbar.BaseToolbarFragment;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentTransition;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentTransitionKt;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentViewBindingProperty;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentViewBindingPropertyKt;
import com.solrilia.kitchenstories.feature.common.util.view.SnackbarHelperKt;
import com.solrilia.kitchenstories.feature.common.util.view.ViewExtensionsKt;
import com.solrilia.kitchenstories.feature.settings.R;
import com.solrilia.kitchenstories.feature.settings.model.SettingsOverviewListItem;
import com.solrilia.kitchenstories.feature.settings.presentation.overview.PresenterMethods;
import com.solrilia.kitchenstories.feature.settings.presentation.overview.SettingsOverviewPresenter;
import com.solrilia.kitchenstories.feature.settings.presentation.overview.ViewMethods;
import com.google.android.material.appbar.MaterialToolbar;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public final class SettingsOverviewFragment extends BaseToolbarFragment implements ViewMethods {
   // property descriptors handed to the binding and presenter delegates
   static final KProperty<Object>[] $$delegatedProperties;
   /**
    * Fixed at construction to the secondary transition and returned unchanged by getTransition.
    */
   private final FragmentTransition transition;
   private final FragmentViewBindingProperty bindingDelegate;
   private final PresenterInjectionDelegate presenterDelegate;
   private SettingsOverviewAdapter adapter;

   static {
      // Index 0 describes the binding and index 1 the presenter; getBinding and getPresenter pass
      // these entries by index, so the order here must match them.
      $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SettingsOverviewFragment.class), "binding", "getBinding()Lcom/solrilia/kitchenstories/feature/common/databinding/FragmentEmptyStateRecyclerViewWithAppBarBinding;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SettingsOverviewFragment.class), "presenter", "getPresenter()Lcom/solrilia/kitchenstories/feature/settings/presentation/overview/PresenterMethods;"))};
   }

   public SettingsOverviewFragment() {
      // The layout id handed up must be the one the binding function below binds, since getBinding
      // reads this same view.
      super(R.layout.fragment_empty_state_recycler_view_with_app_bar);
      this.bindingDelegate = FragmentViewBindingPropertyKt.viewBindingProperty(this, SettingsOverviewFragmentBindingFunction.INSTANCE, null);
      this.transition = FragmentTransitionKt.getSecondaryTransition();
      // The delegate gets this fragment as its view through the lambda, so the presenter it
      // supplies calls back into this fragment's ViewMethods.
      Function0<BaseViewMethods> viewProvider = () -> this;
      this.presenterDelegate = new PresenterInjectionDelegate(this, viewProvider, SettingsOverviewPresenter.class, null);
   }

   /**
    * Resolves the binding through the view-binding delegate, so it is only usable while the
    * fragment's view exists.
    */
   private final FragmentEmptyStateRecyclerViewWithAppBarBinding getBinding() {
      return (FragmentEmptyStateRecyclerViewWithAppBarBinding)this.bindingDelegate.getValue(this, $$delegatedProperties[0]);
   }

   /**
    * Resolves the presenter from the injection delegate with the descriptor at index 1.
    */
   private final PresenterMethods getPresenter() {
      return (PresenterMethods)this.presenterDelegate.getValue(this, $$delegatedProperties[1]);
   }

   @Override
   public FragmentTransition getTransition() {
      return this.transition;
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // Window insets are applied with the toolbar as the only view in the first list; the second
      // list is empty.
      ViewExtensionsKt.applyWindowInsets(view, CollectionsKt.listOf(this.getToolbar()), CollectionsKt.emptyList());
      this.getToolbar().setTitle(this.getString(R.string.settings_overview_toolbar_title));
      this.getToolbar().setNavigationIcon(R.drawable.ic_settings_toolbar_navigation);
      // The same dimension is used as top and bottom padding, with no horizontal padding.
      this.getBinding().recyclerView.setContentPadding(0, this.getResources().getDimensionPixelSize(R.dimen.settings_overview_list_vertical_padding), 0, this.getResources().getDimensionPixelSize(R.dimen.settings_overview_list_vertical_padding));
   }

   @Override
   public void showLoading() {
      SnackbarHelperKt.showSnackbarFromResource(this.getBinding().contentLayout, R.string.settings_overview_loading_snackbar, 0, -1, null, -1);
   }

   @Override
   public MaterialToolbar getToolbar() {
      return this.getBinding().toolbar;
   }

   @Override
   public void hideLoading() {
      SnackbarHelperKt.showSnackbarFromResource(this.getBinding().contentLayout, R.string.settings_overview_loading_finished_snackbar, 0, -1, null, -1);
   }

   @Override
   public void showItems(List<? extends SettingsOverviewListItem> items) {
      // The adapter is built only once per view and reused for later lists. onDestroyView resets it to null,
      // so the next view gets a new adapter attached to its own RecyclerView.
      if (this.adapter == null) {
         // The presenter goes to the adapter so the row holders can report clicks to it.
         this.adapter = new SettingsOverviewAdapter(this.getPresenter());
         this.getBinding().recyclerView.getRecyclerView().setAdapter(this.adapter);
         // Orientation 1 is LinearLayoutManager.VERTICAL and false keeps the layout unreversed.
         this.getBinding().recyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(this.requireContext(), 1, false));
      }

      SettingsOverviewAdapter currentAdapter = this.adapter;
      if (currentAdapter != null) {
         currentAdapter.submitList((List<SettingsOverviewListItem>) items);
      }

   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this.adapter = null;
   }

   @Override
   public void showLogoutDialog() {
      // Shows the dialog only when nothing is registered under the tag yet, so repeated calls
      // leave a single dialog.
      if (this.getChildFragmentManager().findFragmentByTag("ProgressDialog") == null) {
         (new ProgressDialogFragment()).show(this.getChildFragmentManager(), "ProgressDialog");
      }

   }

   @Override
   public void showRateDialog() {
      // Looks up the tag used by showLogoutDialog; the instanceof check makes this a no-op when
      // nothing, or a fragment of another type, is under that tag.
      Fragment fragment = this.getChildFragmentManager().findFragmentByTag("ProgressDialog");
      ProgressDialogFragment dialog;
      if (fragment instanceof ProgressDialogFragment) {
         dialog = (ProgressDialogFragment)fragment;
      } else {
         dialog = null;
      }

      if (dialog != null) {
         dialog.dismiss();
      }

   }

   @Override
   public void showError() {
      SnackbarHelperKt.showSnackbarFromResource(this.getBinding().contentLayout, R.string.settings_overview_error_snackbar, 0, -1, null, -1);
   }
}
