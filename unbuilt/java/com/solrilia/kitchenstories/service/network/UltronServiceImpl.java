/*
 * Wraps each Ultron endpoint in a method that enqueues one Retrofit call and turns its outcome
 * into either an EventBus post or a call on an UltronCallback supplied by the caller. Every
 * callback splits the outcome three ways: a 2xx response, an HTTP error response, and a transport
 * failure. Many 2xx bodies are further checked with hasErrors for error keys reported by the
 * server. The instance keeps state only for the main feed (cached modules, load time, a locale
 * generation counter, a loading flag), for the how-to feed assembled across several tag requests,
 * and for the last video recommendation page. The static helpers at the end supply the shared
 * error-code mapping and logging that every failure path uses.
 */
package com.solrilia.kitchenstories.service.network;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.event.AuthEvent;
import com.solrilia.kitchenstories.event.CommentReportedEvent;
import com.solrilia.kitchenstories.event.CommentReportedEvent.CommentReportedErrorEvent;
import com.solrilia.kitchenstories.event.CookbookDeletedEvent;
import com.solrilia.kitchenstories.event.CookbookDeletedEvent.FailedCookbookDeleteEvent;
import com.solrilia.kitchenstories.event.CookbookFeedItemDeletedEvent;
import com.solrilia.kitchenstories.event.CookbookFeedItemDeletedEvent.FailedRecipeDeleteEvent;
import com.solrilia.kitchenstories.event.CookbookFeedItemMovedEvent;
import com.solrilia.kitchenstories.event.CookbookFeedItemMovedEvent.FailedCookbookRecipeMovedEvent;
import com.solrilia.kitchenstories.event.CookbookFeedItemSavedEvent;
import com.solrilia.kitchenstories.event.CookbookFeedItemSavedEvent.FailedCookbookRecipeSavedEvent;
import com.solrilia.kitchenstories.event.CookbookSavedEvent;
import com.solrilia.kitchenstories.event.CookbookSavedEvent.FailedCookbookSaveEvent;
import com.solrilia.kitchenstories.event.ErrorEvent;
import com.solrilia.kitchenstories.event.FeaturedSearchItemLoadedEvent;
import com.solrilia.kitchenstories.event.FeaturedSearchItemLoadedEvent.FailedFeaturedSearchItemLoadedEvent;
import com.solrilia.kitchenstories.event.FeaturedSearchLoadedEvent;
import com.solrilia.kitchenstories.event.FeaturedSearchLoadedEvent.FailedFeaturedSearchLoadedEvent;
import com.solrilia.kitchenstories.event.FeedArticleLoadedEvent;
import com.solrilia.kitchenstories.event.FeedArticleLoadedEvent.FailedFeedArticleLoadedEvent;
import com.solrilia.kitchenstories.event.FeedLoadedEvent;
import com.solrilia.kitchenstories.event.FeedLoadedEvent.FeedLoadedErrorEvent;
import com.solrilia.kitchenstories.event.FeedRecipeLoadedEvent;
import com.solrilia.kitchenstories.event.FeedRecipeLoadedEvent.FailedFeedRecipeLoadedEvent;
import com.solrilia.kitchenstories.event.FeedVideoLoadedEvent;
import com.solrilia.kitchenstories.event.FeedVideoLoadedEvent.FailedFeedVideoLoadedEvent;
import com.solrilia.kitchenstories.event.HowToCategoryChangedEvent;
import com.solrilia.kitchenstories.event.HowToCategoryChangedEvent.HowToCategoryChangedFailedEvent;
import com.solrilia.kitchenstories.event.HowToFeedLoadedEvent;
import com.solrilia.kitchenstories.event.HowToFeedLoadedEvent.HowToFeedChangedErrorEvent;
import com.solrilia.kitchenstories.event.LikeIdsLoadedEvent;
import com.solrilia.kitchenstories.event.LocaleChangedEvent;
import com.solrilia.kitchenstories.event.RatingLoadedEvent;
import com.solrilia.kitchenstories.event.RatingLoadedEvent.FailedDownloadRatingEvent;
import com.solrilia.kitchenstories.event.RatingUploadedEvent;
import com.solrilia.kitchenstories.event.RatingUploadedEvent.FailedUploadRatingEvent;
import com.solrilia.kitchenstories.event.RecommendationsLoadedEvent;
import com.solrilia.kitchenstories.event.SearchSuggestionLoadedEvent;
import com.solrilia.kitchenstories.event.UserProfileChangedEvent;
import com.solrilia.kitchenstories.event.UserProfileChangedEvent.FailedUserProfileChangedEvent;
import com.solrilia.kitchenstories.event.UserProfileLoadedEvent;
import com.solrilia.kitchenstories.event.UserProfileLoadedEvent.FailedUserProfileLoadedEvent;
import com.solrilia.kitchenstories.event.VideoRecommendationEvent;
import com.solrilia.kitchenstories.event.VideoRecommendationEvent.VideoRecommendationErrorEvent;
import com.solrilia.kitchenstories.model.ultron.article.Article;
import com.solrilia.kitchenstories.model.ultron.article.ArticlePage;
import com.solrilia.kitchenstories.model.ultron.base.BaseFeedItem;
import com.solrilia.kitchenstories.model.ultron.base.TilePage;
import com.solrilia.kitchenstories.model.ultron.base.UltronError;
import com.solrilia.kitchenstories.model.ultron.base.UltronId;
import com.solrilia.kitchenstories.model.ultron.base.UltronIdList;
import com.solrilia.kitchenstories.model.ultron.base.User;
import com.solrilia.kitchenstories.model.ultron.base.UserToken;
import com.solrilia.kitchenstories.model.ultron.base.Video;
import com.solrilia.kitchenstories.model.ultron.base.VideoTag;
import com.solrilia.kitchenstories.model.ultron.base.VideoType;
import com.solrilia.kitchenstories.model.ultron.comment.ReportComment;
import com.solrilia.kitchenstories.model.ultron.feed.FeedModule;
import com.solrilia.kitchenstories.model.ultron.feed.FeedPage;
import com.solrilia.kitchenstories.model.ultron.rating.RatingObject;
import com.solrilia.kitchenstories.model.ultron.rating.SimpleRatingObject;
import com.solrilia.kitchenstories.model.ultron.rating.UserRatingObject;
import com.solrilia.kitchenstories.model.ultron.recipe.Recipe;
import com.solrilia.kitchenstories.model.ultron.recipe.RecipePage;
import com.solrilia.kitchenstories.model.ultron.search.FeaturedSearchItem;
import com.solrilia.kitchenstories.model.ultron.search.FeaturedSearchPage;
import com.solrilia.kitchenstories.model.ultron.search.SearchSuggestionPage;
import com.solrilia.kitchenstories.model.ultron.user.AuthenticationData;
import com.solrilia.kitchenstories.model.ultron.user.Cookbook;
import com.solrilia.kitchenstories.model.ultron.user.CookbookPage;
import com.solrilia.kitchenstories.model.ultron.user.CookbookUpload;
import com.solrilia.kitchenstories.model.ultron.user.Installation;
import com.solrilia.kitchenstories.model.ultron.user.SignUpData;
import com.solrilia.kitchenstories.model.ultron.videos.VideoPage;
import com.solrilia.kitchenstories.service.api.FilterService;
import com.solrilia.kitchenstories.service.api.UltronService;
import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.solrilia.kitchenstories.util.FileUploadHelper;
import com.solrilia.kitchenstories.util.UltronErrorHelper;

import io.reactivex.Single;

import java.net.HttpURLConnection;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Network front for the Ultron API. Each method enqueues one Retrofit call and reports back either
 * by posting events on the EventBus or through the UltronCallback it was given. Some methods, such
 * as search suggestions, installation data, like ids and video view counts, only log on failure
 * and post nothing.
 */
public class UltronServiceImpl implements UltronService {

    /**
     * Target of every result event posted by this class. It is also the bus this instance
     * registers on in the constructor, which is how LocaleChangedEvent reaches
     * onLanguageChangeEvent. Result events and locale notifications therefore share one bus.
     */
    final EventBus mEventBus;
    final FilterService mFilterService;
    /**
     * Retrofit interface that builds every Call enqueued here and every Single returned here. Most
     * public methods create one Call from it. loadFirstHowToPages may create one per missing tag,
     * and moveFeedItemToCookbook may lead to a second request through deleteFeedItemFromCookbook.
     */
    final Ultron mUltron;
    /**
     * Uptime in milliseconds of the last successful feed response, starting at 0.
     * SystemClock.uptimeMillis does not advance during deep sleep, so the 90-minute window in
     * getFeedPageData counts awake time rather than wall-clock time. A device that sleeps
     * overnight may still get the cached feed in the morning.
     */
    private long mFeedLoadingTime;
    /**
     * Counter bumped on each LocaleChangedEvent. loadFeedPage captures it when it sends a request
     * and stores the answer's data only if the counter is unchanged when the answer arrives. This
     * keeps a feed requested under the old locale from refilling the cache after a switch.
     */
    private int mFeedLocaleGeneration;
    /**
     * Modules from the last accepted feed response, read only through getFeedPageData and its age
     * check. It is null before the first load and again after every locale change, until a
     * matching response arrives.
     */
    List<FeedModule> mFeedPageData;
    /**
     * True from the moment loadFeedPage enqueues until that request's response or failure callback
     * runs. Nothing here prevents a second load while it is set.
     */
    boolean mIsLoadingFeed;
    /**
     * Set by loadFirstHowToPages. It is cleared when the complete how-to event is posted or when
     * any tag request fails with an HTTP error or a transport failure.
     */
    boolean mIsLoadingHowToFeed;
    /**
     * Collects one VideoPage per VideoTag while the how-to feed is assembled. After a complete set
     * is posted it becomes null, and the next loadFirstHowToPages call creates a new map.
     */
    HashMap<VideoTag, VideoPage> mHowToFeed;
    /**
     * Holds the most recent successful recommendation page, replaced on every success and never
     * cleared. Only its data list leaves this class, through VideoRecommendationEvent.
     */
    VideoPage mVideoRecommendationPage;

