/*
 * Saves and loads comments for feed items through the ultron client, and uploads the images
 * attached to a newly saved comment. Reads are returned as Singles or pageable loaders whose
 * sources map ultron pages into domain pages. A save posts the comment and then starts a
 * background upload that reads image files from a per-comment directory through
 * CommentImageHelper, posts each one and records the returned CommentImage by file name. Two
 * concurrent maps hold shared state: uploaded images, which let getCommentImageUiModel switch from
 * a local file to the server image, and the latest reply for each parent comment.
 */
package com.solrilia.kitchenstories.repository.comment;

import android.content.Context;
import android.graphics.Bitmap;

import com.solrilia.kitchenstories.base.util.bitmap.CommentImageHelper;
import com.solrilia.kitchenstories.base.util.bitmap.ImageInfo;
import com.solrilia.kitchenstories.base.util.bitmap.ImageScalingHelper;
import com.solrilia.kitchenstories.common.RxExtensionsKt;
import com.solrilia.kitchenstories.common.di.ApplicationContext;
import com.solrilia.kitchenstories.common.model.ListResource;
import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.solrilia.kitchenstories.datasource.system.files.FileSystemDataSourceApi;
import com.solrilia.kitchenstories.repository.common.model.comment.Comment;
import com.solrilia.kitchenstories.repository.common.model.comment.CommentImage;
import com.solrilia.kitchenstories.repository.common.model.comment.CommentImagePage;
import com.solrilia.kitchenstories.repository.common.model.comment.CommentImageUiModel;
import com.solrilia.kitchenstories.repository.common.model.comment.CommentPage;
import com.solrilia.kitchenstories.repository.common.model.comment.UltronCommentMapperKt;
import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem;
import com.solrilia.kitchenstories.repository.common.util.PageablePageLoaderDeprecated;
import com.solrilia.kitchenstories.ultron.Ultron;
import com.solrilia.kitchenstories.ultron.model.comment.UltronComment;
import com.solrilia.kitchenstories.ultron.model.comment.UltronCommentImagePage;
import com.solrilia.kitchenstories.ultron.model.comment.UltronCommentPage;
import com.solrilia.kitchenstories.ultron.model.upload.CommentUploadData;
import com.solrilia.kitchenstories.ultron.util.MultipartBodyProviderApi;
import com.solrilia.kitchenstories.ultron.util.UltronErrorHelperKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import retrofit2.HttpException;

import retrofit2.Call;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import kotlin.Pair;
import kotlin.Unit;
import retrofit2.Response;
import io.reactivex.Single;
import io.reactivex.rxkotlin.SubscribersKt;

public final class CommentRepository implements CommentRepositoryApi {
  /**
   * Pairs a local image file name with the page the server returned for it, so the upload chain
   * can cache the resulting image under that file name.
   */
  private static final class CommentImageUploadResult {
    private final String imageName;
    private final CommentImagePage imagePage;

    public CommentImageUploadResult(String imageName, CommentImagePage imagePage) {
      this.imageName = imageName;
      this.imagePage = imagePage;
    }

    public final String getImageName() {
      return imageName;
    }

    public final CommentImagePage getImagePage() {
      return imagePage;
    }

    @Override
    public String toString() { return "CommentImageUploadResult(imageName="+this.imageName+", imagePage="+this.imagePage+")"; }

