/*
 * Wraps the Ultron backend for comments: it builds paged loaders for comments, comment images and
 * replies, saves top-level comments and replies, and uploads a comment's locally stored images one
 * at a time with blocking calls inside an Observable. Temporary image files are handled through
 * CommentImageHelper, whose per-comment state the upload loop reads to pick the next image and
 * marks as each upload finishes. Two in-memory maps join the flows: replies saved through the
 * Single-returning saveComment are kept per parent comment for getNewestReplyForParent, and
 * uploaded images are kept per temporary path so mergeCommentImageListsHelper can show the server
 * copy in place of a local file.
 */
package com.solrilia.kitchenstories.service.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.util.Pair;

import com.solrilia.kitchenstories.base.model.ui.comment.CommentImageUiModel;
import com.solrilia.kitchenstories.base.util.FileUploadHelper;
import com.solrilia.kitchenstories.base.util.CommentImageHelper;
import com.solrilia.kitchenstories.ui.util.image.ImageInfo;
import com.solrilia.kitchenstories.ui.util.image.ImageScalingHelper;
import com.solrilia.kitchenstories.base.util.rx.transformer.AsyncTransformer;
import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.solrilia.kitchenstories.model.ultron.UltronModels;
import com.solrilia.kitchenstories.feature.common.ui.recyclerview.PageablePageLoader;
import com.solrilia.kitchenstories.service.api.CommentService;
import com.solrilia.kitchenstories.ultron.Ultron;
import com.solrilia.kitchenstories.ultron.UltronErrorException;
import com.solrilia.kitchenstories.ultron.model.base.BaseFeedItem;
import com.solrilia.kitchenstories.ultron.model.comment.Comment;
import com.solrilia.kitchenstories.ultron.model.comment.CommentImage;
import com.solrilia.kitchenstories.ultron.model.comment.CommentImagePage;
import com.solrilia.kitchenstories.ultron.model.comment.CommentPage;
import com.solrilia.kitchenstories.ultron.model.upload.CommentUploadData;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.exceptions.Exceptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Response;

public class CommentServiceImpl implements CommentService {

   private final Ultron mUltron;
   private Context mAppContext;

   /**
    * Server image for each uploaded temporary file, keyed by the temp path the upload used; filled
    * in uploadCommentImages and read by getLatestImageUiModel.
    */
   private final Map<String, CommentImage> mUploadedImagesMap = new HashMap<>();
   /**
    * Latest reply saved through saveComment(content, parentRecipe, parentComment), keyed by parent
    * comment id; a later reply to the same parent replaces the earlier one.
    */
   private final Map<String, Comment> mNewRepliesMap = new HashMap<>();

   public CommentServiceImpl(Context appContext, Ultron ultron) {
      mAppContext = appContext;
      mUltron = ultron;
      // Runs at construction so temporary comment images already on disk are wiped before this
      // service hands out new ones; mAppContext must be assigned first because the helper call
      // uses it.
      uploadRemainingImagesAndCleanUp();
   }

   @Override
   public void uploadRemainingImagesAndCleanUp() {
      CommentImageHelper.wipeTemporaryCommentImages(mAppContext);
   }

   @Override
   public void deleteCommentImage(String tempFileName) {
      CommentImageHelper.deleteCommentImage(mAppContext, tempFileName);
   }

   @Override
   public ImageInfo getNextTempCommentImageInfo(ImageInfo imageInfo) {
      return CommentImageHelper.getNextTempCommentImageInfo(mAppContext, imageInfo);
   }

   @Override
   public Bitmap getCommentImageBitmap(String path) {
      // Wraps the raw path in an ImageInfo so the shared scaling helper can load, scale and crop
      // the bitmap.
      ImageInfo scaledImageInfo = new ImageInfo(1, null, path);
      return ImageScalingHelper.getScaledAndCroppedBitmap(mAppContext, scaledImageInfo);
   }

   @Override
   public PageablePageLoader<Comment, CommentPage> getCommentsForFeedItem(final String feedItemId) {
      // The loader supplies an integer for each page; it is passed straight to the backend, and
      // the Single result is turned into the Observable the loader's function must return. The
      // message string goes to the loader with the request.
      return new PageablePageLoader<>(integer -> {
         Single<CommentPage> commentsForItem = mUltron.getCommentsForItem(feedItemId, integer);
         return commentsForItem.toObservable();
      }, "could not get comments");
   }

   @Override
   public PageablePageLoader<CommentImage, CommentImagePage> getCommentImagesForFeedItem(final String feedItemId) {
      return new PageablePageLoader<>(integer -> {
         Single<CommentImagePage> commentImagesForItem = mUltron.getCommentImagesForItem(feedItemId, integer, 10000);
         return commentImagesForItem.toObservable();
      }, "could not get comment images");
   }

