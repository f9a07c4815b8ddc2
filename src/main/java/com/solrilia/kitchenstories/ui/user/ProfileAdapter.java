/*
 * Builds the tabbed pages of a user profile screen as a pager adapter. Own profiles get five tabs
 * (finest, follower recipes, cookbooks, recipes, likes); other users' profiles get only the last
 * three. The last three are reached by adding mPositionOffset to the pager position. getItem,
 * getPageTitle and trackTab all switch on that same shifted index, so they must stay in step. An
 * empty user id shrinks the pager to one tab.
 */
package com.solrilia.kitchenstories.ui.user;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.event.TrackEvent;
import com.solrilia.kitchenstories.ui.base.BaseGridFragment;
import com.solrilia.kitchenstories.ui.cookbook.CookbookListFragment;
import com.solrilia.kitchenstories.ui.socialRecipe.SocialRecipeListFragment;

/**
 * Each page index is shifted by mPositionOffset before any switch, so callers always pass raw
 * pager positions.
 */
public class ProfileAdapter extends FragmentPagerAdapter {
    private static int NUM_ITEMS_OWN_USER = 5;
    private static int NUM_ITEMS_FOREIGN_USER = 3;
    private final Activity mActivity;
    private String mUserName;
    private final boolean mIsOwnUserPage;
    private final String mUserid;
    private final int mPositionOffset;

    public ProfileAdapter(Activity context, FragmentManager fragmentManager, String userId, String userName, boolean isOwnUserPage) {
        super(fragmentManager);
        mActivity = context;
        mUserid = userId;
        mUserName = userName;
        mIsOwnUserPage = isOwnUserPage;
        // A foreign profile skips the two own-user tabs, so its position 0 maps to case 2
        // (cookbooks). Its position 2 maps to case 4 (likes).
        mPositionOffset = mIsOwnUserPage ? 0 : 2;
    }

    @Override
    public int getCount() {
        // Without a user id only position 0 exists. That is the finest tab for an own profile and
        // the cookbooks tab for a foreign one.
        return TextUtils.isEmpty(mUserid) ? 1 : mIsOwnUserPage ? NUM_ITEMS_OWN_USER : NUM_ITEMS_FOREIGN_USER;
    }

    /**
     * Gives the tab count as if a user id were present, ignoring the empty-id case that getCount
     * handles.
     */
    public int getNumItemsLoggedIn() {
        return mIsOwnUserPage ? NUM_ITEMS_OWN_USER : NUM_ITEMS_FOREIGN_USER;
    }

    @Override
    public Fragment getItem(int position) {
        BaseGridFragment fragment = null;
        // A shifted index outside 0 to 4 matches no case and returns null.
        switch (mPositionOffset + position) {
            case 0:
                fragment = SocialRecipeListFragment.createFinestRecipesFragment();
                break;
            case 1:
                fragment = SocialRecipeListFragment.createUserFollowerRecipesFragment(mUserid);
                break;
            case 2:
                fragment = CookbookListFragment.createCookBookListFragment(mUserid, mUserName);
                break;
            case 3:
                fragment = SocialRecipeListFragment.createUserRecipesFragment(mUserid, mUserName);
                break;
            case 4:
                fragment = SocialRecipeListFragment.createUserLikesFragment(mUserid, mUserName);
                break;
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String titel = null;
        // Any shifted index above 3 falls to the likes title, unlike getItem, which has no
        // default.
        switch (mPositionOffset + position) {
            case 0:
                titel = mActivity.getString(R.string.profile_header_tab_finest);
                break;
            case 1:
                titel = mActivity.getString(R.string.profile_header_tab_follower);
                break;
            case 2:
                titel = mActivity.getString(R.string.profile_header_tab_cookbooks);
                break;
            case 3:
                titel = mActivity.getString(R.string.profile_header_tab_recipes);
                break;
            default:
                titel = mActivity.getString(R.string.profile_header_tab_likes);
                break;
        }
        return titel;
    }

    /**
     * Sends a page view for the tab at the given position, mapping it to an event name through the
     * same shifted index. The user id and own-user flag come from the caller, not from the
     * adapter's fields.
     */
    public void trackTab(int position, String userId, boolean isOwnUser) {
        String event = null;
        switch (mPositionOffset + position) {
            case 0:
                event = "PAGE_SOCIAL_FINEST";
                break;
            case 1:
                event = "PAGE_SOCIAL_FOLLOWING_USER_RECIPES";
                break;
            case 2:
                event = "PAGE_SOCIAL_COOKBOOKS";
                break;
            case 3:
                event = "PAGE_SOCIAL_RECIPES";
                break;
            default:
                event = "PAGE_SOCIAL_FAVORITES";
                break;
        }
        TrackEvent.pageviewPost(event, userId, isOwnUser);
    }

    /**
     * Builds the tag in the format FragmentPagerAdapter gives the fragments it adds, so a page
     * already created can be found with FragmentManager.findFragmentByTag. Here the position
     * serves as the item id.
     */
    public static String getFragmentTag(int viewId, int position) {
        return "android:switcher:" + viewId + ":" + position;
    }
}
