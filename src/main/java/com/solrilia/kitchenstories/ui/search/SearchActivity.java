/*
 * Search screen with five result pages. Pages 0 and 1 are filled from local Realm recipe and
 * how-to searches, and pages 2 to 4 from Algolia recipe, cookbook and user searches that run only
 * when a user is present. Each edit in the action-bar field triggers onTextChanged, which runs the
 * Realm searches at once and debounces the Algolia searches. Results come back as
 * SearchResultEvent and are routed by type to a pager page, or dropped if the field text has since
 * changed. onCreate restores the tab and text and builds the pager once the tab strip is laid out.
 * onResume rebuilds the pager when login state has changed, and SearchItemSelectedEvent opens the
 * matching detail screen.
 */
package com.solrilia.kitchenstories.ui.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.event.SearchItemSelectedEvent;
import com.solrilia.kitchenstories.event.SearchResultEvent;
import com.solrilia.kitchenstories.event.TrackEvent;
import com.solrilia.kitchenstories.model.Locale;
import com.solrilia.kitchenstories.model.realm.Globals;
import com.solrilia.kitchenstories.service.api.SearchService;
import com.solrilia.kitchenstories.service.api.UserService;
import com.solrilia.kitchenstories.ui.base.NavDrawerActivity;
import com.solrilia.kitchenstories.ui.cookbook.CookbookDetailActivity;
import com.solrilia.kitchenstories.ui.recipedetail.RecipeDetailActivity;
import com.solrilia.kitchenstories.ui.signup.LoginActivity;
import com.solrilia.kitchenstories.ui.user.ProfileActivity;
import com.solrilia.kitchenstories.base.util.ConfigurationUtils;
import com.solrilia.kitchenstories.ui.video.VideoPlayerActivity;

import org.greenrobot.eventbus.Subscribe;

import javax.inject.Inject;

import timber.log.Timber;

public class SearchActivity extends NavDrawerActivity implements TrackEvent.TrackablePage, TextWatcher {

    public static final String TAG = SearchActivity.class.getSimpleName();

    /**
     * These keys serve both as intent extras from the launch helpers and as saved-state keys in
     * onSaveInstanceState.
     */
    public static final String BUNDLE_SEARCH_TEXT = "bundle_search_text";
    public static final String BUNDLE_SELECTED_TAB = "bundle_selected_tab";
    public static final String BUNDLE_SEARCH_SOURCE = "bundle_search_source";

    /**
     * The source value chosen at launch is read back only by getOpenFrom, for tracking.
     */
    public static final String SEARCH_SOURCE_REALM_RECIPES = "search_source_realm_recipes";
    public static final String SEARCH_SOURCE_REALM_HOW_TOS = "search_source_realm_how_tos";
    public static final String SEARCH_SOURCE_PARSE = "search_style_parse";

    /**
     * Non-CJK queries need at least this many characters; getMinimalSearchLength drops the minimum
     * to 0 for Japanese, Korean and Chinese.
     */
    public static final int MINIMAL_SEARCH_LENGTH = 2;
    /**
     * Debounce window in milliseconds for the Algolia searches.
     */
    private static final long SEARCH_DELAY = 350;
    /**
     * Static, so every instance shares it; it holds the time of the latest text change and is read
     * by the delayed search runnables.
     */
    private static long mTimestamp = 0;

    @Inject SearchService mSearchService;
    @Inject UserService mUserService;

    @Bind(R.id.tabs) TabLayout mTabLayout;
    @Bind(R.id.pager) ViewPager mPager;
    @Bind(R.id.container) FrameLayout mContainer;

    private EditText mSearchField;
    private SearchAdapter mAdapterViewPager;
    /**
     * Text passed in by the voice launcher; it is typed into the search field once the menu field
     * exists.
     */
    private String mVoiceSearchText;
    /**
     * Login state at creation, or at the last onResume that saw a change; onResume compares
     * against it.
     */
    private boolean mInitialLogin;
    /**
     * Text restored from saved state; it is set into the field before the watcher is attached.
     */
    private String mPreSelectedText;

