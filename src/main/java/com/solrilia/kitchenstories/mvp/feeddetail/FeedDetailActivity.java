/*
 * Shows one recipe or article detail screen inside the stub container, choosing the fragment in
 * onCreate from the extras the static launch methods put on the Intent, or from a deeplink extra.
 * A FeedDetailPresenter, built with the content id and any cooking mode saved in the instance
 * state, owns the cooking-mode flag. Menu actions ask the presenter to change that flag, and
 * notifyCookingModeChanged then reapplies keep-screen-on, rebuilds the menu and shows a snackbar.
 * The presenter gets this activity as its view in onResume and is paused in onPause. The like and
 * collect toolbar views are captured after toolbar layout and handed out through getters.
 */
package com.solrilia.kitchenstories.mvp.feeddetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.base.model.ActivityData;
import com.solrilia.kitchenstories.model.ultron.article.Article;
import com.solrilia.kitchenstories.model.ultron.base.MiniRecipe;
import com.solrilia.kitchenstories.model.ultron.recipe.Recipe;
import com.solrilia.kitchenstories.mvp.article.ArticleDetailFragment;
import com.solrilia.kitchenstories.mvp.recipe.RecipeDetailFragment;
import com.solrilia.kitchenstories.ui.base.NavDrawerActivity;
import com.solrilia.kitchenstories.ui.dialog.FeedbackRequestDialog;
import com.solrilia.kitchenstories.base.util.ConfigurationUtils;
import com.solrilia.kitchenstories.ui.util.SnackbarHelper;
import com.solrilia.kitchenstories.common.util.FieldHelper;

public class FeedDetailActivity extends NavDrawerActivity implements FeedDetailContract.FeedDetailView {

    public static final String FEED_DETAIL_PREFIX = "FeedDetailActivity";

    private static final String ARG_COOKBOOK_ID = FEED_DETAIL_PREFIX + ".cookbookId";
    private static final String ARG_RECIPE = FEED_DETAIL_PREFIX + "recipe";
    private static final String ARG_MINIRECIPE = FEED_DETAIL_PREFIX + ".miniRecipe";
    /**
     * ARG_ESSENTIAL and ARG_IS_COOKING_MODE_ACTIVE carry no prefix; the first is an Intent extra,
     * the second a saved-state key read back in onCreate.
     */
    private static final String ARG_ESSENTIAL = "shows_essential";
    private static final String ARG_ARTICLE = FEED_DETAIL_PREFIX + ".article";
    private static final String ARG_IS_COOKING_MODE_ACTIVE = "cooking_mode_enabled";

    @BindView(R.id.toolbar_layout)
    View mToolbar;
    @BindView(R.id.toolbar_layout_shadow) View mToolbarShadow;

    FeedDetailContract.Presenter mPresenter;
    /**
     * Set in onCreate; it stays null when no extra matched, and onActivityResult then skips
     * forwarding.
     */
    FeedDetailFragment mFragment = null;

    /**
     * Toolbar views of the like and collect menu items, found by the layout listener in
     * onCreateOptionsMenu; null before that listener runs and after onDestroy.
     */
    View mMenuItemLikeView;
    View mMenuItemCollectView;

    public static void launchRecipe(final Context context, final MiniRecipe recipe) {
        launchRecipe(context, recipe, null);
    }

    /**
     * Puts a full Recipe under ARG_RECIPE and any other MiniRecipe under ARG_MINIRECIPE, because
     * onCreate builds the fragment differently for each. The cookbook id is added only when
     * non-empty, and onCreate reads it only together with ARG_RECIPE, so it is dropped for a plain
     * MiniRecipe.
     */
    public static void launchRecipe(final Context context, final MiniRecipe recipe, final String openFromCookbookId) {
        final Intent intent = new Intent(context, FeedDetailActivity.class);
        if (recipe instanceof Recipe) {
            intent.putExtra(ARG_RECIPE, recipe);
        } else {
            intent.putExtra(ARG_MINIRECIPE, recipe);
        }
        if (!FieldHelper.isEmpty(openFromCookbookId)) {
            intent.putExtra(ARG_COOKBOOK_ID, openFromCookbookId);
        }
        context.startActivity(intent);
    }

    public static void launchArticle(final Context context, final Article article) {
        launchArticle(context, article, false);
    }

    public static void launchEssential(final Context context, final Article essential) {
        launchArticle(context, essential, true);
    }

