/*
 * Presents a user's cookbook list on the profile screen. A paged cookbook loader is taken from the
 * cookbook repository once, its page stream is subscribed to when the lifecycle reaches ON_START,
 * and each loading, error or success emission becomes exactly one view state. View clicks lead
 * either to the cookbook editor route or to a cookbook's detail route. The page also reports a
 * private-profile cookbooks event for tracking.
 */
package com.solrilia.kitchenstories.feature.profile.presentation.cookbooks;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.solrilia.kitchenstories.common.model.ListResource;
import com.solrilia.kitchenstories.feature.common.extension.TrackingExtensionsKt;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.feature.common.presentation.BasePresenter;
import com.solrilia.kitchenstories.feature.profile.R;
import com.solrilia.kitchenstories.repository.common.api.UserCookbookRepositoryApi;
import com.solrilia.kitchenstories.repository.common.model.user.Cookbook;
import com.solrilia.kitchenstories.repository.common.util.pageloader.PageLoaderApi;
import com.solrilia.kitchenstories.service.api.UserRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackEvent;
import com.solrilia.kitchenstories.tracking.TrackablePage;
import com.solrilia.kitchenstories.tracking.TrackingApi;
import com.solrilia.kitchenstories.tracking.constants.PropertyValue;
import com.solrilia.kitchenstories.tracking.events.CookbookTrackEvent;

import kotlin.coroutines.Continuation;
import io.reactivex.rxkotlin.SubscribersKt;
import io.reactivex.rxkotlin.DisposableKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

public final class CookbookListPresenter extends BasePresenter<ViewMethods> implements PresenterMethods, TrackablePage {
    /**
     * Fetched once at construction, so loadNextPage and the ON_START subscription share this
     * instance; pages requested through it arrive on the stream subscribed to below.
     */
    private final PageLoaderApi<Cookbook> cookbookPageLoader;
    private final UserRepositoryApi userRepository;
    private final NavigatorMethods navigator;
    private final TrackingApi tracking;

    public CookbookListPresenter(UserCookbookRepositoryApi userCookbookRepository, UserRepositoryApi userRepository, NavigatorMethods navigator, TrackingApi tracking) {
        this.userRepository = userRepository;
        this.navigator = navigator;
        this.tracking = tracking;
        this.cookbookPageLoader = userCookbookRepository.getCookbooks();
    }

    /**
     * Routes one emission to one view call. When no view is attached the emission is dropped, not
     * queued, so a view attached later sees only later emissions. For example, a Success holding
     * an empty list calls showEmptyState and never showCookbooks.
     */
    private final void onCookbookResult(ListResource<Cookbook> listResource) {
        if (listResource instanceof ListResource.Loading) {
            ViewMethods view = getView();
            if (view == null) {
                return;
            }
            view.showLoadingState();
        } else if (listResource instanceof ListResource.Error) {
            ViewMethods view = getView();
            if (view == null) {
                return;
            }
            view.showErrorState(R.string.t);
        } else if (!(listResource instanceof ListResource.Success)) {
        } else {
            // An empty page result means there is nothing to list, so the empty state wins over an
            // empty list.
            if (((ListResource.Success) listResource).getData().isEmpty()) {
                ViewMethods view = getView();
                if (view == null) {
                    return;
                }
                view.showEmptyState();
                return;
            }
            ViewMethods view = getView();
            if (view == null) {
                return;
            }
            view.showCookbooks(((ListResource.Success) listResource).getData());
        }
    }

    @Override
    protected TrackingApi getTracking() {
        return this.tracking;
    }

    /**
     * Builds and returns the event directly without suspending; the user comes from
     * getPublicUserOrDefault on the user repository.
     */
    @Override
    public Object getTrackEvent(Continuation<? super TrackEvent> continuation) {
        // The open-from value is left out (null).
        return TrackEvent.Companion.profilePage(TrackingExtensionsKt.getPublicUserOrDefault(this.userRepository), PropertyValue.PRIVATE, PropertyValue.COOKBOOKS, null);
    }

    /**
     * Navigation runs first, then the add-cookbook event is tracked with the empty-state button as
     * its source.
     */
    @Override
    public void onCreateCookbookClicked() {
        // the two trailing navigation arguments keep their default values
        this.navigator.navigate("cookbook/edit", null, null);
        getTracking().trackEvent(CookbookTrackEvent.INSTANCE.addCookbook(PropertyValue.COOKBOOK_EMPTY_STATE_BUTTON));
    }

    /**
     * The tapped cookbook travels to the detail route under the key "EXTRA_COOKBOOK", which the
     * receiving screen must read by that same key.
     */
    @Override
    public void onCookbookClicked(Cookbook cookbook) {
        // the trailing navigation argument keeps its default value
        this.navigator.navigate("cookbook/detail", MapsKt.mapOf(TuplesKt.to("EXTRA_COOKBOOK", cookbook)), null);
    }

    /**
     * Returns nothing; the loaded page reaches the view only through the page data stream
     * subscribed in onLifecycleStart.
     */
    @Override
    public void loadNextPage() {
        this.cookbookPageLoader.loadNextPage();
    }

    /**
     * Every ON_START adds a new subscription to the shared disposables container, and each one
     * stays active until that container is cleared.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onLifecycleStart() {
        // only the next-value callback is given; error and completion callbacks keep their defaults
        DisposableKt.addTo(this.cookbookPageLoader.getPageData().subscribe(resource -> onCookbookResult(resource)), getDisposables());
    }
}
