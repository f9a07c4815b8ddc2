/*
 * Fills the drawer's ListView with the navigation_drawer_entries strings in single-choice mode. A
 * tap goes to the host NavDrawerActivity's onNavigationDrawerItemSelected instead of opening
 * anything directly. selectItem checks the entry, closes the drawer and starts the activity named
 * in SCREENS for that position. The checked position is kept in a field, so a position set before
 * the view exists is applied when the view is built. Until setUp supplies the DrawerLayout,
 * isDrawerOpen returns false and closeDrawer does nothing.
 */
package com.solrilia.kitchenstories.ui.drawer;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.ui.base.BaseFragment;
import com.solrilia.kitchenstories.ui.base.NavDrawerActivity;
import com.solrilia.kitchenstories.ui.util.sharing.ShareManager;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * The navigation drawer's list of screens; its host is a NavDrawerActivity. An entry opens the
 * screen of its position (the positions the screens mark with setNavigationSelection).
 */
public class NavigationDrawerFragment extends BaseFragment {
    public static final String TAG = "NavigationDrawerFragment";
    /** The screen of each drawer position, by class name (positions without a screen stay empty). */
    private static final String[] SCREENS = {
            null,
            null,
            "com.solrilia.kitchenstories.mvp.feed.FeedActivity",
            "com.solrilia.kitchenstories.mvp.howto.HowToFeedActivity",
            "com.solrilia.kitchenstories.mvp.search.FeaturedSearchActivity",
            "com.solrilia.kitchenstories.mvp.user.ProfileActivity",
            "com.solrilia.kitchenstories.mvp.shopping.ShoppingListsActivity",
            null,
            null,
            "com.solrilia.kitchenstories.ui.about.AboutUsActivity",
            "com.solrilia.kitchenstories.mvp.setting.settingsoverview.SettingsOverviewActivity"};

    @Inject
    public EventBus mEventBus;
    @Inject
    public ShareManager mShareManager;

    /**
     * Null until setUp is called.
     */
    private DrawerLayout mDrawerLayout;
    private ListView mListView;
    /**
     * Kept so a selection made before onCreateView is checked once the list exists.
     */
    private int mCurrentSelectedPosition;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root must be a ListView, or this cast fails.
        mListView = (ListView) inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
        mListView.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_activated_1,
                getResources().getStringArray(R.array.navigation_drawer_entries)));
        mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // The host must be a NavDrawerActivity, or this cast fails; fromUser is true for every
        // tap.
        mListView.setOnItemClickListener((parent, view, position, id) -> ((NavDrawerActivity) getActivity()).onNavigationDrawerItemSelected(position, true));
        // Applies any position stored by setCurrentSelectedPosition before the view existed.
        mListView.setItemChecked(mCurrentSelectedPosition, true);
        return mListView;
    }

    public void setUp(DrawerLayout drawerLayout) {
        mDrawerLayout = drawerLayout;
    }

    public boolean isDrawerOpen() {
        // Looks at the START drawer, which is the left one in a left-to-right layout.
        return mDrawerLayout != null && mDrawerLayout.isDrawerOpen(GravityCompat.START);
    }

    public void closeDrawer() {
        if (mDrawerLayout != null) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    public void setCurrentSelectedPosition(int position) {
        mCurrentSelectedPosition = position;
        // Before onCreateView only the field changes; onCreateView checks the item later.
        if (mListView != null) {
            mListView.setItemChecked(position, true);
        }
    }

    /** Marks the entry and opens its screen (as a new root when the user chose it from the drawer). */
    public void selectItem(int position, boolean fromUser) {
        setCurrentSelectedPosition(position);
        closeDrawer();
        // Stops after marking and closing the drawer when the position is out of range or has no
        // screen (0, 1, 7 and 8), when the fragment is detached, or when that screen is already
        // showing; choosing position 2 from inside FeedActivity therefore starts nothing.
        if (position < 0 || position >= SCREENS.length || SCREENS[position] == null || getActivity() == null
                || SCREENS[position].equals(getActivity().getClass().getName())) {
            return;
        }
        // setClassName resolves the name within this app's package; a name with no matching
        // activity makes startActivity throw ActivityNotFoundException.
        Intent intent = new Intent().setClassName(getActivity(), SCREENS[position]).putExtra("extra_open_from", "NAV").putExtra("OPEN_FROM", "NAV");
        if (fromUser) {
            // CLEAR_TOP brings an existing copy of the screen forward and finishes the activities
            // above it, so repeated drawer choices do not keep stacking screens.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        startActivity(intent);
    }
}