    /**
     * The essential flag is put only when true; onCreate reads it with a default of false, so an
     * absent extra means a normal article.
     */
    private static void launchArticle(final Context context, final Article essential,
                                      final boolean isEssential) {
        final Intent intent = new Intent(context, FeedDetailActivity.class);
        intent.putExtra(ARG_ARTICLE, essential);
        if (isEssential) {
            intent.putExtra(ARG_ESSENTIAL, true);
        }
        context.startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final boolean handled;
        switch (item.getItemId()) {
            case R.id.action_enable_cooking_mode:
                handled = true;
                mPresenter.activateCookingMode();
                break;
            case R.id.action_disable_cooking_mode:
                handled = true;
                mPresenter.deactivateCookingMode();
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        if (mToolbar != null) {
            // The menu item views are looked up after the next toolbar layout, in a listener that
            // removes itself after one run, rather than directly here.
            mToolbar.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(final View v, final int left, final int top, final int right, final int bottom, final int oldLeft, final int oldTop, final int oldRight, final int oldBottom) {
                    // Any translation left on the previously captured views is cleared before the
                    // references are replaced with the new lookups.
                    if (mMenuItemLikeView != null) {
                        mMenuItemLikeView.setTranslationY(0);
                    }
                    if (mMenuItemCollectView != null) {
                        mMenuItemCollectView.setTranslationY(0);
                    }
                    mMenuItemLikeView = mToolbar.findViewById(R.id.action_like);
                    mMenuItemCollectView = mToolbar.findViewById(R.id.action_collect);
                    // Lets a recipe screen reapply its icon offset to the freshly found views;
                    // article screens skip this step.
                    if (mFragment instanceof RecipeDetailFragment) {
                        ((RecipeDetailFragment) mFragment).updateToolbarIconTranslation();
                    }
                    // Removing itself keeps the listener to one run per menu creation; otherwise
                    // every later toolbar layout would re-find the views and reset their
                    // translation.
                    mToolbar.removeOnLayoutChangeListener(this);
                }
            });

        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(final Menu menu) {
        final boolean toReturn = super.onPrepareOptionsMenu(menu);
        // Visibility of the cooking-mode actions is adjusted only once a presenter exists.
        if (mPresenter != null) {
            toggleCookmode(mPresenter.isCookingModeEnabled(), menu);
        }
        return toReturn;
    }

    /**
     * Hides the action that does not apply: with cooking mode on, the enable item is hidden and
     * only the disable action stays visible, and the reverse when it is off.
     */
    private void toggleCookmode(final boolean enabled, final Menu menu) {
        final MenuItem item;
        if (enabled) {
            item = menu.findItem(R.id.action_enable_cooking_mode);
        } else {
            item = menu.findItem(R.id.action_disable_cooking_mode);
        }
        if (item != null) {
            item.setVisible(false);
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Slide-in animation, paired with the reverse one played in onBackPressed.
        overridePendingTransition(R.anim.appear_from_right, R.anim.disappear_to_left);
        setContentView(R.layout.activity_feed_detail);
        ButterKnife.bind(this);

        initPage(1);

        setTitle(null);

        final Intent intent = getIntent();
        mFragment = null;

        final boolean showsEssential = intent.getBooleanExtra(ARG_ESSENTIAL, false);
        if (showsEssential) {
            // A restored essential screen on a tablet is closed at once, with the back animation
            // suppressed through mIgnoreBackTransition.
            if (savedInstanceState != null && ConfigurationUtils.isTablet(getApplicationContext())) {
                mIgnoreBackTransition = true;
                onBackPressed();
            } else {
                super.setNavigationSelection(7);
            }
        }

        // Content id for the presenter: the recipe craft_id or the article slug; it stays null for
        // a deeplink.
        String id = null;
        // Checked in this order, so a cookbook id is used only with a full Recipe, and the
        // deeplink extra is used only when none of the direct extras is present.
        if (intent.hasExtra(ARG_COOKBOOK_ID) && intent.hasExtra(ARG_RECIPE)) {
            final Recipe recipe = (Recipe) intent.getParcelableExtra(ARG_RECIPE);
            mFragment = RecipeDetailFragment.createFragment(recipe, intent.getStringExtra(ARG_COOKBOOK_ID));
            id = recipe.craft_id;
        } else if (intent.hasExtra(ARG_RECIPE)) {
            final Recipe recipe = (Recipe) intent.getParcelableExtra(ARG_RECIPE);
            mFragment = RecipeDetailFragment.createFragment(recipe);
            id = recipe.craft_id;
        } else if (intent.hasExtra(ARG_MINIRECIPE)) {
            final MiniRecipe recipe = (MiniRecipe) intent.getParcelableExtra(ARG_MINIRECIPE);
            mFragment = RecipeDetailFragment.createFragment(recipe);
            id = recipe.craft_id;
        } else if (intent.hasExtra(ARG_ARTICLE)) {
            final Article article = (Article) intent.getParcelableExtra(ARG_ARTICLE);
            mFragment = ArticleDetailFragment.createFragment(article, showsEssential);
            id = article.slug;
        } else if (intent.hasExtra("deeplink")) {
            ActivityData deepData = (ActivityData) intent.getParcelableExtra("deeplink");
            // data type 3: article, 2: recipe
            if (deepData.mDataType == 3) {
                mFragment = ArticleDetailFragment.createFragmentFromExternal(deepData);
            } else if (deepData.mDataType == 2) {
                mFragment = RecipeDetailFragment.createFragmentFromExternal(deepData);
            }
        }

        // No matching extra, or a deeplink type other than 2 or 3, leaves no fragment, and the
        // activity is left via onBackPressed without building a presenter.
        if (mFragment != null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.stub, mFragment)
                    .commit();
            // Cooking mode carries over only across a recreation: a fresh launch has no saved
            // state and starts with it off, while a restore re-adds keep-screen-on before the
            // presenter is built with the same flag.
            final boolean isCookingModeEnabled = savedInstanceState != null && savedInstanceState.getBoolean(ARG_IS_COOKING_MODE_ACTIVE);
            if (isCookingModeEnabled) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
            mPresenter = new FeedDetailPresenter(id, isCookingModeEnabled);
            // Fills the presenter's injected dependencies from the activity's object graph before
            // onResume hands it the view.
            mObjectGraph.inject(mPresenter);
        } else {
            onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter receives this activity as its view on every resume.
        mPresenter.onResume(this);
    }

    @Override
    protected void onPause() {
        // The presenter is paused before the superclass pause runs.
        mPresenter.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Drops the fragment and toolbar view references so the menu getters return null after
        // destruction.
        mFragment = null;
        mMenuItemLikeView = null;
        mMenuItemCollectView = null;
        super.onDestroy();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // The hosting fragment sees every result first, whatever the request code.
        if (mFragment != null) {
            mFragment.onActivityResult(requestCode, resultCode, data);
        }
        // For this request code with a cookbook message, the feedback dialog opens only when the
        // first-time feed is not needed and the request was never seen; the message snackbar is
        // shown either way.
        if (resultCode == Activity.RESULT_OK && requestCode == 4711
                && data.hasExtra("activity_result_cookbook_message")) {
            if (!(mKitchenPreferences.needsFirstTimeFeed() || mKitchenPreferences.getHasSeenFeedbackRequest())) {
                super.onActivityResult(requestCode, resultCode, data); // Call so it get's passed to the fragments underneath the top one
                showFeedbackRequest();
            }
            SnackbarHelper.show(this, data.getStringExtra("activity_result_cookbook_message"));
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void showFeedbackRequest() {
        final FeedbackRequestDialog dialog = new FeedbackRequestDialog();
        dialog.show(getSupportFragmentManager(), "FeedbackRequestDialog");
        // Marking it seen makes the check in onActivityResult skip the dialog while this
        // preference stays set.
        mKitchenPreferences.setHasSeenFeedbackRequest(true);
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        // Read back in onCreate to restore keep-screen-on and the presenter's cooking mode after
        // recreation.
        outState.putBoolean(ARG_IS_COOKING_MODE_ACTIVE, mPresenter.isCookingModeEnabled());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Skipped in the tablet essential case from onCreate, which closes the screen with no
        // reverse animation.
        if (!mIgnoreBackTransition) {
            overridePendingTransition(R.anim.appear_from_left, R.anim.disappear_to_right);
        }
    }

    /**
     * Both menu getters return null until the toolbar layout listener has run.
     */
    public View getLikeMenuView() {
        return mMenuItemLikeView;
    }

    public View getCollectMenuView() {
        return mMenuItemCollectView;
    }

    public View getToolbarShadowObject() {
        return mToolbarShadow;
    }

    @Override
    public void notifyCookingModeChanged() {
        // Keep-screen-on follows cooking mode, and invalidateOptionsMenu re-runs
        // onPrepareOptionsMenu so toggleCookmode swaps which action is visible.
        if (mPresenter.isCookingModeEnabled()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            invalidateOptionsMenu();
            SnackbarHelper.show(this, R.string.cooking_mode_enabled_explanation);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            invalidateOptionsMenu();
            SnackbarHelper.show(this, R.string.cooking_mode_disabled_explanation);
        }
    }
}
