/*
 * Fills the injected fields of BaseGridFragment instances for Dagger. It implements only
 * MembersInjector and has no provide key, so it never creates a fragment and only injects into
 * objects that already exist. attach resolves the ForMainActivity FragmentDispatcher,
 * ProfileManager, UserService, FavoriteManager and the BaseFragment members binding.
 * getDependencies reports all of them as members-injection dependencies. injectMembers sets the
 * four fields and then delegates to the BaseFragment binding, and it needs attach to have run
 * first.
 */
package com.solrilia.kitchenstories.ui.social;

import com.solrilia.kitchenstories.service.api.UserService;
import com.solrilia.kitchenstories.service.social.FavoriteManager;
import com.solrilia.kitchenstories.service.social.ProfileManager;
import com.solrilia.kitchenstories.ui.FragmentDispatcher;
import com.solrilia.kitchenstories.ui.base.BaseFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class BaseGridFragment$$InjectAdapter extends Binding<BaseGridFragment> implements MembersInjector<BaseGridFragment> {
  private Binding<FragmentDispatcher> mDispatcher;
  private Binding<ProfileManager> mProfileManager;
  private Binding<UserService> mUserService;
  private Binding<FavoriteManager> mFavoriteManager;
  private Binding<BaseFragment> supertype;

  public BaseGridFragment$$InjectAdapter() {
    // The null provide key means a BaseGridFragment cannot be requested from the graph; only its
    // members key can be injected.
    super(null, "members/com.solrilia.kitchenstories.ui.social.BaseGridFragment", false, BaseGridFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    mDispatcher = (Binding<FragmentDispatcher>) linker.requestBinding("@com.solrilia.kitchenstories.module.ForMainActivity()/com.solrilia.kitchenstories.ui.FragmentDispatcher", BaseGridFragment.class, getClass().getClassLoader());
    mProfileManager = (Binding<ProfileManager>) linker.requestBinding("com.solrilia.kitchenstories.service.social.ProfileManager", BaseGridFragment.class, getClass().getClassLoader());
    mUserService = (Binding<UserService>) linker.requestBinding("com.solrilia.kitchenstories.service.api.UserService", BaseGridFragment.class, getClass().getClassLoader());
    mFavoriteManager = (Binding<FavoriteManager>) linker.requestBinding("com.solrilia.kitchenstories.service.social.FavoriteManager", BaseGridFragment.class, getClass().getClassLoader());
    // This is the members binding of BaseFragment, used to fill the inherited fields after this
    // class's own fields.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.solrilia.kitchenstories.ui.base.BaseFragment", BaseGridFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All five bindings are needed only for field injection, so getBindings is left empty.
    injectMembersBindings.add(mDispatcher);
    injectMembersBindings.add(mProfileManager);
    injectMembersBindings.add(mUserService);
    injectMembersBindings.add(mFavoriteManager);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(BaseGridFragment object) {
    object.mDispatcher = mDispatcher.get();
    object.mProfileManager = mProfileManager.get();
    object.mUserService = mUserService.get();
    object.mFavoriteManager = mFavoriteManager.get();
    // The subclass fields are set before the BaseFragment fields.
    supertype.injectMembers(object);
  }

}
