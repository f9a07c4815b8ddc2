/*
 * Dagger 1 binding that injects the members of an existing FinestStoriesAdapter. attach resolves
 * the qualified FragmentDispatcher binding and the BaseItemAdapter members binding through the
 * Linker. getDependencies reports both, so the graph can check them. injectMembers sets
 * mDispatcher and then hands the inherited fields to the supertype binding. attach must run before
 * injectMembers, because both fields stay null until then.
 */
package com.solrilia.kitchenstories.ui.social;

import com.solrilia.kitchenstories.ui.FragmentDispatcher;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class FinestStoriesAdapter$$InjectAdapter extends Binding<FinestStoriesAdapter> implements MembersInjector<FinestStoriesAdapter> {
    private Binding<FragmentDispatcher> mDispatcher;
    private Binding<BaseItemAdapter> supertype;

    public FinestStoriesAdapter$$InjectAdapter() {
        // With a null provide key this binding can only inject members and never constructs an
        // adapter, which is why it implements MembersInjector but not Provider.
        super(null, "members/com.solrilia.kitchenstories.ui.social.FinestStoriesAdapter", false, com.solrilia.kitchenstories.ui.social.FinestStoriesAdapter.class);
    }

    @Override
    public void attach(Linker linker) {
        mDispatcher = (Binding<FragmentDispatcher>) linker.requestBinding("@com.solrilia.kitchenstories.module.ForMainActivity()/com.solrilia.kitchenstories.ui.FragmentDispatcher", com.solrilia.kitchenstories.ui.social.FinestStoriesAdapter.class, getClass().getClassLoader());
        // With the false/true flags, the superclass links even when it has no injectable fields,
        // and it is treated as a library binding.
        supertype = (Binding<BaseItemAdapter>) linker.requestBinding("members/com.solrilia.kitchenstories.ui.social.BaseItemAdapter", com.solrilia.kitchenstories.ui.social.FinestStoriesAdapter.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(mDispatcher);
        injectMembersBindings.add(supertype);
    }

    @Override
    public void injectMembers(com.solrilia.kitchenstories.ui.social.FinestStoriesAdapter object) {
        object.mDispatcher = mDispatcher.get();
        supertype.injectMembers(object);
    }
}
