/*
 * Shows one recipe's detail screen: the arguments name the recipe, onResume asks the recipe
 * service to load it, and the RecipeLoadedEvent that comes back over the default EventBus fills
 * mRecipe, the adapter rows, the background image and the options menu. Bus events for servings,
 * the shopping list, saving and tracking are filtered by recipe id, since the bus is shared by
 * every recipe screen. Scrolling the list fades the action bar in as the first row moves up. Menu
 * actions work on the loaded recipe through the injected services and other activities, and
 * page-view tracking is guarded by a small state value that survives instance-state saves.
 */
package com.solrilia.kitchenstories.ui.recipedetail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solrilia.kitchenstories.Constants;
import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.event.AddToShoppingListEvent;
import com.solrilia.kitchenstories.event.RecipeLoadedEvent;
import com.solrilia.kitchenstories.event.RecipeSavedEvent;
import com.solrilia.kitchenstories.event.ResetTrackingStatesFeedDetailEvent;
import com.solrilia.kitchenstories.event.ServingsCountChangedEvent;
import com.solrilia.kitchenstories.event.ShoppingListEvent;
import com.solrilia.kitchenstories.event.TrackEvent;
import com.solrilia.kitchenstories.model.UnifiedRecipe;
import com.solrilia.kitchenstories.model.shopping.UnifiedShoppingList;
import com.solrilia.kitchenstories.KitchenStoriesApp;
import com.solrilia.kitchenstories.module.BaseActivityModule;
import com.solrilia.kitchenstories.module.ForFadingImageOptions;
import com.solrilia.kitchenstories.service.api.RecipeCache;
import com.solrilia.kitchenstories.service.api.RecipeService;
import com.solrilia.kitchenstories.service.api.ShoppingListService;
import com.solrilia.kitchenstories.service.api.UserService;
import com.solrilia.kitchenstories.ui.base.BaseActivity;
import com.solrilia.kitchenstories.ui.base.BaseFragment;
import com.solrilia.kitchenstories.ui.cookbook.ChooseCookbookActivity;
import com.solrilia.kitchenstories.ui.dialog.StandardDialog;
import com.solrilia.kitchenstories.ui.editRecipe.RecipeEditActivity;
import com.solrilia.kitchenstories.ui.note.TakeNoteActivity;
import com.solrilia.kitchenstories.ui.note.TakeNoteFragment;
import com.solrilia.kitchenstories.ui.recipedetail.adapter.RecipeDetailAdapter;
import com.solrilia.kitchenstories.ui.signup.LoginActivity;
import com.solrilia.kitchenstories.base.util.ConfigurationUtils;
import com.solrilia.kitchenstories.ui.util.ImageLoaderWrapper;
import com.solrilia.kitchenstories.ui.util.SnackbarHelper;
import com.solrilia.kitchenstories.ui.util.sharing.ShareManager;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import javax.inject.Inject;

