/*
 * Runs a recipe detail screen as a fragment that hands data and actions to a RecipeDetailContract
 * presenter and draws them through one RecipeDetailAdapter, or two in a two-column layout. The
 * factory methods put a recipe, mini recipe, cookbook id or deeplink into the arguments, and
 * onCreate picks a presenter constructor from those arguments and any saved state. onViewCreated
 * builds the list at once, unless a deeplink is still loading; in that case onRecipeLoaded builds
 * it. A scroll listener moves the top and lower images for parallax and keeps the host's like and
 * collect toolbar icons in line with the favorite icon in the list. Menu picks and presenter
 * callbacks lead to dialogs, other activities and snackbars, and cookbook chooser results come
 * back under one request code.
 */
package com.solrilia.kitchenstories.mvp.recipe;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.base.model.ActivityData;
import com.solrilia.kitchenstories.model.ultron.UltronModels;
import com.solrilia.kitchenstories.model.ultron.base.MiniRecipe;
import com.solrilia.kitchenstories.model.ultron.base.Video;
import com.solrilia.kitchenstories.model.ultron.recipe.Recipe;
import com.solrilia.kitchenstories.model.ultron.recipe.Step;
import com.solrilia.kitchenstories.mvp.cookbook.ChooseCookbookActivity;
import com.solrilia.kitchenstories.mvp.feeddetail.FeedDetailActivity;
import com.solrilia.kitchenstories.mvp.feeddetail.FeedDetailFragment;
import com.solrilia.kitchenstories.mvp.recipe.adapter.RecipeDetailAdapter;
import com.solrilia.kitchenstories.mvp.video.VideoPlayerActivity;
import com.solrilia.kitchenstories.ui.KitchenStoriesActivity;
import com.solrilia.kitchenstories.ui.base.BaseActivity;
import com.solrilia.kitchenstories.ui.base.EmptyStateRecyclerView;
import com.solrilia.kitchenstories.ui.dialog.StandardDialog;
import com.solrilia.kitchenstories.ui.dialog.StepBubbleDialog;
import com.solrilia.kitchenstories.ui.signup.LoginActivity;
import com.solrilia.kitchenstories.base.util.ConfigurationUtils;
import com.solrilia.kitchenstories.ui.util.SnackbarHelper;
import com.solrilia.kitchenstories.ui.util.ViewHelper;
import com.solrilia.kitchenstories.ui.widget.stickylist.StickyRecyclerHeadersDecoration;
import com.solrilia.kitchenstories.util.RecipeHelper;

public class RecipeDetailFragment extends FeedDetailFragment<EmptyStateRecyclerView> implements RecipeDetailContract.RecipeDetailView {

    /**
     * addToCollection and startMove2Collection share this request code, so onActivityResult
     * handles both results in the same way.
     */
    private static final int ADD_TO_COLLECTION_REQUEST_CODE = 4711;

    /**
     * Set in onCreate; onResume, onPause, the menu callbacks and onSaveInstanceState call it
     * without a null check, so they depend on onCreate having run.
     */
    RecipeDetailContract.Presenter mPresenter;
    private RecipeDetailAdapter mAdapter;
    /**
     * Non-null only when initRecyclerView finds mLeftRecyclerView, which is the two-column layout.
     */
    private RecipeDetailAdapter mAdapterSide;
    RecyclerView.OnScrollListener mScrollListener;
    /**
     * True after recreation from saved state, which holds the lower image still until the scroll
     * listener sees the lower section leave the screen and clears this flag.
     */
    boolean mIgnoreParallax;
    /**
     * Sum of the dy values scrolled while the lower image section is on screen; reset to 0 once
     * that section is gone.
     */
    float mImageOffset;
    /**
     * Footer image height from the presenter; half of it is the lower image's starting upward
     * shift.
     */
    float mLowerParallaxHeight;
    /**
     * Subtracted from the favorite icon's screen y to get the toolbar icon shift.
     */
    int mToolbarIconTranslationOffset;

