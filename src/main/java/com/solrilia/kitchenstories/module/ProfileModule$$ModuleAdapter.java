/*
 * Tells the Dagger 1 runtime how to handle ProfileModule: which classes it may inject members
 * into, and how to create the module instance. The base constructor gets these settings: the
 * module does not override bindings, it is complete and not a library, and it has no static
 * injections or included modules.
 */
package com.solrilia.kitchenstories.module;

import dagger.internal.ModuleAdapter;

public final class ProfileModule$$ModuleAdapter extends ModuleAdapter<ProfileModule> {

    /**
     * Members-injection keys, each prefixed "members/", for the same fifteen classes in the same
     * order as the injects list on ProfileModule, so the two lists must change together when a
     * screen is added.
     */
    private static final String[] INJECTS = new String[] {
            "members/com.solrilia.kitchenstories.ui.social.ProfileFragment",
            "members/com.solrilia.kitchenstories.ui.social.ListOfFriendsAdapter",
            "members/com.solrilia.kitchenstories.ui.social.ProfileContentFragment",
            "members/com.solrilia.kitchenstories.ui.social.FinestStoriesAdapter",
            "members/com.solrilia.kitchenstories.ui.cookbook.CookbookAdapter",
            "members/com.solrilia.kitchenstories.ui.social.favorite.MyFavoritesListAdapter",
            "members/com.solrilia.kitchenstories.ui.social.favorite.MyFavoritesListFragment",
            "members/com.solrilia.kitchenstories.ui.social.recipe.adapter.SocialRecipeListAdapter",
            "members/com.solrilia.kitchenstories.ui.social.recipe.SocialRecipeListFragment",
            "members/com.solrilia.kitchenstories.ui.social.recipe.SocialUserRecipeListFragment",
            "members/com.solrilia.kitchenstories.ui.social.user.UserItemsAdapter",
            "members/com.solrilia.kitchenstories.ui.social.user.UserListFragment",
            "members/com.solrilia.kitchenstories.ui.social.OtherProfileFragment",
            "members/com.solrilia.kitchenstories.ui.cookbook.OtherProfileContentFragment",
            "members/com.solrilia.kitchenstories.ui.cookbook.OtherProfileCookbookAdapter"
    };

    private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {
    };

    private static final Class<?>[] INCLUDES = new Class<?>[] {
    };

    public ProfileModule$$ModuleAdapter() {
        super(
                ProfileModule.class,
                INJECTS,
                STATIC_INJECTIONS,
                false,
                INCLUDES,
                true,
                false
        );
    }

    /**
     * Returns a fresh instance on each call, which works because the module has no state and no
     * constructor arguments.
     */
    @Override
    public ProfileModule newModule() {
        return new ProfileModule();
    }
}
