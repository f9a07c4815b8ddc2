/*
 * Dagger binding for HowToListFragment. attach asks the linker for the thumbnail-qualified
 * DisplayImageOptions binding and for BaseFragment's members binding. injectMembers sets
 * mOptionsForThumbnails, then lets the BaseFragment binding fill inherited fields. get builds a
 * new fragment and injects it. attach has to run before get or injectMembers, because both read
 * the bindings it stores.
 */
package com.solrilia.kitchenstories.ui.howto;

import com.solrilia.kitchenstories.ui.base.BaseFragment;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class HowToListFragment$$InjectAdapter extends Binding<HowToListFragment> implements Provider<HowToListFragment>, MembersInjector<HowToListFragment> {
  private Binding<DisplayImageOptions> mOptionsForThumbnails;
  private Binding<BaseFragment> supertype;

  public HowToListFragment$$InjectAdapter() {
    // The arguments are the provide key, the members-injection key, a non-singleton flag, and the
    // class that requires the binding.
    super("com.solrilia.kitchenstories.ui.howto.HowToListFragment", "members/com.solrilia.kitchenstories.ui.howto.HowToListFragment", false, HowToListFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mOptionsForThumbnails = (Binding<DisplayImageOptions>) linker.requestBinding("@com.solrilia.kitchenstories.module.ForThumbnailsOptions()/com.nostra13.universalimageloader.core.DisplayImageOptions", HowToListFragment.class, getClass().getClassLoader());
    // The extra flags request BaseFragment's members binding without requiring it to declare
    // injectable members.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.solrilia.kitchenstories.ui.base.BaseFragment", HowToListFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both bindings are reported as members-injection dependencies, so the linker resolves them
    // before this binding is used.
    injectMembersBindings.add(mOptionsForThumbnails);
    injectMembersBindings.add(supertype);
  }

  @Override
  public HowToListFragment get() {
    HowToListFragment result = new HowToListFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(HowToListFragment object) {
    object.mOptionsForThumbnails = mOptionsForThumbnails.get();
    // Own field first, then the superclass injection fills the fields inherited from BaseFragment.
    supertype.injectMembers(object);
  }

}
