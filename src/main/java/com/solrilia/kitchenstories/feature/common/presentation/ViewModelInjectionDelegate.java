/*
 * Provides a ViewModel as a Kotlin read-only property delegate. On the first read it resolves the
 * ViewModel from a ViewModelProvider scoped to the owning Fragment or FragmentActivity, using that
 * owner's factory, and then returns the cached instance.
 */
package com.solrilia.kitchenstories.feature.common.presentation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.solrilia.kitchenstories.feature.common.di.ViewModelInjectable;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;
import kotlin.properties.ReadOnlyProperty;
import kotlin.Unit;
import androidx.lifecycle.ViewModelStoreOwner;

/** This class is just a delegate to handle the laziness of our view model injection. */
public final class ViewModelInjectionDelegate<VM extends ViewModel>
    implements ReadOnlyProperty<ViewModelInjectable, VM> {

  private final Class<VM> viewModelClass;
  /**
   * Null until the first successful getValue; it stays null if the owner type is rejected, so a
   * later read tries again.
   */
  private VM viewModel;

  private final Function1<? super VM, Unit> onViewModelCreated;

  public ViewModelInjectionDelegate(Class<VM> viewModelClass, Function1<? super VM, Unit> onViewModelCreated) {
    this.viewModelClass = viewModelClass;
    this.onViewModelCreated = onViewModelCreated;
  }

  @Override
  public VM getValue(ViewModelInjectable thisRef, KProperty<?> property) {
    // Fragment and activity owners take the same path; any other owner throws.
    if (viewModel == null) {
      if (thisRef instanceof Fragment) {
        viewModel = new ViewModelProvider(
            ((ViewModelStoreOwner) thisRef),
            thisRef.getViewModelFactory())
            .get(viewModelClass);
      } else if (thisRef instanceof FragmentActivity) {
        viewModel = new ViewModelProvider(
            ((ViewModelStoreOwner) thisRef),
            thisRef.getViewModelFactory())
            .get(viewModelClass);
      } else {
        throw new IllegalArgumentException("Using injectViewModel requires Fragment or FragmentActivity");
      }
      // Runs once per delegate, right after the first resolution, not on later reads.
      if (onViewModelCreated != null) onViewModelCreated.invoke(viewModel);
    }

    return viewModel;
  }
}
