/*
 * Presents an article detail screen. It holds either an article or a deep link, loads the full
 * article through the content repository when needed, and then has delegate presenters load
 * recommendations and comment previews. Every change of article goes through setArticle, which
 * keeps the article field and the recommendation and comments delegates in step. Loading is
 * guarded by one pending Single together with the base class's pending-refresh flag, and both the
 * success and failure callbacks clear that state. Other members forward video calls to the
 * autoplay delegate, send tile, author, comment and profile actions to the navigator, and track
 * events, including a time-on-page value measured between the ON_START and ON_STOP callbacks.
 */
package com.solrilia.kitchenstories.feature.detail.presentation.article;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.solrilia.kitchenstories.common.ResourceProviderApi;
import com.solrilia.kitchenstories.common.time.SystemTimeProviderApi;
import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi;
import com.solrilia.kitchenstories.feature.common.RegistrationHeader;
import com.solrilia.kitchenstories.feature.common.RegistrationScreen;
import com.solrilia.kitchenstories.feature.common.extension.FeedItemTileHelperKt;
import com.solrilia.kitchenstories.feature.common.navigation.CommonNavigatorMethodExtensionsKt;
import com.solrilia.kitchenstories.feature.common.navigation.DeepLink;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.feature.common.presentation.autoplay.VideoAutoPlayPresenterInteractionMethods;
import com.solrilia.kitchenstories.feature.common.presentation.autoplay.VideoAutoPlayPresenterMethods;
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.FeedItemTileViewModel;
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.ItemLikeUseCaseMethods;
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.ToggleLikeResult;
import com.solrilia.kitchenstories.feature.common.sharing.ShareManagerApi;
import com.solrilia.kitchenstories.feature.detail.R;
import com.solrilia.kitchenstories.feature.detail.presentation.base.ArticleRecommendationPresenterInteractionMethods;
import com.solrilia.kitchenstories.feature.detail.presentation.base.ArticleRecommendationPresenterMethods;
import com.solrilia.kitchenstories.feature.detail.presentation.base.BaseDetailPresenter;
import com.solrilia.kitchenstories.feature.detail.presentation.base.BaseDetailViewMethods;
import com.solrilia.kitchenstories.feature.detail.presentation.base.BaseSaveableDetailView;
import com.solrilia.kitchenstories.feature.detail.presentation.base.CommentsPreviewPresenterInteractionMethods;
import com.solrilia.kitchenstories.feature.detail.presentation.base.CommentsPreviewPresenterMethods;
import com.solrilia.kitchenstories.repository.common.api.ContentRepositoryApi;
import com.solrilia.kitchenstories.repository.common.api.UserCookbookRepositoryApi;
import com.solrilia.kitchenstories.repository.common.model.feeditem.Article;
import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem;
import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe;
import com.solrilia.kitchenstories.repository.common.model.user.Cookbook;
import com.solrilia.kitchenstories.repository.common.model.video.Video;
import com.solrilia.kitchenstories.repository.common.util.UltronErrorHelper;
import com.solrilia.kitchenstories.service.api.UserRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackEvent;
import com.solrilia.kitchenstories.tracking.TrackingApi;
import com.solrilia.kitchenstories.tracking.constants.PropertyValue;
import com.solrilia.kitchenstories.tracking.constants.TrackPropertyValue;
import com.solrilia.kitchenstories.tracking.events.CookbookTrackEvent;
import com.google.android.exoplayer2.SimpleExoPlayer;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.reflect.KFunction;
import timber.log.Timber;
import kotlin.collections.MapsKt;
import kotlin.TuplesKt;
import io.reactivex.Single;
import io.reactivex.rxkotlin.SubscribersKt;
import io.reactivex.rxkotlin.DisposableKt;
import kotlin.Unit;

/**
 * Serves as the screen's presenter and also as the interaction target of its three delegates,
 * which the constructor registers with the base class.
 */
public final class ArticleDetailPresenter extends BaseDetailPresenter<ViewMethods> implements ArticleRecommendationPresenterInteractionMethods, CommentsPreviewPresenterInteractionMethods, VideoAutoPlayPresenterInteractionMethods, PresenterMethods {

