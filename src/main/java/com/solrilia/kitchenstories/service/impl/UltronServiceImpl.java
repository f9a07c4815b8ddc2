/*
 * Wraps the Ultron API client for the app's screens. Each method starts a Retrofit call or an
 * RxJava stream, then hands the outcome to a caller's callback, returns the stream, or posts a
 * result or failure event on the EventBus. A private enqueue helper routes a successful body to
 * one handler and either an error answer (as null) or a throwable to another; an overload maps
 * that onto the older callback's onSuccess, onConnectionError and onServerError. Several fields
 * carry state from one call to the next: the cached feed page with its load time and locale
 * generation, the how-to map gathered across tags, and the held video and how-to pages. The
 * FilterService constructor chains to the main one, which registers the instance on the bus.
 */
package com.solrilia.kitchenstories.service.impl;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.solrilia.kitchenstories.model.ultron.UltronModels;
import com.solrilia.kitchenstories.repository.common.event.CommentReportedEvent;
import com.solrilia.kitchenstories.repository.common.event.ErrorEvent;
import com.solrilia.kitchenstories.repository.common.event.LikeIdsLoadedEvent;
import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem;
import com.solrilia.kitchenstories.repository.common.rx.AsyncTransformer;
import com.solrilia.kitchenstories.service.api.FilterService;
import com.solrilia.kitchenstories.service.api.UltronService;
import com.solrilia.kitchenstories.base.event.AuthEvent;
import com.solrilia.kitchenstories.ultron.model.upload.AuthenticationData;
import com.solrilia.kitchenstories.ultron.model.upload.NewsletterOptInData;
import com.solrilia.kitchenstories.ultron.model.upload.UserUploadData;
import com.solrilia.kitchenstories.ultron.model.user.UserToken;
import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.base.event.CookbookDeletedEvent;
import com.solrilia.kitchenstories.base.event.CookbookFeedItemDeletedEvent;
import com.solrilia.kitchenstories.base.event.CookbookFeedItemMovedEvent;
import com.solrilia.kitchenstories.base.event.CookbookFeedItemSavedEvent;
import com.solrilia.kitchenstories.base.event.CookbookSavedEvent;
import com.solrilia.kitchenstories.base.event.FeaturedSearchItemLoadedEvent;
import com.solrilia.kitchenstories.base.event.FeaturedSearchLoadedEvent;
import com.solrilia.kitchenstories.base.event.FeedArticleLoadedEvent;
import com.solrilia.kitchenstories.base.event.FeedLoadedEvent;
import com.solrilia.kitchenstories.base.event.LocaleChangedEvent;
import com.solrilia.kitchenstories.base.event.FeedRecipeLoadedEvent;
import com.solrilia.kitchenstories.base.event.FeedVideoLoadedEvent;
import com.solrilia.kitchenstories.base.event.HowToCategoryChangedEvent;
import com.solrilia.kitchenstories.base.event.HowToFeedLoadedEvent;
import com.solrilia.kitchenstories.base.event.RatingLoadedEvent;
import com.solrilia.kitchenstories.base.event.RatingUploadedEvent;
import com.solrilia.kitchenstories.base.event.RecommendationsLoadedEvent;
import com.solrilia.kitchenstories.base.event.SearchSuggestionLoadedEvent;
import com.solrilia.kitchenstories.base.event.VideoRecommendationEvent;
import com.solrilia.kitchenstories.ultron.Ultron;
import com.solrilia.kitchenstories.ultron.model.base.BaseFeedItem;
import com.solrilia.kitchenstories.ultron.model.base.TilePage;
import com.solrilia.kitchenstories.ultron.model.base.UltronError;
import com.solrilia.kitchenstories.ultron.model.base.UltronErrorKt;
import com.solrilia.kitchenstories.ultron.model.base.UltronFeedItemPage;
import com.solrilia.kitchenstories.ultron.model.base.UltronId;
import com.solrilia.kitchenstories.ultron.model.base.UltronIdList;
import com.solrilia.kitchenstories.ultron.model.feed.FeedModule;
import com.solrilia.kitchenstories.ultron.model.upload.Installation;
import com.solrilia.kitchenstories.ultron.model.upload.ReportAbuseUploadData;
import com.solrilia.kitchenstories.ultron.model.rating.UltronUserRating;
import com.solrilia.kitchenstories.ultron.model.upload.ReportAbuseUploadData;
import com.solrilia.kitchenstories.ultron.model.upload.CookbookUploadData;
import com.solrilia.kitchenstories.ultron.model.user.Cookbook;
import com.solrilia.kitchenstories.ultron.model.user.CookbookPage;
import com.solrilia.kitchenstories.ultron.model.video.VideoPage;
import com.solrilia.kitchenstories.ultron.model.video.VideoTag;
import com.solrilia.kitchenstories.ultron.model.video.VideoType;
import com.solrilia.kitchenstories.ultron.util.UltronCallback;
import com.solrilia.kitchenstories.ultron.util.UltronErrorHelperKt;

import java.util.HashSet;
import java.util.ArrayList;
import java.util.List;
import android.os.SystemClock;
import java.net.HttpURLConnection;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import okhttp3.Cache;
import timber.log.Timber;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Two failure conventions run side by side. The likes methods on UltronFeedItemPage call
 * UltronCallback's onItemsAdded or onItemsRemoved. The older methods post events or call the older
 * callback's onServerError or onConnectionError.
 */
public class UltronServiceImpl implements UltronService {

  /**
   * Every event-posting method posts here. The constructor also registers this instance, so
   * onLanguageChangeEvent receives each LocaleChangedEvent while it stays registered.
   */
  private final EventBus eventBus;
  /**
   * Each method builds one request from this client: either a Retrofit Call that is enqueued, or
   * an RxJava Single, Observable or Completable that is subscribed here or returned to the caller.
   */
  private final Ultron ultron;
  /**
   * Null when the FilterService constructor was used; clearCache then does nothing.
   */
  private final Cache cacheManager;

  public UltronServiceImpl(EventBus eventBus, Ultron ultron, Cache cacheManager) {
    this.eventBus = eventBus;
    this.ultron = ultron;
    this.cacheManager = cacheManager;
    // The older screens' feed cache is dropped on a locale change.
    eventBus.register(this);
  }

  /**
   * Set only by the FilterService constructor; loadFirstHowTosPage asks it which how-to tags are
   * active.
   */
  private FilterService filterService;

