/*
 * Shows a user profile screen: a collapsing header with picture, name, quote, location, website
 * and follower counts above a tab pager of the user's content. The screen opens either as the
 * signed-in or anonymous user's own page from the navigation drawer, with no user id extra, or as
 * another user's page with id, nick and picture URL in the intent. onCreate reads the intent and
 * builds the tabs once the tab layout has been laid out. onResume refills the header: own data
 * comes straight from UserService, while another user's data is requested from ParseService and
 * arrives later as a UserDataLoadedEvent on the main thread. Follow, delete and navigation actions
 * go through UserService, RecipeService, event subscribers and confirmation dialogs, and
 * mLoadedUser holds the user the header shows.
 */
package com.solrilia.kitchenstories.ui.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.event.RecipeDeleteRequestedEvent;
import com.solrilia.kitchenstories.event.TrackEvent;
import com.solrilia.kitchenstories.event.UserDataLoadedEvent;
import com.solrilia.kitchenstories.event.UserProfileRequestedEvent;
import com.solrilia.kitchenstories.model.parse.KSUser;
import com.solrilia.kitchenstories.model.realm.Globals;
import com.solrilia.kitchenstories.service.api.RecipeService;
import com.solrilia.kitchenstories.service.api.UserService;
import com.solrilia.kitchenstories.service.network.ParseService;
import com.solrilia.kitchenstories.ui.base.NavDrawerActivity;
import com.solrilia.kitchenstories.ui.cookbook.ChooseCookbookActivity;
import com.solrilia.kitchenstories.ui.cookbook.CookbookEditActivity;
import com.solrilia.kitchenstories.ui.dialog.StandardDialog;
import com.solrilia.kitchenstories.ui.editRecipe.RecipeEditTitleActivity;
import com.solrilia.kitchenstories.ui.follow.FollowerListActivity;
import com.solrilia.kitchenstories.ui.search.SearchActivity;
import com.solrilia.kitchenstories.ui.signup.LoginActivity;
import com.solrilia.kitchenstories.base.util.ConfigurationUtils;
import com.solrilia.kitchenstories.ui.util.ImageLoaderWrapper;
import com.solrilia.kitchenstories.ui.util.SnackbarHelper;
import com.solrilia.kitchenstories.ui.util.ViewHelper;
import com.solrilia.kitchenstories.util.APILevelHelper;
import com.solrilia.kitchenstories.util.NumberHelper;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import javax.inject.Inject;

public class ProfileActivity extends NavDrawerActivity implements TrackEvent.TrackablePage {
    /**
     * Intent extra keys. The presence of the user id extra alone decides in onCreate whether this
     * is another user's page.
     */
    private static final String EXTRA_DATA_USER_ID = "extra_data_user_id";
    private static final String EXTRA_DATA_USER_NICK = "extra_data_user_nick";
    private static final String EXTRA_DATA_USER_PROFILE_URL = "extra_data_user_profile_url";

    /**
     * Delay in milliseconds before onResume relaunches the own profile after the logged-in user
     * has changed.
     */
    private static final int PROFILE_SCREEN_MINIMAL_DELAY_TIME = 10;
    public static final String TAG = ProfileActivity.class.getSimpleName();

    /**
     * Pager positions where the add button applies; startCreate picks the recipe or cookbook
     * editor by the same two values.
     */
    private static final int TAB_POSITION_COOKBOOKS = 2;
    private static final int TAB_POSITION_RECIPES = 3;
    /**
     * Bundle key under which onSaveInstanceState stores the pager's current item, read back in
     * onCreate to restore the tab.
     */
    private static final String BUNDLE_SELECTED_TOOLBAR_TAB = TAG + ".selectedToolbarTab";

    @Inject
    ParseService mParseService;

    @Inject
    UserService mUserService;

    @Inject
    RecipeService mRecipeService;

    @Bind(R.id.profile_header_userpic)
    ImageView mProfilePic;

    @Bind(R.id.profile_header_name)
    TextView mProfileName;

    @Bind(R.id.profile_header_location)
    TextView mProfileLocation;

    @Bind(R.id.profile_header_website)
    TextView mProfileWebsite;

    @Bind(R.id.profile_header_quote)
    TextView mProfileQuote;

    @Bind(R.id.profile_header_divider)
    View mProfileDivider;

    @Bind(R.id.profile_header_location_icon)
    View mProfileLocationIcon;

    @Bind(R.id.profile_header_lower_line)
    View mProfileLowerLine;

