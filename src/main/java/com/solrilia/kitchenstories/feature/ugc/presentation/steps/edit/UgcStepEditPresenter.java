/*
 * Drives the screen that edits one recipe draft step by merging the step state and the editable
 * utensil list into one UI state for the view. setPresenterData is called with the step id and
 * reads the draft recipe once, filling the title text and ingredient list that later renders use.
 * Each lifecycle start seeds the utensil list from the step, builds a lookup map and subscribes a
 * combined stream that renders the view. Each lifecycle stop writes pending list edits back to the
 * step. Media picker results set image or video on the step and start cached uploads, whose
 * outcome returns through small function-reference classes.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit;

import android.os.Parcelable;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.solrilia.kitchenstories.common.ResourceProviderApi;
import com.solrilia.kitchenstories.feature.common.AddMediaOption;
import com.solrilia.kitchenstories.feature.common.navigation.CommonNavigatorMethodExtensionsKt;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.feature.common.presentation.BaseComposablePresenter;
import com.solrilia.kitchenstories.feature.common.presentation.autoplay.VideoAutoPlayPresenterInteractionMethods;
import com.solrilia.kitchenstories.feature.common.presentation.autoplay.VideoAutoPlayPresenterMethods;
import com.solrilia.kitchenstories.feature.common.presentation.media.ImageEditResult;
import com.solrilia.kitchenstories.feature.common.presentation.media.MediaPickerPresenterInteractionMethods;
import com.solrilia.kitchenstories.feature.common.presentation.media.MediaPickerPresenterMethods;
import com.solrilia.kitchenstories.feature.common.presentation.media.VideoEditResult;
import com.solrilia.kitchenstories.feature.common.presentation.recipe.RecipeIngredientViewModelKt;
import com.solrilia.kitchenstories.feature.common.presentation.recipe.RecipeUtensilViewModelKt;
import com.solrilia.kitchenstories.feature.ugc.R;
import com.solrilia.kitchenstories.feature.ugc.di.UtensilList;
import com.solrilia.kitchenstories.feature.ugc.navigation.UgcNavigationResolverKt;
import com.solrilia.kitchenstories.feature.ugc.presentation.common.EditableListItem;
import com.solrilia.kitchenstories.feature.ugc.presentation.common.EditableListUseCaseMethods;
import com.solrilia.kitchenstories.repository.common.model.image.Image;
import com.solrilia.kitchenstories.repository.common.model.ugc.DraftIngredient;
import com.solrilia.kitchenstories.repository.common.model.ugc.DraftMapper;
import com.solrilia.kitchenstories.repository.common.model.ugc.DraftRecipe;
import com.solrilia.kitchenstories.repository.common.model.ugc.DraftStep;
import com.solrilia.kitchenstories.repository.common.model.ugc.DraftUtensil;
import com.solrilia.kitchenstories.repository.common.model.video.Video;
import com.solrilia.kitchenstories.repository.common.util.UltronErrorHelper;
import com.solrilia.kitchenstories.repository.ugc.UgcRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;
import com.solrilia.kitchenstories.tracking.constants.PropertyValue;
import com.solrilia.kitchenstories.tracking.events.UgcTrackEvent;
import com.google.android.exoplayer2.SimpleExoPlayer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.BiFunction;
import kotlin.collections.CollectionsKt;
import io.reactivex.disposables.Disposable;
import io.reactivex.rxkotlin.DisposableKt;
import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty1;
import kotlin.collections.MapsKt;
import io.reactivex.Observable;
import io.reactivex.rxkotlin.Observables;
import io.reactivex.rxkotlin.SubscribersKt;
import io.reactivex.Single;
import kotlin.TuplesKt;
import kotlin.Unit;

/**
 * Responsible for coordinating a step edit operation.
 * The actual state of the {@link DraftStep} is managed by the {@link UgcStepEditUseCaseMethods},
 * whereas the state of the available utensils is managed by the {@link EditableListUseCaseMethods}.
 */
