/*
 * Dagger binding that builds RecipeEditYeahActivity instances and fills their injected fields.
 * attach looks up the bindings for RecipeService, UserService and BaseActivity's members, and
 * getDependencies reports them to the graph. injectMembers copies each resolved value into the
 * activity, then hands the activity to the BaseActivity binding. attach has to run before get or
 * injectMembers, because until then the three binding fields are null.
 */
package com.solrilia.kitchenstories.ui.editRecipe;

import com.solrilia.kitchenstories.service.api.RecipeService;
import com.solrilia.kitchenstories.service.api.UserService;
import com.solrilia.kitchenstories.ui.base.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class RecipeEditYeahActivity$$InjectAdapter extends Binding<RecipeEditYeahActivity> implements Provider<RecipeEditYeahActivity>, MembersInjector<RecipeEditYeahActivity> {
  private Binding<RecipeService> mRecipeService;
  private Binding<UserService> mUserService;
  private Binding<BaseActivity> supertype;

  public RecipeEditYeahActivity$$InjectAdapter() {
    // The first key provides the class and the "members/" key injects into an existing instance.
    // false marks the binding as no singleton, so each get call builds a fresh activity.
    super("com.solrilia.kitchenstories.ui.editRecipe.RecipeEditYeahActivity", "members/com.solrilia.kitchenstories.ui.editRecipe.RecipeEditYeahActivity", false, RecipeEditYeahActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    mRecipeService = (Binding<RecipeService>) linker.requestBinding("com.solrilia.kitchenstories.service.api.RecipeService", RecipeEditYeahActivity.class, getClass().getClassLoader());
    mUserService = (Binding<UserService>) linker.requestBinding("com.solrilia.kitchenstories.service.api.UserService", RecipeEditYeahActivity.class, getClass().getClassLoader());
    // The "members/" key asks for BaseActivity's field injector rather than a BaseActivity
    // provider, so the superclass fields get filled too.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.solrilia.kitchenstories.ui.base.BaseActivity", RecipeEditYeahActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three go into the members set only: the no-argument constructor needs nothing, and they
    // are used only to fill fields.
    injectMembersBindings.add(mRecipeService);
    injectMembersBindings.add(mUserService);
    injectMembersBindings.add(supertype);
  }

  @Override
  public RecipeEditYeahActivity get() {
    RecipeEditYeahActivity result = new RecipeEditYeahActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(RecipeEditYeahActivity object) {
    object.mRecipeService = mRecipeService.get();
    object.mUserService = mUserService.get();
    supertype.injectMembers(object);
  }
}
