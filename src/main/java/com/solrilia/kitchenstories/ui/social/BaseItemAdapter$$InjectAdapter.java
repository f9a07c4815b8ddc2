/*
 * Injects the annotated fields of BaseItemAdapter through Dagger's generated binding graph instead
 * of reflection. attach asks the Linker for one binding per field, keyed by type and, where
 * present, qualifier. getDependencies reports those six bindings so the graph can link them.
 * injectMembers then copies each binding's value into the adapter. attach must run before
 * injectMembers, because the binding fields stay null until then.
 */
package com.solrilia.kitchenstories.ui.social;

import com.solrilia.kitchenstories.service.api.UserService;
import com.solrilia.kitchenstories.service.social.FavoriteManager;
import com.solrilia.kitchenstories.service.social.ProfileManager;
import com.solrilia.kitchenstories.ui.FragmentDispatcher;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import de.greenrobot.event.EventBus;

import java.util.Set;

/**
 * A members-only binding that injects {@link BaseItemAdapter}'s fields
 * with {@code @Inject} annotations.
 */
public final class BaseItemAdapter$$InjectAdapter extends Binding<BaseItemAdapter> implements MembersInjector<BaseItemAdapter> {
  private Binding<EventBus> bus;
  private Binding<UserService> mUserService;
  private Binding<ProfileManager> mProfileManager;
  private Binding<FragmentDispatcher> mFragmentDispatcher;
  private Binding<DisplayImageOptions> mOptionsForThumbnails;
  private Binding<FavoriteManager> mFavoriteManager;

  public BaseItemAdapter$$InjectAdapter() {
    // A null provide key plus a "members/" key makes this binding only fill fields of an existing
    // adapter; it never constructs one. The false flag marks it as not a singleton.
    super(null, "members/com.solrilia.kitchenstories.ui.social.BaseItemAdapter", false, BaseItemAdapter.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override public void attach(Linker linker) {
    // BaseItemAdapter.class is passed as the requester, and this class's loader is used to resolve
    // the requested type.
    bus = (Binding<EventBus>) linker.requestBinding("de.greenrobot.event.EventBus",
        BaseItemAdapter.class, getClass().getClassLoader());
    mUserService = (Binding<UserService>) linker.requestBinding(
        "com.solrilia.kitchenstories.service.api.UserService",
        BaseItemAdapter.class, getClass().getClassLoader());
    mProfileManager = (Binding<ProfileManager>) linker.requestBinding(
        "com.solrilia.kitchenstories.service.social.ProfileManager",
        BaseItemAdapter.class, getClass().getClassLoader());
    // The "@ForMainActivity()/" prefix ties the key to the qualifier on the field. Without it, the
    // unqualified FragmentDispatcher binding would be requested instead.
    mFragmentDispatcher = (Binding<FragmentDispatcher>) linker.requestBinding(
        "@com.solrilia.kitchenstories.module.ForMainActivity()/com.solrilia.kitchenstories.ui.FragmentDispatcher",
        BaseItemAdapter.class, getClass().getClassLoader());
    // The ForThumbnailsOptions qualifier likewise picks one DisplayImageOptions binding out of any
    // others bound for that type.
    mOptionsForThumbnails = (Binding<DisplayImageOptions>) linker.requestBinding(
        "@com.solrilia.kitchenstories.module.ForThumbnailsOptions()/com.nostra13.universalimageloader.core.DisplayImageOptions",
        BaseItemAdapter.class, getClass().getClassLoader());
    mFavoriteManager = (Binding<FavoriteManager>) linker.requestBinding(
        "com.solrilia.kitchenstories.service.social.FavoriteManager",
        BaseItemAdapter.class, getClass().getClassLoader());
  }

  /**
   * Adds the bindings of the member fields to the members dependency set.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings,
      Set<Binding<?>> injectMembersBindings) {
    // getBindings is left empty because the adapter has no injected constructor, so only field
    // dependencies are reported.
    injectMembersBindings.add(bus);
    injectMembersBindings.add(mUserService);
    injectMembersBindings.add(mProfileManager);
    injectMembersBindings.add(mFragmentDispatcher);
    injectMembersBindings.add(mOptionsForThumbnails);
    injectMembersBindings.add(mFavoriteManager);
  }

  /**
   * Injects the bound values into the fields of {@code object}.
   */
  @Override public void injectMembers(BaseItemAdapter object) {
    // Direct assignment works only because every target field is protected or package-private in
    // the same package. Each get() returns whatever the bound provider yields.
    object.bus = bus.get();
    object.mUserService = mUserService.get();
    object.mProfileManager = mProfileManager.get();
    object.mFragmentDispatcher = mFragmentDispatcher.get();
    object.mOptionsForThumbnails = mOptionsForThumbnails.get();
    object.mFavoriteManager = mFavoriteManager.get();
  }
}