    private final ArticleRecommendationPresenterMethods recommendationPresenter;
    private final CommentsPreviewPresenterMethods commentsPreviewPresenter;
    private final VideoAutoPlayPresenterMethods videoAutoPlayPresenter;
    private final ItemLikeUseCaseMethods itemLikeUseCase;
    private final ContentRepositoryApi contentRepository;
    private final UserCookbookRepositoryApi userCookbookRepository;
    private final UserRepositoryApi userRepository;
    private final ShareManagerApi shareManager;
    private final SystemTimeProviderApi timeProvider;
    private final KitchenPreferencesApi preferences;
    private final NavigatorMethods navigator;
    private final TrackingApi tracking;
    private final ResourceProviderApi resourceProvider;
    /**
     * Current article, null until initialize or a successful load supplies one; this class writes
     * it only through setArticle so the delegates never hold a different article.
     */
    private Article article;
    /**
     * Consulted by loadContent only while no article is held, and set to null once a load
     * succeeds.
     */
    private DeepLink deepLink;
    private TrackPropertyValue openFrom;
    /**
     * Returned by getSaveLabel; when it is null or empty, onDeleteFromCookbookConfirmed and
     * onDetailClosed only log an error.
     */
    private String cookbookId;
    /**
     * Request built by loadContent and subscribed at its end; both load callbacks reset it to
     * null.
     */
    private Single<Article> pendingArticleCall;
    /**
     * Set at ON_START and subtracted from the current time at ON_STOP to get the time spent on the
     * page.
     */
    private long startTimeMillis;

    /**
     * Fixed source value, also used by toggleLike when the caller passes no source.
     */
    private final PropertyValue propertyValue = PropertyValue.ARTICLE_DETAIL;
    /**
     * These three bound references are created once in the constructor and passed to every tile
     * from createRecipeTile, so all tiles share the same instances.
     */
    private final KFunction<Unit> onTileClicked;
    private final KFunction<ToggleLikeResult> onLikeClicked;
    private final KFunction<Unit> onAuthorClicked;

    public ArticleDetailPresenter(ArticleRecommendationPresenterMethods recommendationPresenter, CommentsPreviewPresenterMethods commentsPreviewPresenter, VideoAutoPlayPresenterMethods videoAutoPlayPresenter, ItemLikeUseCaseMethods itemLikeUseCase, ContentRepositoryApi contentRepository, UserCookbookRepositoryApi userCookbookRepository, UserRepositoryApi userRepository, ShareManagerApi shareManager, SystemTimeProviderApi timeProvider, KitchenPreferencesApi preferences, NavigatorMethods navigator, TrackingApi tracking, ResourceProviderApi resourceProvider) {
        super();
        this.recommendationPresenter = recommendationPresenter;
        this.commentsPreviewPresenter = commentsPreviewPresenter;
        this.videoAutoPlayPresenter = videoAutoPlayPresenter;
        this.itemLikeUseCase = itemLikeUseCase;
        this.contentRepository = contentRepository;
        this.userCookbookRepository = userCookbookRepository;
        this.userRepository = userRepository;
        this.shareManager = shareManager;
        this.timeProvider = timeProvider;
        this.preferences = preferences;
        this.navigator = navigator;
        this.tracking = tracking;
        this.resourceProvider = resourceProvider;
        // The autoplay delegate is given the article-detail source before it is registered with
        // the base class.
        videoAutoPlayPresenter.initialize(PropertyValue.ARTICLE_DETAIL);
        registerDelegates(recommendationPresenter, commentsPreviewPresenter, videoAutoPlayPresenter);

        // Bound references to the tile callbacks, handed to every recipe tile
        final class TileClickedReference extends FunctionReferenceImpl implements Function1 {
            /**
             * Arity 1 matches the single FeedItem parameter, and the receiver is this presenter,
             * so the call reaches this instance's private handler.
             */
            TileClickedReference(ArticleDetailPresenter presenter) {
                super(1, presenter, ArticleDetailPresenter.class, "onContentRecipeTileClicked",
                        "onContentRecipeTileClicked(Lcom/solrilia/kitchenstories/repository/common/model/feeditem/FeedItem;)V",
                        0);
            }

            @Override
            public Object invoke(Object o) {
                // The target method returns nothing, so invoke returns Unit to satisfy Function1.
                handle((FeedItem) o);
                return Unit.INSTANCE;
            }

            public final void handle(FeedItem item) {
                ((ArticleDetailPresenter) receiver).onContentRecipeTileClicked(item);
            }
        }
        onTileClicked = new TileClickedReference(this);

        // Unlike the other two references, this one returns the ToggleLikeResult from the like use
        // case, so the tile receives the outcome of the toggle.
        final class LikeClickedReference extends FunctionReferenceImpl implements Function1 {
            @Override
            public Object invoke(Object p0) {
                // The untyped invoke casts its argument and delegates to the typed overload below.
                return invoke((FeedItem) p0);
            }

            LikeClickedReference(ArticleDetailPresenter presenter) {
                super(1, presenter, ArticleDetailPresenter.class, "onContentRecipeLikeClicked",
                        "onContentRecipeLikeClicked(Lcom/solrilia/kitchenstories/repository/common/model/feeditem/FeedItem;)Lcom/solrilia/kitchenstories/feature/common/presentation/feeditem/ToggleLikeResult;",
                        0);
            }

            public final ToggleLikeResult invoke(FeedItem item) {
                return ((ArticleDetailPresenter) receiver).onContentRecipeLikeClicked(item);
            }
        }
        onLikeClicked = new LikeClickedReference(this);

        // Bound the same way as the tile reference, but routes to the author handler.
        final class AuthorClickedReference extends FunctionReferenceImpl implements Function1 {
            AuthorClickedReference(ArticleDetailPresenter presenter) {
                super(1, presenter, ArticleDetailPresenter.class, "onContentRecipeAuthorClicked",
                        "onContentRecipeAuthorClicked(Lcom/solrilia/kitchenstories/repository/common/model/feeditem/FeedItem;)V",
                        0);
            }

            @Override
            public Object invoke(Object o) {
                handle((FeedItem) o);
                return Unit.INSTANCE;
            }

            public final void handle(FeedItem item) {
                ((ArticleDetailPresenter) receiver).onContentRecipeAuthorClicked(item);
            }
        }
        onAuthorClicked = new AuthorClickedReference(this);
    }

