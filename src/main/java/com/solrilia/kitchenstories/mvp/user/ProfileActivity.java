/*
 * Hosts the profile screen, a pager with a cookbooks tab and a likes tab from ProfileAdapter,
 * inside the navigation drawer. The initial tab comes from saved state or a deeplink and is passed
 * to the presenter. Page changes go back through the presenter and also switch which tab's
 * empty-state animation plays. The floating add-cookbook button appears only on the cookbook tab
 * for a logged-in user with a non-empty cookbook list. Activity results are forwarded to the
 * fragment of the selected tab.
 */
package com.solrilia.kitchenstories.mvp.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.base.event.TrackEvent;
import com.solrilia.kitchenstories.base.event.TrackEventBuilder;
import com.solrilia.kitchenstories.base.model.ActivityData;
import com.solrilia.kitchenstories.base.util.ActivityDataHelper;
import com.solrilia.kitchenstories.mvp.base.mvp.BaseViewActivity;
import com.solrilia.kitchenstories.mvp.cookbook.CookbookEditActivity;
import com.solrilia.kitchenstories.mvp.setting.settingsoverview.SettingsOverviewActivity;
import com.solrilia.kitchenstories.ui.signup.LoginActivity;
import com.solrilia.kitchenstories.ui.util.SnackbarHelper;

public class ProfileActivity extends BaseViewActivity<ProfileContract.PresenterMethods> implements TrackEvent.TrackablePage, ProfileContract.ViewMethods {

