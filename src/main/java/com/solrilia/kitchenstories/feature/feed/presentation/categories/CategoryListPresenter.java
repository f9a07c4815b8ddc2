/*
 * Loads and shows the category list, or resolves one category from a deep link and opens its
 * sub-feed. Each request is a cached Single held in a field. A request still held when a view
 * registers is subscribed again and its cached result replayed. Each success or failure handler
 * clears its field. On start, a stored list is shown at once. Otherwise, if nothing is loading, a
 * pending link's id, then its slug, picks a single-category load, and with neither the full list
 * loads. A loaded single category goes straight to openCategory.
 */
package com.solrilia.kitchenstories.feature.feed.presentation.categories;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.solrilia.kitchenstories.feature.common.navigation.DeepLink;
import com.solrilia.kitchenstories.feature.common.navigation.DeepLinkDestination;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.feature.common.presentation.BasePresenter;
import com.solrilia.kitchenstories.feature.feed.navigation.FeedNavigationResolverKt;
import com.solrilia.kitchenstories.repo.search.SearchRepositoryApi;
import com.solrilia.kitchenstories.repository.common.model.search.Category;
import com.solrilia.kitchenstories.repository.common.util.UltronErrorHelper;
import com.solrilia.kitchenstories.tracking.TrackEvent;
import com.solrilia.kitchenstories.tracking.TrackablePage;
import com.solrilia.kitchenstories.tracking.TrackingApi;
import com.solrilia.kitchenstories.tracking.constants.PropertyValue;

import java.util.List;

import kotlin.coroutines.Continuation;
import io.reactivex.Single;
import io.reactivex.rxkotlin.SubscribersKt;
import kotlin.Unit;

public final class CategoryListPresenter extends BasePresenter<ViewMethods> implements PresenterMethods, TrackablePage {

    private final SearchRepositoryApi searchRepository;
    private final NavigatorMethods navigator;
    private final TrackingApi trackingApi;

    /**
     * Non-null only while the list request is in flight; both of its handlers set it back to null.
     */
    private Single<List<Category>> categoriesRequest;
    /**
     * Last list that loaded successfully; once set, every later start shows it without loading
     * again.
     */
    private List<Category> categories;

    /**
     * Non-null only while a single-category request is in flight.
     */
    private Single<Category> categoryRequest;
    /**
     * Set only by handleDeepLink for category destinations; cleared as soon as a load by id or
     * slug begins.
     */
    private DeepLink pendingDeepLink;

    public CategoryListPresenter(SearchRepositoryApi searchRepository, NavigatorMethods navigator,
            TrackingApi tracking) {
        super();
        this.searchRepository = searchRepository;
        this.navigator = navigator;
        this.trackingApi = tracking;
    }

    @Override
    public void openCategory(Category category) {
        // Opens the automated sub-feed with the category's title and search, tagged with the
        // CATEGORY property value.
        FeedNavigationResolverKt.navigateToSubFeedAutomated(
                navigator,
                category.getTitle(),
                category.getSearch(),
                PropertyValue.CATEGORY);
    }

    @Override
    public void loadCategories() {
        // cache() lets this request be subscribed here and again from onViewRegistered while
        // sharing one upstream load and its result. A second call replaces the held request.
        categoriesRequest = searchRepository.loadCategories().cache();
        subscribeToLoadCategories();
    }

    public void handleDeepLink(DeepLink deepLink) {
        // A null link or any other destination is ignored and leaves an earlier pending link in
        // place.
        if ((deepLink == null ? null : deepLink.getDestination()) == DeepLinkDestination.DESTINATION_CATEGORIES) {
            pendingDeepLink = deepLink;
        }
    }

    @Override
    public Object getTrackEvent(Continuation<? super TrackEvent> continuation) {
        return TrackEvent.Companion.categoriesPage();
    }

    @Override
    protected void onViewRegistered() {
        // Subscribes again to any request still held, so a view registered mid-load gets its
        // result. Both calls show loading whenever a view is attached, even if no request is held.
        super.onViewRegistered();
        subscribeToLoadCategories();
        subscribeToLoadSingleCategory();
    }

