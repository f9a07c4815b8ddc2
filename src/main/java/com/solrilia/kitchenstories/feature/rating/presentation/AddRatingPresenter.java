/*
 * Runs the add-rating screen: it loads the user's existing rating for a bound feed item, records
 * the star value the user picks, and posts a new rating or updates the existing one. Comment text
 * and images are passed on to the injected comment presenter. The ratingState field ties the steps
 * together: bindFeedItem must run first, onLifecycleStart loads while the state is 0, the loaded
 * result sets it to 1 or 2, and resetComment uses it to choose the request. A pending submission
 * is kept as a cached Completable so that a newly registered view can resubscribe to it.
 */
package com.solrilia.kitchenstories.feature.rating.presentation;

import android.os.Parcelable;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.solrilia.kitchenstories.common.ResourceProviderApi;
import com.solrilia.kitchenstories.common.model.Resource;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.feature.common.presentation.BaseComposablePresenter;
import com.solrilia.kitchenstories.base.util.bitmap.ImageInfo;
import com.solrilia.kitchenstories.feature.rating.R;
import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem;
import com.solrilia.kitchenstories.repository.common.model.rating.Rating;
import com.solrilia.kitchenstories.repository.rating.RatingRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackEvent;
import com.solrilia.kitchenstories.tracking.TrackablePage;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import io.reactivex.rxkotlin.SubscribersKt;
import io.reactivex.rxkotlin.DisposableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import timber.log.Timber;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Completable;
import kotlin.jvm.functions.Function0;

public final class AddRatingPresenter extends BaseComposablePresenter<ViewMethods> implements PresenterMethods, EnterCommentPresenterInteractionMethods, TrackablePage {

    /**
     * Current star value. It starts as NO_RATING and is replaced by the loaded rating unless the
     * user has already chosen one.
     */
    private Rating rating;

    // 0 until the user's rating is loaded, 1 when none exists yet, 2 when one exists
    private int ratingState;

    /**
     * Set once the user picks a value in setRating. It stops a late-loaded rating from overwriting
     * that choice, and hasUnsavedComment reports it.
     */
    private boolean ratingSelected;

    /**
     * The pending post or update request, cached so that resubscribing does not send it again;
     * null when nothing is in flight.
     */
    private Completable submitDisposable;

    /**
     * The item being rated. It is null until bindFeedItem runs, and while it is null, loading and
     * submitting do nothing.
     */
    private FeedItem feedItem;

    private final EnterCommentPresenterMethods commentPresenter;

    private final RatingRepositoryApi ratingRepository;

    private final NavigatorMethods navigator;

    private final ResourceProviderApi resourceProvider;

    private final TrackingApi tracking;

    public AddRatingPresenter(EnterCommentPresenterMethods enterCommentPresenter,
                              RatingRepositoryApi ratingRepositoryApi,
                              NavigatorMethods navigator,
                              ResourceProviderApi resourceProviderApi,
                              TrackingApi trackingApi) {
        Intrinsics.checkNotNullParameter(enterCommentPresenter, "enterCommentPresenter");
        Intrinsics.checkNotNullParameter(ratingRepositoryApi, "ratingRepository");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        Intrinsics.checkNotNullParameter(resourceProviderApi, "resourceProvider");
        Intrinsics.checkNotNullParameter(trackingApi, "tracking");

        this.commentPresenter = enterCommentPresenter;
        ratingRepository = ratingRepositoryApi;
        this.navigator = navigator;
        resourceProvider = resourceProviderApi;
        tracking = trackingApi;
        // Registers the comment presenter as a delegate. Starting at NO_RATING keeps resetComment
        // from submitting before a star is picked.
        this.registerDelegates(enterCommentPresenter);
        rating = Rating.NO_RATING;
    }

    /**
     * When a view attaches, this resubscribes to any submission that is still pending, so the new
     * view gets the loading state and the result.
     */
    @Override
    protected void onViewRegistered() {
        super.onViewRegistered();
        submitRating();
    }

    /**
     * Subscribes to the repository rating for the bound item, sends each emitted Resource to
     * applyUserRating, and logs errors. With no item or no id, no request is made. The
     * subscription is added to the presenter's shared disposables.
     */
    public void loadUserRating() {
        FeedItem item = feedItem;
        if (item != null) {
            String itemId = item.getId();
            if (itemId != null) {
                CompositeDisposable disposables = getDisposables();
                Function1 userRatingLoaded = resource -> {
                    applyUserRating((Resource) resource);
                    return Unit.INSTANCE;
                };
                Function1 loadingError = error -> {
                    logLoadError((Throwable) error);
                    return Unit.INSTANCE;
                };
                disposables.add(SubscribersKt.subscribeBy(ratingRepository.getRating(itemId), loadingError, () -> Unit.INSTANCE, userRatingLoaded));
            }
        }
    }

