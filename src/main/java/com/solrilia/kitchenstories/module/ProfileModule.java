/*
 * Declares a Dagger 1 module that binds nothing itself and only lists the profile, favorites,
 * cookbook and social-list screens and adapters that may receive field injection. Because it adds
 * to BaseFragmentModule, these classes are injected from a graph extended with it, and they draw
 * their dependencies from bindings already in the graph it extends.
 */
package com.solrilia.kitchenstories.module;

import com.solrilia.kitchenstories.ui.cookbook.CookbookAdapter;
import com.solrilia.kitchenstories.ui.cookbook.OtherProfileContentFragment;
import com.solrilia.kitchenstories.ui.cookbook.OtherProfileCookbookAdapter;
import com.solrilia.kitchenstories.ui.social.FinestStoriesAdapter;
import com.solrilia.kitchenstories.ui.social.ListOfFriendsAdapter;
import com.solrilia.kitchenstories.ui.social.OtherProfileFragment;
import com.solrilia.kitchenstories.ui.social.ProfileContentFragment;
import com.solrilia.kitchenstories.ui.social.ProfileFragment;
import com.solrilia.kitchenstories.ui.social.favorite.MyFavoritesListAdapter;
import com.solrilia.kitchenstories.ui.social.favorite.MyFavoritesListFragment;
import com.solrilia.kitchenstories.ui.social.recipe.SocialRecipeListFragment;
import com.solrilia.kitchenstories.ui.social.recipe.SocialUserRecipeListFragment;
import com.solrilia.kitchenstories.ui.social.recipe.adapter.SocialRecipeListAdapter;
import com.solrilia.kitchenstories.ui.social.user.UserItemsAdapter;
import com.solrilia.kitchenstories.ui.social.user.UserListFragment;

import dagger.Module;

/**
 * A class left out of injects cannot be members-injected through this graph, so a new screen or
 * adapter in this area must be listed here and also in the string key list that
 * ProfileModule$$ModuleAdapter passes at runtime.
 */
@Module(
        addsTo = BaseFragmentModule.class,
        injects = {
                ProfileFragment.class,
                ListOfFriendsAdapter.class,
                ProfileContentFragment.class,
                FinestStoriesAdapter.class,
                CookbookAdapter.class,
                MyFavoritesListAdapter.class,
                MyFavoritesListFragment.class,
                SocialRecipeListAdapter.class,
                SocialRecipeListFragment.class,
                SocialUserRecipeListFragment.class,
                UserItemsAdapter.class,
                UserListFragment.class,
                OtherProfileFragment.class,
                OtherProfileContentFragment.class,
                OtherProfileCookbookAdapter.class
        }
)
public class ProfileModule {
}