    /**
     * All three collaborators are stored as given, with no null checks. The bus is used at once
     * for registration, so it must be non-null before construction.
     */
    public UltronServiceImpl(EventBus eventBus, Ultron ultron,
                             FilterService filterService) {
        mEventBus = eventBus;
        // Registering here is what lets this service receive LocaleChangedEvent. The bus must be
        // ready before the service is built.
        mEventBus.register(this);
        mFilterService = filterService;
        mUltron = ultron;
    }

    /**
     * Invalidation takes two steps. Bumping the generation stops responses already in flight from
     * repopulating the cache, and clearing the list drops the data already held. Either step alone
     * would leave old-locale modules reachable through getFeedPageData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLanguageChangeEvent(LocaleChangedEvent changedEvent) {
        // Dropping the cached list makes getFeedPageData return null until the next successful
        // load, so feed content in the old locale is not handed out. Delivered on the main thread,
        // where a pending load's answer arrives too.
        mFeedLocaleGeneration++;
        mFeedPageData = null;
    }

    /**
     * Sends a fresh request on every call; mIsLoadingFeed is set but never checked before
     * enqueueing, so overlapping calls each send their own request. A successful answer posts
     * FeedLoadedEvent and may refresh the cache. An HTTP error or a transport failure posts
     * FeedLoadedErrorEvent and leaves the cache and timestamp as they were.
     */
    @Override
    public void loadFeedPage(boolean loadFirstTimeFeed) {
        // Set before enqueueing and cleared in both callbacks, so isLoadingFeed never stays true
        // after a response or failure.
        mIsLoadingFeed = true;
        // Copied into a final local so the anonymous callback can compare the counter from request
        // time with its value when the answer arrives. Example: the generation is 3 at enqueue,
        // one locale change makes it 4, and the answer is then posted but not stored in
        // mFeedPageData.
        final int generation = mFeedLocaleGeneration;
        // Both endpoints share the same handling and both refresh the cached feed.
        Call<FeedPage> call = loadFirstTimeFeed ? mUltron.firstTimeFeed() : mUltron.feed();
        call.enqueue(new Callback<FeedPage>() {
            @Override
            public void onResponse(@NonNull Call<FeedPage> call,
                                   @NonNull Response<FeedPage> response) {
                // Cleared before any event is posted. A subscriber that starts another load from
                // its handler therefore sees the flag down, and its own loadFeedPage call sets it
                // again.
                mIsLoadingFeed = false;
                // isSuccessful accepts only codes 200 to 299. A 304, or any other status outside
                // that range that reaches this callback, takes the error branch and posts code 1
                // with 4.
                if (response.isSuccessful()) {
                    FeedPage feedPage = response.body();
                    // A stale answer still refreshes mFeedLoadingTime and still posts
                    // FeedLoadedEvent; only the cached list is skipped. Because the locale change
                    // already set the list to null, getFeedPageData keeps returning null until an
                    // answer from the current generation arrives.
                    if (generation == mFeedLocaleGeneration) {
                        mFeedPageData = feedPage.data;
                    }
                    // The timestamp is taken only on success, so a failed reload leaves the
                    // previous data within its original 90-minute window.
                    mFeedLoadingTime = SystemClock.uptimeMillis();
                    // Subscribers receive the whole FeedPage, not just its data list. They receive
                    // it whether or not the list was stored in the cache.
                    mEventBus.post(new FeedLoadedEvent(feedPage));
                } else {
                    handleLoggingUnsuccessfulResponse(response);
                    // HTTP error responses use code 1. Transport failures use the code from
                    // getErrorCodeByExceptionType (2 or 128), so subscribers can tell the cases
                    // apart.
                    mEventBus.post(new FeedLoadedErrorEvent(ErrorEvent.error(1, 4)));
                }
            }

            @Override
            public void onFailure(@NonNull Call<FeedPage> call, @NonNull Throwable t) {
                handleLoggingOnFailure(t, "cannot load first feed page");
                // The flag is cleared after logging but before the error event is posted, so
                // subscribers reacting to the failure already see isLoadingFeed as false.
                mIsLoadingFeed = false;
                mEventBus.post(new FeedLoadedErrorEvent(ErrorEvent.error(getErrorCodeByExceptionType(t), 4)));
            }
        });
    }


    /**
     * Reports the flag of the most recent load only. With two overlapping loads, the first answer
     * to arrive clears it even though the other request is still pending.
     */
    @Override
    public boolean isLoadingFeed() {
        return mIsLoadingFeed;
    }

    /**
     * Example: data loaded at uptime 1,000,000 ms is returned up to 6,399,999 ms and is null from
     * 6,400,000 ms, because the difference must stay strictly below 5,400,000. A null result can
     * mean never loaded, expired or cleared by a locale change, and callers cannot tell which.
     */
    @Override
    public List<FeedModule> getFeedPageData() {
        // cached feed data is only handed out for 90 minutes after loading
        return SystemClock.uptimeMillis() - mFeedLoadingTime < 5400000L ?
                mFeedPageData : null;
    }

    /**
     * Requests the first page of each given tag. It posts HowToFeedLoadedEvent once cutting,
     * homemade, baking and basics are all stored, or HowToFeedChangedErrorEvent on the first tag
     * that fails. If no tags are given, or all of them are already in the map, no request is sent
     * and mIsLoadingHowToFeed stays true.
     */
    @Override
    public void loadFirstHowToPages(VideoTag... tagsToLoad) {
        mIsLoadingHowToFeed = true;
        // The map is created lazily because it is set to null after every completed load.
        if (mHowToFeed == null) {
            mHowToFeed = new HashMap<>();
        }
        // Example: called with cutting and baking while basics is already stored from an earlier
        // partial load, two requests go out. The complete event then still needs homemade, so
        // another call naming that tag is required.
        for (VideoTag tag : tagsToLoad) {
            // Only tags not yet in the map are requested. A tag whose request is still in flight
            // is not in the map yet, so calling this again before it returns sends that request a
            // second time.
            if (!mHowToFeed.containsKey(tag)) {
                loadFirstHowToFeedPage(tag);
            }
        }
    }

    /**
     * Fetches one tag's first page and merges it into mHowToFeed. Apart from the lazy creation in
     * loadFirstHowToPages, this callback is the only code that writes to or resets that map.
     */
    private void loadFirstHowToFeedPage(VideoTag tag) {
        // Enum constant names are sent as request values, so renaming VideoType or VideoTag
        // constants changes the request.
        Call<VideoPage> call = mUltron.videos(VideoType.howto.name(),
                tag.name());
        call.enqueue(new Callback<VideoPage>() {
            @Override
            public void onResponse(@NonNull Call<VideoPage> call,
                                   @NonNull Response<VideoPage> response) {
                if (response.isSuccessful()) {

                    // A duplicate response arriving after the load completed has nowhere to go.
                    if (mHowToFeed == null) {
                        return;
                    }
                    // The map is keyed by tag, so a repeated answer for the same tag overwrites
                    // the earlier page instead of adding a second entry.
                    mHowToFeed.put(tag, response.body());
                    // The combined event fires only once all four of cutting, homemade, baking and
                    // basics are in the map. If a call's tags do not cover the missing ones, no
                    // event is posted and mIsLoadingHowToFeed stays true until some request fails.
                    if (FieldHelper.containsKeys(mHowToFeed,
                            VideoTag.cutting, VideoTag.homemade, VideoTag.baking, VideoTag.basics)) {
                        // Cleared before the event is posted, so subscribers handling
                        // HowToFeedLoadedEvent already see isLoadingHowToFeed as false.
                        mIsLoadingHowToFeed = false;
                        mEventBus.post(new HowToFeedLoadedEvent(mHowToFeed));
                        // The posted event holds this map, so the field is dropped rather than
                        // cleared. The next load then builds a fresh map instead of mutating the
                        // one subscribers received.
                        mHowToFeed = null;
                    }
                } else {
                    // One failed tag ends the whole load with an error event, but tags already
                    // stored stay in the map. A later loadFirstHowToPages call therefore only
                    // requests the ones still missing.
                    mIsLoadingHowToFeed = false;
                    handleLoggingUnsuccessfulResponse(response);
                    // Code 1 marks an HTTP error, as in the main feed. The second argument is 4
                    // for these first-page loads and 8 for next-page loads.
                    mEventBus.post(new HowToFeedChangedErrorEvent(ErrorEvent.error(1, 4)));
                }
            }

            // A transport failure on one tag ends the load just like an HTTP error. Requests for
            // other tags that are still in flight keep running, though, and may later add their
            // pages to the map or even complete the set and post HowToFeedLoadedEvent.
            @Override
            public void onFailure(@NonNull Call<VideoPage> call, @NonNull Throwable t) {
                mIsLoadingHowToFeed = false;
                handleLoggingOnFailure(t, "cannot load first howto page");
                mEventBus.post(new HowToFeedChangedErrorEvent(ErrorEvent.error(getErrorCodeByExceptionType(t), 4)));
            }
        });
    }

