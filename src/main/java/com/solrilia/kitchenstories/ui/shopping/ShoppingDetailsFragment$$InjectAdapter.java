/*
 * Builds ShoppingDetailsFragment and fills its injected fields from the Dagger object graph. The
 * linker first calls attach, which looks up one binding for each of the three service fields and
 * one for BaseFragment's own members. getDependencies then reports these bindings so the graph can
 * be checked. After that, get and injectMembers read a value from each binding. All four binding
 * fields stay null until attach has run, so get and injectMembers only work after it.
 */
package com.solrilia.kitchenstories.ui.shopping;

import com.solrilia.kitchenstories.service.api.ShoppingListService;
import com.solrilia.kitchenstories.service.api.UtilityService;
import com.solrilia.kitchenstories.ui.base.BaseFragment;
import com.solrilia.kitchenstories.ui.util.sharing.ShareManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A dependency injection helper that sets up the dependency graph for
 * {@link com.solrilia.kitchenstories.ui.shopping.ShoppingDetailsFragment}.
 */
public final class ShoppingDetailsFragment$$InjectAdapter extends Binding<ShoppingDetailsFragment>
    implements Provider<ShoppingDetailsFragment>, MembersInjector<ShoppingDetailsFragment> {
  private Binding<UtilityService> mUtilityService;
  private Binding<ShareManager> mSharingHelper;
  private Binding<ShoppingListService> mShoppingListService;
  private Binding<BaseFragment> supertype;

  /**
   * The first key names the fragment for provision and the members/ key names it for field
   * injection. The false flag marks it as not a singleton, and get builds a new fragment on every
   * call.
   */
  public ShoppingDetailsFragment$$InjectAdapter() {
    super("com.solrilia.kitchenstories.ui.shopping.ShoppingDetailsFragment",
        "members/com.solrilia.kitchenstories.ui.shopping.ShoppingDetailsFragment", false,
        ShoppingDetailsFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Each request is made on behalf of ShoppingDetailsFragment.class, so the linker can name the
    // fragment when a binding can't be found.
    mUtilityService =
        (Binding<UtilityService>) linker.requestBinding("com.solrilia.kitchenstories.service.api.UtilityService", ShoppingDetailsFragment.class, getClass().getClassLoader());
    mSharingHelper =
        (Binding<ShareManager>) linker.requestBinding("com.solrilia.kitchenstories.ui.util.sharing.ShareManager", ShoppingDetailsFragment.class, getClass().getClassLoader());
    mShoppingListService =
        (Binding<ShoppingListService>) linker.requestBinding("com.solrilia.kitchenstories.service.api.ShoppingListService", ShoppingDetailsFragment.class, getClass().getClassLoader());
    // The members/ key asks only for BaseFragment's field injection, not for a way to construct
    // one.
    supertype =
        (Binding<BaseFragment>) linker.requestBinding("members/com.solrilia.kitchenstories.ui.base.BaseFragment", ShoppingDetailsFragment.class, getClass().getClassLoader(), false, true);
  }
  
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All four bindings go into the members-injection set and none into getBindings. The fragment
    // is built with its no-argument constructor, so only its fields need values.
    injectMembersBindings.add(mUtilityService);
    injectMembersBindings.add(mSharingHelper);
    injectMembersBindings.add(mShoppingListService);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ShoppingDetailsFragment get() {
    ShoppingDetailsFragment result = new ShoppingDetailsFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ShoppingDetailsFragment object) {
    object.mUtilityService = mUtilityService.get();
    object.mSharingHelper = mSharingHelper.get();
    object.mShoppingListService = mShoppingListService.get();
    // The same object is handed to BaseFragment's binding, so fields declared in the superclass
    // are filled too.
    supertype.injectMembers(object);
  }

}
