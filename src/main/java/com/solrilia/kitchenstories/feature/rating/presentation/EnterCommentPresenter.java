/*
 * Drives a comment-entry screen: it holds the typed text and a list of local image paths, and
 * enables the send button when either is non-empty. On submit it stores a cached save Single from
 * the comment repository; after that save succeeds it moves the paths onto the saved comment and
 * stores a cached upload Observable. Because both streams live in fields, onViewRegistered can
 * attach handlers again for a newly registered view, and the handlers clear those fields when a
 * stream ends. Adding an image takes two steps: addCommentImage stores the next temporary
 * ImageInfo, and on resume a navigator result is turned into a path by the view.
 */
package com.solrilia.kitchenstories.feature.rating.presentation;

import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.solrilia.kitchenstories.base.util.bitmap.ImageInfo;
import com.solrilia.kitchenstories.feature.common.RegistrationHeader;
import com.solrilia.kitchenstories.feature.common.RegistrationScreen;
import com.solrilia.kitchenstories.feature.common.navigation.CommonNavigatorMethodExtensionsKt;
import com.solrilia.kitchenstories.feature.common.navigation.NavigationResult;
import com.solrilia.kitchenstories.feature.common.navigation.NavigationResultOk;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.feature.common.presentation.BasePresenter;
import com.solrilia.kitchenstories.feature.common.presentation.comment.AddCommentImageViewMethods;
import com.solrilia.kitchenstories.repository.comment.CommentRepositoryApi;
import com.solrilia.kitchenstories.repository.common.model.comment.Comment;
import com.solrilia.kitchenstories.repository.common.model.comment.CommentImage;
import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem;
import com.solrilia.kitchenstories.repository.common.model.user.PrivateUser;
import com.solrilia.kitchenstories.service.api.UserRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackEvent;
import com.solrilia.kitchenstories.tracking.TrackingApi;
import com.solrilia.kitchenstories.tracking.constants.PropertyValue;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.rxkotlin.SubscribersKt;
import kotlin.Unit;

public final class EnterCommentPresenter extends BasePresenter<EnterCommentViewMethods> implements EnterCommentPresenterMethods {
   private final CommentRepositoryApi commentRepository;
   private final UserRepositoryApi userRepository;
   private final NavigatorMethods navigator;
   private final TrackingApi tracking;
   /**
    * Must be set before submitComment, which reads its id for the save call.
    */
   public FeedItem feedItemToComment;
   private String commentText;
   /**
    * Local paths of images picked for the comment; the list is copied onto the saved comment and
    * then cleared when the save succeeds.
    */
   private List<String> imagePaths;
   /**
    * Temporary image target set by addCommentImage; handleImageResult does nothing while it is
    * null, and the save and upload calls receive it. A successful save resets it to null.
    */
   private ImageInfo imageInfo;
   /**
    * Non-null while a save is in flight; that blocks further submits and any image removal.
    */
   private Single<Comment> commentSingle;
   /**
    * Upload for the last saved comment, kept so that a newly registered view can subscribe to it
    * again; completion sets it back to null.
    */
   private Observable<CommentImage> imageUploadObservable;

   public EnterCommentPresenter(CommentRepositoryApi commentRepository, UserRepositoryApi userRepository, NavigatorMethods navigator, TrackingApi tracking) {
      super();
      this.commentRepository = commentRepository;
      this.userRepository = userRepository;
      this.navigator = navigator;
      this.tracking = tracking;
      // Empty text and an empty list keep the send button disabled until the user adds text or an
      // image.
      this.imagePaths = new ArrayList<>();
      this.commentText = "";
   }

   public FeedItem getFeedItemToComment() {
      return this.feedItemToComment;
   }

   @Override
   public void setFeedItemToComment(FeedItem feedItemToComment) {
      this.feedItemToComment = feedItemToComment;
   }

   private final boolean hasPendingSave() {
      return this.commentSingle != null;
   }

   private final void onCommentImagesUploadCompleted() {
      this.imageUploadObservable = null;
   }

   // Upload failures are ignored.
   private final void onCommentImagesUploadFailed(Throwable error) {
   }

   private final void onCommentSavedFailed(Throwable error) {
      this.commentSingle = null;
   }