    @Override
    public int hashCode() {
      int result = 0;
      result = this.imageName.hashCode();
      return result * 31 + this.imagePage.hashCode();
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof CommentImageUploadResult)) return false;
      CommentImageUploadResult result = (CommentImageUploadResult) other;
      if (!Objects.equals(this.imageName, result.imageName)) return false;
      if (!Objects.equals(this.imagePage, result.imagePage)) return false;
      return true;
    }
  }

  private final Context context;

  private final FileSystemDataSourceApi fileSystemDataSource;

  private final MultipartBodyProviderApi multipartBodyProvider;

  private final Ultron ultron;

  /**
   * Maps a local image file name to the CommentImage the server returned for it. The upload stream
   * writes it and getCommentImageUiModel reads it, so a concurrent map is used.
   */
  private final ConcurrentHashMap<String, CommentImage> uploadedImagesMap;

  /**
   * Maps a parent comment id to the most recent reply saved for it; a later reply to the same
   * parent replaces the earlier one.
   */
  private final ConcurrentHashMap<String, Comment> newRepliesMap;

  public CommentRepository(@ApplicationContext Context appContext, FileSystemDataSourceApi fileSystemDataSource, MultipartBodyProviderApi multipartBodyProvider, Ultron ultron) {
    this.context = appContext;
    this.fileSystemDataSource = fileSystemDataSource;
    this.multipartBodyProvider = multipartBodyProvider;
    this.ultron = ultron;
    this.uploadedImagesMap = new ConcurrentHashMap();
    this.newRepliesMap = new ConcurrentHashMap();
    // Runs after context is assigned because initialize clears the image directory through it, so
    // old image files are gone once the repository exists.
    this.initialize();
  }

  private final Observable<CommentImageUploadResult> createImageUploadObservable(Context context, Comment comment, String uuid) {
    // The emitter work runs on subscription, not here; uploadCommentImages emits one result per
    // uploaded image that has a response body, then completes.
    return Observable.create(emitter -> uploadCommentImages(context, comment, uuid, this, emitter));
  }

  private static final void uploadCommentImages(Context context, Comment comment, String uuid, CommentRepository repository, ObservableEmitter emitter) {
    // Counts only failed bitmap loads; successful uploads do not increase it.
    var numberOfTries = 0;
    // images whose bitmap cannot be read are retried, at most 10 times in total
    while (CommentImageHelper.imageFileExists(context, comment.getId(), uuid) && numberOfTries < 10) {
            Pair pair = CommentImageHelper.loadCommentImage(context, comment.getId(), uuid);
            Bitmap bitmap = (Bitmap)pair.getFirst();
            if (bitmap == null) {
                // Nothing is deleted on this path, so the loop continues while imageFileExists
                // stays true and ends after the tenth failure.
                numberOfTries++;
            } else {
                String imageName = (String)pair.getSecond();
                if (imageName == null) { imageName = ""; }
                byte[] bytes = repository.fileSystemDataSource.bitmapToByteArray(bitmap);
                Call<UltronCommentImagePage> call = repository.ultron.uploadCommentImage(comment.getId(), repository.multipartBodyProvider.createPartFromBytes("images", imageName, bytes));
                try {
                    Response<UltronCommentImagePage> response = call.execute();
                    // On success the bitmap is released and the local file is deleted before
                    // emitting, so this file is not loaded again; a response with no body still
                    // deletes the file but emits nothing.
                    if (response.isSuccessful()) {
                        repository.recycleBitmap(bitmap);
                        CommentImageHelper.deleteImage(context, comment.getId(), imageName);
                        UltronCommentImagePage page = response.body();
                        if (page != null) {
                            emitter.onNext(new CommentImageUploadResult(imageName, UltronCommentMapperKt.toCommentImagePage(page)));
                        }
                    } else {
                        // The catch below also catches this HttpException, recycles the bitmap and
                        // rethrows it; a throw inside Observable.create reaches subscribers as
                        // onError and ends the loop.
                        RuntimeException exception = Exceptions.propagate(new HttpException(response));
                        throw exception;
                    }
                } catch (Throwable error) {
                    repository.recycleBitmap(bitmap);
                    RuntimeException propagated = Exceptions.propagate(error);
                    throw propagated;
                }
            }
        }
        // Reached only when no image file remains or ten loads have failed; any thrown exception
        // skips it.
        emitter.onComplete();
  }

  private static final Observable createAnswersSource(CommentRepository repository, String parentId, Integer pageNumber) {
    // The loader supplies pageNumber, and each ultron page is mapped into a domain CommentPage.
    return repository.ultron.getCommentReplies(parentId, pageNumber, 10000).map(page -> mapAnswerPage(page)).toObservable();
  }

  private static final CommentPage mapAnswerPage(UltronCommentPage page) {
    return UltronCommentMapperKt.toCommentPage(page);
  }

  private static final Observable createCommentImagesSource(CommentRepository repository, String id, Integer pageNumber) {
    return repository.ultron.getCommentImages(id, pageNumber, 10000).map(UltronCommentMapperKt::toCommentImagePage).toObservable();
  }

  private static final Observable createCommentsSource(CommentRepository repository, String id, Integer pageNumber) {
    // The mask 12 (binary 1100) marks the third and fourth parameters as defaulted, so the two
    // nulls are placeholders and only id and pageNumber are passed explicitly.
    return Ultron.DefaultImpls.getCommentsForItem$default(repository.ultron, id, pageNumber, null, null, 12, null).map(page -> mapCommentPage((UltronCommentPage) page)).toObservable();
  }

  private static final CommentPage mapCommentPage(UltronCommentPage page) {
    return UltronCommentMapperKt.toCommentPage(page);
  }

  private static final ListResource toCommentListResource(UltronCommentPage page) {
    return new ListResource.Success<>(UltronCommentMapperKt.toCommentList(page.getData()));
  }

  private static final ListResource toErrorListResource(Throwable error) {
    // Carries the failure with no data, so a failed request becomes a normal item instead of an
    // onError.
    return new ListResource.Error<>(error, null);
  }

  private static final Comment toDomainComment(UltronComment comment) {
    return UltronCommentMapperKt.toComment(comment);
  }

  private static final void logSingleCommentError(Throwable error) {
    UltronErrorHelperKt.handleLoggingWithException(error, "could not get single comment");
  }

  private final void recycleBitmap(Bitmap bitmap) {
    // Skips null or already recycled bitmaps, so a second call on the same bitmap does nothing.
    if (bitmap != null && !bitmap.isRecycled()) bitmap.recycle();
  }

  private static final Comment toReplyComment(UltronComment comment) {
    return UltronCommentMapperKt.toComment(comment);
  }

  private static final void cacheNewReply(String parentId, CommentRepository repository, Comment newComment) {
    // A reply saved without a parent id is not cached, because it has no key to be looked up by.
    if (parentId != null) repository.newRepliesMap.put(parentId, newComment);
  }

  private static final void logReplySaveError(Throwable error) {
    UltronErrorHelperKt.handleLoggingWithException(error, "could not save comment");
  }

  private final Single<Comment> saveCommentInternal(CommentUploadData data, ImageInfo info) {
    Single saveSingle = RxExtensionsKt.applySchedulers(ultron.postComment(data)).doOnError(error -> logNewCommentSaveError(error));
    // The steps run in this order: post with schedulers applied, log any failure, unwrap the
    // ultron data or turn it into an error, map to Comment, and only after success start the image
    // upload. The upload is not awaited, so the returned Single succeeds without waiting for the
    // images.
    return UltronErrorHelperKt.flatMapUltronDataOrError(saveSingle).map(comment -> toSavedComment((UltronComment) comment)).doOnSuccess(comment -> onCommentSaved(this, info, (Comment) comment));
  }

  private static final void logNewCommentSaveError(Throwable error) {
    UltronErrorHelperKt.handleLoggingWithException(error, "could not save comment");
  }

  private static final Comment toSavedComment(UltronComment comment) {
    return UltronCommentMapperKt.toComment(comment);
  }

  private static final void onCommentSaved(CommentRepository repository, ImageInfo info, Comment comment) {
    // errors of the image upload are ignored
    SubscribersKt.subscribeBy(repository.startImageUpload(comment, info), CommentRepository$saveCommentInternal$3$1.INSTANCE, () -> Unit.INSTANCE, it -> Unit.INSTANCE);
  }

  private final Observable<CommentImage> uploadImagesForComment(Context context, Comment comment, String uuid) {
    // Drops results whose page has no data, caches the first image of each remaining page, and
    // logs failures. It deletes the comment's image directory only on normal completion, so after
    // an error the remaining files stay on disk.
    return createImageUploadObservable(context, comment, uuid).filter(result -> hasImagePage(result)).map(result -> cacheUploadedImage(this, result)).doOnError(error -> logImageUploadError(error)).doOnComplete(() -> onAllImagesUploaded(context, comment));
  }

  private static final boolean hasImagePage(CommentImageUploadResult result) {
    return !FieldHelper.isEmpty(result.getImagePage().getData());
  }

  private static final CommentImage cacheUploadedImage(CommentRepository repository, CommentImageUploadResult result) {
    // Only the first image of the page is kept; hasImagePage has already ensured the list is not
    // empty.
    CommentImage image = result.getImagePage().getData().get(0);
    repository.uploadedImagesMap.put(result.getImageName(), image);
    return image;
  }

  private static final void logImageUploadError(Throwable error) {
    UltronErrorHelperKt.handleLoggingWithException(error, "could not upload comment image");
  }

  private static final void onAllImagesUploaded(Context context, Comment comment) {
    CommentImageHelper.deleteImageDirectory(context, comment.getId());
  }

  @Override
  public PageablePageLoaderDeprecated<CommentImage, CommentImagePage> createCommentImagesLoader(String id) {
    // Each loader calls this source with the page number it needs, together with the failure
    // message given here.
    return new PageablePageLoaderDeprecated<>(pageNumber -> createCommentImagesSource(this, id, pageNumber), "could not get comment images");
  }

  @Override
  public Single<Comment> getSingleComment(String commentId) {
    Single<Comment> commentSingle = ultron.getComment(commentId, true).map(comment -> toDomainComment(comment));
    return RxExtensionsKt.applySchedulers(commentSingle).doOnError(error -> logSingleCommentError(error));
  }

  @Override
  public Comment getNewReply(String parentId) {
    // Returns null when no reply has been saved for this parent; reading does not remove the
    // entry.
    return newRepliesMap.containsKey(parentId) ? newRepliesMap.get(parentId) : null;
  }

  @Override
  public Observable<ListResource<Comment>> observeCommentsForItem(String id) {
    // Failures become a ListResource.Error item, so the stream does not end with onError, and
    // startWith puts a Loading item first. A success gives Loading then Success; a failure gives
    // Loading then Error.
    Single listSingle = ultron.getCommentsForItem(id, 1, 2, true).map(page -> toCommentListResource(page)).onErrorReturn(error -> toErrorListResource(error));
    return RxExtensionsKt.applySchedulers(listSingle).toObservable().startWith(new ListResource.Loading<>(null, false));
  }

  @Override
  public Bitmap loadScaledImage(String imageFile) {
    return ImageScalingHelper.loadScaledBitmap(context, new ImageInfo(1, null, imageFile));
  }

  @Override
  public CommentImageUiModel getCommentImageUiModel(String subPathName, String name) {
    // Uses the server image once the upload stream has cached this file name; before that it
    // builds a model from the local sub path and name.
    return uploadedImagesMap.containsKey(name) ? new CommentImageUiModel(uploadedImagesMap.get(name)) : new CommentImageUiModel(subPathName, name);
  }

  @Override
  public void deleteCommentImageFile(String imageFile) {
    CommentImageHelper.deleteTempImage(context, imageFile);
  }

  @Override
  public Observable<CommentImage> startImageUpload(Comment comment, ImageInfo info) {
    String uuid = CommentImageHelper.getImageKey(info);
        // moveImageDirectory runs first and short-circuits the check: if it returns false, uuid is
        // not looked at, and if uuid is null or empty the directory has still been moved but
        // nothing is uploaded. In both cases the returned Observable is empty and completes at
        // once.
        Observable observable;if (!CommentImageHelper.moveImageDirectory(context, comment.getId()) || FieldHelper.isNullOrEmpty(uuid)) {
            observable = Observable.empty();
        } else {
            observable = RxExtensionsKt.applyIoToMainObservable(uploadImagesForComment(context, comment, uuid));
        }
        return observable;
  }

  @Override
  public List<CommentImageUiModel> createCommentImageUiModels(List<CommentImage> images, String subPath, List<String> fileNames) {
    // Capacity is the sum of both sizes, and local file models are added before server images. For
    // example, two file names and one image give three models, with the two local ones first.
    ArrayList result = new ArrayList(FieldHelper.size(images) + FieldHelper.size(fileNames));
        // Local files are used only when both fileNames and subPath are given.
        if (fileNames != null && subPath != null) {
            Iterator it = fileNames.iterator();
            while (it.hasNext()) {
                result.add(getCommentImageUiModel(subPath, (String)it.next()));
            }
        }
        if (images != null) {
            Iterator it = images.iterator();
            while (it.hasNext()) {
                result.add(new CommentImageUiModel((CommentImage)it.next()));
            }
        }
        return result;
  }

  @Override
  public Single<Comment> saveNewComment(String commentText, String feedItemId, ImageInfo info) {
    // A new comment has no parent, so the third field is null; info supplies the key that the
    // later image upload uses.
    return saveCommentInternal(new CommentUploadData(commentText, feedItemId, null), info);
  }

  @Override
  public void initialize() {
    // Also called from the constructor, so each call wipes the image files that are still waiting
    // in the directory.
    CommentImageHelper.clearImageDirectory(context);
  }

  @Override
  public PageablePageLoaderDeprecated<Comment, CommentPage> createCommentsLoader(String id) {
    return new PageablePageLoaderDeprecated<>(pageNumber -> createCommentsSource(this, id, pageNumber), "could not get comments");
  }

  @Override
  public ImageInfo getNextTempImageInfo(ImageInfo info) {
    return CommentImageHelper.createImageInfo(context, info);
  }

  @Override
  public Single<Comment> saveReplyComment(String commentText, FeedItem item, Comment parentComment) {
        String parentId = parentComment == null ? null : parentComment.getId();
        String feedItemId = item == null ? null : item.getId();
        // a reply is linked to its parent comment only, not to the feed item
        CommentUploadData saveComment = new CommentUploadData(commentText, (parentId == null) ? feedItemId : null, parentId);

        // For example, with no parent comment and item id "a" the data is (text, "a", null), the
        // same as a new comment; with parent "p" it is (text, null, "p"). Unlike saveNewComment,
        // no image upload follows.
        Single saveSingle = RxExtensionsKt.applySchedulers(ultron.postComment(saveComment)).doOnError(error -> logReplySaveError(error));

        // Errors are logged before unwrapping, as in saveCommentInternal; the saved reply is then
        // cached under parentId for getNewReply.
        return UltronErrorHelperKt.flatMapUltronDataOrError(saveSingle).map(comment -> toReplyComment((UltronComment) comment)).doOnSuccess(newComment -> cacheNewReply(parentId, this, (Comment) newComment));
  }

  @Override
  public PageablePageLoaderDeprecated<Comment, CommentPage> createAnswersLoader(String parentId) {
    // The failure message includes the parent id, so failures can be told apart between comments.
    return new PageablePageLoaderDeprecated<>(pageNumber -> createAnswersSource(this, parentId, pageNumber), "could not get answers for comment: " + parentId);
  }

  @Override
  public List<CommentImageUiModel> buildImageUiModelsForComment(Comment comment) {
    // The comment id serves as the sub path, matching the per-comment directory that the upload
    // reads from.
    return createCommentImageUiModels(comment.getImages(), comment.getId(), comment.getLocalImages());
  }
}
