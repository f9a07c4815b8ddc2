/*
 * Drives a recipe detail screen. It holds what is known about the recipe: activity data with an id
 * or slug, a partial MiniRecipe, or a full Recipe. It asks mUltronService for the full recipe and
 * updates the view when EventBus events carry the result. setData must run before initDataLoading,
 * which picks what to load; onSingleRecipeLoaded then swaps in the full recipe, drops the partial
 * sources and requests recommendations. One servings count feeds ingredient amounts, the shopping
 * list, sharing and the servings chooser. Many actions post a TrackEvent, and the scroll-reach
 * events post at most once per presenter through boolean flags.
 */
package com.solrilia.kitchenstories.mvp.feeddetail.recipe;

import android.content.Context;
import android.content.Intent;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.base.Constants;
import com.solrilia.kitchenstories.base.event.FeedRecipeLoadedEvent;
import com.solrilia.kitchenstories.base.event.RecommendationsLoadedEvent;
import com.solrilia.kitchenstories.base.event.ServingsCountChangedEvent;
import com.solrilia.kitchenstories.base.event.ShoppingListEvent;
import com.solrilia.kitchenstories.feature.common.dialog.StandardDialogButtonEvent;
import com.solrilia.kitchenstories.base.event.TrackEvent;
import com.solrilia.kitchenstories.base.model.ActivityData;
import com.solrilia.kitchenstories.base.model.ui.comment.CommentImageUiModel;
import com.solrilia.kitchenstories.base.util.ActivityDataHelper;
import com.solrilia.kitchenstories.base.util.FeedItemTileHelper;
import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.solrilia.kitchenstories.mvp.feeddetail.base.BaseDetailPresenter;
import com.solrilia.kitchenstories.mvp.rating.AddRatingActivity;
import com.solrilia.kitchenstories.mvp.tagfilter.TagFilterActivity;
import com.solrilia.kitchenstories.service.api.ShoppingListService;
import com.solrilia.kitchenstories.service.api.UltronService;
import com.solrilia.kitchenstories.service.api.UtilityService;
import com.solrilia.kitchenstories.ui.dialog.StandardDialog;
import com.solrilia.kitchenstories.ui.signup.LoginActivity;
import com.solrilia.kitchenstories.ui.util.image.ImageInfo;
import com.solrilia.kitchenstories.ultron.model.base.BaseFeedItem;
import com.solrilia.kitchenstories.ultron.model.base.Tag;
import com.solrilia.kitchenstories.ultron.model.recipe.BaseRecipe;
import com.solrilia.kitchenstories.ultron.model.recipe.FeedIngredient;
import com.solrilia.kitchenstories.ultron.model.recipe.MiniRecipe;
import com.solrilia.kitchenstories.ultron.model.recipe.Recipe;
import com.solrilia.kitchenstories.ultron.model.recipe.Step;
import com.solrilia.kitchenstories.ultron.model.recipe.Utensil;

