/*
 * Dagger binding that creates RecipeShareActivity and injects its RecipeService, ShareManager and
 * EventBus fields. It then passes the object to NavDrawerActivity's member injector so the
 * superclass fields are filled as well. attach resolves the four bindings from the linker by key
 * and must run first, and getDependencies lists all of them as member-injection dependencies. get
 * builds a fresh activity with the no-argument constructor and injects it before returning it.
 */
package com.solrilia.kitchenstories.ui.editRecipe;

import com.solrilia.kitchenstories.service.api.RecipeService;
import com.solrilia.kitchenstories.ui.base.NavDrawerActivity;
import com.solrilia.kitchenstories.ui.util.sharing.ShareManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import de.greenrobot.event.EventBus;

import java.util.Set;

import javax.inject.Provider;

public final class RecipeShareActivity$$InjectAdapter extends Binding<RecipeShareActivity> implements Provider<RecipeShareActivity>, MembersInjector<RecipeShareActivity> {
  private Binding<RecipeService> mRecipeService;
  private Binding<ShareManager> mShareManager;
  private Binding<EventBus> mEventBus;
  private Binding<NavDrawerActivity> supertype;

  public RecipeShareActivity$$InjectAdapter() {
    // false marks the binding as no singleton, so each get call creates a new activity.
    super("com.solrilia.kitchenstories.ui.editRecipe.RecipeShareActivity", "members/com.solrilia.kitchenstories.ui.editRecipe.RecipeShareActivity", false, RecipeShareActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    mRecipeService = (Binding<RecipeService>) linker.requestBinding("com.solrilia.kitchenstories.service.api.RecipeService", RecipeShareActivity.class, getClass().getClassLoader());
    mShareManager = (Binding<ShareManager>) linker.requestBinding("com.solrilia.kitchenstories.ui.util.sharing.ShareManager", RecipeShareActivity.class, getClass().getClassLoader());
    // The bus is requested from the graph by its type key, just like the two services.
    mEventBus = (Binding<EventBus>) linker.requestBinding("de.greenrobot.event.EventBus", RecipeShareActivity.class, getClass().getClassLoader());
    // The "members/" key asks for NavDrawerActivity's field injector, so the superclass's own
    // fields are injected too.
    supertype = (Binding<NavDrawerActivity>) linker.requestBinding("members/com.solrilia.kitchenstories.ui.base.NavDrawerActivity", RecipeShareActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mRecipeService);
    injectMembersBindings.add(mShareManager);
    injectMembersBindings.add(mEventBus);
    injectMembersBindings.add(supertype);
  }

  @Override
  public RecipeShareActivity get() {
    RecipeShareActivity result = new RecipeShareActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(RecipeShareActivity object) {
    object.mRecipeService = mRecipeService.get();
    object.mShareManager = mShareManager.get();
    object.mEventBus = mEventBus.get();
    // The activity's own fields are set first, then the superclass fields.
    supertype.injectMembers(object);
  }
}