  /** The older (Dagger 1) graph's: its how-to list reads the how-to filter. */
  public UltronServiceImpl(EventBus eventBus, Ultron ultron, FilterService filterService) {
    // Chains to the main constructor, so bus registration happens once per instance, with no HTTP
    // cache.
    this(eventBus, ultron, (Cache) null);
    this.filterService = filterService;
  }

  /**
   * Empties the OkHttp response cache. An IOException from evictAll is rethrown as
   * UncheckedIOException because the method declares no checked exception.
   */
  @Override public void clearCache() {
    if (cacheManager != null) {
      try {
        cacheManager.evictAll();
      } catch (java.io.IOException e) {
        throw new java.io.UncheckedIOException(e);
      }
    }
  }

  /**
   * Outcome mapping shared with loadLikesPage, loadNextLikesPage and deleteLike. A successful
   * answer's body goes to onSuccess. An error answer, or an HttpException or UltronErrorException
   * failure, goes to onItemsAdded. Any other throwable goes to onItemsRemoved; for example, an
   * IOException with no network gives getErrorType 2 and so calls onItemsRemoved.
   */
  @Override public void loadFirstLikesPage(final UltronCallback<UltronFeedItemPage> listener) {
    ultron.getLikes().enqueue(new Callback<UltronFeedItemPage>() {
      @Override public void onResponse(Call<UltronFeedItemPage> call,
          Response<UltronFeedItemPage> response) {
        if (response.isSuccessful()) {
          listener.onSuccess(response.body());
        } else {
          UltronErrorHelperKt.logResponseStatus(response);
          listener.onItemsAdded();
        }
      }

      @Override public void onFailure(Call<UltronFeedItemPage> call, Throwable t) {
        UltronErrorHelperKt.handleLoggingWithException(t, "can not load first likes page");
        if (ErrorEvent.getErrorType(t) == 2) {
          listener.onItemsRemoved();
        } else {
          listener.onItemsAdded();
        }
      }
    });
  }

  @Override
  public void loadLikesPage(int pageNumber, final UltronCallback<UltronFeedItemPage> listener) {
    // Same outcome mapping as loadFirstLikesPage, for a page chosen by its number.
    ultron.getLikesByPage(pageNumber).enqueue(new Callback<UltronFeedItemPage>() {

      @Override public void onResponse(Call<UltronFeedItemPage> call,
          Response<UltronFeedItemPage> response) {
        if (response.isSuccessful()) {
          listener.onSuccess(response.body());
        } else {
          UltronErrorHelperKt.logResponseStatus(response);
          listener.onItemsAdded();
        }
      }

      @Override public void onFailure(Call<UltronFeedItemPage> call, Throwable t) {
        UltronErrorHelperKt.handleLoggingWithException(t, "can not load likes page by page number");
        if (ErrorEvent.getErrorType(t) == 2) {
          listener.onItemsRemoved();
        } else {
          listener.onItemsAdded();
        }
      }
    });
  }

  @Override
  public void loadNextLikesPage(String nextUrl, final UltronCallback<UltronFeedItemPage> listener) {
    // Same outcome mapping as loadFirstLikesPage; nextUrl is passed to the client unchanged.
    ultron.getLikesByUrl(nextUrl).enqueue(new Callback<UltronFeedItemPage>() {
      @Override public void onResponse(Call<UltronFeedItemPage> call,
          Response<UltronFeedItemPage> response) {
        if (response.isSuccessful()) {
          listener.onSuccess(response.body());
        } else {
          UltronErrorHelperKt.logResponseStatus(response);
          listener.onItemsAdded();
        }
      }

      @Override public void onFailure(Call<UltronFeedItemPage> call, Throwable t) {
        UltronErrorHelperKt.handleLoggingWithException(t, "can not load next likes page");
        if (ErrorEvent.getErrorType(t) == 2) {
          listener.onItemsRemoved();
        } else {
          listener.onItemsAdded();
        }
      }
    });
  }

  /**
   * Error answers and failures are only logged and post nothing, so a subscriber waiting for
   * LikeIdsLoadedEvent hears nothing on those paths.
   */
  @Override public void loadLikeIds() {
    ultron.getLikeIds().enqueue(new Callback<UltronIdList>() {

      @Override public void onResponse(Call<UltronIdList> call, Response<UltronIdList> response) {
        if (response.isSuccessful()) {
          UltronIdList list = response.body();
          // The HashSet collapses duplicate ids. With a null body or null data the set stays
          // empty, and an empty LikeIdsLoadedEvent is still posted.
          Set<String> idList = new HashSet<>();

          if (list != null && list.getData() != null) {
            for (UltronId id : list.getData()) {
              idList.add(id.getId());
            }
          }
          eventBus.post(new LikeIdsLoadedEvent(idList));
        } else {
          UltronErrorHelperKt.logResponseStatus(response);
        }
      }

      @Override public void onFailure(Call<UltronIdList> call, Throwable t) {
        UltronErrorHelperKt.handleLoggingWithException(t, "could not load like ids via get");
      }
    });
  }

  /**
   * The outcome is only logged; no caller is told whether the installation was sent.
   */
  @Override public void sendInstallation(Installation installation) {
    ultron.sendInstallation(installation).enqueue(new Callback<Void>() {

      @Override public void onResponse(Call<Void> call, Response<Void> response) {
        if (response.isSuccessful()) {
          Timber.i("sending installation data via post was successful");
        } else {
          UltronErrorHelperKt.logResponseStatus(response);
        }
      }

      @Override public void onFailure(Call<Void> call, Throwable t) {
        UltronErrorHelperKt.handleLoggingWithException(t, "could not send installation data via post");
      }
    });
  }

  @Override public void addLike(final FeedItem feedItem, final UltronCallback<Void> listener) {
    ultron.addLike(new UltronId(feedItem.getId())).compose(new AsyncTransformer()).subscribe(new SingleObserver<UltronError>() {

      @Override public void onSubscribe(Disposable d) {
      }

      // The UltronError body is not inspected, so an answer that carries errors still reaches
      // onSuccess(null).
      @Override public void onSuccess(UltronError error) {
        listener.onSuccess(null);
      }

      // Retrofit's Single delivers an error answer as an HttpException, so it lands on
      // onItemsAdded. Other throwables map as in loadFirstLikesPage.
      @Override public void onError(Throwable t) {
        UltronErrorHelperKt.handleLoggingWithException(t, "could not add like via post");
        if (ErrorEvent.getErrorType(t) == 2) {
          listener.onItemsRemoved();
        } else {
          listener.onItemsAdded();
        }
      }
    });
  }