   /**
    * The order of steps matters. The view learns whether images remain to upload before the paths
    * are copied and cleared, and the upload is built with the current ImageInfo before
    * showImagePreview(null) resets it. Example: with two paths, onCommentSaved(true) runs, the
    * comment gets a two-element copy, and the presenter's list becomes empty.
    */
   private final void onCommentSavedSuccessful(Comment comment) {
      this.commentSingle = null;
      EnterCommentViewMethods view = this.getView();
      if (view != null) {
         view.onCommentSaved(this.getImagePaths().size() > 0);
      }

      // A copy is needed because the next line clears the list the presenter keeps using.
      comment.setLocalImages(new ArrayList<>(this.getImagePaths()));
      this.getImagePaths().clear();
      this.imageUploadObservable = this.commentRepository.startImageUpload(comment, this.getCommentImage()).cache();
      this.subscribeImageUpload();
      this.showImagePreview(null);
   }

   /**
    * Does nothing when no upload is held. Because the Observable is cached, subscribing again
    * after a view registers replays its events instead of starting a second upload.
    */
   private final void subscribeImageUpload() {
      Observable<CommentImage> uploadObservable = this.imageUploadObservable;
      if (uploadObservable != null) {
         // Mask 4 leaves the onNext handler at its default.
         this.getDisposables().add(SubscribersKt.subscribeBy(uploadObservable, new ImagesUploadFailedReference(this), new ImagesUploadCompletedReference(this), it -> Unit.INSTANCE));
      }

   }

   /**
    * The failure handler comes first, then the success handler. Since the Single is cached, a
    * second subscription from onViewRegistered replays the stored result rather than saving twice.
    */
   private final void subscribeSaveComment() {
      Single<Comment> saveSingle = this.commentSingle;
      if (saveSingle != null) {
         CompositeDisposable disposables = this.getDisposables();
         CommentSavedSuccessfulReference onSuccess = new CommentSavedSuccessfulReference(this);
         disposables.add(SubscribersKt.subscribeBy(saveSingle, new CommentSavedFailedReference(this), onSuccess));
      }

   }

   /**
    * Enabled when at least one image path exists or the text is non-empty. Example: text "" with
    * one path gives true; text "" with no paths gives false. Length is checked without trimming,
    * so a single space also enables sending.
    */
   private final void updateSubmitState() {
      EnterCommentViewMethods view = this.getView();
      if (view != null) {
         boolean canSubmit;
         if (this.getImagePaths().size() <= 0 && this.getCommentText().length() <= 0) {
            canSubmit = false;
         } else {
            canSubmit = true;
         }

         view.setSendButtonEnabled(canSubmit);
      }

   }

   @Override
   public ImageInfo getCommentImage() {
      return this.imageInfo;
   }

   @Override
   public List<String> getImagePaths() {
      return this.imagePaths;
   }

   @Override
   public void setImagePaths(List<String> imagePaths) {
      this.imagePaths = imagePaths;
   }

   public String getCommentText() {
      return this.commentText;
   }

   @Override
   public void setCommentText(String value) {
      this.commentText = value;
      this.updateSubmitState();
   }

   /**
    * Checks run in this order: with 10 or more paths the view shows the limit notice (9 paths
    * still proceed); a logged-out user is sent to login; otherwise the repository derives the next
    * temporary ImageInfo from the current one, the view displays it, it is stored for
    * handleImageResult, and the tap is tracked.
    */
   @Override
   public void addCommentImage(int imagePosition) {
      if (this.getImagePaths().size() >= 10) {
         EnterCommentViewMethods view = this.getView();
         if (view != null) {
            view.showImageLimitReached();
         }
      } else if (!this.userRepository.isLoggedIn()) {
         CommonNavigatorMethodExtensionsKt.openLogin(this.navigator, RegistrationScreen.SCREEN_ROOT, RegistrationHeader.HEADER_COMMENT, PropertyValue.COMMENT);
      } else {
         ImageInfo newImageInfo = this.commentRepository.getNextTempImageInfo(this.getCommentImage());
         AddCommentImageViewMethods view = this.getView();
         if (view != null) {
            view.displayImage(newImageInfo);
         }

         this.showImagePreview(newImageInfo);
         this.getTrackingApi().track(TrackEvent.Companion.enterCommentPhotoButton(PropertyValue.RATING));
      }

   }

