/*
 * Loads the feed items recommended for an article and holds them as tile view models. Each tile's
 * click, author and like callbacks route back into this presenter. A caller sets the article, then
 * loadRecommendations requests items by the article id and keeps the cached Single in
 * pendingRecommendations. That Single is subscribed right away and again whenever a view
 * registers, so a result that arrives later can still reach a newly attached view. Success and
 * failure both clear the pending request, record the outcome and call onRecommendationsUpdated on
 * the view if one is attached.
 */
package com.solrilia.kitchenstories.feature.detail.presentation.base;

import com.solrilia.kitchenstories.common.ResourceProviderApi;
import com.solrilia.kitchenstories.feature.common.navigation.CommonNavigatorMethodExtensionsKt;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.feature.common.presentation.BasePresenter;
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.FeedItemTileViewModel;
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.ItemLikeUseCaseMethods;
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.ToggleLikeResult;
import com.solrilia.kitchenstories.repository.common.api.ContentRepositoryApi;
import com.solrilia.kitchenstories.repository.common.model.feeditem.Article;
import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem;
import com.solrilia.kitchenstories.tracking.TrackEvent;
import com.solrilia.kitchenstories.tracking.TrackingApi;
import com.solrilia.kitchenstories.tracking.constants.PropertyValue;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import io.reactivex.rxkotlin.SubscribersKt;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.reflect.KFunction;
import kotlin.Unit;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

