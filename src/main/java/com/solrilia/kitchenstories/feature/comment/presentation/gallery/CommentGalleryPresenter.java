/*
 * Drives the comment image grid of one feed item. setupGallery stores the item and any images
 * already loaded, then refresh builds a cached page stream from a loader the repository creates
 * for the item's id and asks for the first page. Each page result replaces the images list with
 * fresh CommentImageUiModel wrappers and tells the view to redraw; an error result leaves the old
 * list in place. Because the stream is cached, a view registered later resubscribes in
 * onViewRegistered and receives the results already emitted. Tapping an image hands a copy of the
 * current list and its position to the gallery detail route.
 */
package com.solrilia.kitchenstories.feature.comment.presentation.gallery;

import com.solrilia.kitchenstories.feature.comment.navigation.CommentNavigationResolverKt;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.feature.common.presentation.recyclerview.BaseRecyclerPresenterImpl;
import com.solrilia.kitchenstories.feature.common.presentation.recyclerview.PageLoadingErrorKt;
import com.solrilia.kitchenstories.repository.comment.CommentRepositoryApi;
import com.solrilia.kitchenstories.repository.common.model.base.ResultListUiModel;
import com.solrilia.kitchenstories.repository.common.model.comment.CommentImage;
import com.solrilia.kitchenstories.repository.common.model.comment.CommentImagePage;
import com.solrilia.kitchenstories.repository.common.model.comment.CommentImageUiModel;
import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem;
import com.solrilia.kitchenstories.repository.common.util.PageablePageLoaderDeprecated;
import com.solrilia.kitchenstories.tracking.TrackEvent;
import com.solrilia.kitchenstories.tracking.TrackablePage;
import com.solrilia.kitchenstories.tracking.TrackingApi;
import com.solrilia.kitchenstories.tracking.constants.Page;
import com.solrilia.kitchenstories.tracking.constants.TrackPropertyValue;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import kotlin.coroutines.Continuation;

/**
 * The comment images of one feed item as a grid, page by page from the comment repository (nowhere in the
 * tree; written from the graph's factory call, its fragment, adapter and the gallery routes). A tap opens
 * the full-screen gallery detail with the images loaded so far.
 */
public final class CommentGalleryPresenter extends BaseRecyclerPresenterImpl<ViewMethods, CommentImage, CommentImagePage>
        implements PresenterMethods, TrackablePage {
    private final CommentRepositoryApi commentRepository;
    private final NavigatorMethods navigator;
    private final TrackingApi tracking;
    /**
     * Set only by setupGallery; while it is null getPageLoader returns null, so refresh does
     * nothing.
     */
    private FeedItem feedItem;
    private TrackPropertyValue openFrom;
    /**
     * Null means nothing has been loaded or handed in yet, which differs from an empty list:
     * getCurrentPage and canLoadMore treat null on its own.
     */
    private List<CommentImageUiModel> images;
    private PageablePageLoaderDeprecated<CommentImage, CommentImagePage> pageLoader;
    /**
     * Non-null once refresh has run, which makes refresh one-shot and lets setupGallery only
     * redraw on later calls.
     */
    private Observable<ResultListUiModel<CommentImage>> pages;

    public CommentGalleryPresenter(CommentRepositoryApi commentRepository, NavigatorMethods navigator, TrackingApi tracking) {
        this.commentRepository = commentRepository;
        this.navigator = navigator;
        this.tracking = tracking;
    }

    @Override
    protected TrackingApi getTrackingApi() {
        return tracking;
    }

    @Override
    public Object getTrackEvent(Continuation<? super TrackEvent> continuation) {
        // Returns the event without suspending; openFrom is null if setupGallery has not run yet.
        return TrackEvent.Companion.commentImagesPage(openFrom);
    }

    @Override
    public void setupGallery(FeedItem feedItem, List<CommentImageUiModel> loadedImages, TrackPropertyValue openFrom) {
        this.feedItem = feedItem;
        this.openFrom = openFrom;
        // A screen opened again (rotation) keeps the images loaded so far.
        if (images == null && loadedImages != null) {
            images = new ArrayList<>(loadedImages);
        }
        if (pages == null) {
            refresh();
        } else if (getView() != null) {
            getView().refreshItems();
        }
    }

    @Override
    protected PageablePageLoaderDeprecated<CommentImage, CommentImagePage> getPageLoader() {
        // Created once, for the first feed item seen; a later setupGallery with another item keeps
        // this loader.
        if (pageLoader == null && feedItem != null) {
            pageLoader = commentRepository.createCommentImagesLoader(feedItem.getId());
        }
        return pageLoader;
    }

    @Override
    protected void onViewRegistered() {
        if (pages != null) {
            subscribeToPages();
        }
    }

    /** Loads the first page, once; later calls keep what is loaded. */
    @Override
    public void refresh() {
        if (pages != null || getPageLoader() == null) return;
        // cache() replays every emitted result to later subscribers, so a re-registered view gets
        // the pages without a second request.
        pages = getPageLoader().results.cache();
        subscribeToPages();
        // The spinner shows only when there is nothing to display; images passed to setupGallery
        // suppress it.
        if (getView() != null && images == null) {
            getView().showProgress();
        }
        // Requested after subscribing, so the subscription is in place when the loader emits.
        getPageLoader().requestMore();
    }

    private void subscribeToPages() {
        // Each call adds a new subscription. Because of cache(), onPage runs again for every
        // earlier result, and the last one decides the images.
        getDisposables().add(pages.subscribe(this::onPage));
    }

    private void onPage(ResultListUiModel<CommentImage> result) {
        ViewMethods view = getView();
        if (result.getError() != null) {
            if (view != null) {
                view.hideProgress();
                // The second argument is true when the failed result carries no data at all.
                view.showPageError(PageLoadingErrorKt.toPageLoadingError(result.getError(), result.getData() == null));
            }
            return;
        }
        List<CommentImageUiModel> loaded = new ArrayList<>();
        if (result.getData() != null) {
            for (CommentImage image : result.getData()) {
                loaded.add(new CommentImageUiModel(image));
            }
        }
        images = loaded;
        if (view != null) {
            view.hideProgress();
            view.refreshItems();
        }
    }

    /** The grid's row count, as the list adapter asks for it. */
    @Override
    public int getCurrentPage() {
        // For example, null gives 0 rows and 12 loaded images give 12 rows.
        return images == null ? 0 : images.size();
    }

    @Override
    public boolean canLoadMore() {
        // No further page is offered until a first result or handed-in list exists; after that the
        // base class decides.
        return images != null && super.canLoadMore();
    }

    /** The adapter reports each bound row; the grid's scroll listener asks for the next page instead. */
    @Override
    public void onItemClicked(int position) {
    }

    @Override
    public CommentImageUiModel getImageAt(int position) {
        // Out-of-range positions give null, for example position 5 when 5 images are loaded.
        return images != null && position >= 0 && position < images.size() ? images.get(position) : null;
    }

    @Override
    public void onImageClicked(int position) {
        if (getImageAt(position) == null) return;
        // The detail screen gets its own copy of the list, not the field that the next page result
        // replaces.
        CommentNavigationResolverKt.openCommentGalleryDetail(navigator, new ArrayList<>(images), position,
                Page.PAGE_COMMENT_IMAGES, feedItem);
    }
}
