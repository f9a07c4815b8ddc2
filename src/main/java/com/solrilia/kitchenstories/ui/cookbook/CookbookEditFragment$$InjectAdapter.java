package com.solrilia.kitchenstories.ui.cookbook;

import com.solrilia.kitchenstories.service.api.UserService;
import com.solrilia.kitchenstories.service.social.ProfileManager;
import com.solrilia.kitchenstories.ui.base.BaseDialogFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import de.greenrobot.event.EventBus;

import java.util.Set;

import javax.inject.Provider;

/**
 * A per-class injector used to supply values to the {@code @Inject} annotated fields declared by
 * {@code CookbookEditFragment}.
 */
public final class CookbookEditFragment$$InjectAdapter extends Binding<CookbookEditFragment> implements Provider<CookbookEditFragment>, MembersInjector<CookbookEditFragment> {
  private Binding<UserService> mUserService;
  private Binding<ProfileManager> mProfileManager;
  private Binding<EventBus> mEventBus;
  private Binding<BaseDialogFragment> supertype;

  public CookbookEditFragment$$InjectAdapter() {
    // Provide key, members key and singleton=false, so get() builds a new fragment on every call.
    super("com.solrilia.kitchenstories.ui.cookbook.CookbookEditFragment", "members/com.solrilia.kitchenstories.ui.cookbook.CookbookEditFragment", false, CookbookEditFragment.class);
  }

  /**
   * {@inheritDoc}
   *
   * <p>This method acquires {@link Binding} objects for each of the {@code @Inject} annotated fields
   * in {@code CookbookEditFragment}. The acquired bindings are added to the
   * {@code linker}'s binding graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Keys are fully qualified class names, so moving or renaming a class requires changing these
    // strings.
    mUserService = (Binding<UserService>) linker.requestBinding("com.solrilia.kitchenstories.service.api.UserService", CookbookEditFragment.class, getClass().getClassLoader());
    mProfileManager = (Binding<ProfileManager>) linker.requestBinding("com.solrilia.kitchenstories.service.social.ProfileManager", CookbookEditFragment.class, getClass().getClassLoader());
    mEventBus = (Binding<EventBus>) linker.requestBinding("de.greenrobot.event.EventBus", CookbookEditFragment.class, getClass().getClassLoader());
    // The "members/" key asks only for field injection of the base class, not for constructing
    // one.
    supertype = (Binding<BaseDialogFragment>) linker.requestBinding("members/com.solrilia.kitchenstories.ui.base.BaseDialogFragment", CookbookEditFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * {@inheritDoc}
   *
   * <p>This method supplies the {@link Set} used to satisfy
   * dependencies of injected members bindings, but not on constructor injected bindings.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // With no constructor injection, every binding goes into injectMembersBindings and getBindings
    // stays empty.
    injectMembersBindings.add(mUserService);
    injectMembersBindings.add(mProfileManager);
    injectMembersBindings.add(mEventBus);
    injectMembersBindings.add(supertype);
  }

  /**
   * {@inheritDoc}
   *
   * <p>This method invokes the no-arg constructor of {@code CookbookEditFragment},
   * not supporting constructor injection, and performs injection with
   * {@linkplain #injectMembers(CookbookEditFragment) injectMembers} afterwards.
   */
  @Override
  public CookbookEditFragment get() {
    CookbookEditFragment result = new CookbookEditFragment();
    injectMembers(result);
    return result;
  }

  /**
   * {@inheritDoc}
   *
   * <p>This method assigns values to all {@code @Inject} annotated fields in
   * {@code CookbookEditFragment}.
   */
  @Override
  public void injectMembers(CookbookEditFragment object) {
    object.mUserService = mUserService.get();
    object.mProfileManager = mProfileManager.get();
    object.mEventBus = mEventBus.get();
    // Fields declared in BaseDialogFragment are filled through the supertype binding.
    supertype.injectMembers(object);
  }

}