    // A pending deep link opens a single category by id or slug instead of loading the list
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onLifecycleStart() {
        if (categories != null) {
            ViewMethods view = getView();
            if (view != null) {
                view.displayCategories(categories);
            }
        } else if (!isLoading()) {
            // Example: a link with an empty id and slug "abc" skips the id branch because its
            // length is 0 and loads by slug, while a link with both set uses the id.
            String id = pendingDeepLink == null ? null : pendingDeepLink.getId();
            if (id != null && id.length() != 0) {
                loadCategoryById(id);
            } else {
                String slug = pendingDeepLink == null ? null : pendingDeepLink.getSlug();
                if (slug != null && slug.length() != 0) {
                    loadCategoryBySlug(slug);
                } else {
                    loadCategories();
                }
            }
        }
    }

    @Override
    protected TrackingApi getTrackingApi() {
        return trackingApi;
    }

    private boolean isLoading() {
        // True while either request field is set. Because the handlers clear these fields, the
        // next start after a failure tries again.
        return categoriesRequest != null || categoryRequest != null;
    }

    private void loadCategoryById(String id) {
        // The link is cleared before loading, so after a failed load the next start falls back to
        // the full list rather than retrying the link.
        pendingDeepLink = null;
        if (id != null) {
            categoryRequest = searchRepository.loadCategoryById(id).cache();
            subscribeToLoadSingleCategory();
        }
    }

    private void loadCategoryBySlug(String slug) {
        pendingDeepLink = null;
        if (slug != null) {
            categoryRequest = searchRepository.loadCategoryBySlug(slug).cache();
            subscribeToLoadSingleCategory();
        }
    }

    private void onCategoriesLoaded(List<Category> categories) {
        // Cleared before the view is updated, so isLoading is already false when the list is
        // shown.
        categoriesRequest = null;

        this.categories = categories;
        ViewMethods view = getView();
        if (view != null) {
            view.displayCategories(categories);
        }
    }

    /**
     * The stored list is left as it was, so the next start either shows an earlier list or loads
     * again.
     */
    private void onCategoriesLoadedFailed(Throwable error) {
        categoriesRequest = null;

        ViewMethods view = getView();
        if (view != null) {
            view.showErrorMessage(UltronErrorHelper.getErrorStringRes(error));
        }
    }

    private void onSingleCategoryLoaded(Category category) {
        // The single category is not kept in the stored list; it is only used to navigate.
        categoryRequest = null;
        openCategory(category);
    }

    private void onSingleCategoryLoadedFailed(Throwable error) {
        categoryRequest = null;

        ViewMethods view = getView();
        if (view != null) {
            view.showErrorMessage(UltronErrorHelper.getErrorStringRes(error));
        }
    }

    private void subscribeToLoadCategories() {
        ViewMethods view = getView();
        if (view != null) {
            view.showLoading();
        }
        // Copied to a local so the null check and the subscribe see the same request. With no
        // request held, only the loading state is shown.
        Single<List<Category>> request = categoriesRequest;
        if (request != null) {
            getDisposables().add(SubscribersKt.subscribeBy(
                    request,
                    error -> {
                        onCategoriesLoadedFailed(error);
                        return Unit.INSTANCE;
                    },
                    loadedCategories -> {
                        onCategoriesLoaded(loadedCategories);
                        return Unit.INSTANCE;
                    }));
        }
    }

    private void subscribeToLoadSingleCategory() {
        ViewMethods view = getView();
        if (view != null) {
            view.showLoading();
        }
        // Same pattern as the list subscription; success navigates and failure shows an error
        // message.
        Single<Category> request = categoryRequest;
        if (request != null) {
            getDisposables().add(SubscribersKt.subscribeBy(
                    request,
                    error -> {
                        onSingleCategoryLoadedFailed(error);
                        return Unit.INSTANCE;
                    },
                    category -> {
                        onSingleCategoryLoaded(category);
                        return Unit.INSTANCE;
                    }));
        }
    }
}
