/*
 * Builds and fills ChangePasswordFragment instances for Dagger's object graph. attach asks the
 * linker for the UserService binding and for the member-injection binding of BaseDialogFragment.
 * getDependencies reports both of these as member-injection dependencies. get constructs a
 * fragment and passes it to injectMembers, which sets mUserService and then lets the supertype
 * binding fill the inherited fields. attach must run before get or injectMembers, because both
 * binding fields start out null.
 */
package com.solrilia.kitchenstories.ui.user;

import com.solrilia.kitchenstories.service.api.UserService;
import com.solrilia.kitchenstories.ui.base.BaseDialogFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ChangePasswordFragment$$InjectAdapter extends Binding<ChangePasswordFragment> implements Provider<ChangePasswordFragment>, MembersInjector<ChangePasswordFragment> {
  private Binding<UserService> mUserService;
  private Binding<BaseDialogFragment> supertype;

  public ChangePasswordFragment$$InjectAdapter() {
    super("com.solrilia.kitchenstories.ui.user.ChangePasswordFragment", "members/com.solrilia.kitchenstories.ui.user.ChangePasswordFragment", false, ChangePasswordFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mUserService = (Binding<UserService>) linker.requestBinding("com.solrilia.kitchenstories.service.api.UserService", ChangePasswordFragment.class, getClass().getClassLoader());
    // The supertype is requested under its members/ key, so only its field injection is reused and
    // the supertype is never constructed here.
    supertype = (Binding<BaseDialogFragment>) linker.requestBinding("members/com.solrilia.kitchenstories.ui.base.BaseDialogFragment", ChangePasswordFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mUserService);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ChangePasswordFragment get() {
    ChangePasswordFragment result = new ChangePasswordFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ChangePasswordFragment object) {
    object.mUserService = mUserService.get();
    supertype.injectMembers(object);
  }

}
