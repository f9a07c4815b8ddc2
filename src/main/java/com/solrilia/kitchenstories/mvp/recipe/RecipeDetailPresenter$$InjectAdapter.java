/*
 * Gives Dagger's runtime field injection for RecipeDetailPresenter. The linker first calls attach,
 * which resolves one binding for each of the eight dependencies by its key string. getDependencies
 * then reports those bindings as members-injection dependencies, and injectMembers copies each
 * binding's current instance into the matching presenter field. attach must run before the other
 * two methods, because the binding fields stay null until it does. No method here constructs a
 * presenter; the adapter only fills the fields of one that already exists.
 */
package com.solrilia.kitchenstories.mvp.recipe;

import com.solrilia.kitchenstories.service.api.ShoppingListService;
import com.solrilia.kitchenstories.service.api.UltronService;
import com.solrilia.kitchenstories.service.api.UserContentService;
import com.solrilia.kitchenstories.service.api.UserService;
import com.solrilia.kitchenstories.service.api.UtilityService;
import com.solrilia.kitchenstories.ui.util.sharing.ShareManager;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * A {@link dagger.internal.Binding} implementation which obtains instances of
 * {@link RecipeDetailPresenter}. This was automatically generated.
 */
public final class RecipeDetailPresenter$$InjectAdapter
    extends Binding<RecipeDetailPresenter>
{
  /**
   * One binding per injected presenter field, filled by attach and read by injectMembers; all are
   * null before attach runs.
   */
  private Binding<UltronService> mUltronService;
  private Binding<EventBus> mEventBus;
  private Binding<UserService> mUserService;
  private Binding<UserContentService> mUserContentService;
  private Binding<UtilityService> mUtilityService;
  private Binding<ShoppingListService> mShoppingListService;
  private Binding<ShareManager> mShareManager;
  private Binding<KitchenPreferences> mKitchenPreferences;

  /**
   * Creates a new {@link dagger.internal.Binding} for {@link RecipeDetailPresenter}.
   */
  public RecipeDetailPresenter$$InjectAdapter() {
    // The provides key is null and the members key carries the "members/" prefix, which marks this
    // as a members-only binding. The false flag means it is not a singleton.
    super(
    // Note that field injection doesn't have provides or singleton flags

        null, "members/com.solrilia.kitchenstories.mvp.recipe.RecipeDetailPresenter", false, RecipeDetailPresenter.class);
  }

  /**
   * Links the {@link dagger.internal.Binding}s for this instances dependencies.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Each request is keyed by the fully qualified type name, names RecipeDetailPresenter as the
    // requiring class, and passes this adapter's class loader. The linker can look up bindings for
    // those keys through that loader.
    mUltronService = (Binding<UltronService>) linker.requestBinding("com.solrilia.kitchenstories.service.api.UltronService", RecipeDetailPresenter.class, getClass().getClassLoader());
    mEventBus = (Binding<EventBus>) linker.requestBinding("org.greenrobot.eventbus.EventBus", RecipeDetailPresenter.class, getClass().getClassLoader());
    mUserService = (Binding<UserService>) linker.requestBinding("com.solrilia.kitchenstories.service.api.UserService", RecipeDetailPresenter.class, getClass().getClassLoader());
    mUserContentService = (Binding<UserContentService>) linker.requestBinding("com.solrilia.kitchenstories.service.api.UserContentService", RecipeDetailPresenter.class, getClass().getClassLoader());
    mUtilityService = (Binding<UtilityService>) linker.requestBinding("com.solrilia.kitchenstories.service.api.UtilityService", RecipeDetailPresenter.class, getClass().getClassLoader());
    mShoppingListService = (Binding<ShoppingListService>) linker.requestBinding("com.solrilia.kitchenstories.service.api.ShoppingListService", RecipeDetailPresenter.class, getClass().getClassLoader());
    mShareManager = (Binding<ShareManager>) linker.requestBinding("com.solrilia.kitchenstories.ui.util.sharing.ShareManager", RecipeDetailPresenter.class, getClass().getClassLoader());
    mKitchenPreferences = (Binding<KitchenPreferences>) linker.requestBinding("com.solrilia.kitchenstories.util.KitchenPreferences", RecipeDetailPresenter.class, getClass().getClassLoader());
  }

  /**
   * Upon injection, this method will be invoked to provide dependencies outside of the
   * constructor or fields. This includes methods and supertypes.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All eight bindings go into injectMembersBindings and none into getBindings, because they are
    // filled into fields rather than passed to a constructor.
    injectMembersBindings.add(mUltronService);
    injectMembersBindings.add(mEventBus);
    injectMembersBindings.add(mUserService);
    injectMembersBindings.add(mUserContentService);
    injectMembersBindings.add(mUtilityService);
    injectMembersBindings.add(mShoppingListService);
    injectMembersBindings.add(mShareManager);
    injectMembersBindings.add(mKitchenPreferences);
  }

  /**
   * Injects any member fields on the given object.
   */
  @Override
  public void injectMembers(RecipeDetailPresenter object) {
    // Each get() supplies whatever instance that binding provides. The assignments compile only
    // because the presenter's fields are package-private and this adapter is in the same package.
    object.mUltronService = mUltronService.get();
    object.mEventBus = mEventBus.get();
    object.mUserService = mUserService.get();
    object.mUserContentService = mUserContentService.get();
    object.mUtilityService = mUtilityService.get();
    object.mShoppingListService = mShoppingListService.get();
    object.mShareManager = mShareManager.get();
    object.mKitchenPreferences = mKitchenPreferences.get();
  }

}