   @Override
   public void showImagePreview(ImageInfo photoInfo) {
      this.imageInfo = photoInfo;
   }

   /**
    * Runs on each resume. It shows the current user when one exists and refreshes the image list,
    * then reads the navigator result under key "815".
    */
   @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
   public final void onLifecycleResume() {
      Intent intent = null;
      PrivateUser user = this.userRepository.getCurrentUser();
      if (user != null) {
         EnterCommentViewMethods view = this.getView();
         if (view != null) {
            view.showUser(user);
         }
      }

      EnterCommentViewMethods view = this.getView();
      if (view != null) {
         view.showImages(this.getImagePaths());
      }

      NavigationResult result = this.navigator.getResult("815");
      NavigationResultOk okResult;
      if (result instanceof NavigationResultOk) {
         okResult = (NavigationResultOk)result;
      } else {
         okResult = null;
      }

      // Any OK result is handled, even when its data is not an Intent; in that case
      // handleImageResult receives null and the view decides the path.
      if (okResult != null) {
         Object data = okResult.getData();
         if (data instanceof Intent) {
            intent = (Intent)data;
         }

         this.handleImageResult(intent);
      }

   }

   /**
    * Does nothing for a path not in the list, or while a save is pending, because on success the
    * list is still copied onto the comment. Otherwise it deletes the file through the repository,
    * drops the path, and refreshes the list and the send button.
    */
   @Override
   public void removeImage(String commentImageToUpload) {
      if (this.getImagePaths().contains(commentImageToUpload) && !this.hasPendingSave()) {
         this.commentRepository.deleteCommentImageFile(commentImageToUpload);
         this.getImagePaths().remove(commentImageToUpload);
         EnterCommentViewMethods view = this.getView();
         if (view != null) {
            view.showImages(this.getImagePaths());
         }

         this.updateSubmitState();
      }

   }

   /**
    * Needs the ImageInfo stored by addCommentImage and an attached view. The view turns the result
    * Intent and that info into a path; a null path adds nothing.
    */
   public void handleImageResult(Intent imageResult) {
      ImageInfo currentImageInfo = this.getCommentImage();
      if (currentImageInfo != null) {
         AddCommentImageViewMethods imageView = this.getView();
         if (imageView != null) {
            String imagePath = imageView.getImagePath(imageResult, currentImageInfo);
            if (imagePath != null) {
               this.getImagePaths().add(imagePath);
               this.updateSubmitState();
               EnterCommentViewMethods view = this.getView();
               if (view != null) {
                  view.showImages(this.getImagePaths());
               }
            }
         }
      }

   }

   /**
    * A logged-out user is sent to login instead of being tracked; a logged-in user produces the
    * comment-button event.
    */
   @Override
   public void trackCommentClick() {
      if (!this.userRepository.isLoggedIn()) {
         CommonNavigatorMethodExtensionsKt.openLogin(this.navigator, RegistrationScreen.SCREEN_ROOT, RegistrationHeader.HEADER_COMMENT, PropertyValue.COMMENT);
      } else {
         this.getTrackingApi().track(TrackEvent.Companion.enterCommentButton(PropertyValue.RATING, null));
      }

   }

   /**
    * Returns early while a save is pending, or when the text is empty and there are no paths.
    * Otherwise the cached save Single is stored before subscribing, so hasPendingSave turns true
    * at once. The tracked image count is the full count, because paths are cleared only when the
    * save succeeds.
    */
   @Override
   public void submitComment() {
      boolean hasText;
      if (this.getCommentText().length() > 0) {
         hasText = true;
      } else {
         hasText = false;
      }

      if (this.hasPendingSave() || (!hasText && this.getImagePaths().isEmpty())) {
         return;
      }

      this.commentSingle = this.commentRepository.saveNewComment(this.getCommentText(), this.getFeedItemToComment().getId(), this.getCommentImage()).cache();
      this.subscribeSaveComment();
      TrackingApi trackingApi = this.getTrackingApi();
      TrackEvent.Companion trackEvents = TrackEvent.Companion;
      FeedItem feedItem = this.getFeedItemToComment();
      trackingApi.track(trackEvents.commentSentButton(feedItem, this.getImagePaths().size(), PropertyValue.RATING));
   }

   @Override
   protected TrackingApi getTrackingApi() {
      return this.tracking;
   }

