/*
 * Drives the list of a public user's cookbooks. initUser stores the user and the tracking source
 * once and obtains a page loader for that user's id from the repository. On ON_RESUME the
 * presenter subscribes to the loader's page data and routes every ListResource to
 * onCookbooksLoaded, which picks the loading, error, empty or list state on the view. loadNextPage
 * asks the same loader for more, so initUser must run before resume or paging, since the loader is
 * null until then. Tapping a cookbook navigates to its detail route with both the user and the
 * cookbook.
 */
package com.solrilia.kitchenstories.feature.profile.presentation.publicprofile.cookbooks;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.solrilia.kitchenstories.common.model.ListResource;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.feature.common.presentation.BasePresenter;
import com.solrilia.kitchenstories.repository.common.api.PublicUserContentRepositoryApi;
import com.solrilia.kitchenstories.repository.common.model.user.Cookbook;
import com.solrilia.kitchenstories.repository.common.model.user.PublicUser;
import com.solrilia.kitchenstories.repository.common.util.UltronErrorHelper;
import com.solrilia.kitchenstories.repository.common.util.pageloader.PageLoaderApi;
import com.solrilia.kitchenstories.tracking.TrackEvent;
import com.solrilia.kitchenstories.tracking.TrackablePage;
import com.solrilia.kitchenstories.tracking.TrackingApi;
import com.solrilia.kitchenstories.tracking.constants.PropertyValue;
import com.solrilia.kitchenstories.tracking.constants.TrackPropertyValue;

import kotlin.coroutines.Continuation;
import io.reactivex.rxkotlin.DisposableKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.collections.MapsKt;
import kotlin.Pair;
import io.reactivex.rxkotlin.SubscribersKt;
import kotlin.TuplesKt;
import kotlin.Unit;

public final class PublicUserCookbooksPresenter extends BasePresenter<ViewMethods> implements PresenterMethods,
        TrackablePage {
    /**
     * Set only by the first initUser call and null until then. It is read when navigating and when
     * building the page track event.
     */
    private PublicUser user;
    private TrackPropertyValue source;
    /**
     * Loader for this user's cookbooks. Its page data stream feeds onCookbooksLoaded, and
     * loadNextPage drives it.
     */
    private PageLoaderApi<Cookbook> cookbookPageLoader;
    private final PublicUserContentRepositoryApi publicUserContentRepository;
    private final NavigatorMethods navigator;
    private final TrackingApi trackingApi;

    public PublicUserCookbooksPresenter(PublicUserContentRepositoryApi publicUserContentRepository,
            NavigatorMethods navigator, TrackingApi tracking) {
        super();
        this.publicUserContentRepository = publicUserContentRepository;
        this.navigator = navigator;
        this.trackingApi = tracking;
    }

    /**
     * Maps each resource state to one view call; any subtype other than Loading, Error or Success
     * is ignored. A Success with an empty list shows the empty state and records an empty-page
     * event even when no view is attached, because the tracking call does not depend on the view.
     */
    private final void onCookbooksLoaded(ListResource<Cookbook> resource) {
        if (resource instanceof ListResource.Loading) {
            ViewMethods view = getView();
            if (view != null) {
                view.showLoading();
            }
        } else if (resource instanceof ListResource.Error) {
            ViewMethods view = getView();
            if (view != null) {
                view.showError(UltronErrorHelper.getErrorStringRes(((ListResource.Error) resource).getError()));
            }
        } else if (resource instanceof ListResource.Success) {
            ListResource.Success<Cookbook> success = (ListResource.Success) resource;
            if (success.getData().isEmpty()) {
                ViewMethods view = getView();
                if (view != null) {
                    view.showEmpty();
                }
                getTrackingApi().trackEvent(TrackEvent.Companion.publicCookbooksEmptyPage());
            } else {
                ViewMethods view = getView();
                if (view != null) {
                    view.showCookbooks(success.getData());
                }
            }
        }
    }

    /**
     * Later calls are ignored once a user is set, so a second call with a different user keeps the
     * first user and its loader.
     */
    public final void initUser(PublicUser user, TrackPropertyValue source) {
        if (this.user == null) {
            this.user = user;
            this.source = source;
            cookbookPageLoader = publicUserContentRepository.getUserCookbooks(user.getId());
        }
    }

    @Override
    public void openCookbookDetail(Cookbook cookbook) {
        // The profile owner and the chosen cookbook are both passed, keyed by name, as the route's
        // arguments.
        Pair[] params = new Pair[2];
        params[0] = TuplesKt.to("EXTRA_PUBLIC_USER", user);
        params[1] = TuplesKt.to("EXTRA_COOKBOOK", cookbook);
        // mask 4 leaves the third argument at its default
        navigator.navigate("profile/public/cookbook/detail", MapsKt.mapOf(params), null);
    }

    /**
     * Returns the event directly without suspending, and the continuation is not used. The event
     * describes a public profile page on the cookbooks tab with the stored source.
     */
    @Override
    public Object getTrackEvent(Continuation<? super TrackEvent> continuation) {
        return TrackEvent.Companion.profilePage(user, PropertyValue.PUBLIC, PropertyValue.COOKBOOKS, source);
    }

    @Override
    public void loadNextPage() {
        cookbookPageLoader.loadNextPage();
    }

    /**
     * Subscribes each time ON_RESUME fires and adds the subscription to getDisposables(). Each
     * later emission from the loader then reaches the view through onCookbooksLoaded.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onLifecycleResume() {
        // Adapter that forwards each emitted resource to the private onCookbooksLoaded of this
        // presenter.
        final class OnCookbooksLoadedReference extends FunctionReferenceImpl implements Function1 {
            OnCookbooksLoadedReference(PublicUserCookbooksPresenter presenter) {
                super(1, presenter, PublicUserCookbooksPresenter.class, "onCookbooksLoaded",
                        "onCookbooksLoaded(Lcom/solrilia/kitchenstories/common/model/ListResource;)V", 0);
            }

            @Override
            public Object invoke(Object o) {
                invoke((ListResource) o);
                return Unit.INSTANCE;
            }

            public final void invoke(ListResource<Cookbook> resource) {
                ((PublicUserCookbooksPresenter) receiver).onCookbooksLoaded(resource);
            }
        }
        // mask 3 leaves onError and onComplete at their defaults
        DisposableKt.addTo(cookbookPageLoader.getPageData().subscribe(new OnCookbooksLoadedReference(this)::invoke), getDisposables());
    }

    @Override
    protected TrackingApi getTrackingApi() {
        return trackingApi;
    }
}
