/*
 * Backs a full-screen gallery of comment images: the caller hands in a list, and when a feed item
 * comes with it, that list counts as a preview and the complete list is fetched through a lazily
 * built image loader. Loaded pages are filtered for errors, wrapped as CommentImageUiModel, cached
 * in imageDataSource and applied to imageData, and the view stays on the image it was showing.
 * Per-position getters serve author, date and like state to the view, and user actions go to the
 * like repository, the navigator or the login screen. Likes changed in the session are collected
 * in two sets and returned through the navigator on close.
 */
package com.solrilia.kitchenstories.feature.comment.presentation.gallerydetail;

import com.solrilia.kitchenstories.feature.common.navigation.DeepLink;
import com.solrilia.kitchenstories.feature.common.navigation.DeepLinkDestination;
import com.solrilia.kitchenstories.feature.common.navigation.DeepLinkType;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import android.os.Parcelable;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.solrilia.kitchenstories.feature.common.RegistrationHeader;
import com.solrilia.kitchenstories.feature.common.RegistrationScreen;
import com.solrilia.kitchenstories.feature.common.navigation.CommonNavigatorMethodExtensionsKt;
import com.solrilia.kitchenstories.feature.common.navigation.NavigationResultOk;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.feature.common.presentation.recyclerview.BaseRecyclerPresenterImpl;
import com.solrilia.kitchenstories.repository.comment.CommentRepositoryApi;
import com.solrilia.kitchenstories.repository.common.api.UserLikeRepositoryApi;
import com.solrilia.kitchenstories.repository.common.model.base.ResultListUiModel;
import com.solrilia.kitchenstories.repository.common.model.comment.CommentImage;
import com.solrilia.kitchenstories.repository.common.model.comment.CommentImagePage;
import com.solrilia.kitchenstories.repository.common.model.comment.CommentImageUiModel;
import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem;
import com.solrilia.kitchenstories.repository.common.model.user.PublicUser;
import com.solrilia.kitchenstories.repository.common.util.PageablePageLoaderDeprecated;
import com.solrilia.kitchenstories.service.api.UserRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackEvent;
import com.solrilia.kitchenstories.tracking.TrackablePage;
import com.solrilia.kitchenstories.tracking.TrackingApi;
import com.solrilia.kitchenstories.tracking.constants.Page;
import com.solrilia.kitchenstories.tracking.constants.PropertyValue;
import com.solrilia.kitchenstories.tracking.constants.TrackPropertyValue;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import io.reactivex.disposables.Disposable;
import io.reactivex.rxkotlin.DisposableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import io.reactivex.Observable;
import io.reactivex.rxkotlin.SubscribersKt;
import kotlin.Unit;

public final class CommentGalleryDetailPresenter extends BaseRecyclerPresenterImpl<ViewMethods, CommentImage, CommentImagePage> implements PresenterMethods, TrackablePage {
    private final CommentRepositoryApi commentRepository;
    private final UserRepositoryApi userRepository;
    private final UserLikeRepositoryApi userLikeRepository;
    private final NavigatorMethods navigator;
    private final TrackingApi tracking;
    /**
     * True when imageData needs no further loading; it starts true, openGallery sets it false
     * exactly when a feed item is given, and applyImageData sets it back to true.
     */
    private boolean imageDataIsComplete;
    /**
     * Current images by gallery position; this may be the list from openGallery, a restored list
     * or a loaded page. getImage writes into it with set, so the list must be mutable.
     */
    private List<CommentImageUiModel> imageData;
    private FeedItem feedItem;
    /**
     * Tracking value handed in by openGallery and used only for the page event; it is not part of
     * the saved state.
     */
    private TrackPropertyValue trackValue;
    /**
     * Holds comment ids liked in this session and not unliked again. toggleLike removes an id from
     * one set before it could join the other, so no id is ever in both sets.
     */
    private final Set<String> newlyLikedComments;
    private final Set<String> newlyUnlikedComments;
    /**
     * Kotlin's lazy runs its initializer a single time and keeps the result even when that is
     * null, so a first access before feedItem is set leaves this presenter without a loader for
     * good.
     */
    private final Lazy<PageablePageLoaderDeprecated<CommentImage, CommentImagePage>> pageablePageLoader;

    /**
     * Holds error-free loader results mapped to UI lists and cached, so later subscribers receive
     * every list already emitted. loadFirstPage builds it once, and it is not part of the saved
     * state.
     */
    private Observable<List<CommentImageUiModel>> imageDataSource;