    /**
     * The pending call and the pending-refresh flag are cleared first, so a later loadContent
     * can start a new request.
     */
    private void onArticleLoaded(Article article) {
        pendingArticleCall = null;
        setPendingRefresh(false);
        // setArticle also hands the loaded article to the recommendation and comments delegates,
        // which the two load calls below depend on.
        setArticle(article);
        // From here on the loaded article is the only source; loadContent no longer looks at
        // the deep link.
        deepLink = null;
        BaseDetailViewMethods view = getView();
        if (view != null) {
            view.showProgress();
        }
        onStateChanged(2);
        // Recommendations and comment previews are requested only after setArticle, so both
        // delegates already hold the loaded article.
        loadRecommendations();
        loadPreviewComments();
    }

    /**
     * The pending state is cleared on failure as well, so a retry through loadContent is
     * possible.
     */
    private void onArticleLoadedFailed(Throwable t) {
        pendingArticleCall = null;
        setPendingRefresh(false);
        BaseDetailViewMethods view = getView();
        // A retry error appears when an article is already held or no deep link was given. When
        // the screen was started from a deep link alone, for example initialize(null, link,
        // source) followed by a failed request, the loading indicator is hidden instead.
        if (getArticle() != null || deepLink == null) {
            if (view != null) {
                view.showLoadErrorWithRetry(R.string.article_load_error);
            }
        } else {
            if (view != null) {
                view.hideLoading();
            }
        }
    }

    private void onContentRecipeAuthorClicked(FeedItem feedItem) {
        // Opens the public profile of the tile's author and marks the recipe tile as the source.
        getNavigator().navigate("profile/public", MapsKt.mapOf(TuplesKt.to("EXTRA_PUBLIC_USER", feedItem.getAuthor()), TuplesKt.to("extra_open_from", PropertyValue.RECIPE_TILE)), null);
    }

    private ToggleLikeResult onContentRecipeLikeClicked(FeedItem feedItem) {
        // The result goes back to the tile through LikeClickedReference.
        return getItemLikeUseCase().toggleLike(feedItem, PropertyValue.ARTICLE_DETAIL);
    }

