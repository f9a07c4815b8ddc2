/*
 * Dagger binding that creates RecipeDetailFragment and fills its injected fields. attach must run
 * first: it asks the Linker for one binding per field, keyed by type name or, for the image
 * options, by qualifier plus type, and for one members binding for BaseFragment. getDependencies
 * reports all of them as members-injection dependencies. get calls the no-argument constructor and
 * then injectMembers, which assigns each field from its binding's get() and finally hands the
 * object to the BaseFragment binding for the superclass's fields.
 */
package com.solrilia.kitchenstories.ui.recipedetail;

import com.solrilia.kitchenstories.service.api.RecipeCache;
import com.solrilia.kitchenstories.service.api.RecipeService;
import com.solrilia.kitchenstories.service.api.ShoppingListService;
import com.solrilia.kitchenstories.service.api.UserService;
import com.solrilia.kitchenstories.ui.base.BaseFragment;
import com.solrilia.kitchenstories.ui.util.sharing.ShareManager;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@link RecipeDetailFragment}s injectable constructor and fields.
 */
public final class RecipeDetailFragment$$InjectAdapter extends Binding<RecipeDetailFragment> implements Provider<RecipeDetailFragment>, MembersInjector<RecipeDetailFragment> {
  /**
   * These stay null until attach has run, so get and injectMembers only work after linking.
   */
  private Binding<ShareManager> mSharingHelper;
  private Binding<RecipeService> mRecipeService;
  private Binding<ShoppingListService> mShoppingListService;
  private Binding<UserService> mUserService;
  private Binding<DisplayImageOptions> mOptionsForImages;
  private Binding<RecipeCache> mRecipeCache;
  private Binding<BaseFragment> supertype;

  public RecipeDetailFragment$$InjectAdapter() {
    // Registers both the provide key and the members key for the fragment; false marks the binding
    // as not a singleton, so each get() builds a new fragment.
    super("com.solrilia.kitchenstories.ui.recipedetail.RecipeDetailFragment", "members/com.solrilia.kitchenstories.ui.recipedetail.RecipeDetailFragment", false, RecipeDetailFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    mSharingHelper = (Binding<ShareManager>) linker.requestBinding("com.solrilia.kitchenstories.ui.util.sharing.ShareManager", RecipeDetailFragment.class, getClass().getClassLoader());
    mRecipeService = (Binding<RecipeService>) linker.requestBinding("com.solrilia.kitchenstories.service.api.RecipeService", RecipeDetailFragment.class, getClass().getClassLoader());
    mShoppingListService = (Binding<ShoppingListService>) linker.requestBinding("com.solrilia.kitchenstories.service.api.ShoppingListService", RecipeDetailFragment.class, getClass().getClassLoader());
    mUserService = (Binding<UserService>) linker.requestBinding("com.solrilia.kitchenstories.service.api.UserService", RecipeDetailFragment.class, getClass().getClassLoader());
    // The key carries the ForFadingImageOptions qualifier, so this field gets the qualified
    // DisplayImageOptions binding rather than an unqualified one.
    mOptionsForImages = (Binding<DisplayImageOptions>) linker.requestBinding("@com.solrilia.kitchenstories.module.ForFadingImageOptions()/com.nostra13.universalimageloader.core.DisplayImageOptions", RecipeDetailFragment.class, getClass().getClassLoader());
    mRecipeCache = (Binding<RecipeCache>) linker.requestBinding("com.solrilia.kitchenstories.service.api.RecipeCache", RecipeDetailFragment.class, getClass().getClassLoader());
    // The two trailing flags let the superclass binding have no injections of its own and mark it
    // as a library binding.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.solrilia.kitchenstories.ui.base.BaseFragment", RecipeDetailFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // getBindings stays empty because the constructor takes no arguments; every dependency serves
    // members injection only.
    injectMembersBindings.add(mSharingHelper);
    injectMembersBindings.add(mRecipeService);
    injectMembersBindings.add(mShoppingListService);
    injectMembersBindings.add(mUserService);
    injectMembersBindings.add(mOptionsForImages);
    injectMembersBindings.add(mRecipeCache);
    injectMembersBindings.add(supertype);
  }

  @Override
  public RecipeDetailFragment get() {
    RecipeDetailFragment result = new RecipeDetailFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(RecipeDetailFragment object) {
    object.mSharingHelper = mSharingHelper.get();
    object.mRecipeService = mRecipeService.get();
    object.mShoppingListService = mShoppingListService.get();
    object.mUserService = mUserService.get();
    object.mOptionsForImages = mOptionsForImages.get();
    object.mRecipeCache = mRecipeCache.get();
    // The superclass's fields are injected after this class's own fields.
    supertype.injectMembers(object);
  }

}