    /**
     * Milliseconds; also used to delay tab pre-selection in initAdapter.
     */
    public final int VOICE_SEARCH_DELAY = 100;
    /**
     * A Handler built with no Looper uses the creating thread's Looper, so delayed runnables run
     * on the UI thread.
     */
    private final Handler mHandler = new Handler();

    /**
     * Each launcher stores a source and a start tab. Index 2 is the first Algolia page, the one
     * that ks_recipe results fill.
     */
    public static void launchFromProfile(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra(BUNDLE_SEARCH_SOURCE, SEARCH_SOURCE_PARSE);
        intent.putExtra(BUNDLE_SELECTED_TAB, 2);
        context.startActivity(intent);
    }

    public static void launchFromCraftRecipes(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra(BUNDLE_SEARCH_SOURCE, SEARCH_SOURCE_REALM_RECIPES);
        intent.putExtra(BUNDLE_SELECTED_TAB, 0);
        context.startActivity(intent);
    }

    public static void launchFromCraftHowTos(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra(BUNDLE_SEARCH_SOURCE, SEARCH_SOURCE_REALM_HOW_TOS);
        intent.putExtra(BUNDLE_SELECTED_TAB, 1);
        context.startActivity(intent);
    }

    /**
     * No tab extra is set, so onCreate falls back to tab 0.
     */
    public static void launchFromVoiceSearch(Context context, String voiceResultText) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra(BUNDLE_SEARCH_SOURCE, SEARCH_SOURCE_REALM_RECIPES);
        intent.putExtra(BUNDLE_SEARCH_TEXT, voiceResultText);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mObjectGraph.inject(this);
        overridePendingTransition(R.anim.appear_from_bottom, R.anim.do_not_move);
        setContentView(R.layout.activity_search);
        // Binds mTabLayout, mPager and mContainer before they are used below.
        ButterKnife.bind(this);

        mInitialLogin = mUserService.isLoggedIn();

        int selectedTab;
        // Stays empty on a restored instance, so the voice text is applied only on the first
        // creation; the restored field text comes from mPreSelectedText instead.
        mVoiceSearchText = "";

        if (savedInstanceState == null) {
            Intent intent = getIntent();
            mPreSelectedText = "";
            if (intent.hasExtra(BUNDLE_SEARCH_TEXT)) {
                mVoiceSearchText = intent.getStringExtra(BUNDLE_SEARCH_TEXT);
            }
            if (mUserService.isLoggedIn() && mUserService.getUser() != null) {
                // Algolia is set up only when a signed-in user object exists.
                mSearchService.initAlgolia(false, mUserService.getUser().getObjectId());
            }
            selectedTab = intent.getIntExtra(BUNDLE_SELECTED_TAB, 0);

        } else {
            selectedTab = savedInstanceState.getInt(BUNDLE_SELECTED_TAB, 0);
            mPreSelectedText = savedInstanceState.getString(BUNDLE_SEARCH_TEXT, "");
        }