   /**
    * Both subscriptions are made before the base registration completes, so streams started under
    * an earlier view report to this one; each handler looks up the view at the moment it runs.
    */
   @Override
   protected void onViewRegistered() {
      this.subscribeSaveComment();
      this.subscribeImageUpload();
      super.onViewRegistered();
   }

   /**
    * Static bridges that let the nested function classes below call the presenter's private
    * handlers.
    */
   public static final void access$onCommentImagesUploadCompleted(EnterCommentPresenter $this) {
      $this.onCommentImagesUploadCompleted();
   }

   public static final void access$onCommentImagesUploadFailed(EnterCommentPresenter $this, Throwable error) {
      $this.onCommentImagesUploadFailed(error);
   }

   public static final void access$onCommentSavedFailed(EnterCommentPresenter $this, Throwable error) {
      $this.onCommentSavedFailed(error);
   }

   public static final void access$onCommentSavedSuccessful(EnterCommentPresenter $this, Comment comment) {
      $this.onCommentSavedSuccessful(comment);
   }

   /**
    * Wraps onCommentSavedFailed as a one-argument Kotlin function for subscribeBy. It passes arity
    * 1, the presenter as receiver, and the handler's name and JVM signature to
    * FunctionReferenceImpl; invoke casts its argument to Throwable and returns Unit.
    */
   static final class CommentSavedFailedReference extends FunctionReferenceImpl implements Function1 {
      CommentSavedFailedReference(EnterCommentPresenter receiver) {
         super(1, receiver, EnterCommentPresenter.class, "onCommentSavedFailed", "onCommentSavedFailed(Ljava/lang/Throwable;)V", 0);
      }

      @Override
      public Object invoke(Object error) {
         this.handle((Throwable)error);
         return Unit.INSTANCE;
      }

      public final void handle(Throwable error) {
         EnterCommentPresenter.access$onCommentSavedFailed((EnterCommentPresenter)this.receiver, error);
      }
   }

   /**
    * Same shape as the failure wrapper, with the argument cast to Comment and routed to
    * onCommentSavedSuccessful.
    */
   static final class CommentSavedSuccessfulReference extends FunctionReferenceImpl implements Function1 {
      CommentSavedSuccessfulReference(EnterCommentPresenter receiver) {
         super(1, receiver, EnterCommentPresenter.class, "onCommentSavedSuccessful", "onCommentSavedSuccessful(Lcom/solrilia/kitchenstories/repository/common/model/comment/Comment;)V", 0);
      }

      @Override
      public Object invoke(Object comment) {
         this.handle((Comment)comment);
         return Unit.INSTANCE;
      }

      public final void handle(Comment comment) {
         EnterCommentPresenter.access$onCommentSavedSuccessful((EnterCommentPresenter)this.receiver, comment);
      }
   }

   /**
    * One-argument wrapper that routes the upload error to onCommentImagesUploadFailed.
    */
   static final class ImagesUploadFailedReference extends FunctionReferenceImpl implements Function1 {
      ImagesUploadFailedReference(EnterCommentPresenter receiver) {
         super(1, receiver, EnterCommentPresenter.class, "onCommentImagesUploadFailed", "onCommentImagesUploadFailed(Ljava/lang/Throwable;)V", 0);
      }

      @Override
      public Object invoke(Object error) {
         this.handle((Throwable)error);
         return Unit.INSTANCE;
      }

      public final void handle(Throwable error) {
         EnterCommentPresenter.access$onCommentImagesUploadFailed((EnterCommentPresenter)this.receiver, error);
      }
   }

   /**
    * Zero-argument wrapper used as the upload's completion handler; it routes to
    * onCommentImagesUploadCompleted.
    */
   static final class ImagesUploadCompletedReference extends FunctionReferenceImpl implements Function0 {
      ImagesUploadCompletedReference(EnterCommentPresenter receiver) {
         super(0, receiver, EnterCommentPresenter.class, "onCommentImagesUploadCompleted", "onCommentImagesUploadCompleted()V", 0);
      }

      @Override
      public Object invoke() {
         this.handle();
         return Unit.INSTANCE;
      }

      public final void handle() {
         EnterCommentPresenter.access$onCommentImagesUploadCompleted((EnterCommentPresenter)this.receiver);
      }
   }
}