public class RecipeDetailFragment extends BaseFragment {
    public static final String TAG = RecipeDetailFragment.class.getSimpleName();
    /**
     * Keys for onSaveInstanceState; the three IS_*_TRACKED flags mirror the adapter's tracking
     * booleans and are restored in onCreateView.
     */
    public static final String SAVED_SERVINGS_COUNT = "savedServingsCount";
    public static final String SAVED_RECIPE_TRACKING_STATE = "recipeTrackingState";
    public static final String IS_WINE_TIP_TRACKED = "isWineTipTracked";
    public static final String IS_STEP_TRACKED = "isStepTracked";
    public static final String IS_LAST_STEP_TRACKED = "isLastStepTracked";
    /**
     * Argument keys: createFragment and the getArguments overloads write them, onCreate and
     * onCreateView read them, and updateView overwrites the title, favourite and image entries
     * once a recipe has loaded.
     */
    static final String RECIPE_ID = "RECIPE_ID";
    private static final String RECIPE_TITLE = "TITLE";
    private static final String RECIPE_DEFAULT_IMAGE = "DEFAULT_IMAGE";
    private static final String RECIPE_IMAGE_URL = "IMAGE_URL";
    private static final String RECIPE_VIDEO_LINK = "VIDEO_LINK";
    private static final String RECIPE_PACKAGE = "PACKAGE";
    private static final String IS_FAVOURITE = "IS_FAVOURITE";
    public static final String FROM_COOKBOOK_ID = "FROM_COOKBOOK_ID";
    public static final String IS_PREVIEW = "IS_PREVIEW";
    public static final String IS_SOCIAL_RECIPE = "IS_SOCIAL";
    @Inject
    ShareManager mSharingHelper;
    @Inject
    RecipeService mRecipeService;
    @Inject
    ShoppingListService mShoppingListService;
    @Inject
    UserService mUserService;
    @Inject
    @ForFadingImageOptions
    DisplayImageOptions mOptionsForImages;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.fragment_recipe_details_background)
    ImageView mBackground;
    @Bind(R.id.bg_scrim)
    View mScrim;
    /**
     * Null until a RecipeLoadedEvent with this recipe's uid arrives; starting the edit screen sets
     * it back to null, which makes the next onResume load the recipe again.
     */
    public UnifiedRecipe mRecipe;
    public String mRecipeId;
    public String mOpenFromCookbookId;
    public boolean mIsPreview;
    public boolean mIsSocialRecipe;
    @Inject
    protected RecipeCache mRecipeCache;
    public static final int RESULT_EDIT_RECIPE = 1;
    /**
     * Upper bound of a Drawable's alpha range (0 to 255); both fade calculations clamp to it.
     */
    private static final int MAX_ALPHA = 255;
    /**
     * The fragment's own arguments bundle; updateView writes loaded values into it, so a view
     * built later from these arguments starts from them.
     */
    private Bundle mArguments;
    private RecipeDetailAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Fraction of full opacity gained per scrolled pixel, set so that half a screen height of
     * scrolling reaches full opacity.
     */
    private float mFadeAddedPerPixelScrolled;
    private float mScreenHeight;
    private boolean mIsFavorite;
    /**
     * 0 means not marked, 1 marked for a page-view event, 3 already tracked; tryTrackingRecipe and
     * resetTrackingStates are the only places that change it.
     */
    private int mRecipeTrackingState = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        KitchenStoriesApp.get(getActivity()).createScopedModules(new BaseActivityModule(getActivity())).inject(this);
        mArguments = getArguments();
        // A missing bundle or an empty recipe id is a programming error and stops creation with an
        // exception.
        if (mArguments == null) {
            throw new IllegalArgumentException("No argument supplied: recipeUid needed");
        }
        mRecipeId = mArguments.getString(RECIPE_ID, null);
        if (TextUtils.isEmpty(mRecipeId)) {
            throw new IllegalArgumentException("recipeUid can't be empty or null");
        }
        mIsSocialRecipe = mArguments.getBoolean(IS_SOCIAL_RECIPE, false);
        mIsPreview = mArguments.getBoolean(IS_PREVIEW, false);
        mOpenFromCookbookId = mArguments.getString(FROM_COOKBOOK_ID, null);
        // When logged out the short-circuit skips getUser and the flag starts as false; otherwise
        // it takes the service's like status for this recipe.
        mIsFavorite = mUserService.isLoggedIn() && mRecipeService.isLikedByCurrentUser(mUserService.getUser(), mRecipeId);
        // Without this call onCreateOptionsMenu and onPrepareOptionsMenu would never be invoked
        // for this fragment.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        // its own layout: fragment_recipe_detail is the current recipe screen's
        final View root = inflater.inflate(R.layout.fragment_recipe_detail_oldest, container, false);
        // Binding must come before the lines below, which use mRecyclerView, mBackground and
        // mScrim.
        ButterKnife.bind(this, root);

        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);

        // -1 is what the adapter receives when no servings count was saved; after recreation it
        // gets the count saved in onSaveInstanceState.
        int initialServingsCount = -1;
        if (savedInstanceState != null) {
            initialServingsCount = savedInstanceState.getInt(SAVED_SERVINGS_COUNT, initialServingsCount);
        }
        mAdapter = new RecipeDetailAdapter(getActivity(),
                mRecipeId,
                initialServingsCount,
                mArguments.getString(RECIPE_TITLE),
                mArguments.getString(RECIPE_PACKAGE),
                mArguments.getString(RECIPE_VIDEO_LINK)
        );
        // Restores the page-view state and the adapter's tracking flags so that events already
        // sent are not sent again after recreation.
        if (savedInstanceState != null) {
            mRecipeTrackingState = savedInstanceState.getInt(SAVED_RECIPE_TRACKING_STATE, 0);
            mAdapter.mIsWinetipTracked = savedInstanceState.getBoolean(IS_WINE_TIP_TRACKED, false);
            mAdapter.mIsStepTracked = savedInstanceState.getBoolean(IS_STEP_TRACKED, false);
            mAdapter.mIsLastStepTracked = savedInstanceState.getBoolean(IS_LAST_STEP_TRACKED, false);
        }
        mRecyclerView.setAdapter(mAdapter);

        // load the default image or try to load the recipe image via given URL
        final String recipeImageUrl = mArguments.getString(RECIPE_IMAGE_URL);
        final int recipeDefaultImage = mArguments.getInt(RECIPE_DEFAULT_IMAGE);
        // Three cases: no default image and no URL shows the loading placeholder; a URL with a
        // default image of 0 or less loads the URL; anything else picks an entry of
        // DEFAULT_RECIPE_IMAGES.
        if (recipeDefaultImage == 0 && TextUtils.isEmpty(recipeImageUrl)) {
            ImageLoaderWrapper.loadIfUrlChanged(R.drawable.loading_bg, mBackground);
        } else if (!TextUtils.isEmpty(recipeImageUrl) && recipeDefaultImage <= 0) {
            // Deferred with post so that getWidth and getHeight are read once the view has been
            // measured, rather than while they may still be 0.
            mBackground.post(new Runnable() {
                @Override
                public void run() {
                    ImageLoaderWrapper.smartLoadIfUrlChanged(recipeImageUrl, mOptionsForImages, mBackground, mBackground.getWidth(), mBackground.getHeight());
                }
            });
        } else {
            // The number is clamped to 1..length, then made zero-based: 2 picks index 1, a
            // negative number picks index 0, and a number past the end picks the last entry.
            ImageLoaderWrapper.loadIfUrlChanged(Constants.DEFAULT_RECIPE_IMAGES[Math.min(Math.max(1, recipeDefaultImage), Constants.DEFAULT_RECIPE_IMAGES.length) - 1], mBackground);
        }

        // prepare animation
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // At least 1 so that the division below can never divide by zero; for a 1920-pixel screen
        // the fade step becomes 1/960 per pixel.
        mScreenHeight = Math.max(1, size.y);
        mFadeAddedPerPixelScrolled = 1.f / (mScreenHeight * .5f);

        // Add listener to the recyclerview to adjust the alpha
        if (getActivity() instanceof RecipeDetailActivity) {
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Any real movement recomputes the fade from the current scroll position at
                    // full horizontal strength.
                    if (dx != 0 || dy != 0) {
                        updateActionBarFade(1.f);
                    }
                }
            });
        }

        // adjust scrim visibility
        adjustScrim(mScrim);

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The recipe service and the screen's rows post on the oldest screens' bus.
        EventBus.getDefault().register(this);
        // An already loaded recipe is not requested again; the result arrives later as a
        // RecipeLoadedEvent.
        if (mRecipe == null) {
            // request the recipe to be loaded
            mRecipeService.loadRecipe(mRecipeId, mIsSocialRecipe);
        }
    }

    @Override
    public void onPause() {
        // Unregistering here pairs with the register call in onResume, so a paused fragment
        // receives no events and resuming does not register twice.
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    private void updateView() {
        // Needs a non-null mRecipe; the loaded title and image are written back into the arguments
        // for later view creation.
        mArguments.putString(RECIPE_TITLE, mRecipe.getTitle());
        // Only when logged in and the stored flag differs from the service's answer is the flag
        // replaced by the recipe's own favourite value, stored in the arguments, and the menu
        // rebuilt.
        if (mUserService.isLoggedIn() && mIsFavorite != mRecipeService.isLikedByCurrentUser(mUserService.getUser(), mRecipeId)) {
            mIsFavorite = mRecipe.isFavorite();
            mArguments.putBoolean(IS_FAVOURITE, mRecipe.isFavorite());
            getActivity().supportInvalidateOptionsMenu();
        }
        mArguments.putString(RECIPE_IMAGE_URL, mRecipe.getRecipeImage());
        mArguments.putInt(RECIPE_DEFAULT_IMAGE, mRecipe.getDefaultImage());

        // Same three-way image choice as in onCreateView, now made from the loaded recipe instead
        // of the arguments.
        if (mRecipe.getDefaultImage() == 0 && TextUtils.isEmpty(mRecipe.getRecipeImage())) {
            ImageLoaderWrapper.loadIfUrlChanged(R.drawable.loading_bg, mBackground);
        } else if (!TextUtils.isEmpty(mRecipe.getRecipeImage()) && mRecipe.getDefaultImage() <= 0) {
            mBackground.post(new Runnable() {
                @Override
                public void run() {
                    ImageLoaderWrapper.smartLoadIfUrlChanged(mRecipe.getRecipeImage(), mOptionsForImages, mBackground, mBackground.getWidth(), mBackground.getHeight());
                }
            });
        } else {
            ImageLoaderWrapper.loadIfUrlChanged(Constants.DEFAULT_RECIPE_IMAGES[Math.min(Math.max(1, mRecipe.getDefaultImage()), Constants.DEFAULT_RECIPE_IMAGES.length) - 1], mBackground);
        }

        getActivity().supportInvalidateOptionsMenu();
    }

    public float calculateCurrentActionBarBaseAlpha() {
        // calculate the current alpha value for the actionbar from the scroll position
        int currentScrollPos = 0;
        // Scroll stays 0, and so alpha stays 0, when there is no layout manager, no child views,
        // or the first row is fully visible.
        if (mLayoutManager != null && mLayoutManager.findFirstCompletelyVisibleItemPosition() != 0 && mLayoutManager.getChildCount() > 0) {
            // if the first item is scrolled out completely, use max alpha
            if (mLayoutManager.findFirstVisibleItemPosition() > 0) {
                // With the first row gone, the screen height is used, and this always clamps to
                // MAX_ALPHA below.
                currentScrollPos = (int) mScreenHeight;
            } else {
                // get the first views Y to calculate how much scrolling has occured
                View v = mLayoutManager.findViewByPosition(0);
                if (v != null) {
                    // The first row's top moves to negative y as it scrolls up, so negating it
                    // gives the scrolled distance in pixels.
                    currentScrollPos = (int) v.getY() * -1;
                }
            }
        }
        // Example: a 1920-pixel screen with the first row scrolled up 480 pixels gives 480 * 255 /
        // 960 = 127.5, truncated to 127.
        return Math.max(0, Math.min(MAX_ALPHA, (int) (currentScrollPos * MAX_ALPHA * mFadeAddedPerPixelScrolled)));
    }

    public void updateActionBarFade(float horizontalPercentage) {
        updateActionBarFade(calculateCurrentActionBarBaseAlpha(), horizontalPercentage);
    }

    public void updateActionBarFade(float alphaToSet, float horizontalPercentage) {
        // set the alpha of the actionbar background
        Drawable actionBarBG = ContextCompat.getDrawable(getContext(), R.drawable.actionbar_bg);
        // Example: a base alpha of 200 at a horizontal percentage of 0.5 gives 100, clamped to
        // 0..255.
        int alpha = Math.max(0, Math.min(MAX_ALPHA, (int) (alphaToSet * horizontalPercentage)));
        actionBarBG.setAlpha(alpha);
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (null != actionBar) {
            actionBar.setBackgroundDrawable(actionBarBG);
            // scale the elevation with the alpha
            actionBar.setElevation(getResources().getDimension(R.dimen.toolbar_elevation) * alphaToSet / 255.0f);

            // Casts the host to RecipeDetailActivity; the shadow gets the same opacity as the
            // background, scaled to 0..1.
            if (null != ((RecipeDetailActivity) getActivity()).getToolbarShadowObject()) {
                ((RecipeDetailActivity) getActivity()).getToolbarShadowObject().setAlpha(alpha / 255.0f);
            }
        }
    }

    /**
     * Event to get notified when the servings count for this recipe has changed
     *
     * @param event the event with new servings count
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onServingsCountForRecipeChanged(ServingsCountChangedEvent event) {
        // The bus is shared, so events for other recipes are ignored; the tracked value is the raw
        // event value, while the adapter receives it cast to int.
        if (mRecipeId.equals(event.mRecipeId)) {
            TrackEvent.event("BUTTON_SERVINGS_CHANGED").add("CONVERTED_TO", String.valueOf(event.mActualValue)).post();
            mAdapter.updateCurrentServingsCount((int) event.mActualValue);
        }
    }

    /**
     * Event to get notified when a new item was set for the shopping list
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onRecipeAddedToShoppingList(AddToShoppingListEvent event) {
        // Adds items only for this screen's recipe, with the servings count carried in the event.
        if (mRecipeId.equals(event.mRecipe.getUid())) {
            mShoppingListService.addShoppingListItem(event.mRecipe, event.mCurrentInputServingsCount);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // No menu is shown until the recipe has loaded; recipeLoaded invalidates the menu so it is
        // built then. A social recipe in preview mode gets no recipe menu.
        if (mRecipe != null) {
            // inflate menu layout depending if it is a social recipe or not
            if (mIsSocialRecipe) {
                if (!mIsPreview) {
                    inflater.inflate(R.menu.menu_social_recipe_details, menu);
                }
            } else {
                inflater.inflate(R.menu.menu_recipe_details, menu);
            }
            // Move and remove apply only when the screen was opened from a cookbook; deleting
            // clears this id, and the rebuilt menu drops them.
            if (!TextUtils.isEmpty(mOpenFromCookbookId)) {
                inflater.inflate(R.menu.menu_move_and_remove_recipe, menu);
            }
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // modify menu based on the current state of the recipe
        MenuItem item = menu.findItem(R.id.action_like);
        if (item != null) {
            item.setIcon(mIsFavorite ? R.drawable.ic_like_selected : R.drawable.ic_like);
        }
        item = menu.findItem(R.id.action_edit_recipe);
        if (item != null) {
            // Editing is offered only to the recipe's author; the logged-in check comes before
            // getUser.
            item.setVisible(mRecipe != null && mUserService.isLoggedIn() && mRecipe.getAuthor() != null && mUserService.getUser().getObjectId().equals(mRecipe.getAuthor().getObjectId()));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_share:
                // Shares the recipe with the servings count currently chosen in the adapter.
                TrackEvent.event("BUTTON_SHARE").add("OPEN_FROM", "PAGE_RECIPE_DETAIL").add("RECIPE", mRecipe.getUid()).post();
                mSharingHelper.shareRecipe(mRecipe, mAdapter.mCurrentInputServingsCount);
                return true;
            case R.id.action_next:
                dispatchRandomRecipe();
                TrackEvent.event("BUTTON_RANDOM_RECIPE").add("RECIPE", mRecipeId).post();
                return true;
            case R.id.action_feedback:
                mSharingHelper.contentFeedback(mRecipe.getTitle(), true);
                return true;
            case R.id.action_delete:
                StandardDialog deleteDialog = new StandardDialog();
                deleteDialog.setDialogData(0, R.string.dialog_delete_recipe_title, R.string.dialog_delete_recipe_text, R.string.dialog_yes, R.string.dialog_no);
                deleteDialog.setCallback(new StandardDialog.StandardDialogCallbacks() {
                    @Override
                    public void onPositiveButtonPressed(int dialogType) {
                        mRecipeService.deleteRecipeFromCookbook(mRecipe, mOpenFromCookbookId, mUserService.getUser().getObjectId());
                        SnackbarHelper.show((BaseActivity) getActivity(), R.string.deleted_from_collection_success);
                        TrackEvent.event("BUTTON_DELETE_RECIPE_FROM_COOKBOOK_CONFIRM").post();
                        // Clearing the cookbook id before invalidating makes the rebuilt menu
                        // leave out move and remove.
                        mOpenFromCookbookId = null;
                        getActivity().supportInvalidateOptionsMenu();
                    }

                    @Override
                    public void onNegativeButtonPressed(int dialogType) {

                    }
                });
                FragmentManager fm = getFragmentManager();
                deleteDialog.show(fm, StandardDialog.TAG);
                // Runs the dialog's pending transaction now instead of waiting for the next
                // main-thread pass.
                fm.executePendingTransactions();
                TrackEvent.event("BUTTON_DELETE_RECIPE_FROM_COOKBOOK").post();
                return true;
            case R.id.action_edit_recipe:
                RecipeEditActivity.startForResult(getActivity(), mRecipe.getUid(), mRecipe.getTitle(), mRecipe.getRecipeImage(),
                        mRecipe.getDefaultImage(), 101);
                // Clearing the recipe makes onResume reload it when the user returns from editing.
                mRecipe = null;
                return true;
            case R.id.action_move:
                ChooseCookbookActivity.moveToCollectionForResult(getActivity(), mRecipe.getUid(), mRecipe.isSocialRecipe(), mOpenFromCookbookId,
                        "NAV", ChooseCookbookActivity.REQUEST_CODE_CHOOSE_COOKBOOK);
                return true;
            case R.id.action_like:
                toggleLikeStatus();
                return true;
            case R.id.action_collect:
                // Logged-out users are sent to login instead of the cookbook chooser.
                if (!mUserService.isLoggedIn()) {
                    LoginActivity.start(getActivity(), LoginActivity.LOGIN_MODE, R.string.sign_in_message_add_to_collection);
                } else {
                    ChooseCookbookActivity.addToCollectionForResult(getActivity(), mRecipe.getUid(), mRecipe.isSocialRecipe(), "NAV", ChooseCookbookActivity.REQUEST_CODE_CHOOSE_COOKBOOK);
                }
                return true;
            case R.id.action_timer:
                toggleTimer();
                return true;
            case R.id.action_note:
                takeNote();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful cookbook choice that carries a message shows a snackbar; every other
        // result goes to the superclass.
        if (requestCode == ChooseCookbookActivity.REQUEST_CODE_CHOOSE_COOKBOOK && resultCode == Activity.RESULT_OK && data.hasExtra(ChooseCookbookActivity.ACTIVITY_RESULT_COOKBOOK_MESSAGE)) {
            if(getActivity() instanceof BaseActivity) {
                SnackbarHelper.show((BaseActivity) getActivity(), data.getStringExtra(ChooseCookbookActivity.ACTIVITY_RESULT_COOKBOOK_MESSAGE));
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void toggleLikeStatus() {
        // Nothing happens before the recipe has loaded, because the service calls below need it.
        if (mRecipe == null) {
            return;
        }

        if (!mUserService.isLoggedIn()) {
            LoginActivity.start(getActivity(), LoginActivity.LOGIN_MODE, R.string.sign_in_message_like_recipe);
        } else {
            // Asks the service for the current like status and calls the opposite operation;
            // updateView then refreshes the screen and the menu.
            if (mRecipeService.isLikedByCurrentUser(mUserService.getUser(), mRecipeId)) {
                mRecipeService.removeFromCurrentUserLikes(mUserService.getUser(), mRecipe);
                mIsFavorite = true;
            } else {
                mRecipeService.addToCurrentUserLikes(mUserService.getUser(), mRecipe);
                mIsFavorite = false;
            }

            updateView();

            String actionValue;
            // The tracked action follows mIsFavorite as set just above.
            if (mIsFavorite) {
                actionValue = "ADD_FAVORITE";
            } else {
                actionValue = "REMOVE_FAVORITE";
            }
            TrackEvent.event("LIKE_RECIPE_BUTTON").addRecipe(mRecipe).add("OPEN_FROM", "NAV").add("ACTION", actionValue).post();
        }
    }

    private void takeNote() {
        // Tablets show the note screen as a dialog, other devices as a separate activity; both
        // receive the recipe uid under the same extra key.
        if (ConfigurationUtils.isTablet(getActivity())) {
            TakeNoteFragment dialog = new TakeNoteFragment();
            Bundle bundle = new Bundle();
            bundle.putString("extra_recipe_uid", mRecipeId);
            dialog.setArguments(bundle);
            dialog.show(getFragmentManager(), TakeNoteFragment.TAG);
        } else {
            Intent intent = new Intent(getActivity(), TakeNoteActivity.class);
            intent.putExtra("extra_recipe_uid", mRecipeId);
            startActivity(intent);
        }
    }

    /**
     * Requires the host to be RecipeDetailActivity, which owns the timer.
     */
    private void toggleTimer() {
        ((RecipeDetailActivity) getActivity()).toggleTimer();
    }

    /**
     * Requires the host to be RecipeDetailActivity, which picks the next recipe.
     */
    private void dispatchRandomRecipe() {
        ((RecipeDetailActivity) getActivity()).dispatchRandomRecipe();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // mAdapter is created in onCreateView, so this assumes the view was built before the state
        // is saved.
        outState.putInt(SAVED_SERVINGS_COUNT, mAdapter.mCurrentInputServingsCount);
        outState.putInt(SAVED_RECIPE_TRACKING_STATE, mRecipeTrackingState);
        outState.putBoolean(IS_WINE_TIP_TRACKED, mAdapter.mIsWinetipTracked);
        outState.putBoolean(IS_STEP_TRACKED, mAdapter.mIsStepTracked);
        outState.putBoolean(IS_LAST_STEP_TRACKED, mAdapter.mIsLastStepTracked);
    }

    /**
     * A recipe has been loaded
     *
     * @param event the RecipeLoadedEvent
     */
    @Subscribe
    public void recipeLoaded(RecipeLoadedEvent event) {
        // The recipe is stored first because both tryTrackingRecipe and updateView read it;
        // passing 2 only tracks if the screen was already marked.
        if (event.mRecipe.getUid().equals(mRecipeId)) {
            mRecipe = event.mRecipe;
            tryTrackingRecipe(2);
            updateView();
            mAdapter.recipeLoaded(event);
            // invalidate the optionsMenu to make sure the correct options are shown or hidden
            getActivity().invalidateOptionsMenu();
        }
    }

    /**
     * Reset the tracking states for the feed
     *
     * @param event the ResetTrackingStatesFeedDetailEvent
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void resetTrackingStates(ResetTrackingStatesFeedDetailEvent event) {
        // Clears every tracking flag so that the page view and the adapter's events can be tracked
        // again.
        mAdapter.mIsWinetipTracked = false;
        mAdapter.mIsStepTracked = false;
        mAdapter.mIsLastStepTracked = false;
        mRecipeTrackingState = 0;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onCreated(ShoppingListEvent event) {
        if (mRecipeId.equals(event.mRecipeId)) {
            // Only events of type 1 for this recipe are tracked.
            if (event.mEventType == 1) {
                TrackEvent.event("BUTTON_SHOPPING_LIST").add("ALREADY_IN_LIST", String.valueOf(event.mAlreadyExists)).post();
            }
        }
    }

    /**
     * Creates a {@link RecipeDetailFragment} for the given recipe
     *
     * @param recipe the recipe to show
     * @param originScreen the origin used if the recipe is the originally selected one
     * @param originalRecipeUid the uid of the originally selected recipe
     * @return the respective fragment
     */
    public static RecipeDetailFragment createFragment(UnifiedRecipe recipe, String originScreen, String originalRecipeUid) {
        RecipeDetailFragment fragment = new RecipeDetailFragment();
        Bundle args = getArguments(recipe);
        // Only the originally selected recipe keeps the caller's origin; any other recipe reached
        // from it is recorded as a swipe.
        if (TextUtils.equals(recipe.getUid(), originalRecipeUid)) {
            args.putString("OPEN_FROM", originScreen);
        } else {
            args.putString("OPEN_FROM", "SWIPE");
        }
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Copies all necessary arguments for creating a RecipeDetailFragment from the given recipe
     *
     * @param recipe the recipe to copy from
     * @return the inflated and populated bundle
     */
    public static Bundle getArguments(UnifiedRecipe recipe) {
        Bundle bundle = new Bundle();
        bundle.putString(RECIPE_ID, recipe.getUid());
        bundle.putString(RECIPE_TITLE, recipe.getTitle());
        bundle.putInt(RECIPE_DEFAULT_IMAGE, recipe.getDefaultImage());
        bundle.putString(RECIPE_IMAGE_URL, recipe.getRecipeImage());
        bundle.putString(RECIPE_VIDEO_LINK, recipe.getVideoLink());
        bundle.putBoolean(IS_FAVOURITE, recipe.isFavorite());
        bundle.putBoolean(IS_SOCIAL_RECIPE, recipe.isSocialRecipe());
        // The package key is left out when empty, so the adapter then receives null for it.
        if (!TextUtils.isEmpty(recipe.getPackageUid())) {
            bundle.putString(RECIPE_PACKAGE, recipe.getPackageUid());
        }
        return bundle;
    }

    /**
     * Copies all necessary arguments for creating a RecipeDetailFragment from the given shopping item
     *
     * @param shoppingItem the shopping item to copy from
     * @return the inflated and populated bundle
     */
    public static Bundle getArguments(UnifiedShoppingList shoppingItem) {
        // Only the id, title, images and social flag are copied, so video link, package and
        // favourite read as null or false.
        Bundle bundle = new Bundle();
        bundle.putString(RECIPE_ID, shoppingItem.getRecipeUid());
        bundle.putString(RECIPE_TITLE, shoppingItem.getRecipeTitle());
        bundle.putInt(RECIPE_DEFAULT_IMAGE, shoppingItem.getDefaultRecipeImage());
        bundle.putString(RECIPE_IMAGE_URL, shoppingItem.getImageUrl());
        bundle.putBoolean(IS_SOCIAL_RECIPE, shoppingItem.isSocialRecipe());
        return bundle;
    }

    /**
     * Track the page view of the recipe once it is marked for tracking and loaded,
     * unless it has already been tracked.
     */
    public void tryTrackingRecipe(int trackingIntention) {
        // Once it is 3, nothing is tracked again until resetTrackingStates sets it back to 0.
        if (3 != mRecipeTrackingState) {
            // mark the recipe for tracking
            if (trackingIntention == 1) {
                mRecipeTrackingState = 1;
            }

            // track only once the recipe has been loaded
            if (null != mRecipe && mRecipeTrackingState == 1) {
                TrackEvent.pageViewPostForRecipeDetails(mRecipe, mArguments.getString("OPEN_FROM"));
                mRecipeTrackingState = 3;

                // reset the origin screen
                mArguments.putString("OPEN_FROM", "SWIPE");
            }
        }
    }

    /**
     * @param event the RecipeSavedEvent
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onRecipeSaved(RecipeSavedEvent event) {
        // Only a saved cover image for this recipe causes a reload; the background is also
        // reloaded right away from the saved recipe's image, with null display options.
        if (event.mCoverImageUpdated && mRecipeId.equals(event.mRecipe.getUid())) {
            // request the recipe to be loaded again
            mRecipeService.loadRecipe(mRecipeId, mIsSocialRecipe);
            ImageLoaderWrapper.smartLoadIfUrlChanged(event.mRecipe.getRecipeImage(), null, mBackground, mBackground.getWidth(), mBackground.getHeight());
        }
    }
}
