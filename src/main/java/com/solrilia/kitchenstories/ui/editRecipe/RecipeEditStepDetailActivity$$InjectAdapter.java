/*
 * Dagger binding that builds a RecipeEditStepDetailActivity and fills its injected fields. attach
 * resolves the RecipeService binding and the members binding of NavDrawerActivity. getDependencies
 * reports both as member-injection dependencies. get and injectMembers then use those two fields,
 * so attach must have run first or the fields are still null. injectMembers sets the activity's
 * own service field and then hands the same object to the supertype binding, which fills the
 * fields declared on NavDrawerActivity.
 */
package com.solrilia.kitchenstories.ui.editRecipe;

import com.solrilia.kitchenstories.service.api.RecipeService;
import com.solrilia.kitchenstories.ui.base.NavDrawerActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Code for injecting: RecipeEditStepDetailActivity
 */
public final class RecipeEditStepDetailActivity$$InjectAdapter extends Binding<RecipeEditStepDetailActivity> implements Provider<RecipeEditStepDetailActivity>, MembersInjector<RecipeEditStepDetailActivity> {

    /**
     * Resolved in attach and read on every injectMembers call to supply a RecipeService instance.
     */
    private Binding<RecipeService> mRecipeService;
    /**
     * Members-only binding of the parent class, used so that inherited injected fields are filled
     * as well.
     */
    private Binding<NavDrawerActivity> supertype;

    public RecipeEditStepDetailActivity$$InjectAdapter() {
        // The first key is the provider key and the "members/" key is the members-injection key;
        // false means the binding is not a singleton.
        super("com.solrilia.kitchenstories.ui.editRecipe.RecipeEditStepDetailActivity", "members/com.solrilia.kitchenstories.ui.editRecipe.RecipeEditStepDetailActivity", false, RecipeEditStepDetailActivity.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     */
    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        mRecipeService = (Binding<RecipeService>) linker.requestBinding("com.solrilia.kitchenstories.service.api.RecipeService", RecipeEditStepDetailActivity.class, getClass().getClassLoader());
        // The "members/" key asks for NavDrawerActivity's field injector rather than a provider of
        // new instances.
        supertype = (Binding<NavDrawerActivity>) linker.requestBinding("members/com.solrilia.kitchenstories.ui.base.NavDrawerActivity", RecipeEditStepDetailActivity.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Used internally to collect dependencies at run time
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(mRecipeService);
        injectMembersBindings.add(supertype);
    }

    @Override
    public RecipeEditStepDetailActivity get() {
        RecipeEditStepDetailActivity result = new RecipeEditStepDetailActivity();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(RecipeEditStepDetailActivity object) {
        object.mRecipeService = mRecipeService.get();
        // Inherited fields are injected after this class's own field, using the same object.
        supertype.injectMembers(object);
    }

}
