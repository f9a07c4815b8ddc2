package com.solrilia.kitchenstories.ui.essentials;

import com.solrilia.kitchenstories.ui.FragmentDispatcher;
import com.solrilia.kitchenstories.ui.base.BaseFragment;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding from the members/ of this class to a provider of its dependencies. If we need
 * to inject the members of this class, we need to inject its dependencies as well.
 */
public final class EssentialListFragment$$InjectAdapter extends Binding<EssentialListFragment>
    implements Provider<EssentialListFragment>, MembersInjector<EssentialListFragment>
{
    private Binding<FragmentDispatcher> mDispatcher;
    private Binding<DisplayImageOptions> mOptsForThumbnails;
    private Binding<BaseFragment> supertype;

    /**
     * Creates a new binding to {@code EssentialListFragment}, along
     * with its declared dependencies.
     */
    public EssentialListFragment$$InjectAdapter()
    {
        // Registered under both a provide key and a members key, not as a singleton, for
        // EssentialListFragment.
        super("com.solrilia.kitchenstories.ui.essentials.EssentialListFragment", "members/com.solrilia.kitchenstories.ui.essentials.EssentialListFragment", false, EssentialListFragment.class);
    }

    /**
     * Obtain references to our dependencies from the injector,
     * providing the keys for the bindings.
     *
     * @param linker
     */
    @SuppressWarnings("unchecked")
    @Override
    public void attach(Linker linker)
    {
        // These key strings must match the qualifier annotations on the injected fields. Changing
        // @ForMainActivity or @ForThumbnailsOptions there requires changing the key here as well.
        mDispatcher = (Binding<FragmentDispatcher>) linker.requestBinding("@com.solrilia.kitchenstories.module.ForMainActivity()/com.solrilia.kitchenstories.ui.FragmentDispatcher", EssentialListFragment.class, getClass().getClassLoader());
        mOptsForThumbnails = (Binding<DisplayImageOptions>) linker.requestBinding("@com.solrilia.kitchenstories.module.ForThumbnailsOptions()/com.nostra13.universalimageloader.core.DisplayImageOptions", EssentialListFragment.class, getClass().getClassLoader());
        // The members binding of BaseFragment, so fields injected in the superclass are filled as
        // well.
        supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.solrilia.kitchenstories.ui.base.BaseFragment", EssentialListFragment.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Adds our dependencies to {@code injectMembersBindings}.
     *
     * @param getBindings
     * @param injectMembersBindings
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
    {
        // Only members bindings are listed. The no-argument constructor needs nothing, so
        // getBindings stays empty.
        injectMembersBindings.add(mDispatcher);
        injectMembersBindings.add(mOptsForThumbnails);
        injectMembersBindings.add(supertype);
    }

    /**
     * Returns a fully-injected instance of {@code EssentialListFragment}.
     * We create the instance, inject its members,
     * and then return it.
     *
     * @return A fully-injected instance of {@code EssentialListFragment}.
     */
    @Override
    public EssentialListFragment get()
    {
        EssentialListFragment result = new EssentialListFragment();
        // A fully injected instance is returned, never a bare one.
        injectMembers(result);
        return result;
    }

    /**
     * Injects any {@code EssentialListFragment} members.
     * Other members injections will be delegated to the supertype bindings.
     * After members have been injected, we call the {@code injectMembers()}
     * method on these supertypes.
     *
     * @param object An object to be injected.
     */
    @Override
    public void injectMembers(EssentialListFragment object)
    {
        object.mDispatcher = mDispatcher.get();
        object.mOptsForThumbnails = mOptsForThumbnails.get();
        // The fragment's own fields are set first, then the superclass fields.
        supertype.injectMembers(object);
    }
}