    public CommentGalleryDetailPresenter(final CommentRepositoryApi commentRepository,
                                         final UserRepositoryApi userRepository,
                                         final UserLikeRepositoryApi userLikeRepository,
                                         final NavigatorMethods navigator,
                                         final TrackingApi tracking) {
        super();
        this.commentRepository = commentRepository;
        this.userRepository = userRepository;
        this.userLikeRepository = userLikeRepository;
        this.navigator = navigator;
        this.tracking = tracking;
        // Starting as complete keeps onLifecycleStart from calling loadFirstPage, and so from
        // touching the lazy loader, before openGallery has set a feed item.
        this.imageDataIsComplete = true;
        this.newlyLikedComments = new LinkedHashSet<>();
        this.newlyUnlikedComments = new LinkedHashSet<>();
        // The loader is created once, on first access, and only if a feed item is known by then
        this.pageablePageLoader = LazyKt.lazy(() -> {
            PageablePageLoaderDeprecated<CommentImage, CommentImagePage> result = null;

            if (feedItem != null) {
                final CommentRepositoryApi api = this.commentRepository;
                final FeedItem item = feedItem;
                Intrinsics.checkNotNull(item);

                // The loader pages through the images that belong to this feed item's id.
                result = api.createCommentImagesLoader(item.getId());
            }

            return result;
        });
    }

    /**
     * Filter for loader results: only results with a null error reach the gallery, so a failed
     * result leaves imageData as it was.
     */
    private static final boolean hasNoError(final ResultListUiModel<CommentImage> model) {
        return model.getError() == null;
    }

    /**
     * Converts one loader result into a mutable list. A null data list gives an empty list, which
     * applyImageData then stores as the complete list.
     */
    private static final List<CommentImageUiModel> toUiModels(final ResultListUiModel<CommentImage> model) {
        final Iterable<CommentImage> data = model.getData();
        List<CommentImageUiModel> list;

        if (data == null) {
            list = null;
        } else {
            // The initial capacity is the size when data is a Collection, else 10; for example, 4
            // images give a capacity of 4.
            final Collection<CommentImageUiModel> uiModels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(data, 10));
            for (CommentImage image : data) {
                uiModels.add(new CommentImageUiModel(image));
            }
            // The copy is mutable so that getImage can later replace entries in place.
            list = CollectionsKt.toMutableList(uiModels);
        }