    /**
     * A full Recipe goes under EXTRA_RECIPE and reaches onCreate's last branch, which passes no
     * cookbook id; any other MiniRecipe goes under EXTRA_MINI_RECIPE and reaches the mini-recipe
     * branch.
     */
    public static RecipeDetailFragment createFragment(MiniRecipe miniRecipe) {
        RecipeDetailFragment mRecipeDetailFragment = new RecipeDetailFragment();

        Bundle args = new Bundle(2);
        args.putParcelable(miniRecipe instanceof Recipe ? "EXTRA_RECIPE" : "EXTRA_MINI_RECIPE", miniRecipe);
        mRecipeDetailFragment.setArguments(args);

        return mRecipeDetailFragment;
    }

    /**
     * When recipe is null, no mini recipe is present, so onCreate falls through to its last branch
     * with a null recipe and ignores the cookbook id.
     */
    public static RecipeDetailFragment createFragment(@Nullable Recipe recipe, String cookbookId) {
        RecipeDetailFragment mRecipeDetailFragment = new RecipeDetailFragment();

        Bundle args = new Bundle(3);
        args.putParcelable("EXTRA_RECIPE", recipe);
        args.putString("EXTRA_COOKBOOK_ID", cookbookId);
        mRecipeDetailFragment.setArguments(args);

        return mRecipeDetailFragment;
    }

    /**
     * With only a deeplink, onViewCreated builds no list; the list is built in onRecipeLoaded once
     * the presenter has loaded the recipe.
     */
    public static RecipeDetailFragment createFragmentFromExternal(ActivityData activityData) {
        RecipeDetailFragment mRecipeDetailFragment = new RecipeDetailFragment();

        Bundle args = new Bundle(3);
        args.putParcelable("deeplink", activityData);
        mRecipeDetailFragment.setArguments(args);

        return mRecipeDetailFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();

        //WORKAROUND
        Recipe recipe = args.getParcelable("EXTRA_RECIPE");
        // The saved copy is used only when the arguments carry no recipe.
        if (recipe == null && (savedInstanceState != null && savedInstanceState.containsKey("EXTRA_RECIPE"))) {
            recipe = savedInstanceState.getParcelable("EXTRA_RECIPE");
        }

        // The presenter is chosen in this order: deeplink (from saved state if it was already
        // loaded), then recipe plus cookbook id, then mini recipe alone, then the recipe, which
        // may be null.
        MiniRecipe miniRecipe = args.getParcelable("EXTRA_MINI_RECIPE");

        //to load recipe from deeplink (recipeId)
        if (args.containsKey("deeplink")) {
            //if savedInstanceState deeplink has recipe, it means, we have to use this one
            //this workaround is needed, since we do not overwrite the original deeplink with the
            //loaded recipe. Therefore, we have to load it from a separate extra
            if (savedInstanceState != null && savedInstanceState.containsKey("EXTRA_RECIPE_FROM_DEEPLINK")) {
                recipe = savedInstanceState.getParcelable("EXTRA_RECIPE_FROM_DEEPLINK");
                mPresenter = new RecipeDetailPresenter(this, recipe, savedInstanceState);
            } else {
                ActivityData mActivityData = args.getParcelable("deeplink");
                mPresenter = new RecipeDetailPresenter(this, mActivityData, savedInstanceState);
            }
        } else if (recipe != null && args.containsKey("EXTRA_COOKBOOK_ID")) {
            // containsKey is true here, so the empty-string default applies only when the stored
            // id is null; the mini-recipe branch below passes null through unchanged.
            mPresenter = new RecipeDetailPresenter(this, recipe, args.getString("EXTRA_COOKBOOK_ID", ""), savedInstanceState);
        } else if (recipe == null && miniRecipe != null) {
            mPresenter = new RecipeDetailPresenter(this, miniRecipe, args.getString("EXTRA_COOKBOOK_ID"), savedInstanceState);
        } else {
            mPresenter = new RecipeDetailPresenter(this, recipe, savedInstanceState);
        }

        // The presenter is injected before any other presenter call in this method.
        mObjectGraph.inject(mPresenter);
        mPresenter.loadRecommendations();
        setHasOptionsMenu(true);

        // Recreation turns on the parallax hold described at mIgnoreParallax.
        mIgnoreParallax = savedInstanceState != null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (null != mPresenter) {
            mLowerParallaxHeight = mPresenter.getFooterImageHeight();
            mImageOffset = 0;
            // For example, with an action bar height of 168 and a 16 that converts to 48, the
            // offset is 120.
            mToolbarIconTranslationOffset = ConfigurationUtils.getActionBarHeight(getActivity()) -
                ViewHelper.getPixelByDensity(getResources(), 16);
            //if we have a deeplink from an external activity we only load the data
            if (mPresenter.getActivityData() == null) {
                // While activity data is set, onResume shows the loading indicator instead.
                initRecyclerView();
            }
        }
    }