   @Override
   public PageablePageLoader<Comment, CommentPage> getCommentAnswers(final String commentId) {
      return new PageablePageLoader<>(integer -> {
         Single<CommentPage> commentAnswers = mUltron.getCommentAnswers(commentId, integer, 10000);
         return commentAnswers.toObservable();
      }, "could not get answers for comment: " + commentId);
   }

   @Override
   public Single<Comment> getSingleCommentWithFeedItem(String commentId) {
      // Errors are logged and still passed on to the subscriber, since doOnError does not swallow
      // them.
      return mUltron.getSingleComment(commentId, true)
                   .compose(new AsyncTransformer<>())
                   .doOnError(throwable -> UltronServiceImpl.handleLoggingWithException(throwable, "could not get single comment"));
   }

   @Override
   public Single<Comment> saveComment(String content, BaseFeedItem parentRecipe, Comment parentComment) {
      // Either parent may be null; with no parent comment the reply id is null and the comment is
      // attached to the feed item instead.
      String commentIDToReplyTo = parentComment == null ? null : parentComment.getId();
      String baseFeedItemId = parentRecipe == null ? null : parentRecipe.getId();

      // A reply is attached only to its parent comment, so the feed item id is dropped. For
      // example, parent "c1" gives (content, null, "c1").
      final CommentUploadData commentUploadData = new CommentUploadData(content, commentIDToReplyTo != null ? null : baseFeedItemId, commentIDToReplyTo);

      // doOnError sits before flatMap, so it logs failed requests but not responses rejected by
      // hasErrors, which reach the subscriber as UltronErrorException. Only successful replies,
      // not top-level comments, are remembered in mNewRepliesMap.
      return mUltron.saveComment(commentUploadData).compose(new AsyncTransformer<>())
                   .doOnError(throwable -> UltronServiceImpl.handleLoggingWithException(throwable, "could not save comment"))
                   .flatMap(comment -> UltronServiceImpl.hasErrors(comment) ? Single.error(new UltronErrorException(comment)) : Single.just(comment))
                   .doOnSuccess(comment -> {
                      if (commentIDToReplyTo != null) {
                         mNewRepliesMap.put(commentIDToReplyTo, comment);
                      }
                   });
   }

   @Override
   public void saveComment(final String feedItemId, String content) {
      // Fire-and-forget variant: the outcome is reported only through EventBus, as a
      // CommentSavedEvent carrying the comment converted to the older model on success, or a
      // FailedCommentSaveEvent with an error string resource on any failure. The response is not
      // checked with hasErrors and nothing is stored in mNewRepliesMap.
      mUltron.saveComment(new CommentUploadData(content, feedItemId, null)).compose(new AsyncTransformer<>()).subscribe(
            comment -> org.greenrobot.eventbus.EventBus.getDefault().post(new com.solrilia.kitchenstories.event.CommentSavedEvent(feedItemId,
                  UltronModels.fromUltronModel(comment, com.solrilia.kitchenstories.model.ultron.comment.Comment.class))),
            t -> org.greenrobot.eventbus.EventBus.getDefault().post(new com.solrilia.kitchenstories.event.CommentSavedEvent.FailedCommentSaveEvent(feedItemId,
                  com.solrilia.kitchenstories.R.string.error_message_save_comment)));
   }

   @Override
   public Comment getNewestReplyForParent(String id) {
      // Null when no reply to this parent was saved through the Single-returning saveComment.
      return mNewRepliesMap.containsKey(id) ? mNewRepliesMap.get(id) : null;
   }

   @Override
   public Observable<CommentImage> startImageUpload(Comment comment, ImageInfo imageInfo) {
      String sourcePath = CommentImageHelper.stripUUIDFromImageInfo(imageInfo);

      // The upload starts only when the helper's init for this comment returns true and the
      // stripped source path is non-empty; otherwise the returned Observable completes without
      // emitting.
      if (CommentImageHelper.initUploadAllCommentImages(mAppContext, comment.getId()) && !FieldHelper.isEmpty(sourcePath)) {
         return uploadCommentImages(mAppContext, comment, sourcePath).compose(new AsyncTransformer<>());
      }
      return Observable.empty();
   }

   @Override
   public List<CommentImageUiModel> mergeCommentImageListsHelper(Comment comment) {
      return mergeCommentImageListsHelper(comment.getImages(), comment.getId(), comment.getLocalImages());
   }

   @Override
   public List<CommentImageUiModel> mergeCommentImageListsHelper(List<CommentImage> images, String commentId, final List<String> localImages) {
      // Capacity is the sum of both list sizes, so with 2 local and 3 server images the result
      // holds 5 models, local ones first.
      List<CommentImageUiModel> result = new ArrayList<>(FieldHelper.getListSize(images) + FieldHelper.getListSize(localImages));
      // Local images are added only when a comment id is present; each becomes either its uploaded
      // server image or a local placeholder model.
      if (localImages != null && commentId != null) {
         for (String localImage : localImages) {
            //see if we uploaded one of them meanwhile, and if so, take that
            CommentImageUiModel commentImageUiModel = getLatestImageUiModel(commentId, localImage);
            result.add(commentImageUiModel);
         }
      }
      if (images != null) {
         for (CommentImage realImage : images) {
            result.add(new CommentImageUiModel(realImage));
         }
      }
      return result;
   }

