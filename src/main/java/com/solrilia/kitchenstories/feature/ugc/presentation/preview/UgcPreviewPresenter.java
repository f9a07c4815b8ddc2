/*
 * Shows a user-written recipe before submission, together with a list of missing fields, and
 * enables the submit button only when that list is empty and the recipe is not rejected. It saves
 * the draft and opens the profile once saving completes. setRecipe must be called before the
 * lifecycle start, onAttach or tracking, since all of them read the recipe. onAttach builds one
 * cached save request and keeps it in a field, and onLifecycleStart subscribes to it again, so a
 * view that starts while the save is pending still gets the outcome. The success and failure
 * handlers clear the field so a finished save is not replayed.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.preview;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.solrilia.kitchenstories.feature.common.navigation.CommonNavigatorMethodExtensionsKt;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.feature.common.presentation.BaseComposablePresenter;
import com.solrilia.kitchenstories.feature.common.presentation.autoplay.VideoAutoPlayPresenterInteractionMethods;
import com.solrilia.kitchenstories.feature.common.presentation.autoplay.VideoAutoPlayPresenterMethods;
import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe;
import com.solrilia.kitchenstories.repository.common.model.video.Video;
import com.solrilia.kitchenstories.repository.common.util.UltronErrorHelper;
import com.solrilia.kitchenstories.repository.ugc.UgcRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackEvent;
import com.solrilia.kitchenstories.tracking.TrackablePage;
import com.solrilia.kitchenstories.tracking.TrackingApi;
import com.solrilia.kitchenstories.tracking.constants.PropertyValue;
import com.solrilia.kitchenstories.tracking.events.UgcTrackEvent;
import com.solrilia.kitchenstories.ultron.model.base.PublishingState;
import com.google.android.exoplayer2.SimpleExoPlayer;

import java.util.List;

import kotlin.coroutines.Continuation;
import io.reactivex.rxkotlin.SubscribersKt;
import io.reactivex.rxkotlin.DisposableKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;
import kotlin.TuplesKt;
import kotlin.jvm.functions.Function0;

public final class UgcPreviewPresenter extends BaseComposablePresenter<ViewMethods> implements PresenterMethods,
        TrackablePage, VideoAutoPlayPresenterInteractionMethods {
    /**
     * Pending cached save request; null when none was started or the last one finished.
     */
    private Completable submitDisposable;
    /**
     * Recipe under preview, set through setRecipe and read without null checks, so it must be set
     * first.
     */
    private Recipe recipe;
    private final VideoAutoPlayPresenterMethods videoAutoPlayPresenter;
    private final UgcRepositoryApi ugcRepository;
    private final NavigatorMethods navigator;
    private final TrackingApi tracking;

    public UgcPreviewPresenter(VideoAutoPlayPresenterMethods videoAutoPlayPresenter, UgcRepositoryApi ugcRepository,
            NavigatorMethods navigator, TrackingApi tracking) {
        super();
        this.videoAutoPlayPresenter = videoAutoPlayPresenter;
        this.ugcRepository = ugcRepository;
        this.navigator = navigator;
        this.tracking = tracking;
        // Tags the autoplay presenter with the preview screen's property value before registering
        // it as a delegate.
        videoAutoPlayPresenter.initialize(PropertyValue.UGC_RECIPE_PREVIEW);
        registerDelegates(videoAutoPlayPresenter);
    }

    public final void setRecipe(Recipe recipe) {
        this.recipe = recipe;
    }

    /*
     * PresenterMethods
     */

    @Override
    public void onSubmitClicked() {
        // Asks the repository whether the draft is valid and shows the success or error prompt to
        // match. Both branches track the same prompt dialog event. The subscription joins the
        // presenter's disposables.
        DisposableKt.addTo(ugcRepository.isValid().subscribe(result -> {
            if (result) {
                ViewMethods view = getView();
                if (view != null) {
                    view.showSubmitSuccess();
                }
                getTrackingApi().track(UgcTrackEvent.INSTANCE.ugcSubmitPromptDialog());
            } else {
                ViewMethods view = getView();
                if (view != null) {
                    view.showSubmitError();
                }
                getTrackingApi().track(UgcTrackEvent.INSTANCE.ugcSubmitPromptDialog());
            }
        }), getDisposables());
    }

    @Override
    public void onEditClicked() {
        getTrackingApi().track(UgcTrackEvent.INSTANCE.ugcSubmitCancelButton());
    }

    @Override
    public void onViewRecipe() {
        // The trailing 4 and null are the Kotlin default-argument bridge's mask and marker, so the
        // omitted parameter takes its default value.
        CommonNavigatorMethodExtensionsKt.openFeedItemDetail$default(navigator, recipe, PropertyValue.UGC_RECIPE_PREVIEW, null, 4, null);
    }

    @Override
    public void onAuthorLinkClicked() {
        navigator.openLink(recipe.getAuthor().getWebsite());
    }

    @Override
    public void showStepVideo(Video video) {
        // Opens the video tagged with the step-video property value rather than the preview page's
        // value.
        CommonNavigatorMethodExtensionsKt.openVideo(navigator, video, PropertyValue.RECIPE_STEP_UGC_PREVIEW, true);
    }

    @Override
    public void onAttach() {
        // cache() runs the save once, on the first subscription, and replays its result to later
        // subscribers. Because doOnSubscribe sits before cache, showSubmitting fires only for that
        // first upstream subscription, not when onLifecycleStart subscribes again.
        submitDisposable = ugcRepository.saveDraft().doOnSubscribe(disposable -> onSubmitting(disposable)).cache();
        subscribeToSubmitRecipeRequest();
        // Tracks the confirm event with the recipe each time onAttach runs.
        getTrackingApi().track(UgcTrackEvent.INSTANCE.ugcSubmitConfirmButton(recipe));
    }

    @Override
    public Object getTrackEvent(Continuation<? super TrackEvent> continuation) {
        // Reports how many fields are missing; for example, a recipe lacking only a title and
        // steps gives 2.
        return UgcTrackEvent.INSTANCE.ugcPreviewPage(collectErrorTypes(recipe).size());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onLifecycleStart() {
        List<PreviewErrorType> errors = collectErrorTypes(recipe);

        ViewMethods view = getView();
        if (view != null) {
            view.showRecipe(recipe, errors);
            // Submit is allowed only when no field is missing and the recipe is not rejected; for
            // example, a complete draft in state rejected stays disabled.
            view.setSubmitEnabled(errors.isEmpty() && recipe.getPublishState() != PublishingState.rejected);
        }

        // Reattaches to a save started earlier, so its result reaches the view that just started.
        subscribeToSubmitRecipeRequest();
    }

    private List<PreviewErrorType> collectErrorTypes(Recipe recipe) {
        // Each check yields its error type or null, and listOfNotNull drops the nulls while
        // keeping the order. For example, a recipe with an image, an empty title, preparation time
        // 0, one ingredient and no steps gives [TITLE, PREPARATION_TIME, STEPS].
        return CollectionsKt.listOfNotNull(new PreviewErrorType[]{
                recipe.getImage() == null ? PreviewErrorType.TITLE_IMAGE : null,
                recipe.getTitle().length() == 0 ? PreviewErrorType.TITLE : null,
                recipe.getPreparationTime() <= 0 ? PreviewErrorType.PREPARATION_TIME : null,
                recipe.getIngredients().isEmpty() ? PreviewErrorType.INGREDIENTS : null,
                recipe.getSteps().isEmpty() ? PreviewErrorType.STEPS : null});
    }

    /**
     * Runs when the cached save first subscribes upstream; the disposable argument is not used.
     */
    private void onSubmitting(Disposable disposable) {
        ViewMethods view = getView();
        if (view != null) {
            view.showSubmitting();
        }
    }

    private void onRecipeSubmitFailed(Throwable throwable) {
        // Clearing the pending request keeps onLifecycleStart from replaying the failure.
        submitDisposable = null;
        ViewMethods view = getView();
        if (view != null) {
            view.hideLoading();
        }
        ViewMethods currentView = getView();
        if (currentView != null) {
            // UltronErrorHelper maps the throwable to a string resource id for the message.
            currentView.showErrorMessage(UltronErrorHelper.getErrorStringRes(throwable));
        }
    }

    private void onRecipeSubmitSucceeded() {
        // Clears the pending request before navigating away, so a later start does not subscribe
        // again.
        submitDisposable = null;
        ViewMethods view = getView();
        if (view != null) {
            view.hideLoading();
        }
        // Opens the profile route under main with the submission-success flag set and the
        // preselected-tab extra passed as 1.
        navigator.navigateWithArguments("main", "profile/main",
                MapsKt.mapOf(TuplesKt.to("EXTRA_UGC_SUBMISSION_SUCCESS", Boolean.TRUE), TuplesKt.to("EXTRA_PROFILE_PRESELECTED_TAB", 1)));
    }

    // Subscribes to a pending submit request, if there is one
    private void subscribeToSubmitRecipeRequest() {
        // Copied into a local so the null check and the subscription see the same request, even if
        // a handler clears the field.
        Completable submitRequest = submitDisposable;
        if (submitRequest != null) {
            Disposable disposable = SubscribersKt.subscribeBy(submitRequest,
                    throwable -> {
                        onRecipeSubmitFailed(throwable);
                        // The lambdas return Unit because subscribeBy takes Kotlin function types.
                        return Unit.INSTANCE;
                    },
                    () -> {
                        onRecipeSubmitSucceeded();
                        return Unit.INSTANCE;
                    });
            if (disposable != null) {
                // Adding it to the presenter's disposables ties this subscription to the
                // presenter's disposal.
                DisposableKt.addTo(disposable, getDisposables());
            }
        }
    }

    /**
     * This method and the video methods after it forward their arguments unchanged to the autoplay
     * presenter.
     */
    @Override
    public void onVideoVisible(Video video) {
        videoAutoPlayPresenter.onVideoVisible(video);
    }

    @Override
    public void onVideoHidden(Video video) {
        videoAutoPlayPresenter.onVideoHidden(video);
    }

    @Override
    public void setVideoMuted(Video video, boolean muted) {
        videoAutoPlayPresenter.setVideoMuted(video, muted);
    }

    @Override
    public void pauseVideo(Video video, Function0<Unit> successCallback) {
        videoAutoPlayPresenter.pauseVideo(video, successCallback);
    }

    @Override
    public void pauseAll() {
        videoAutoPlayPresenter.pauseAll();
    }

    @Override
    public void playVideo(Video video, Function0<Unit> successCallback) {
        videoAutoPlayPresenter.playVideo(video, successCallback);
    }

    @Override
    public void preloadVideo(Video video, Function0<Unit> successCallback) {
        videoAutoPlayPresenter.preloadVideo(video, successCallback);
    }

    @Override
    public void releaseVideo(Video video) {
        videoAutoPlayPresenter.releaseVideo(video);
    }

    @Override
    public SimpleExoPlayer getPlayer(Video video) {
        return videoAutoPlayPresenter.getPlayer(video);
    }

    /**
     * Supplies the injected tracking instance used by every track call in this presenter.
     */
    @Override
    protected TrackingApi getTrackingApi() {
        return tracking;
    }
}
