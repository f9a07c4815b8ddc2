/*
 * Drives an in-app web browser used to find recipes and import the current page as a recipe.
 * Searches become URL-encoded query URLs built from string resources, and page changes arrive
 * through updateUrl. currentUrl and lastSearchTerm are the shared state that saveState and
 * restoreState carry across recreation. startRecipeDownload keeps a Single in recipeDownload,
 * which is subscribed at once and again in onViewRegistered; handleRecipeState turns its states
 * into loading, error or preview navigation and clears the field when done. setBrowserType must be
 * called before search, startRecipeDownload or a tracked updateUrl, because their tracking calls
 * throw while browserType is unset.
 */
package com.solrilia.kitchenstories.feature.common.presentation.browser;

import android.os.Parcelable;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.solrilia.kitchenstories.common.ResourceProviderApi;
import com.solrilia.kitchenstories.common.model.Resource;
import com.solrilia.kitchenstories.feature.common.R;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.feature.common.presentation.BasePresenter;
import com.solrilia.kitchenstories.feature.common.util.UrlEncoderWrapperApi;
import com.solrilia.kitchenstories.repository.common.api.LocalizationHelperApi;
import com.solrilia.kitchenstories.repository.common.api.RecipeManagerRepositoryApi;
import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe;
import com.solrilia.kitchenstories.repository.common.util.UltronErrorHelper;
import com.solrilia.kitchenstories.tracking.TrackingApi;
import com.solrilia.kitchenstories.tracking.constants.PropertyValue;
import com.solrilia.kitchenstories.tracking.events.RecipeManagerTrackEvent;
import com.solrilia.kitchenstories.ultron.util.UltronErrorException;

import io.reactivex.disposables.Disposable;
import io.reactivex.rxkotlin.DisposableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.MapsKt;
import io.reactivex.rxkotlin.SubscribersKt;
import io.reactivex.Single;
import kotlin.TuplesKt;
import kotlin.Unit;

public final class WebBrowserPresenter extends BasePresenter<ViewMethods> implements PresenterMethods {
    /**
     * Null when no search is active or the last term was empty; search compares against it to skip
     * repeated terms.
     */
    private String lastSearchTerm;
    /**
     * Page the browser shows or last loaded; it starts as the start page URL and feeds downloads,
     * tracking and saved state.
     */
    private String currentUrl;
    /**
     * Pending download, or null when none is running; handleRecipeState sets it back to null on
     * Error or Success.
     */
    private Single<Resource<Recipe>> recipeDownload;
    /**
     * Tracking dimension; it stays null until setBrowserType, and every tracking path that reads
     * it throws while it is unset.
     */
    private PropertyValue browserType;
    private final RecipeManagerRepositoryApi recipeManagerRepository;
    private final ResourceProviderApi resourceProvider;
    private final NavigatorMethods navigator;
    private final LocalizationHelperApi localizationHelper;
    private final UrlEncoderWrapperApi urlEncoder;
    private final TrackingApi tracking;
    /**
     * Field initializers run before the constructor body, so this lazy holder already exists when
     * the constructor reads the start page; the resource string is fetched once, on that first
     * read.
     */
    private final Lazy startPageUrl = LazyKt.lazy(new StartPageUrl());

    public WebBrowserPresenter(RecipeManagerRepositoryApi recipeManagerRepository, ResourceProviderApi resourceProvider, NavigatorMethods navigator, LocalizationHelperApi localizationHelper, UrlEncoderWrapperApi urlEncoder, TrackingApi tracking) {
        this.recipeManagerRepository = recipeManagerRepository;
        this.resourceProvider = resourceProvider;
        this.navigator = navigator;
        this.localizationHelper = localizationHelper;
        this.urlEncoder = urlEncoder;
        this.tracking = tracking;
        // The browser opens on the start page until a search, updateUrl or restoreState replaces
        // it.
        this.currentUrl = getStartPageUrl();
    }

    // Accessors used by the nested function classes.
    public static final ResourceProviderApi getResourceProvider(WebBrowserPresenter presenter) {
        return presenter.resourceProvider;
    }

    /**
     * Lets RecipeDownloadObserver reach the private handleRecipeState.
     */
    public static final void handleRecipeDownloadState(WebBrowserPresenter presenter, Resource resource) {
        presenter.handleRecipeState(resource);
    }

