package com.solrilia.kitchenstories.ui.social.user;

import com.solrilia.kitchenstories.service.social.ProfileManager;
import com.solrilia.kitchenstories.ui.social.BaseGridFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A Binding implementation which injects members into and creates instances of
 * {@link UserListFragment}. This involves finding the constructor to use for construction,
 * the Bindings to use for constructor parameters, and the Bindings to use for fields.
 *
 * <p>This class supports super type injection by implementing MemberInjector of a super type.
 * In Java, a type does not inherit the constructors of its super types so constructor injection
 * is not possible in these types. Instead, it takes advantage of annotation inheritance:
 * {@code @Inject} is inherited by the overriding methods and fields from the super types.
 */
public final class UserListFragment$$InjectAdapter extends Binding<UserListFragment>
        implements Provider<UserListFragment>, MembersInjector<UserListFragment> {
    private Binding<ProfileManager> mProfileManager;
    private Binding<BaseGridFragment> supertype;

    public UserListFragment$$InjectAdapter() {
        // The first key is used to provide instances and the "members/" key to inject members.
        // False means instances are not shared as a singleton.
        super("com.solrilia.kitchenstories.ui.social.user.UserListFragment", "members/com.solrilia.kitchenstories.ui.social.user.UserListFragment", false, UserListFragment.class);
    }

    @Override
    public void attach(Linker linker) {
        // Resolved in attach, which must run before get or injectMembers.
        mProfileManager = (Binding<ProfileManager>) linker.requestBinding("com.solrilia.kitchenstories.service.social.ProfileManager", UserListFragment.class, getClass().getClassLoader());
        // The trailing flags mean BaseGridFragment is not required to have injected members of its
        // own. They also mark it as a library binding.
        supertype = (Binding<BaseGridFragment>) linker.requestBinding("members/com.solrilia.kitchenstories.ui.social.BaseGridFragment", UserListFragment.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Both are member-injection dependencies only. Construction uses the no-argument
        // constructor and needs no bindings.
        injectMembersBindings.add(mProfileManager);
        injectMembersBindings.add(supertype);
    }

    @Override
    public UserListFragment get() {
        UserListFragment result = new UserListFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(UserListFragment object) {
        // The manager is set first, then BaseGridFragment's injected members.
        object.mProfileManager = mProfileManager.get();
        supertype.injectMembers(object);
    }

}
