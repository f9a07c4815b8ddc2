/*
 * Lets the Dagger object graph create EssentialListFragment and inject its members. attach looks
 * up the FragmentDispatcher qualified with ForMainActivity and the BaseFragment members binding,
 * and getDependencies reports both. injectMembers sets mDispatcher and then lets the BaseFragment
 * binding fill the inherited fields. get builds a fragment with the no-arg constructor and injects
 * it.
 */
package com.solrilia.kitchenstories.mvp.essentials;

import com.solrilia.kitchenstories.ui.FragmentDispatcher;
import com.solrilia.kitchenstories.ui.base.BaseFragment;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class EssentialListFragment$$InjectAdapter extends Binding<EssentialListFragment> {
  private Binding<FragmentDispatcher> mDispatcher;
  private Binding<BaseFragment> supertype;

  public EssentialListFragment$$InjectAdapter() {
    super("com.solrilia.kitchenstories.mvp.essentials.EssentialListFragment", "members/com.solrilia.kitchenstories.mvp.essentials.EssentialListFragment", false, EssentialListFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    mDispatcher = (Binding<FragmentDispatcher>) linker.requestBinding("@com.solrilia.kitchenstories.module.ForMainActivity()/com.solrilia.kitchenstories.ui.FragmentDispatcher", EssentialListFragment.class, getClass().getClassLoader());
    // Members binding of the superclass, so the fields that BaseFragment declares are injected
    // too.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.solrilia.kitchenstories.ui.base.BaseFragment", EssentialListFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mDispatcher);
    injectMembersBindings.add(supertype);
  }

  @Override
  public EssentialListFragment get() {
    EssentialListFragment result = new EssentialListFragment();
    // Without this step the new fragment would be returned with mDispatcher unset.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(EssentialListFragment object) {
    object.mDispatcher = mDispatcher.get();
    supertype.injectMembers(object);
  }
}