    /**
     * Covers only first-page how-to loads. loadNextHowTosPage neither sets nor clears this flag.
     */
    @Override
    public boolean isLoadingHowToFeed() {
        return mIsLoadingHowToFeed;
    }

    /**
     * Independent of mHowToFeed and both loading flags. The next page goes straight to subscribers
     * in HowToCategoryChangedEvent and is never merged into the cached how-to map.
     */
    @Override
    public void loadNextHowTosPage(String nextPageUrl) {
        // The next-page URL from the previous page is used as given.
        Call<VideoPage> call = mUltron.videosPaginate(nextPageUrl);
        call.enqueue(new Callback<VideoPage>() {
            @Override
            public void onResponse(@NonNull Call<VideoPage> call,
                                   @NonNull Response<VideoPage> response) {
                if (response.isSuccessful()) {
                    mEventBus.post(new HowToCategoryChangedEvent(response.body()));
                } else {
                    handleLoggingUnsuccessfulResponse(response);
                    // Next-page failures pass 8 as the second argument where first-page failures
                    // pass 4. Code 1 still marks the HTTP-error case, and transport failures use
                    // getErrorCodeByExceptionType.
                    mEventBus.post(new HowToCategoryChangedFailedEvent(ErrorEvent.error(1, 8)));
                }
            }

            @Override
            public void onFailure(@NonNull Call<VideoPage> call, @NonNull Throwable t) {
                handleLoggingOnFailure(t, "cannot load next feed page");
                mEventBus.post(new HowToCategoryChangedFailedEvent(ErrorEvent.error(getErrorCodeByExceptionType(t), 8)));
            }
        });
    }

    /**
     * The id endpoint returns a Recipe directly, so there is no page to unwrap and no empty check.
     * Any 2xx body is posted as the loaded recipe.
     */
    @Override
    public void loadSingleRecipeById(final String recipeId) {
        final Call<Recipe> call = mUltron.recipeById(recipeId);

        call.enqueue(new Callback<Recipe>() {
            @Override
            public void onResponse(@NonNull Call<Recipe> call,
                                   @NonNull Response<Recipe> response) {
                if (response.isSuccessful()) {
                    final Recipe recipe = response.body();
                    // The event carries the requested key. This is the id here and the slug in
                    // loadSingleRecipeBySlug, so subscribers match on whichever key they asked
                    // for.
                    mEventBus.post(new FeedRecipeLoadedEvent(recipe, recipeId));
                } else {
                    handleLoggingUnsuccessfulResponse(response);
                    // Failed recipe events carry no id or slug. A subscriber waiting on several
                    // recipes cannot tell from the event which request failed.
                    mEventBus.post(new FailedFeedRecipeLoadedEvent());
                }
            }

            @Override
            public void onFailure(@NonNull Call<Recipe> call, @NonNull Throwable t) {
                handleLoggingOnFailure(t, "cannot load single recipe");
                mEventBus.post(new FailedFeedRecipeLoadedEvent());
            }
        });
    }

    /**
     * The slug endpoint answers with a page of recipes rather than a single one. Both this method
     * and the id variant post the same two event types, so subscribers need not know which lookup
     * was used.
     */
    @Override
    public void loadSingleRecipeBySlug(final String recipeSlug) {
        Call<RecipePage> call = mUltron.recipeBySlug(recipeSlug);
        call.enqueue(new Callback<RecipePage>() {
            @Override
            public void onResponse(@NonNull Call<RecipePage> call,
                                   @NonNull Response<RecipePage> response) {
                if (response.isSuccessful()) {
                    final RecipePage page = response.body();
                    // An empty page is reported with the same failed event as an HTTP error. Only
                    // the first recipe of a non-empty page is used.
                    if (FieldHelper.isEmpty(page.data)) {
                        Timber.w("get empty page for %s", response.raw().request().url());
                        mEventBus.post(new FailedFeedRecipeLoadedEvent());
                    } else {
                        final Recipe recipe = page.data.get(0);
                        mEventBus.post(new FeedRecipeLoadedEvent(recipe, recipeSlug));
                    }
                } else {
                    handleLoggingUnsuccessfulResponse(response);
                    mEventBus.post(new FailedFeedRecipeLoadedEvent());
                }
            }

            @Override
            public void onFailure(@NonNull Call<RecipePage> call, @NonNull Throwable t) {
                handleLoggingOnFailure(t, "cannot load single recipe");
                mEventBus.post(new FailedFeedRecipeLoadedEvent());
            }
        });
    }

    /**
     * HTTP errors here are logged with Timber.i and the request URL rather than through
     * handleLoggingUnsuccessfulResponse, so the status code is not logged. Only transport failures
     * go through the shared failure logger.
     */
    @Override
    public void loadSingleVideoBySlug(final String videoSlug) {
        Call<VideoPage> call = mUltron.videoBySlug(videoSlug);
        call.enqueue(new Callback<VideoPage>() {
            @Override
            public void onResponse(@NonNull Call<VideoPage> call,
                                   @NonNull Response<VideoPage> response) {
                // The null check must run before size(). A successful response with no data is
                // reported as not found, the same as an HTTP error.
                if (response.isSuccessful() && response.body().data != null && response.body().data.size() > 0) {
                    final Video video = response.body().data.get(0);
                    if (video != null) {
                        mEventBus.post(new FeedVideoLoadedEvent(video));
                    } else {
                        // A null first element is treated like an empty page.
                        Timber.i("unable to find video with slug %s", response.raw().request().url().toString());
                        mEventBus.post(new FailedFeedVideoLoadedEvent());
                    }
                } else {
                    Timber.i("unable to find video with slug %s", response.raw().request().url().toString());
                    mEventBus.post(new FailedFeedVideoLoadedEvent());
                }
            }

            @Override
            public void onFailure(@NonNull Call<VideoPage> call, @NonNull Throwable t) {
                handleLoggingOnFailure(t, "cannot load single video");
                mEventBus.post(new FailedFeedVideoLoadedEvent());
            }
        });
    }

    /**
     * Posts the same success and failure events as the slug variant. The body here is a single
     * Video and is posted as received, with no page to unwrap.
     */
    @Override
    public void loadSingleVideoById(final String videoId) {
        Call<Video> call = mUltron.videoById(videoId);
        call.enqueue(new Callback<Video>() {
            @Override
            public void onResponse(@NonNull Call<Video> call,
                                   @NonNull Response<Video> response) {
                if (response.isSuccessful()) {
                    final Video video = response.body();

                    mEventBus.post(new FeedVideoLoadedEvent(video));
                } else {
                    handleLoggingUnsuccessfulResponse(response);
                    mEventBus.post(new FailedFeedVideoLoadedEvent());
                }
            }

            @Override
            public void onFailure(@NonNull Call<Video> call, @NonNull Throwable t) {
                handleLoggingOnFailure(t, "cannot load single video");
                mEventBus.post(new FailedFeedVideoLoadedEvent());
            }
        });
    }

    /**
     * Nothing is retried, so a view lost to an HTTP error or a network failure is not counted
     * later. The id is captured only so the log lines can name the video.
     */
    @Override
    public void countVideoView(final String videoId) {
        // Fire and forget: no event or callback reports the outcome.
        Call<Void> call = mUltron.videoView(videoId);
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                if (response.isSuccessful()) {
                    Timber.d("Video count successful for %s", videoId);
                } else {
                    handleLoggingUnsuccessfulResponse(response);
                    Timber.d("Video count not successful for %s", videoId);
                }
            }

