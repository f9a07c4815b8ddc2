/*
 * Fragment base class that drives a subclass-supplied Toolbar directly rather than through an
 * activity action bar. onViewCreated wires the navigation click to the host activity's back
 * handling and rebuilds the toolbar menu, adding the debug entry when the screen view model
 * reports the feature enabled. A click on the debug entry opens the debug screen; any other item
 * id goes to onToolbarMenuItemSelected, which subclasses override. The screen view model comes
 * from a ViewModelInjectionDelegate, read with the property reference held in delegatedProperties.
 */
package com.solrilia.kitchenstories.feature.common.ui.toolbar;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.activity.ComponentActivity;

import com.solrilia.kitchenstories.feature.common.R;
import com.solrilia.kitchenstories.feature.common.presentation.ViewModelInjectionDelegate;
import com.solrilia.kitchenstories.feature.common.ui.BaseFragment;
import com.solrilia.kitchenstories.feature.common.ui.BaseScreenMethods;
import com.solrilia.kitchenstories.feature.common.ui.BaseScreenViewModel;
import com.solrilia.kitchenstories.feature.common.util.view.ViewExtensionsKt;
import com.solrilia.kitchenstories.feature.common.util.view.ViewHelper;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public abstract class BaseToolbarFragment extends BaseFragment
{
  /**
   * Single-element array; index 0 is the property reference passed to the delegate's getValue.
   */
  static final KProperty<Object>[] delegatedProperties = new KProperty[] {
		  Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BaseToolbarFragment.class), "baseScreenViewModel", "getBaseScreenViewModel()Lcom/solrilia/kitchenstories/feature/common/ui/BaseScreenMethods;"))
  	};
  private final ViewModelInjectionDelegate baseScreenViewModelDelegate = new ViewModelInjectionDelegate<>(BaseScreenViewModel.class, null);

  public BaseToolbarFragment(int layoutRes)
  {
    super(layoutRes);
  }

  private final BaseScreenMethods getBaseScreenMethods()
  {
    // Goes through the delegate on every call instead of keeping its own field.
    return (BaseScreenMethods)this.baseScreenViewModelDelegate.getValue(this, delegatedProperties[0]);
  }

  private static final boolean handleMenuItemClick(BaseToolbarFragment fragment, MenuItem item)
  {
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    int itemId = item.getItemId();
    boolean handled;
    if (itemId == R.id.menu_item_debug) {
      fragment.getBaseScreenMethods().openDebugScreen();
      handled = true;
    } else {
      handled = fragment.onToolbarMenuItemSelected(itemId);
    }
    return handled;
  }

  private static final void onNavigationClick(BaseToolbarFragment fragment, View view)
  {
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    // A detached fragment has no activity, so the click does nothing.
    ComponentActivity activity = fragment.getActivity();
    if (activity == null) {
      return ;
    }
    activity.onBackPressed();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    getToolbar().setNavigationOnClickListener(clickedView -> onNavigationClick(this, clickedView));
    setupToolbarMenu();
  }

  protected final void applyToolbarInsets()
  {
	// getView is null before the view exists and after it is destroyed, and then no insets are
	// applied.
	View view = getView();
    if (view == null) {
      return ;
    }
    ViewCompat.requestApplyInsets(view);
    ViewExtensionsKt.applyWindowInsets(view, CollectionsKt.listOf(getToolbar()), null);
  }

  public abstract Toolbar getToolbar();

  protected void setupToolbarMenu()
  {
    // Clearing first means repeated calls never add the debug item twice.
    getToolbar().getMenu().clear();
    if (getBaseScreenMethods().isFeatureEnabled())
      getToolbar().inflateMenu(R.menu.menu_debug);
    getToolbar().setOnMenuItemClickListener(item -> handleMenuItemClick(this, item));
  }

  /**
   * Handles nothing by default; returning false tells the toolbar the click was not consumed.
   */
  public boolean onToolbarMenuItemSelected(int itemId)
  {
    return false;
  }

  protected final void setBackNavigationVisible(boolean visible) {
    // Passing null removes the icon and hides the back button, while the listener set in
    // onViewCreated stays in place.
    if (visible)
      getToolbar().setNavigationIcon(
    		  ViewHelper.getVectorDrawable(requireContext(), R.drawable.ic_back_arrow));
    else
      getToolbar().setNavigationIcon(null);
  }
}