import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class RecipeDetailPresenter extends BaseDetailPresenter<RecipeDetailContract.ViewMethods> implements RecipeDetailContract.PresenterMethods<RecipeDetailContract.ViewMethods> {
    UltronService mUltronService;
    UtilityService mUtilityService;
    ShoppingListService mShoppingListService;

    private static final String PAGE_RECIPE_DETAIL_VITA = "PAGE_VITA_DETAIL";

    /**
     * The full recipe; once it is non-null, isDetailComplete is true and initDataLoading only
     * shows the complete detail instead of loading.
     */
    private Recipe mRecipe;
    /**
     * Partial recipe shown while the full one loads; onSingleRecipeLoaded sets it back to null, so
     * getBaseRecipe then falls through to mRecipe.
     */
    private MiniRecipe mMiniRecipe;
    private ActivityData mActivityData;
    private boolean mLoadRecipeOfTheDay;
    private String mOpenedFromCookbookId;
    /**
     * Target servings for ingredient amounts, sharing and the shopping list. It starts from the
     * recipe's own servings and is changed by the chooser and ServingsCountChangedEvent.
     */
    private float mServingsCount;
    private boolean mCookingModeEnabled;
    /**
     * Stays null until a matching RecommendationsLoadedEvent arrives; loadRecommendations only
     * sends a request while it is null.
     */
    private List<? extends BaseFeedItem> mRecommendations;
    private String mOpenFrom;

    /**
     * Each of these flags lets its tracking event post at most once for the lifetime of this
     * presenter instance.
     */
    private boolean mIsLastStepTracked;
    private boolean mIsWinetipTracked;
    private boolean mIsStepTracked;
    private boolean mIsRecommendationsTracked;
    private boolean mIsIngredientsTracked;
    private boolean mIsHowToListEndTracked;
    /**
     * A single value shared by all modules, because getModuleScrollPosition ignores its module
     * argument.
     */
    private int mHowToModuleScrollPosition;
    /**
     * Set by addCommentImage and read later by handleImageResult, which passes it to the view; it
     * is null if no image was added in this presenter.
     */
    private ImageInfo mAddedImageInfo;

    /**
     * mServingsCount, mCookingModeEnabled and mRecommendations are left at their Java defaults of
     * 0, false and null.
     */
    public RecipeDetailPresenter() {
        mRecipe = null;
        mMiniRecipe = null;
        mActivityData = null;
        mLoadRecipeOfTheDay = false;
        mOpenedFromCookbookId = null;
        mIsLastStepTracked = false;
        mIsWinetipTracked = false;
        mIsStepTracked = false;
        mIsRecommendationsTracked = false;
        mIsIngredientsTracked = false;
        mIsHowToListEndTracked = false;
        mHowToModuleScrollPosition = 0;
        mAddedImageInfo = null;
    }

    /**
     * A Recipe fills mRecipe and sets the servings from it. Any other BaseRecipe is cast to
     * MiniRecipe and the servings count is left unchanged until the full recipe loads. If this is
     * called once with each kind, both fields are set and getBaseRecipe prefers the mini recipe.
     */
    public void setData(BaseRecipe baseRecipe, ActivityData activityData, String openFrom, boolean loadRecipeOfTheDay) {
        if (baseRecipe instanceof Recipe) {
            mRecipe = (Recipe) baseRecipe;
            mServingsCount = FieldHelper.getPrimitive(mRecipe.getServings());
        } else {
            mMiniRecipe = (MiniRecipe) baseRecipe;
        }
        mActivityData = activityData;
        mOpenFrom = openFrom;
        mLoadRecipeOfTheDay = loadRecipeOfTheDay;
    }

    @Override
    public void initDataLoading() {
        if (mRecipe == null) {
            if (mActivityData != null) {
                if (getView() != null) {
                    getView().showLoadingIndicator();
                }
                // Presenter state 1 is set before a request and cleared by the loaded and failed
                // handlers. A repeated call, for example after the view re-attaches, shows the
                // indicator again but starts no second request.
                if (!hasPresenterState(1)) {
                    setPresenterState(1);
                    // sub type 2 means the activity data holds a slug instead of an id
                    if (mActivityData.mDataSubType == 2) {
                        mUltronService.loadSingleRecipeBySlug(mActivityData.mStringData);
                    } else {
                        mUltronService.loadSingleRecipeById(mActivityData.mStringData);
                    }
                }
            } else if (mLoadRecipeOfTheDay) {
                if (getView() != null) {
                    getView().showLoadingIndicator();
                }
                if (!hasPresenterState(1)) {
                    setPresenterState(1);
                    mUltronService.loadRecipeOfTheDay();
                }
            } else if (mMiniRecipe != null) {
                if (getView() != null) {
                    // With a mini recipe the view can show part of the detail at once, unlike the
                    // activity-data and recipe-of-the-day cases, which only show the loading
                    // indicator.
                    getView().showLoadingPartially();
                }
                if (!hasPresenterState(1)) {
                    setPresenterState(1);
                    mUltronService.loadSingleRecipeById(mMiniRecipe.getId());
                }
            }
        } else if (getView() != null) {
            getView().showCompleteDetail();
        }
    }

    @Override
    public Recipe getRecipe() {
        return mRecipe;
    }

    @Override
    public BaseRecipe getBaseRecipe() {
        // Returns null when neither recipe is set.
        return mMiniRecipe == null ? mRecipe : mMiniRecipe;
    }

    @Override
    public boolean isDetailComplete() {
        return mRecipe != null;
    }

    @Override
    protected boolean isTrackableDetailPageView() {
        // Page views are only tracked once the full recipe is present.
        return isDetailComplete();
    }

    @Override
    protected void trackDetailPageView() {
        BaseRecipe baseRecipe = getBaseRecipe();
        TrackEvent.postPage(TrackEvent.pageEvent("PAGE_RECIPE_DETAIL").add("OPEN_FROM", mOpenFrom).addRecipe(baseRecipe));
    }

    @Override
    public String getOpenFromTrackingName() {
        return "RECIPE_DETAIL";
    }

    @Override
    public int getLikeCount() {
        return getLikeCount(getBaseRecipe());
    }

    @Override
    public int getLikeCount(BaseFeedItem feedItem) {
        // The feed item's count is raised by one when the item is liked here. For example, a count
        // of 41 on a liked item gives 42; a null item gives 0.
        int likeCount = 0;
        if (feedItem != null) {
            likeCount = feedItem.getLikeCount();
            if (isLiked(feedItem))
                likeCount += 1;
        }
        return likeCount;
    }

    @Override
    public boolean isLiked() {
        // The like state is looked up by recipe id in the user content service.
        return getBaseRecipe() != null && mUserContentService.isLikedItem(getBaseRecipe().getId());
    }

    @Override
    public boolean toggleLike() {
        // False is returned both when no view is attached and when the base toggle returns 10.
        if (getView() != null) {
            // 10 signals that a login is needed before liking
            return toggleLike(getBaseRecipe()) != 10;
        } else {
            Timber.w("Recipe Detail view is null");
            return false;
        }
    }

    @Override
    public void addToCollection() {
        BaseRecipe baseRecipe = getBaseRecipe();
        if (baseRecipe != null && getView() != null) {
            // The helper receives the login state and decides how a guest is handled.
            FeedItemTileHelper.addFeedItemToCollection(baseRecipe, getView(), mUserService.isLoggedIn());
        }
    }

    public void setOpenedFromCookbookId(String cookbookId) {
        mOpenedFromCookbookId = cookbookId;
    }

    @Override
    public String getOpenedFromCookbookId() {
        return mOpenedFromCookbookId;
    }

    @Override
    public void showComments(String openFrom) {
        BaseRecipe baseRecipe = getBaseRecipe();
        if (getView() != null && baseRecipe != null) {
            TrackEvent.event("BUTTON_SHOW_COMMENTS").add("TYPE", openFrom).post();
            getView().openComments(baseRecipe);
        }
    }

    @Override
    public void openTagFilter(Tag tag) {
        if (getView() != null) {
            // The view is cast to Context, so the attached view must be an Android Context;
            // AddRatingActivity.launch below relies on the same cast.
            TagFilterActivity.launch((Context) getView(), tag);
        }
    }

    @Override
    public void onReachedLastStep() {
        trackLastStep();
    }

    @Override
    public String getCalculatedLabel(FeedIngredient ingredient, float servingsCount) {
        // This scales from the recipe's own servings to servingsCount, for example from a recipe
        // for 4 to 2 servings. mRecipe is dereferenced directly, so it is only valid after the
        // full recipe is loaded.
        return mUtilityService.getCalculatedLabelFor(ingredient, FieldHelper.getPrimitive(mRecipe.getServings()), servingsCount);
    }

    @Override
    public String getIngredientAmountString(FeedIngredient ingredient) {
        // Like getCalculatedLabel, but the target is the stored mServingsCount. The unit string
        // below scales the same way.
        return mUtilityService.getAmountString(ingredient, FieldHelper.getPrimitive(mRecipe.getServings()), mServingsCount);
    }

    @Override
    public String getIngredientUnitString(FeedIngredient ingredient) {
        return mUtilityService.getUnitString(ingredient, FieldHelper.getPrimitive(mRecipe.getServings()), mServingsCount);
    }

    @Override
    public void addToShoppingList(float servingsCount) {
        // The feedback request is shown once the first-time feed is done and it has not been seen.
        // That check runs even when no full recipe exists; this method does not set the seen flag.
        if (getView() != null && !mKitchenPreferences.needsFirstTimeFeed() &&
                !mKitchenPreferences.getHasSeenFeedbackRequest()) {
            getView().showFeedbackRequest();
        }
        if (mRecipe != null) {
            // A negative count means "use the current servings". For example, -1 with a stored
            // count of 4 adds the items for 4 servings.
            if (servingsCount < 0) {
                servingsCount = mServingsCount;
            }
            mShoppingListService.addShoppingListItem(mRecipe, servingsCount);
        }
    }

    @Override
    public void showServingsChooser(float actualServingsCount) {
        if (getView() == null) {
            Timber.w("recipeDetailView is null in showServingsChooser");
        } else {
            TrackEvent.event("CHANGE_SERVINGS_DIALOG").addRecipe(mRecipe).post();
            // The count shown in the chooser is stored first; the chosen value returns through
            // ServingsCountChangedEvent, handled in onServingsCountForRecipeChanged.
            mServingsCount = actualServingsCount;
            getView().showServingsChooser(mRecipe.getId(), actualServingsCount);
        }
    }

    @Override
    public void showConverter() {
        if (getView() == null) {
            Timber.w("recipeDetailView is null in showConverter");
        } else {
            TrackEvent.event("BUTTON_CONVERTER").post();
            getView().showConverter();
        }
    }

    @Override
    public CharSequence getUtensilsConcatinated(List<Utensil> utensils) {
        // Utensil names are joined with " - ". For example, [Pan, Knife] gives "Pan - Knife", and
        // an empty list gives "". The builder itself is returned as the CharSequence.
        if (FieldHelper.isEmpty(utensils)) {
            return "";
        } else {
            final int size = utensils.size();
            int estimatedStringSize = size * 15;
            StringBuilder utensilsStringBuilder = new StringBuilder(estimatedStringSize);
            for (int i = 0; i < size; i++) {
                Utensil utensil = utensils.get(i);
                // The separator depends on what has been written so far, not on the index, so if
                // the first name is empty the next name gets no leading separator.
                if (utensilsStringBuilder.length() > 0) {
                    utensilsStringBuilder.append(" - ");
                }
                utensilsStringBuilder.append(utensil.getName());
            }
            return utensilsStringBuilder;
        }
    }

    @Override
    public void share() {
        if (getView() != null) {
            // mRecipe must be loaded, since its content id and the current servings count are read
            // directly.
            TrackEvent.event("BUTTON_SHARE").add("OPEN_FROM", "PAGE_RECIPE_DETAIL").add("CONTENT_ID", mRecipe.getContentId()).post();
            getView().shareRecipe(mRecipe, mServingsCount);
        }
    }

    @Override
    public float getServingCount() {
        return mServingsCount;
    }

    @Override
    public void move2Collection() {
        // Only allowed while the screen was opened from a cookbook. After a confirmed delete,
        // mOpenedFromCookbookId is cleared, so later calls only log. Guests are sent to login
        // first.
        if (getView() == null || FieldHelper.isEmpty(mOpenedFromCookbookId)) {
            Timber.w("Recipe Detail view is null or open from cookbook");
        } else if (mUserService.isLoggedIn()) {
            getView().startMove2Collection(getBaseRecipe(), mOpenedFromCookbookId);
        } else {
            getView().startLogin(LoginActivity.LOGIN_MODE, LoginActivity.SIGN_UP_CASE_SAVE_TO_COOKBOOK);
        }
    }

    @Override
    public void deleteFromCookbookValidation() {
        if (getView() == null || FieldHelper.isEmpty(mOpenedFromCookbookId)) {
            Timber.w("Recipe Detail view is null or open from cookbook");
        } else if (mUserService.isLoggedIn()) {
            // Only the confirmation dialog is shown here; the delete runs when
            // onDeleteFromCookbookConfirmed receives the positive button event.
            getView().showDeleteConfirmation();
            TrackEvent.event("BUTTON_DELETE_RECIPE_FROM_COOKBOOK").post();
        } else {
            getView().startLogin(LoginActivity.LOGIN_MODE, LoginActivity.SIGN_UP_CASE_SAVE_TO_COOKBOOK);
        }
    }

    @Subscribe
    public void onDeleteFromCookbookConfirmed(StandardDialogButtonEvent event) {
        if (event.getDialogType() == StandardDialog.StandardDialogType.RECIPE_DELETE_COOKBOOK_ITEM && event.getPositive()) {
            deleteFromCookbookAfterConfirmation();

            if (getView() != null) {
                getView().showFeedItemDeletedFromCookbookInfo();
            }
        }
    }

    private void deleteFromCookbookAfterConfirmation() {
        BaseRecipe baseRecipe = getBaseRecipe();
        if (baseRecipe == null || getView() == null || FieldHelper.isEmpty(mOpenedFromCookbookId)) {
            Timber.w("recipe or Recipe Detail view or open from cookbook id is null");
        } else {
            mUserContentService.deleteFeedItemFromCookbook(baseRecipe.getId(), mOpenedFromCookbookId);
            TrackEvent.event("BUTTON_DELETE_RECIPE_FROM_COOKBOOK_CONFIRM").post();
            // Clearing the cookbook id makes move2Collection and deleteFromCookbookValidation
            // refuse further calls for this recipe.
            mOpenedFromCookbookId = null;
        }
    }

    @Override
    public void rateRecipe(String openFrom) {
        BaseRecipe baseRecipe = getBaseRecipe();
        if (getView() != null && baseRecipe != null) {
            if (mUserService.isLoggedIn()) {
                AddRatingActivity.launch((Context) getView(), baseRecipe, openFrom);
            } else {
                getView().startLogin(LoginActivity.LOGIN_MODE, LoginActivity.SIGN_UP_CASE_RATE);
            }
        }
    }

    @Override
    public void showBubbleDialog(Step step) {
        if (getView() != null) {
            // The seen flag is stored when the dialog is shown, so hasSeenBubbleDialog returns
            // true from then on.
            mKitchenPreferences.setHasSeenBubbleDialog(true);
            getView().showBubbleDialog(step);
        }
    }

    @Override
    public void activateCookingMode() {
        if (getView() != null) {
            TrackEvent.event("BUTTON_COOKING_MODE_ENABLED").addRecipe(mRecipe).post();
            // The flag only changes while a view is attached; the view is then notified so it can
            // read isCookingModeEnabled again.
            mCookingModeEnabled = true;
            getView().notifyCookingModeChanged();
        }
    }

    @Override
    public void deactivateCookingMode() {
        if (getView() != null) {
            TrackEvent.event("BUTTON_COOKING_MODE_DISABLED").addRecipe(mRecipe).post();
            mCookingModeEnabled = false;
            getView().notifyCookingModeChanged();
        }
    }

    @Override
    public boolean isCookingModeEnabled() {
        return mCookingModeEnabled;
    }

    @Override
    public void trackTestimonialClick() {
        BaseRecipe baseRecipe = getBaseRecipe();
        // While only a mini recipe is known, the author is sent as null.
        TrackEvent.pageEvent(PAGE_RECIPE_DETAIL_VITA)
                .addRecipe(baseRecipe)
                .add("AUTHOR", mRecipe == null ? null : mRecipe.getTestimonialAuthor())
                .post();
    }

    @Override
    public void trackRecommendationClick(BaseFeedItem recommendation) {
        // While only a mini recipe is known, OPEN_FROM is sent as an empty string.
        if (recommendation != null) {
            TrackEvent.event("NOTIFICATION_RECOMMENDATION_CLICK")
                    .add("OPEN_FROM", mRecipe == null ? "" : mRecipe.getContentId())
                    .add("OPEN_TO", recommendation.getContentId())
                    .add("TYPE", "RECIPE").post();
        }
    }

    @Override
    public void onReachedIngredients() {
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
    public void openBloggerDetail() {
        if (getView() != null && mRecipe != null &&
                !FieldHelper.isEmpty(mRecipe.getBloggerArticleId())) {
            getView().showBloggerDetailPage(mRecipe.getBloggerArticleId());
        }
    }

    @Override
    public boolean hasSeenBubbleDialog() {
        return mKitchenPreferences.getHasSeenBubbleDialog();
    }

    @Override
    public void onAuthorLinkClicked(String link) {
        // The click is tracked even when no view is attached to open the link.
        if (getView() != null) {
            getView().openUrl(link);
        }
        TrackEvent.event("BUTTON_URL").add("OPEN_FROM", "PAGE_RECIPE_DETAIL").add("LINK", link).addRecipe(getBaseRecipe()).post();
    }

    @Override
    public void openCommentImageAtPosition(int imagePosition) {
        if (getView() == null || getBaseRecipe() == null) {
            return;
        }

        BaseRecipe baseRecipe = getBaseRecipe();
        // Each comment image is wrapped in a CommentImageUiModel through its constructor, and the
        // tapped position is passed on unchanged.
        getView().openCommentImageAtPosition(FieldHelper.mapList(baseRecipe.getCommentImages(),
                CommentImageUiModel::new), imagePosition, baseRecipe);
    }

    @Override
    public void openGallery() {
        if (getView() == null || getBaseRecipe() == null) {
            return;
        }
        getView().openCommentGallery(getBaseRecipe());
    }

    @Override
    public void addCommentImage(int position) {
        if (getView() == null) {
            return;
        }

        // A random UUID makes each capture use a new file name. The resulting ImageInfo is kept so
        // handleImageResult can save and attach the same image.
        if (mUserService.isLoggedIn()) {
            TrackEvent.event("BUTTON_UPLOAD_PICTURE").add("POSITION", position).post();
            String imageFileName = UUID.randomUUID().toString() + "&0";
            mAddedImageInfo = new ImageInfo(2, "TakenInRecipe", imageFileName);
            getView().startAddingImage(mAddedImageInfo);
        } else {
            getView().startLogin(LoginActivity.LOGIN_MODE, LoginActivity.SIGN_UP_CASE_COMMENT);
        }
    }

    @Override
    public void handleImageResult(Intent data, RecipeDetailContract.ViewMethods view) {
        BaseRecipe baseRecipe = getBaseRecipe();
        if (view == null || baseRecipe == null) {
            return;
        }

        view.saveImageBitmap(data, mAddedImageInfo);
        view.openCommentsWithAddedImage(baseRecipe, mAddedImageInfo);
    }

    @Override
    public void loadRecommendations() {
        // Repeated calls before the result arrives send the request again, because
        // mRecommendations is only set by onRecommendationsLoaded.
        BaseRecipe basis = getBaseRecipe();
        if (basis != null && mRecommendations == null) {
            mUltronService.loadRecipeRecommendations(basis.getId());
        }
    }

    @Override
    public List<? extends BaseFeedItem> getRecommendations() {
        return mRecommendations;
    }

    @Override
    public void onReachedRecommendations() {
        if (!mIsRecommendationsTracked) {
            TrackEvent.event("NOTIFICATION_REACH_RECOMMENDATION").addRecipe(mRecipe).post();
            mIsRecommendationsTracked = true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServingsCountForRecipeChanged(ServingsCountChangedEvent event) {
        if (getView() != null && mRecipe != null &&
                FieldHelper.equals(mRecipe.getId(), event.mRecipeId)) {
            mServingsCount = event.mActualValue;
            TrackEvent.event("BUTTON_SERVINGS_CHANGED")
                    .add("CONVERTED_TO", String.valueOf(mServingsCount)).addRecipe(mRecipe).post();
            getView().updateServingsCount(mServingsCount);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShoppingListCreated(ShoppingListEvent event) {
        // event type 1 means an item was added to the shopping list
        if (mRecipe != null && FieldHelper.equals(mRecipe.getId(), event.mRecipeId) && event.mEventType == 1) {
            TrackEvent.event("BUTTON_SHOPPING_LIST").addRecipe(mRecipe).add("ALREADY_IN_LIST", String.valueOf(event.mAlreadyExists)).post();
        }

        if (event.mMsgId != Constants.NO_MESSAGE && getView() != null) {
            getView().showShoppingListAddedInfo(event.mMsgId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSingleRecipeLoaded(FeedRecipeLoadedEvent event) {
        if (getView() == null || event == null) {
            return;
        }

        if (isRecipe(event.mRecipe) ||
                isMiniRecipe(event.mRecipe) ||
                ActivityDataHelper.isSlug(mActivityData, event.mRecipe.getSlug()) ||
                ActivityDataHelper.isSlug(mActivityData, event.mSearchQuery) ||
                ActivityDataHelper.isId(mActivityData, event.mRecipe.getId()) ||
                isRecipeOfTheDay(event.mSearchQuery)) {
            clearPresenterState(1);
            mMiniRecipe = null;
            mActivityData = null;
            mRecipe = event.mRecipe;
            // The servings count is reset from the newly loaded recipe, replacing any value chosen
            // earlier.
            mServingsCount = FieldHelper.getPrimitive(mRecipe.getServings());
            getView().showCompleteDetail();
            tryTrackingPage(2);
        }
        // This runs whether or not the event matched; loadRecommendations guards itself with the
        // base recipe and the null list.
        loadRecommendations();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSingleRecipeLoadedFailed(FeedRecipeLoadedEvent.FailedFeedRecipeLoadedEvent event) {
        // The state is cleared even without a view, so a later initDataLoading can retry the
        // request.
        clearPresenterState(1);
        if (getView() != null) {
            // The full error screen is used when no recipe is loaded and either the load came from
            // activity data or nothing at all can be shown. A mini recipe or a loaded recipe stays
            // visible with a snackbar.
            if (mRecipe == null && (mActivityData != null || mMiniRecipe == null)) {
                getView().showLoadingError();
            } else {
                getView().showLoadingErrorAsSnackbar(R.string.error_message_load_recipe);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecommendationsLoaded(RecommendationsLoadedEvent event) {
        // Results are matched to the current base recipe by source id; without one yet (a load
        // by slug or id), they are dropped.
        if (getView() != null && getBaseRecipe() != null && FieldHelper.equals(getBaseRecipe().getId(), event.mSourceId)) {
            // Storing the list stops loadRecommendations from asking again.
            mRecommendations = event.mRecommendations;
            getView().showRecommendations();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecommendationsLoadedFailed(RecommendationsLoadedEvent.FailedRecommendationsLoadedEvent event) {
        // Failures are matched to the current recipe in the same way as successful results.
        if (getView() != null && getBaseRecipe() != null && FieldHelper.equals(getBaseRecipe().getId(), event.mSourceId)) {
            getView().showRecommendationsLoadedError();
        }
    }

    @Override
    public int getModuleScrollPosition(int module) {
        return mHowToModuleScrollPosition;
    }

    @Override
    public void setModuleScrollPosition(int module, int scrollPosition, int lastFullyVisibleItemPosition) {
        mHowToModuleScrollPosition = scrollPosition;

        if (mRecipe != null && mRecipe.getHowtoVideos().size() > 2 && FieldHelper.isLastPosition(mRecipe.getHowtoVideos(), lastFullyVisibleItemPosition)) {
            if (!mIsHowToListEndTracked) {
                TrackEvent.event("NOTIFICATION_HORIZONTAL_SCROLL_END").add("TYPE", "HOW_TO").post();
                mIsHowToListEndTracked = true;
            }
        }
    }

    /**
     * A no-op in this presenter.
     */
    @Override
    public void showCompleteModule(int module) {
    }

    /**
     * This guards mMiniRecipe against null, because isSameRecipe reads it directly.
     */
    private boolean isMiniRecipe(Recipe recipe) {
        return mMiniRecipe != null && isSameRecipe(recipe);
    }

    private boolean isSameRecipe(Recipe recipe) {
        // The content id is compared only when the mini recipe has one; without it, the match is
        // by id alone.
        return FieldHelper.equals(mMiniRecipe.getId(), recipe.getId()) ||
                (mMiniRecipe.getContentId() != null && FieldHelper.equals(mMiniRecipe.getContentId(), recipe.getContentId()));
    }

    private boolean isRecipe(Recipe recipe) {
        // Calls equals on the current recipe's id, so that id must be non-null.
        return mRecipe != null && mRecipe.getId().equals(recipe.getId());
    }

    private boolean isRecipeOfTheDay(String searchQuery) {
        // Matches only when this presenter was set up for the recipe of the day and the query is
        // exactly "recipe-of-the-day".
        return mLoadRecipeOfTheDay && FieldHelper.equals(searchQuery, "recipe-of-the-day");
    }
}