    private void onContentRecipeTileClicked(FeedItem feedItem) {
        // Opens the tile's item in its detail screen with DETAIL as the source.
        CommonNavigatorMethodExtensionsKt.openFeedItemDetail$default(getNavigator(), feedItem, PropertyValue.DETAIL, null, 4, null);
    }

    @Override
    public void onSaveClicked() {
        // Does nothing without an article; otherwise opens the article through openFeedItem and
        // passes along whether the user is logged in.
        Article article = getArticle();
        if (article != null) {
            FeedItemTileHelperKt.openFeedItem(article, getNavigator(), userRepository.isLoggedIn());
        }
    }

    @Override
    public ItemLikeUseCaseMethods getItemLikeUseCase() {
        return itemLikeUseCase;
    }

    @Override
    public NavigatorMethods getNavigator() {
        return navigator;
    }

    @Override
    public void onVideoVisible(Video video) {
        // Video callbacks from the view, here and in the methods below, are passed unchanged to
        // the autoplay delegate.
        videoAutoPlayPresenter.onVideoVisible(video);
    }

    @Override
    public KitchenPreferencesApi getPreferences() {
        return preferences;
    }

    @Override
    public ResourceProviderApi getResourceProvider() {
        return resourceProvider;
    }

    @Override
    protected boolean isAutoOpenEnabled() {
        // True as soon as any article is held, even one whose content is still empty.
        return getArticle() != null;
    }

    @Override
    public boolean isVideoAvailable() {
        boolean hasContent;
        Article article = getArticle();
        // True only when an article is held and its content is non-empty; a null article counts as
        // empty.
        if (!FieldHelper.isEmpty(article != null ? article.getContent() : null)) {
            hasContent = true;
        } else {
            hasContent = false;
        }
        return hasContent;
    }

    @Override
    public void refreshContent() {
        Article article = getArticle();
        if (article != null) {
            // Acts only when an article is held, and relies on the article having an author; it
            // tracks an author-link event for that author with DETAIL as the source.
            getNavigator().getRequestCode(article.getAuthor().getId());
            getTrackingApi().track(TrackEvent.Companion.authorLinkClickedNotification(article.getAuthor().getId(), PropertyValue.DETAIL, article));
        }
    }

    @Override
    public void autoOpenVideo() {
        Article article = getArticle();
        if (article != null) {
            TrackingApi trackingApi = getTrackingApi();
            TrackEvent.Companion companion = TrackEvent.Companion;
            // Uses the openFrom value stored by initialize as the source of the page event.
            trackingApi.track(companion.articleDetailPage(article, openFrom));
        }
    }

    @Override
    public void onShareClicked() {
        Article article = getArticle();
        if (article != null) {
            // Shares the article with ARTICLE_DETAIL as the source; nothing happens without an
            // article.
            shareManager.shareRecipe(article, PropertyValue.ARTICLE_DETAIL);
        }
    }

    public PropertyValue getPropertyValue() {
        return propertyValue;
    }

    @Override
    public void onVideoHidden(Video video) {
        videoAutoPlayPresenter.onVideoHidden(video);
    }

    @Override
    public boolean isSaved() {
        Article article = getArticle();
        // False without an article; otherwise the like use case decides.
        return article != null && getItemLikeUseCase().isLiked(article);
    }

    @Override
    public void setVideoMuted(Video video, boolean mute) {
        videoAutoPlayPresenter.setVideoMuted(video, mute);
    }