        return list == null ? new ArrayList<>() : list;
    }

    /**
     * Returns null when no feed item was known at the first access; each caller checks for null
     * again.
     */
    @Override
    protected PageablePageLoaderDeprecated<CommentImage, CommentImagePage> getPageLoader() {
        return pageablePageLoader.getValue();
    }

    /**
     * Returns false while no list is stored, even if the flag is true, so a null list counts as
     * incomplete.
     */
    public boolean isImageDataComplete() {
        return imageData != null && imageDataIsComplete;
    }

    /**
     * Only stores the arguments; loading starts with refresh, loadFirstPage or the next ON_START.
     * A null feed item marks the list as complete, so nothing further is loaded for it.
     */
    @Override
    public void openGallery(final List<CommentImageUiModel> imageData, final FeedItem feedItem, final TrackPropertyValue trackValue) {
        this.imageData = imageData;
        this.feedItem = feedItem;
        this.trackValue = trackValue;
        this.imageDataIsComplete = feedItem == null;
    }

    /** Loads the complete image list of the feed item, when only a preview was handed in. */
    @Override
    public void refresh() {
        loadFirstPage();
    }

    /**
     * Does nothing when the list is complete or there is no loader. Otherwise it builds
     * imageDataSource on the first call, subscribes applyImageData to it and calls requestMore on
     * the loader.
     */
    public void loadFirstPage() {
        if (!isImageDataComplete() && getPageLoader() != null) {

            // The source is built once and reused, so its cache keeps earlier lists for later
            // subscribers.
            if (imageDataSource == null) {
                final PageablePageLoaderDeprecated<CommentImage, CommentImagePage> pageLoader = getPageLoader();
                Observable<List<CommentImageUiModel>> source = null;

                if (pageLoader != null) {
                    final Observable<ResultListUiModel<CommentImage>> results = pageLoader.results;

                    if (results != null) {
                        final Observable<ResultListUiModel<CommentImage>> successfulResults = results.filter(CommentGalleryDetailPresenter::hasNoError);

                        if (successfulResults != null) {
                            final Observable<List<CommentImageUiModel>> commentImages = successfulResults.map(CommentGalleryDetailPresenter::toUiModels);

                            if (commentImages != null) {
                                // cache() connects to the loader results at the first subscription
                                // and replays every emitted list to each later subscriber.
                                source = commentImages.cache();
                            }
                        }
                    }
                }

                imageDataSource = source;
            }

            final Observable<List<CommentImageUiModel>> source = imageDataSource;

            if (source != null) {

                Disposable sub = source.subscribe(rr -> {
                    applyImageData(rr);
                });

                // The subscription is kept in the base class's disposables.
                if (sub != null) {
                    DisposableKt.addTo(sub, getDisposables());
                }

            }

            // The page is requested after subscribing, so the cached chain is already connected to
            // the loader results when the page arrives.
            if (getPageLoader() != null) {
                getPageLoader().requestMore();
            }
        }
    }

    @Override
    public void onGalleryClosed() {
        // The two sets are passed as they are, not copied, so the result shows this presenter's
        // own sets.
        navigator.setResult(new NavigationResultOk(new CommentGalleryLikesResult(newlyLikedComments, newlyUnlikedComments)), null);
    }

    /**
     * Returns the entry at position, or null when no list is stored or the position is out of
     * range; getOrNull also returns null for negative positions.
     */
    @Override
    public CommentImageUiModel getImage(final int position) {
        final List<CommentImageUiModel> imageDataHere = imageData;

        if (imageDataHere != null) {
            final CommentImageUiModel model = CollectionsKt.getOrNull(imageDataHere, position);

            if (model != null) {
                final String pendingCommentId = model.getSubPath();

                // An entry that only carries ids is replaced by the full model from the repository
                if (pendingCommentId != null && pendingCommentId.length() > 0) {
                    final String pendingImageId = model.getFileName();

                    if (pendingImageId != null && pendingImageId.length() > 0) {
                        final List<CommentImageUiModel> currentData = imageData;

                        if (currentData != null) {
                            final String commentId = model.getSubPath();
                            Intrinsics.checkNotNull(commentId);
                            final String imageId = model.getFileName();
                            Intrinsics.checkNotNull(imageId);

                            // Writes into imageData itself, so later getters at this position see
                            // the repository's model; set needs a mutable list.
                            currentData.set(position, commentRepository.getCommentImageUiModel(commentId, imageId));
                        }
                    }
                }
            }
        }

        final List<CommentImageUiModel> result = imageData;
        return result == null ? null : CollectionsKt.getOrNull(result, position);
    }

    /**
     * Replaces imageData with a loaded list, marks it complete and, when the view reports a
     * current position, scrolls to the image that was at that position before. Example: a
     * three-image preview shows image X at position 2, and the full list holds X at index 7, so
     * the view scrolls to 7. If X is not found, indexOf gives -1, and that value is passed to
     * scrollToPosition.
     */
    private final void applyImageData(final List<CommentImageUiModel> images) {
        CommentImageUiModel imageBeforeUpdate;
        final List<CommentImageUiModel> previousImageData = this.imageData;
        this.imageData = images;
        this.imageDataIsComplete = true;

        final ViewMethods v = this.getView();

        final Integer currentPosition = v != null ? v.getCurrentPosition() : null;
        // Without a view or a current position, the new list is stored but nothing scrolls.
        if (currentPosition == null) {
            return;
        }

        if (previousImageData != null) {
            // Null when the old list was shorter than the position.
            imageBeforeUpdate = CollectionsKt.getOrNull(previousImageData, currentPosition);
        } else {
            imageBeforeUpdate = null;
        }

        final List<CommentImageUiModel> imageData = this.imageData;

        // Keep the image that was shown before the update in view
        final int indexOfCurrentImage = imageData == null ? -1 : CollectionsKt.indexOf(imageData, imageBeforeUpdate);
        final ViewMethods view = this.getView();

        if (view != null) {
            view.scrollToPosition(indexOfCurrentImage);
        }

    }

    /**
     * On each ON_START an incomplete list is loaded again, unless the base class reports a page
     * load in progress. It checks the flag alone, so a null list with the flag true does not
     * trigger loading.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onLifecycleStart() {
        if (!imageDataIsComplete && !isPageLoading()) {
            loadFirstPage();
        }
    }

    /**
     * Returns false unless an entry with a comment image and a non-null comment id exists at
     * position; the answer comes from the like repository, not from the model.
     */
    @Override
    public boolean isImageLiked(final int position) {
        final List<CommentImageUiModel> imageDataHere = imageData;

        boolean ret = false;

        if (imageDataHere != null) {
            final CommentImageUiModel model = CollectionsKt.getOrNull(imageDataHere, position);

            if (model != null) {
                final CommentImage image = model.getCommentImage();

                if (image != null) {
                    final String id = image.getCommentId();

                    if (id != null) {
                        ret = userLikeRepository.isLiked(id);
                    }
                }
            }
        }

        return ret;
    }

    /**
     * Calls unlikeById for the comment and then reads the liked state back from the repository.
     * That state drives the session sets, the view's like indicator at position, and the tracked
     * like-button event with the given tracking view.
     */
    private final void toggleLike(final String commentId, final int position, final TrackPropertyValue trackingView) {
        userLikeRepository.unlikeById(commentId);

        final boolean isLiked = userLikeRepository.isLiked(commentId);

        // Only changes made in this gallery session are reported back
        if (isLiked) {
            if (newlyUnlikedComments.contains(commentId)) {
                newlyUnlikedComments.remove(commentId);
            } else {
                newlyLikedComments.add(commentId);
            }
        } else {
            if (newlyLikedComments.contains(commentId)) {
                newlyLikedComments.remove(commentId);
            } else {
                newlyUnlikedComments.add(commentId);
            }
        }

        final ViewMethods v = getView();

        if (v != null) {
            v.setItemLiked(position, isLiked);
        }
        getTrackingApi().trackEvent(TrackEvent.Companion.likeCommentButton(commentId, true, isLiked, trackingView));
    }

    @Override
    public void onItemClicked(final int position) {
    }

    /**
     * Opens the comment detail for the image's comment; an out-of-range position or an entry
     * without a comment image does nothing.
     */
    @Override
    public void onLikeClicked(int position) {
        final List<CommentImageUiModel> imageDataHere = imageData;

        if (imageDataHere != null) {
            final CommentImageUiModel commentImage = CollectionsKt.getOrNull(imageDataHere, position);

            if (commentImage != null) {
                final CommentImage image = commentImage.getCommentImage();

                if (image != null) {
                    // The comment of the image opens by its id, as a deep link does.
                    navigator.navigate("comment/detail", MapsKt.mapOf(TuplesKt.to("deeplink", new DeepLink(DeepLinkDestination.DESTINATION_COMMENT_DETAIL, DeepLinkType.LINK, image.getCommentId(), null, null, null, null)), TuplesKt.to("extra_open_from", Page.PAGE_COMMENT_IMAGES)), null);
                }
            }
        }
    }

    /**
     * For a logged-in user, runs toggleLike on the comment of the image at position with the HEART
     * tracking value. Anyone else is sent to the login screen with the comment header, and nothing
     * else changes.
     */
    @Override
    public void onDeleteClicked(int position) {
        if (userRepository.isLoggedIn()) {
            final List<CommentImageUiModel> currentData = imageData;

            if (currentData != null) {
                final CommentImageUiModel model = CollectionsKt.getOrNull(currentData, position);

                if (model != null) {
                    final CommentImage commentImage = model.getCommentImage();

                    if (commentImage != null) {
                        final String imageId = commentImage.getCommentId();

                        if (imageId != null) {

                            toggleLike(imageId, position, PropertyValue.HEART);

                        }
                    }
                }
            }

        } else {
            CommonNavigatorMethodExtensionsKt.openLogin(navigator, RegistrationScreen.SCREEN_ROOT, RegistrationHeader.HEADER_COMMENT, PropertyValue.COMMENT);
        }

    }

    /**
     * Returns the URL of the image author's user image, or an empty string when the position,
     * image, author, user image or its URL is missing.
     */
    @Override
    public String getImageUrl(final int position) {
        final List<CommentImageUiModel> imageDataHere = imageData;
        String url = "";

        if (imageDataHere != null) {
            final CommentImageUiModel model = CollectionsKt.getOrNull(imageDataHere, position);

            if (model != null) {
                final CommentImage image = model.getCommentImage();

                if (image != null) {
                    final PublicUser user = image.getAuthor();

                    if (user != null) {
                        final String imageUrl = user.getUserImage() == null ? null : user.getUserImage().getUrl();

                        if (imageUrl != null) {
                            url = imageUrl;
                        }
                    }
                }
            }
        }

        return url;
    }

    /**
     * Returns the author's name, or an empty string when the position, image, author or name is
     * missing.
     */
    @Override
    public String getAuthorName(final int position) {
        final List<CommentImageUiModel> imageDataHere = imageData;
        String name = "";

        if (imageDataHere != null) {
            final CommentImageUiModel model = CollectionsKt.getOrNull(imageDataHere, position);

            if (model != null) {
                final CommentImage image = model.getCommentImage();

                if (image != null) {
                    final String authorName = image.getAuthor() == null ? null : image.getAuthor().getName();

                    if (authorName != null) {
                        name = authorName;
                    }
                }
            }
        }

        return name;
    }

    /**
     * Returns the creation date of the comment image, or null when the position or the image is
     * missing.
     */
    @Override
    public Date getCreatedAt(final int position) {
        final List<CommentImageUiModel> imageDataHere = imageData;
        Date createdAt = null;

        if (imageDataHere != null) {
            final CommentImageUiModel model = CollectionsKt.getOrNull(imageDataHere, position);

            if (model != null) {
                final CommentImage image = model.getCommentImage();

                if (image != null) {
                    createdAt = image.getCreated();
                }
            }
        }

        return createdAt;
    }

    /**
     * Derived from the current list through FieldHelper.getSize.
     */
    @Override
    public int getCurrentPage() {
        return FieldHelper.getSize(imageData);
    }

    /**
     * For a logged-in user whose comment at position is not liked yet, runs toggleLike with the
     * DOUBLE_TAP tracking value; a comment that is already liked skips that step. Afterwards, the
     * view shows its empty state if it reports interaction as disabled. A user who is not logged
     * in is sent to login.
     */
    @Override
    public void onImageSwiped(int position) {
        if (userRepository.isLoggedIn()) {
            final List<CommentImageUiModel> currentData = imageData;

            if (currentData != null) {
                final CommentImageUiModel model = CollectionsKt.getOrNull(currentData, position);

                if (model != null) {
                    final CommentImage commentImage = model.getCommentImage();

                    if (commentImage != null) {
                        final String imageId = commentImage.getCommentId();

                        if (imageId != null) {

                            if (!userLikeRepository.isLiked(imageId)) {
                                toggleLike(imageId, position, PropertyValue.DOUBLE_TAP);
                            }

                            final ViewMethods v = getView();

                            if (v != null && !v.isInteractionEnabled()) {
                                v.showEmptyState();
                            }
                        }
                    }
                }
            }
        } else {
            CommonNavigatorMethodExtensionsKt.openLogin(navigator, RegistrationScreen.SCREEN_ROOT, RegistrationHeader.HEADER_COMMENT, PropertyValue.COMMENT);
        }
    }

    /**
     * Returns the event at once, without suspending, built from the trackValue given to
     * openGallery; that value is not part of the saved state.
     */
    @Override
    public Object getTrackEvent(final Continuation<? super TrackEvent> continuation) {

        return TrackEvent.Companion.commentImagesPage(trackValue);
    }

    @Override
    protected TrackingApi getTrackingApi() {
        return tracking;
    }

    /**
     * Saves the list, the completeness flag and the feed item; trackValue, the session like sets
     * and imageDataSource are not saved.
     */
    @Override
    public Parcelable saveState() {
        return new CommentGalleryDetailPresenterState(imageData, imageDataIsComplete, feedItem);
    }

    /**
     * Runs when a view registers, so a new view can still receive loaded lists.
     */
    @Override
    protected void onViewRegistered() {
        restoreSubscribersIfNeeded();
    }

    /**
     * While loading is unfinished, subscribes applyImageData to the cached source again. It does
     * nothing once a list has been applied, because that sets the flag, and nothing when no source
     * has been built yet, for example right after restoreState.
     */
    private void restoreSubscribersIfNeeded() {
        if (!imageDataIsComplete) {
            final Observable<List<CommentImageUiModel>> source = imageDataSource;

            if (source != null) {

                Disposable sub = source.subscribe(rr -> {
                    applyImageData(rr);
                });

                if (sub != null) {
                    DisposableKt.addTo(sub, getDisposables());
                }
            }
        }
    }

    /**
     * Only a CommentGalleryDetailPresenterState is read; any other Parcelable, or null, leaves the
     * fields unchanged. The lazy loader reads feedItem at its first access, so restoring before
     * that access lets loading resume.
     */
    @Override
    public void restoreState(final Parcelable savedState) {
        if (savedState instanceof CommentGalleryDetailPresenterState) {
            final List<CommentImageUiModel> imageDataTemp = ((CommentGalleryDetailPresenterState) savedState).getImageData();

            imageData = imageDataTemp;
            imageDataIsComplete = ((CommentGalleryDetailPresenterState) savedState).getImageDataIsComplete();
            feedItem = ((CommentGalleryDetailPresenterState) savedState).getFeedItem();
        }
    }
}
