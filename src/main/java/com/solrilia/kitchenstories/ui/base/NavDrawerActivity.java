package com.solrilia.kitchenstories.ui.base;

import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.ui.drawer.NavigationDrawerFragment;

/**
 * Base of the screens with the navigation drawer: when the screen's layout holds a drawer_layout, the
 * NavigationDrawerFragment fills its start side and the screen may hand a view (its filter) to the end side.
 */
public abstract class NavDrawerActivity extends BaseActivity {
    public NavigationDrawerFragment mNavigationDrawerFragment;
    /** The end-side drawer of the layout (right_drawer), if it has one. */
    protected ViewGroup mRightDrawer;
    private DrawerLayout mDrawerLayout;
    private boolean mCastButtonVisible = true;

    @Override
    protected void onStart() {
        addDrawerContainer();
        super.onStart();
    }

    /** Adds the container of the NavigationDrawerFragment to the start side of the layout, if it is missing. */
    private void addDrawerContainer() {
        View drawer = findViewById(R.id.drawer_layout);
        if (drawer instanceof DrawerLayout && findViewById(R.id.navigation_drawer) == null) {
            FrameLayout container = new FrameLayout(this);
            container.setId(R.id.navigation_drawer);
            DrawerLayout.LayoutParams params = new DrawerLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.navigation_drawer_width), ViewGroup.LayoutParams.MATCH_PARENT, GravityCompat.START);
            ((DrawerLayout) drawer).addView(container, params);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (mDrawerLayout == null) {
            initDrawers();
        }
    }

    /** Sets up the drawers; a screen that marks its drawer entry in onCreate calls it there first. */
    protected void initDrawers() {
        View drawer = findViewById(R.id.drawer_layout);
        if (!(drawer instanceof DrawerLayout)) {
            return;
        }
        mDrawerLayout = (DrawerLayout) drawer;
        mRightDrawer = findViewById(R.id.right_drawer);
        addDrawerContainer();
        mNavigationDrawerFragment = (NavigationDrawerFragment) getSupportFragmentManager().findFragmentByTag(NavigationDrawerFragment.TAG);
        if (mNavigationDrawerFragment == null) {
            mNavigationDrawerFragment = new NavigationDrawerFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.navigation_drawer, mNavigationDrawerFragment, NavigationDrawerFragment.TAG).commitNow();
        }
        mNavigationDrawerFragment.setUp(mDrawerLayout);
    }

    /** An entry of the drawer was chosen: opens its screen; a screen may handle its own entry first. */
    public void onNavigationDrawerItemSelected(int position, boolean callByUserClick) {
        mNavigationDrawerFragment.selectItem(position, callByUserClick);
    }

    /** Marks the drawer entry of this screen. */
    public void setNavigationSelection(int position) {
        if (mNavigationDrawerFragment != null) {
            mNavigationDrawerFragment.setCurrentSelectedPosition(position);
        }
    }

    /** Locks or unlocks the end-side drawer, putting the given view (the screen's filter) into it. */
    public void setRightDrawerLockMode(int lockMode, View content) {
        if (mRightDrawer != null && content != null && content.getParent() == null) {
            mRightDrawer.addView(content);
        }
        if (mDrawerLayout != null) {
            mDrawerLayout.setDrawerLockMode(lockMode, GravityCompat.END);
        }
    }

    public void openRightDrawer() {
        if (mDrawerLayout != null) {
            mDrawerLayout.openDrawer(GravityCompat.END);
        }
    }

    /** Shows the drawer's button in the toolbar, or lets the toolbar show the back arrow. */
    public void setNavDrawerIndicator(boolean enabled) {
        if (mDrawerLayout != null) {
            mDrawerLayout.setDrawerLockMode(enabled ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED, GravityCompat.START);
        }
    }

    public void changeCastButtonVisibility(boolean visible) {
        mCastButtonVisible = visible;
        invalidateOptionsMenu();
    }

    @Override
    public boolean onPrepareOptionsMenu(android.view.Menu menu) {
        android.view.MenuItem castItem = menu.findItem(R.id.media_route_menu_item);
        if (castItem != null && !mCastButtonVisible) {
            castItem.setVisible(false);
        }
        return super.onPrepareOptionsMenu(menu);
    }
}