    /**
     * Restores fields directly from an AddRatingPresenterState and ignores any other Parcelable.
     * If the restored ratingState is not 0, onLifecycleStart shows the message instead of
     * reloading.
     */
    @Override
    public void restoreState(Parcelable savedState) {
        Intrinsics.checkNotNullParameter(savedState, "savedState");
        if (savedState instanceof AddRatingPresenterState) {
            AddRatingPresenterState addRatingPresenterState = (AddRatingPresenterState) savedState;
            commentPresenter.setImagePaths(addRatingPresenterState.getCommentImages());
            commentPresenter.showImagePreview(addRatingPresenterState.getImageInfo());
            storeRating(addRatingPresenterState.getRating());
            ratingState = addRatingPresenterState.getRatingState();
            setRatingSelected(addRatingPresenterState.isRatingSelected());
        }
    }

    /**
     * Reports whether a rating was picked, not whether comment text exists.
     */
    @Override
    public boolean hasUnsavedComment() {
        return ratingSelected;
    }

    public void storeRating(Rating rating) {
        Intrinsics.checkNotNullParameter(rating, "<set-?>");
        this.rating = rating;
    }

    public void setRatingSelected(boolean ratingSelected) {
        this.ratingSelected = ratingSelected;
    }

    @Override
    public void setCommentText(String text) {
        Intrinsics.checkNotNullParameter(text, "<set-?>");
        commentPresenter.setCommentText(text);
    }

    /**
     * Submits the rating, not only the comment. It needs a bound item and a value other than
     * NO_RATING. State 2 sends updateRating and state 1 sends postRating. In state 0 no new
     * request is built, so submitRating only resumes an earlier pending request, if there is one.
     * The comment is then submitted and the star value is tracked.
     */
    @Override
    public void resetComment() {
        FeedItem item = feedItem;
        if (item != null && getRating() != Rating.NO_RATING) {
            int state = ratingState;
            if (state == 2) {
                submitDisposable = ratingRepository.updateRating(item.getId(), getRating()).cache();
            } else if (state == 1) {
                submitDisposable = ratingRepository.postRating(item.getId(), getRating()).cache();
            }
            submitRating();
            commentPresenter.submitComment();
            getTrackingApi().track(TrackEvent.Companion.rateRecipeButton(item, getRating().getStarValue()));
        }
    }

    /**
     * Stores the value and shows retry when a rating already existed. It enables interaction,
     * which is always true here because the flag was just set, and passes the label resource to
     * the view. Example: THREE_AND_A_HALF_STARS gives its_decent.
     */
    @Override
    public void setRating(Rating rating) {
        Intrinsics.checkNotNullParameter(rating, "rating");
        storeRating(rating);
        if (ratingState == 2) {
            ViewMethods view = getView();
            if (view != null) {
                view.showRetry();
            }
        }
        setRatingSelected(true);
        ViewMethods view2 = getView();
        if (view2 != null) {
            view2.setInteractionEnabled(hasUnsavedComment());
        }
        ViewMethods view3 = getView();
        if (view3 != null) {
            view3.showErrorMessage(getRatingLabelRes(rating));
        }
    }

    /**
     * Builds the page event synchronously, so the continuation is not used. Without a bound item
     * or id, the initial empty id is kept.
     */
    @Override
    public Object getTrackEvent(Continuation<? super TrackEvent> continuation) {
        TrackEvent.Companion companion = TrackEvent.Companion;
        FeedItem item = getFeedItem();
        String trackedId = "";
        if (item != null) {
            String itemId = item.getId();
            if (itemId != null) {
                trackedId = itemId;
            }
        }
        return companion.rateRecipePage(trackedId);
    }

    @Override
    public Rating getRating() {
        return rating;
    }

    /**
     * Captures everything restoreState reads back: comment images, preview image, rating,
     * ratingState and the selected flag.
     */
    @Override
    public Parcelable saveState() {
        return new AddRatingPresenterState(commentPresenter.getImagePaths(), commentPresenter.getCommentImage(), getRating(), ratingState, hasUnsavedComment());
    }

    /**
     * Accepts null, which clears the item without telling the comment presenter. A non-null item
     * also becomes the comment target.
     */
    public final void bindFeedItem(FeedItem item) {
        feedItem = item;
        if (item != null) {
            commentPresenter.setFeedItemToComment(item);
        }
    }

