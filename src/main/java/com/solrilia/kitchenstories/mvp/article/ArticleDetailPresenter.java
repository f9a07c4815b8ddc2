/*
 * Runs the article detail screen. It shows an article either passed in directly or fetched from
 * deep-link data by slug or id, and it receives load results through EventBus subscriptions that
 * are active only between onResume and onPause. User actions go to the view, the share manager and
 * the favorite helpers, and page view and article-end events are posted to tracking. Both tracking
 * flags are written to the saved Bundle and restored in init, so a recreated screen does not
 * report them twice. The view reference is replaced on each onResume and cleared on onPause, which
 * is why most methods check it for null.
 */
package com.solrilia.kitchenstories.mvp.article;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.event.ArticleRecommendationEvent;
import com.solrilia.kitchenstories.event.FeedArticleLoadedEvent;
import com.solrilia.kitchenstories.event.ResetTrackingStatesFeedDetailEvent;
import com.solrilia.kitchenstories.event.TrackEvent;
import com.solrilia.kitchenstories.base.model.ActivityData;
import com.solrilia.kitchenstories.model.ultron.article.Article;
import com.solrilia.kitchenstories.model.ultron.article.ContentVideo;
import com.solrilia.kitchenstories.model.ultron.base.MiniRecipe;
import com.solrilia.kitchenstories.model.ultron.base.VideoService;
import com.solrilia.kitchenstories.mvp.feeddetail.FeedDetailActivity;
import com.solrilia.kitchenstories.service.api.UltronService;
import com.solrilia.kitchenstories.service.api.UserContentService;
import com.solrilia.kitchenstories.service.api.UserService;
import com.solrilia.kitchenstories.base.util.ConfigurationUtils;
import com.solrilia.kitchenstories.ui.util.sharing.ShareManager;
import com.solrilia.kitchenstories.util.APILevelHelper;
import com.solrilia.kitchenstories.base.util.ActivityDataHelper;
import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.solrilia.kitchenstories.model.ultron.UltronModels;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;
import com.solrilia.kitchenstories.util.RecipeTileHelper;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class ArticleDetailPresenter implements ArticleDetailContract.Presenter {
    private static final String TAG = ArticleDetailPresenter.class.getSimpleName();
    /**
     * Bundle keys are prefixed with the class's simple name so they stay apart from other entries
     * in the same state Bundle.
     */
    private static final String BUNDLE_IS_ARTICLE_END = TAG + ".isEnd";
    private static final String BUNDLE_TRACKING_STATE = TAG + ".trackingState";


    /**
     * The injected fields are filled by the inject adapter, not by the constructors, so they are
     * null until injection has run; initDataLoading, onResume and the action methods depend on
     * them.
     */
    @Inject
    UltronService mUltronService;
    @Inject
    UserContentService mUserContentService;
    @Inject
    UserService mUserService;
    @Inject
    EventBus mEventBus;
    @Inject
    ShareManager mShareManager;
    @Inject
    KitchenPreferences mKitchenPreferences;

    // 0 = not tracked, 1 = visit started, 3 = tracked
    private int mArticleTrackingState = 0;
    /**
     * Set once recommendations for the current article arrive, so later initDataLoading calls skip
     * requesting them again.
     */
    private boolean mHasRecommendationsLoaded = false;

    protected ArticleDetailContract.ArticleDetailView mArticleDetailView;
    protected Article mArticle;
    protected ActivityData mActivityData;
    private boolean mIsArticleEndTracked;
    /**
     * Computed once in init and not recomputed on later resumes; it stays 1 when no view or
     * activity was available at construction.
     */
    private int mHeaderImageHeight;

    /**
     * Deep-link constructor: no article yet; activityData holds the slug or id that
     * initDataLoading will fetch.
     */
    public ArticleDetailPresenter(ArticleDetailContract.ArticleDetailView articleDetailView, ActivityData activityData, Bundle savedInstanceState) {
        mArticleDetailView = articleDetailView;
        mArticle = null;
        mActivityData = activityData;
        init(savedInstanceState);
    }

    /**
     * Constructor for an article already in hand. With isFromEssentials, the page view and the
     * article end count as already tracked. A non-null saved Bundle in init still overrides both
     * flags with the saved values.
     */
    public ArticleDetailPresenter(ArticleDetailContract.ArticleDetailView articleDetailView, Article article, Bundle savedInstanceState, boolean isFromEssentials) {
        mArticleDetailView = articleDetailView;
        mArticle = article;
        if (isFromEssentials){
            mArticleTrackingState = 3;
            mIsArticleEndTracked = true;
        }
        mActivityData = null;
        init(savedInstanceState);
    }

    /**
     * A missing key falls back to untracked (false and 0).
     */
    private void init(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mIsArticleEndTracked = savedInstanceState.getBoolean(BUNDLE_IS_ARTICLE_END, false);
            mArticleTrackingState = savedInstanceState.getInt(BUNDLE_TRACKING_STATE, 0);
        }
        // This reads mArticleDetailView, so both constructors assign the view before calling init.
        mHeaderImageHeight = calculateHeaderImageHeight();
    }

    @Override
    public void initDataLoading(boolean shouldShowRecommendations) {
        if (shouldShowRecommendations && mArticle != null && !mHasRecommendationsLoaded)
            mUltronService.loadArticleRecommendations(mArticle.id);
        if (mArticle == null && mActivityData != null) {
            // sub type 2 means the string data is a slug
            if (mActivityData.mDataSubType == 2) {
                mUltronService.loadSingleArticleBySlug(mActivityData.mStringData);
            } else {
                // Any sub type other than 2 treats the string as an id.
                mUltronService.loadSingleArticleById(mActivityData.mStringData);
            }
        }
    }

    @Override
    public void notifyDataSetChanged() {
        // Only forwards while a deep-linked article is still pending.
        if (mArticleDetailView != null && mArticle == null && mActivityData != null)
            mArticleDetailView.notifyDataSetChanged();
    }

    @Override
    public void onResume(ArticleDetailContract.ArticleDetailView articleDetailView) {
        // Subscriptions start here, so load results posted while the presenter is paused never
        // reach it.
        mArticleDetailView = articleDetailView;
        mEventBus.register(this);
    }

    @Override
    public void onPause() {
        // Unregistering before nulling the view means no handler can run against a null view from
        // this point.
        mEventBus.unregister(this);
        mArticleDetailView = null;
    }

    @Override
    public void feedback() {
        // Uses the title, or the slug when the title is empty. mArticle must be set before this is
        // called.
        mShareManager.contentFeedback(FieldHelper.isEmpty(mArticle.title) ? mArticle.slug : mArticle.title, false);
    }

    @Override
    public void share() {
        TrackEvent.event("BUTTON_SHARE").add("OPEN_FROM", "ARTICLE_DETAIL").add("ARTICLE", mArticle.slug).add("ARTICLE_ID", mArticle.id).post();
        // The article is converted to the other Article model class that shareArticle takes.
        mShareManager.shareArticle(UltronModels.toUltronModel(mArticle, com.solrilia.kitchenstories.ultron.model.article.Article.class));
    }

    /**
     * The first inset flag is false only on a tablet in landscape. The status bar inset also needs
     * Lollipop or later, and the last argument is true only on a phone in landscape. For example,
     * a portrait phone on Lollipop passes true, true, false. Two badge dimensions are then
     * subtracted from the drawable height.
     */
    private int calculateHeaderImageHeight() {
        if (mArticleDetailView != null) {
            Activity activity = mArticleDetailView.getActivity();
            if (activity != null) {
                final boolean hasInsetBottomNavigation = !(ConfigurationUtils.isLandscapeOrientation(activity) && ConfigurationUtils.isTablet(activity));
                final boolean hasInsetStatusBar = APILevelHelper.isAPILevelMinimal(Build.VERSION_CODES.LOLLIPOP) && hasInsetBottomNavigation;
                return ConfigurationUtils.getDrawableScreenHeight(activity, hasInsetStatusBar, hasInsetBottomNavigation, ConfigurationUtils.isLandscapeOrientation(activity) && !ConfigurationUtils.isTablet(activity)) - activity.getResources().getDimensionPixelSize(R.dimen.feed_badge_picture_offset_bottom) - activity.getResources().getDimensionPixelSize(R.dimen.article_badge_height_delta);
            }
        }
        // Fallback when no view or activity exists at construction.
        return 1;
    }

    @Override
    public int getHeaderImageHeight() {
        return mHeaderImageHeight;
    }

    @Override
    public boolean isUserFavoriteRecipe(MiniRecipe recipe) {
        return RecipeTileHelper.isUserFavoriteRecipe(recipe, mUserContentService);
    }

    @Override
    public int toggleFavoriteStatus(MiniRecipe recipe) {
        int result = RecipeTileHelper.toggleFavoriteStatus(recipe, mArticleDetailView, mUserContentService, mUserService.isLoggedIn(), "PAGE_ARTICLE_DETAIL");
        // The feedback request appears only when the helper returns 1, the first-time feed is
        // done, the request has not been seen yet, and the host is a FeedDetailActivity.
        if (result == 1 && !mKitchenPreferences.needsFirstTimeFeed() && !mKitchenPreferences.getHasSeenFeedbackRequest() && mArticleDetailView.getActivity() instanceof FeedDetailActivity) {
            ((FeedDetailActivity) mArticleDetailView.getActivity()).showFeedbackRequest();
        }
        return result;
    }

    @Override
    public void addRecipeToCollection(MiniRecipe recipe) {
        RecipeTileHelper.addRecipeToCollection(recipe, mArticleDetailView, mUserService.isLoggedIn());
    }

    @Override
    public void startVideo(ContentVideo video) {
        // Vimeo and cn videos go to the in-app player, and YouTube goes by remote id. Other
        // services start nothing but still post the play event. YouTube additionally posts a page
        // view for the player page.
        if (video != null && video.video != null && mArticleDetailView != null) {
            if (video.video.service == VideoService.vimeo || video.video.service == VideoService.cn) {
                mArticleDetailView.startVideo(video.video);
            } else if (video.video.service == VideoService.youtube) {
                mArticleDetailView.startYouTube(video.video.remote_id);
            }
            TrackEvent.event("BUTTON_VIDEO_PLAY").addVideo(video.video).add("OPEN_FROM", "ARTICLE_DETAIL").post();
            if (video.video.service == VideoService.youtube) {
                TrackEvent.pageviewPost(TrackEvent.pageEvent("PAGE_VIDEO_PLAYER").addVideo(video.video));
            }
        } else {
            Timber.w("no video was available or articleDetailView is null");
        }
    }

    @Override
    public void showRecommendation(Article article) {
        if (article != null && mArticleDetailView != null) {
            mArticleDetailView.showRecommendation(article);
        }
    }

    @Override
    public void tryTrackingPage(int trackingIntention) {
        // State 3 is terminal until a reset event. Intention 1 moves the state to 1, and the page
        // view is posted only when both article and view exist. For example, tryTrackingPage(1)
        // before loading leaves the state at 1; once onSingleArticleLoaded calls it again, the
        // page view is posted and the state becomes 3.
        if (3 != mArticleTrackingState) {
            if (trackingIntention == 1) {
                mArticleTrackingState = 1;
            }
            if (mArticle != null && mArticleDetailView != null && mArticleTrackingState == 1) {
                TrackEvent.pageviewPost(TrackEvent.pageEvent("PAGE_ARTICLE_DETAIL").addArticle(mArticle));
                mArticleTrackingState = 3;

            }
        }
    }

    @Override
    public void reachedArticleEnd() {
        // Posts the article end once, until the flag is restored or reset.
        if (!mIsArticleEndTracked) {
            TrackEvent.event("NOTIFICATION_REACH_ARTICLE_END").addArticle(mArticle).post();
            mIsArticleEndTracked = true;
        }
    }

    /**
     * Stores both flags under the keys that init reads back.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(BUNDLE_IS_ARTICLE_END, mIsArticleEndTracked);
        outState.putInt(BUNDLE_TRACKING_STATE, mArticleTrackingState);
    }

    @Override
    public void startVideo(MiniRecipe recipe) {
        // A recipe video also needs a non-empty URL before it is played.
        if (recipe != null && recipe.video != null && !FieldHelper.isEmpty(recipe.video.video_url) && mArticleDetailView != null) {
            mArticleDetailView.startVideo(recipe.video);
            TrackEvent.event("BUTTON_VIDEO_PLAY").addVideo(recipe.video).add("OPEN_FROM", "ARTICLE_DETAIL").post();
        } else {
            Timber.w("no video was available or articleDetailView is null");
        }
    }

    @Override
    public void showDetails(MiniRecipe recipe) {
        if (recipe != null && mArticleDetailView != null) {
            mArticleDetailView.showDetails(recipe);
        } else {
            Timber.w("recipe or article detail view is null");
        }
    }

    @Override
    public void clearDeeplink() {
        // With activityData gone, notifyDataSetChanged and initDataLoading stop acting on the deep
        // link.
        mActivityData = null;
    }

    @Override
    public ActivityData getActivityData() {
        return mActivityData;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resetTrackingStates(ResetTrackingStatesFeedDetailEvent event) {
        mIsArticleEndTracked = false;
        mArticleTrackingState = 0;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecommendationsLoaded(ArticleRecommendationEvent event) {
        // The bus delivers recommendation events for any article, so only events whose id matches
        // the current article are applied.
        if (mArticleDetailView == null) {
            Timber.w("articleDetailView is null in onRecommendationsLoaded");
        } else if (mArticle != null && mArticle.id != null && mArticle.id.equals(event.mArticleId)) {
            mArticleDetailView.updateRecommendations(event.mArticles);
            mHasRecommendationsLoaded = true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecommendationsError(ArticleRecommendationEvent.ArticleRecommendationErrorEvent event) {
        if (mArticleDetailView == null) {
            Timber.w("articleDetailView is null in onRecommendationsLoaded");
        } else if (mArticle != null && mArticle.id != null && mArticle.id.equals(event.mArticleId)) {
            mArticleDetailView.updateRecommendationsError(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSingleArticleLoaded(FeedArticleLoadedEvent event) {
        // The event matches the pending deep link by article slug, search query or id. Clearing
        // activityData afterwards stops further deep-link handling.
        if (ActivityDataHelper.isSlug(mActivityData, event.mArticle.slug) || ActivityDataHelper.isSlug(mActivityData, event.mSearchQuery) || ActivityDataHelper.isId(mActivityData, event.mArticle.id)) {
            mArticle = event.mArticle;
            mActivityData = null;
            mArticleDetailView.onArticleLoaded(mArticle);
            mArticleDetailView.notifyDataSetChanged();
            tryTrackingPage(1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSingleArticleLoadedFailed(FeedArticleLoadedEvent.FailedFeedArticleLoadedEvent event) {
        // A failure is passed on only while the deep-linked article is still pending, and it
        // reaches the view as a null article.
        if (mArticle == null && mActivityData != null) {
            mArticleDetailView.onArticleLoaded(null);
        }
    }
}
