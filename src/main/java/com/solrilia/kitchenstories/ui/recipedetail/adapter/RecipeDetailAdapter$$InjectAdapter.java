package com.solrilia.kitchenstories.ui.recipedetail.adapter;

import com.solrilia.kitchenstories.service.api.UtilityService;
import com.solrilia.kitchenstories.service.persistence.RealmService;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import de.greenrobot.event.EventBus;

import java.util.Set;

/**
 * Dagger binding that injects the members of {@link RecipeDetailAdapter}
 */
public final class RecipeDetailAdapter$$InjectAdapter extends Binding<RecipeDetailAdapter> implements MembersInjector<RecipeDetailAdapter> {

    /**
     * Each binding is null until attach runs. injectMembers must only be called after linking.
     */
    private Binding<DisplayImageOptions> mOptionsForImages;
    private Binding<UtilityService> mUtilityService;
    private Binding<RealmService> mRealmService;
    private Binding<EventBus> mEventBus;

    public RecipeDetailAdapter$$InjectAdapter(){
        // No provide key is passed, so this binding only fills fields of an existing adapter; it
        // never constructs one.
        super(null, "members/com.solrilia.kitchenstories.ui.recipedetail.adapter.RecipeDetailAdapter", false,
        RecipeDetailAdapter.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     *
     * @param linker the mapping of keys to bindings.
     */
    @Override
    public void attach(Linker linker) {
        // The key includes the qualifier, so it resolves only the @ForFadingImageOptions options,
        // not an unqualified DisplayImageOptions.
        mOptionsForImages = (Binding<DisplayImageOptions>) linker.requestBinding("@com.solrilia.kitchenstories.module.ForFadingImageOptions()/com.nostra13.universalimageloader.core.DisplayImageOptions",
                RecipeDetailAdapter.class, getClass().getClassLoader());
        mUtilityService = (Binding<UtilityService>) linker.requestBinding("com.solrilia.kitchenstories.service.api.UtilityService",
                RecipeDetailAdapter.class, getClass().getClassLoader());
        mRealmService = (Binding<RealmService>) linker.requestBinding("com.solrilia.kitchenstories.service.persistence.RealmService",
                RecipeDetailAdapter.class, getClass().getClassLoader());
        mEventBus = (Binding<EventBus>) linker.requestBinding("de.greenrobot.event.EventBus",
                RecipeDetailAdapter.class, getClass().getClassLoader());
    }

    /**
     * Adds the bindings required to inject the members of {@link RecipeDetailAdapter}.
     *
     * @param getBindings           bindings required for construction.
     * @param injectMembersBindings bindings required for member injection.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings,
                                Set<Binding<?>> injectMembersBindings) {
        // All four are member dependencies; nothing is needed for construction.
        injectMembersBindings.add(mOptionsForImages);
        injectMembersBindings.add(mUtilityService);
        injectMembersBindings.add(mRealmService);
        injectMembersBindings.add(mEventBus);
    }

    /**
     * Injects the attributes of {@code object}
     */
    @Override
    public void injectMembers(RecipeDetailAdapter object) {
        // Assigns the fields directly, so they must stay non-private and in this package.
        object.mOptionsForImages = mOptionsForImages.get();
        object.mUtilityService = mUtilityService.get();
        object.mRealmService = mRealmService.get();
        object.mEventBus = mEventBus.get();
    }
}
