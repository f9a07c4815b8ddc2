package com.solrilia.kitchenstories.ui.shopping;

import com.solrilia.kitchenstories.service.api.ShoppingListService;
import com.solrilia.kitchenstories.ui.FragmentDispatcher;
import com.solrilia.kitchenstories.ui.base.BaseFragment;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<ShoppingListsFragment>} implementation which satisfies
 * Dagger's requirements for producing and injecting instances
 * of {@link ShoppingListsFragment}. This class should not be used
 * directly by applications.
 * <p>
 * The {@code Binding<ShoppingListsFragment>} implements
 * {@link javax.inject.Provider} as a shortcut to delegate
 * requests directly to {@link #get}.
 * <p>
 * MembersInjector methods which satisfy the injection requests on dependencies
 * to {@link ShoppingListsFragment} are provided by the linker to each
 * dependency's owner.
 */
public final class ShoppingListsFragment$$InjectAdapter
    extends Binding<ShoppingListsFragment> implements Provider<ShoppingListsFragment>, MembersInjector<ShoppingListsFragment> {
  private Binding<FragmentDispatcher> mDispatcher;
  private Binding<DisplayImageOptions> mOptionsForThumbnails;
  private Binding<ShoppingListService> mShoppingListService;
  private Binding<BaseFragment> supertype;

  public ShoppingListsFragment$$InjectAdapter() {
    // Registered under both the provide key and the members/ key. The false flag means no
    // singleton, so each get() builds a new fragment.
    super("com.solrilia.kitchenstories.ui.shopping.ShoppingListsFragment", "members/com.solrilia.kitchenstories.ui.shopping.ShoppingListsFragment", false, ShoppingListsFragment.class);
  }


  @Override
  public void attach(Linker linker) {
    // The keys carry the qualifier annotations and must match @ForMainActivity and
    // @ForThumbnailsOptions on the fields, or linking finds a different binding.
    mDispatcher = (Binding<FragmentDispatcher>) linker.requestBinding("@com.solrilia.kitchenstories.module.ForMainActivity()/com.solrilia.kitchenstories.ui.FragmentDispatcher", ShoppingListsFragment.class, getClass().getClassLoader());
    mOptionsForThumbnails = (Binding<DisplayImageOptions>) linker.requestBinding("@com.solrilia.kitchenstories.module.ForThumbnailsOptions()/com.nostra13.universalimageloader.core.DisplayImageOptions", ShoppingListsFragment.class, getClass().getClassLoader());
    mShoppingListService = (Binding<ShoppingListService>) linker.requestBinding("com.solrilia.kitchenstories.service.api.ShoppingListService", ShoppingListsFragment.class, getClass().getClassLoader());
    // BaseFragment is requested by its members key so that its own fields get injected. The flags
    // let linking succeed even if it declares no injections.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.solrilia.kitchenstories.ui.base.BaseFragment", ShoppingListsFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Everything goes into the members set and nothing into getBindings, because the fragment
    // comes from its no-arg constructor.
    injectMembersBindings.add(mDispatcher);
    injectMembersBindings.add(mOptionsForThumbnails);
    injectMembersBindings.add(mShoppingListService);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ShoppingListsFragment get() {
    ShoppingListsFragment result = new ShoppingListsFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ShoppingListsFragment object) {
    // The fields are package-private so this same-package class can assign them. The superclass
    // fields are injected last.
    object.mDispatcher = mDispatcher.get();
    object.mOptionsForThumbnails = mOptionsForThumbnails.get();
    object.mShoppingListService = mShoppingListService.get();
    supertype.injectMembers(object);
  }

}