    /**
     * While ratingState is 0, this loads the rating on each start, which also retries after a load
     * error because errors leave the state at 0. Otherwise it shows the message for the known
     * state again. If a value was picked, it replays setRating to restore the label and controls.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onLifecycleStart() {
        if (ratingState == 0) {
            loadUserRating();
            return;
        }
        ViewMethods view = getView();
        if (view != null) {
            view.showMessage(ratingState);
        }
        if (hasUnsavedComment()) {
            setRating(getRating());
        }
    }

    @Override
    public void removeImage(String commentImageToUpload) {
        Intrinsics.checkNotNullParameter(commentImageToUpload, "commentImageToUpload");
        commentPresenter.removeImage(commentImageToUpload);
    }

    @Override
    public void addCommentImage(int requestCode) {
        commentPresenter.addCommentImage(requestCode);
    }

    @Override
    public void trackCommentClick() {
        commentPresenter.trackCommentClick();
    }

    @Override
    public void submitComment() {
        commentPresenter.submitComment();
    }

    @Override
    public void setFeedItemToComment(FeedItem feedItemToComment) {
        commentPresenter.setFeedItemToComment(feedItemToComment);
    }

    @Override
    public ImageInfo getCommentImage() {
        return commentPresenter.getCommentImage();
    }

    @Override
    public void showImagePreview(ImageInfo imageInfo) {
        commentPresenter.showImagePreview(imageInfo);
    }

    private final void logLoadError(Throwable throwable) {
        Timber.e(throwable, "error loading user rating");
    }

    /**
     * Only Success results received while the state is 0 count. A picked value wins over the
     * loaded one, but the state is still set: NO_RATING gives 1 (posted later), and any other
     * value gives 2 (updated later). Error hides progress and leaves the state at 0.
     */
    private final void applyUserRating(Resource<? extends Rating> resource) {
        if (resource instanceof Resource.Success) {
            if (ratingState == 0) {
                Rating loadedRating = (Rating) ((Resource.Success) resource).getData();
                if (!ratingSelected) {
                    storeRating(loadedRating);
                }
                ratingState = loadedRating == Rating.NO_RATING ? 1 : 2;
                ViewMethods view = getView();
                if (view != null) {
                    view.showMessage(ratingState);
                }
            }
        } else if (resource instanceof Resource.Error) {
            ViewMethods view = getView();
            if (view != null) {
                view.hideProgress();
            }
        }
    }

    /**
     * Shows loading and subscribes to the pending submission, if there is one. Both outcomes clear
     * submitDisposable, so a later view registration does not resubscribe.
     */
    private final void submitRating() {
        Completable completable = submitDisposable;
        if (completable != null) {
            ViewMethods view = getView();
            if (view != null) {
                view.showLoading();
            }
            Function0 myOnSubmitSuccess = () -> {
                showSubmitSuccess();
                return Unit.INSTANCE;
            };
            Function1 onSubmitError = error -> {
                showSubmitError();
                return Unit.INSTANCE;
            };
            DisposableKt.addTo(SubscribersKt.subscribeBy(completable, onSubmitError, myOnSubmitSuccess), getDisposables());
        }
    }

    private final void showSubmitSuccess() {
        submitDisposable = null;
        ViewMethods view = getView();
        if (view != null) {
            view.showContent();
        }
        navigator.goBack(null, resourceProvider.getString(R.string.thank_you_make_great), null);
    }

    /**
     * Restores the content view and then shows the empty state. The rating and selection are kept
     * for another submit.
     */
    private final void showSubmitError() {
        submitDisposable = null;
        ViewMethods view = getView();
        if (view != null) {
            view.showContent();
        }
        ViewMethods view2 = getView();
        if (view2 != null) {
            view2.showEmptyState();
        }
    }

    /**
     * Each half-star value maps to the label of the whole star below it; for example,
     * TWO_AND_A_HALF_STARS and TWO_STARS both give not_great. Any value not listed, including
     * NO_RATING, gets love_it.
     */
    private final int getRatingLabelRes(Rating rating) {

        switch (rating) {
            case ONE_AND_A_HALF_STARS:
            case ONE_STAR:
                return R.string.hate_it;
            case FOUR_AND_A_HALF_STARS:
            case FOUR_STARS:
                return R.string.like_it;
            case THREE_AND_A_HALF_STARS:
            case THREE_STARS:
                return R.string.its_decent;
            case TWO_STARS:
            case TWO_AND_A_HALF_STARS:
                return R.string.not_great;
            default:
                return R.string.love_it;
        }
    }

    public final FeedItem getFeedItem() {
        return this.feedItem;
    }

    @Override
    protected TrackingApi getTrackingApi() {
        return this.tracking;
    }
}
