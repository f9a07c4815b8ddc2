package com.solrilia.kitchenstories.service.api;

import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem;
import com.solrilia.kitchenstories.ultron.model.base.UltronError;
import com.solrilia.kitchenstories.ultron.model.base.UltronFeedItemPage;
import com.solrilia.kitchenstories.ultron.model.base.UltronId;
import com.solrilia.kitchenstories.ultron.model.feed.FeedModule;
import com.solrilia.kitchenstories.ultron.model.base.BaseFeedItem;
import com.solrilia.kitchenstories.ultron.model.base.TilePage;
import com.solrilia.kitchenstories.ultron.model.upload.CookbookUploadData;
import com.solrilia.kitchenstories.ultron.model.user.Cookbook;
import com.solrilia.kitchenstories.ultron.model.user.CookbookPage;
import com.solrilia.kitchenstories.ultron.model.upload.Installation;
import com.solrilia.kitchenstories.ultron.model.upload.AuthenticationData;
import com.solrilia.kitchenstories.ultron.model.upload.NewsletterOptInData;
import com.solrilia.kitchenstories.ultron.model.upload.UserUploadData;
import com.solrilia.kitchenstories.ultron.model.video.VideoTag;
import com.solrilia.kitchenstories.ultron.util.UltronCallback;

import io.reactivex.Observable;
import io.reactivex.Single;
import java.util.List;

/**
 * Methods with a listener return at once and report later through it. loadLikeIds and
 * sendInstallation take no listener, so they give the caller no result.
 */
public interface UltronService {

  /**
   * UltronServiceImpl accepts a null cache manager, and this call then does nothing.
   */
  void clearCache();

  /**
   * Loads paged feed item of the user's likes
   *
   * @param listener Ultron callback receive paged feed item
   */
  void loadFirstLikesPage(UltronCallback<UltronFeedItemPage> listener);

  /**
   * Loads paged feed item of the user's likes
   *
   * @param pageNumber The specific page which should be loaded
   * @param listener Ultron callback receive paged feed item
   */
  void loadLikesPage(int pageNumber, UltronCallback<UltronFeedItemPage> listener);

  /**
   * Loads paged feed item of the user's likes
   *
   * @param nextUrl The specific page which should be loaded
   * @param listener Ultron callback receive paged feed item
   */
  void loadNextLikesPage(String nextUrl, UltronCallback<UltronFeedItemPage> listener);

  /**
   * Loads list of ids which the user liked from a service
   */
  void loadLikeIds();

  /**
   * Sends a new installation to ultron.
   */
  void sendInstallation(Installation installation);

  /**
   * Adds a new like to ultron.
   *
   * @param feedItem Feed Item to like
   * @param listener Ultron callback
   */
  void addLike(FeedItem feedItem, UltronCallback<Void> listener);

  /**
   * Deletes a given like from ultron.
   *
   * @param feedItem FeedItem to dislike
   * @param listener Ultron callback
   */
  void deleteLike(FeedItem feedItem, UltronCallback<Void> listener);

  /**
   * Observes like errors for a given id.
   *
   * @param id UltronId of a feed item to observe
   */
  Observable<UltronError> observeLikeError(UltronId id);

  /**
   * Observes error messages for a given feed item
   * id.
   *
   * @param feedItemId feed item id to observe
   */
  Observable<UltronError> observeErrorForId(String feedItemId);

  /**
   * Counts one view of a video on ultron; no result is reported.
   */
  void countVideoView(String videoId);

  // The older screens' loads: each posts its result event of base.event (or that event's failure form).

  /** Loads the feed (the first-time feed for new users) and posts it; the page's modules stay cached. */
  void loadFeedPage(boolean loadFirstTimeFeed);

  boolean isLoadingFeed();

  /** The cached feed modules, null when none loaded within the last 90 minutes or the locale changed since. */
  List<FeedModule> getFeedPageData();

  void loadSingleRecipeById(String recipeId);

  void loadSingleRecipeBySlug(String recipeSlug);

  void loadSingleRecipeByCraftId(String craftId);

  void loadRecipeOfTheDay();

  void loadRecipeRecommendations(String recipeId);

  void loadSingleArticleById(String articleId);

  void loadSingleArticleBySlug(String articleSlug);

  void loadArticleRecommendations(String articleId);

  void loadSingleVideoById(String videoId);

  void loadSingleVideoBySlug(String videoSlug);

