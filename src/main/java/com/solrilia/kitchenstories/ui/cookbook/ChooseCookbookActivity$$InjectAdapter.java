/*
 * Supplies ChooseCookbookActivity instances to the Dagger object graph and fills their injected
 * fields. attach must run before get or injectMembers, because it resolves the UserService,
 * RecipeService and BaseActivity member bindings that those methods read. getDependencies reports
 * all three as member-injection dependencies. get builds a new activity and passes it to
 * injectMembers, which sets the two service fields and then lets the BaseActivity binding inject
 * the inherited members.
 */
package com.solrilia.kitchenstories.ui.cookbook;

import com.solrilia.kitchenstories.service.api.RecipeService;
import com.solrilia.kitchenstories.service.api.UserService;
import com.solrilia.kitchenstories.ui.base.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A class representing ChooseCookbookActivity injections
 */
public final class ChooseCookbookActivity$$InjectAdapter extends Binding<ChooseCookbookActivity> implements Provider<ChooseCookbookActivity>, MembersInjector<ChooseCookbookActivity> {
    private Binding<UserService> mUserService;
    private Binding<RecipeService> mRecipeService;
    private Binding<BaseActivity> supertype;

    public ChooseCookbookActivity$$InjectAdapter() {
        // The activity is registered under both its provide key and its members key; false marks
        // it as not a singleton, so each get call yields a fresh instance.
        super("com.solrilia.kitchenstories.ui.cookbook.ChooseCookbookActivity", "members/com.solrilia.kitchenstories.ui.cookbook.ChooseCookbookActivity", false, ChooseCookbookActivity.class);
    }

    @Override
    public void attach(Linker linker) {
        mUserService = (Binding<UserService>) linker.requestBinding("com.solrilia.kitchenstories.service.api.UserService", ChooseCookbookActivity.class, getClass().getClassLoader());
        mRecipeService = (Binding<RecipeService>) linker.requestBinding("com.solrilia.kitchenstories.service.api.RecipeService", ChooseCookbookActivity.class, getClass().getClassLoader());
        // The members/ key asks only for BaseActivity's field injection, not for constructing a
        // BaseActivity.
        supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.solrilia.kitchenstories.ui.base.BaseActivity", ChooseCookbookActivity.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(mUserService);
        injectMembersBindings.add(mRecipeService);
        injectMembersBindings.add(supertype);
    }

    @Override
    public ChooseCookbookActivity get() {
        ChooseCookbookActivity result = new ChooseCookbookActivity();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(ChooseCookbookActivity object) {
        object.mUserService = mUserService.get();
        object.mRecipeService = mRecipeService.get();
        // Superclass fields are injected after this class's own fields.
        supertype.injectMembers(object);
    }

}
