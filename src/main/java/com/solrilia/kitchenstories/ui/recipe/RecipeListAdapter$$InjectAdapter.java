package com.solrilia.kitchenstories.ui.recipe;

import com.solrilia.kitchenstories.service.api.RecipeCache;
import com.solrilia.kitchenstories.service.api.RecipeService;
import com.solrilia.kitchenstories.service.api.UserService;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@link Binding <T>} implementation which injects the members of {@link RecipeListAdapter}. This is required to inject members
 * into types of which only a subclass is ever directly constructed.
 */
public final class RecipeListAdapter$$InjectAdapter extends Binding<RecipeListAdapter> implements
        MembersInjector<RecipeListAdapter> {
  private Binding<KitchenPreferences> mPrefs;
  private Binding<DisplayImageOptions> mOptionsForThumbnails;
  private Binding<RecipeService> mRecipeService;
  private Binding<RecipeCache> mRecipeCache;
  private Binding<UserService> mUserService;
  private Binding<KitchenPreferences> mKitchenPreferences;

  /** Creates a binding which injects into {@link RecipeListAdapter}. */
  public RecipeListAdapter$$InjectAdapter() {
    // There is no provide key and it is not a singleton: the adapter is built with new and only
    // has its fields filled.
    super(null, "members/com.solrilia.kitchenstories.ui.recipe.RecipeListAdapter", false, RecipeListAdapter.class);
  }

  /** Acquires {@link Binding} instances for each of this binding's dependencies. */
  @Override public void attach(Linker linker) {
    // Keys are fully qualified type names. mPrefs and mKitchenPreferences request the same key.
    mPrefs = (Binding<KitchenPreferences>) linker.requestBinding("com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences", RecipeListAdapter.class, getClass().getClassLoader());
    // The qualifier prefix selects the ForDelayedThumbnailsOptions DisplayImageOptions. Renaming
    // that annotation or type means changing this string.
    mOptionsForThumbnails = (Binding<DisplayImageOptions>) linker.requestBinding("@com.solrilia.kitchenstories.module.ForDelayedThumbnailsOptions()/com.nostra13.universalimageloader.core.DisplayImageOptions", RecipeListAdapter.class, getClass().getClassLoader());
    mRecipeService = (Binding<RecipeService>) linker.requestBinding("com.solrilia.kitchenstories.service.api.RecipeService", RecipeListAdapter.class, getClass().getClassLoader());
    mRecipeCache = (Binding<RecipeCache>) linker.requestBinding("com.solrilia.kitchenstories.service.api.RecipeCache", RecipeListAdapter.class, getClass().getClassLoader());
    mUserService = (Binding<UserService>) linker.requestBinding("com.solrilia.kitchenstories.service.api.UserService", RecipeListAdapter.class, getClass().getClassLoader());
    mKitchenPreferences = (Binding<KitchenPreferences>) linker.requestBinding("com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences", RecipeListAdapter.class, getClass().getClassLoader());
  }

  /**
   * Adds the dependencies of this binding to {@code getBindings} and {@code injectMembersBindings}.
   * This method is invoked by the linker after all bindings have had their dependencies linked, so
   * it is safe to include their dependencies in the sets.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All six go into injectMembersBindings. getBindings stays empty because nothing is injected
    // through a constructor.
    injectMembersBindings.add(mPrefs);
    injectMembersBindings.add(mOptionsForThumbnails);
    injectMembersBindings.add(mRecipeService);
    injectMembersBindings.add(mRecipeCache);
    injectMembersBindings.add(mUserService);
    injectMembersBindings.add(mKitchenPreferences);
  }

  /** Injects any {@code @Inject} annotated fields in the given instance. */
  @Override public void injectMembers(RecipeListAdapter object) {
    // Each get() resolves through the binding linked in attach, so attach must have run first.
    object.mPrefs = mPrefs.get();
    object.mOptionsForThumbnails = mOptionsForThumbnails.get();
    object.mRecipeService = mRecipeService.get();
    object.mRecipeCache = mRecipeCache.get();
    object.mUserService = mUserService.get();
    object.mKitchenPreferences = mKitchenPreferences.get();
  }
}