    @Override
    protected float getSwipeGesturePosition() {
        // Returns the whisk view's screen y minus the swipe container height, e.g. 900 - 120 =
        // 780, or 0 when the whisk view is not in the list.
        float swipePosition = 0;
        View detailsWhisk = mRecyclerViewDetail.findViewById(R.id.details_whisk);
        if (detailsWhisk != null) {
            int[] detailsWhiskLocation = new int[2];
            detailsWhisk.getLocationOnScreen(detailsWhiskLocation);
            swipePosition = detailsWhiskLocation[1]
                - getResources().getDimensionPixelSize(R.dimen.swipe_gesture_container_height);
        }
        return swipePosition;
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.onResume(this);
        // 1 is the viewing intention, so the recipe is tracked on every resume.
        tryTrackingRecipe(1);
        //show loading indicator if we have a loading recipe
        if(mPresenter.getActivityData() != null && mRecyclerViewDetail != null) {
            // Activity data stays set until onRecipeLoaded clears the deeplink, so the indicator
            // shows only while that load is pending.
            mRecyclerViewDetail.showLoadingIndicator();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.onPause();
    }

    private void initRecyclerView() {
        if (null == mLeftRecyclerView) {
            // Mode 0 is the single-column adapter; modes 1 and 2 are the main and side columns.
            mAdapter = new RecipeDetailAdapter(mPresenter, 0);
            mBaseRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter = new RecipeDetailAdapter(mPresenter, 1);
            mAdapterSide = new RecipeDetailAdapter(mPresenter, 2);
            mBaseRecyclerView.setAdapter(mAdapter);
            mLeftRecyclerView.getRecyclerView().setAdapter(mAdapterSide);
        }
        StickyRecyclerHeadersDecoration headersDecoration = new StickyRecyclerHeadersDecoration(mAdapter,
            mShowToolbarPermanently ? 0 : ConfigurationUtils.getAppBarOffset(getActivity()));
        mBaseRecyclerView.addItemDecoration(headersDecoration);
        mScrollListener = new RecyclerView.OnScrollListener() {
            private View mLowerImage;
            private View mUpperImage;

            @SuppressLint("CutPasteId")
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //parallax for top image
                View topChild = mBaseRecyclerView.getChildAt(0);
                // Only when the first item is on screen: its image moves at half the scroll
                // offset, e.g. an offset of 400 gives 200, so it scrolls at half speed.
                if (topChild != null && mBaseRecyclerView.getChildAdapterPosition(topChild) == 0) {
                    if (null == mUpperImage) {
                        // The image view is looked up once and kept for later scroll events.
                        mUpperImage = topChild.findViewById(R.id.image);
                    }
                    if (null != mUpperImage) {
                        mUpperImage.setTranslationY(mBaseRecyclerView.computeVerticalScrollOffset() * .5f);
                    }
                }

                // parallax for lower image
                View bottomChild = mBaseRecyclerView.getChildAt(mBaseRecyclerView.getChildCount() - 1);
                // True when the last visible child is at or past the bon appetit position, which
                // is the lower image section.
                if (null != bottomChild
                    && mBaseRecyclerView.getChildAdapterPosition(bottomChild) >= mAdapter.getBonAppetitPosition()) {
                    if (null == mLowerImage) {
                        mLowerImage = bottomChild.findViewById(R.id.image);
                    }

                    if (!mIgnoreParallax && null != mLowerImage) {
                        mImageOffset += dy;
                        // Starts half the footer height up and moves back down at half the scroll
                        // speed, e.g. a height of 600 gives -300 at offset 0 and -200 after
                        // scrolling 200.
                        mLowerImage.setTranslationY(mImageOffset * .5f - mLowerParallaxHeight * .5f);
                    }
                } else if (mImageOffset != 0 || mIgnoreParallax)  {
                    mImageOffset = 0;
                    mIgnoreParallax = false;
                }

                // Runs on every scroll event, whether or not either image moved.
                updateToolbarIconTranslation();
            }
        };

        mBaseRecyclerView.addOnScrollListener(mScrollListener);
    }