  /** Loads the videos recommended after the given one. */
  void loadRecommendations(String videoId);

  // The oldest TV screens' videos (model.base).

  /** Loads the videos; getVideos holds them when the posted VideosLoadedEvent (or its error form) arrives. */
  void loadVideos();

  com.solrilia.kitchenstories.model.videos.VideoPage getVideos();

  /** Counts one view of a video, as countVideoView. */
  void postVideoView(String videoId);

  /** Posts an event.VideoRecommendationEvent of the videos recommended after the given one. */
  void loadVideoRecommendations(String videoId);

  /** Loads the first how-to page of each tag; one event brings all of them once every page is in. */
  void loadFirstHowToPages(VideoTag... tagsToLoad);

  boolean isLoadingHowToFeed();

  void loadNextHowTosPage(String nextPageUrl);

  // The older how-to screen's list (model.ultron): of the tags its FilterService has checked; each page posts a
  // HowTosChangedEvent of event/ (or its error form), and getHowTos holds every page loaded since the first.

  void loadFirstHowTosPage();

  void loadNextHowTosPage();

  com.solrilia.kitchenstories.model.ultron.videos.VideoPage getHowTos();

  boolean isLoadingHowTos();

  void loadSearchSuggestions();

  void loadFeaturedSearch();

  void loadFeaturedSearchById(String featuredSearchId);

  void addFeedItemRating(String feedItemId, float rating);

  void updateFeedItemRating(String feedItemId, float rating);

  /** Posts the user's rating of the item, -1 when the user has not rated it. */
  void getUserFeedItemRating(String feedItemId);

  /**
   * Reports a comment as abusive; the outcome is posted as a CommentReportedEvent (or its error
   * event).
   */
  void reportAbuse(String commentId, String installationId, String reason);

  // The oldest comment screens' pages (model.ultron): nextUrl is a page's next link, "" for the first page.
  // Each posts its result event of event/ (or that event's failure form).

  void getCommentsForFeedItem(String feedItemId, String nextUrl);

  void getCommentImagesForFeedItem(String feedItemId, String nextUrl);

  // The older user content service's calls, in its models (ultron.model.base.TilePage, ultron.model.user).

  void loadFirstLikesPage(com.solrilia.kitchenstories.ultron.UltronCallback<TilePage> callback);

  void loadLikesPage(int pageNumber, com.solrilia.kitchenstories.ultron.UltronCallback<TilePage> callback);

  void loadNextLikesPage(String nextUrl, com.solrilia.kitchenstories.ultron.UltronCallback<TilePage> callback);

  void saveLike(BaseFeedItem feedItem, com.solrilia.kitchenstories.ultron.UltronCallback<Void> callback);

  void deleteLike(BaseFeedItem feedItem, com.solrilia.kitchenstories.ultron.UltronCallback<Void> callback);

  void loadCookbooks(com.solrilia.kitchenstories.ultron.UltronCallback<CookbookPage> callback);

  void loadFirstFeedItemsInCookbookPage(String cookbookId, com.solrilia.kitchenstories.ultron.UltronCallback<TilePage> callback);

  void loadFeedItemsInCookbookPage(String cookbookId, int pageNumber, com.solrilia.kitchenstories.ultron.UltronCallback<TilePage> callback);

  void loadNextFeedItemsInCookbookPage(String nextUrl, String cookbookId, com.solrilia.kitchenstories.ultron.UltronCallback<TilePage> callback);

  // These post the cookbook events of base.event (or their failure forms).

  void saveCookbook(CookbookUploadData data);

  void deleteCookbook(String cookbookId);

  void updateCookbook(Cookbook cookbook);

  void saveFeedItemToCookbook(BaseFeedItem feedItem, Cookbook cookbook);

  void deleteFeedItemFromCookbook(String cookbookId, String feedItemId);

  void moveFeedItemToCookbook(String fromCookbookId, BaseFeedItem feedItem, Cookbook toCookbook);

  Single<UltronError> likeComment(UltronId commentId);

  Single<UltronError> deleteCommentLike(String commentId);

  // The older user service's calls: sign-in, sign-up and password reset each post an AuthEvent.

  void authenticateUser(AuthenticationData authenticationData);

  void registerWithEmail(UserUploadData signUpData);

  void forgotPassword(UserUploadData emailData);

  /** A failure is only logged. */
  void updateNewsletterOptIn(NewsletterOptInData optIn);
}
