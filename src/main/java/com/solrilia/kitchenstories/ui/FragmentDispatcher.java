package com.solrilia.kitchenstories.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.design.R;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.solrilia.kitchenstories.base.model.shopping.MiniUnifiedShoppingList;
import com.solrilia.kitchenstories.model.parse.KSCookbook;
import com.solrilia.kitchenstories.model.parse.KSUser;
import com.solrilia.kitchenstories.mvp.shopping.ShoppingDetailsFragment;
import com.solrilia.kitchenstories.mvp.shopping.ShoppingListsFragment;
import com.solrilia.kitchenstories.ui.social.OtherProfileFragment;
import com.solrilia.kitchenstories.ui.social.favorite.MyFavoritesListFragment;

/**
 * The purpose of this class is to display the right fragment.
 */
public class FragmentDispatcher {

    /**
     * Holds the manager for every transaction below, so all fragments land in the one container
     * this manager owns.
     */
    private final FragmentManager mFragmentManager;

    public FragmentDispatcher(FragmentManager manager) {
        mFragmentManager = manager;
    }

    /**
     * Display the right NavigationDrawerItem.
     *
     * @param position           the selected navigation item
     * @param calledByUserAction if it is called by an user action, it resets any previous
     *                           backstack
     */
    @SuppressLint("SwitchIntDef")
    public void displayNavigationDrawerItem(int position, boolean calledByUserAction) {
        Fragment newFragment = null;
        String newTag = null;
        // Only position 6 is handled here; any other position throws IllegalArgumentException.
        switch (position) {
            case 6:
                // Without a user action an existing back stack is kept as it is.
                if (calledByUserAction || mFragmentManager.getBackStackEntryCount() <= 0) {
                    // An instance found by tag is reused, and then newTag stays null.
                    newFragment = mFragmentManager.findFragmentByTag(ShoppingListsFragment.TAG);
                    if (newFragment == null) {
                        newFragment = new ShoppingListsFragment();
                        newTag = ShoppingListsFragment.TAG;
                    }
                }
                break;
            default:
                throw new IllegalArgumentException("Navdrawer item not supported");
        }

        // A fragment that is already added is left alone, and the back stack is not cleared for
        // it.
        if (newFragment != null && !newFragment.isAdded()) {
            // The count is read once before popping, because each pop lowers
            // getBackStackEntryCount.
            int backStackEntryCount = mFragmentManager.getBackStackEntryCount();
            for (int i = 0; i < backStackEntryCount; i++) {
                // Pops run synchronously, so the replace below starts from an empty back stack.
                mFragmentManager.popBackStackImmediate();
            }
            // Not added to the back stack, so this fragment becomes the root that Back cannot pop.
            mFragmentManager.beginTransaction()
                    .replace(R.id.container, newFragment, newTag)
                    .commit();
        }
    }

    public void displayShoppingItemDetails(MiniUnifiedShoppingList miniUnifiedShoppingList) {
        // The argument is only used when no details fragment exists yet; a found instance keeps
        // the list it was built with.
        ShoppingDetailsFragment fragment = (ShoppingDetailsFragment) mFragmentManager.findFragmentByTag(ShoppingDetailsFragment.TAG);
        if (fragment == null) {
            fragment = ShoppingDetailsFragment.newInstance(miniUnifiedShoppingList);
        } else if (fragment.hasDestroyBeenCalled()) {
            // it can be that the fragment is in backstack but is already in destruction
            return;
        }

        // The entry is named with the same TAG as the fragment, which lets onActivityResult find
        // it by the entry name.
        mFragmentManager.beginTransaction()
                .setCustomAnimations(com.solrilia.kitchenstories.R.anim.appear_from_right,
                        com.solrilia.kitchenstories.R.anim.disappear_to_left,
                        com.solrilia.kitchenstories.R.anim.appear_from_left,
                        com.solrilia.kitchenstories.R.anim.disappear_to_right)
                .replace(R.id.container, fragment, ShoppingDetailsFragment.TAG)
                .addToBackStack(ShoppingDetailsFragment.TAG)
                .commit();
    }

    /** The oldest shopping lists' form: the chosen list's details over the lists. */
    public void displayShoppingItemDetails(com.solrilia.kitchenstories.model.shopping.MiniUnifiedShoppingList shoppingList) {
        displayOverContent(com.solrilia.kitchenstories.ui.shopping.ShoppingDetailsFragment.newInstance(shoppingList), com.solrilia.kitchenstories.ui.shopping.ShoppingDetailsFragment.TAG);
    }

    /** The oldest shopping lists' first form: the details of the list of that recipe. */
    public void displayShoppingItemDetails(String recipeUid) {
        displayOverContent(com.solrilia.kitchenstories.ui.shopping.ShoppingDetailsFragment.createNew(recipeUid), com.solrilia.kitchenstories.ui.shopping.ShoppingDetailsFragment.TAG);
    }

    /** The oldest screens' routes: the fragment replaces the container's content, and Back returns to it. */
    private void displayOverContent(Fragment fragment, String tag) {
        mFragmentManager.beginTransaction()
                .replace(R.id.container, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    public void displayEssentialsItemDetails(String title, String type) {
        displayOverContent(com.solrilia.kitchenstories.ui.essentials.EssentialDetailFragment.createNew(title, type), com.solrilia.kitchenstories.ui.essentials.EssentialDetailFragment.TAG);
    }

    /** The current user's favourite recipes (the profile's favourites tile). */
    public void displayFavorites() {
        displayOverContent(new MyFavoritesListFragment(), MyFavoritesListFragment.TAG);
    }

    /** Another user's profile (the oldest social screens: a cookbook's owner, a friend). */
    public void displayOtherProfileDetails(KSUser user) {
        displayOverContent(OtherProfileFragment.createFor(user), OtherProfileFragment.TAG);
    }

    /** The recipes of a cookbook (a cookbook tile of the profile), under its title. */
    public void displayRecipesWithinCookbook(String cookbookId, String title) {
        displayOverContent(com.solrilia.kitchenstories.ui.social.recipe.SocialRecipeListFragment.createFragment(cookbookId, title), com.solrilia.kitchenstories.ui.social.recipe.SocialRecipeListFragment.TAG);
    }

    /**
     * The cookbook editor as a dialog over the screen (tablets): a null cookbook creates one; the target fragment,
     * if any, gets the editor's result.
     */
    public void showEditCookbookFragmentDialog(KSCookbook cookbook, Fragment target) {
        com.solrilia.kitchenstories.ui.cookbook.CookbookEditFragment fragment = com.solrilia.kitchenstories.ui.cookbook.CookbookEditFragment.createEditCookbookFragment(cookbook);
        fragment.setTargetFragment(target, com.solrilia.kitchenstories.ui.cookbook.CookbookEditFragment.ACTIVITY_RESULT_EDIT_COOKBOOK);
        fragment.show(mFragmentManager, com.solrilia.kitchenstories.ui.cookbook.CookbookEditFragment.TAG);
    }

    /**
     * Results are forwarded only while the back stack holds an entry; with an empty stack they go
     * nowhere.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //search for right fragment
        if (mFragmentManager.getBackStackEntryCount() > 0) {
            FragmentManager.BackStackEntry entry = mFragmentManager.getBackStackEntryAt(mFragmentManager.getBackStackEntryCount() - 1);
            String tag = entry.getName();
            Fragment fragment = mFragmentManager.findFragmentByTag(tag);
            // Forward result to the visible fragment
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
