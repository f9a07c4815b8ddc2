/*
 * Wires SearchActivity into the Dagger object graph. attach looks up bindings for SearchService,
 * UserService and the NavDrawerActivity members, and getDependencies reports all three as
 * member-injection dependencies. injectMembers sets the two service fields and then hands the
 * object to the parent-class binding. attach must run before get or injectMembers, because the
 * binding fields stay null until then.
 */
package com.solrilia.kitchenstories.ui.search;

import com.solrilia.kitchenstories.service.api.SearchService;
import com.solrilia.kitchenstories.service.api.UserService;
import com.solrilia.kitchenstories.ui.base.NavDrawerActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class SearchActivity$$InjectAdapter extends Binding<SearchActivity> implements Provider<SearchActivity>, MembersInjector<SearchActivity> {
  private Binding<SearchService> mSearchService;
  private Binding<UserService> mUserService;
  private Binding<NavDrawerActivity> supertype;

  public SearchActivity$$InjectAdapter() {
    // The first key serves get() and the "members/" key serves injectMembers. Class literal ties
    // the binding to SearchActivity.
    super("com.solrilia.kitchenstories.ui.search.SearchActivity", "members/com.solrilia.kitchenstories.ui.search.SearchActivity", false, SearchActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    mSearchService = (Binding<SearchService>) linker.requestBinding("com.solrilia.kitchenstories.service.api.SearchService", SearchActivity.class, getClass().getClassLoader());
    mUserService = (Binding<UserService>) linker.requestBinding("com.solrilia.kitchenstories.service.api.UserService", SearchActivity.class, getClass().getClassLoader());
    // The "members/" key asks only for NavDrawerActivity's field injection, not for a way to
    // construct it.
    supertype = (Binding<NavDrawerActivity>) linker.requestBinding("members/com.solrilia.kitchenstories.ui.base.NavDrawerActivity", SearchActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mSearchService);
    injectMembersBindings.add(mUserService);
    injectMembersBindings.add(supertype);
  }

  @Override
  public SearchActivity get() {
    // Each call makes a new activity and fills every injected field before returning it.
    SearchActivity result = new SearchActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SearchActivity object) {
    object.mSearchService = mSearchService.get();
    object.mUserService = mUserService.get();
    // Parent fields are injected after this class's own fields, through the same object.
    supertype.injectMembers(object);
  }

}
