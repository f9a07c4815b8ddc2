/*
 * Dagger 1 binding that can both create and inject a ProfileContentFragment. attach resolves
 * bindings for ProfileManager, UserService, RecommendationManager and BaseFragment's members, and
 * getDependencies reports all four as member-injection dependencies. get builds the fragment with
 * its no-argument constructor and then calls injectMembers. injectMembers sets the three fields
 * and then hands the inherited fields to the supertype binding. attach must have run before get or
 * injectMembers is called.
 */
package com.solrilia.kitchenstories.ui.social;

import com.solrilia.kitchenstories.service.api.UserService;
import com.solrilia.kitchenstories.service.social.ProfileManager;
import com.solrilia.kitchenstories.service.social.RecommendationManager;
import com.solrilia.kitchenstories.ui.base.BaseFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ProfileContentFragment$$InjectAdapter extends Binding<ProfileContentFragment> implements Provider<ProfileContentFragment>, MembersInjector<ProfileContentFragment> {
    private Binding<ProfileManager> mProfileManager;
    private Binding<UserService> mUserService;
    private Binding<RecommendationManager> mRecommendationManager;
    private Binding<BaseFragment> supertype;

    public ProfileContentFragment$$InjectAdapter() {
        // Because a provide key is given as the first argument, the graph can create fragments
        // through get as well as inject existing ones. The false flag means each get returns a new
        // instance.
        super("com.solrilia.kitchenstories.ui.social.ProfileContentFragment", "members/com.solrilia.kitchenstories.ui.social.ProfileContentFragment", false, com.solrilia.kitchenstories.ui.social.ProfileContentFragment.class);
    }

    @Override
    public void attach(Linker linker) {
        mProfileManager = (Binding<ProfileManager>) linker.requestBinding("com.solrilia.kitchenstories.service.social.ProfileManager", com.solrilia.kitchenstories.ui.social.ProfileContentFragment.class, getClass().getClassLoader());
        mUserService = (Binding<UserService>) linker.requestBinding("com.solrilia.kitchenstories.service.api.UserService", com.solrilia.kitchenstories.ui.social.ProfileContentFragment.class, getClass().getClassLoader());
        mRecommendationManager = (Binding<RecommendationManager>) linker.requestBinding("com.solrilia.kitchenstories.service.social.RecommendationManager", com.solrilia.kitchenstories.ui.social.ProfileContentFragment.class, getClass().getClassLoader());
        // A members-only supertype binding. The false/true flags let BaseFragment link even if it
        // has no injectable fields, and mark it as a library binding.
        supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.solrilia.kitchenstories.ui.base.BaseFragment", com.solrilia.kitchenstories.ui.social.ProfileContentFragment.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(mProfileManager);
        injectMembersBindings.add(mUserService);
        injectMembersBindings.add(mRecommendationManager);
        injectMembersBindings.add(supertype);
    }

    @Override
    public com.solrilia.kitchenstories.ui.social.ProfileContentFragment get() {
        com.solrilia.kitchenstories.ui.social.ProfileContentFragment result = new com.solrilia.kitchenstories.ui.social.ProfileContentFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(com.solrilia.kitchenstories.ui.social.ProfileContentFragment object) {
        object.mProfileManager = mProfileManager.get();
        object.mUserService = mUserService.get();
        object.mRecommendationManager = mRecommendationManager.get();
        // The fragment's own fields are set before the supertype's, so this class's injected
        // fields are already present when BaseFragment's members are injected.
        supertype.injectMembers(object);
    }
}