  @Override public void deleteLike(FeedItem feedItem, final UltronCallback<Void> listener) {
    // Unlike addLike, this goes through a Call, so its outcomes map exactly as in
    // loadFirstLikesPage.
    ultron.deleteLike(feedItem.getId()).enqueue(new Callback<Void>() {

      @Override public void onResponse(Call<Void> call, Response<Void> response) {
        if (response.isSuccessful()) {
          listener.onSuccess(response.body());
        } else {
          UltronErrorHelperKt.logResponseStatus(response);
          listener.onItemsAdded();
        }
      }

      @Override public void onFailure(Call<Void> call, Throwable t) {
        UltronErrorHelperKt.handleLoggingWithException(t, "could not delete like");
        if (ErrorEvent.getErrorType(t) == 2) {
          listener.onItemsRemoved();
        } else {
          listener.onItemsAdded();
        }
      }
    });
  }

  /**
   * Returns the add-like request as an Observable without subscribing. The request is sent only
   * when a caller subscribes, and again on each subscription.
   */
  @Override public Observable<UltronError> observeLikeError(UltronId id) {
    return ultron.addLike(id).toObservable();
  }

  /**
   * Emits the remove-like request's answer for that id. As with observeLikeError, nothing is sent
   * until a caller subscribes.
   */
  @Override public Observable<UltronError> observeErrorForId(String feedItemId) {
    return ultron.removeLike(feedItemId).toObservable();
  }

  @Override public void countVideoView(final String videoId) {
    // Subscribed on an io thread; success and failure are only logged, and no event is posted.
    ultron.recordVideoView(videoId).subscribeOn(Schedulers.io()).subscribe(
        () -> Timber.d("Video count successful for %s", videoId),
        t -> UltronErrorHelperKt.handleLoggingWithException(t, "cannot count video view"));
  }

  @Override public void reportAbuse(String commentId, String installationId, final String reason) {
    ultron.reportAbuse(new ReportAbuseUploadData(commentId, null, installationId, reason)).compose(new AsyncTransformer()).subscribe(new SingleObserver<UltronError>() {

      @Override public void onSubscribe(Disposable d) {
      }

      // Only the first error key decides. For example, errors ["reportform.is_taken"] post a
      // CommentReportedEvent with report_comments_failure and false, errors ["x"] post the
      // CommentReportedErrorEvent, and no errors post report_comments_success with true.
      @Override public void onSuccess(UltronError error) {
        if (error.hasErrors()) {
          // Only a report already taken is a plain failure; any other error key is an error event.
          if ("reportform.is_taken".equals(error.getErrors().get(0))) {
            eventBus.post(new CommentReportedEvent(R.string.report_comments_failure, false));
          } else {
            eventBus.post(new CommentReportedEvent.CommentReportedErrorEvent(R.string.error_message_report_comments));
          }
        } else {
          eventBus.post(new CommentReportedEvent(R.string.report_comments_success, true));
        }
      }

      // A throwable is logged, then posts the same error event as an unknown error key.
      @Override public void onError(Throwable t) {
        UltronErrorHelperKt.handleLoggingWithException(t, "could not send report comment request");
        eventBus.post(new CommentReportedEvent.CommentReportedErrorEvent(R.string.error_message_report_comments));
      }
    });
  }
  // The older screens' loads, on the callback forms of their models; each posts its result event
  // of base.event, or that event's failure form.

  private boolean loadingHowToFeed;
  /**
   * First pages gathered by loadFirstHowToPages, keyed by tag. The map is created on demand and
   * set to null once the complete feed is posted.
   */
  private HashMap<VideoTag, VideoPage> howToFeed;
  /**
   * True from a loadFeedPage call until its answer or failure arrives.
   */
  private boolean loadingFeed;
  /**
   * Modules of the last feed page stored under the current locale generation; getFeedPageData
   * hides them once they are 90 minutes old.
   */
  private List<FeedModule> feedPageData;
  /**
   * SystemClock.uptimeMillis of the last successful feed answer. Uptime stops during deep sleep,
   * so the age that getFeedPageData checks leaves out sleep time.
   */
  private long feedLoadingTime;
  /**
   * Raised by each LocaleChangedEvent; a feed load compares it with the value it captured at its
   * start.
   */
  private int feedLocaleGeneration;