   @Override
   public CommentImageUiModel getLatestImageUiModel(final String commentId, final String localImage) {
      //see if we uploaded one of them meanwhile, and if so, take that
      CommentImageUiModel commentImageUiModel = null;
      // A hit means this local path was uploaded by this service instance, so the server image is
      // shown instead of the local file; otherwise a model is built from the comment id and local
      // path.
      if (mUploadedImagesMap.containsKey(localImage)) {
         commentImageUiModel = new CommentImageUiModel(mUploadedImagesMap.get(localImage));
      }
      if (commentImageUiModel == null) {
         commentImageUiModel = new CommentImageUiModel(commentId, localImage);
      }
      return commentImageUiModel;
   }

   // Private

   private Observable<CommentImage> uploadCommentImages(final Context context, final Comment comment, final String sourcePath) {
      // Each loop pass uploads one image with a blocking execute on the subscribing thread, and a
      // throw inside this body ends the stream with onError. finishUploadAllCommentImages runs
      // only when the loop completes normally, not after an error.
      return Observable.<Pair<String, CommentImagePage>>create(emitter -> {
         Pair<Bitmap, String> nextImageInfoPair;
         int count = 0;
         // count grows only when the helper returns a null bitmap, so at most ten such images are
         // skipped before the loop stops; successful uploads do not count toward the limit.
         while (CommentImageHelper.hasNextCommentImageForUpload(context, comment.getId(), sourcePath) && count < 10) {
            nextImageInfoPair = CommentImageHelper.getNextCommentImageForUpload(context, comment.getId(), sourcePath);
            Bitmap bitmap = nextImageInfoPair.first;
            if (bitmap == null) {
               //bitmap not scalable, probably try again
               count++;
               continue;
            }
            String tempPath = nextImageInfoPair.second;
            Call<CommentImagePage> commentImageCall = mUltron.uploadCommentImages(comment.getId(), FileUploadHelper.getMultipartBodyForImageUpload("images", tempPath, bitmap));
            try {
               Response<CommentImagePage> response = commentImageCall.execute();
               // On success the bitmap is freed and the file marked finished before the pair of
               // temp path and response page is emitted.
               if (response.isSuccessful()) {
                  //recycle to keep memory usage low
                  recycleBitmap(bitmap);
                  CommentImageHelper.finishUploadCommentImage(context, comment.getId(), tempPath);

                  emitter.onNext(new Pair<>(tempPath, response.body()));
               } else {
                  // A response outside the 2xx range is thrown as HttpException; the catch below
                  // also receives it, frees the bitmap and rethrows, so one failed upload stops
                  // the remaining images.
                  throw Exceptions.propagate(new HttpException(response));
               }
            } catch (Throwable e) {
               recycleBitmap(bitmap);
               throw Exceptions.propagate(e);
            }
         }
         emitter.onComplete();
      }).filter(tempFilePathToResponseBodyPair -> !FieldHelper.isEmpty(tempFilePathToResponseBodyPair.second.getData()))
        .map(tempFilePathToResponseBodyPair -> {

         // Pages with no images were dropped by the filter above; the first image of each page is
         // paired with its temp path.
         Pair<String, CommentImage> result = null;
         if (!FieldHelper.isEmpty(tempFilePathToResponseBodyPair.second.getData())) {

            result = new Pair<>(tempFilePathToResponseBodyPair.first, tempFilePathToResponseBodyPair.second.getData().get(0));
         }
         return result;
      }).doOnNext(tempFilePathToCommentImagePair -> {
         // Records the server image under its temp path so getLatestImageUiModel can swap it in.
         CommentImage commentImage = mUploadedImagesMap.put(tempFilePathToCommentImagePair.first, tempFilePathToCommentImagePair.second);
      }).map(tempFilePathToCommentImagePair -> tempFilePathToCommentImagePair.second)
                    .doOnError(throwable -> UltronServiceImpl.handleLoggingWithException(throwable, "could not upload comment image"))
                    .doOnComplete(() -> CommentImageHelper.finishUploadAllCommentImages(context, comment.getId()));
   }

   private void recycleBitmap(Bitmap bitmap) {
      // Guards against null and an already recycled bitmap, so the success and catch paths cannot
      // recycle the same bitmap twice, for example when onNext throws after the success branch
      // recycled it.
      if (bitmap != null && !bitmap.isRecycled()) {
         bitmap.recycle();
      }
   }
}