        // The adapter waits for the tab strip's first layout. The listener removes itself after
        // one call, and initAdapter's null check also stops a second build.
        if (ViewCompat.isLaidOut(mTabLayout)) {
            initAdapter(selectedTab);
        } else {
            mTabLayout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                           int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    initAdapter(selectedTab);
                    mTabLayout.removeOnLayoutChangeListener(this);
                }
            });
        }

        initPage(2);

        if (!ConfigurationUtils.isTablet(this)) {
            mContainer.setBackgroundResource(android.R.color.transparent);
        }
    }

    @Override
    public void onDestroy() {
        // Detaches the watcher so text changes during teardown do not start searches.
        if (mSearchField != null) {
            mSearchField.removeTextChangedListener(this);
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // This exit animation reverses the entry animation set in onCreate.
        overridePendingTransition(R.anim.do_not_move, R.anim.disappear_to_bottom);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(BUNDLE_SELECTED_TAB, mPager.getCurrentItem());
        // If the menu field has not been created yet, "" is saved so onCreate always finds a
        // string.
        if (mSearchField != null && mSearchField.getText() != null) {
            outState.putString(BUNDLE_SEARCH_TEXT, mSearchField.getText().toString());
        } else {
            outState.putString(BUNDLE_SEARCH_TEXT, "");
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public String getPageName() {
        return "PAGE_SEARCH";
    }

    @Override
    public String getOpenFrom() {
        String opendFrom;

        // Maps the launch source to a tracking page name; any other value gives "".
        switch (getIntent().getStringExtra(SearchActivity.BUNDLE_SEARCH_SOURCE)) {
            case SearchActivity.SEARCH_SOURCE_REALM_RECIPES:
                opendFrom = "PAGE_RECIPES";
                break;
            case SearchActivity.SEARCH_SOURCE_PARSE:
                opendFrom = "PAGE_SOCIAL_RECIPES";
                break;
            case SearchActivity.SEARCH_SOURCE_REALM_HOW_TOS:
                opendFrom = "PAGE_HOW-TO_VIDEOS";
                break;
            default:
                opendFrom = "";
                break;
        }

        return opendFrom;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        final MenuItem searchItem = menu.findItem(R.id.action_search);

        // This can run many times. The field is rewired only when the action view holds a new
        // EditText, so restored and voice text are applied once per field.
        if (searchItem != null && searchItem.getActionView() != null) {
            EditText searchField = (EditText) searchItem.getActionView().findViewById(R.id.action_search_edittext);
            boolean isNewField = searchField != mSearchField;
            if (isNewField) {
                if (mSearchField != null) {
                    mSearchField.removeTextChangedListener(this);
                }
                mSearchField = searchField;
                // Text is set before the watcher is added, so restoring it does not start a
                // search.
                mSearchField.setText(mPreSelectedText);
                mSearchField.addTextChangedListener(this);
            }

            // Shows the keyboard only when the field actually takes focus.
            if (mSearchField.requestFocus()) {
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }

            View clearButton = searchItem.getActionView().findViewById(R.id.action_clear_input);
            if (clearButton != null) {
                clearButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The clear button first empties the field; when it is already empty, it
                        // closes the screen like Back.
                        if (mSearchField.length() > 0) {
                            mSearchField.setText("");
                        } else {
                            onBackPressed();
                        }
                    }
                });
            }

            // Voice text is set after the watcher is attached, so setText runs onTextChanged and
            // searches the spoken phrase.
            if (isNewField && !TextUtils.isEmpty(mVoiceSearchText) && mSearchField != null) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mSearchField.setText(mVoiceSearchText);
                    }
                }, VOICE_SEARCH_DELAY);

            }
        }
        return true;
    }

    @Override
    public void beforeTextChanged(final CharSequence cs, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(final CharSequence s, int start, int before, int count) {
        // Updated on every change, including deleting back to empty, so any later edit cancels a
        // pending Algolia search.
        mTimestamp = System.currentTimeMillis();
        final String toSearch = s.toString();
        if (toSearch.length() > 0) {
            TrackEvent.event("ENTER_SEARCH_CHARACTER")
                    .add("SEARCH_TERM", toSearch)
                    .post();
            // Example: "pa" (2 characters) searches and "p" does not. For a JA, KO or ZH locale
            // the minimum is 0, so any non-empty text searches.
            if (toSearch.length() >= getMinimalSearchLength()) {
                if (mUserService.getUser() != null) {
                    // Debounce: every keystroke posts a runnable, but a runnable searches only if
                    // no newer change came within SEARCH_DELAY. Keys at 0 and 200 ms: the first
                    // runs at 350 and sees 350 < 200 + 350, so it skips; the second runs at 550
                    // and searches.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (System.currentTimeMillis() >= mTimestamp + SEARCH_DELAY) {
                                String userId = mUserService.getUser().getObjectId();
                                mSearchService.searchTermInAlgoliaRecipes(toSearch, userId);
                                mSearchService.searchTermInAlgoliaCookbooks(toSearch, userId);
                                mSearchService.searchTermInAlgoliaUsers(toSearch, userId);
                            }
                        }
                    }, SEARCH_DELAY);
                }

                // Realm searches run on every qualifying keystroke, with no delay and no login
                // check.
                mSearchService.searchTermInRealmRecipes(toSearch);
                mSearchService.searchTermInRealmHowTos(toSearch);
            }
        } else {
            // Only empty text clears the lists. A single non-CJK character neither searches nor
            // clears, so earlier results stay.
            mAdapterViewPager.clearListItems();
        }
    }

    private boolean isCJK() {
        // The preferred locale's language code is mapped to the app's Locale enum before it is
        // compared.
        Locale preferedLocale = Locale.from(mKitchenPreferences.getPreferredLocale().getLanguage());
        return preferedLocale == Locale.JA || preferedLocale == Locale.KO || preferedLocale == Locale.ZH;
    }

    private int getMinimalSearchLength() {
        return isCJK() ? 0 : MINIMAL_SEARCH_LENGTH;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Subscribe
    public void onReceiveSearchResult(SearchResultEvent event) {
        // Drops stale results. A reply for "pas" is ignored once the field shows "past". Realm
        // types fill pages 0 and 1, and Algolia types fill pages 2 to 4.
        if (mSearchField != null && event.mQuery.equals(mSearchField.getText().toString())) {
            switch (event.mSearchType) {
                case "ks_recipe":
                    mAdapterViewPager.setItems(2, event.mSearchResult);
                    break;
                case "ks_cookbook":
                    mAdapterViewPager.setItems(3, event.mSearchResult);
                    break;
                case "ks_user":
                    mAdapterViewPager.setItems(4, event.mSearchResult);
                    break;
                case "realm_recipe":
                    mAdapterViewPager.setItems(0, event.mSearchResult);
                    break;
                case "realm_how_to":
                    mAdapterViewPager.setItems(1, event.mSearchResult);
                    break;
                default:
                    Timber.e("unknown search type detected %s", event.mSearchType);
                    break;
            }
        }
    }

    private void initAdapter(final int preSelectedTab) {
        // Builds the adapter only once; onResume sets it to null to force a rebuild.
        if (mAdapterViewPager == null) {
            mAdapterViewPager = new SearchAdapter(getSupportFragmentManager(), this, mPager.getId(), mUserService.isLoggedIn());
            // With pages 0 to 4, a limit of 4 keeps every page alive, so results can reach pages
            // that are off screen.
            mPager.setOffscreenPageLimit(4);
            mPager.setAdapter(mAdapterViewPager);

            mTabLayout.setupWithViewPager(mPager);
            if (mUserService.isLoggedIn()) {
                // When logged in, selected and unselected tab text are both white.
                mTabLayout.setTabTextColors(ContextCompat.getColor(getApplicationContext(), android.R.color.white), ContextCompat.getColor(getApplicationContext(), android.R.color.white));
            }
            mTabLayout.setTabsFromPagerAdapter(mAdapterViewPager);

            // When logged out, tabs 2 to 4 are added as labels only. Their positions lie at or
            // beyond the adapter's page count, and the listener below opens login for them instead
            // of paging.
            if (!mUserService.isLoggedIn()) {
                mTabLayout.addTab(
                        mTabLayout.newTab().setText(mAdapterViewPager.getPageTitle(2)),
                        2);
                mTabLayout.addTab(
                        mTabLayout.newTab().setText(mAdapterViewPager.getPageTitle(3)),
                        3);
                mTabLayout.addTab(
                        mTabLayout.newTab().setText(mAdapterViewPager.getPageTitle(4)),
                        4);

                mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        // A position with no matching adapter page means a placeholder tab.
                        if (tab.getPosition() >= mAdapterViewPager.getCount()) {
                            showLoginPage();
                        } else {
                            mPager.setCurrentItem(tab.getPosition());
                        }
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                        //do nothing
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {
                        //do nothing
                    }
                });
            }

            // Accepts only an index within the current tab count. The pager moves now, while the
            // tab is selected after VOICE_SEARCH_DELAY.
            if (preSelectedTab > -1 && mTabLayout.getTabCount() > preSelectedTab) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mTabLayout != null) {
                            TabLayout.Tab tab = mTabLayout.getTabAt(preSelectedTab);
                            if (tab != null) {
                                tab.select();
                            }
                        }
                    }
                }, VOICE_SEARCH_DELAY);
                mPager.setCurrentItem(preSelectedTab);
            }
            addTrackingToTabs(preSelectedTab);
        }
    }

    public void showLoginPage() {
        LoginActivity.start(this, LoginActivity.LOGIN_MODE, R.string.sign_in_message_search);
    }

    private void addTrackingToTabs(final int preSelectedTab) {
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Tracks the tab strip's selected position, not the page index passed in.
                trackTabSelection(mTabLayout.getSelectedTabPosition());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // The starting tab is tracked unless Globals reports an orientation change; a negative
        // index is tracked as 0.
        if (!Globals.isOrientationChanged()) {
            trackTabSelection(preSelectedTab > 0 ? preSelectedTab : 0);
        }
    }

    private void trackTabSelection(int position) {
        mAdapterViewPager.trackTab(position);
    }

    @Override
    public void onResume() {
        super.onResume();

        // If a placeholder tab is still selected, for example after returning from login without
        // signing in, selection falls back to tab 0.
        if (mTabLayout != null && mAdapterViewPager != null && mTabLayout.getSelectedTabPosition() >= mAdapterViewPager.getCount()) {
            TabLayout.Tab tab = mTabLayout.getTabAt(0);
            if (tab != null) {
                tab.select();
            }
        }

        // Login state changed since the last check, for example after signing in from a
        // placeholder tab. The pager is rebuilt on the same tab, and the current query is rerun on
        // every source so the new pages fill.
        if (mInitialLogin != mUserService.isLoggedIn()) {
            mInitialLogin = mUserService.isLoggedIn();
            int selectedItem = mTabLayout.getSelectedTabPosition();

            String query = "";
            if (mSearchField != null) {
                // Unlike onTextChanged, the rerun has no minimum-length check and may search "".
                query = mSearchField.getText().toString();
            }
            mAdapterViewPager = null;
            initAdapter(selectedItem);

            if (mUserService.isLoggedIn()) {
                String userId = mUserService.getUser().getObjectId();
                mSearchService.searchTermInAlgoliaRecipes(query, userId);
                mSearchService.searchTermInAlgoliaCookbooks(query, userId);
                mSearchService.searchTermInAlgoliaUsers(query, userId);
            }

            mSearchService.searchTermInRealmRecipes(query);
            mSearchService.searchTermInRealmHowTos(query);
        }
    }

    @Subscribe
    public void searchItemSelected(SearchItemSelectedEvent event) {

        // Opens the screen matching the item type. Realm and Algolia recipes both open recipe
        // detail with the item's social flag, and unknown types are ignored.
        switch (event.mItem.mResultItemType) {
            case "searchItemTypeRealmRecipe":
                RecipeDetailActivity.launchFromSearchScreen(
                        this, event.mItem.mObjectId, event.mItem.mIsSocial);
                break;
            case "searchItemTypeRealmHowTo":
                VideoPlayerActivity.start(this, event.mItem.mVideoLink,
                        event.mItem.mSearchResultImage.mImageFile, "PAGE_SEARCH");
                break;
            case "searchItemTypeRecipe":
                RecipeDetailActivity.launchFromSearchScreen(
                        this, event.mItem.mObjectId, event.mItem.mIsSocial);
                break;
            case "searchItemTypeCookbook":
                CookbookDetailActivity.launchActivity(this, event.mItem.mObjectId,
                        event.mItem.mTitle, "SEARCH");
                break;
            case "searchItemTypeUser":
                ProfileActivity.startFromSocialPage(this, event.mItem.mObjectId, event.mItem.mName,
                        event.mItem.mSearchResultImage.mImageFile, "SEARCH");
                break;
            default:
                break;
        }
    }
}