    @Override
    public void onDeleteFromCookbookConfirmed() {
        // All three are required: an article, an attached view and a non-empty save label. If any
        // is missing, the method only logs.
        if (getArticle() != null && getView() != null && !FieldHelper.isNullOrEmpty(getSaveLabel())) {
            UserCookbookRepositoryApi userCookbookRepositoryApi = userCookbookRepository;
            Article article = getArticle();
            String saveLabel = getSaveLabel();

            final class DeleteErrorHandler extends Lambda implements Function1 {
                DeleteErrorHandler() {
                    super(1);
                }

                public final void handle(Throwable it) {
                    BaseDetailViewMethods methods = ArticleDetailPresenter.this.getView();
                    if (methods != null) {
                        methods.showErrorSnackbar(UltronErrorHelper.getErrorStringRes(it));
                    }
                }

                @Override
                public Object invoke(Object o) {
                    handle((Throwable) o);
                    return Unit.INSTANCE;
                }
            }

            final class DeleteSuccessHandler extends Lambda implements Function1 {
                DeleteSuccessHandler() {
                    super(1);
                }

                public final void handle(Cookbook it) {
                    // Clearing cookbookId makes getSaveLabel return null, so later calls that need
                    // a label take their logging branch.
                    ArticleDetailPresenter.this.setCookbookId(null);
                    BaseSaveableDetailView view = ArticleDetailPresenter.this.getView();
                    if (view != null) {
                        view.onSaveSuccess();
                    }
                }

                @Override
                public Object invoke(Object o) {
                    handle((Cookbook) o);
                    return Unit.INSTANCE;
                }
            }

            // Sends the article and the current label to the cookbook repository. rxkotlin's
            // subscribeBy takes the error handler first and the success handler second, and errors
            // are turned into a string resource for a snackbar. The disposable joins the base
            // class's disposables so that it is disposed with them.
            DisposableKt.addTo(SubscribersKt.subscribeBy(userCookbookRepositoryApi.addToCookbook(article, saveLabel), new DeleteErrorHandler(), new DeleteSuccessHandler()), getDisposables());
            // The event is tracked as soon as the request is started, before its result is known.
            getTrackingApi().track(CookbookTrackEvent.INSTANCE.deleteRecipeFromCookbookConfirm());
        } else {
            Timber.e("article or ArticleDetail view or open from cookbook id is null");
        }
    }

    @Override
    public void releaseVideo(Video video) {
        videoAutoPlayPresenter.releaseVideo(video);
    }

    @Override
    public boolean isLoadFailed() {
        // Reflects only the recommendation delegate's load state, not the state of the article
        // load.
        return recommendationPresenter.isLoadFailed();
    }

    /**
     * Either an article or a deep link is expected. loadContent uses the article first and
     * falls back to the deep link.
     */
    public void initialize(Article article, DeepLink deepLink, TrackPropertyValue openFrom) {
        // Passes through setArticle, so a null article is forwarded to both delegates as well.
        setArticle(article);
        this.deepLink = deepLink;
        this.openFrom = openFrom;
    }

    @Override
    public String getSaveLabel() {
        // The save label is the stored cookbookId.
        return cookbookId;
    }

    public void setCookbookId(String cookbookId) {
        this.cookbookId = cookbookId;
    }

    @Override
    public int getSaveCount() {
        Article article = getArticle();
        // Returns 0 without an article; otherwise the base class's display count for it.
        return article != null ? getDisplayCount(article) : 0;
    }

    @Override
    public void pauseAll() {
        videoAutoPlayPresenter.pauseAll();
    }

    @Override
    public Article getArticle() {
        return article;
    }

    /** The article's page view is its recommendations' article-viewed event. */
    @Override
    public void trackPageView() {
        trackArticleViewed();
    }

    @Override
    public void trackArticleViewed() {
        // The recommendation delegate owns this event.
        recommendationPresenter.trackArticleViewed();
    }

    @Override
    public void playVideo(Video video, Function0<Unit> onPlayerTerminalError) {
        videoAutoPlayPresenter.playVideo(video, onPlayerTerminalError);
    }

    @Override
    public void onDetailLoaded() {
        Article article = getArticle();
        if (article != null) {
            // Opens the public profile of the article's author with DETAIL as the source; nothing
            // happens without an article.
            getNavigator().navigate("profile/public", MapsKt.mapOf(TuplesKt.to("EXTRA_PUBLIC_USER", article.getAuthor()), TuplesKt.to("extra_open_from", PropertyValue.DETAIL)), null);
        }
    }

    @Override
    public List<FeedItemTileViewModel> getRecommendations() {
        return recommendationPresenter.getRecommendations();
    }

    @Override
    public void loadRecommendations() {
        recommendationPresenter.loadRecommendations();
    }

    @Override
    public void preloadVideo(Video video, Function0<Unit> showProductPlacementOverlay) {
        videoAutoPlayPresenter.preloadVideo(video, showProductPlacementOverlay);
    }

