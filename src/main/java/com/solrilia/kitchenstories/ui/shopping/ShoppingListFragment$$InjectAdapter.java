/*
 * Creates ShoppingListFragment instances and fills in their injected fields for Dagger. attach
 * looks up three bindings by key: the FragmentDispatcher qualified with ForMainActivity, the
 * DisplayImageOptions qualified with ForThumbnailsOptions, and the members binding of
 * BaseFragment. get builds a fragment with its no-argument constructor and passes it to
 * injectMembers. injectMembers sets the two own fields and then hands the object to the
 * BaseFragment binding. attach must run before get or injectMembers, because the binding fields
 * stay null until then.
 */
package com.solrilia.kitchenstories.ui.shopping;

import com.solrilia.kitchenstories.ui.FragmentDispatcher;
import com.solrilia.kitchenstories.ui.base.BaseFragment;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ShoppingListFragment$$InjectAdapter extends Binding<ShoppingListFragment> implements Provider<ShoppingListFragment>, MembersInjector<ShoppingListFragment> {
  private Binding<FragmentDispatcher> mDispatcher;
  private Binding<DisplayImageOptions> mOptionsForThumbnails;
  private Binding<BaseFragment> supertype;

  public ShoppingListFragment$$InjectAdapter() {
    // The third argument, false, marks this binding as not a singleton, so each call to get builds
    // a new fragment.
    super("com.solrilia.kitchenstories.ui.shopping.ShoppingListFragment", "members/com.solrilia.kitchenstories.ui.shopping.ShoppingListFragment", false, ShoppingListFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    mDispatcher = (Binding<FragmentDispatcher>) linker.requestBinding("@com.solrilia.kitchenstories.module.ForMainActivity()/com.solrilia.kitchenstories.ui.FragmentDispatcher", ShoppingListFragment.class, getClass().getClassLoader());
    mOptionsForThumbnails = (Binding<DisplayImageOptions>) linker.requestBinding("@com.solrilia.kitchenstories.module.ForThumbnailsOptions()/com.nostra13.universalimageloader.core.DisplayImageOptions", ShoppingListFragment.class, getClass().getClassLoader());
    // This uses a "members/" key because it only injects fields into an object that already exists
    // and never builds a BaseFragment itself.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.solrilia.kitchenstories.ui.base.BaseFragment", ShoppingListFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every binding goes into injectMembersBindings and none into getBindings, because
    // construction takes no arguments and only field injection needs them.
    injectMembersBindings.add(mDispatcher);
    injectMembersBindings.add(mOptionsForThumbnails);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ShoppingListFragment get() {
    ShoppingListFragment result = new ShoppingListFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ShoppingListFragment object) {
    object.mDispatcher = mDispatcher.get();
    object.mOptionsForThumbnails = mOptionsForThumbnails.get();
    // The subclass fields are set first, then the BaseFragment fields through the supertype
    // binding.
    supertype.injectMembers(object);
  }

}