            @Override
            public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
                handleLoggingOnFailure(t, "cannot count video view");
            }
        });
    }

    /**
     * The success event carries the requested video id together with the list. On failure the
     * error event carries no id, so subscribers cannot match a failure to its request.
     */
    @Override
    public void loadRecommendations(final String videoId) {
        Call<VideoPage> call = mUltron.videoRecommendation(videoId);
        call.enqueue(new Callback<VideoPage>() {
            @Override
            public void onResponse(@NonNull Call<VideoPage> call,
                                   @NonNull Response<VideoPage> response) {
                if (response.isSuccessful()) {
                    // Each response replaces the stored page, but only its data list goes into the
                    // event.
                    mVideoRecommendationPage = response.body();
                    mEventBus.post(new VideoRecommendationEvent(videoId, mVideoRecommendationPage.data));
                } else {
                    handleLoggingUnsuccessfulResponse(response);
                    mEventBus.post(new VideoRecommendationErrorEvent());
                }
            }

            @Override
            public void onFailure(@NonNull Call<VideoPage> call, @NonNull Throwable t) {
                handleLoggingOnFailure(t, "cannot load video recommendation");
                mEventBus.post(new VideoRecommendationErrorEvent());
            }
        });
    }

    /**
     * The two failure branches log differently. An empty 2xx page goes through
     * handleLoggingUnsuccessfulResponse, which records its 2xx status and URL. An HTTP error is
     * logged with Timber.i and only the URL.
     */
    @Override
    public void loadSingleArticleBySlug(final String articleSlug) {
        Call<ArticlePage> call = mUltron.articleBySlug(articleSlug);
        call.enqueue(new Callback<ArticlePage>() {
            @Override
            public void onResponse(@NonNull Call<ArticlePage> call,
                                   @NonNull Response<ArticlePage> response) {
                if (response.isSuccessful()) {
                    final ArticlePage articlePage = response.body();
                    // Only the first article of the page is used. An empty page and an HTTP error
                    // both post FailedFeedArticleLoadedEvent.
                    if (articlePage.data != null && articlePage.data.size() > 0) {
                        mEventBus.post(new FeedArticleLoadedEvent(articlePage.data.get(0), articleSlug));
                    } else {
                        handleLoggingUnsuccessfulResponse(response);
                        mEventBus.post(new FailedFeedArticleLoadedEvent());
                    }
                } else {
                    Timber.i("unable to find article with slug %s", response.raw().request().url());
                    mEventBus.post(new FailedFeedArticleLoadedEvent());
                }
            }

            @Override
            public void onFailure(@NonNull Call<ArticlePage> call, @NonNull Throwable t) {
                handleLoggingOnFailure(t, "cannot load single article");
                mEventBus.post(new FailedFeedArticleLoadedEvent());
            }
        });
    }

    /**
     * The event's second argument is the id here and the slug in loadSingleArticleBySlug,
     * mirroring the two recipe loaders. The body is a single Article posted as received.
     */
    @Override
    public void loadSingleArticleById(final String articleId) {
        Call<Article> call = mUltron.articleById(articleId);
        call.enqueue(new Callback<Article>() {
            @Override
            public void onResponse(@NonNull Call<Article> call,
                                   @NonNull Response<Article> response) {
                if (response.isSuccessful()) {
                    final Article article = response.body();
                    mEventBus.post(new FeedArticleLoadedEvent(article, articleId));
                } else {
                    handleLoggingUnsuccessfulResponse(response);
                    mEventBus.post(new FailedFeedArticleLoadedEvent());
                }
            }

            @Override
            public void onFailure(@NonNull Call<Article> call, @NonNull Throwable t) {
                handleLoggingOnFailure(t, "cannot load single article");
                mEventBus.post(new FailedFeedArticleLoadedEvent());
            }
        });
    }

    /**
     * Only the page's data list is posted. Error events follow the feed's code scheme, 1 for HTTP
     * errors and 2 or 128 for transport failures, each with 4 as the second argument.
     */
    @Override
    public void loadFeaturedSearch() {
        Call<FeaturedSearchPage> call = mUltron.featuredSearch();
        call.enqueue(new Callback<FeaturedSearchPage>() {
            @Override
            public void onResponse(@NonNull Call<FeaturedSearchPage> call,
                                   @NonNull Response<FeaturedSearchPage> response) {
                if (response.isSuccessful()) {
                    FeaturedSearchPage featuredSearchPage = response.body();
                    mEventBus.post(new FeaturedSearchLoadedEvent(featuredSearchPage.data));
                } else {
                    handleLoggingUnsuccessfulResponse(response);
                    mEventBus.post(new FailedFeaturedSearchLoadedEvent(ErrorEvent.error(1, 4)));
                }
            }

            @Override
            public void onFailure(@NonNull Call<FeaturedSearchPage> call, @NonNull Throwable t) {
                handleLoggingOnFailure(t, "cannot load featured search");
                mEventBus.post(new FailedFeaturedSearchLoadedEvent(ErrorEvent.error(getErrorCodeByExceptionType(t), 4)));
            }
        });
    }

    /**
     * Loads one featured search item. Unlike loadFeaturedSearch, its failure event carries no
     * error code, so subscribers cannot tell a network failure from a server error.
     */
    @Override
    public void loadFeaturedSearchById(final String featuredSearchById) {
        Call<FeaturedSearchItem> call = mUltron.featuredSearchById(featuredSearchById);
        call.enqueue(new Callback<FeaturedSearchItem>() {
            @Override
            public void onResponse(@NonNull Call<FeaturedSearchItem> call,
                                   @NonNull Response<FeaturedSearchItem> response) {
                if (response.isSuccessful()) {
                    final FeaturedSearchItem item = response.body();

                    mEventBus.post(new FeaturedSearchItemLoadedEvent(item));
                } else {
                    handleLoggingUnsuccessfulResponse(response);
                    mEventBus.post(new FailedFeaturedSearchItemLoadedEvent());
                }
            }

            @Override
            public void onFailure(@NonNull Call<FeaturedSearchItem> call, @NonNull Throwable t) {
                handleLoggingOnFailure(t, "cannot load single video");
                mEventBus.post(new FailedFeaturedSearchItemLoadedEvent());
            }
        });
    }

    /**
     * Only the suggestion list is posted, not the surrounding page.
     */
    @Override
    public void loadSearchSuggestions() {
        Call<SearchSuggestionPage> call = mUltron.searchSuggestions();
        call.enqueue(new Callback<SearchSuggestionPage>() {
            @Override
            public void onResponse(@NonNull Call<SearchSuggestionPage> call,
                                   @NonNull Response<SearchSuggestionPage> response) {
                if (response.isSuccessful()) {
                    SearchSuggestionPage suggestionPage = response.body();
                    // Failures post no event, so subscribers get nothing when suggestions cannot
                    // be loaded.
                    mEventBus.post(new SearchSuggestionLoadedEvent(suggestionPage.data));
                } else {
                    handleLoggingUnsuccessfulResponse(response);
                }
            }

            @Override
            public void onFailure(@NonNull Call<SearchSuggestionPage> call, @NonNull Throwable t) {
                handleLoggingOnFailure(t, "cannot load search suggestions");
            }
        });

    }

    @Override
    public void sendInstallationData(Installation newInstallation) {
        // Fire and forget: the outcome is only logged.
        Call<Void> call = mUltron.postInstallationData(newInstallation);
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                if (response.isSuccessful()) {
                    Timber.i("sending installation data via post was successful");
                } else {
                    handleLoggingUnsuccessfulResponse(response);
                }
            }

            @Override
            public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
                handleLoggingOnFailure(t, "could not send installation data via post");
            }
        });
    }

    /**
     * Posts one AuthEvent on every path. Success carries the token and is_new. Body errors give a
     * message looked up from the first error key. HTTP errors give R.string.error_retry_later, and
     * transport failures give R.string.error_connection_error together with the throwable.
     */
    @Override
    public void authenticateUser(AuthenticationData authenticationData) {
        Call<UserToken> call = mUltron.authenticateUser(authenticationData);

        call.enqueue(new Callback<UserToken>() {
            @Override
            public void onResponse(@NonNull Call<UserToken> call, @NonNull Response<UserToken> response) {
                if (response.isSuccessful()) {
                    final UserToken userToken = response.body();
                    // A 2xx response can still carry errors in its body. Only the first error key
                    // is used, both for the snackbar message and as the key passed on. The
                    // throwable argument stays null for server-side errors and is only set on
                    // network failure.
                    if (hasErrors(userToken)) {
                        String errorKey = userToken.errors.get(0);
                        mEventBus.post(AuthEvent.failed(null, UltronErrorHelper.getSnackbarMessage(errorKey), errorKey));
                    } else {
                        mEventBus.post(AuthEvent.success(userToken.user_token, userToken.is_new));
                    }
                } else {
                    handleLoggingUnsuccessfulResponse(response);
                    // The server's error body is not read for non-2xx responses. The event
                    // therefore carries a generic retry message and no error key.
                    mEventBus.post(AuthEvent.failed(null, R.string.error_retry_later, null));
                }
            }

            @Override
            public void onFailure(@NonNull Call<UserToken> call, @NonNull Throwable t) {
                handleLoggingOnFailure(t, "could not send sign up data via post");
                mEventBus.post(AuthEvent.failed(t, R.string.error_connection_error, null));
            }
        });
    }

    /**
     * Handles responses exactly like authenticateUser, with the same AuthEvent types and the same
     * log text; only the endpoint and request body differ. Subscribers cannot tell which of the
     * two flows produced an event.
     */
    @Override
    public void registerWithEmail(SignUpData signUpData) {
        Call<UserToken> call = mUltron.registerWithEmail(signUpData);

        call.enqueue(new Callback<UserToken>() {
            @Override
            public void onResponse(@NonNull Call<UserToken> call, @NonNull Response<UserToken> response) {
                if (response.isSuccessful()) {
                    final UserToken userToken = response.body();
                    if (hasErrors(userToken)) {
                        String errorKey = userToken.errors.get(0);
                        mEventBus.post(AuthEvent.failed(null, UltronErrorHelper.getSnackbarMessage(errorKey), errorKey));
                    } else {
                        mEventBus.post(AuthEvent.success(userToken.user_token, userToken.is_new));
                    }
                } else {
                    handleLoggingUnsuccessfulResponse(response);
                    mEventBus.post(AuthEvent.failed(null, R.string.error_retry_later, null));
                }
            }

            @Override
            public void onFailure(@NonNull Call<UserToken> call, @NonNull Throwable t) {
                handleLoggingOnFailure(t, "could not send sign up data via post");
                mEventBus.post(AuthEvent.failed(t, R.string.error_connection_error, null));
            }
        });
    }

    /**
     * The request body reuses SignUpData, the same type that registration sends.
     */
    @Override
    public void forgotPassword(SignUpData emailData) {
        Call<Void> call = mUltron.forgotPassword(emailData);
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                if (response.isSuccessful()) {
                    // Both a 2xx and an HTTP error response post the same passwordReset event, so
                    // subscribers cannot tell them apart. Only a network failure reports an error.
                    mEventBus.post(AuthEvent.passwordReset());
                } else {
                    handleLoggingUnsuccessfulResponse(response);
                    mEventBus.post(AuthEvent.passwordReset());
                }
            }

            @Override
            public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
                handleLoggingOnFailure(t, "could not send forgot password request");
                mEventBus.post(AuthEvent.failed(t, R.string.error_connection_error, null));
            }
        });
    }

    /**
     * Posts the fetched User with no hasErrors check, unlike the update paths below. The failure
     * event carries neither a message nor an error key.
     */
    @Override
    public void loadUserData() {
        Call<User> call = mUltron.getUserProfile();
        call.enqueue(new Callback<User>() {
            @Override
            public void onResponse(@NonNull Call<User> call, @NonNull Response<User> response) {
                if (response.isSuccessful()) {
                    mEventBus.post(new UserProfileLoadedEvent(response.body()));
                } else {
                    handleLoggingUnsuccessfulResponse(response);
                    mEventBus.post(new FailedUserProfileLoadedEvent());
                }
            }

            @Override
            public void onFailure(@NonNull Call<User> call, @NonNull Throwable t) {
                handleLoggingOnFailure(t, "cannot load user profile");
                mEventBus.post(new FailedUserProfileLoadedEvent());
            }
        });
    }

    /**
     * The caller's messageId is passed into UserProfileChangedEvent only on success. Every failure
     * uses a fixed message resource instead, so the caller's text never appears with an error.
     */
    @Override
    public void updateUser(User user, @StringRes final int messageId) {
        Call<User> call = mUltron.updateUser(user);
        call.enqueue(new Callback<User>() {
            @Override
            public void onResponse(@NonNull Call<User> call, @NonNull Response<User> response) {
                if (response.isSuccessful()) {
                    final User newUser = response.body();
                    // The update endpoint can report validation problems inside a 2xx User body.
                    // The body is checked first, so such a response is never passed on as the new
                    // profile.
                    if (hasErrors(newUser)) {
                        String errorkey = newUser.errors.get(0);
                        mEventBus.post(new FailedUserProfileChangedEvent(UltronErrorHelper.getSnackbarMessage(errorkey), errorkey));
                    } else {
                        mEventBus.post(new UserProfileChangedEvent(newUser, messageId));
                    }
                } else {
                    handleLoggingUnsuccessfulResponse(response);
                    mEventBus.post(new FailedUserProfileChangedEvent(R.string.error_retry_later, null));
                }
            }

            @Override
            public void onFailure(@NonNull Call<User> call, @NonNull Throwable t) {
                handleLoggingOnFailure(t, "update user profile failed");
                mEventBus.post(new FailedUserProfileChangedEvent(R.string.error_connection_error, null));
            }
        });
    }

    /**
     * Uses the same response handling as updateUser, but the success message is fixed to
     * R.string.upload_profile_picture_completed_message instead of one supplied by the caller.
     */
    @Override
    public void uploadProfilePicture(Bitmap bitmap) {
        // A random UUID name gives each upload a distinct file name.
        MultipartBody.Part uploadImage = FileUploadHelper.getMultipartBodyForImageUpload("images", UUID.randomUUID().toString() + ".jpg", bitmap);

        // The part built above carries the form field name images and the generated file name. The
        // server answers with the updated User.
        Call<User> call = mUltron.uploadProfilePicture(uploadImage);
        call.enqueue(new Callback<User>() {
            @Override
            public void onResponse(@NonNull Call<User> call, @NonNull Response<User> response) {
                if (response.isSuccessful()) {
                    final User newUser = response.body();
                    if (hasErrors(newUser)) {
                        String errorkey = newUser.errors.get(0);
                        mEventBus.post(new FailedUserProfileChangedEvent(UltronErrorHelper.getSnackbarMessage(errorkey), errorkey));
                    } else {
                        mEventBus.post(new UserProfileChangedEvent(newUser, R.string.upload_profile_picture_completed_message));
                    }
                } else {
                    handleLoggingUnsuccessfulResponse(response);
                    mEventBus.post(new FailedUserProfileChangedEvent(R.string.error_retry_later, null));
                }
            }

            @Override
            public void onFailure(@NonNull Call<User> call, @NonNull Throwable t) {
                handleLoggingOnFailure(t, "update user profile failed");
                mEventBus.post(new FailedUserProfileChangedEvent(R.string.error_connection_error, null));
            }
        });
    }

    /**
     * The response is a User, as with the other profile calls. The success event hands subscribers
     * the profile as the server returns it after deletion, not a copy edited on the client.
     */
    @Override
    public void deleteProfilePicture() {
        // The call takes a request body, so an empty text/plain one is sent.
        RequestBody emptyItem = RequestBody.create(MediaType.parse("text/plain"), "");
        Call<User> call = mUltron.deleteProfilePicture(emptyItem);
        call.enqueue(new Callback<User>() {
            @Override
            public void onResponse(@NonNull Call<User> call, @NonNull Response<User> response) {
                if (response.isSuccessful()) {
                    final User newUser = response.body();
                    if (hasErrors(newUser)) {
                        String errorkey = newUser.errors.get(0);
                        mEventBus.post(new FailedUserProfileChangedEvent(UltronErrorHelper.getSnackbarMessage(errorkey), errorkey));
                    } else {
                        // Only the delete path passes the extra true flag to
                        // UserProfileChangedEvent.
                        mEventBus.post(new UserProfileChangedEvent(newUser, R.string.message_profile_picture_deleted, true));
                    }
                } else {
                    handleLoggingUnsuccessfulResponse(response);
                    mEventBus.post(new FailedUserProfileChangedEvent(R.string.error_retry_later, null));
                }
            }

            @Override
            public void onFailure(@NonNull Call<User> call, @NonNull Throwable t) {
                handleLoggingOnFailure(t, "delete profile picture failed");
                mEventBus.post(new FailedUserProfileChangedEvent(R.string.error_connection_error, null));
            }
        });
    }

    /**
     * Likes pages report through the caller's UltronCallback instead of the bus. On every path
     * exactly one of onSuccess, onServerError or onConnectionError runs, and only this caller
     * hears the outcome.
     */
    @Override
    public void loadFirstLikesPage(final UltronCallback<TilePage> cb) {
        Call<TilePage> call = mUltron.getLikes();
        call.enqueue(new Callback<TilePage>() {
            @Override
            public void onResponse(@NonNull Call<TilePage> call,
                                   @NonNull Response<TilePage> response) {
                if (response.isSuccessful()) {
                    final TilePage page = response.body();
                    cb.onSuccess(page);
                } else {
                    handleLoggingUnsuccessfulResponse(response);
                    cb.onServerError();
                }
            }

            @Override
            public void onFailure(@NonNull Call<TilePage> call, @NonNull Throwable t) {
                handleLoggingOnFailure(t, "can not load first likes page");
                // Only UnknownHostException (code 2) is reported as a connection error. Timeouts
                // and every other exception map to 128 and reach the caller as a server error.
                if (getErrorCodeByExceptionType(t) == 2) {
                    cb.onConnectionError();
                } else {
                    cb.onServerError();
                }
            }
        });
    }

    /**
     * Follows the next-page URL from an earlier page. Failures map to callback methods the same
     * way as for the first page.
     */
    @Override
    public void loadNextLikesPage(String nextPageUrl, final UltronCallback<TilePage> cb) {
        Call<TilePage> call = mUltron.likesPaginate(nextPageUrl);
        call.enqueue(new Callback<TilePage>() {
            @Override
            public void onResponse(@NonNull Call<TilePage> call,
                                   @NonNull Response<TilePage> response) {
                if (response.isSuccessful()) {
                    final TilePage page = response.body();
                    cb.onSuccess(page);
                } else {
                    handleLoggingUnsuccessfulResponse(response);
                    cb.onServerError();
                }
            }

            @Override
            public void onFailure(@NonNull Call<TilePage> call, @NonNull Throwable t) {
                handleLoggingOnFailure(t, "can not load next likes page");
                if (getErrorCodeByExceptionType(t) == 2) {
                    cb.onConnectionError();
                } else {
                    cb.onServerError();
                }
            }
        });
    }

    /**
     * Fetches a page by number instead of by URL. It uses the same callback contract as the other
     * likes loaders.
     */
    @Override
    public void loadLikesPage(int pageNumber, final UltronCallback<TilePage> cb) {
        Call<TilePage> call = mUltron.getLikes(pageNumber);
        call.enqueue(new Callback<TilePage>() {
            @Override
            public void onResponse(@NonNull Call<TilePage> call,
                                   @NonNull Response<TilePage> response) {
                if (response.isSuccessful()) {
                    final TilePage page = response.body();
                    cb.onSuccess(page);
                } else {
                    handleLoggingUnsuccessfulResponse(response);
                    cb.onServerError();
                }
            }

            @Override
            public void onFailure(@NonNull Call<TilePage> call, @NonNull Throwable t) {
                handleLoggingOnFailure(t, "can not load likes page by page number");
                if (getErrorCodeByExceptionType(t) == 2) {
                    cb.onConnectionError();
                } else {
                    cb.onServerError();
                }
            }
        });
    }

    /**
     * Posts the liked ids as one set, separate from the paged like lists, which are delivered
     * through callbacks.
     */
    @Override
    public void loadLikeIds() {
        final Call<UltronIdList> call = mUltron.getLikeIds();

        call.enqueue(new Callback<UltronIdList>() {
            @Override
            public void onResponse(@NonNull Call<UltronIdList> call,
                                   @NonNull Response<UltronIdList> response) {
                if (response.isSuccessful()) {
                    final UltronIdList ultronIdList = response.body();
                    final Set<String> idsSet = new HashSet<>();
                    // A null body or null data list still posts an event with an empty set. The
                    // set also drops duplicate ids. On errors nothing is posted, so subscribers
                    // keep whatever they had.
                    if (ultronIdList != null && ultronIdList.data != null) {
                        for (UltronId ultronId : ultronIdList.data) {
                            idsSet.add(ultronId.id);
                        }
                    }
                    mEventBus.post(new LikeIdsLoadedEvent(idsSet));
                } else {
                    handleLoggingUnsuccessfulResponse(response);
                }
            }

            @Override
            public void onFailure(@NonNull Call<UltronIdList> call, @NonNull Throwable t) {
                handleLoggingOnFailure(t, "could not load like ids via get");
            }
        });
    }

    /**
     * Adds one like and reports only through the callback. No like-id event is posted, so a set
     * previously loaded by loadLikeIds is not updated here.
     */
    @Override
    public void saveLike(BaseFeedItem feedItem, final UltronCallback<Void> cb) {
        // Saving wraps the id in an UltronId body, whereas deleting passes the raw id.
        Call<Void> call = mUltron.saveLike(new UltronId(feedItem.id));
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                if (response.isSuccessful()) {
                    // The body of a Void response is null, so onSuccess always receives null here.
                    cb.onSuccess(response.body());
                } else {
                    handleLoggingUnsuccessfulResponse(response);
                    cb.onServerError();
                }
            }

            @Override
            public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
                handleLoggingOnFailure(t, "could not add like via post");
                if (getErrorCodeByExceptionType(t) == 2) {
                    cb.onConnectionError();
                } else {
                    cb.onServerError();
                }
            }
        });
    }

    /**
     * Removes one like using the raw id. Like saveLike, it reports only through the callback and
     * leaves any like-id set untouched.
     */
    @Override
    public void deleteLike(BaseFeedItem feedItem, final UltronCallback<Void> cb) {
        Call<Void> call = mUltron.deleteLike(feedItem.id);
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                if (response.isSuccessful()) {
                    cb.onSuccess(response.body());
                } else {
                    handleLoggingUnsuccessfulResponse(response);
                    cb.onServerError();
                }
            }

            @Override
            public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
                handleLoggingOnFailure(t, "could not delete like");
                if (getErrorCodeByExceptionType(t) == 2) {
                    cb.onConnectionError();
                } else {
                    cb.onServerError();
                }
            }
        });
    }

    /**
     * Fetches cookbooks in one request with 10000 passed to getCookbooks. It uses the same
     * callback contract as the likes loaders.
     */
    @Override
    public void loadCookbooks(final UltronCallback<CookbookPage> cb) {
        Call<CookbookPage> call = mUltron.getCookbooks(10000);
        call.enqueue(new Callback<CookbookPage>() {
            @Override
            public void onResponse(@NonNull Call<CookbookPage> call,
                                   @NonNull Response<CookbookPage> response) {
                if (response.isSuccessful()) {
                    cb.onSuccess(response.body());
                } else {
                    handleLoggingUnsuccessfulResponse(response);
                    cb.onServerError();
                }
            }

            @Override
            public void onFailure(@NonNull Call<CookbookPage> call, @NonNull Throwable t) {
                handleLoggingOnFailure(t, "can not load first cookbook page");
                if (getErrorCodeByExceptionType(t) == 2) {
                    cb.onConnectionError();
                } else {
                    cb.onServerError();
                }
            }
        });
    }

    /**
     * The created cookbook returned by the server is posted, not the CookbookUpload that was sent.
     * Body errors are turned into a message through UltronErrorHelper, and the key is passed along
     * with it.
     */
    @Override
    public void saveCookbook(final CookbookUpload cookbookToUpload) {
        Call<Cookbook> call = mUltron.saveCookbook(cookbookToUpload);
        call.enqueue(new Callback<Cookbook>() {
            @Override
            public void onResponse(@NonNull Call<Cookbook> call,
                                   @NonNull Response<Cookbook> response) {
                if (response.isSuccessful()) {
                    final Cookbook newCookbook = response.body();
                    if (hasErrors(newCookbook)) {
                        String errorKey = newCookbook.errors.get(0);
                        mEventBus.post(new FailedCookbookSaveEvent(UltronErrorHelper.getSnackbarMessage(errorKey), errorKey));
                    } else {
                        mEventBus.post(new CookbookSavedEvent(newCookbook));
                    }
                } else {
                    handleLoggingUnsuccessfulResponse(response);
                    mEventBus.post(new FailedCookbookSaveEvent(R.string.error_retry_later, null));
                }
            }

            @Override
            public void onFailure(@NonNull Call<Cookbook> call, @NonNull Throwable t) {
                handleLoggingOnFailure(t, "could not save cookbook");
                mEventBus.post(new FailedCookbookSaveEvent(R.string.error_connection_error, null));
            }
        });
    }

    /**
     * The failure event carries only a message resource and no error key, and a non-2xx error body
     * is not read.
     */
    @Override
    public void deleteCookbook(final String cookbookId) {
        Call<Void> call = mUltron.deleteCookbook(cookbookId);
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                if (response.isSuccessful()) {
                    // The deleted event carries the id that was passed in, not server data.
                    mEventBus.post(new CookbookDeletedEvent(cookbookId));
                } else {
                    handleLoggingUnsuccessfulResponse(response);
                    mEventBus.post(new FailedCookbookDeleteEvent(R.string.error_retry_later));
                }
            }

            @Override
            public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
                handleLoggingOnFailure(t, "could not delete cookbook");
                mEventBus.post(new FailedCookbookDeleteEvent(R.string.error_connection_error));
            }
        });
    }

    /**
     * Reuses the save events, so subscribers see a created cookbook and an updated one as the same
     * CookbookSavedEvent. Failures also use FailedCookbookSaveEvent.
     */
    @Override
    public void updateCookbook(final Cookbook cookbook) {
        // The cookbook id goes in as a separate argument, while the whole object is sent as the
        // body.
        Call<UltronError> call = mUltron.updateCookbook(cookbook.id, cookbook);

        call.enqueue(new Callback<UltronError>() {
            @Override
            public void onResponse(@NonNull Call<UltronError> call,
                                   @NonNull Response<UltronError> response) {
                if (response.isSuccessful()) {
                    final UltronError ultronError = response.body();
                    if (hasErrors(ultronError)) {
                        String errorKey = ultronError.errors.get(0);
                        mEventBus.post(new FailedCookbookSaveEvent(UltronErrorHelper.getSnackbarMessage(errorKey), errorKey));
                    } else {
                        // The response carries only possible errors, so the success event is built
                        // from the cookbook that was sent, not from server data.
                        mEventBus.post(new CookbookSavedEvent(cookbook));
                    }
                } else {
                    handleLoggingUnsuccessfulResponse(response);
                    mEventBus.post(new FailedCookbookSaveEvent(R.string.error_retry_later, null));
                }
            }

            @Override
            public void onFailure(@NonNull Call<UltronError> call, @NonNull Throwable t) {
                handleLoggingOnFailure(t, "could not update cookbook");
                mEventBus.post(new FailedCookbookSaveEvent(R.string.error_connection_error, null));
            }
        });
    }


    /**
     * Same callback contract as the likes loaders. onSuccess receives the page, onServerError
     * covers HTTP errors and every exception except UnknownHostException, and onConnectionError
     * covers that one exception.
     */
    @Override
    public void loadFirstFeedItemsInCookbookPage(String cookbookId,
                                                 final UltronCallback<TilePage> cb) {
        Call<TilePage> call = mUltron.getFeedItemsInCookbook(cookbookId);
        call.enqueue(new Callback<TilePage>() {
            @Override
            public void onResponse(@NonNull Call<TilePage> call,
                                   @NonNull Response<TilePage> response) {
                if (response.isSuccessful()) {
                    final TilePage page = response.body();
                    cb.onSuccess(page);
                } else {
                    handleLoggingUnsuccessfulResponse(response);
                    cb.onServerError();
                }
            }

            @Override
            public void onFailure(@NonNull Call<TilePage> call, @NonNull Throwable t) {
                handleLoggingOnFailure(t, "could not load first page of recipes in a cookbook");
                if (getErrorCodeByExceptionType(t) == 2) {
                    cb.onConnectionError();
                } else {
                    cb.onServerError();
                }
            }
        });
    }

    /**
     * Builds the request from nextPageUrl alone. The callback contract matches the first-page
     * loader.
     */
    @Override
    public void loadNextFeedItemsInCookbookPage(String nextPageUrl, String cookbookId,
                                                final UltronCallback<TilePage> cb) {
        Call<TilePage> call = mUltron.feedItemsInCookbookPaginate(nextPageUrl);
        call.enqueue(new Callback<TilePage>() {
            @Override
            public void onResponse(@NonNull Call<TilePage> call,
                                   @NonNull Response<TilePage> response) {
                if (response.isSuccessful()) {
                    final TilePage page = response.body();
                    cb.onSuccess(page);
                } else {
                    handleLoggingUnsuccessfulResponse(response);
                    cb.onServerError();
                }
            }

            @Override
            public void onFailure(@NonNull Call<TilePage> call, @NonNull Throwable t) {
                handleLoggingOnFailure(t, "could not load next page of recipes in a cookbook");
                if (getErrorCodeByExceptionType(t) == 2) {
                    cb.onConnectionError();
                } else {
                    cb.onServerError();
                }
            }
        });

    }

    /**
     * Page-number variant of the cookbook item loader, with the same callback contract.
     */
    @Override
    public void loadFeedItemsInCookbookPage(String cookbookId, int pageNumber, final UltronCallback<TilePage> cb) {
        Call<TilePage> call = mUltron.getFeedItemsInCookbook(cookbookId, pageNumber);
        call.enqueue(new Callback<TilePage>() {
            @Override
            public void onResponse(@NonNull Call<TilePage> call,
                                   @NonNull Response<TilePage> response) {
                if (response.isSuccessful()) {
                    final TilePage page = response.body();
                    cb.onSuccess(page);
                } else {
                    handleLoggingUnsuccessfulResponse(response);
                    cb.onServerError();
                }
            }

            @Override
            public void onFailure(@NonNull Call<TilePage> call, @NonNull Throwable t) {
                handleLoggingOnFailure(t, "could not load specific page of recipes in a cookbook");
                if (getErrorCodeByExceptionType(t) == 2) {
                    cb.onConnectionError();
                } else {
                    cb.onServerError();
                }
            }
        });
    }

    /**
     * The success event's flag is true for a new save and false when the server reports the item
     * as taken. Both carry the item and cookbook that were passed in, not data from the server.
     */
    @Override
    public void saveFeedItemToCookbook(final BaseFeedItem feedItem, final Cookbook cookbook) {
        // The item id is wrapped in an UltronId body, as in saveLike, and the cookbook id is
        // passed as a separate argument.
        Call<UltronError> call = mUltron.saveFeedItemToCookbook(new UltronId(feedItem.id), cookbook.id);
        call.enqueue(new Callback<UltronError>() {
            @Override
            public void onResponse(@NonNull Call<UltronError> call,
                                   @NonNull Response<UltronError> response) {
                if (response.isSuccessful()) {
                    final UltronError ultronError = response.body();
                    if (hasErrors(ultronError)) {
                        // A "taken" error key is reported as a CookbookFeedItemSavedEvent with
                        // false rather than as a failure. Any other error key becomes
                        // FailedCookbookRecipeSavedEvent.
                        if (UltronErrorHelper.isTakenError(ultronError.errors.get(0))) {
                            mEventBus.post(new CookbookFeedItemSavedEvent(feedItem, cookbook, false));
                        } else {
                            mEventBus.post(new FailedCookbookRecipeSavedEvent(R.string.error_retry_later));
                        }
                    } else {
                        mEventBus.post(new CookbookFeedItemSavedEvent(feedItem, cookbook, true));
                    }
                } else {
                    handleLoggingUnsuccessfulResponse(response);
                    mEventBus.post(new FailedCookbookRecipeSavedEvent(R.string.error_retry_later));
                }
            }

            @Override
            public void onFailure(@NonNull Call<UltronError> call, @NonNull Throwable t) {
                handleLoggingOnFailure(t, "could not save feed item to cookbook");
                mEventBus.post(new FailedCookbookRecipeSavedEvent(R.string.error_connection_error));
            }
        });
    }

    /**
     * Also called from moveFeedItemToCookbook when a move reports body errors. Its deleted or
     * failed events can therefore arrive in answer to a move request.
     */
    @Override
    public void deleteFeedItemFromCookbook(final String cookbookId,
                                           final String feedItemId) {
        Call<Void> call = mUltron.deleteFeedItemFromCookbook(cookbookId, feedItemId);
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                if (response.isSuccessful()) {
                    // Both ids come from the arguments, since a Void response returns nothing.
                    mEventBus.post(new CookbookFeedItemDeletedEvent(cookbookId, feedItemId));
                } else {
                    handleLoggingUnsuccessfulResponse(response);
                    mEventBus.post(new FailedRecipeDeleteEvent(R.string.error_retry_later));
                }
            }

            @Override
            public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
                handleLoggingOnFailure(t, "could not delete feed item from cookbook");
                mEventBus.post(new FailedRecipeDeleteEvent(R.string.error_connection_error));
            }
        });
    }

    /**
     * The destination cookbook object is sent as the body. Success posts the source id, item and
     * destination exactly as they were passed in.
     */
    @Override
    public void moveFeedItemToCookbook(final String fromCookbookId,
                                       final BaseFeedItem feedItem,
                                       final Cookbook toCookbook) {
        Call<UltronError> call = mUltron.moveFeedItemToCookbook(fromCookbookId, feedItem.id, toCookbook);
        call.enqueue(new Callback<UltronError>() {
            @Override
            public void onResponse(@NonNull Call<UltronError> call,
                                   @NonNull Response<UltronError> response) {
                if (response.isSuccessful()) {
                    final UltronError recipeMoveResult = response.body();
                    if (hasErrors(recipeMoveResult)) {
                        // A move whose 2xx body carries errors posts no moved event. Instead it
                        // deletes the item from the source cookbook, so the caller only hears back
                        // through CookbookFeedItemDeletedEvent or FailedRecipeDeleteEvent from
                        // that delete call. HTTP errors and network failures still post
                        // FailedCookbookRecipeMovedEvent.
                        deleteFeedItemFromCookbook(fromCookbookId, feedItem.id);
                    } else {
                        // Besides the error check, nothing from the response body is used. The
                        // moved event is built entirely from the arguments.
                        mEventBus.post(new CookbookFeedItemMovedEvent(fromCookbookId, feedItem,
                                toCookbook));
                    }
                } else {
                    handleLoggingUnsuccessfulResponse(response);
                    mEventBus.post(new FailedCookbookRecipeMovedEvent(R.string.error_retry_later));
                }
            }

            @Override
            public void onFailure(@NonNull Call<UltronError> call, @NonNull Throwable t) {
                handleLoggingOnFailure(t, "could not move feed item to cookbook");
                mEventBus.post(new FailedCookbookRecipeMovedEvent(R.string.error_connection_error));
            }
        });
    }

    /**
     * Failure events carry the recipe id, so subscribers can match a failure to its request, which
     * the single-recipe loaders do not allow.
     */
    @Override
    public void loadRecipeRecommendations(final String recipeId) {
        Call<RecipePage> call = mUltron.recipeRecommendations(recipeId);
        call.enqueue(new Callback<RecipePage>() {
            @Override
            public void onResponse(@NonNull Call<RecipePage> call,
                                   @NonNull Response<RecipePage> response) {
                if (response.isSuccessful()) {
                    // The data list is passed on unchecked, so an empty list arrives as a normal
                    // recommendations event.
                    RecommendationsLoadedEvent event = new RecommendationsLoadedEvent(response.body().data, recipeId);
                    mEventBus.post(event);
                } else {
                    handleLoggingUnsuccessfulResponse(response);
                    mEventBus.post(new RecommendationsLoadedEvent.FailedRecommendationsLoadedEvent(recipeId));
                }
            }

            @Override
            public void onFailure(@NonNull Call<RecipePage> call, @NonNull Throwable t) {
                handleLoggingOnFailure(t, "could not load recipe recommendations");
                mEventBus.post(new RecommendationsLoadedEvent.FailedRecommendationsLoadedEvent(recipeId));
            }
        });
    }

    @Override
    public void loadArticleRecommendations(final String articleId) {
        final Call<ArticlePage> call = mUltron.articleRecommendation(articleId);
        call.enqueue(new Callback<ArticlePage>() {
            @Override
            public void onResponse(@NonNull Call<ArticlePage> call,
                                   @NonNull Response<ArticlePage> response) {
                if (response.isSuccessful()) {
                    final ArticlePage articlePage = response.body();
                    // Articles and recipes share RecommendationsLoadedEvent, told apart only by
                    // the id passed with it.
                    final RecommendationsLoadedEvent event = new RecommendationsLoadedEvent(articlePage.data, articleId);
                    mEventBus.post(event);
                } else {
                    handleLoggingUnsuccessfulResponse(response);
                    mEventBus.post(new RecommendationsLoadedEvent.FailedRecommendationsLoadedEvent(articleId));
                }
            }

            @Override
            public void onFailure(@NonNull Call<ArticlePage> call, @NonNull Throwable t) {
                handleLoggingOnFailure(t, "cannot load single recipe");
                mEventBus.post(new RecommendationsLoadedEvent.FailedRecommendationsLoadedEvent(articleId));
            }
        });
    }

    /**
     * Every failure uses R.string.error_message_upload_rating, and only the second argument
     * varies: the first error key from the body, or null for HTTP errors. Success reports the id
     * and rating that were sent, not values from the server.
     */
    @Override
    public void addFeedItemRating(final String feedItemId, final float rating) {
        Call<UltronError> call = mUltron.rateFeedItem(new RatingObject(feedItemId, rating));
        call.enqueue(new Callback<UltronError>() {
            @Override
            public void onResponse(@NonNull Call<UltronError> call,
                                   @NonNull Response<UltronError> response) {
                if (response.isSuccessful()) {
                    UltronError err = response.body();
                    if (hasErrors(err)) {
                        // The first error key goes into the event unchanged. No snackbar message
                        // is looked up through UltronErrorHelper, unlike the profile and cookbook
                        // paths.
                        mEventBus.post(new FailedUploadRatingEvent(R.string.error_message_upload_rating, err.errors.get(0)));
                    } else {
                        // The first argument is the only difference from the update path: 0 here,
                        // 1 in updateFeedItemRating.
                        mEventBus.post(new RatingUploadedEvent(0,
                                feedItemId, rating, R.string.message_rating_uploaded));
                    }
                } else {
                    handleLoggingUnsuccessfulResponse(response);
                    mEventBus.post(new FailedUploadRatingEvent(R.string.error_message_upload_rating, null));
                }
            }

            @Override
            public void onFailure(@NonNull Call<UltronError> call, @NonNull Throwable t) {
                handleLoggingOnFailure(t, "could not add feed item rating");
                // On network failure a literal text goes where the error key is passed in the
                // other failure paths.
                mEventBus.post(new FailedUploadRatingEvent(R.string.error_message_upload_rating, "cannot rate feed item"));
            }
        });
    }

    /**
     * Posts the same events and uses the same failure scheme as addFeedItemRating, including the
     * fixed message resource on every failure.
     */
    @Override
    public void updateFeedItemRating(final String feedItemId, final float rating) {
        // Update sends the feed item id as a separate argument and only the rating in the body,
        // while add puts both in a RatingObject.
        Call<UltronError> call = mUltron.updateFeedItemRating(new SimpleRatingObject(rating), feedItemId);
        call.enqueue(new Callback<UltronError>() {
            @Override
            public void onResponse(@NonNull Call<UltronError> call,
                                   @NonNull Response<UltronError> response) {
                if (response.isSuccessful()) {
                    UltronError err = response.body();
                    if (hasErrors(err)) {
                        mEventBus.post(new FailedUploadRatingEvent(R.string.error_message_upload_rating, err.errors.get(0)));
                    } else {
                        mEventBus.post(new RatingUploadedEvent(1,
                                feedItemId, rating, R.string.message_rating_uploaded));
                    }
                } else {
                    handleLoggingUnsuccessfulResponse(response);
                    mEventBus.post(new FailedUploadRatingEvent(R.string.error_message_upload_rating, null));
                }
            }

            @Override
            public void onFailure(@NonNull Call<UltronError> call, @NonNull Throwable t) {
                handleLoggingOnFailure(t, "could not update feed item rating");
                mEventBus.post(new FailedUploadRatingEvent(R.string.error_message_upload_rating, "cannot rate feed item"));
            }
        });
    }

    /**
     * A 404 is not treated as an error here and is not logged. Example: a 404 for item abc posts
     * RatingLoadedEvent(abc, -1.0F) instead of FailedDownloadRatingEvent. Every other non-2xx
     * status is logged and posts the failure event.
     */
    @Override
    public void getUserFeedItemRating(final String feedItemId) {
        Call<UserRatingObject> call = mUltron.getUserFeedItemRating(feedItemId);
        call.enqueue(new Callback<UserRatingObject>() {
            @Override
            public void onResponse(@NonNull Call<UserRatingObject> call,
                                   @NonNull Response<UserRatingObject> response) {
                if (response.isSuccessful()) {
                    final UserRatingObject userRatingObj = response.body();
                    if (hasErrors(userRatingObj)) {
                        String errorKey = userRatingObj.errors.get(0);
                        // The first error key is passed along unchanged, with the fixed
                        // download-rating message resource.
                        mEventBus.post(new FailedDownloadRatingEvent(R.string.error_message_download_rating, errorKey));
                    } else {
                        // The loaded event takes the item id from the response body, whereas the
                        // 404 branch uses the requested id.
                        mEventBus.post(new RatingLoadedEvent(userRatingObj.feed_item, userRatingObj.rating));
                    }
                } else if (response.code() == HttpURLConnection.HTTP_NOT_FOUND) {
                    mEventBus.post(new RatingLoadedEvent(feedItemId, -1.0F));
                } else {
                    handleLoggingUnsuccessfulResponse(response);
                    mEventBus.post(new FailedDownloadRatingEvent(R.string.error_message_download_rating, null));
                }
            }

            @Override
            public void onFailure(@NonNull Call<UserRatingObject> call, @NonNull Throwable t) {
                handleLoggingOnFailure(t, "could not get user feed item rating");
                mEventBus.post(new FailedDownloadRatingEvent(R.string.error_message_download_rating, "cannot load user rating for item"));
            }
        });
    }

    /**
     * Sends the comment id, installation id and reason together in one ReportComment body. Every
     * outcome posts either CommentReportedEvent or CommentReportedErrorEvent.
     */
    @Override
    public void reportAbuse(String commentId, String installationId, final String reason) {
        Call<UltronError> call = mUltron.reportAbuse(new ReportComment(commentId, installationId, reason));
        call.enqueue(new Callback<UltronError>() {
            @Override
            public void onResponse(@NonNull Call<UltronError> call,
                                   @NonNull Response<UltronError> response) {
                if (response.isSuccessful()) {
                    UltronError err = response.body();
                    if (hasErrors(err)) {
                        String errKey = err.errors.get(0);
                        // Only this exact key yields a CommentReportedEvent with false and the
                        // failure message. Every other error key, HTTP error or network failure
                        // posts CommentReportedErrorEvent.
                        if (errKey.equals("reportform.is_taken")) {
                            mEventBus.post(new CommentReportedEvent(R.string.report_comments_failure, false));
                        } else {
                            mEventBus.post(new CommentReportedErrorEvent(R.string.error_message_report_comments));
                        }
                    } else {
                        mEventBus.post(new CommentReportedEvent(R.string.report_comments_success, true));
                    }
                } else {
                    handleLoggingUnsuccessfulResponse(response);
                    mEventBus.post(new CommentReportedErrorEvent(R.string.error_message_report_comments));
                }
            }

            @Override
            public void onFailure(@NonNull Call<UltronError> call, @NonNull Throwable t) {
                handleLoggingOnFailure(t, "could not send report comment request");
                mEventBus.post(new CommentReportedErrorEvent(R.string.error_message_report_comments));
            }
        });
    }

    /**
     * Returned straight from Ultron with no logging or events. The subscriber handles both the
     * result and errors.
     */
    @Override
    public Single<UltronError> likeComment(UltronId commentId) {
        // The Single is returned without subscribing. The request is sent only when the caller
        // subscribes, and it is sent again for each further subscription.
        return mUltron.likeComment(commentId);
    }

    /**
     * Same as likeComment: no logging or events; errors reach the subscriber.
     */
    @Override
    public Single<UltronError> deleteCommentLike(String commentId) {
        // Same as likeComment: the request is sent only when the returned Single is subscribed to.
        return mUltron.deleteCommentLike(commentId);
    }

    /**
     * Null-tolerant check used on every 2xx body: a null object, a null list or an empty list all
     * count as "no errors". It is public static so other services can share it.
     */
    public static boolean hasErrors(UltronError ultronErrorObject) {
        // Example: errors ["x"] returns true, while errors [] returns false. A null body, which
        // Retrofit gives for a 2xx response with no content, also returns false, so callers fall
        // into their success branch.
        return ultronErrorObject != null
                && ultronErrorObject.errors != null
                && !ultronErrorObject.errors.isEmpty();
    }

    /**
     * Unknown hosts usually mean no network, so they are logged at debug level. Everything else is
     * logged as a warning.
     */
    public static void handleLoggingOnFailure(Throwable error, String message) {
        if (error instanceof UnknownHostException) {
            Timber.d(error, message);
        } else {
            Timber.w(error, message);
        }
    }

    /**
     * Error code mapping shared by all failure paths: 2 for UnknownHostException, 128 for anything
     * else. Callers compare against 2 to choose between connection and server errors.
     */
    public static int getErrorCodeByExceptionType(Throwable error) {
        // instanceof also matches subclasses of UnknownHostException, so they map to 2 as well.
        if (error instanceof UnknownHostException) {
            return 2;
        }
        return 128;
    }

    /**
     * Logs only the status code and request URL, never the body.
     */
    public static void handleLoggingUnsuccessfulResponse(Response response) {
        // Takes a raw Response, so a response of any body type can be passed. The URL comes from
        // the underlying OkHttp request that was actually sent.
        Timber.d("get status %d for url: %s", response.code(),
                response.raw().request().url());
    }

    /**
     * HttpException is raised by Rx-based calls for non-2xx responses. It is logged like an
     * unsuccessful Callback response, and the message is ignored in that branch.
     */
    public static void handleLoggingWithException(Throwable error, String message) {
        // Fits the error form of the Singles returned by likeComment and deleteCommentLike, whose
        // subscribers receive failures as Throwables rather than as Response objects.
        if (error instanceof HttpException) {
            final HttpException httpException = (HttpException) error;
            handleLoggingUnsuccessfulResponse(httpException.response());
        } else {
            handleLoggingOnFailure(error, message);
        }
    }
}