    @Bind(R.id.profile_header_signup_block)
    View mProfileSignupBlock;

    @Bind(R.id.follow)
    View mFollowBlock;

    @Bind(R.id.follower_count)
    TextView mFollowerCount;

    @Bind(R.id.following_count)
    TextView mFollowingCount;

    @Bind(R.id.btn_edit_or_follow)
    Button mBtnEditOrFollow;

    @Bind(R.id.profile_header_block)
    View mProfileHeaderBlock;

    @Bind(R.id.toolbar_layout)
    Toolbar mToolbar;

    @Bind(R.id.profile_add)
    FloatingActionButton mProfileAddButton;

    @Bind(R.id.profile_header_data)
    View mProfileHeaderData;

    @Nullable @Bind(R.id.profile_header_text_block)
    View mProfileTextBlock;

    @Nullable @Bind(R.id.tabs)
    TabLayout mTabLayout;

    @Bind(R.id.appbar)
    AppBarLayout mSnappingAppBar;

    @Bind(R.id.pager)
    ViewPager mPager;

    /**
     * Built in setTabData and null until then; trackTabSelection relies on it having been set.
     */
    ProfileAdapter mAdapterViewPager;
    Animation mAnimFadeIn;

    /**
     * Id of the profile shown. It stays empty on an anonymous own page and is compared with the
     * logged-in user's id in onResume and with incoming user data in onReceiveUserData.
     */
    String mCurrentUserId = "";
    boolean mIsOwnUserPage;
    boolean mOpenedFromNavDrawer;
    /**
     * Set in onResume when the own page finds the logged-in user changed, and not cleared again in
     * this class; while true, getPageName returns null.
     */
    boolean mUntrackedPageResume = false;
    // nav drawer position of this screen; selecting it again navigates back
    private int mSelectedNavDrawerPosition;
    /**
     * User whose data fills the header. It is taken from UserService for a logged-in own page or
     * from a UserDataLoadedEvent for another user, and it is null before either.
     */
    private KSUser mLoadedUser;

    /**
     * Clears the task and starts the screen with OPEN_FROM "NAV" and no user id, so onCreate
     * treats it as the own page opened from the drawer.
     */
    public static void startFromNavDrawer(Context context) {
        Intent mainIntent = new Intent(context, ProfileActivity.class);
        mainIntent.putExtra("OPEN_FROM", "NAV");
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(mainIntent);
    }

