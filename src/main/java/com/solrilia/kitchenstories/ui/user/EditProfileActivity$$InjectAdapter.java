package com.solrilia.kitchenstories.ui.user;

import com.solrilia.kitchenstories.service.api.UserService;
import com.solrilia.kitchenstories.ui.base.NavDrawerActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dependency injector adapter for {@link com.solrilia.kitchenstories.ui.user.EditProfileActivity}.
 */
public final class EditProfileActivity$$InjectAdapter extends Binding<EditProfileActivity> implements Provider<EditProfileActivity>, MembersInjector<EditProfileActivity> {
  /**
   * Resolved in attach and read in injectMembers.
   */
  private Binding<UserService> mUserService;
  private Binding<NavDrawerActivity> navDrawerActivityBinding;

  public EditProfileActivity$$InjectAdapter() {
    super("com.solrilia.kitchenstories.ui.user.EditProfileActivity", "members/com.solrilia.kitchenstories.ui.user.EditProfileActivity", false, EditProfileActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    mUserService = (Binding<UserService>) linker.requestBinding("com.solrilia.kitchenstories.service.api.UserService", EditProfileActivity.class, getClass().getClassLoader());
    // Requests the base class's members binding, so fields injected in NavDrawerActivity are
    // filled as well.
    navDrawerActivityBinding = (Binding<NavDrawerActivity>) linker.requestBinding("members/com.solrilia.kitchenstories.ui.base.NavDrawerActivity", EditProfileActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to get dependencies at run time.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mUserService);
    // Both are members bindings, because this adapter injects fields and passes no constructor
    // arguments.
    injectMembersBindings.add(navDrawerActivityBinding);
  }

  /**
   * Returns the fully provisioned instance satisfying the contract for {@code Provider<EditProfileActivity>}.
   */
  @Override
  public EditProfileActivity get() {
    EditProfileActivity result = new EditProfileActivity();
    // Built with the no-arg constructor, then its fields are injected.
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code Inject} annotated fields in the given instance, satisfying the contract for {@code MembersInjector<EditProfileActivity>}.
   */
  @Override
  public void injectMembers(EditProfileActivity object) {
    object.mUserService = mUserService.get();
    // The base class's fields are injected after this class's own field.
    navDrawerActivityBinding.injectMembers(object);
  }
}
