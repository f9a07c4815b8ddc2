/*
 * Dagger members injector for CookbookAdapter. attach asks the Linker for a binding for each of
 * the four injected fields, plus the BaseItemAdapter members binding. getDependencies reports all
 * five to the graph. injectMembers copies their values into the adapter's fields and then runs the
 * supertype injector. attach must run before injectMembers, because the binding fields stay null
 * until then.
 */
package com.solrilia.kitchenstories.ui.cookbook;

import com.solrilia.kitchenstories.service.api.UserService;
import com.solrilia.kitchenstories.service.social.FavoriteManager;
import com.solrilia.kitchenstories.service.social.ProfileManager;
import com.solrilia.kitchenstories.ui.FragmentDispatcher;
import com.solrilia.kitchenstories.ui.social.BaseItemAdapter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A members injector for com.solrilia.kitchenstories.ui.cookbook.CookbookAdapter.
 */
@SuppressWarnings("ALL")
public final class CookbookAdapter$$InjectAdapter extends Binding<CookbookAdapter> implements MembersInjector<CookbookAdapter> {
  private Binding<UserService> mUserService;
  private Binding<FavoriteManager> mFavoriteManager;
  private Binding<ProfileManager> mProfileManager;
  private Binding<FragmentDispatcher> mDispatcher;
  private Binding<BaseItemAdapter> supertype;

  public CookbookAdapter$$InjectAdapter() {
    // A null provide key with NOT_SINGLETON means this binding only fills the members of an
    // existing CookbookAdapter and never constructs one.
    super(null, "members/com.solrilia.kitchenstories.ui.cookbook.CookbookAdapter", NOT_SINGLETON, CookbookAdapter.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    mUserService = (Binding<UserService>) linker.requestBinding("com.solrilia.kitchenstories.service.api.UserService", CookbookAdapter.class, getClass().getClassLoader());
    mFavoriteManager = (Binding<FavoriteManager>) linker.requestBinding("com.solrilia.kitchenstories.service.social.FavoriteManager", CookbookAdapter.class, getClass().getClassLoader());
    mProfileManager = (Binding<ProfileManager>) linker.requestBinding("com.solrilia.kitchenstories.service.social.ProfileManager", CookbookAdapter.class, getClass().getClassLoader());
    // The key carries the ForMainActivity qualifier, so only a FragmentDispatcher bound with that
    // qualifier satisfies it.
    mDispatcher = (Binding<FragmentDispatcher>) linker.requestBinding("@com.solrilia.kitchenstories.module.ForMainActivity()/com.solrilia.kitchenstories.ui.FragmentDispatcher", CookbookAdapter.class, getClass().getClassLoader());
    // The extra flags mark this request as one where BaseItemAdapter need not declare injected
    // members (false) and as a library binding (true).
    supertype = (Binding<BaseItemAdapter>) linker.requestBinding("members/com.solrilia.kitchenstories.ui.social.BaseItemAdapter", CookbookAdapter.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally gather the entire dependency graph of a type.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All five go to the members-injection set; getBindings is left untouched because no
    // constructor is called.
    injectMembersBindings.add(mUserService);
    injectMembersBindings.add(mFavoriteManager);
    injectMembersBindings.add(mProfileManager);
    injectMembersBindings.add(mDispatcher);
    injectMembersBindings.add(supertype);
  }

  /**
   * Injects any member fields flagged with @Inject annotation
   */
  @Override public void injectMembers(CookbookAdapter object) {
    object.mUserService = mUserService.get();
    object.mFavoriteManager = mFavoriteManager.get();
    object.mProfileManager = mProfileManager.get();
    object.mDispatcher = mDispatcher.get();
    // Supertype fields are filled after this class's own four. Each get() call supplies the value
    // for this injection.
    supertype.injectMembers(object);
  }

}