    @Override
    public void trackCommentAction(TrackPropertyValue buttonType, TrackPropertyValue openFrom) {
        // The button event is always tracked, but the comments screen opens only when an article
        // is held.
        getTrackingApi().track(TrackEvent.Companion.showCommentsButton(buttonType, openFrom));
        Article article = getArticle();
        if (article != null) {
            getNavigator().navigate("comment/main", MapsKt.mapOf(TuplesKt.to("extra_feed_item", article)), null);
        }
    }

    @Override
    public void loadContent() {
        // An article that is held but has empty content is loaded again by its id. An article that
        // has content only shows progress and starts no request of its own.
        if (getArticle() != null) {
            Article article = getArticle();
            if (FieldHelper.isEmpty(article != null ? article.getContent() : null)) {
                BaseDetailViewMethods view = getView();
                if (view != null) {
                    view.onLoadError();
                }
                // While a refresh is pending, the existing Single is kept instead of building a
                // new one.
                if (!isPendingRefresh()) {
                    ContentRepositoryApi contentRepositoryApi = contentRepository;
                    Article article2 = getArticle();
                    pendingArticleCall = contentRepositoryApi.getArticle(article2.getId());
                }
            } else {
                BaseDetailViewMethods view = getView();
                if (view != null) {
                    view.showProgress();
                }
            }
        } else {
            // The deep link is used only when no article is held; with neither an article nor a
            // deep link, no request is built.
            DeepLink deepLink = this.deepLink;
            if (deepLink != null) {
                BaseDetailViewMethods view = getView();
                if (view != null) {
                    view.onLoadError();
                }
                if (!isPendingRefresh()) {
                    CharSequence slug = deepLink.getSlug();
                    // A null or empty slug loads the article by the link's id, while any other
                    // slug loads a preview by slug. For example, a link with slug "" and id "a1"
                    // calls getArticle("a1").
                    if (slug == null || slug.length() == 0) {
                        ContentRepositoryApi contentRepositoryApi2 = contentRepository;
                        String id2 = deepLink.getId();
                        pendingArticleCall = contentRepositoryApi2.getArticle(id2);
                    } else {
                        ContentRepositoryApi contentRepositoryApi3 = contentRepository;
                        String slug2 = deepLink.getSlug();
                        pendingArticleCall = contentRepositoryApi3.getArticlePreview(slug2);
                    }
                }
            }
        }
        // Only a pending request is subscribed. When this is null, for example when the article
        // already has content and nothing is pending, the method ends here.
        Single<Article> articleCall = pendingArticleCall;
        if (articleCall != null) {
            // The flag is set before subscribing, so re-entering loadContent during the
            // request does not create a second call.
            setPendingRefresh(true);

            final class ArticleLoadedReference extends FunctionReferenceImpl implements Function1 {
                ArticleLoadedReference(ArticleDetailPresenter presenter) {
                    super(1, presenter, ArticleDetailPresenter.class, "onArticleLoaded",
                            "onArticleLoaded(Lcom/solrilia/kitchenstories/repository/common/model/feeditem/Article;)V",
                            0);
                }

                @Override
                public Object invoke(Object o) {
                    handle((Article) o);
                    return Unit.INSTANCE;
                }

                public final void handle(Article loaded) {
                    ((ArticleDetailPresenter) receiver).onArticleLoaded(loaded);
                }
            }

            final class ArticleLoadFailedReference extends FunctionReferenceImpl implements Function1 {
                ArticleLoadFailedReference(ArticleDetailPresenter presenter) {
                    super(1, presenter, ArticleDetailPresenter.class, "onArticleLoadedFailed",
                            "onArticleLoadedFailed(Ljava/lang/Throwable;)V", 0);
                }

                @Override
                public Object invoke(Object o) {
                    handle((Throwable) o);
                    return Unit.INSTANCE;
                }

                public final void handle(Throwable error) {
                    ((ArticleDetailPresenter) receiver).onArticleLoadedFailed(error);
                }
            }

            // Error handler first and success handler second, as rxkotlin's subscribeBy expects;
            // the disposable is added to the base class's disposables.
            getDisposables().add(SubscribersKt.subscribeBy(articleCall, new ArticleLoadFailedReference(this), new ArticleLoadedReference(this)));
        }
    }

