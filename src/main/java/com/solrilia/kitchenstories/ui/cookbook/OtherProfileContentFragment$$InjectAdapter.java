/*
 * Dagger binding for OtherProfileContentFragment. attach resolves bindings for the ProfileManager
 * field and for BaseFragment's members, and getDependencies reports both as members-injection
 * dependencies. get creates a fragment and then injects it. attach must run before get or
 * injectMembers, because both read the bindings it stores.
 */
package com.solrilia.kitchenstories.ui.cookbook;

import com.solrilia.kitchenstories.service.social.ProfileManager;
import com.solrilia.kitchenstories.ui.base.BaseFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<OtherProfileContentFragment>} implementation which satisfies
 * dependencies of instances of that class.
 */
public final class OtherProfileContentFragment$$InjectAdapter extends Binding<OtherProfileContentFragment> implements Provider<OtherProfileContentFragment>, MembersInjector<OtherProfileContentFragment> {
  private Binding<ProfileManager> mProfileManager;
  private Binding<BaseFragment> supertype;

  public OtherProfileContentFragment$$InjectAdapter() {
    // The first key serves provision and the members/ key serves member injection; false marks the
    // binding as not a singleton, so each get call returns a new fragment.
    super("com.solrilia.kitchenstories.ui.cookbook.OtherProfileContentFragment", "members/com.solrilia.kitchenstories.ui.cookbook.OtherProfileContentFragment", false, OtherProfileContentFragment.class);
  }

  @Override public void attach(Linker linker) {
    mProfileManager = (Binding<ProfileManager>) linker.requestBinding("com.solrilia.kitchenstories.service.social.ProfileManager", OtherProfileContentFragment.class, getClass().getClassLoader());
    // Requested with mustHaveInjections false and library true, so linking does not fail when
    // BaseFragment has no injectable members.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.solrilia.kitchenstories.ui.base.BaseFragment", OtherProfileContentFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mProfileManager);
    injectMembersBindings.add(supertype);
  }

  @Override public OtherProfileContentFragment get() {
    OtherProfileContentFragment result = new OtherProfileContentFragment();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(OtherProfileContentFragment object) {
    object.mProfileManager = mProfileManager.get();
    // The subclass field is set first, then the supertype binding fills BaseFragment's own fields
    // on the same object.
    supertype.injectMembers(object);
  }

}