  /** A successful answer's body goes to onBody; an error answer (null) or a failure (its throwable) goes to onFailure. */
  private <T> void enqueue(Call<T> call, final String failureLog, final Handler<T> onBody, final Handler<Throwable> onFailure) {
    // Retrofit calls exactly one of onResponse and onFailure per call, so exactly one handler runs
    // per request. The failure handler must accept null as well as a throwable.
    call.enqueue(new Callback<T>() {
      @Override public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
          onBody.handle(response.body());
        } else {
          UltronErrorHelperKt.logResponseStatus(response);
          // null marks an error answer, as distinct from a thrown failure; errorCode turns that
          // null into 1.
          onFailure.handle(null);
        }
      }

      @Override public void onFailure(Call<T> call, Throwable t) {
        UltronErrorHelperKt.handleLoggingWithException(t, failureLog);
        onFailure.handle(t);
      }
    });
  }

  /**
   * A single-method interface, so lambdas and method references such as callback::onSuccess can
   * fill both handler slots of enqueue.
   */
  private interface Handler<T> {
    void handle(T value);
  }

  /** 1 for an error answer of the server, else the throwable's code (see base.event.ErrorEvent). */
  private static int errorCode(Throwable t) {
    return t == null ? 1 : com.solrilia.kitchenstories.base.event.ErrorEvent.getErrorCodeForThrowable(t);
  }

  @Override public void loadFeedPage(boolean loadFirstTimeFeed) {
    loadingFeed = true;
    // Captured before the request. If a LocaleChangedEvent arrives while the request is in flight,
    // the answer is still posted but not cached. For example, a load captures 0, a locale change
    // raises the counter to 1, the modules are dropped, and feedPageData stays null.
    final int generation = feedLocaleGeneration;
    // Both feed kinds share one failure log message and the same events.
    enqueue(loadFirstTimeFeed ? ultron.firstTimeFeedPage() : ultron.feedPage(), "cannot load first feed page", feedPage -> {
      loadingFeed = false;
      if (generation == feedLocaleGeneration) {
        feedPageData = feedPage.getData();
      }
      // Set even when the data was dropped; getFeedPageData still returns null then, because the
      // locale change cleared feedPageData.
      feedLoadingTime = SystemClock.uptimeMillis();
      eventBus.post(new FeedLoadedEvent(feedPage));
    }, t -> {
      loadingFeed = false;
      // The failure event carries an ErrorEvent built from errorCode and the flag 4.
      eventBus.post(new FeedLoadedEvent.FeedLoadedErrorEvent(com.solrilia.kitchenstories.base.event.ErrorEvent.error(errorCode(t), 4)));
    });
  }

  @Override public boolean isLoadingFeed() {
    return loadingFeed;
  }

  @Override public List<FeedModule> getFeedPageData() {
    // 5400000 ms is 90 minutes. With feedLoadingTime 1000000, an uptime of 6399999 still returns
    // the modules; at 6400000 the difference is 5400000, which is not less, so the result is null.
    // Before any load, feedPageData is null, so null comes back either way.
    return SystemClock.uptimeMillis() - feedLoadingTime < 5400000L ? feedPageData : null;
  }

  /** Feed content of the old locale is not handed out. */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onLanguageChangeEvent(LocaleChangedEvent changedEvent) {
    // Runs on the main thread, as the subscription's ThreadMode asks. Raising the counter makes
    // in-flight loads drop their answer, and clearing the field stops a feed of the old locale
    // from being handed out.
    feedLocaleGeneration++;
    feedPageData = null;
  }

  /** Posts both generations' events: the oldest recipe page listens for event/'s, with model.ultron's recipe. */
  @Override public void loadSingleRecipeById(final String recipeId) {
    // The base.event form is posted first, then the event/ form with the recipe converted by
    // UltronModels.fromUltronModel. A failure likewise posts both failure forms.
    enqueue(ultron.recipe(recipeId), "cannot load single recipe",
        recipe -> {
          eventBus.post(new FeedRecipeLoadedEvent(recipe, recipeId));
          eventBus.post(new com.solrilia.kitchenstories.event.FeedRecipeLoadedEvent(
              UltronModels.fromUltronModel(recipe, com.solrilia.kitchenstories.model.ultron.recipe.Recipe.class), recipeId));
        },
        t -> {
          eventBus.post(new FeedRecipeLoadedEvent.FailedFeedRecipeLoadedEvent());
          eventBus.post(new com.solrilia.kitchenstories.event.FeedRecipeLoadedEvent.FailedFeedRecipeLoadedEvent());
        });
  }

  /** The server takes a slug where it takes an id. */
  @Override public void loadSingleRecipeBySlug(String recipeSlug) {
    loadSingleRecipeById(recipeSlug);
  }

  /** The server takes a recipe's older craft id where it takes an id. */
  @Override public void loadSingleRecipeByCraftId(String craftId) {
    loadSingleRecipeById(craftId);
  }

  @Override public void getCommentsForFeedItem(final String feedItemId, final String nextUrl) {
    // An empty nextUrl, as FieldHelper.isEmpty judges it, builds the first-page path. For example,
    // feedItemId "abc" with nextUrl "" requests users/comments/?feed_item=abc and posts the event
    // with its first-page flag true. A next link is requested as given, with the flag false.
    enqueue(ultron.commentsByUrl(FieldHelper.isEmpty(nextUrl) ? "users/comments/?feed_item=" + feedItemId : nextUrl), "could not get comments",
        page -> eventBus.post(new com.solrilia.kitchenstories.event.CommentsLoadedEvent(feedItemId, FieldHelper.isEmpty(nextUrl),
            UltronModels.fromUltronModel(page, com.solrilia.kitchenstories.model.ultron.comment.CommentPage.class))),
        t -> eventBus.post(new com.solrilia.kitchenstories.event.CommentsLoadedEvent.CommentsLoadedErrorEvent(feedItemId, R.string.error_message_load_comments)));
  }

  @Override public void getCommentImagesForFeedItem(final String feedItemId, String nextUrl) {
    // Same first-page rule as getCommentsForFeedItem. The images event has no first-page flag, and
    // a failure reuses the comments error message.
    enqueue(ultron.commentImagesByUrl(FieldHelper.isEmpty(nextUrl) ? "users/comments/images/?feed_item=" + feedItemId : nextUrl), "could not get comment images",
        page -> eventBus.post(new com.solrilia.kitchenstories.event.CommentImagesLoadedEvent(feedItemId,
            UltronModels.fromUltronModel(page, com.solrilia.kitchenstories.model.ultron.comment.CommentImagePage.class))),
        t -> eventBus.post(new com.solrilia.kitchenstories.event.CommentImagesLoadedEvent.CommentImagesLoadedErrorEvent(feedItemId, R.string.error_message_load_comments)));
  }

  @Override public void loadRecipeOfTheDay() {
    // Only the base.event form is posted, with "recipe-of-the-day" in the slot that other loads
    // fill with the requested id.
    enqueue(ultron.recipeOfTheDay(), "cannot load recipe of the day",
        recipe -> eventBus.post(new FeedRecipeLoadedEvent(recipe, "recipe-of-the-day")),
        t -> eventBus.post(new FeedRecipeLoadedEvent.FailedFeedRecipeLoadedEvent()));
  }

  /** Posts both generations' events: the oldest recipe page listens for event/'s, with model.ultron's recipes. */
  @Override public void loadRecipeRecommendations(final String recipeId) {
    // The base.event form carries the page's data and the recipe id. The event/ form carries only
    // the data list of the converted page.
    enqueue(ultron.recipeRecommendations(recipeId), "could not load recipe recommendations",
        page -> {
          eventBus.post(new RecommendationsLoadedEvent(page.getData(), recipeId));
          eventBus.post(new com.solrilia.kitchenstories.event.RecipeRecommendationsLoadedEvent(
              UltronModels.fromUltronModel(page, com.solrilia.kitchenstories.model.ultron.recipe.RecipePage.class).data));
        },
        t -> {
          eventBus.post(new RecommendationsLoadedEvent.FailedRecommendationsLoadedEvent(recipeId));
          eventBus.post(new com.solrilia.kitchenstories.event.RecipeRecommendationsLoadedEvent.FailedRecipeRecommendationsLoadedEvent());
        });
  }

  /** Posts both generations' events: the oldest article page listens for event/'s, with model.ultron's article. */
  @Override public void loadSingleArticleById(final String articleId) {
    enqueue(ultron.article(articleId), "cannot load single article",
        article -> {
          eventBus.post(new FeedArticleLoadedEvent(article, articleId));
          eventBus.post(new com.solrilia.kitchenstories.event.FeedArticleLoadedEvent(
              UltronModels.fromUltronModel(article, com.solrilia.kitchenstories.model.ultron.article.Article.class), articleId));
        },
        t -> {
          eventBus.post(new FeedArticleLoadedEvent.FailedFeedArticleLoadedEvent());
          eventBus.post(new com.solrilia.kitchenstories.event.FeedArticleLoadedEvent.FailedFeedArticleLoadedEvent());
        });
  }

  /** The server takes a slug where it takes an id. */
  @Override public void loadSingleArticleBySlug(String articleSlug) {
    loadSingleArticleById(articleSlug);
  }

  @Override public void loadArticleRecommendations(final String articleId) {
    // Unlike loadRecipeRecommendations, only the base.event forms are posted.
    enqueue(ultron.articleRecommendations(articleId), "could not load article recommendations",
        page -> eventBus.post(new RecommendationsLoadedEvent(page.getData(), articleId)),
        t -> eventBus.post(new RecommendationsLoadedEvent.FailedRecommendationsLoadedEvent(articleId)));
  }

  @Override public void loadSingleVideoById(String videoId) {
    // Both generations' video events are posted, base.event first; neither carries the requested
    // id.
    enqueue(ultron.video(videoId), "cannot load single video",
        video -> {
          eventBus.post(new FeedVideoLoadedEvent(video));
          eventBus.post(new com.solrilia.kitchenstories.event.FeedVideoLoadedEvent(
              UltronModels.fromUltronModel(video, com.solrilia.kitchenstories.model.ultron.base.Video.class)));
        },
        t -> {
          eventBus.post(new FeedVideoLoadedEvent.FailedFeedVideoLoadedEvent());
          eventBus.post(new com.solrilia.kitchenstories.event.FeedVideoLoadedEvent.FailedFeedVideoLoadedEvent());
        });
  }

  /** The server takes a slug where it takes an id. */
  @Override public void loadSingleVideoBySlug(String videoSlug) {
    loadSingleVideoById(videoSlug);
  }

  @Override public void loadRecommendations(final String videoId) {
    // Posts base.event's VideoRecommendationEvent. loadVideoRecommendations sends the same request
    // but posts event/'s form with the converted video list.
    enqueue(ultron.videoRecommendations(videoId), "cannot load video recommendation",
        page -> eventBus.post(new VideoRecommendationEvent(videoId, page.getData())),
        t -> eventBus.post(new VideoRecommendationEvent.VideoRecommendationErrorEvent()));
  }

  /**
   * Held for getVideos: null until the first successful loadVideos, replaced by each later
   * success, and kept on failure.
   */
  private com.solrilia.kitchenstories.model.videos.VideoPage videos;

  @Override public void loadVideos() {
    // Both filters are null here, while the how-to loads pass the how-to type and a tag.
    enqueue(ultron.videos(null, null), "cannot load videos", page -> {
      videos = UltronModels.fromUltronModel(page, com.solrilia.kitchenstories.model.videos.VideoPage.class);
      // The event carries no data. It is posted after videos is set, so a subscriber that calls
      // getVideos sees the new page.
      eventBus.post(new com.solrilia.kitchenstories.event.VideosLoadedEvent());
    }, t -> eventBus.post(com.solrilia.kitchenstories.event.VideosLoadedEvent.VideosLoadedErrorEvent.errorLoadingVideos()));
  }

  @Override public com.solrilia.kitchenstories.model.videos.VideoPage getVideos() {
    return videos;
  }

  @Override public void postVideoView(String videoId) {
    // Delegates to countVideoView, so the outcome is only logged.
    countVideoView(videoId);
  }

  @Override public void loadVideoRecommendations(final String videoId) {
    enqueue(ultron.videoRecommendations(videoId), "cannot load video recommendation",
        page -> eventBus.post(new com.solrilia.kitchenstories.event.VideoRecommendationEvent(videoId,
            UltronModels.fromUltronModel(page, com.solrilia.kitchenstories.model.videos.VideoPage.class).data)),
        t -> eventBus.post(new com.solrilia.kitchenstories.event.VideoRecommendationEvent.VideoRecommendationErrorEvent()));
  }

  @Override public void loadFirstHowToPages(final VideoTag... tagsToLoad) {
    // Set before any request; only the success that completes the feed, or a failure, clears it.
    loadingHowToFeed = true;
    // The map survives between calls until a feed is posted, so pages from an earlier round that
    // failed are reused.
    if (howToFeed == null) {
      howToFeed = new HashMap<>();
    }
    for (final VideoTag tag : tagsToLoad) {
      // A tag already in the map is not requested again, so after a failure the next call fetches
      // only the tags still missing.
      if (!howToFeed.containsKey(tag)) {
        enqueue(ultron.videos(VideoType.howto.name(), tag.name()), "cannot load first howto page", page -> {
          // A second answer of a tag, after the feed went out, has nowhere to go.
          if (howToFeed == null) {
            return;
          }
          howToFeed.put(tag, page);
          // The feed goes out once the first page of every tag asked for is in.
          if (howToFeed.keySet().containsAll(Arrays.asList(tagsToLoad))) {
            loadingHowToFeed = false;
            eventBus.post(new HowToFeedLoadedEvent(howToFeed));
            // Only this class's reference is dropped; the posted map is not changed here
            // afterwards, and the next call starts a new map.
            howToFeed = null;
          }
        }, t -> {
          // Each failing tag posts its own error event, so a round with two failures posts two
          // events.
          loadingHowToFeed = false;
          eventBus.post(new HowToFeedLoadedEvent.HowToFeedChangedErrorEvent(com.solrilia.kitchenstories.base.event.ErrorEvent.error(errorCode(t), 4)));
        });
      }
    }
  }

  @Override public boolean isLoadingHowToFeed() {
    return loadingHowToFeed;
  }

  @Override public void loadNextHowTosPage(String nextPageUrl) {
    // Loads a next page of one how-to category. It does not touch loadingHowToFeed or howToFeed,
    // and its failure event uses the flag 8 where the first pages use 4.
    enqueue(ultron.videosByUrl(nextPageUrl), "cannot load next feed page",
        page -> eventBus.post(new HowToCategoryChangedEvent(page)),
        t -> eventBus.post(new HowToCategoryChangedEvent.HowToCategoryChangedFailedEvent(com.solrilia.kitchenstories.base.event.ErrorEvent.error(errorCode(t), 8))));
  }

  /**
   * How-to list of the older screen: the first page, then each next page appended to it. It is
   * null until a first page arrives.
   */
  private com.solrilia.kitchenstories.model.ultron.videos.VideoPage howTos;
  /**
   * True while a loadHowTosPage request is in flight.
   */
  private boolean loadingHowTos;

  @Override public void loadFirstHowTosPage() {
    // Builds a comma-separated list of active tag names in VideoTag.values() order. For example,
    // with only X and Z of X, Y and Z active, the filter is "X,Z"; with none active it is null,
    // and no tag filter is sent.
    StringBuilder tags = new StringBuilder();
    for (com.solrilia.kitchenstories.model.ultron.base.VideoTag tag : com.solrilia.kitchenstories.model.ultron.base.VideoTag.values()) {
      if (filterService.isHowToFilterActive(tag.name())) {
        tags.append(tags.length() > 0 ? "," : "").append(tag.name());
      }
    }
    final String filter = tags.length() > 0 ? tags.toString() : null;
    // true marks a first page, which replaces any held list instead of being appended to it.
    loadHowTosPage(ultron.videos(VideoType.howto.name(), filter), true, filter);
  }

  /** Nothing to load without a held page that links a next one. */
  @Override public void loadNextHowTosPage() {
    if (howTos != null && howTos.links != null && !FieldHelper.isEmpty(howTos.links.next)) {
      // Next pages pass a null filter, so their HowTosChangedEvent carries none.
      loadHowTosPage(ultron.videosByUrl(howTos.links.next), false, null);
    }
  }

  /** A next page is added to the held one's videos. */
  private void loadHowTosPage(Call<VideoPage> call, final boolean isFirstPage, final String filter) {
    loadingHowTos = true;
    enqueue(call, "cannot load howto page", page -> {
      loadingHowTos = false;
      com.solrilia.kitchenstories.model.ultron.videos.VideoPage loaded =
          UltronModels.fromUltronModel(page, com.solrilia.kitchenstories.model.ultron.videos.VideoPage.class);
      // Appends the old videos first, then the new page's, under the new page's links, so next
      // points further on. For example, a held page of 20 videos plus a next page of 20 gives 40,
      // with the second page's next link. A next page that arrives while howTos is null is stored
      // as it is.
      if (!isFirstPage && howTos != null) {
        List<com.solrilia.kitchenstories.model.ultron.base.Video> videos = new ArrayList<>(howTos.data);
        videos.addAll(loaded.data);
        loaded = new com.solrilia.kitchenstories.model.ultron.videos.VideoPage(loaded.links, videos);
      }
      // Set before the event is posted, so subscribers reading getHowTos see the updated list.
      howTos = loaded;
      eventBus.post(new com.solrilia.kitchenstories.event.HowTosChangedEvent(isFirstPage, filter));
    }, t -> {
      loadingHowTos = false;
      // The held list is kept on failure. The flag is 4 for a first page and 8 for a next one.
      eventBus.post(new com.solrilia.kitchenstories.event.HowTosChangedEvent.HowTosChangedErrorEvent(
          com.solrilia.kitchenstories.base.event.ErrorEvent.error(errorCode(t), isFirstPage ? 4 : 8)));
    });
  }

  @Override public com.solrilia.kitchenstories.model.ultron.videos.VideoPage getHowTos() {
    return howTos;
  }

  @Override public boolean isLoadingHowTos() {
    return loadingHowTos;
  }

  /** A failure is only logged. */
  @Override public void loadSearchSuggestions() {
    ultron.getSearchSuggestions().subscribeOn(Schedulers.io()).subscribe(
        page -> eventBus.post(new SearchSuggestionLoadedEvent(page.getData())),
        t -> UltronErrorHelperKt.handleLoggingWithException(t, "cannot load search suggestions"));
  }

  @Override public void loadFeaturedSearch() {
    // The failure event carries an ErrorEvent with errorCode and the flag 4, as the feed load
    // does.
    enqueue(ultron.featuredSearch(), "cannot load featured search",
        page -> eventBus.post(new FeaturedSearchLoadedEvent(page.data)),
        t -> eventBus.post(new FeaturedSearchLoadedEvent.FailedFeaturedSearchLoadedEvent(com.solrilia.kitchenstories.base.event.ErrorEvent.error(errorCode(t), 4))));
  }

  @Override public void loadFeaturedSearchById(String featuredSearchId) {
    // A failure posts the failed event without any error code or message.
    enqueue(ultron.featuredSearch(featuredSearchId), "cannot load featured search item",
        item -> eventBus.post(new FeaturedSearchItemLoadedEvent(item)),
        t -> eventBus.post(new FeaturedSearchItemLoadedEvent.FailedFeaturedSearchItemLoadedEvent()));
  }

  /** type 0: a new rating, 1: an updated one. */
  private void postRatingResult(Single<UltronError> upload, final int type, final String feedItemId, final float rating) {
    // The first error key goes into the failure event; a throwable is logged and gives a null key.
    // For example, a successful addFeedItemRating("abc", 4.5f) posts RatingUploadedEvent with type
    // 0, "abc" and 4.5.
    upload.subscribeOn(Schedulers.io()).subscribe(error -> {
      if (UltronErrorKt.hasErrors(error)) {
        eventBus.post(new RatingUploadedEvent.FailedUploadRatingEvent(R.string.error_message_upload_rating, error.getErrors().get(0)));
      } else {
        eventBus.post(new RatingUploadedEvent(type, feedItemId, rating, R.string.message_rating_uploaded));
      }
    }, t -> {
      UltronErrorHelperKt.handleLoggingWithException(t, "could not upload feed item rating");
      eventBus.post(new RatingUploadedEvent.FailedUploadRatingEvent(R.string.error_message_upload_rating, null));
    });
  }

  @Override public void addFeedItemRating(String feedItemId, float rating) {
    postRatingResult(ultron.addUserRating(new UltronUserRating(rating, feedItemId)), 0, feedItemId, rating);
  }

  @Override public void updateFeedItemRating(String feedItemId, float rating) {
    // feedItemId is passed twice, in the rating body and as its own argument, and the result is
    // reported as type 1.
    postRatingResult(ultron.updateUserRating(new UltronUserRating(rating, feedItemId), feedItemId), 1, feedItemId, rating);
  }

  @Override public void getUserFeedItemRating(final String feedItemId) {
    ultron.getUserRating(feedItemId).subscribeOn(Schedulers.io()).subscribe(
        rating -> eventBus.post(new RatingLoadedEvent(feedItemId, rating.getRating())), t -> {
          // Only an HTTP 404 is read as no rating and posted as -1. Any other failure is logged
          // and posts the failed event with a null key.
          if (t instanceof HttpException && ((HttpException) t).code() == HttpURLConnection.HTTP_NOT_FOUND) {
            // Not rated yet.
            eventBus.post(new RatingLoadedEvent(feedItemId, -1.0F));
          } else {
            UltronErrorHelperKt.handleLoggingWithException(t, "could not get user feed item rating");
            eventBus.post(new RatingLoadedEvent.FailedDownloadRatingEvent(R.string.error_message_download_rating, null));
          }
        });
  }

  // The older user content service's calls, in its models.

  /** The older services' checks: a null answer, or one without errors, has none. */
  public static boolean hasErrors(UltronError error) {
    return UltronErrorKt.hasErrors(error);
  }

  public static void handleLoggingWithException(Throwable error, String message) {
    UltronErrorHelperKt.handleLoggingWithException(error, message);
  }

  /** The older callback form: a body goes to onSuccess, an error answer to onServerError, a failure by its kind. */
  private <T> void enqueue(Call<T> call, String failureLog, final com.solrilia.kitchenstories.ultron.UltronCallback<T> callback) {
    // callback::onSuccess takes the body. A null throwable goes to onServerError, a throwable
    // whose code is 2 goes to onConnectionError, and any other goes to onServerError. For example,
    // a 500 answer arrives as null and calls onServerError.
    enqueue(call, failureLog, callback::onSuccess, t -> {
      if (t != null && com.solrilia.kitchenstories.base.event.ErrorEvent.getErrorCodeForThrowable(t) == 2) {
        callback.onConnectionError();
      } else {
        callback.onServerError();
      }
    });
  }

  /** An error answer asks to retry later, any other failure names the connection. */
  private static int failureMessage(Throwable t) {
    return t instanceof HttpException ? R.string.error_retry_later : R.string.error_connection_error;
  }

  @Override public void loadFirstLikesPage(com.solrilia.kitchenstories.ultron.UltronCallback<TilePage> callback) {
    // null asks for the first page, where loadLikesPage passes a page number.
    enqueue(ultron.likedTiles(null), "can not load first likes page", callback);
  }

  @Override public void loadLikesPage(int pageNumber, com.solrilia.kitchenstories.ultron.UltronCallback<TilePage> callback) {
    enqueue(ultron.likedTiles(pageNumber), "can not load likes page by page number", callback);
  }

  @Override public void loadNextLikesPage(String nextUrl, com.solrilia.kitchenstories.ultron.UltronCallback<TilePage> callback) {
    enqueue(ultron.tilesByUrl(nextUrl), "can not load next likes page", callback);
  }

  @Override public void saveLike(BaseFeedItem feedItem, final com.solrilia.kitchenstories.ultron.UltronCallback<Void> callback) {
    // Not routed through enqueue because addLike returns a Single. The answer's UltronError is not
    // inspected, so any answer calls onSuccess(null), and throwables map as in the callback form
    // of enqueue.
    ultron.addLike(new UltronId(feedItem.getId())).subscribeOn(Schedulers.io()).subscribe(
        error -> callback.onSuccess(null), t -> {
          UltronErrorHelperKt.handleLoggingWithException(t, "could not add like via post");
          if (com.solrilia.kitchenstories.base.event.ErrorEvent.getErrorCodeForThrowable(t) == 2) {
            callback.onConnectionError();
          } else {
            callback.onServerError();
          }
        });
  }

  @Override public void deleteLike(BaseFeedItem feedItem, com.solrilia.kitchenstories.ultron.UltronCallback<Void> callback) {
    enqueue(ultron.deleteLike(feedItem.getId()), "could not delete like", callback);
  }

  @Override public void loadCookbooks(com.solrilia.kitchenstories.ultron.UltronCallback<CookbookPage> callback) {
    enqueue(ultron.cookbooks(10000), "can not load first cookbook page", callback);
  }

  @Override public void loadFirstFeedItemsInCookbookPage(String cookbookId, com.solrilia.kitchenstories.ultron.UltronCallback<TilePage> callback) {
    enqueue(ultron.cookbookTiles(cookbookId, null), "can not load first feed items in cookbook page", callback);
  }

  @Override public void loadFeedItemsInCookbookPage(String cookbookId, int pageNumber, com.solrilia.kitchenstories.ultron.UltronCallback<TilePage> callback) {
    enqueue(ultron.cookbookTiles(cookbookId, pageNumber), "can not load feed items in cookbook page", callback);
  }

  @Override public void loadNextFeedItemsInCookbookPage(String nextUrl, String cookbookId, com.solrilia.kitchenstories.ultron.UltronCallback<TilePage> callback) {
    enqueue(ultron.tilesByUrl(nextUrl), "can not load next feed items in cookbook page", callback);
  }

  @Override public void saveCookbook(CookbookUploadData data) {
    // Error answers and throwables both post the failed event, with a message from failureMessage
    // and no error key.
    enqueue(ultron.saveCookbook(data), "could not save cookbook",
        cookbook -> eventBus.post(new CookbookSavedEvent(cookbook)),
        t -> eventBus.post(new CookbookSavedEvent.FailedCookbookSaveEvent(failureMessage(t), null)));
  }

  @Override public void deleteCookbook(final String cookbookId) {
    // A Completable: completion posts the deleted event with the id, and any throwable is logged
    // and posts the failed one.
    ultron.deleteCookbook(cookbookId).subscribeOn(Schedulers.io()).subscribe(
        () -> eventBus.post(new CookbookDeletedEvent(cookbookId)), t -> {
          UltronErrorHelperKt.handleLoggingWithException(t, "could not delete cookbook");
          eventBus.post(new CookbookDeletedEvent.FailedCookbookDeleteEvent(failureMessage(t)));
        });
  }

  @Override public void updateCookbook(final Cookbook cookbook) {
    // An answer with errors posts a failure whose message comes from the first error key, with
    // that key attached. On success the event carries the cookbook that was passed in, not one
    // from the server.
    ultron.updateCookbook(cookbook.id, cookbook).subscribeOn(Schedulers.io()).subscribe(error -> {
      if (UltronErrorKt.hasErrors(error)) {
        String errorKey = error.getErrors().get(0);
        eventBus.post(new CookbookSavedEvent.FailedCookbookSaveEvent(com.solrilia.kitchenstories.base.util.UltronErrorHelper.INSTANCE.getSnackbarMessage(errorKey), errorKey));
      } else {
        eventBus.post(new CookbookSavedEvent(cookbook));
      }
    }, t -> {
      UltronErrorHelperKt.handleLoggingWithException(t, "could not update cookbook");
      eventBus.post(new CookbookSavedEvent.FailedCookbookSaveEvent(failureMessage(t), null));
    });
  }

  @Override public void saveFeedItemToCookbook(final BaseFeedItem feedItem, final Cookbook cookbook) {
    ultron.addCookbookItem(new UltronId(feedItem.getId()), cookbook.id).subscribeOn(Schedulers.io()).subscribe(error -> {
      // Three outcomes, judged by the first key only. No errors posts the saved event with true, a
      // taken error key posts it with false, and any other key posts a failure asking to retry
      // later.
      if (!UltronErrorKt.hasErrors(error)) {
        eventBus.post(new CookbookFeedItemSavedEvent(feedItem, cookbook, true));
      } else if (com.solrilia.kitchenstories.base.util.UltronErrorHelper.INSTANCE.isTakenError(error.getErrors().get(0))) {
        // Already in that cookbook.
        eventBus.post(new CookbookFeedItemSavedEvent(feedItem, cookbook, false));
      } else {
        eventBus.post(new CookbookFeedItemSavedEvent.FailedCookbookRecipeSavedEvent(R.string.error_retry_later));
      }
    }, t -> {
      UltronErrorHelperKt.handleLoggingWithException(t, "could not save feed item to cookbook");
      eventBus.post(new CookbookFeedItemSavedEvent.FailedCookbookRecipeSavedEvent(failureMessage(t)));
    });
  }

  @Override public void deleteFeedItemFromCookbook(final String cookbookId, final String feedItemId) {
    ultron.removeCookbookItem(cookbookId, feedItemId).subscribeOn(Schedulers.io()).subscribe(
        () -> eventBus.post(new CookbookFeedItemDeletedEvent(cookbookId, feedItemId)), t -> {
          UltronErrorHelperKt.handleLoggingWithException(t, "could not delete feed item from cookbook");
          eventBus.post(new CookbookFeedItemDeletedEvent.FailedRecipeDeleteEvent(failureMessage(t)));
        });
  }

  /**
   * A move answered with errors deletes the item from the source cookbook instead, so the caller
   * hears back through that delete's events.
   */
  @Override public void moveFeedItemToCookbook(final String fromCookbookId, final BaseFeedItem feedItem, final Cookbook toCookbook) {
    ultron.updateCookbookItem(feedItem.getId(), new UltronId(toCookbook.id), fromCookbookId).subscribeOn(Schedulers.io()).subscribe(error -> {
      if (UltronErrorKt.hasErrors(error)) {
        deleteFeedItemFromCookbook(fromCookbookId, feedItem.getId());
      } else {
        eventBus.post(new CookbookFeedItemMovedEvent(fromCookbookId, feedItem, toCookbook));
      }
    }, t -> {
      // A throwable posts the moved-failure event and does not fall back to the delete.
      UltronErrorHelperKt.handleLoggingWithException(t, "could not move feed item to cookbook");
      eventBus.post(new CookbookFeedItemMovedEvent.FailedCookbookRecipeMovedEvent(failureMessage(t)));
    });
  }

  @Override public Single<UltronError> likeComment(UltronId commentId) {
    // Returned without subscribing; the caller chooses the scheduler and handles the answer.
    return ultron.addCommentLike(commentId);
  }

  @Override public Single<UltronError> deleteCommentLike(String commentId) {
    return ultron.deleteCommentLike(commentId);
  }

  // The older user service's calls.

  /** A token signs in; an answer with errors, an error answer or a failure fails with its message. */
  private void postAuthResult(Call<UserToken> call, String failureLog) {
    // On success the event carries the token and its new-user flag; a failed answer posts the
    // first error key's message with that key. An error answer arrives as null and fails with
    // retry-later. A throwable fails with the connection message and is passed along in the event.
    enqueue(call, failureLog, userToken -> {
      if (UltronErrorKt.hasErrors(userToken)) {
        String errorKey = userToken.getErrors().get(0);
        eventBus.post(AuthEvent.failed(null, com.solrilia.kitchenstories.base.util.UltronErrorHelper.INSTANCE.getSnackbarMessage(errorKey), errorKey));
      } else {
        eventBus.post(AuthEvent.success(userToken.getUserToken(), userToken.isNew()));
      }
    }, t -> eventBus.post(AuthEvent.failed(t, t == null ? R.string.error_retry_later : R.string.error_connection_error, null)));
  }

  @Override public void authenticateUser(AuthenticationData authenticationData) {
    // Sign-in and sign-up share postAuthResult, so both post the same AuthEvent forms.
    postAuthResult(ultron.authenticateUser(authenticationData), "could not authenticate user");
  }

  @Override public void registerWithEmail(UserUploadData signUpData) {
    postAuthResult(ultron.registerWithEmail(signUpData), "could not send sign up data via post");
  }

  /** An error answer reports the reset too (the server does not tell whether the address is known). */
  @Override public void forgotPassword(UserUploadData emailData) {
    enqueue(ultron.forgotPassword(emailData), "could not send forgot password request",
        nothing -> eventBus.post(AuthEvent.passwordReset()),
        t -> eventBus.post(t == null ? AuthEvent.passwordReset() : AuthEvent.failed(t, R.string.error_connection_error, null)));
  }

  @Override public void updateNewsletterOptIn(NewsletterOptInData optIn) {
    ultron.updateNewsletterOptIn(optIn).subscribeOn(Schedulers.io()).subscribe(() -> Timber.d("newsletter opt-in sent"),
        t -> UltronErrorHelperKt.handleLoggingWithException(t, "could not update newsletter opt-in"));
  }
}
