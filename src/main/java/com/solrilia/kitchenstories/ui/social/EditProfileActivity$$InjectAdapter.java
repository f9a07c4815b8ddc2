/*
 * Builds and fills an EditProfileActivity for Dagger. attach asks the linker for the UserService
 * binding and for the members binding of BaseActivity, and getDependencies reports both as
 * member-injection dependencies. injectMembers sets mUserService and then hands the object to the
 * BaseActivity binding so inherited fields are filled too. attach must run before get or
 * injectMembers, since both read the bindings it stores.
 */
package com.solrilia.kitchenstories.ui.social;

import com.solrilia.kitchenstories.service.api.UserService;
import com.solrilia.kitchenstories.ui.base.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class EditProfileActivity$$InjectAdapter extends Binding<EditProfileActivity> implements Provider<EditProfileActivity>, MembersInjector<EditProfileActivity> {
  private Binding<UserService> mUserService;
  private Binding<BaseActivity> supertype;

  public EditProfileActivity$$InjectAdapter() {
    // The provide key is the class name and the members key adds the members/ prefix; false marks
    // the binding as not a singleton.
    super("com.solrilia.kitchenstories.ui.social.EditProfileActivity", "members/com.solrilia.kitchenstories.ui.social.EditProfileActivity", false, EditProfileActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    mUserService = (Binding<UserService>) linker.requestBinding("com.solrilia.kitchenstories.service.api.UserService", EditProfileActivity.class, getClass().getClassLoader());
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.solrilia.kitchenstories.ui.base.BaseActivity", EditProfileActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mUserService);
    injectMembersBindings.add(supertype);
  }

  @Override
  public EditProfileActivity get() {
    EditProfileActivity result = new EditProfileActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(EditProfileActivity object) {
    object.mUserService = mUserService.get();
    supertype.injectMembers(object);
  }
}
