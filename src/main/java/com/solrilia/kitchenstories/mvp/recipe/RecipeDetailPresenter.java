/*
 * Drives the recipe detail screen. It holds what is being shown: a full Recipe, a MiniRecipe
 * placeholder, or deeplink ActivityData. It asks UltronService for the full recipe and its
 * recommendations and receives the results as EventBus events on the main thread. The view is
 * attached in the constructors and onResume and cleared in onPause, which also unregisters from
 * the bus, so most methods check for a null view and only log. The servings count and a set of
 * one-shot tracking flags survive recreation through onSaveInstanceState and the constructors'
 * Bundle. The injected services must be set before onResume, which uses mEventBus and
 * mUltronService.
 */
package com.solrilia.kitchenstories.mvp.recipe;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.event.FeedRecipeLoadedEvent;
import com.solrilia.kitchenstories.event.RecipeRecommendationsLoadedEvent;
import com.solrilia.kitchenstories.event.ResetTrackingStatesFeedDetailEvent;
import com.solrilia.kitchenstories.event.ServingsCountChangedEvent;
import com.solrilia.kitchenstories.base.event.ShoppingListEvent;
import com.solrilia.kitchenstories.event.TrackEvent;
import com.solrilia.kitchenstories.base.model.ActivityData;
import com.solrilia.kitchenstories.model.ultron.base.MiniRecipe;
import com.solrilia.kitchenstories.model.ultron.base.Tag;
import com.solrilia.kitchenstories.model.ultron.base.Video;
import com.solrilia.kitchenstories.model.ultron.recipe.FeedIngredient;
import com.solrilia.kitchenstories.model.ultron.recipe.Recipe;
import com.solrilia.kitchenstories.model.ultron.recipe.RecipeType;
import com.solrilia.kitchenstories.model.ultron.recipe.Step;
import com.solrilia.kitchenstories.model.ultron.recipe.Utensil;
import com.solrilia.kitchenstories.mvp.comments.CommentListActivity;
import com.solrilia.kitchenstories.mvp.feeddetail.FeedDetailActivity;
import com.solrilia.kitchenstories.mvp.rating.AddRatingActivity;
import com.solrilia.kitchenstories.mvp.tagfilter.TagFilterActivity;
import com.solrilia.kitchenstories.service.api.ShoppingListService;
import com.solrilia.kitchenstories.service.api.UltronService;
import com.solrilia.kitchenstories.service.api.UserContentService;
import com.solrilia.kitchenstories.service.api.UserService;
import com.solrilia.kitchenstories.service.api.UtilityService;
import com.solrilia.kitchenstories.ui.signup.LoginActivity;
import com.solrilia.kitchenstories.base.util.ConfigurationUtils;
import com.solrilia.kitchenstories.ui.util.sharing.ShareManager;
import com.solrilia.kitchenstories.util.APILevelHelper;
import com.solrilia.kitchenstories.base.util.ActivityDataHelper;
import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.solrilia.kitchenstories.model.ultron.UltronModels;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;
import com.solrilia.kitchenstories.util.RecipeTileHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class RecipeDetailPresenter implements RecipeDetailContract.Presenter {
    private final static String TAG = RecipeDetailPresenter.class.getSimpleName();
    /**
     * Bundle keys are prefixed with the simple class name so they do not clash with other entries
     * in the same saved-state Bundle.
     */
    final static String BUNDLE_IS_LAST_STEP = TAG + ".isLastStep";
    final static String BUNDLE_IS_WINE_TIP = TAG + ".isWineTip";
    final static String BUNDLE_IS_STEPS = TAG + ".isSteps";
    final static String BUNDLE_IS_RECOMMENDATIONS = TAG + ".isRecommendations";
    final static String BUNDLE_IS_INGREDIENTS = TAG + ".isIngredients";
    final static String BUNDLE_IS_SIDEBAR_END = TAG + ".isSidebarEnd";
    final static String BUNDLE_IS_TESTIMONIAL = TAG + ".isTestimonial";
    final static String BUNDLE_TRACKING_STATE = TAG + ".trackingState";
    final static String BUNDLE_SERVINGS_COUNT = TAG + ".servingsCount";

    /**
     * Null between onPause and the next onResume, and during that time view calls are skipped or
     * logged.
     */
    RecipeDetailContract.RecipeDetailView mRecipeDetailView;

    @Inject
    UserService mUserService;
    @Inject
    UserContentService mUserContentService;
    @Inject
    UtilityService mUtilityService;
    @Inject
    ShoppingListService mShoppingListService;
    @Inject
    ShareManager mShareManager;
    @Inject
    UltronService mUltronService;
    @Inject
    EventBus mEventBus;
    @Inject
    KitchenPreferences mKitchenPreferences;

    /**
     * Page-view tracking state: 0 means nothing yet, 1 means tracking was requested, and 3 means
     * the page view was posted.
     */
    int mRecipeTrackingState = 0;
    MiniRecipe mMiniRecipe;
    Recipe mRecipe;
    /**
     * -1 means not yet known. The ActivityData and MiniRecipe constructors pass -1, and
     * onSingleRecipeLoaded replaces it with the recipe's servings.
     */
    int mServingsCount;
    /**
     * An empty value means the screen was not opened from a cookbook, so move and delete actions
     * refuse. It is set to null after a confirmed delete.
     */
    String mOpenFromCookbookId; //could be null

    /**
     * Each flag lets its tracking event post only once, until resetTrackingStates clears them;
     * they are saved in the Bundle so recreation does not repeat the events.
     */
    boolean mIsLastStepTracked;
    boolean mIsWinetipTracked;
    boolean mIsStepTracked;
    boolean mIsRecommendationsTracked;
    boolean mIsIngredientsTracked;
    boolean mIsSidebarEndTracked;

    /**
     * Both heights are computed once in init and then only read through their getters.
     */
    int mHeaderHeight;
    int mFooterHeight;
    private ActivityData mActivityData; //could be null
    /**
     * Null until onRecommendationsLoaded runs; getRecommendationsForRow returns null while it is
     * null.
     */
    private List<Recipe> mRecommendations;

    /**
     * open detail page with activity data that contains additional information provided by a deeplink
     * usually is provided with data that contains a craft id or slug for an recipe.
     */
    public RecipeDetailPresenter(RecipeDetailContract.RecipeDetailView recipeDetailView, ActivityData data, Bundle savedInstanceState) {
        // Deeplink entry point: no recipe is known yet, so initDataLoading fetches one from the
        // ActivityData. The empty cookbook id keeps cookbook actions disabled.
        mActivityData = data;
        mRecipe = null;
        mMiniRecipe = null;
        mOpenFromCookbookId = "";
        init(recipeDetailView, -1, savedInstanceState);
    }

    /**
     * open detail page from various sources but with at least a craftId or id
     */
    public RecipeDetailPresenter(RecipeDetailContract.RecipeDetailView recipeDetailView, MiniRecipe recipe, String openFromCookbookId, Bundle savedInstanceState) {
        mMiniRecipe = recipe;
        // When the MiniRecipe passed in is already a full Recipe, it is also kept as mRecipe, so
        // initDataLoading does not fetch it again.
        this.mRecipe = (mMiniRecipe instanceof Recipe) ? (Recipe) mMiniRecipe : null;
        this.mOpenFromCookbookId = openFromCookbookId;
        mActivityData = null;
        init(recipeDetailView, -1, savedInstanceState);
    }

    public RecipeDetailPresenter(RecipeDetailContract.RecipeDetailView recipeDetailView, Recipe recipe, Bundle savedInstanceState) {
        mRecipe = recipe;
        mMiniRecipe = null;
        mActivityData = null;
        mOpenFromCookbookId = "";
        // The recipe must not be null here, because its servings are read at once to give the
        // starting count.
        init(recipeDetailView, FieldHelper.getPrimitive(recipe.servings), savedInstanceState);
    }

    /**
     * The view is stored first because both height calculations below read it; in the other order
     * both heights would be 0.
     */
    private void init(RecipeDetailContract.RecipeDetailView recipeDetailView, int servingsCount, Bundle savedInstanceState) {
        mRecipeDetailView = recipeDetailView;

        if (savedInstanceState != null) {
            mIsLastStepTracked = savedInstanceState.getBoolean(BUNDLE_IS_LAST_STEP, false);
            mIsWinetipTracked = savedInstanceState.getBoolean(BUNDLE_IS_WINE_TIP, false);
            mIsStepTracked = savedInstanceState.getBoolean(BUNDLE_IS_STEPS, false);
            mIsRecommendationsTracked = savedInstanceState.getBoolean(BUNDLE_IS_RECOMMENDATIONS, false);
            mIsIngredientsTracked = savedInstanceState.getBoolean(BUNDLE_IS_INGREDIENTS, false);
            mIsSidebarEndTracked = savedInstanceState.getBoolean(BUNDLE_IS_SIDEBAR_END, false);
            mRecipeTrackingState = savedInstanceState.getInt(BUNDLE_TRACKING_STATE, 0);
            // A saved count takes precedence over the constructor value. When no count was saved,
            // the constructor value (for example -1) is kept.
            int servingsCountSaved = savedInstanceState.getInt(BUNDLE_SERVINGS_COUNT, servingsCount);
            mServingsCount = servingsCountSaved;
        } else {
            mServingsCount = servingsCount;
        }

        mHeaderHeight = calculateHeaderImageHeight();
        mFooterHeight = calculateFooterImageHeight();
    }

    @Override
    public void initDataLoading() {
        // Chooses one request from what is known: deeplink data when nothing else is present, a
        // MiniRecipe id or craft id when only the placeholder is present, and nothing once mRecipe
        // is set. The result arrives later through onSingleRecipeLoaded or
        // onSingleRecipeLoadedFailed.
        if (mRecipe == null && mMiniRecipe == null && mActivityData != null) {
            // sub type 2 is a slug, 4 a craft id, anything else an id
            if (mActivityData.mDataSubType == 2) {
                mUltronService.loadSingleRecipeBySlug(mActivityData.mStringData);
            } else if (mActivityData.mDataSubType == 4) {
                mUltronService.loadSingleRecipeByCraftId(mActivityData.mStringData);
            } else {
                mUltronService.loadSingleRecipeById(mActivityData.mStringData);
            }
        } else if (mRecipe == null && mMiniRecipe != null) {
            // A MiniRecipe without an id is loaded by its craft_id instead.
            if (FieldHelper.isEmpty(mMiniRecipe.id)) {
                mUltronService.loadSingleRecipeByCraftId(mMiniRecipe.craft_id);
            } else {
                mUltronService.loadSingleRecipeById(mMiniRecipe.id);
            }
        }
    }

    @Override
    public void onResume(RecipeDetailContract.RecipeDetailView recipeDetailView) {
        mRecipeDetailView = recipeDetailView;
        // Registering before initDataLoading means the presenter is already subscribed when the
        // loaded event is posted. Because initDataLoading runs on every resume, a screen still
        // holding only a placeholder asks again.
        mEventBus.register(this);

        initDataLoading();
    }

    @Override
    public String getRecipeImage() {
        // Prefers the full recipe's detail_image and falls back to the placeholder's cell_image;
        // the result is null when neither recipe is present.
        String image = null;
        if (mRecipe != null) {
            image = FieldHelper.getPrimitive(mRecipe.detail_image);
        } else if (mMiniRecipe != null) {
            image = FieldHelper.getPrimitive(mMiniRecipe.cell_image);
        }
        return image;
    }

    @Override
    public boolean hasValidRecipe() {
        return mRecipe != null;
    }

    @Override
    public boolean isFavorite() {
        // Always false until the full recipe has loaded.
        return (mRecipe != null && mUserContentService.isLikedRecipe(mRecipe));
    }

    private int calculateHeaderImageHeight() {
        int size = 0;
        if (mRecipeDetailView != null) {
            Activity activity = mRecipeDetailView.getActivity();
            if (activity != null) {
                // The header reserves toolbar space on every layout except landscape tablets. It
                // reserves status-bar space only on Lollipop or later, and only when toolbar space
                // is reserved. The badge offset is then subtracted from the result. For example, a
                // landscape tablet passes false, false, false. With no view or activity the height
                // stays 0.
                boolean needsSpaceForToolbar = !(ConfigurationUtils.isLandscapeOrientation(activity) && ConfigurationUtils.isTablet(activity));
                boolean needsSpaceForStatusBar = APILevelHelper.isAPILevelMinimal(Build.VERSION_CODES.LOLLIPOP) && needsSpaceForToolbar;
                boolean isLandscapePhone = ConfigurationUtils.isLandscapeOrientation(activity) && !ConfigurationUtils.isTablet(activity);
                size = ConfigurationUtils.getDrawableScreenHeight(activity, needsSpaceForStatusBar, needsSpaceForToolbar, isLandscapePhone);
                size = size - activity.getResources().getDimensionPixelSize(R.dimen.feed_badge_picture_offset_bottom);
            }
        }
        return size;
    }

    @Override
    public int getHeaderImageHeight() {
        return mHeaderHeight;
    }

    private int calculateFooterImageHeight() {
        int size = 0;
        if (mRecipeDetailView != null) {
            Activity activity = mRecipeDetailView.getActivity();
            if (activity != null) {
                boolean isLandscapePhone = ConfigurationUtils.isLandscapeOrientation(activity) && !ConfigurationUtils.isTablet(activity);
                // Unlike the header, the footer never reserves toolbar or status-bar space and
                // subtracts no offset.
                size = ConfigurationUtils.getDrawableScreenHeight(activity, false, false, isLandscapePhone);
            }
        }
        return size;
    }

    @Override
    public int getFooterImageHeight() {
        return mFooterHeight;
    }

    @Override
    public void startVideo(Video video, String openFrom) {
        // The video is linked to the full recipe's id when it is loaded, otherwise to the
        // placeholder's id.
        if (mRecipeDetailView == null || (mRecipe == null && mMiniRecipe == null)) {
            Timber.w("recipeDetailView or recipe is null in playVideo");
        } else {
            mRecipeDetailView.startVideo(video, mRecipe == null ? mMiniRecipe.id : mRecipe.id);
            TrackEvent.event("BUTTON_VIDEO_PLAY").addVideo(video).add("OPEN_FROM", openFrom).post();
        }
    }

    @Override
    public Recipe getRecipe() {
        return mRecipe;
    }

    @Override
    public MiniRecipe getMiniRecipe() {
        return mMiniRecipe;
    }

    @Override
    public void onReachedLastStep() {
        trackLastStep();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // These values are read back in init when the screen is recreated. The full recipe is
        // stored only once it has loaded.
        outState.putBoolean(BUNDLE_IS_LAST_STEP, mIsLastStepTracked);
        outState.putBoolean(BUNDLE_IS_WINE_TIP, mIsWinetipTracked);
        outState.putBoolean(BUNDLE_IS_STEPS, mIsStepTracked);
        outState.putBoolean(BUNDLE_IS_RECOMMENDATIONS, mIsRecommendationsTracked);
        outState.putBoolean(BUNDLE_IS_INGREDIENTS, mIsIngredientsTracked);
        outState.putBoolean(BUNDLE_IS_SIDEBAR_END, mIsSidebarEndTracked);
        outState.putInt(BUNDLE_TRACKING_STATE, mRecipeTrackingState);
        outState.putInt(BUNDLE_SERVINGS_COUNT, mServingsCount);
        if (mRecipe != null) {
            outState.putParcelable("EXTRA_RECIPE", mRecipe);
        }
    }

    @Override
    public void onPause() {
        // While paused, bus events stop arriving and view calls are skipped, until onResume
        // attaches a view again.
        mEventBus.unregister(this);
        mRecipeDetailView = null;
    }

    @Override
    public String getCalculatedLabel(FeedIngredient ingredient, int currentServings) {
        // Scales the ingredient from the recipe's base servings to currentServings after
        // converting it to the Ultron model. It needs mRecipe to be non-null, as the two methods
        // below also do.
        return mUtilityService.getCalculatedLabelFor(UltronModels.toUltronModel(ingredient, com.solrilia.kitchenstories.ultron.model.recipe.FeedIngredient.class), FieldHelper.getPrimitive(mRecipe.servings), currentServings);
    }

    @Override
    public String getIngredientAmountString(FeedIngredient ingredient) {
        // Unlike getCalculatedLabel, the amount and unit strings scale to the stored
        // mServingsCount rather than to a parameter.
        return mUtilityService.getAmountString(UltronModels.toUltronModel(ingredient, com.solrilia.kitchenstories.ultron.model.recipe.FeedIngredient.class), FieldHelper.getPrimitive(mRecipe.servings), mServingsCount);
    }

    @Override
    public String getIngredientUnitString(FeedIngredient ingredient) {
        return mUtilityService.getUnitString(UltronModels.toUltronModel(ingredient, com.solrilia.kitchenstories.ultron.model.recipe.FeedIngredient.class), FieldHelper.getPrimitive(mRecipe.servings), mServingsCount);
    }

    @Override
    public void addToShoppingList(int servings) {
        // Before adding, a feedback request may be shown. That happens only when the first-time
        // feed is done, the request has not been seen before, and the host activity is a
        // FeedDetailActivity.
        if (!mKitchenPreferences.needsFirstTimeFeed() && !mKitchenPreferences.getHasSeenFeedbackRequest()) {
            if (mRecipeDetailView != null) {
                if (mRecipeDetailView.getActivity() instanceof FeedDetailActivity) {
                    ((FeedDetailActivity) mRecipeDetailView.getActivity()).showFeedbackRequest();
                }
            }
        }


        if (mRecipe != null) {
            // A negative argument means "use the current count"; for example, -1 with
            // mServingsCount 4 adds the items for 4 servings.
            final int servingCount = servings < 0 ? mServingsCount : servings;
            mShoppingListService.addShoppingListItem(UltronModels.toUltronModel(mRecipe, com.solrilia.kitchenstories.ultron.model.recipe.Recipe.class), servingCount);
        }
    }

    @Override
    public void showServingsChooser(int servings) {
        if (mRecipeDetailView == null) {
            Timber.w("recipeDetailView is null in showServingsChooser");
        } else {
            TrackEvent.event("CHANGE_SERVINGS_DIALOG").addRecipe(mRecipe).post();
            // The value is stored before the dialog opens. The chosen value comes back through
            // ServingsCountChangedEvent.
            mServingsCount = servings;
            mRecipeDetailView.showServingsChooser(mRecipe.id, servings);
        }
    }

    @Override
    public void showConverter() {
        if (mRecipeDetailView == null) {
            Timber.w("recipeDetailView is null in showConverter");
        } else {
            TrackEvent.event("BUTTON_CONVERTER").post();
            mRecipeDetailView.showConverter();
        }
    }

    @Override
    public CharSequence getUtensilsConcatinated(List<Utensil> utensils) {
        // Joins utensil names with " - ". For example, Pan and Knife give "Pan - Knife". An empty
        // list returns the empty string. The builder's starting capacity allows about 15
        // characters per utensil.
        CharSequence concat = "";
        if (!FieldHelper.isEmpty(utensils)) {
            int size = utensils.size();
            StringBuilder sb = new StringBuilder(size * 15);
            concat = sb;
            for (int i = 0; i < size; i++) {
                Utensil utensil = utensils.get(i);
                if (sb.length() > 0) {
                    sb.append(" - ");
                }
                sb.append(utensil.name);
            }
        }
        return concat;
    }

    @Override
    public void feedback() {
        mShareManager.contentFeedback(mRecipe.title, true);
    }

    @Override
    public void share() {
        if (mRecipeDetailView != null) {
            TrackEvent.event("BUTTON_SHARE").add("OPEN_FROM", "PAGE_RECIPE_DETAIL").add("RECIPE", mRecipe.craft_id).post();
            mShareManager.shareRecipe(UltronModels.toUltronModel(mRecipe, com.solrilia.kitchenstories.ultron.model.recipe.Recipe.class), mServingsCount);
        }
    }

    @Override
    public int getServingCount() {
        return mServingsCount;
    }

    @Override
    public void move2Collection() {
        // Moving is offered only for a recipe opened from a cookbook; a user who is not logged in
        // is sent to login with a move-specific message.
        if (mRecipeDetailView != null && !FieldHelper.isEmpty(mOpenFromCookbookId)) {
            if (mUserService.isLoggedIn()) {
                mRecipeDetailView.startMove2Collection(mRecipe, mOpenFromCookbookId);
            } else {
                mRecipeDetailView.startLogin(LoginActivity.LOGIN_MODE, R.string.sign_in_message_move_to_collection);
            }
        } else {
            Timber.w("Recipe Detail view is null or open from cookbook");
        }
    }

    @Override
    public boolean hasCookbookId() {
        return !FieldHelper.isEmpty(mOpenFromCookbookId);
    }

    @Override
    public void deleteFromCookbookValidation() {
        // First step of deleting from a cookbook. It asks the view for confirmation, and the
        // view's answer is expected to lead to deleteFromCookbookAfterConfirmation.
        final boolean hasCookbookId = !FieldHelper.isEmpty(mOpenFromCookbookId);
        if (mRecipeDetailView == null || !hasCookbookId) {
            Timber.w("Recipe Detail view is null or open from cookbook");
        } else {
            if (mUserService.isLoggedIn()) {
                mRecipeDetailView.showDeleteConfirmation();
                TrackEvent.event("BUTTON_DELETE_RECIPE_FROM_COOKBOOK").post();
            } else {
                mRecipeDetailView.startLogin(LoginActivity.LOGIN_MODE, R.string.sign_in_message_delete_from_collection);
            }
        }
    }

    @Override
    public void deleteFromCookbookAfterConfirmation() {
        if (mRecipe == null || mRecipeDetailView == null || FieldHelper.isEmpty(mOpenFromCookbookId)) {
            Timber.w("recipe or Recipe Detail view or open from cookbook id is null");
        } else {
            mUserContentService.deleteFeedItemFromCookbook(mRecipe.id, mOpenFromCookbookId);
            TrackEvent.event("BUTTON_DELETE_RECIPE_FROM_COOKBOOK_CONFIRM").post();
            // Clearing the id makes hasCookbookId false, so later move or delete calls refuse
            // instead of acting on the same cookbook again.
            mOpenFromCookbookId = null;
        }
    }

    @Override
    public boolean toggleLikeStatus() {
        if (mRecipeDetailView == null) {
            Timber.w("Recipe Detail view is null");
        } else {
            // The options menu is refreshed after every toggle. The method returns false when the
            // helper's status is 10 or when there is no view.
            int status = toggleFavoriteStatus(mRecipe);
            mRecipeDetailView.invalidateOptionMenu();
            return status != 10;
        }
        return false;
    }

    @Override
    public void openTagFilter(Tag tag) {
        if (mRecipeDetailView != null) {
            // The tag is converted to the Ultron model type that TagFilterActivity.launch takes.
            TagFilterActivity.launch(mRecipeDetailView.getActivity(), UltronModels.toUltronModel(tag, com.solrilia.kitchenstories.ultron.model.base.Tag.class));
        }
    }

    @Override
    public void rateRecipe(String openFrom) {
        if (mRecipeDetailView != null && mRecipe != null) {
            if (mUserService.isLoggedIn()) {
                // Rating needs a logged-in user; otherwise login starts with a rating-specific
                // message.
                AddRatingActivity.launch(mRecipeDetailView.getActivity(), UltronModels.toUltronModel(mRecipe, com.solrilia.kitchenstories.ultron.model.recipe.Recipe.class), openFrom);
            } else {
                LoginActivity.start(mRecipeDetailView.getActivity(), LoginActivity.LOGIN_MODE, R.string.sign_in_message_rate_recipe);
            }
        }
    }

    @Override
    public void showComments() {
        if (mRecipeDetailView != null && mRecipe != null) {
            CommentListActivity.launch(mRecipeDetailView.getActivity(), mRecipe);
        }
    }

    @Override
    public void clearDeeplink() {
        mActivityData = null;
    }

    @Override
    public ActivityData getActivityData() {
        return mActivityData;
    }

    @Override
    public void loadRecommendations() {
        if (mRecipe != null) {
            mUltronService.loadRecipeRecommendations(mRecipe.id);
        }
    }

    @Override
    public List<Recipe> getRecommendationsForRow(int rowIndex) {
        List<Recipe> recommandedRecipes = null;
        if (mRecommendations != null) {
            // Example: 3 columns and row 2 start at index 6, which the loop's limit stops at once,
            // so the result is an empty list rather than null.
            int colCount = getRecommendationsColumnCount();
            recommandedRecipes = new ArrayList<>(colCount);
            // Starts at colCount * rowIndex and takes one row of colCount, stopping before index 6
            // and skipping indices past the end of the list. For example, 3 columns and row 1 give
            // indices 3 to 5. Returns null until recommendations have loaded.
            for (int i = colCount * rowIndex; i < colCount * (rowIndex + 1) && i < 6; i++) {
                if (mRecommendations.size() > i) {
                    recommandedRecipes.add(mRecommendations.get(i));
                }
            }
        }
        return recommandedRecipes;
    }

    @Override
    public int getRecommendationsColumnCount() {
        // Uses 3 columns on tablets or in landscape, and 2 otherwise, including when no view is
        // attached.
        int colCount = 2;
        if (mRecipeDetailView != null) {
            Context context = mRecipeDetailView.getActivity();
            if (ConfigurationUtils.isTablet(context) || ConfigurationUtils.isLandscapeOrientation(context)) {
                colCount = 3;
            } else {
                colCount = 2;
            }
        }
        return colCount;
    }

    @Override
    public void showBubbleDialog(Step step) {
        if (mRecipeDetailView != null) {
            mRecipeDetailView.showBubbleDialog(step);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServingsCountForRecipeChanged(ServingsCountChangedEvent event) {
        // Applies only to the recipe whose id matches the event. The cast to int drops any
        // fractional part before the count is tracked and shown.
        if (mRecipeDetailView != null && mRecipe != null && !FieldHelper.isEmpty(mRecipe.id) && mRecipe.id.equals(event.mRecipeId)) {
            mServingsCount = (int) event.mActualValue;
            TrackEvent.event("BUTTON_SERVINGS_CHANGED").add("CONVERTED_TO", String.valueOf(mServingsCount)).addRecipe(mRecipe).post();
            mRecipeDetailView.updateServingsCount(mServingsCount);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShoppingListCreated(ShoppingListEvent event) { //handles the tracking
        // Only event type 1 for this recipe is tracked. The info message is shown for any event
        // whose message id is not technical_not_set, whichever recipe it concerns.
        if (mRecipe != null && FieldHelper.equals(mRecipe.id, event.mRecipeId)) {
            if (event.mEventType == 1) {
                TrackEvent.event("BUTTON_SHOPPING_LIST").addRecipe(mRecipe).add("ALREADY_IN_LIST", String.valueOf(event.mAlreadyExists)).post();
            }
        }
        if (event.mMsgId != R.string.technical_not_set) {
            mRecipeDetailView.showShoppingListAddedInfo(event.mMsgId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSingleRecipeLoaded(FeedRecipeLoadedEvent event) {
        // Events are ignored while paused.
        if (mRecipeDetailView == null || event == null) {
            return;
        }
        // The first branch matches a recipe already shown or the placeholder and calls
        // recipeChanged. The second matches the deeplink by slug, search query or id, calls
        // onRecipeLoaded and then drops the deeplink. In both branches the placeholder is dropped
        // and a count of -1 becomes the recipe's servings. For example, -1 with servings 4 gives
        // 4, while a restored 6 stays 6.
        if (isRecipe(event.mRecipe) || isMiniRecipe(event.mRecipe)) {
            mMiniRecipe = null;
            mRecipe = event.mRecipe;
            mServingsCount = mServingsCount < 0 ? FieldHelper.getPrimitive(mRecipe.servings) : mServingsCount;
            mRecipeDetailView.recipeChanged(mRecipe);
        } else if (ActivityDataHelper.isSlug(mActivityData, event.mRecipe.slug) || ActivityDataHelper.isSlug(mActivityData, event.mSearchQuery) || ActivityDataHelper.isId(mActivityData, event.mRecipe.id)) {
            mMiniRecipe = null;
            mRecipe = event.mRecipe;
            mServingsCount = mServingsCount < 0 ? FieldHelper.getPrimitive(mRecipe.servings) : mServingsCount;
            mRecipeDetailView.onRecipeLoaded(mRecipe);
            mActivityData = null;
        }
        // Runs after every event received while the view is attached, even one that matched
        // neither branch, as long as a recipe is present.
        loadRecommendations();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSingleRecipeLoadedFailed(FeedRecipeLoadedEvent.FailedFeedRecipeLoadedEvent event) {
        // A failure is reported to the view, as a null recipe, only for a deeplink load that still
        // has no recipe.
        if (mRecipeDetailView != null && mRecipe == null) {
            if (mActivityData != null) {
                mRecipeDetailView.onRecipeLoaded(null);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecommendationsLoaded(RecipeRecommendationsLoadedEvent event) {
        if (mRecipeDetailView != null) {
            // Replaces any earlier list; the view then reads it row by row through
            // getRecommendationsForRow.
            mRecommendations = event.mRecommendations;
            mRecipeDetailView.showRecommendations();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecommendationsLoadedFailed(RecipeRecommendationsLoadedEvent.FailedRecipeRecommendationsLoadedEvent event) {
        if (mRecipeDetailView != null) {
            mRecipeDetailView.showRecommendationsLoadedError();
        }
    }

    private boolean isMiniRecipe(Recipe recipe) {
        // Matches by id, or by craft_id, each only when that field is set on the placeholder.
        return (mMiniRecipe != null && ((mMiniRecipe.id != null && FieldHelper.equals(mMiniRecipe.id, recipe.id)) || (mMiniRecipe.craft_id != null && FieldHelper.equals(mMiniRecipe.craft_id, recipe.craft_id))));
    }

    private boolean isRecipe(Recipe recipe) {
        // Unlike isMiniRecipe, only the id is compared here; craft_id is not used.
        return mRecipe != null && mRecipe.id != null && mRecipe.id.equals(recipe.id);
    }

    @Override
    public boolean isUserFavoriteRecipe(MiniRecipe recipe) {
        return RecipeTileHelper.isUserFavoriteRecipe(recipe, mUserContentService);
    }

    @Override
    public int toggleFavoriteStatus(MiniRecipe recipe) {
        return RecipeTileHelper.toggleFavoriteStatus(recipe, mRecipeDetailView, mUserContentService, mUserService.isLoggedIn(), "PAGE_RECIPE_DETAIL");
    }

    @Override
    public void addRecipeToCollection(MiniRecipe recipe) {
        RecipeTileHelper.addRecipeToCollection(recipe, mRecipeDetailView, mUserService.isLoggedIn());
    }

    @Override
    public void startVideo(MiniRecipe recipe) {
        if (mRecipeDetailView == null) {
            Timber.w("feedview is null in start video");
        } else {
            // A tile's video plays only when it has a non-empty video_url; otherwise the call just
            // logs.
            boolean hasVideo = recipe != null && recipe.video != null && !FieldHelper.isEmpty(recipe.video.video_url);
            if (hasVideo) {
                TrackEvent.event("BUTTON_VIDEO_PLAY").addVideo(recipe.video).add("OPEN_FROM", "RECIPE_TILE").post();
                mRecipeDetailView.startVideo(recipe.video, recipe.id);
            } else {
                Timber.w("no video was available");
            }
        }
    }

    @Override
    public void showDetails(MiniRecipe recipe) {
        if (recipe == null || mRecipeDetailView == null) {
            Timber.w("recipe or feed view is null");
        } else {
            mRecipeDetailView.showDetails(recipe);
            // Tracked after navigation, with the current recipe's id as the source, or an empty
            // string if it has not loaded.
            trackRecommendationClick(recipe);
        }
    }

    @Override
    public void tryTrackingRecipe(int trackingIntention) {
        // state 3 means the page view was already tracked
        if (3 != mRecipeTrackingState) {
            // Intention 1 arms tracking, and later calls with any intention can post once the
            // recipe and view exist. For example, intention 1 before loading only sets state 1; a
            // later call posts the page view and sets state 3, which blocks every further post
            // until reset.
            if (1 == trackingIntention) {
                mRecipeTrackingState = 1;
            }

            if (mRecipe != null && mRecipeDetailView != null && mRecipeTrackingState == 1) {
                // howto maps to HOW_TO and recipe maps to RECIPE; any other type maps to OTHER.
                final String recipeTypeName = mRecipe.type == RecipeType.howto ? "HOW_TO" : mRecipe.type == RecipeType.recipe ? "RECIPE" : "OTHER";
                TrackEvent.pageviewPost(TrackEvent.pageEvent("PAGE_RECIPE_DETAIL").addRecipe(mRecipe).add("RECIPE_TYPE", recipeTypeName));

                mRecipeTrackingState = 3;
            }
        }
    }

    @Override
    public void trackTestimonialClick() {
        TrackEvent.pageEvent("PAGE_VITA_DETAIL").addRecipe(mRecipe == null ? mMiniRecipe : mRecipe).add("AUTHOR", mRecipe.testimonial_author).post();
    }

    private void trackRecommendationClick(MiniRecipe reco) {
        TrackEvent.event("NOTIFICATION_RECOMMENDATION_CLICK").add("OPEN_FROM", mRecipe == null ? "" : mRecipe.id).add("OPEN_TO", reco.id).add("TYPE", "RECIPE").post();
    }

    @Override
    public void onReachedIngredients() {
        // Posts at most once per flag. The same guard is used for the wine tip, steps, last step,
        // recommendations and sidebar end below.
        if (!mIsIngredientsTracked) {
            TrackEvent.event("NOTIFICATION_REACH_INGREDIENTS").addRecipe(mRecipe).post();
            mIsIngredientsTracked = true;
        }
    }

    @Override
    public void onReachedWineStep() {
        if (!mIsWinetipTracked) {
            TrackEvent.event("NOTIFICATION_REACH_WINETIP").addRecipe(mRecipe).post();
            mIsWinetipTracked = true;
        }
    }

    @Override
    public void onReachedSteps() {
        if (!mIsStepTracked) {
            TrackEvent.event("NOTIFICATION_REACH_STEP").addRecipe(mRecipe).post();
            mIsStepTracked = true;
        }
    }

    private void trackLastStep() {
        if (!mIsLastStepTracked) {
            TrackEvent.event("NOTIFICATION_REACH_LAST_STEP").addRecipe(mRecipe).post();
            mIsLastStepTracked = true;
        }
    }

    @Override
    public void onReachedRecommendations() {
        if (!mIsRecommendationsTracked) {
            TrackEvent.event("NOTIFICATION_REACH_RECOMMENDATION").addRecipe(mRecipe).post();
            mIsRecommendationsTracked = true;
        }
    }

    @Override
    public void onReachedSidebarEnd() {
        if (!mIsSidebarEndTracked) {
            TrackEvent.event("NOTIFICATION_REACH_SIDEBAR_END").addRecipe(mRecipe).post();
            mIsSidebarEndTracked = true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resetTrackingStates(ResetTrackingStatesFeedDetailEvent event) {
        // Clears every one-shot flag and the page-view state so the next view is tracked anew; the
        // servings count is left as it is.
        mIsWinetipTracked = false;
        mIsStepTracked = false;
        mIsLastStepTracked = false;
        mIsRecommendationsTracked = false;
        mIsIngredientsTracked = false;
        mIsSidebarEndTracked = false;
        mRecipeTrackingState = 0;
    }

    @Override
    public void openBloggerDetail() {
        // Opens only when the loaded recipe has a non-empty blogger article id.
        if (mRecipeDetailView != null && mRecipe != null && !FieldHelper.isEmpty(mRecipe.blogger_article_id)) {
            mRecipeDetailView.showBloggerDetailPage(mRecipe.blogger_article_id);
        }
    }
}