    @Override
    public FeedItemTileViewModel createRecipeTile(Recipe recipe) {
        // Each tile shares the like use case and resource provider, gets the three bound
        // references for click, author and like, and leaves the remaining optional arguments null
        // or false.
        return new FeedItemTileViewModel(recipe, getItemLikeUseCase(), getResourceProvider(), (Function1) onTileClicked, (Function1) onAuthorClicked, (Function1) onLikeClicked, null, null, null, null, false);
    }

    public void setArticle(Article article) {
        this.article = article;
        // Both delegates receive the same article, null included, so recommendations and comment
        // previews always refer to the article this presenter shows.
        recommendationPresenter.setArticle(article);
        commentsPreviewPresenter.setFeedItem(article);
    }

    @Override
    protected TrackingApi getTrackingApi() {
        return tracking;
    }

    @Override
    public void onDetailClosed() {
        // With an attached view and a non-empty label, a logged-in user gets the view's
        // onSaveError callback and a delete-from-cookbook event, and a logged-out user is sent to
        // login with the save-to-cookbook header. Otherwise the method only logs.
        if (getView() != null && !FieldHelper.isNullOrEmpty(getSaveLabel())) {
            if (userRepository.isLoggedIn()) {
                BaseSaveableDetailView view = getView();
                if (view != null) {
                    view.onSaveError();
                }
                getTrackingApi().track(CookbookTrackEvent.INSTANCE.deleteRecipeFromCookbook());
            } else {
                CommonNavigatorMethodExtensionsKt.openLogin(getNavigator(), RegistrationScreen.SCREEN_ROOT, RegistrationHeader.HEADER_SAVE_TO_COOKBOOK, PropertyValue.S2C);
            }
        } else {
            Timber.e("Recipe Detail view is null or open from cookbook");
        }
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_START)
    public final void onLifecycleStart() {
        // Overwritten on every start, so each visible period is measured on its own.
        startTimeMillis = timeProvider.currentTimeMillis();
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_STOP)
    public final void onLifecycleStop() {
        Article article = getArticle();
        if (article != null) {
            // Elapsed time is the stop reading minus the start reading. For example, a start at
            // 10,000 and a stop at 25,000 report 15,000 in the time provider's units. Nothing is
            // tracked without an article.
            getTrackingApi().track(TrackEvent.Companion.closeDetailPageNotification(timeProvider.currentTimeMillis() - startTimeMillis, article));
        }
    }

    @Override
    public void loadPreviewComments() {
        commentsPreviewPresenter.loadPreviewComments();
    }

    @Override
    public void onSaveChanged() {
        Article article = getArticle();
        if (article != null) {
            // Works like onSaveClicked but also passes the current save label, which may be null.
            FeedItemTileHelperKt.openFeedItemWithSource(article, getNavigator(), userRepository.isLoggedIn(), getSaveLabel());
        }
    }

    @Override
    public void openProfileById(String url, boolean external) {
        // A request code of 0 from the navigator sets the internal-or-external flag to true; any
        // other code sets it to false.
        int requestCode = getNavigator().getRequestCode(url);
        boolean differInternalExternal = requestCode == 0;
        Article article = getArticle();
        String id = article != null ? article.getId() : null;
        // Without an article id, nothing is tracked.
        if (id == null) {
            return;
        }
        // The external flag selects the button type, IMAGE when true and LINK when false. For
        // example, openProfileById(url, true) with request code 0 tracks IMAGE with the flag true.
        getTrackingApi().track(TrackEvent.Companion.articleLinkButton(url, id, differInternalExternal, external ? PropertyValue.IMAGE : PropertyValue.LINK));
    }

    @Override
    public boolean toggleLike(TrackPropertyValue source) {
        boolean changed = false;
        Article article = getArticle();
        if (article == null) {
            Timber.e("Recipe Detail view is null");
        } else {
            Article article2 = getArticle();
            // A null source falls back to ARTICLE_DETAIL, and any result other than NO_OP counts
            // as a change, so this returns true.
            if (toggleItemLike(article2, source == null ? getPropertyValue() : source) != ToggleLikeResult.NO_OP) {
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public SimpleExoPlayer getPlayer(Video video) {
        // Returns whatever player the autoplay delegate holds for this video.
        return videoAutoPlayPresenter.getPlayer(video);
    }

    @Override
    public void pauseVideo(Video video, Function0<Unit> onPlayerReady) {
        videoAutoPlayPresenter.pauseVideo(video, onPlayerReady);
    }
}