public final class ArticleRecommendationPresenter
    extends BasePresenter<ArticleRecommendationViewMethods>
    implements ArticleRecommendationPresenterMethods {
  private final ItemLikeUseCaseMethods itemLikeUseCase;
  private final ContentRepositoryApi contentRepository;
  private final ResourceProviderApi resourceProvider;
  private final NavigatorMethods navigator;
  private final TrackingApi tracking;

  /**
   * Null until setArticle runs. Without an article, loadRecommendations starts no request, and
   * recommendation clicks are tracked with an empty article id.
   */
  private Article article;
  /**
   * True after the latest request failed. loadRecommendations resets it to false and notifies the
   * view before it retries.
   */
  private boolean loadFailed;
  /**
   * The in-flight request, wrapped in cache() so repeated subscriptions share one repository call.
   * It is null when no request is pending.
   */
  private Single<List<FeedItem>> pendingRecommendations;
  /**
   * Null until the first successful load. Any non-null value, even an empty list, turns
   * loadRecommendations into a no-op.
   */
  private List<FeedItemTileViewModel> recommendations;
  /**
   * Makes trackArticleViewed send its event at most once per presenter instance.
   */
  private boolean viewTracked;

  public ArticleRecommendationPresenter(ItemLikeUseCaseMethods itemLikeUseCase,
      ContentRepositoryApi contentRepository,
      ResourceProviderApi resourceProvider, NavigatorMethods navigator,
      TrackingApi tracking) {
    super();
    this.itemLikeUseCase = itemLikeUseCase;
    this.contentRepository = contentRepository;
    this.resourceProvider = resourceProvider;
    this.navigator = navigator;
    this.tracking = tracking;
  }

  /**
   * Field initializers run before the constructor body. Each wrapper keeps this presenter as its
   * receiver and is shared by every tile that createTileViewModels builds.
   */
  private final KFunction<ToggleLikeResult> likeClickHandler = new LikeClickedReference(this);

  private final KFunction<Unit> tileClickHandler = new TileClickedReference(this);

  private final KFunction<Unit> authorClickHandler = new AuthorClickedReference(this);

  private final void navigateToAuthorProfile(final FeedItem item) {
    // Opens the public profile route for the item's author, marks the tile as the source, and
    // passes null as the last navigator argument.
    navigator.navigate("profile/public", MapsKt.mapOf(TuplesKt.to("EXTRA_PUBLIC_USER", item.getAuthor()),
            TuplesKt.to("extra_open_from", PropertyValue.RECIPE_TILE)), null);
  }

  private final ToggleLikeResult toggleLike(final FeedItem item) {
    // Tags the like with the article-detail origin and hands the use case's result back to the
    // tile.
    return itemLikeUseCase.toggleLike(item, PropertyValue.ARTICLE_DETAIL);
  }

  private final void navigateToRecipeAndTrack(FeedItem item) {
    CommonNavigatorMethodExtensionsKt
        .openFeedItemDetail$default(navigator, item, PropertyValue.DETAIL, null, 4, null);
    TrackEvent.Companion companion = TrackEvent.Companion;
    Article article = getArticle();
    // Falls back to an empty id when no article is set or the article has no id, so the click is
    // still tracked.
    String articleId = "";
    if (article != null) {
      String id = article.getId();
      if (id != null) {
        articleId = id;
      }
    }
    // The event links the clicked item back to the current article as its source.
    TrackEvent item2 = companion
        .recommendationClickNotification(articleId, item.getId(), PropertyValue.ARTICLE);
    getTrackingApi().track(item2);
  }

  /**
   * Does nothing when no request is pending. Otherwise the subscription joins the presenter's
   * CompositeDisposable, so it lives as long as that set does.
   */
  private final void subscribeToRecommendations() {
    final Single<List<FeedItem>> pending = pendingRecommendations;
    if (pending != null) {
      CompositeDisposable disposables = getDisposables();
      // RxKotlin's subscribeBy takes the error callback first and the success callback second.
      disposables.add(SubscribersKt.subscribeBy(pending, new RecommendationsLoadFailedReference(this),
          new RecommendationsLoadedReference(this)));
    }
  }

  private final void handleRecommendationsLoadFailed(Throwable throwable) {
    // Clearing the pending request keeps onViewRegistered from subscribing again to a request that
    // has already failed.
    pendingRecommendations = null;
    setLoadFailed(true);
    ArticleRecommendationViewMethods view = getView();
    // With no view attached, the failure flag is still kept, and the view can read it through
    // isLoadFailed later.
    if (view != null) {
      view.onRecommendationsUpdated();
    }
  }

  private final void handleRecommendationsLoaded(List<? extends FeedItem> list) {
    // Same reset as on failure, so a finished request is never subscribed to again.
    pendingRecommendations = null;
    setLoadFailed(false);
    // Once this non-null list is stored, loadRecommendations makes no further requests.
    setRecommendations(createTileViewModels(list));
    ArticleRecommendationViewMethods view = getView();
    if (view != null) {
      view.onRecommendationsUpdated();
    }
  }

  private final List<FeedItemTileViewModel> createTileViewModels(final List<? extends FeedItem> items) {
    // A List is a Collection, so collectionSizeOrDefault returns its size and the ArrayList starts
    // exactly that large. Tiles keep the order of the items.
    ArrayList<FeedItemTileViewModel> tiles = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
    for (FeedItem item : items) {
      // 1984 is the default-argument mask for the remaining optional parameters
      tiles.add(new FeedItemTileViewModel(item, itemLikeUseCase, resourceProvider,
          (Function1) tileClickHandler, (Function1) authorClickHandler, (Function1) likeClickHandler, null, null,
          null, null, false));
    }
    return tiles;
  }


    /**
     * Only writes the flag. Notifying the view is left to the caller, as
     * handleRecommendationsLoadFailed and loadRecommendations do.
     */
    public void setLoadFailed(boolean failed) {
      loadFailed = failed;
    }

    /**
     * Stores the reference as given. A non-null value ends further fetching in
     * loadRecommendations.
     */
    public void setRecommendations(List<FeedItemTileViewModel> items) {
      recommendations = items;
    }


  @Override
  public boolean isLoadFailed() {
    return loadFailed;
  }

  public Article getArticle() {
    return article;
  }

  @Override
  public void trackArticleViewed() {
    if (!viewTracked) {
      Article ownArticle = getArticle();
      if (ownArticle != null) {
        TrackEvent event = TrackEvent.Companion.reachRecommendationNotification(ownArticle);
        getTrackingApi().track(event);
      }
      // Set even when no article was available, so calling again after setArticle still sends
      // nothing.
      viewTracked = true;
    }
  }

  @Override
  public List<FeedItemTileViewModel> getRecommendations() {
    return recommendations;
  }

  @Override
  public void loadRecommendations() {
    // Fetches only while nothing has loaded yet; after a success the stored tiles are reused.
    if (getRecommendations() == null) {
      // A previous failure is cleared and the view is told first, so it can leave its error state
      // while the retry runs.
      if (isLoadFailed()) {
        setLoadFailed(false);
        ArticleRecommendationViewMethods ownView = getView();
        if (ownView != null) {
          ownView.onRecommendationsUpdated();
        }
      }
      Article ownArticle = getArticle();
      if (ownArticle != null) {
        // A new request replaces any pending one. Because of cache(), the subscriptions made here
        // and in onViewRegistered share a single repository call.
        pendingRecommendations = contentRepository.getFeedItems(ownArticle.getId()).cache();
      }
      // Runs even without an article, and then it subscribes to any request still pending or does
      // nothing.
      subscribeToRecommendations();
    }
  }

  @Override
  public void setArticle(Article article) {
    this.article = article;
  }

  @Override
  protected TrackingApi getTrackingApi() {
    return tracking;
  }

  @Override
  protected void onViewRegistered() {
    subscribeToRecommendations();
    super.onViewRegistered();
  }

  /**
   * These static bridges let the nested callback classes reach the private handlers. Each one only
   * forwards to its receiver.
   */
  public static final void onRecommendationsLoaded(
      ArticleRecommendationPresenter receiver, List list) {
    receiver.handleRecommendationsLoaded(list);
  }

  public static final void onRecommendationsLoadFailed(
      ArticleRecommendationPresenter receiver,
      Throwable throwable) {
    receiver.handleRecommendationsLoadFailed(throwable);
  }

  public static final ToggleLikeResult likeRecommendation(
      ArticleRecommendationPresenter receiver,
      FeedItem item) {
    return receiver.toggleLike(item);
  }

  public static final void openRecipeDetail(
      ArticleRecommendationPresenter receiver,
      FeedItem item) {
    receiver.navigateToRecipeAndTrack(item);
  }

  public static final void openAuthorProfile(
      ArticleRecommendationPresenter receiver,
      FeedItem item) {
    receiver.navigateToAuthorProfile(item);
  }

  // Function reference used as the tile click callback of each recommendation tile
  private static final class TileClickedReference extends FunctionReferenceImpl implements Function1 {
    /**
     * Untyped Function1 entry point: it casts the argument and forwards to the typed invoke below.
     */
    @Override
    public Object invoke(Object p0) {
        return invoke((FeedItem) p0);
    }

    TileClickedReference(ArticleRecommendationPresenter presenter) {
      // The name and signature strings describe the referenced function to Kotlin reflection,
      // equality and toString. invoke does not use them.
      super(1, presenter, ArticleRecommendationPresenter.class, "onRecommendationTileClicked",
          "onRecommendationTileClicked(Lcom/solrilia/kitchenstories/repository/common/model/feeditem/FeedItem;)V",
          0);
    }

    public Unit invoke(FeedItem item) {
      // receiver is the FunctionReferenceImpl field that holds the presenter passed to the
      // constructor.
      ArticleRecommendationPresenter.openRecipeDetail((ArticleRecommendationPresenter) receiver, item);
      return Unit.INSTANCE;
    }
  }

  // Function reference used as the author click callback of each recommendation tile
  private static final class AuthorClickedReference extends FunctionReferenceImpl implements Function1 {
    @Override
    public Object invoke(Object p0) {
        return invoke((FeedItem) p0);
    }

    AuthorClickedReference(ArticleRecommendationPresenter presenter) {
      super(1, presenter, ArticleRecommendationPresenter.class, "onRecommendationAuthorClicked",
          "onRecommendationAuthorClicked(Lcom/solrilia/kitchenstories/repository/common/model/feeditem/FeedItem;)V",
          0);
    }

    public Unit invoke(FeedItem item) {
      ArticleRecommendationPresenter.openAuthorProfile((ArticleRecommendationPresenter) receiver, item);
      return Unit.INSTANCE;
    }
  }

  // Function reference used as the like click callback of each recommendation tile
  private static final class LikeClickedReference extends FunctionReferenceImpl
      implements Function1 {
    @Override
    public Object invoke(Object p0) {
        return invoke((FeedItem) p0);
    }

    LikeClickedReference(ArticleRecommendationPresenter presenter) {
      super(1, presenter, ArticleRecommendationPresenter.class, "onRecommendationLikeClicked",
          "onRecommendationLikeClicked(Lcom/solrilia/kitchenstories/repository/common/model/feeditem/FeedItem;)Lcom/solrilia/kitchenstories/feature/common/presentation/feeditem/ToggleLikeResult;",
          0);
    }

    /**
     * Unlike the tile and author callbacks, which return Unit, this one returns the toggle result
     * to the tile.
     */
    public final ToggleLikeResult invoke(FeedItem item) {
      return ArticleRecommendationPresenter.likeRecommendation((ArticleRecommendationPresenter) receiver, item);
    }
  }

  // Success callback of the recommendations request
  private static final class RecommendationsLoadedReference extends FunctionReferenceImpl
      implements Function1 {
    @Override
    public Object invoke(Object p0) {
        // The cast is unchecked. It holds because the request Single emits List<FeedItem>.
        return invoke((List<? extends FeedItem>) p0);
    }

    RecommendationsLoadedReference(ArticleRecommendationPresenter presenter) {
      super(1, presenter, ArticleRecommendationPresenter.class, "onRecommendationsLoaded",
          "onRecommendationsLoaded(Ljava/util/List;)V", 0);
    }

    public Unit invoke(List<? extends FeedItem> items) {
      ArticleRecommendationPresenter.onRecommendationsLoaded((ArticleRecommendationPresenter) receiver, items);
      return Unit.INSTANCE;
    }
  }

  // Error callback of the recommendations request
  private static final class RecommendationsLoadFailedReference extends FunctionReferenceImpl
      implements Function1 {
    @Override
    public Object invoke(Object p0) {
        return invoke((Throwable) p0);
    }

    RecommendationsLoadFailedReference(ArticleRecommendationPresenter presenter) {
      super(1, presenter, ArticleRecommendationPresenter.class, "onRecommendationsLoadedFailed",
          "onRecommendationsLoadedFailed(Ljava/lang/Throwable;)V", 0);
    }

    /**
     * Runs as the error callback of subscribeBy, with the throwable from the failed request.
     */
    public Unit invoke(Throwable throwable) {
      ArticleRecommendationPresenter.onRecommendationsLoadFailed((ArticleRecommendationPresenter) receiver, throwable);
      return Unit.INSTANCE;
    }
  }
}