    /**
     * Acts only when the host is a FeedDetailActivity exposing a like or collect menu view. Both
     * icons move down to the favorite icon's screen y minus the offset, clamped at 0, e.g. 500 -
     * 120 = 380, while y 50 gives -70 and becomes 0. Without a favorite icon in the list the shift
     * is 0.
     */
    public void updateToolbarIconTranslation() {
        Activity activity = getActivity();
        FeedDetailActivity feedDetailActivity = activity instanceof FeedDetailActivity
                ? (FeedDetailActivity) getActivity()
                : null;

        View likeView = feedDetailActivity == null ? null : feedDetailActivity.getLikeMenuView();
        View collectView = feedDetailActivity ==  null ? null : feedDetailActivity.getCollectMenuView();

        if (likeView != null || collectView != null) {
            int result = 0;
            View favIconRV = mRecyclerViewDetail.findViewById(R.id.favorite_status_recipe_detail);
            if(favIconRV != null) {
                int[] favIconRVLocation = new int[2];
                favIconRV.getLocationOnScreen(favIconRVLocation);
                result = favIconRVLocation[1] - mToolbarIconTranslationOffset;
                if (result < 0) {
                    result = 0;
                }
            }


            if (likeView != null) {
                likeView.setTranslationY(result);
            }

            if (collectView != null) {
                collectView.setTranslationY(result);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mBaseRecyclerView may be null here, so the listener is removed only when it exists.
        if (mBaseRecyclerView != null) {
            mBaseRecyclerView.removeOnScrollListener(mScrollListener);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        // Without a valid recipe no items are added; onRecipeLoaded and recipeChanged invalidate
        // the menu so it is rebuilt later.
        if (mPresenter.hasValidRecipe()){
            inflater.inflate(R.menu.menu_recipe_details, menu);

            if (!RecipeHelper.doesMinimalIngredientsDataExist(mPresenter.getRecipe())) {
                menu.removeItem(R.id.action_add_to_shopping);
            }

            if (mPresenter.hasCookbookId()) {
                // user has opened the recipe from a cookbook -> so show move and remove menu
                inflater.inflate(R.menu.menu_move_and_remove_recipe, menu);
            }
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {

        MenuItem likeItem = menu.findItem(R.id.action_like);
        if (likeItem != null) {
            // The like icon follows the presenter's favorite state each time the menu is prepared.
            likeItem.setIcon(mPresenter.isFavorite() ? R.drawable.ic_like_selected : R.drawable.ic_like);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Stays true for every case except default, where super decides.
        boolean mHandled = true;
        switch (item.getItemId()) {
            case R.id.action_share:
                mPresenter.share();
                break;

            case R.id.action_feedback:
                mPresenter.feedback();
                break;

            case R.id.action_delete:
                mPresenter.deleteFromCookbookValidation();
                break;

            case R.id.action_move:
                mPresenter.move2Collection();
                break;

            case R.id.action_like:
                mPresenter.toggleLikeStatus();
                // In the two-column layout the like count is in the side adapter, otherwise in the
                // main one.
                if (mAdapterSide != null) {
                    mAdapterSide.updateLikeCount();
                } else {
                    mAdapter.updateLikeCount();
                }
                break;

            case R.id.action_collect:
                // Uses the full recipe when it is valid, otherwise the mini recipe the screen was
                // opened with.
                MiniRecipe recipe = mPresenter.hasValidRecipe() ? mPresenter.getRecipe() : mPresenter.getMiniRecipe();
                mPresenter.addRecipeToCollection(recipe);
                break;
            case R.id.action_timer:
                ((BaseActivity) getActivity()).toggleTimer();
                break;
            case R.id.action_add_to_shopping:
                mPresenter.addToShoppingList(-1);
                break;

            default:
                mHandled = super.onOptionsItemSelected(item);
                break;
        }
        return mHandled;
    }

    @Override
    protected RecyclerView getBaseRecyclerView() {
        // The base list is the RecyclerView inside mRecyclerViewDetail, which also shows the
        // loading, error and empty states.
        return mRecyclerViewDetail.getRecyclerView();
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_feed_detail;
    }

    @Override
    public void startVideo(Video recipeVideo, String recipeId) {
        // recipeId is not used; the video is converted to the ultron model and started with the
        // recipe detail page tag.
        VideoPlayerActivity.start(getActivity(), UltronModels.toUltronModel(recipeVideo, com.solrilia.kitchenstories.ultron.model.video.Video.class), "PAGE_RECIPE_DETAIL");
    }

    @Override
    public void showServingsChooser(String recipeId, int activeServing) {
        final ServingsDialogFragment dialog = ServingsDialogFragment.create(recipeId, activeServing);
        dialog.show(getActivity().getSupportFragmentManager(), ServingsDialogFragment.TAG);
    }

    @Override
    public void updateServingsCount(int newServing) {
        // Both columns must get the new serving count so their ingredient amounts stay in step.
        mAdapter.updateServingsCount(newServing);
        if (mAdapterSide != null){ //only to check if we have a big display where both columns are needed
            mAdapterSide.updateServingsCount(newServing);
        }
    }

    @Override
    public void showConverter() {
        final ConverterDialogFragment dialog = new ConverterDialogFragment();
        dialog.show(getActivity().getSupportFragmentManager(), ConverterDialogFragment.TAG);
    }

    @Override
    public void startLogin(int loginMode, int signUpCase) {
        LoginActivity.start(getActivity(), loginMode, signUpCase);
    }

    @Override
    public void addToCollection(MiniRecipe miniRecipe) {
        ChooseCookbookActivity.addToCollectionForResult(getActivity(), UltronModels.toUltronModel(miniRecipe, com.solrilia.kitchenstories.ultron.model.recipe.Recipe.class), "NAV",
            ADD_TO_COLLECTION_REQUEST_CODE);
    }

    @Override
    public void startMove2Collection(Recipe recipe, String openFromCookbookId) {
        ChooseCookbookActivity.moveToCollectionForResult(getActivity(), UltronModels.toUltronModel(recipe, com.solrilia.kitchenstories.ultron.model.recipe.Recipe.class), openFromCookbookId, "NAV",
            ADD_TO_COLLECTION_REQUEST_CODE);
    }

    @Override
    public void showDeleteConfirmation() {
        StandardDialog d = new StandardDialog();
        d.setDialogData(0, R.string.dialog_delete_recipe_title,
            R.string.dialog_delete_recipe_text, R.string.dialog_yes, R.string.dialog_no);
        // Yes deletes, shows a snackbar and rebuilds the menu so the move and remove items reflect
        // the change; No only closes the dialog.
        d.setCallback(new StandardDialog.StandardDialogCallbacks() {
            @Override
            public void onPositiveButtonPressed(int dialog_type_) {
                mPresenter.deleteFromCookbookAfterConfirmation();
                SnackbarHelper.show((BaseActivity) getActivity(), R.string.deleted_from_collection_success);
                getActivity().supportInvalidateOptionsMenu();
            }

            @Override
            public void onNegativeButtonPressed(int dialog_type_) {
            }
        });

        FragmentManager mgr = getFragmentManager();
        d.show(mgr, StandardDialog.TAG);
        // Makes the dialog show at once instead of on a later pass.
        mgr.executePendingTransactions();
    }

    @Override
    public void invalidateOptionMenu() {
        getActivity().supportInvalidateOptionsMenu();
    }

    @Override
    public void recipeChanged(Recipe recipe) {
        // Both adapters get the new recipe, and then the menu is rebuilt because its items depend
        // on the recipe.
        mAdapter.setRecipe(recipe);
        if (mAdapterSide != null){ //only to check if we have a big display where both columns are needed
            mAdapterSide.setRecipe(recipe);
        }
        invalidateOptionMenu();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter writes its state into the same bundle that onCreate later reads on
        // recreation.
        mPresenter.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * Tracks the recipe through the presenter, if there is one.
     *
     * @param viewIntention the tracking intention passed on to the presenter, 1 when the recipe is viewed
     */
    public void tryTrackingRecipe(int viewIntention) {
        if (mPresenter != null) {
            mPresenter.tryTrackingRecipe(viewIntention);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result marked OK that carries a message shows that message. Any other result refreshes
        // the like counts, including OK without a message. When the result is not OK, data is
        // never read because of the short-circuit.
        if (requestCode == ADD_TO_COLLECTION_REQUEST_CODE) {
            // on success with a result message, show that message
            if (resultCode == Activity.RESULT_OK &&
                data.hasExtra("activity_result_cookbook_message")) {
                if (getActivity() instanceof BaseActivity) {
                    SnackbarHelper.show((BaseActivity) getActivity(), data.getStringExtra(
                        "activity_result_cookbook_message"));
                }
            } else {
                // otherwise update the like count
                if (mAdapter != null) {
                    mAdapter.updateLikeCount();
                }
                if (mAdapterSide != null) {
                    mAdapterSide.updateLikeCount();
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRecipeLoaded(Recipe recipe) {
        //if we don't have a recipe after loading
        //the user should get a message and have the possibility to reload the recipe
        if (recipe == null) {
            // Retry asks the presenter to load again and brings the loading indicator back.
            mRecyclerViewDetail.showError(R.string.error_retry_later, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.initDataLoading();
                    mRecyclerViewDetail.showLoadingIndicator();
                }
            });
        } else {
            //we have to clear the deeplink, otherwise it will reload the page if we navigate back and forth
            mPresenter.clearDeeplink();
            // The list is built only now, since onViewCreated skipped it for the deeplink, and the
            // menu is rebuilt now that a valid recipe exists.
            mRecyclerViewDetail.hideEmptyViews();
            setHasOptionsMenu(true);
            initRecyclerView();
            invalidateOptionMenu();
        }
    }

    @Override
    public void showShoppingListAddedInfo(@StringRes int resId) {
        if (getActivity() instanceof BaseActivity) {

            final BaseActivity activity = (BaseActivity) getActivity();
            // The snackbar action opens KitchenStoriesActivity with the intent from
            // launchFromFakeNavDrawer.
            SnackbarHelper.show(activity,
                resId, R.string.shopping_list_open_text, Snackbar.LENGTH_LONG, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent shoppingListIntent = KitchenStoriesActivity.launchFromFakeNavDrawer(activity, 5);
                        activity.startActivity(shoppingListIntent);
                    }
                });

        }
    }

    @Override
    public void showRecommendations() {
        // Refreshes the whole main adapter; the side adapter is not notified.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showDetails(MiniRecipe miniRecipe) {
        FeedDetailActivity.launchRecipe(getActivity(), miniRecipe);
    }

    @Override
    public void showRecommendationsLoadedError() {
        // Stays on screen until dismissed, and its retry runs the same loadRecommendations call
        // that onCreate makes.
        SnackbarHelper.show((BaseActivity) getActivity(), R.string.error_message_load_recipe_recommendations,
            R.string.dialog_retry, Snackbar.LENGTH_INDEFINITE, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.loadRecommendations();
                }
            });
    }

    @Override
    public void showBubbleDialog(Step step) {
        // The step's bubble video is converted to the ultron video model before the dialog is
        // built.
        StepBubbleDialog dialog = StepBubbleDialog.getDialog(step.bubble_front, step.bubble_back,
            UltronModels.toUltronModel(step.bubble_video, com.solrilia.kitchenstories.ultron.model.video.Video.class));
        dialog.show(getFragmentManager(), "StepBubbleDialog");
    }

    @Override
    public void showBloggerDetailPage(String bloggerId) {

        // Builds an ActivityData that carries the blogger id with fixed type and subtype values
        // and passes it to launchFromExternal.
        ActivityData innerDeeplink = new ActivityData();
        innerDeeplink.mDataType = 3;
        innerDeeplink.mDataSubType = 1;
        innerDeeplink.mStringData = bloggerId;

        FeedDetailActivity.launchFromExternal(getActivity(), innerDeeplink);

    }
}
