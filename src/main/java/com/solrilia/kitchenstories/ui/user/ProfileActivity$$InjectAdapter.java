/*
 * Supplies ProfileActivity instances to the Dagger object graph and fills their injected service
 * fields. attach must run first: it asks the Linker for the ParseService, UserService and
 * RecipeService bindings and for the members binding of NavDrawerActivity. getDependencies then
 * reports all four as members-injection dependencies. injectMembers copies the current value of
 * each service binding into the activity's fields and then hands the same object to the
 * NavDrawerActivity binding, which fills the inherited members. get constructs a new activity and
 * runs that same step.
 */
package com.solrilia.kitchenstories.ui.user;

import com.solrilia.kitchenstories.service.api.RecipeService;
import com.solrilia.kitchenstories.service.api.UserService;
import com.solrilia.kitchenstories.service.network.ParseService;
import com.solrilia.kitchenstories.ui.base.NavDrawerActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ProfileActivity$$InjectAdapter extends Binding<ProfileActivity> implements Provider<ProfileActivity>, MembersInjector<ProfileActivity> {
  private Binding<ParseService> mParseService;
  private Binding<UserService> mUserService;
  private Binding<RecipeService> mRecipeService;
  private Binding<NavDrawerActivity> supertype;

  public ProfileActivity$$InjectAdapter() {
    // The first key names the type this binding provides and the "members/" key names its members
    // injection; ProfileActivity.class is recorded as the class that requires it.
    super("com.solrilia.kitchenstories.ui.user.ProfileActivity", "members/com.solrilia.kitchenstories.ui.user.ProfileActivity", false, ProfileActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    mParseService = (Binding<ParseService>) linker.requestBinding("com.solrilia.kitchenstories.service.network.ParseService", ProfileActivity.class, getClass().getClassLoader());
    mUserService = (Binding<UserService>) linker.requestBinding("com.solrilia.kitchenstories.service.api.UserService", ProfileActivity.class, getClass().getClassLoader());
    mRecipeService = (Binding<RecipeService>) linker.requestBinding("com.solrilia.kitchenstories.service.api.RecipeService", ProfileActivity.class, getClass().getClassLoader());
    // Requesting the "members/" key of the superclass means injectMembers can delegate the
    // inherited fields instead of setting them itself.
    supertype = (Binding<NavDrawerActivity>) linker.requestBinding("members/com.solrilia.kitchenstories.ui.base.NavDrawerActivity", ProfileActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mParseService);
    injectMembersBindings.add(mUserService);
    injectMembersBindings.add(mRecipeService);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ProfileActivity get() {
    ProfileActivity result = new ProfileActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ProfileActivity object) {
    object.mParseService = mParseService.get();
    object.mUserService = mUserService.get();
    object.mRecipeService = mRecipeService.get();
    // The superclass step runs after the three own fields are set, so both levels are filled
    // before get returns.
    supertype.injectMembers(object);
  }

}