    /**
     * Opens another user's page. onCreate still checks the id with isCurrentUser, so passing the
     * logged-in user's own id yields an own page that keeps the slide-from-bottom animations.
     */
    public static void startFromSocialPage(Context context,
                                           String userId,
                                           String userNick,
                                           String userPictureUrl,
                                           String openFrom) {
        Intent mainIntent = new Intent(context, ProfileActivity.class);
        mainIntent.putExtra(EXTRA_DATA_USER_ID, userId);
        mainIntent.putExtra(EXTRA_DATA_USER_NICK, userNick);
        mainIntent.putExtra(EXTRA_DATA_USER_PROFILE_URL, userPictureUrl);
        mainIntent.putExtra("OPEN_FROM", openFrom);
        context.startActivity(mainIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before anything below, since the services are used throughout
        // onCreate.
        mObjectGraph.inject(this);
        setContentView(R.layout.activity_profile);
        // Binding needs the content view set first; otherwise the required lookups find no views.
        ButterKnife.bind(this);

        setTitle("");
        initToolbar(mToolbar, true);
        setTimerPosition(true);
        mAnimFadeIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.abc_fade_in);

        initDrawers();

        if (getIntent().hasExtra(EXTRA_DATA_USER_ID)) {
            mCurrentUserId = getIntent().getStringExtra(EXTRA_DATA_USER_ID);
            mIsOwnUserPage = mUserService.isCurrentUser(mCurrentUserId);
            mOpenedFromNavDrawer = false;
        } else {
            // The own page uses the logged-in user's object id, or "" for an anonymous user, which
            // later skips the pageview and leaves the header on placeholders.
            mCurrentUserId = mUserService.isLoggedIn() && mUserService.getUser() != null ?
                    mUserService.getUser().getObjectId() : "";
            mIsOwnUserPage = true;
            mOpenedFromNavDrawer = true;
        }

        // Pages opened from elsewhere slide in from the bottom and lose the drawer indicator;
        // onBackPressed plays the matching slide-out.
        if (!mOpenedFromNavDrawer) {
            overridePendingTransition(R.anim.appear_from_bottom, R.anim.do_not_move);
            if (getSupportActionBar() != null) {
                setNavDrawerIndicator(false);
            }
        }

        // On Lollipop and later the header data gets extra top padding equal to the status bar
        // height, on top of its existing padding.
        if (APILevelHelper.isAPILevelMinimal(Build.VERSION_CODES.LOLLIPOP)) {
            mProfileHeaderData.setPadding(mProfileHeaderData.getPaddingLeft(),
                    mProfileHeaderData.getPaddingTop() + ConfigurationUtils.getStatusBarHeight(this),
                    mProfileHeaderData.getPaddingRight(),
                    mProfileHeaderData.getPaddingBottom());
        }

        // The position is stored so onNavigationDrawerItemSelected can treat a user tapping the
        // same item again as back navigation.
        mSelectedNavDrawerPosition = mOpenedFromNavDrawer ? 3 : 0;
        mNavigationDrawerFragment.setCurrentSelectedPosition(mSelectedNavDrawerPosition);

        int selectedTab = -1;

        // On recreation the app bar is expanded without animation only for an anonymous user, and
        // the last tab comes back from the bundle, with -1 when the key is absent.
        if (savedInstanceState != null) {
            mSnappingAppBar.setExpanded(!mUserService.isLoggedIn(), false);
            selectedTab = savedInstanceState.getInt(BUNDLE_SELECTED_TOOLBAR_TAB, -1);
        }

        // For example, an own page restored with tab 3 shows the add button, while a fresh start
        // with -1 or another user's page hides it.
        if (mIsOwnUserPage && (selectedTab == TAB_POSITION_RECIPES || selectedTab == TAB_POSITION_COOKBOOKS)) {
            mProfileAddButton.show();
        } else {
            mProfileAddButton.hide();
        }

        if (mUserService.isLoggedIn()) {
            mRecipeService.updateCachedLikes(mUserService.getUser());
        }

        // setTabData runs once the tab layout is laid out; otherwise it waits for the first layout
        // change and removes the listener so it runs only once.
        if (ViewCompat.isLaidOut(mTabLayout)) {
            setTabData(selectedTab);
        } else {
            final int optSelectedTab = selectedTab;
            mTabLayout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                           int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    setTabData(optSelectedTab);
                    mTabLayout.removeOnLayoutChangeListener(this);
                }
            });
        }

        // No pageview is posted for an anonymous own page, because its id is empty.
        if (!TextUtils.isEmpty(mCurrentUserId)) {
            TrackEvent.pageviewPost("PAGE_SOCIAL_PROFILE_NAME", mCurrentUserId, mIsOwnUserPage);
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The pager's position is stored rather than the tab layout's, and onCreate restores both
        // from it.
        outState.putInt(BUNDLE_SELECTED_TOOLBAR_TAB, mPager.getCurrentItem());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onNavigationDrawerItemSelected(int position, boolean callByUserClick) {
        // selecting the nav item of this screen again acts as back navigation
        if (callByUserClick && position == mSelectedNavDrawerPosition) {
            onBackPressed();
        } else {
            // Every other drawer selection, and any programmatic one, goes to the base class.
            super.onNavigationDrawerItemSelected(position, callByUserClick);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer. A page opened from the drawer selects drawer item 1
        // instead of finishing, and only other pages fall through to the normal back behaviour.
        if (mNavigationDrawerFragment != null && mNavigationDrawerFragment.isDrawerOpen()) {
            mNavigationDrawerFragment.closeDrawer();
        } else if (mNavigationDrawerFragment != null && mOpenedFromNavDrawer) {
            mNavigationDrawerFragment.selectItem(1, true);
        } else {
            super.onBackPressed();
        }

        // The slide-out transition is applied whenever the page was not opened from the drawer,
        // even when the press only closed the drawer.
        if (!mOpenedFromNavDrawer) {
            overridePendingTransition(R.anim.do_not_move, R.anim.disappear_to_bottom);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields after the base class has finished its own teardown.
        ButterKnife.unbind(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();

        // Picks one of three menus: own page, other user's page, or any page while logged out.
        if (mUserService.isLoggedIn()) {
            inflater.inflate(mIsOwnUserPage ? R.menu.menu_social_own_user : R.menu.menu_social_other_user, menu);
        } else {
            inflater.inflate(R.menu.menu_social_not_logged_in, menu);
        }

        return super.onCreateOptionsMenu(menu);
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean res = false;

        switch (item.getItemId()) {
            case android.R.id.home:
                // Home acts as back only for pages not opened from the drawer; otherwise it
                // returns false without calling the base class.
                if (!mOpenedFromNavDrawer) {
                    onBackPressed();
                    res = true;
                }
                break;
            case R.id.action_search:
                SearchActivity.launchFromProfile(this);
                res = true;
                break;
            case R.id.action_log_in:
                LoginActivity.start(this, 3);
                res = true;
                break;
            case R.id.action_edit_profile:
                showEditProfile();
                res = true;
                break;

            case R.id.action_add_cookbook:
                CookbookEditActivity.startCreateCookbook(this, CookbookEditActivity.COOKBOOK_TAB_OPTIONITEM, -1);
                res = true;
                break;
            case R.id.action_add_recipe:
                RecipeEditTitleActivity.startForCreate(this, "", false, "recipe_tab");
                res = true;
                break;
            default:
                res = super.onOptionsItemSelected(item);
                break;
        }

        return res;
    }

    @Override
    public void onResume() {
        // The stored id is compared with the current login. For example, an anonymous own page has
        // "", and after a login elsewhere the new object id differs, so changedUser is true.
        String id = mUserService.isLoggedIn() && mUserService.getUser() != null ? mUserService.getUser().getObjectId() : "";
        boolean changedUser = !TextUtils.equals(mCurrentUserId, id);

        if (changedUser && mIsOwnUserPage) {
            // skip page tracking while the user state is unclear
            mUntrackedPageResume = true;
        }

        super.onResume();

        // The header is refilled on every resume, so edits made on other screens show up when
        // returning.
        setProfileHeaderData();
        if (mIsOwnUserPage) {
            // Because startFromNavDrawer clears the task, the own page is rebuilt from scratch for
            // the new user after the short delay.
            if (changedUser) {
                final Activity activity = this;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ProfileActivity.startFromNavDrawer(activity);
                    }
                }, PROFILE_SCREEN_MINIMAL_DELAY_TIME);
            } else if (!mUserService.isLoggedIn() && mTabLayout != null && mTabLayout.getSelectedTabPosition() > 0) {
                TabLayout.Tab firstTab = mTabLayout.getTabAt(0);

                if (firstTab != null) {
                    firstTab.select();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result is forwarded to the fragment of the selected tab, found by the tag that
        // ProfileAdapter builds from the pager id and tab position.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(ProfileAdapter.getFragmentTag(mPager.getId(), mTabLayout.getSelectedTabPosition()));

        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
        // A cookbook chooser result with RESULT_OK and a cookbook message shows that message. Only in that case
        // is super skipped.
        if (requestCode == ChooseCookbookActivity.REQUEST_CODE_CHOOSE_COOKBOOK
                && resultCode == Activity.RESULT_OK
                && data.hasExtra(ChooseCookbookActivity.ACTIVITY_RESULT_COOKBOOK_MESSAGE)) {

            SnackbarHelper.show(this, data.getStringExtra(ChooseCookbookActivity.ACTIVITY_RESULT_COOKBOOK_MESSAGE));
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * This method sets the right item data and also lets the text appear pleasingly
     */
    private void setProfileHeaderTextItem(String text, @NonNull TextView textView, boolean doAnim) {
        textView.setText(text);
        if (doAnim && textView.getVisibility() == View.GONE && !TextUtils.isEmpty(text)) {
            textView.startAnimation(mAnimFadeIn);
        }
        textView.setVisibility(!TextUtils.isEmpty(text) ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds the adapter and links it to the tabs in one of two modes, then adds page tracking. It
     * needs the tab layout to exist.
     */
    private void setTabData(final int selectedTab) {
        mAdapterViewPager = new ProfileAdapter(this,
                getSupportFragmentManager(),
                mCurrentUserId,
                getIntent().getStringExtra(EXTRA_DATA_USER_NICK),
                mIsOwnUserPage);

        mPager.setAdapter(mAdapterViewPager);

        // An anonymous own page gets tabs that are added by hand and not linked to the pager, so
        // selecting one does not switch pages.
        if (!mUserService.isLoggedIn() && mIsOwnUserPage) {
            for (int i = 0; i < mAdapterViewPager.getNumItemsLoggedIn(); ++i) {
                mTabLayout.addTab(mTabLayout.newTab().setText(mAdapterViewPager.getPageTitle(i)), i);
            }

            mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // nothing
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    // showEditProfile runs when the selected position reported during the unselect
                    // callback is 0; for an anonymous user that opens the login screen, and
                    // onResume later moves the selection back to tab 0.
                    if (mTabLayout.getSelectedTabPosition() == 0) {
                        showEditProfile();
                    }
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    // nothing
                }
            });
        } else {
            // For logged-in or other-user pages the tabs follow the pager, with white text in both
            // the selected and unselected states.
            mTabLayout.setupWithViewPager(mPager);
            mTabLayout.setTabTextColors(
                    ContextCompat.getColor(getApplicationContext(), android.R.color.white),
                    ContextCompat.getColor(getApplicationContext(), android.R.color.white));
            mTabLayout.setTabsFromPagerAdapter(mAdapterViewPager);

            // A restored tab is applied only if it exists; for example, 3 with four tabs works,
            // while 3 with two tabs is skipped. The pager moves at once, and the tab is selected
            // 100 ms later, with a null check because unbinding may have cleared the field by
            // then.
            if (selectedTab > -1 && mTabLayout.getTabCount() > selectedTab) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mTabLayout != null) {
                            TabLayout.Tab tab = mTabLayout.getTabAt(selectedTab);
                            if (tab != null) {
                                tab.select();
                            }
                        }
                    }
                }, 100);

                mPager.setCurrentItem(selectedTab);
            }
        }

        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                // The add button is touched only on the own page and only shown on the recipes and
                // cookbooks tabs while logged in.
                if (mIsOwnUserPage) {
                    // the add button only applies to the recipes and cookbooks tabs
                    if (mUserService.isLoggedIn() && (position == TAB_POSITION_RECIPES
                            || position == TAB_POSITION_COOKBOOKS)) {
                        mProfileAddButton.show();
                    } else {
                        mProfileAddButton.hide();
                    }
                }
                // Each page change is tracked with the tab layout's selected position.
                trackTabSelection(mTabLayout.getSelectedTabPosition());
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        });

        // The initial tab is tracked only when Globals reports no orientation change; -1, meaning
        // no saved tab, is tracked as tab 0.
        if (!Globals.isOrientationChanged()) {
            trackTabSelection(selectedTab > 0 ? selectedTab : 0);
        }
    }

    private void trackTabSelection(int position) {
        // The adapter posts the tracking, given the tab plus the profile id and the own-page flag.
        mAdapterViewPager.trackTab(position, mCurrentUserId, mIsOwnUserPage);
    }

    /**
     * Fills the header from mLoadedUser. The visibility rules after it read the text already in
     * the website and location views, so they also run when mLoadedUser is null.
     */
    private void setUserDataByUserObject(boolean doAnim) {
        if (mLoadedUser != null) {
            if (mLoadedUser.getProfilePictureUrl() != null) {
                ImageLoaderWrapper.loadUserPictureIfUrlChanged(mLoadedUser.getProfilePictureUrl(), mProfilePic);
            }

            setProfileHeaderTextItem(mLoadedUser.getNickname(), mProfileName, false);
            // A non-empty testimonial is wrapped in quotation marks; an empty one stays empty so
            // the quote view is hidden.
            setProfileHeaderTextItem(TextUtils.isEmpty(mLoadedUser.getTestimonial()) ? "" : "\"" + mLoadedUser.getTestimonial() + "\"", mProfileQuote, doAnim);
            setProfileHeaderTextItem(mLoadedUser.getLocation(), mProfileLocation, doAnim);
            setProfileHeaderTextItem(mLoadedUser.getWebsite(), mProfileWebsite, doAnim);

            mFollowerCount.setText(NumberHelper.getCountDisplayNumber(mLoadedUser.getFollowerCount()));
            mFollowingCount.setText(NumberHelper.getCountDisplayNumber(mLoadedUser.getFollowingCount()));

            // The button shows edit for the current user, or following and follow with a matching
            // selected state, which editProfileOrFollowClicked later flips.
            if (mLoadedUser.isCurrent()) {
                mBtnEditOrFollow.setText(R.string.profile_header_button_edit);
            } else if (mUserService.isFollowingUser(mLoadedUser.getObjectId())) {
                mBtnEditOrFollow.setText(R.string.profile_header_button_following);
                mBtnEditOrFollow.setSelected(true);
            } else {
                mBtnEditOrFollow.setText(R.string.profile_header_button_follow);
                mBtnEditOrFollow.setSelected(false);
            }
        }

        // For example, an empty website with a non-empty location hides the divider but shows the
        // location icon and the lower line; with both empty, all three are hidden.
        mProfileDivider.setVisibility(!TextUtils.isEmpty(mProfileWebsite.getText()) && !TextUtils.isEmpty(mProfileLocation.getText()) ? View.VISIBLE : View.GONE);
        mProfileLocationIcon.setVisibility(TextUtils.isEmpty(mProfileLocation.getText()) ? View.GONE : View.VISIBLE);
        mProfileLowerLine.setVisibility(TextUtils.isEmpty(mProfileWebsite.getText()) && TextUtils.isEmpty(mProfileLocation.getText()) ? View.GONE : View.VISIBLE);
        mProfileWebsite.setTextColor(ContextCompat.getColor(getApplicationContext(), com.solrilia.kitchenstories.R.color.honey_melon));
        // These run last, so for a logged-in own page they override the follow-block visibility
        // that setProfileHeaderData set just before.
        mProfileSignupBlock.setVisibility(View.GONE);
        mFollowBlock.setVisibility(View.VISIBLE);
    }

    /**
     * Prepares the collapsing toolbar and the toolbar title, then fills the header for one of
     * three cases: logged-in own page, anonymous own page, or another user's page.
     */
    private void setProfileHeaderData() {
        CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) ButterKnife.findById(this, R.id.collapsing_toolbar);
        // The header is this screen's part of the layout it shares with the mvp profile, gone there.
        collapsingToolbar.setVisibility(View.VISIBLE);
        collapsingToolbar.setCollapsedTitleTextAppearance(R.style.TitleTextAppearance);
        // Both title colours are transparent and the title is empty, so the collapsing layout
        // never shows its own title; the added TextView carries the title instead.
        collapsingToolbar.setExpandedTitleColor(ContextCompat.getColor(getApplicationContext(), android.R.color.transparent));
        collapsingToolbar.setCollapsedTitleTextColor(ContextCompat.getColor(getApplicationContext(), android.R.color.transparent));
        collapsingToolbar.setTitle("");

        if (mProfileTextBlock != null) {
            mProfileTextBlock.setVisibility(mUserService.isLoggedIn() ? View.VISIBLE : View.GONE);
            mFollowBlock.setVisibility(mUserService.isLoggedIn() ? View.GONE : View.VISIBLE);
        }

        mToolbar.setTitle("");
        boolean needsAdd = false;
        // A title view from an earlier resume is reused. Only the first call inflates one and adds
        // it at the end, so repeated resumes do not stack titles.
        TextView text = (TextView) ButterKnife.findById(mToolbar, R.id.toolbar_title);
        if (text == null) {
            needsAdd = true;
            text = (TextView) LayoutInflater.from(this).inflate(R.layout.toolbar_title, mToolbar, false);
        }
        if (mIsOwnUserPage) {
            text.setText(R.string.navigation_my_recipes);
            if (mUserService.isLoggedIn()) {
                // logged in user
                mLoadedUser = mUserService.getUser();
                setUserDataByUserObject(false);
            } else {
                // anonymous user
                mProfilePic.setImageResource(R.drawable.ic_profile_image_default);
                mProfileName.setText(R.string.profile_header_anon_name);
                mProfileLocation.setText(R.string.profile_header_anon_location);
                mProfileWebsite.setText(com.solrilia.kitchenstories.R.string.profile_header_anon_website);
                mProfileWebsite.setTextColor(ContextCompat.getColor(getApplicationContext(), android.R.color.white));
                mProfileQuote.setText(R.string.profile_header_anon_quote);

                ViewHelper.makeVisible(mProfileDivider, mProfileLocationIcon, mProfileLowerLine, mProfileSignupBlock);

                mFollowBlock.setVisibility(View.GONE);
            }
        } else {
            mProfileSignupBlock.setVisibility(View.GONE);
            mFollowBlock.setVisibility(View.VISIBLE);

            // Another user's picture and nick from the intent fill the header while the full data
            // is being loaded.
            if (getIntent().hasExtra(EXTRA_DATA_USER_PROFILE_URL)) {
                ImageLoaderWrapper.loadUserPictureIfUrlChanged(getIntent().getStringExtra(EXTRA_DATA_USER_PROFILE_URL), mProfilePic);
            }

            if (getIntent().hasExtra(EXTRA_DATA_USER_NICK)) {
                setProfileHeaderTextItem(getIntent().getStringExtra(EXTRA_DATA_USER_NICK), mProfileName, false);
                text.setText(getIntent().getStringExtra(EXTRA_DATA_USER_NICK));
            } else {
                text.setText("");
            }

            ViewHelper.makeGone(mProfileDivider, mProfileLocationIcon, mProfileLowerLine, mProfileSignupBlock);
            // These views are INVISIBLE rather than GONE, so they keep their space and
            // setProfileHeaderTextItem later shows them without its fade-in.
            ViewHelper.makeInvisible(mProfileWebsite, mProfileQuote, mProfileLocation, mFollowBlock);

            // The result is not returned here; it arrives as a UserDataLoadedEvent that
            // onReceiveUserData handles.
            mParseService.getUserData(mCurrentUserId);
        }
        if (needsAdd) {
            mToolbar.addView(text);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onReceiveUserData(UserDataLoadedEvent event) {
        // Only data for the shown profile is taken; events carrying other users' data are ignored.
        if (event.mUserData.getObjectId().equals(mCurrentUserId)) {
            mLoadedUser = event.mUserData;
            setUserDataByUserObject(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onUserProfileRequested(UserProfileRequestedEvent event) {
        // Requests to open a profile from this screen: logged-out users get the login screen, the
        // shown user gets a snackbar, and anyone else is opened on a new page.
        KSUser user = event.mUser;
        // visiting other profiles requires a logged in user
        if (mUserService.isLoggedIn()) {
            if (TextUtils.equals(user.getObjectId(), mCurrentUserId)) {
                // user wants to open own profile, already open
                SnackbarHelper.show(this, R.string.already_on_profile);
            } else {
                //Start new activity with given user data
                startFromSocialPage(this, user.getObjectId(), user.getNickname(),
                        user.getProfilePictureUrl(), "RECIPE_TILE");
            }
        } else {
            LoginActivity.start(this, LoginActivity.LOGIN_MODE, R.string.sign_in_message_visit_user);
        }
    }

    @OnClick(R.id.profile_add)
    public void startCreate() {
        int currentPagerPos = mPager.getCurrentItem();

        if (currentPagerPos == TAB_POSITION_RECIPES) {
            RecipeEditTitleActivity.startForCreate(this, "", false, "plus");
        } else if (currentPagerPos == TAB_POSITION_COOKBOOKS) {
            CookbookEditActivity.startCreateCookbook(this, CookbookEditActivity.PLUS, -1);
        }
    }

    @Nullable
    @SuppressWarnings("unused")
    @OnClick(R.id.profile_header_anon_signup_email)
    public void signUp() {
        LoginActivity.start(this, LoginActivity.LOGIN_MODE);
    }

    @Nullable
    @OnClick(R.id.profile_header_anon_log_in)
    public void logIn() {
        LoginActivity.start(this, 3);
    }

    @Nullable
    @OnClick(R.id.profile_header_userpic)
    @SuppressWarnings("unused")
    public void showEditProfile() {
        // Logged-out users are sent to the login screen, and on another user's page a logged-in
        // tap does nothing.
        if (!mUserService.isLoggedIn()) {
            LoginActivity.start(this, LoginActivity.LOGIN_MODE);
        } else if (mIsOwnUserPage) {
            Intent intent = new Intent(this, EditProfileActivity.class);
            startActivity(intent);
        }
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.follower_layout)
    public void showFollower() {
        if (!mUserService.isLoggedIn()) {
            LoginActivity.start(this, LoginActivity.LOGIN_MODE);
        } else {
            FollowerListActivity.showFollower(this, mCurrentUserId);
        }
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.following_layout)
    public void showFollowing() {
        if (!mUserService.isLoggedIn()) {
            LoginActivity.start(this, LoginActivity.LOGIN_MODE);
        } else {
            FollowerListActivity.showFollowing(this, mCurrentUserId);
        }
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.btn_edit_or_follow)
    public void editProfileOrFollowClicked() {
        // Following happens directly, while unfollowing needs the dialog to be confirmed. Either
        // way the header is updated from the button's selected state rather than from the service.
        if (mIsOwnUserPage) {
            showEditProfile();
        } else {
            if (mUserService.isFollowingUser(mCurrentUserId)) {
                showUnfollowDialog();
            } else {
                mUserService.followOrUnfollowUser(mCurrentUserId, "PROFILE_HEADER");
                updateFollowData(!mBtnEditOrFollow.isSelected());
            }
        }
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.profile_header_website)
    public void showWebsite() {
        if (!mUserService.isLoggedIn()) {
            LoginActivity.start(this, LoginActivity.LOGIN_MODE);
        } else {
            String websiteUrl = mLoadedUser.getWebsite();
            if (!TextUtils.isEmpty(websiteUrl)) {
                if (!websiteUrl.startsWith("http://") && !websiteUrl.startsWith("https://")) {
                    websiteUrl = "http://" + websiteUrl;
                }
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(websiteUrl));
                startActivity(i);
            }
        }
    }

    private void showUnfollowDialog() {
        StandardDialog dialog = new StandardDialog();
        // The 5 is passed through to the dialog and comes back as the request code in its
        // callbacks, which ignore it.
        dialog.setDialogData(5, R.string.dialog_unfollow_title, R.string.dialog_unfollow_detail, R.string.dialog_yes, R.string.dialog_no);
        dialog.setCallback(new StandardDialog.StandardDialogCallbacks() {
            @Override
            public void onPositiveButtonPressed(int requestCode) {
                mUserService.followOrUnfollowUser(mCurrentUserId, "PROFILE_HEADER");
                updateFollowData(!mBtnEditOrFollow.isSelected());
            }

            @Override
            public void onNegativeButtonPressed(int requestCode) {

            }
        });

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        dialog.show(supportFragmentManager, StandardDialog.TAG);
        // Executing pending transactions shows the dialog right away instead of when the fragment
        // transaction would otherwise run.
        supportFragmentManager.executePendingTransactions();
    }

    /**
     * Updates the button and the counts shown. For example, 41 followers followed become 42, and
     * unfollowed become 40; the count is left alone when the shown user is the current one.
     */
    private void updateFollowData(boolean isFollowingUser) {
        mBtnEditOrFollow.setSelected(isFollowingUser);
        mBtnEditOrFollow.setText(isFollowingUser ? R.string.profile_header_button_following : R.string.profile_header_button_follow);

        if (!mLoadedUser.isCurrent()) {
            mLoadedUser.setFollowerCount(mLoadedUser.getFollowerCount() + (isFollowingUser ? 1 : -1));
        }

        mFollowerCount.setText(NumberHelper.getCountDisplayNumber(mLoadedUser.getFollowerCount()));
        mFollowingCount.setText(NumberHelper.getCountDisplayNumber(mLoadedUser.getFollowingCount()));
    }

    @Override
    public String getPageName() {
        // Returns null while the resume is untracked; otherwise it separates the own page from
        // another user's page.
        return mUntrackedPageResume ? null :
                mIsOwnUserPage ? "PAGE_SOCIAL" : "PAGE_SOCIAL_PROFILE";
    }

    @Override
    public String getOpenFrom() {
        // Returns "NAV" when opened from the drawer, or the value the caller passed to
        // startFromSocialPage.
        return getIntent().getStringExtra("OPEN_FROM");
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onUserRequestsItemDelete(final RecipeDeleteRequestedEvent event) {
        StandardDialog dialog = new StandardDialog();
        dialog.setDialogData(5, R.string.dialog_delete_recipe_title, R.string.dialog_delete_recipe_text, R.string.dialog_yes, R.string.dialog_no);
        dialog.setCallback(new StandardDialog.StandardDialogCallbacks() {
            @Override
            public void onPositiveButtonPressed(int requestCode) {
                mRecipeService.deleteRecipe(event.mUnifiedRecipe);
                TrackEvent.event(event.mUnifiedRecipe.isDraft() ? "BUTTON_DELETE_DRAFT_CONFIRM" : "BUTTON_DELETE_RECIPE_CONFIRM")
                        .add("RECIPE", event.mUnifiedRecipe.getUid()) // recipe id
                        .post();
            }

            @Override
            public void onNegativeButtonPressed(int requestCode) {
            }
        });

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        dialog.show(supportFragmentManager, StandardDialog.TAG);
        supportFragmentManager.executePendingTransactions();

        TrackEvent.event(event.mUnifiedRecipe.isDraft() ? "BUTTON_DELETE_DRAFT" : "BUTTON_DELETE_RECIPE")
                .add("RECIPE", event.mUnifiedRecipe.getUid()) // recipe id
                .post();
    }

    @Override
    public View getSnackBarView() {
        // Snackbars from this screen are anchored to the add button.
        return mProfileAddButton;
    }
}
