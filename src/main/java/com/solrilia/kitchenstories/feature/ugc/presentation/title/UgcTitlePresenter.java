/*
 * Presenter for the draft recipe's title and main-image step, driving ViewMethods from the draft
 * held in UgcRepositoryApi. On resume it reads the draft title once for the view and keeps
 * observing the draft image, while each title edit is trimmed and written back. A cropped image
 * from the media picker becomes the draft's main image through a cached Completable, which is
 * subscribed at once and again on each view registration so its failure reaches the current view.
 * Choosing DELETE drops both the image and the pending upload. setTrackingProperties must run
 * before getTrackEvent, which otherwise throws.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.title;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.solrilia.kitchenstories.common.model.Optional;
import com.solrilia.kitchenstories.feature.common.AddMediaOption;
import com.solrilia.kitchenstories.feature.common.presentation.BaseComposablePresenter;
import com.solrilia.kitchenstories.feature.common.presentation.media.ImageEditResult;
import com.solrilia.kitchenstories.feature.common.presentation.media.MediaPickerPresenterInteractionMethods;
import com.solrilia.kitchenstories.feature.common.presentation.media.MediaPickerPresenterMethods;
import com.solrilia.kitchenstories.repository.common.model.image.Image;
import com.solrilia.kitchenstories.repository.common.model.ugc.DraftRecipe;
import com.solrilia.kitchenstories.repository.common.util.UltronErrorHelper;
import com.solrilia.kitchenstories.repository.ugc.UgcRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackEvent;
import com.solrilia.kitchenstories.tracking.TrackablePage;
import com.solrilia.kitchenstories.tracking.TrackingApi;
import com.solrilia.kitchenstories.tracking.constants.PropertyValue;
import com.solrilia.kitchenstories.tracking.constants.TrackPropertyValue;
import com.solrilia.kitchenstories.tracking.events.UgcTrackEvent;

import io.reactivex.Completable;
import kotlin.coroutines.Continuation;
import io.reactivex.disposables.Disposable;
import io.reactivex.rxkotlin.DisposableKt;
import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty1;
import io.reactivex.Observable;
import io.reactivex.rxkotlin.SubscribersKt;
import kotlin.text.StringsKt;
import kotlin.Unit;

public final class UgcTitlePresenter extends BaseComposablePresenter<ViewMethods> implements PresenterMethods, MediaPickerPresenterInteractionMethods, TrackablePage {
   private final MediaPickerPresenterMethods mediaPickerPresenter;
   private final UgcRepositoryApi ugcRepository;
   private final TrackingApi tracking;
   /**
    * Set by onRecipeTitleEditClicked and cleared by the next onTitleChanged, so the typing-start event is sent
    * at most once per focus.
    */
   private boolean titleEditPending;
   /**
    * The main-image upload, cached so that resubscribing for a new view replays its outcome
    * instead of calling setMainImage again; null when no upload is pending or after it failed.
    */
   private Completable imageUploadDisposable;
   /**
    * The subscription to that upload as added to getDisposables(), kept so unsubscribeImageUpload
    * can remove just this one.
    */
   private Disposable uploadSubscription;
   /**
    * Both set only by setTrackingProperties; until then they are null and getTrackEvent throws.
    */
   private TrackPropertyValue openFrom;
   private TrackPropertyValue trackingRecipeStatus;

   public UgcTitlePresenter(MediaPickerPresenterMethods mediaPickerPresenter, UgcRepositoryApi ugcRepository, TrackingApi tracking) {
      super();
      Intrinsics.checkNotNullParameter(mediaPickerPresenter, "mediaPickerPresenter");
      Intrinsics.checkNotNullParameter(ugcRepository, "ugcRepository");
      Intrinsics.checkNotNullParameter(tracking, "tracking");
      this.mediaPickerPresenter = mediaPickerPresenter;
      this.ugcRepository = ugcRepository;
      this.tracking = tracking;
      registerDelegates(mediaPickerPresenter);
      mediaPickerPresenter.setVideoEnabled(true);

      // Function reference to onRecipeImageCroppingFinished
      final class OnRecipeImageCroppingFinishedReference extends FunctionReferenceImpl implements Function1 {
         OnRecipeImageCroppingFinishedReference(UgcTitlePresenter presenter) {
            super(1, presenter, UgcTitlePresenter.class, "onRecipeImageCroppingFinished", "onRecipeImageCroppingFinished(Lcom/solrilia/kitchenstories/feature/common/presentation/media/ImageEditResult;)V", 0);
         }

         @Override
         public Object invoke(Object o) {
            invoke((ImageEditResult) o);
            return Unit.INSTANCE;
         }

         public final void invoke(ImageEditResult result) {
            Intrinsics.checkNotNullParameter(result, "p0");
            UgcTitlePresenter.access$onRecipeImageCroppingFinished((UgcTitlePresenter) this.receiver, result);
         }
      }
      mediaPickerPresenter.setOnImageEditResult(new OnRecipeImageCroppingFinishedReference(this));
   }

   @Override
   public void onRecipeTitleEditClicked() {
      this.titleEditPending = true;
   }

   @Override
   public void onAddRecipePhotoClicked() {
      this.mediaPickerPresenter.onBackPressed();
      // Reports EDIT when the picker already holds permission and ADD otherwise, leaving the third
      // argument at its default.
      this.getTrackingApi().track(UgcTrackEvent.ugcPictureButton$default(UgcTrackEvent.INSTANCE, PropertyValue.RECIPE, this.mediaPickerPresenter.hasPermission() ? PropertyValue.EDIT : PropertyValue.ADD, null, 4, null));
   }

   public final void setTrackingProperties(TrackPropertyValue openFrom, TrackPropertyValue recipeStatus) {
      Intrinsics.checkNotNullParameter(openFrom, "openFrom");
      Intrinsics.checkNotNullParameter(recipeStatus, "recipeStatus");
      this.openFrom = openFrom;
      this.trackingRecipeStatus = recipeStatus;
   }

   @Override
   public Object getTrackEvent(Continuation<? super TrackEvent> completion) {
      UgcTrackEvent trackEvent = UgcTrackEvent.INSTANCE;
      TrackPropertyValue openFrom = this.openFrom;
      if (openFrom == null) {
         Intrinsics.throwUninitializedPropertyAccessException("openFrom");
         throw null;
      }

      TrackPropertyValue recipeStatus = this.trackingRecipeStatus;
      if (recipeStatus == null) {
         Intrinsics.throwUninitializedPropertyAccessException("trackingRecipeStatus");
         throw null;
      }

      return trackEvent.ugcPage(0, openFrom, recipeStatus);
   }

   @Override
   public void onTitleChanged(String newTitle) {
      Intrinsics.checkNotNullParameter(newTitle, "newTitle");
      // Every change is stored trimmed, so "  Pasta " is saved as "Pasta" and an all-blank title
      // as an empty string.
      this.ugcRepository.setTitle(StringsKt.trim(newTitle).toString());
      // Only the first change after onRecipeTitleEditClicked is tracked; later changes find the
      // flag false.
      if (this.titleEditPending) {
         this.titleEditPending = false;
         this.getTrackingApi().track(UgcTrackEvent.INSTANCE.ugcStartTypingNotification(PropertyValue.TITLE));
      }

   }

   @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
   public final void onLifecycleResume() {
      // take(1) reads a single draft snapshot, so the title is pushed to the view once per resume;
      // any later draft emission would otherwise call view.setTitle again.
      Observable<DraftRecipe> draftState = this.ugcRepository.getDraftState().take(1L);
      KProperty1 titleProperty = DraftTitleProperty.INSTANCE;
      // An error from the draft stream yields an empty title, so the view still gets setTitle("")
      // and the stream completes instead of failing.
      Observable<String> titleObservable = draftState.map((Function<DraftRecipe, String>) recipe -> titleOf(titleProperty, recipe)).onErrorReturn(e -> emptyTitleOnError(e));
      Intrinsics.checkNotNullExpressionValue(titleObservable, "ugcRepository.draftState\n            .take(1)\n            .map(DraftRecipe::title)\n            .onErrorReturn { EMPTY_STRING }");

      // Function reference to onTitleLoaded
      final class OnTitleLoadedReference extends FunctionReferenceImpl implements Function1 {
         OnTitleLoadedReference(UgcTitlePresenter presenter) {
            super(1, presenter, UgcTitlePresenter.class, "onTitleLoaded", "onTitleLoaded(Ljava/lang/String;)V", 0);
         }

         @Override
         public Object invoke(Object o) {
            invoke((String) o);
            return Unit.INSTANCE;
         }

         public final void invoke(String title) {
            Intrinsics.checkNotNullParameter(title, "p0");
            UgcTitlePresenter.access$onTitleLoaded((UgcTitlePresenter) this.receiver, title);
         }
      }
      // The subscription joins getDisposables(), so it is disposed together with the presenter's
      // other subscriptions.
      DisposableKt.addTo(titleObservable.subscribe(new OnTitleLoadedReference(this)::invoke), this.getDisposables());

      // Not limited by take, so this keeps following the draft; wrapping the image in Optional
      // lets a draft without an image pass through the stream, and distinctUntilChanged drops an
      // emission equal to the one before it.
      Observable<Optional> imageObservable = this.ugcRepository.getDraftState().map(recipe -> imageOptionalOf(recipe)).distinctUntilChanged();
      Intrinsics.checkNotNullExpressionValue(imageObservable, "ugcRepository.draftState\n            .map { Optional(it.image) }\n            .distinctUntilChanged()");

      // Function reference to onImageChange
      final class OnImageChangeReference extends FunctionReferenceImpl implements Function1 {
         OnImageChangeReference(UgcTitlePresenter presenter) {
            super(1, presenter, UgcTitlePresenter.class, "onImageChange", "onImageChange(Lcom/solrilia/kitchenstories/common/model/Optional;)V", 0);
         }

         @Override
         public Object invoke(Object o) {
            invoke((Optional<Image>) o);
            return Unit.INSTANCE;
         }

         public final void invoke(Optional<Image> image) {
            Intrinsics.checkNotNullParameter(image, "p0");
            UgcTitlePresenter.access$onImageChange((UgcTitlePresenter) this.receiver, image);
         }
      }
      DisposableKt.addTo(imageObservable.subscribe(new OnImageChangeReference(this)::invoke), this.getDisposables());
   }

   @Override
   public void onAddMediaOptionSelected(AddMediaOption chosenOption) {
      Intrinsics.checkNotNullParameter(chosenOption, "chosenOption");
      this.mediaPickerPresenter.onAddMediaOptionSelected(chosenOption);
      // DELETE removes the main image and forgets the pending upload, so the next view
      // registration does not subscribe to it again.
      if (chosenOption == AddMediaOption.DELETE) {
         this.ugcRepository.removeMainImage();
         this.unsubscribeImageUpload();
      }

      // Every option is tracked, DELETE included, with the option's own action and IMAGE.
      this.getTrackingApi().track(UgcTrackEvent.INSTANCE.ugcPictureButton(PropertyValue.RECIPE, chosenOption.getAction(), PropertyValue.IMAGE));
   }

   private final void onImageChange(Optional<Image> image) {
      // Multi-select is on only while the draft has an image; an empty Optional turns it off.
      this.mediaPickerPresenter.setMultiSelectEnabled(image.getValue() != null);
      ViewMethods view = this.getView();
      if (view != null) {
         Image currentImage = image.getValue();
         // The local-only flag is true only for a present image whose isLocalFileOnly holds; an
         // empty Optional shows null with false.
         view.showImage(image.getValue(), currentImage != null && currentImage.isLocalFileOnly());
      }

   }

   private final void onRecipeImageCroppingFinished(ImageEditResult result) {
      // Replaces any earlier upload reference; cache() makes every later subscriber share one run
      // of setMainImage and its outcome.
      this.imageUploadDisposable = this.ugcRepository.setMainImage(result.getImage()).cache();
      // Subscribed at once, so the upload's outcome is observed now whether or not a view is
      // attached.
      this.subscribeToUploadRecipeImage();
      this.getTrackingApi().track(UgcTrackEvent.INSTANCE.ugcPictureAddedNotification(result.getSource()));
   }

   private final void onTitleLoaded(String title) {
      ViewMethods view = this.getView();
      if (view != null) {
         view.setTitle(title);
      }

   }

   private final void onImageUploadFailed(Throwable error) {
      this.imageUploadDisposable = null;
      ViewMethods view = this.getView();
      if (view != null) {
         view.showError(UltronErrorHelper.getErrorStringRes(error));
      }

   }

   private final void subscribeToUploadRecipeImage() {
      // With no pending upload this leaves uploadSubscription null; otherwise completion is
      // ignored and only an error is handled, through onImageUploadFailed.
      Completable upload = this.imageUploadDisposable;
      Disposable subscription = null;
      if (upload != null) {
         // Function reference to onImageUploadFailed
         final class OnImageUploadFailedReference extends FunctionReferenceImpl implements Function1 {
            OnImageUploadFailedReference(UgcTitlePresenter presenter) {
               super(1, presenter, UgcTitlePresenter.class, "onImageUploadFailed", "onImageUploadFailed(Ljava/lang/Throwable;)V", 0);
            }

            @Override
            public Object invoke(Object o) {
               invoke((Throwable) o);
               return Unit.INSTANCE;
            }

            public final void invoke(Throwable error) {
               Intrinsics.checkNotNullParameter(error, "p0");
               UgcTitlePresenter.access$onImageUploadFailed((UgcTitlePresenter) this.receiver, error);
            }
         }
         Disposable disposable = upload.subscribe(() -> { }, new OnImageUploadFailedReference(this)::invoke);
         if (disposable != null) {
            // Added to getDisposables() so it is disposed with the others, and remembered in
            // uploadSubscription for unsubscribeImageUpload.
            subscription = DisposableKt.addTo(disposable, this.getDisposables());
         }
      }

      this.uploadSubscription = subscription;
   }

   private final void unsubscribeImageUpload() {
      Disposable subscription = this.uploadSubscription;
      if (subscription != null) {
         // CompositeDisposable.remove also disposes the subscription, so a later failure of this
         // upload no longer reaches onImageUploadFailed.
         this.getDisposables().remove(subscription);
      }

      // Both references are cleared even when no subscription existed.
      this.uploadSubscription = null;
      this.imageUploadDisposable = null;
   }

   /**
    * The media picker's interaction, handed on as a delegate does.
    */
   @Override
   public void onBackPressed() {
      this.mediaPickerPresenter.onBackPressed();
   }

   @Override
   protected TrackingApi getTrackingApi() {
      return this.tracking;
   }

   @Override
   protected void onViewRegistered() {
      // Runs after the base registration, then resubscribes to any pending upload so its result,
      // including a cached error, reaches the newly attached view.
      super.onViewRegistered();
      this.subscribeToUploadRecipeImage();
   }

   /**
    * Static bridges through which the nested function-reference classes reach the private
    * handlers; each only forwards its arguments.
    */
   public static final void access$onImageChange(UgcTitlePresenter presenter, Optional optional) {
      presenter.onImageChange(optional);
   }

   public static final void access$onImageUploadFailed(UgcTitlePresenter presenter, Throwable error) {
      presenter.onImageUploadFailed(error);
   }

   public static final void access$onRecipeImageCroppingFinished(UgcTitlePresenter presenter, ImageEditResult result) {
      presenter.onRecipeImageCroppingFinished(result);
   }

   public static final void access$onTitleLoaded(UgcTitlePresenter presenter, String title) {
      presenter.onTitleLoaded(title);
   }

   /**
    * Reads the title through the given KProperty1, here DraftTitleProperty, which calls getTitle
    * on the recipe.
    */
   private static final String titleOf(KProperty1 property, DraftRecipe recipe) {
      Intrinsics.checkNotNullParameter(property, "$tmp0");
      return (String) property.invoke(recipe);
   }

   /**
    * The error itself is ignored; any failure maps to an empty title.
    */
   private static final String emptyTitleOnError(Throwable error) {
      return "";
   }

   /**
    * The image may be null; the Optional carries that case through the stream.
    */
   private static final Optional imageOptionalOf(DraftRecipe recipe) {
      return new Optional<>(recipe.getImage());
   }
}
