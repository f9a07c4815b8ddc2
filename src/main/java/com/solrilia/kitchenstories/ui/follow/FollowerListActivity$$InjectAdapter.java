package com.solrilia.kitchenstories.ui.follow;

import com.solrilia.kitchenstories.service.api.UserService;
import com.solrilia.kitchenstories.ui.base.NavDrawerActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding from the members/ of this class to a provider of its dependencies. If we need
 * to inject the members of this class, we need to inject its dependencies as well.
 */
public final class FollowerListActivity$$InjectAdapter extends Binding<FollowerListActivity>
    implements Provider<FollowerListActivity>, MembersInjector<FollowerListActivity>
{
    private Binding<UserService> mUserService;
    private Binding<NavDrawerActivity> supertype;

    /**
     * Creates a new binding to {@code FollowerListActivity}, along
     * with its declared dependencies.
     */
    public FollowerListActivity$$InjectAdapter()
    {
        // Registered under both a provide key and a members key, not as a singleton, for
        // FollowerListActivity.
        super("com.solrilia.kitchenstories.ui.follow.FollowerListActivity", "members/com.solrilia.kitchenstories.ui.follow.FollowerListActivity", false, FollowerListActivity.class);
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
        // Unqualified key, so UserService must be bound without a qualifier annotation.
        mUserService = (Binding<UserService>) linker.requestBinding("com.solrilia.kitchenstories.service.api.UserService", FollowerListActivity.class, getClass().getClassLoader());
        // The members binding of NavDrawerActivity, so fields injected in the superclass are
        // filled too.
        supertype = (Binding<NavDrawerActivity>) linker.requestBinding("members/com.solrilia.kitchenstories.ui.base.NavDrawerActivity", FollowerListActivity.class, getClass().getClassLoader(), false, true);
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
        injectMembersBindings.add(mUserService);
        injectMembersBindings.add(supertype);
    }

    /**
     * Returns a fully-injected instance of {@code FollowerListActivity}.
     * We create the instance, inject its members,
     * and then return it.
     *
     * @return A fully-injected instance of {@code FollowerListActivity}.
     */
    @Override
    public FollowerListActivity get()
    {
        FollowerListActivity result = new FollowerListActivity();
        injectMembers(result);
        return result;
    }

    /**
     * Injects any {@code FollowerListActivity} members.
     * Other members injections will be delegated to the supertype bindings.
     * After members have been injected, we call the {@code injectMembers()}
     * method on these supertypes.
     *
     * @param object An object to be injected.
     */
    @Override
    public void injectMembers(FollowerListActivity object)
    {
        // The activity's own field is set first, then the superclass fields.
        object.mUserService = mUserService.get();
        supertype.injectMembers(object);
    }
}
