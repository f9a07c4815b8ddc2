/*
 * Sets up Dagger member injection for BaseGridFragment. attach asks the Linker for three bindings:
 * the dispatcher qualified with ForMainActivity, the user service, and the BaseFragment members
 * binding. getDependencies reports all three so the graph can validate and link them.
 * injectMembers fills this class's two fields, then hands the same object to the BaseFragment
 * injector. attach must run before injectMembers, because the binding fields stay null until then.
 */
package com.solrilia.kitchenstories.ui.base;

import com.solrilia.kitchenstories.service.api.UserService;
import com.solrilia.kitchenstories.ui.FragmentDispatcher;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class BaseGridFragment$$InjectAdapter extends Binding<BaseGridFragment> implements MembersInjector<BaseGridFragment> {
  private Binding<FragmentDispatcher> mDispatcher;
  private Binding<UserService> mUserService;
  private Binding<BaseFragment> supertype;

  public BaseGridFragment$$InjectAdapter() {
    // Only a members key is given, so this binding injects fields into an existing fragment and
    // never constructs one.
    super(null, "members/com.solrilia.kitchenstories.ui.base.BaseGridFragment", false, com.solrilia.kitchenstories.ui.base.BaseGridFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mDispatcher = (Binding<FragmentDispatcher>) linker.requestBinding("@com.solrilia.kitchenstories.module.ForMainActivity()/com.solrilia.kitchenstories.ui.FragmentDispatcher", com.solrilia.kitchenstories.ui.base.BaseGridFragment.class, getClass().getClassLoader());
    mUserService = (Binding<UserService>) linker.requestBinding("com.solrilia.kitchenstories.service.api.UserService", com.solrilia.kitchenstories.ui.base.BaseGridFragment.class, getClass().getClassLoader());
    // The false argument lets the supertype binding exist even when BaseFragment has no injectable
    // members of its own.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.solrilia.kitchenstories.ui.base.BaseFragment", com.solrilia.kitchenstories.ui.base.BaseGridFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mDispatcher);
    injectMembersBindings.add(mUserService);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(BaseGridFragment object) {
    object.mDispatcher = mDispatcher.get();
    object.mUserService = mUserService.get();
    // This class's fields are set first; the supertype injector then fills BaseFragment's fields
    // on the same instance.
    supertype.injectMembers(object);
  }

}
