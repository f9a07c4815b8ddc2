package com.solrilia.kitchenstories.ui.social.user;

import com.solrilia.kitchenstories.service.api.UserService;
import com.solrilia.kitchenstories.ui.base.BaseDialogFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A Binding implementation which injects members into and creates instances of
 * {@link ChangePasswordFragment}. This involves finding the constructor to use for construction,
 * the Bindings to use for constructor parameters, and the Bindings to use for fields.
 *
 * <p>This class supports super type injection by implementing MemberInjector of a super type.
 * In Java, a type does not inherit the constructors of its super types so constructor injection
 * is not possible in these types. Instead, it takes advantage of annotation inheritance:
 * {@code @Inject} is inherited by the overriding methods and fields from the super types.
 */
public final class ChangePasswordFragment$$InjectAdapter extends Binding<ChangePasswordFragment>
        implements Provider<ChangePasswordFragment>, MembersInjector<ChangePasswordFragment> {
    private Binding<UserService> mUserService;
    private Binding<BaseDialogFragment> supertype;

    /**
     * The first key is used to provide instances and the "members/" key to inject members. False
     * means instances are not shared as a singleton.
     */
    public ChangePasswordFragment$$InjectAdapter() {
        super("com.solrilia.kitchenstories.ui.social.user.ChangePasswordFragment", "members/com.solrilia.kitchenstories.ui.social.user.ChangePasswordFragment", false, ChangePasswordFragment.class);
    }

    @Override
    public void attach(Linker linker) {
        // Both bindings are resolved in attach, and get and injectMembers rely on attach having
        // run first.
        mUserService = (Binding<UserService>) linker.requestBinding("com.solrilia.kitchenstories.service.api.UserService", ChangePasswordFragment.class, getClass().getClassLoader());
        // The trailing flags mean the superclass is not required to have injected members of its
        // own. They also mark it as a library binding.
        supertype = (Binding<BaseDialogFragment>) linker.requestBinding("members/com.solrilia.kitchenstories.ui.base.BaseDialogFragment", ChangePasswordFragment.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Both are member-injection dependencies only. Nothing is added to getBindings because
        // construction uses the no-argument constructor.
        injectMembersBindings.add(mUserService);
        injectMembersBindings.add(supertype);
    }

    @Override
    public ChangePasswordFragment get() {
        ChangePasswordFragment result = new ChangePasswordFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(ChangePasswordFragment object) {
        object.mUserService = mUserService.get();
        // This class's field is set first, then the superclass's injected members.
        supertype.injectMembers(object);
    }

}