    public final static String TAG = ProfileActivity.class.getSimpleName();
    /**
     * Bundle key under which the current pager page survives recreation.
     */
    private static final String BUNDLE_SELECTED_TOOLBAR_TAB = TAG + ".selectedToolbarTab";
    @BindView(R.id.tabs)
    TabLayout mTabLayout;
    @BindView(R.id.pager)
    ViewPager mPager;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.add_cookbook) FloatingActionButton mAddCookbookButton;
    ProfileAdapter mProfileAdapter = null;
    /**
     * While true, getPageName reports no page name.
     */
    boolean mUntrackedPageResume = false;
    private Unbinder mUnbinder;
    /**
     * Set through setCookbookListIsEmpty and read when deciding the button's visibility.
     */
    private boolean mCookbookListIsEmpty;

    public static void launch(Context context) {
        Intent mainIntent = new Intent(context, ProfileActivity.class);
        mainIntent.putExtra("OPEN_FROM", "NAV");
        // NEW_TASK together with CLEAR_TASK clears the existing task, so this activity becomes its
        // root.
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(mainIntent);
    }

    @Override
    public ProfileContract.PresenterMethods createPresenterInstance() {
        ProfilePresenter result = new ProfilePresenter();
        getBaseActivityComponent().inject(result);
        return result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        mUnbinder = ButterKnife.bind(this);
        setTitle(getString(R.string.navigation_my_recipes));
        initToolbar(mToolbar, false);
        setTimerPosition(true);

        initDrawers();
        mNavigationDrawerFragment.setCurrentSelectedPosition(5);

        // Stays -1 when there is neither saved state nor a deeplink, leaving the choice to the
        // presenter.
        int tabPos = -1;

        if (savedInstanceState != null) {
            tabPos = savedInstanceState.getInt(BUNDLE_SELECTED_TOOLBAR_TAB, -1);
        } else {
            // the tab to open can come from a deeplink
            final Intent intent = getIntent();

            if (intent.hasExtra("deeplink")) {
                final ActivityData activityData = intent.getParcelableExtra("deeplink");
                // The data type is offset by 10, so a value of 11 selects tab 1.
                tabPos = activityData.mDataType - 10;
            }
        }
        // The false flag marks this selection as not coming from the user.
        getPresenter().setTabPosition(tabPos, false);

        // Track shortcuts
        ActivityDataHelper.trackShortcutIfNeeded(getIntent(), "SHORTCUT_MY_RECIPES");
    }

    @Override
    public void onDestroy() {
        // The anonymous listener from initProfileAdapter refers to this activity, so it is removed
        // before the views are unbound.
        mPager.clearOnPageChangeListeners();
        mUnbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        getPresenter().onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Restored in onCreate under the same key, defaulting to -1.
        outState.putInt(BUNDLE_SELECTED_TOOLBAR_TAB, mPager.getCurrentItem());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        // call drawer for closing or closing the activity
        if (mNavigationDrawerFragment != null && mNavigationDrawerFragment.isDrawerOpen()) {
            mNavigationDrawerFragment.closeDrawer();
        } else if (mNavigationDrawerFragment != null) {
            // With a closed drawer, back selects drawer item 2 instead of finishing; the default
            // behavior runs only when there is no drawer.
            mNavigationDrawerFragment.selectItem(2, true);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_profile, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem mr = menu.findItem(R.id.media_route_menu_item);
        if (mr != null) {
            // The media route item is always hidden on this screen.
            mr.setVisible(false);
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;

        final int id = item.getItemId();
        if (id == R.id.action_open_settings) {
            final Intent intent = new Intent(this, SettingsOverviewActivity.class);
            startActivity(intent);
        } else {
            // Anything other than settings is left to the base activity.
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    @Override
    public void showLoginActivity() {
        LoginActivity.start(this, LoginActivity.LOGIN_MODE, LoginActivity.SIGN_UP_CASE_MY_RECIPES);
    }

    @Override
    public void leavePage() {
        // Posting delays the back action by 10 ms instead of running it during the current call.
        new Handler().postDelayed(() -> onBackPressed(), 10);
    }

    @Override
    public void setFloatingButtonVisibility(int position) {
        // For example, on position 0 with a logged-in user and an empty cookbook list, the button
        // is hidden.
        if (getPresenter().isUserLoggedIn() && position == 0 && !mCookbookListIsEmpty) {
            mAddCookbookButton.show();
        } else {
            mAddCookbookButton.hide();
        }
    }

    @Override
    public void setCookbookListIsEmpty(boolean isEmpty) {
        mCookbookListIsEmpty = isEmpty;
        // Re-applies the currently selected tab through the presenter so the new flag takes
        // effect.
        getPresenter().setTabPosition(mTabLayout.getSelectedTabPosition(), false);
    }

    @Override
    public void initProfileAdapter() {
        // The null check keeps repeated calls from adding a second adapter and listener.
        if (mProfileAdapter == null) {
            mProfileAdapter = new ProfileAdapter(this, getSupportFragmentManager());
            mPager.setAdapter(mProfileAdapter);

            mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageSelected(int position) {

                    getPresenter().setTabPosition(position, true);
                    // After the presenter updates the tab, animations are switched to match its
                    // reported position.
                    updateEmptyStateAnims();
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    // lets not do anything here !
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // lets not do anything here !
                }
            });
            mTabLayout.setupWithViewPager(mPager);

            final int colorWhite = ContextCompat.getColor(getApplicationContext(), android.R.color.white);
            // Selected and unselected tabs both use white text.
            mTabLayout.setTabTextColors(colorWhite, colorWhite);
        }
    }

    private void updateEmptyStateAnims() {
        int tabPosition = getPresenter().getTabPosition();

        // Both views are searched in the whole activity and may be null when a tab's empty state
        // is not present; the helpers below skip nulls.
        LottieAnimationView emptyStateCookbooksAnim = (LottieAnimationView) findViewById(R.id.cookbooks_empty_state_anim);
        LottieAnimationView emptyStateLikesAnim = (LottieAnimationView) findViewById(R.id.likes_empty_state_anim);

        // Only positions 0 and 1 are handled; the other tab's animation is rewound so it restarts
        // when shown again.
        if (tabPosition == 1) {
            resetEmptyStateAnim(emptyStateCookbooksAnim);
            playEmptyStateAnim(emptyStateLikesAnim);
        } else if (tabPosition == 0) {
            resetEmptyStateAnim(emptyStateLikesAnim);
            playEmptyStateAnim(emptyStateCookbooksAnim);
        }
    }

    private void playEmptyStateAnim(LottieAnimationView emptyStateAnim) {
        if (emptyStateAnim != null) {
            emptyStateAnim.playAnimation();
        }
    }

    private void resetEmptyStateAnim(LottieAnimationView emptyStateAnim) {
        if (emptyStateAnim != null) {
            emptyStateAnim.pauseAnimation();
            emptyStateAnim.setProgress(0);
        }
    }

    @Override
    public ProfileAdapter getProfileAdapter() {
        return mProfileAdapter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The tag identifies the fragment of the selected tab, which receives every result first.
        final Fragment fragment = getSupportFragmentManager().findFragmentByTag(ProfileAdapter.getFragmentTag(mPager.getId(), mTabLayout.getSelectedTabPosition()));
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }

        // When the cookbook message is shown, super is not called for this result.
        if (requestCode == 4711 && resultCode == RESULT_OK && data.hasExtra("activity_result_cookbook_message")) {
            SnackbarHelper.show(this, data.getStringExtra("activity_result_cookbook_message"));
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @OnClick(R.id.add_cookbook)
    public void createCookbook() {
        CookbookEditActivity.startCreateCookbook(this, "plus");
    }

    @Override
    public void selectTab(final int pos) {
        // The delayed selection runs only for an index that exists, while the pager below is moved
        // in every case.
        if (mTabLayout != null && pos > -1 && mTabLayout.getTabCount() > pos) {
            // select the tab. By doing it with a short delay
            // the selection is visible
            new Handler().postDelayed(() -> {
                if (mTabLayout != null) {
                    final TabLayout.Tab tab = mTabLayout.getTabAt(pos);
                    if (tab != null) {
                        tab.select();
                    }
                }
            }, 100);
        }

        mPager.setCurrentItem(pos);
    }

    @Override
    public String getPageName() {
        // Returning null signals no page name for this resume.
        return mUntrackedPageResume ? null : "PAGE_SOCIAL";
    }

    @Override
    public TrackEventBuilder addTrackingInformation(final TrackEvent event) {
        // Adds the OPEN_FROM extra set by launch, such as NAV.
        return event.addOpenFrom(getIntent().getStringExtra("OPEN_FROM"));
    }
}