public final class UgcStepEditPresenter extends BaseComposablePresenter<ViewMethods> implements
        PresenterMethods, MediaPickerPresenterInteractionMethods, VideoAutoPlayPresenterInteractionMethods {
  /**
   * Supplies the draft recipe snapshot, starts image and video uploads and cancels them for a
   * step's draft id.
   */
  private final UgcRepositoryApi ugcRepository;

  private final UgcStepEditUseCaseMethods stepEditUseCase;

  private final EditableListUseCaseMethods<DraftUtensil> utensilListUseCase;

  private final MediaPickerPresenterMethods mediaPickerPresenter;

  private final VideoAutoPlayPresenterMethods videoAutoPlayPresenter;

  private final NavigatorMethods navigator;

  private final TrackingApi tracking;

  private final ResourceProviderApi resourceProvider;

  /**
   * Video from the most recently rendered UI state, which onVideoClicked opens; it stays null
   * until a state with a video has been rendered.
   */
  private Video localVideo;

  /**
   * Title text built in setPresenterData and shown as a toast on every lifecycle start; it is
   * empty until the draft recipe has emitted.
   */
  private String stepTitle;

  /**
   * Cached upload for the step image, kept while the upload is in flight so
   * subscribeToUploadStepImage can subscribe again after the view re-registers without starting a
   * second upload; null when no upload is pending.
   */
  private Single<Image> imageUploadSource;

  /**
   * Handle of the current image upload subscription, which clearStepMedia removes from the
   * presenter's disposables.
   */
  private Disposable imageUploadSubscription;

  /**
   * Cached upload for the step video, handled the same way as imageUploadSource.
   */
  private Single<Video> videoUploadSource;

  private Disposable videoUploadSubscription;

  /**
   * All ingredients of the draft recipe, null until setPresenterData's recipe arrives; toUiState
   * and onDeleteClicked read it.
   */
  private List<DraftIngredient> ingredients;

  /**
   * Step utensils keyed by draft id, rebuilt from the first step state on each lifecycle start and
   * read by findDraftUtensil.
   */
  private Map<String, DraftUtensil> utensilsById;

  /**
   * Set when the description input is clicked and cleared by the next text change, so one
   * start-typing event is tracked per click.
   */
  private boolean descriptionEdited;

  /**
   * Set when a drag starts; the first move after it tracks one change-order event and clears the
   * flag.
   */
  private boolean utensilEdited;

  /**
   * Set when the add-utensil screen opens, so the next lifecycle start shows the save success
   * message once.
   */
  private boolean utensilsPending;

  public UgcStepEditPresenter(ResourceProviderApi resourceProvider,
      UgcRepositoryApi ugcRepository, UgcStepEditUseCaseMethods stepEditUseCase,
      @UtensilList EditableListUseCaseMethods<DraftUtensil> utensilListUseCase,
      MediaPickerPresenterMethods mediaPickerPresenter,
      VideoAutoPlayPresenterMethods videoAutoPlayPresenter, NavigatorMethods navigator,
      TrackingApi tracking) {
    super();
    this.resourceProvider = resourceProvider;
    this.ugcRepository = ugcRepository;
    this.stepEditUseCase = stepEditUseCase;
    this.utensilListUseCase = utensilListUseCase;
    this.mediaPickerPresenter = mediaPickerPresenter;
    this.videoAutoPlayPresenter = videoAutoPlayPresenter;
    this.navigator = navigator;
    this.tracking = tracking;
    // The media picker and autoplay presenters become delegates of the composable base presenter,
    // and this class forwards its picker and video calls to them.
    registerDelegates(mediaPickerPresenter, videoAutoPlayPresenter);
    videoAutoPlayPresenter.initialize(PropertyValue.UGC_STEP_EDIT);
    mediaPickerPresenter.setVideoEnabled(true);
    // These two callbacks route picker results into onStepImageCroppingFinished and
    // onStepVideoRecorded.
    mediaPickerPresenter.setOnImageEditResult(new StepImageEditCallback(this));
    mediaPickerPresenter.setOnVideoEditResult(new StepVideoEditCallback(this));
    stepTitle = "";
  }

  public final void setPresenterData(String stepId) {
    // The use case is pointed at the step before the recipe is read, so the step state that
    // onLifecycleStart observes belongs to this id.
    stepEditUseCase.initWithDraftStepId(stepId);
    // take(1) reads only the current draft snapshot, so later draft changes do not rewrite the
    // title or the ingredient list.
    Observable<DraftRecipe> draftRecipes = ugcRepository.getDraftState().take(1L);
    DisposableKt.addTo(draftRecipes.subscribe(((Function1<DraftRecipe, Unit>) recipe -> {
      List<DraftStep> steps = recipe.getSteps();
      Iterator<DraftStep> iterator = steps.iterator();
      // Linear search for the position of the step whose draft id equals stepId; it ends at -1
      // when no step matches.
      int index = 0;
      while (true) {
        if (!iterator.hasNext()) {
          index = -1;
          break;
        }
        if (Intrinsics.areEqual(iterator.next().getDraftId(), stepId)) {
          break;
        }
        index++;
      }
      Integer foundIndex = Integer.valueOf(index);
      if (!(foundIndex.intValue() >= 0)) {
        foundIndex = null;
      }
      // An id that is not found is treated as a new step after the existing ones; with 3 steps,
      // indexOfStep becomes 3 and the title is built for step 4 of 4.
      int indexOfStep = foundIndex == null ? recipe.getSteps().size() : foundIndex.intValue();
      this.stepTitle = this.formatStepTitleText(recipe.getSteps(), indexOfStep);
      // Stored for toUiState, which only shows the ingredients that the step has selected.
      this.ingredients = recipe.getIngredients();
      return Unit.INSTANCE;
    })::invoke), getDisposables());
  }

  @Override
  protected void onViewRegistered() {
    super.onViewRegistered();
    subscribeToUploadStepImage();
    subscribeToUploadStepVideo();
  }

  @Override
  protected TrackingApi getTrackingApi() {
    return this.tracking;
  }

  @Override
  public void onStop() {
    super.onStop();
    // The step is saved through the use case on every stop, after the base presenter's own stop
    // handling.
    stepEditUseCase.saveStep();
  }

  @Override
  public void restoreState(Parcelable savedState) {
    stepEditUseCase.restoreState(savedState);
  }

  @Override
  public Parcelable saveState() {
    return stepEditUseCase.saveState();
  }

  @Override
  public void onUndoButtonClicked() {
    // Restores the utensil most recently flagged by a swipe. Items removed through
    // onUtensilDeleted are removed outright and are not restored here.
    utensilListUseCase.undoFlagForDeletion();
    getTrackingApi().trackEvent(UgcTrackEvent.INSTANCE.ugcUndoButton(PropertyValue.UTENSIL));
  }

  @Override
  public void onStepDescriptionInputChanged(String newDescription) {
    stepEditUseCase.updateDescription(newDescription);
    // The typing event fires only once after the input was clicked, because the flag is reset on
    // the first change.
    if (descriptionEdited) {
      descriptionEdited = false;
      getTrackingApi().trackEvent(UgcTrackEvent.INSTANCE.ugcStartTypingNotification(PropertyValue.STEP_DESCRIPTION));
    }
  }

  @Override
  public void onStepSelected(int stepNumber) {
    // The view may be detached, so each call to the view is guarded by a null check.
    ViewMethods view = getView();
    if (view != null) {
      view.showStepNumber(stepNumber);
    }
  }

  @Override
  public void onAddIngredientClicked() {
    getTrackingApi().trackEvent(UgcTrackEvent.INSTANCE.ugcPopupBackButton(PropertyValue.NO));
  }

  @Override
  public void onDeleteClicked() {
    List<DraftIngredient> ingredients = this.ingredients;
    // The ingredient selection opens only when the recipe has at least one ingredient; a null
    // list, because the recipe has not loaded yet, or an empty list does nothing.
    if (ingredients != null && !ingredients.isEmpty()) {
      UgcNavigationResolverKt.openStepIngredient(navigator);
    }
  }

  @Override
  public void onUtensilClicked(UgcUtensil utensil) {
    // The list is cleaned up before navigating, and the utensil's label is passed to the utensil
    // screen.
    utensilListUseCase.cleanUpList();
    UgcNavigationResolverKt.openStepUtensil(navigator, utensil.getLabel());
    getTrackingApi().trackEvent(UgcTrackEvent.INSTANCE.ugcEditNotification(PropertyValue.UTENSIL));
  }

  @Override
  public void onUtensilSwiped(UgcUtensil utensil) {
    // A utensil without a map entry, or any utensil before the first lifecycle start builds the
    // map, is skipped, but the swipe is still tracked.
    DraftUtensil nonNullUtensil = findDraftUtensil(utensil);
    if (nonNullUtensil != null) {
      // Flagging keeps the item so that onUndoButtonClicked can restore it; toUiState renders
      // flagged items as undo placeholders.
      utensilListUseCase.flagItemForDeletion(nonNullUtensil);
    }
    getTrackingApi().trackEvent(
        UgcTrackEvent.INSTANCE.ugcDeleteNotification(PropertyValue.UTENSIL, PropertyValue.SWIPE));
  }

  @Override
  public void onUtensilDeleted(UgcUtensil utensil) {
    DraftUtensil nonNullUtensil = findDraftUtensil(utensil);
    if (nonNullUtensil != null) {
      // deleteItem removes the item directly instead of flagging it for undo.
      utensilListUseCase.deleteItem(nonNullUtensil);
    }
    getTrackingApi().trackEvent(
        UgcTrackEvent.INSTANCE.ugcDeleteNotification(PropertyValue.UTENSIL, PropertyValue.BUTTON));
  }

  @Override
  public void onUtensilMoved(UgcUtensil utensil, int newPosition) {
    DraftUtensil nonNullUtensil = findDraftUtensil(utensil);
    if (nonNullUtensil != null) {
      // newPosition is passed to the list use case unchanged.
      utensilListUseCase.moveItem(nonNullUtensil, newPosition);
    }
    // Only the first move after onUtensilDragStarted is tracked, so one drag yields at most one
    // change-order event.
    if (utensilEdited) {
      getTrackingApi().trackEvent(UgcTrackEvent.INSTANCE.ugcChangeOrderNotification(PropertyValue.UTENSIL));
      utensilEdited = false;
    }
  }

  @Override
  public void onUtensilDragStarted() {
    utensilListUseCase.cleanUpList();
    utensilEdited = true;
  }

  @Override
  public void onUtensilAddButtonClicked() {
    utensilListUseCase.cleanUpList();
    // A null argument opens the utensil screen for a new utensil rather than an existing label.
    UgcNavigationResolverKt.openStepUtensil(navigator, null);
    utensilsPending = true;
    getTrackingApi().trackEvent(UgcTrackEvent.INSTANCE.ugcAddButton(PropertyValue.UTENSIL));
  }

  @Override
  public void onStepDescriptionInputClicked() {
    descriptionEdited = true;
  }

  @Override
  public void onAddStepImageClicked() {
    // Pending utensil edits are written to the step first, so hasChanges also counts them.
    List<DraftUtensil> maybeUpdatedList = utensilListUseCase.cleanUpList();
    if (maybeUpdatedList != null) {
      stepEditUseCase.setUtensils(maybeUpdatedList);
    }
    // With unsaved changes the exit confirmation dialog is shown; otherwise only the keyboard is
    // hidden.
    if (stepEditUseCase.hasChanges()) {
      ViewMethods view = getView();
      if (view != null) {
        view.showExitConfirmationDialog();
      }
      getTrackingApi().trackEvent(UgcTrackEvent.INSTANCE.ugcPopupBackButtonPage());
    } else {
      ViewMethods view = getView();
      if (view != null) {
        view.hideKeyboard();
      }
    }
  }

  @Override
  public void onBackPressed() {
    // Pending utensil edits are copied into the step, then the use case's discardChanges runs. The
    // keyboard is hidden whether or not anything changed.
    List<DraftUtensil> maybeUpdatedList = utensilListUseCase.cleanUpList();
    if (maybeUpdatedList != null) {
      stepEditUseCase.setUtensils(maybeUpdatedList);
    }
    stepEditUseCase.discardChanges();
    ViewMethods view = getView();
    if (view != null) {
      view.hideKeyboard();
    }
  }

  @Override
  public void onSaveClicked() {
    ViewMethods view = getView();
    if (view != null) {
      view.hideKeyboard();
    }
    // Any in-flight image and video uploads for this step are dropped and cancelled.
    clearStepMedia();
    getTrackingApi().trackEvent(UgcTrackEvent.INSTANCE.ugcPopupBackButton(PropertyValue.YES));
  }

  @Override
  public void onCameraClicked() {
    mediaPickerPresenter.onBackPressed();
    // getValue can be null before the step state has emitted, which counts as no media.
    DraftStep currentStep = stepEditUseCase.getStepState().getValue();
    boolean hasMedia = (currentStep != null ? currentStep.getImage() : null) != null ||
        (currentStep != null ? currentStep.getVideo() : null) != null;
    // The tracked action is EDIT when the step already has an image or a video, otherwise ADD.
    getTrackingApi()
        .trackEvent(UgcTrackEvent.ugcPictureButton$default(UgcTrackEvent.INSTANCE, PropertyValue.STEP, hasMedia ? PropertyValue.EDIT : PropertyValue.ADD, null, 4, null));
  }

  @Override
  public void onAddMediaOptionSelected(AddMediaOption chosenOption) {
    mediaPickerPresenter.onAddMediaOptionSelected(chosenOption);
    // DELETE clears both media fields and cancels uploads. Every option, including DELETE, is
    // tracked with its action and media type.
    if (chosenOption == AddMediaOption.DELETE) {
      stepEditUseCase.setImage(null);
      stepEditUseCase.setVideo(null);
      clearStepMedia();
    }
    getTrackingApi()
        .trackEvent(UgcTrackEvent.INSTANCE.ugcPictureButton(PropertyValue.STEP, chosenOption.getAction(), chosenOption.getMediaType()));
  }

  @Override
  public void onVideoClicked() {
    // Nothing opens until a rendered state has carried a video.
    Video videoUrl = localVideo;
    if (videoUrl != null) {
      CommonNavigatorMethodExtensionsKt.openVideo(navigator, videoUrl, PropertyValue.RECIPE_STEP_UGC_STEP, true);
    }
  }

  @Override
  public void playVideo(Video video, Function0<Unit> onPlayerTerminalError) {
    // This and the video methods below forward unchanged to the autoplay delegate.
    videoAutoPlayPresenter.playVideo(video, onPlayerTerminalError);
  }

  @Override
  public SimpleExoPlayer getPlayer(Video video) {
    return videoAutoPlayPresenter.getPlayer(video);
  }

  @Override
  public void pauseVideo(Video video, Function0<Unit> onPlayerReady) {
    videoAutoPlayPresenter.pauseVideo(video, onPlayerReady);
  }

  @Override
  public void pauseAll() {
    videoAutoPlayPresenter.pauseAll();
  }

  @Override
  public void preloadVideo(Video video, Function0<Unit> showProductPlacementOverlay) {
    videoAutoPlayPresenter.preloadVideo(video, showProductPlacementOverlay);
  }

  @Override
  public void releaseVideo(Video video) {
    videoAutoPlayPresenter.releaseVideo(video);
  }

  @Override
  public void onVideoVisible(Video video) {
    videoAutoPlayPresenter.onVideoVisible(video);
  }

  @Override
  public void onVideoHidden(Video video) {
    videoAutoPlayPresenter.onVideoHidden(video);
  }

  @Override
  public void setVideoMuted(Video video, boolean mute) {
    videoAutoPlayPresenter.setVideoMuted(video, mute);
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  public final void onLifecycleStart() {
    ViewMethods view = getView();
    if (view != null) {
      // The title was built in setPresenterData; it is still empty if the recipe has not emitted
      // yet.
      view.showToast(stepTitle);
    }
    // Only the first step state seeds the utensil list, so later step emissions do not add items
    // again.
    Observable firstStepState = stepEditUseCase.getStepState().take(1L);
    KProperty1 property = DraftStepUtensilsReference.INSTANCE;
    Observable<List<DraftUtensil>> utensilsState = firstStepState.map((Function<DraftStep, List>) step -> utensilsOf(property, step));
    DisposableKt.addTo(utensilsState.subscribe(((Function1<List<DraftUtensil>, Unit>) utensils -> {
      utensilListUseCase.addItems(utensils);
      // collectionSizeOrDefault returns the list's size, so the pair list is sized exactly.
      Collection pairs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(utensils, 10));
      for (DraftUtensil utensil : utensils) {
        pairs.add(TuplesKt.to(utensil.getDraftId(), utensil));
      }
      // Duplicate draft ids keep the last utensil, because later pairs overwrite earlier ones in
      // toMap.
      utensilsById = MapsKt.toMap(pairs);
      return Unit.INSTANCE;
    })::invoke), getDisposables());
    Observables observables = Observables.INSTANCE;
    // combineLatest emits only after both the step state and the utensil list have emitted, then
    // on every change of either. scan hands each new state the previous output, and the first
    // state passes through unchanged. distinctUntilChanged then drops states equal to the last
    // one.
    Observable<UgcStepEditUiState> uiStates = Observable.combineLatest(stepEditUseCase.getStepState(), utensilListUseCase.getStateSubject(),
        (BiFunction<DraftStep, List<EditableListItem<DraftUtensil>>, UgcStepEditUiState>) (stepState, utensils) -> toUiState(stepState, utensils))
        .scan((BiFunction<UgcStepEditUiState, UgcStepEditUiState, UgcStepEditUiState>) (lastState, newState) -> {
          // a local video replaced by its uploaded remote version is still the same video, keep it for auto play
          return (lastState.getVideo() != null && lastState.getVideo().isFileOnly()) && (newState.getVideo() != null && !newState.getVideo().isFileOnly()) ? new UgcStepEditUiState(newState.getDescription(), newState.getImage(), lastState.getVideo(), newState.isUploading(), newState.getIngredients(), newState.getAreIngredientsAvailable(), newState.getUtensils(), newState.isSaveButtonEnabled()) : newState;
        }).distinctUntilChanged();
    DisposableKt.addTo(uiStates.subscribe(((Function1<UgcStepEditUiState, Unit>) uiState -> {
      ViewMethods currentView = getView();
      if (currentView != null) {
        currentView.renderState(uiState);
      }
      // The rendered video becomes the one onVideoClicked opens.
      this.localVideo = uiState.getVideo();
      // Multi-select is enabled on the picker only while the step has an image or a video.
      this.mediaPickerPresenter.setMultiSelectEnabled(uiState.getImage() != null || uiState.getVideo() != null);
      return Unit.INSTANCE;
    })::invoke), getDisposables());
    // This is true when the screen returns from the add-utensil flow started in
    // onUtensilAddButtonClicked.
    if (utensilsPending) {
      utensilsPending = false;
      ViewMethods viewMethods = getView();
      if (viewMethods != null) {
        viewMethods.showSaveSuccess();
      }
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
  public final void onLifecycleStop() {
    // A non-null result from cleanUpList is the updated utensil list, which is copied into the
    // step before the screen stops.
    List<DraftUtensil> maybeUpdatedList = utensilListUseCase.cleanUpList();
    if (maybeUpdatedList != null) {
      stepEditUseCase.setUtensils(maybeUpdatedList);
    }
  }

  /**
   * Drops both upload subscriptions and both sources, so onViewRegistered has nothing to
   * resubscribe. It then asks the repository to cancel uploads for the current step's draft id;
   * with no step state yet, only the local fields are cleared.
   */
  private final void clearStepMedia() {
    Disposable imgSub = imageUploadSubscription;
    if (imgSub != null) {
      getDisposables().remove(imgSub);
    }
    imageUploadSubscription = null;
    imageUploadSource = null;
    Disposable videoSub = videoUploadSubscription;
    if (videoSub != null) {
      getDisposables().remove(videoSub);
    }
    videoUploadSubscription = null;
    videoUploadSource = null;
    DraftStep currentStep = stepEditUseCase.getStepState().getValue();
    if (currentStep != null) {
      ugcRepository.cancelStepMediaUpload(currentStep.getDraftId());
    }
  }

  private final void onStepVideoRecorded(VideoEditResult result) {
    // The local video is set before its upload starts, so the UI shows it at once while the upload
    // runs.
    stepEditUseCase.setVideo(result.getVideo());
    DraftStep currentStep = stepEditUseCase.getStepState().getValue();
    // cache() shares one upload among all subscribers, so a later resubscribe reuses it. If the
    // step state has no value, the source stays null and nothing is uploaded.
    videoUploadSource = currentStep == null ? null : ugcRepository.uploadVideo(currentStep.getDraftId(), result.getVideo()).cache();
    subscribeToUploadStepVideo();
    // The thumbnail becomes the step image and is uploaded on its own, so a video step runs two
    // uploads in parallel.
    stepEditUseCase.setImage(result.getThumbnail());
    DraftStep currentStepImage = stepEditUseCase.getStepState().getValue();
    imageUploadSource = currentStepImage != null ? ugcRepository.uploadImage(currentStepImage.getDraftId(), result.getThumbnail()).cache() : null;
    subscribeToUploadStepImage();
    getTrackingApi().trackEvent(
        UgcTrackEvent.INSTANCE.ugcVideoAddedNotification(result.getHasTrimAreaChanged(), result.getHasThumbnailChanged(), result.getOriginalVideoLength(), result.getTrimmedVideoLength(), result.getSource()));
  }

  /**
   * Clears both video and image, so the thumbnail does not remain without its video, then shows
   * the error text resolved from the throwable.
   */
  private final void onStepVideoUploadFailed(Throwable error) {
    videoUploadSource = null;
    stepEditUseCase.setVideo(null);
    stepEditUseCase.setImage(null);
    ViewMethods view = getView();
    if (view != null) {
      view.showErrorMessage(UltronErrorHelper.getErrorStringRes(error));
    }
  }

  /**
   * subscribeBy takes the error handler before the success handler. The disposable is added to the
   * presenter's disposables and kept for clearStepMedia; a null source leaves the field null.
   */
  private final void subscribeToUploadStepVideo() {
    Disposable subscription = null;
    Single<Video> source = videoUploadSource;
    if (source != null) {
      StepVideoUploadSuccess onSuccess = new StepVideoUploadSuccess(this);
      StepVideoUploadFailure onError = new StepVideoUploadFailure(this);
      Disposable it = SubscribersKt.subscribeBy(source, onError, onSuccess);
      subscription = it != null ? DisposableKt.addTo(it, getDisposables()) : null;
    }
    videoUploadSubscription = subscription;
  }

  private final void onStepVideoUploaded(Video video) {
    // The source is cleared so the next view registration does not subscribe to a finished upload;
    // the remote video then replaces the local one.
    videoUploadSource = null;
    stepEditUseCase.setVideo(video);
  }

  private final void onStepImageCroppingFinished(ImageEditResult result) {
    // A new image replaces any video on the step, so the step holds only one kind of media.
    stepEditUseCase.setImage(result.getImage());
    stepEditUseCase.setVideo(null);
    DraftStep currentStep = stepEditUseCase.getStepState().getValue();
    // Same caching and null-step rule as the video upload.
    imageUploadSource = currentStep != null ? ugcRepository.uploadImage(currentStep.getDraftId(), result.getImage()).cache() : null;
    subscribeToUploadStepImage();
    getTrackingApi().trackEvent(UgcTrackEvent.INSTANCE.ugcPictureAddedNotification(result.getSource()));
  }

  /**
   * Image failures clear both media fields, as video failures do, and show the error.
   */
  private final void onStepImageUploadFailed(Throwable error) {
    imageUploadSource = null;
    stepEditUseCase.setImage(null);
    stepEditUseCase.setVideo(null);
    ViewMethods view = getView();
    if (view != null) {
      view.showErrorMessage(UltronErrorHelper.getErrorStringRes(error));
    }
  }

  private final void subscribeToUploadStepImage() {
    Disposable subscription = null;
    Single<Image> source = imageUploadSource;
    if (source != null) {
      StepImageUploadSuccess onSuccess = new StepImageUploadSuccess(this);
      StepImageUploadFailure onError = new StepImageUploadFailure(this);
      Disposable it = SubscribersKt.subscribeBy(source, onError, onSuccess);
      subscription = it != null ? DisposableKt.addTo(it, getDisposables()) : null;
    }
    imageUploadSubscription = subscription;
  }

  private final void onStepImageUploaded(Image image) {
    // Clearing the source stops onViewRegistered from resubscribing, and the uploaded image
    // replaces the local file.
    imageUploadSource = null;
    stepEditUseCase.setImage(image);
  }

  /**
   * Returns null when the map has not been built yet or has no entry; the key used is whatever
   * utensil.getLabel() returns.
   */
  private final DraftUtensil findDraftUtensil(UgcUtensil utensil) {
    Map<String, DraftUtensil> utensilMap = utensilsById;
    if (utensilMap == null) {
      return null;
    }
    return utensilMap.get(utensil.getLabel());
  }

  private final UgcStepEditUiState toUiState(DraftStep step, List<EditableListItem<DraftUtensil>> utensils) {
    String description = step.getDescription();
    Image image = step.getImage();
    Video video = step.getVideo();
    // True while the image is only a local file or the video is file only, meaning an upload is
    // still pending; it fills the isUploading slot of the UI state.
    boolean hasMedia = image != null && image.isLocalFileOnly() || (step.getVideo() != null && step.getVideo().isFileOnly());
    String ingredientsText = "";
    List<DraftIngredient> ingredients = this.ingredients;
    if (ingredients != null) {
      Collection<DraftIngredient> selectedIngredients = new ArrayList<>();
      // Keeps recipe order and includes only ingredients whose draft id is among the step's
      // selected ids.
      for (DraftIngredient ingredient : ingredients) {
        if (step.getSelectedIngredientIds().contains(ingredient.getDraftId())) {
          selectedIngredients.add(ingredient);
        }
      }
      // Joins with ", " and no limit (-1), so the truncation text is never used; two selected
      // ingredients formatted as A and B give "A, B", and none gives an empty string.
      String joined = CollectionsKt.joinToString(selectedIngredients, ", ", "", "", -1, "...", new IngredientTextFunction(this));
      ingredientsText = joined != null ? joined : "";
    }
    // This drives the ingredients-available flag, which depends on the whole recipe, not on what
    // the step has selected.
    boolean hasIngredients = ingredients != null && !ingredients.isEmpty();
    ArrayList utensilsUi = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(utensils, 10));
    for (EditableListItem<DraftUtensil> item : utensils) {
      // A flagged item becomes an undo placeholder carrying its draft id; other items become
      // display utensils.
      utensilsUi.add(item.isFlaggedForDeletion() ? new UgcUtensilUndoPlaceHolder(item.getItem().getDraftId()) : toUiUtensil(item.getItem()));
    }
    // The save button is enabled only when the description is not empty.
    boolean hasDescription = step.getDescription().length() > 0;
    return new UgcStepEditUiState(description, image, video, hasMedia, ingredientsText, hasIngredients, utensilsUi, hasDescription);
  }

  private final UgcUtensil toUiUtensil(DraftUtensil utensil) {
    String draftId = utensil.getDraftId();
    // A null amount gives empty text; an amount of 2 gives "2".
    Integer amount = utensil.getAmount();
    String amountText = "";
    if (amount != null) {
      String amountString = amount.toString();
      if (amountString != null) {
        amountText = amountString;
      }
    }
    // The label is the formatted name of the recipe utensil view model mapped from the draft.
    String label = RecipeUtensilViewModelKt.toRecipeUtensilViewModel(DraftMapper.toRecipeUtensil(utensil)).getFormattedName();
    return new UgcUtensil(draftId, label, amountText);
  }

  private final String formatIngredient(DraftIngredient ingredient) {
    // The $default call with mask 3 leaves both optional parameters at their defaults.
    return RecipeIngredientViewModelKt.toRecipeIngredientViewModel$default(DraftMapper.toRecipeIngredient(ingredient), null, null, 3, null).getFullyFormatted();
  }

  private final String formatStepTitleText(List<DraftStep> totalSteps, int stepNumber) {
    // An index inside the list gives position index+1 of size; with 5 steps and index 1 the
    // arguments are 2 and 5. An index equal to the size, the not-found case, gives size+1 of
    // size+1, for example 6 and 6.
    return stepNumber < totalSteps.size() ? resourceProvider.getString(R.string.ugc_step_edit_title, Integer.valueOf(stepNumber + 1), Integer.valueOf(totalSteps.size())) : resourceProvider.getString(R.string.ugc_step_edit_title, Integer.valueOf(totalSteps.size() + 1), Integer.valueOf(totalSteps.size() + 1));
  }

  /**
   * Reads the property through the reference; with DraftStepUtensilsReference this calls
   * getUtensils on the step.
   */
  private static final List utensilsOf(KProperty1 property, DraftStep step) {
    return (List) property.invoke(step);
  }

  /**
   * This and the classes below wrap one private presenter method each as a Function1 bound to the
   * presenter; invoke casts the argument, calls the method and returns Unit. They feed subscribeBy
   * and the media picker callbacks.
   */
  static final class StepImageUploadSuccess extends FunctionReference implements Function1 {
    public StepImageUploadSuccess(UgcStepEditPresenter presenter) {
      super(1, presenter, UgcStepEditPresenter.class, "onStepImageUploaded", "onStepImageUploaded(Lcom/solrilia/kitchenstories/repository/common/model/image/Image;)V", 0);
    }

    @Override
    public Object invoke(Object p1) {
      ((UgcStepEditPresenter) this.receiver).onStepImageUploaded((Image) p1);
      return Unit.INSTANCE;
    }
  }

  static final class StepImageUploadFailure extends FunctionReference implements Function1 {
    public StepImageUploadFailure(UgcStepEditPresenter presenter) {
      super(1, presenter, UgcStepEditPresenter.class, "onStepImageUploadFailed", "onStepImageUploadFailed(Ljava/lang/Throwable;)V", 0);
    }

    @Override
    public Object invoke(Object p1) {
      ((UgcStepEditPresenter) this.receiver).onStepImageUploadFailed((Throwable) p1);
      return Unit.INSTANCE;
    }
  }

  static final class StepVideoUploadSuccess extends FunctionReference implements Function1 {
    public StepVideoUploadSuccess(UgcStepEditPresenter presenter) {
      super(1, presenter, UgcStepEditPresenter.class, "onStepVideoUploaded", "onStepVideoUploaded(Lcom/solrilia/kitchenstories/repository/common/model/video/Video;)V", 0);
    }

    @Override
    public Object invoke(Object p1) {
      ((UgcStepEditPresenter) this.receiver).onStepVideoUploaded((Video) p1);
      return Unit.INSTANCE;
    }
  }

  static final class StepVideoUploadFailure extends FunctionReference implements Function1 {
    public StepVideoUploadFailure(UgcStepEditPresenter presenter) {
      super(1, presenter, UgcStepEditPresenter.class, "onStepVideoUploadFailed", "onStepVideoUploadFailed(Ljava/lang/Throwable;)V", 0);
    }

    @Override
    public Object invoke(Object p1) {
      ((UgcStepEditPresenter) this.receiver).onStepVideoUploadFailed((Throwable) p1);
      return Unit.INSTANCE;
    }
  }

  /**
   * Passed to the media picker in the constructor as the image edit callback.
   */
  static final class StepImageEditCallback extends FunctionReference implements Function1 {
    public StepImageEditCallback(UgcStepEditPresenter presenter) {
      super(1, presenter, UgcStepEditPresenter.class, "onStepImageCroppingFinished", "onStepImageCroppingFinished(Lcom/solrilia/kitchenstories/feature/common/presentation/media/ImageEditResult;)V", 0);
    }

    @Override
    public Object invoke(Object p1) {
      ((UgcStepEditPresenter) this.receiver).onStepImageCroppingFinished((ImageEditResult) p1);
      return Unit.INSTANCE;
    }
  }

  /**
   * Passed to the media picker in the constructor as the video edit callback.
   */
  static final class StepVideoEditCallback extends FunctionReference implements Function1 {
    public StepVideoEditCallback(UgcStepEditPresenter presenter) {
      super(1, presenter, UgcStepEditPresenter.class, "onStepVideoRecorded", "onStepVideoRecorded(Lcom/solrilia/kitchenstories/feature/common/presentation/media/VideoEditResult;)V", 0);
    }

    @Override
    public Object invoke(Object p1) {
      ((UgcStepEditPresenter) this.receiver).onStepVideoRecorded((VideoEditResult) p1);
      return Unit.INSTANCE;
    }
  }

  /**
   * Unlike the classes above, it returns the formatted String, which joinToString uses to turn
   * each ingredient into text.
   */
  static final class IngredientTextFunction extends FunctionReference implements Function1 {
    public IngredientTextFunction(UgcStepEditPresenter presenter) {
      super(1, presenter, UgcStepEditPresenter.class, "formatIngredient", "formatIngredient(Lcom/solrilia/kitchenstories/repository/common/model/ugc/DraftIngredient;)Ljava/lang/String;", 0);
    }

    @Override
    public final Object invoke(Object p1) {
      return ((UgcStepEditPresenter) this.receiver).formatIngredient((DraftIngredient) p1);
    }
  }
}