    public void setBrowserType(PropertyValue type) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.browserType = type;
    }

    /**
     * Subscribes again to a download that was still pending, so its result reaches the newly
     * attached view.
     */
    @Override
    protected void onViewRegistered() {
        super.onViewRegistered();
        subscribeToRecipeDownload();
    }

    /**
     * Repeating the same term is ignored, including loading and tracking. An empty term clears
     * lastSearchTerm and loads the start page; because the empty string never equals null,
     * searching "" again reloads the start page each time. The raw term, not the built URL, is
     * tracked.
     */
    @Override
    public void search(String searchTerm) {
        Intrinsics.checkNotNullParameter(searchTerm, "searchTerm");
        if (Intrinsics.areEqual(searchTerm, this.lastSearchTerm)) {
            return;
        }
        // Stores null for an empty term so that loadSearchUrl falls back to the start page.
        this.lastSearchTerm = (searchTerm.length() > 0 ? 1 : 0) != 0 ? searchTerm : null;
        loadSearchUrl();
        TrackingApi tracking = getTracking();
        RecipeManagerTrackEvent recipeManagerTrackEvent = RecipeManagerTrackEvent.INSTANCE;
        PropertyValue propertyValue = this.browserType;
        if (propertyValue == null) {
            Intrinsics.throwUninitializedPropertyAccessException("browserType");
            throw null;
        }
        tracking.trackEvent(recipeManagerTrackEvent.search(searchTerm, propertyValue));
    }

    /**
     * Tracks a search event only when leaving the start page for a different URL, for example when
     * currentUrl is the start page and url is a results page; later moves between other pages are
     * not tracked. The view is told the new URL whenever one is registered.
     */
    @Override
    public void updateUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        if (Intrinsics.areEqual(this.currentUrl, getStartPageUrl()) && !Intrinsics.areEqual(this.currentUrl, url)) {
            TrackingApi tracking = getTracking();
            RecipeManagerTrackEvent recipeManagerTrackEvent = RecipeManagerTrackEvent.INSTANCE;
            PropertyValue propertyValue = this.browserType;
            if (propertyValue == null) {
                Intrinsics.throwUninitializedPropertyAccessException("browserType");
                throw null;
            }
            tracking.trackEvent(recipeManagerTrackEvent.search(url, propertyValue));
        }
        this.currentUrl = url;
        ViewMethods view = getView();
        if (view != null) {
            view.showCurrentUrl(url);
        }
    }

    @Override
    public void startRecipeDownload() {
        // Only the first Resource the repository emits for the URL is kept; singleOrError turns an
        // empty stream into an error, which arrives as an Error state. The URL is read now, so
        // navigation after this call does not change the request.
        this.recipeDownload = this.recipeManagerRepository.loadManagedRecipe(this.currentUrl).take(1).singleOrError();
        subscribeToRecipeDownload();
        TrackingApi tracking = getTracking();
        RecipeManagerTrackEvent recipeManagerTrackEvent = RecipeManagerTrackEvent.INSTANCE;
        PropertyValue propertyValue = this.browserType;
        if (propertyValue == null) {
            Intrinsics.throwUninitializedPropertyAccessException("browserType");
            throw null;
        }
        tracking.trackEvent(recipeManagerTrackEvent.downloadRecipe(this.currentUrl, propertyValue));
    }

    @Override
    public void restoreState(Parcelable savedState) {
        Intrinsics.checkNotNullParameter(savedState, "savedState");
        WebBrowserPresenterState savedBrowserState = savedState instanceof WebBrowserPresenterState ? (WebBrowserPresenterState) savedState : null;
        if (savedBrowserState != null) {
            this.lastSearchTerm = savedBrowserState.getLastSearchTerm();
            this.currentUrl = savedBrowserState.getCurrentUrl();
        }
    }

    @Override
    public void navigateTo(String url) {
        // Hands the link to the navigator without changing currentUrl.
        this.navigator.openLink(url);
    }

    @Override
    public Parcelable saveState() {
        return new WebBrowserPresenterState(this.lastSearchTerm, this.currentUrl);
    }

    /**
     * Loads currentUrl into the view each time the lifecycle starts, so a restored or updated URL
     * is shown again; nothing happens without a registered view.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onLifecycleStart() {
        ViewMethods view = getView();
        if (view == null) {
            return;
        }
        view.loadUrl(this.currentUrl);
    }

    /**
     * Uses the localized template when the region is supported and the default one otherwise,
     * passing the encoded term as its single format argument; with no term the start page is used.
     * currentUrl is updated even without a view, so onLifecycleStart can load it later.
     */
    private final void loadSearchUrl() {
        String searchUrl;
        String startPageUrl;
        String searchTerm = this.lastSearchTerm;
        String url;
        if (searchTerm == null) {
            searchUrl = null;
        } else {
            ResourceProviderApi resourceProviderApi = this.resourceProvider;
            Object[] formatArgs = new Object[1];
            formatArgs[0] = this.urlEncoder.encode(searchTerm);
            searchUrl = resourceProviderApi.getString(this.localizationHelper.isRegionSupported() ? R.string.browser_search_url_localized : R.string.browser_search_url_default, formatArgs);
        }
        if (searchUrl == null) {
            startPageUrl = getStartPageUrl();
            url = startPageUrl;
        } else {
            startPageUrl = searchUrl;
            url = startPageUrl;
        }
        this.currentUrl = url;
        ViewMethods view = getView();
        if (view == null) {
            return;
        }
        view.loadUrl(url);
    }

    /**
     * Function adapter that forwards each emitted Resource to the presenter's handleRecipeState;
     * invoke returns Unit to meet the Function1 contract.
     */
    static final class RecipeDownloadObserver extends FunctionReference implements Function1 {
        RecipeDownloadObserver(WebBrowserPresenter webBrowserPresenter) {
            super(1, webBrowserPresenter, WebBrowserPresenter.class, "onLoadRecipeStateChanged", "onLoadRecipeStateChanged(Lcom/solrilia/kitchenstories/common/model/Resource;)V", 0);
        }

        public final void onLoadRecipeStateChanged(Resource<Recipe> resource) {
            Intrinsics.checkNotNullParameter(resource, "p0");
            WebBrowserPresenter.handleRecipeDownloadState((WebBrowserPresenter) this.receiver, resource);
        }

        @Override
        public Object invoke(Object resource) {
            onLoadRecipeStateChanged((Resource<Recipe>) resource);
            return Unit.INSTANCE;
        }
    }

    /**
     * Does nothing while no download is pending; the subscription joins the presenter's
     * disposables.
     */
    private final void subscribeToRecipeDownload() {
        Single<Resource<Recipe>> single = this.recipeDownload;
        if (single != null) {
            // Success and error both reach handleRecipeState as Resource states through
            // RecipeDownloadObserver; a failed stream is handled as an Error state.
            RecipeDownloadObserver observer = new RecipeDownloadObserver(this);
            Disposable disposable = single.subscribe(observer::invoke, throwable -> handleRecipeState(new Resource.Error<>(throwable, null)));
            if (disposable != null) {
                DisposableKt.addTo(disposable, getDisposables());
            }
        }
    }

    private final String getStartPageUrl() {
        return (String) this.startPageUrl.getValue();
    }

    /**
     * Loading shows the indicator. Error hides it, shows a message, clears the download and tracks
     * downloadImpossible only for an UltronErrorException. Success hides it, opens the recipe
     * preview with the recipe under extra_recipe and clears the download, so onViewRegistered will
     * not subscribe again.
     */
    private final void handleRecipeState(Resource<Recipe> state) {
        if (state instanceof Resource.Loading) {
            ViewMethods view = getView();
            if (view == null) {
                return;
            }
            view.showLoading();
        } else if (state instanceof Resource.Error) {
            ViewMethods view = getView();
            if (view != null) {
                view.hideLoading();
            }
            ViewMethods errorView = getView();
            if (errorView != null) {
                ResourceProviderApi resourceProviderApi = this.resourceProvider;
                Resource.Error error = (Resource.Error) state;
                // An UltronErrorException gets the fixed download error text; any other error gets
                // the string resource chosen by UltronErrorHelper.
                errorView.showError(resourceProviderApi.getString((error.getError() instanceof UltronErrorException ? 1 : 0) != 0 ? R.string.browser_error_recipe_download : UltronErrorHelper.getErrorStringRes(error.getError())));
            }
            this.recipeDownload = null;
            if (((Resource.Error) state).getError() instanceof UltronErrorException) {
                TrackingApi tracking = getTracking();
                RecipeManagerTrackEvent recipeManagerTrackEvent = RecipeManagerTrackEvent.INSTANCE;
                String url = this.currentUrl;
                // Falls back to an empty URL for the tracking event.
                if (url == null) {
                    url = "";
                }
                tracking.trackEvent(recipeManagerTrackEvent.downloadImpossible(url));
            }
        } else if (state instanceof Resource.Success) {
            ViewMethods view = getView();
            if (view != null) {
                view.hideLoading();
            }
            this.navigator.navigate("recipe-manager/preview", MapsKt.mapOf(TuplesKt.to("extra_recipe", ((Resource.Success) state).getData())), null);
            this.recipeDownload = null;
        }
    }

    /**
     * Supplies the lazy start page URL from the string resources.
     */
    final class StartPageUrl extends Lambda implements Function0 {
        StartPageUrl() {
            super(0);
        }

        @Override
        public final String invoke() {
            return WebBrowserPresenter.getResourceProvider(WebBrowserPresenter.this).getString(R.string.browser_start_page_url);
        }
    }

    @Override
    protected TrackingApi getTracking() {
        return this.tracking;
    }
}
