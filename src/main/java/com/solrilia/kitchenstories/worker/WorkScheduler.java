/*
 * Schedules recipe saves and media uploads on WorkManager and returns each as an RxJava
 * Completable or Single. Each upload method enqueues a three-step unique chain: upload, then an
 * update worker, then a recipe save. The returned stream follows only the first request's id. One
 * WorkManager instance is built lazily from the application context and shared by every method.
 * Save requests carry the recipe db id as a tag, which getUnfinishedRecipeDbIds later reads back
 * from pending work.
 */
package com.solrilia.kitchenstories.worker;

import android.content.Context;

import androidx.work.Data;
import androidx.work.OverwritingInputMerger;

import com.solrilia.kitchenstories.common.di.ApplicationContext;
import com.solrilia.kitchenstories.tracking.constants.PropertyValue;
import com.solrilia.kitchenstories.worker.rx.WorkDataSingleKt;
import com.solrilia.kitchenstories.worker.tasks.ImageUploadWorker;
import com.solrilia.kitchenstories.worker.tasks.RecipeSaveWorker;
import com.solrilia.kitchenstories.worker.tasks.RecipeTitleImageUpdateWorker;
import com.solrilia.kitchenstories.worker.tasks.StepImageUpdateWorker;
import com.solrilia.kitchenstories.worker.tasks.StepVideoUpdateWorker;
import com.solrilia.kitchenstories.worker.tasks.VideoUploadWorker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

import kotlin.collections.CollectionsKt;
import io.reactivex.Completable;
import androidx.work.ExistingWorkPolicy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import androidx.work.OneTimeWorkRequest;
import kotlin.sequences.SequencesKt;
import io.reactivex.Single;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

public final class WorkScheduler implements WorkSchedulerApi {
   /**
    * Application context handed to WorkManager.getInstance on first use; the lazy initializer
    * reads it through accessAppContext.
    */
   private final Context appContext;
   /**
    * Kotlin lazy defaults to synchronized mode, so getInstance runs at most once even if threads
    * race on the first access.
    */
   private final Lazy workManagerLazy;

   public WorkScheduler(@ApplicationContext Context appContext) {
      // Throws at once if the context is null, before any field is set.
      Intrinsics.checkNotNullParameter(appContext, "appContext");
      this.appContext = appContext;
      // Resolves the WorkManager instance on first access
      final class _workManager$2 extends Lambda<WorkManager> implements Function0<WorkManager> {
         _workManager$2() {
            super(0);
         }

         @Override
         public final WorkManager invoke() {
            return WorkManager.getInstance(WorkScheduler.accessAppContext(WorkScheduler.this));
         }
      }
      // Nothing touches WorkManager here; getInstance is deferred to the first scheduling call.
      this.workManagerLazy = LazyKt.lazy(new _workManager$2());
   }

   /**
    * Public and static so the inner initializer class can read the private context field.
    */
   public static final Context accessAppContext(WorkScheduler scheduler) {
      return scheduler.appContext;
   }

   /**
    * Builds the upload step of both image chains; errorTrackingType is UGC_TITLE from
    * uploadRecipeImage and UGC_STEP from uploadStepImage, and goes into the input data.
    */
   private final OneTimeWorkRequest createImageUploadRequest(String imageFilePath, PropertyValue errorTrackingType) {
      OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(ImageUploadWorker.class).addTag("image_upload_worker")
            .setInputData(ImageUploadWorker.Companion.createInputData(imageFilePath, errorTrackingType)).build();
      // Guards the builder result against null; the long string is only the exception message.
      Intrinsics.checkNotNullExpressionValue(request, "Builder(ImageUploadWorker::class.java)\n        .addTag(ImageUploadWorker.TAG)\n        .setInputData(ImageUploadWorker.createInputData(imageFilePath, errorTrackingType))\n        .build()");
      return request;
   }

   /**
    * Second step of the recipe image chain. OverwritingInputMerger merges the upload's output into
    * this worker's input, so a clashing key keeps a single value instead of becoming an array.
    */
   private final OneTimeWorkRequest createRecipeTitleImageUpdateRequest(String recipeDbId) {
      OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(RecipeTitleImageUpdateWorker.class).addTag("recipe_title_image_worker")
            .setInputData(RecipeTitleImageUpdateWorker.Companion.createInputData(recipeDbId)).setInputMerger(OverwritingInputMerger.class).build();
      Intrinsics.checkNotNullExpressionValue(request, "Builder(RecipeTitleImageUpdateWorker::class.java)\n        .addTag(RecipeTitleImageUpdateWorker.TAG)\n        .setInputData(RecipeTitleImageUpdateWorker.createInputData(recipeDbId))\n        .setInputMerger(OverwritingInputMerger::class.java)\n        .build()");
      return request;
   }

   /**
    * Used alone by saveRecipe and as the last step of every upload chain. The second tag carries
    * recipeDbId, and getUnfinishedRecipeDbIds reads it back; without that tag, this work would not
    * appear in its result.
    */
   private final OneTimeWorkRequest createRecipeSaveRequest(String recipeDbId) {
      OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(RecipeSaveWorker.class).addTag("recipe_save_worker").addTag(recipeDbId)
            .setInputData(RecipeSaveWorker.Companion.createInputData(recipeDbId)).build();
      Intrinsics.checkNotNullExpressionValue(request, "Builder(RecipeSaveWorker::class.java)\n        .addTag(RecipeSaveWorker.TAG)\n        .addTag(recipeDbId)\n        .setInputData(RecipeSaveWorker.createInputData(recipeDbId))\n        .build()");
      return request;
   }

   /**
    * Second step of the step image chain; its input is the file path merged with the upload
    * output, in the same way as the title image update.
    */
   private final OneTimeWorkRequest createStepImageUpdateRequest(String imageFilePath) {
      OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(StepImageUpdateWorker.class).addTag("step_image_update_worker")
            .setInputData(StepImageUpdateWorker.Companion.createInputData(imageFilePath)).setInputMerger(OverwritingInputMerger.class).build();
      Intrinsics.checkNotNullExpressionValue(request, "Builder(StepImageUpdateWorker::class.java)\n        .addTag(StepImageUpdateWorker.TAG)\n        .setInputData(StepImageUpdateWorker.createInputData(imageFilePath))\n        .setInputMerger(OverwritingInputMerger::class.java)\n        .build()");
      return request;
   }

   /**
    * Second step of the step video chain; the video path is merged with the upload output under
    * the same overwriting rule.
    */
   private final OneTimeWorkRequest createStepVideoUpdateRequest(String videoFilePath) {
      OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(StepVideoUpdateWorker.class).addTag("step_video_update_worker")
            .setInputData(StepVideoUpdateWorker.Companion.createInputData(videoFilePath)).setInputMerger(OverwritingInputMerger.class).build();
      Intrinsics.checkNotNullExpressionValue(request, "Builder(StepVideoUpdateWorker::class.java)\n        .addTag(StepVideoUpdateWorker.TAG)\n        .setInputData(StepVideoUpdateWorker.createInputData(videoFilePath))\n        .setInputMerger(OverwritingInputMerger::class.java)\n        .build()");
      return request;
   }

   /**
    * First step of the step video chain; uploadStepVideo turns its output data into a
    * VideoUploadResult.
    */
   private final OneTimeWorkRequest createVideoUploadRequest(String videoFilePath) {
      OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(VideoUploadWorker.class).addTag("video_upload_worker").setInputData(VideoUploadWorker.Companion.createInputData(videoFilePath))
            .build();
      Intrinsics.checkNotNullExpressionValue(request, "Builder(VideoUploadWorker::class.java)\n        .addTag(VideoUploadWorker.TAG)\n        .setInputData(VideoUploadWorker.createInputData(videoFilePath))\n        .build()");
      return request;
   }

   /**
    * Every method goes through here, so all calls share the one lazily built WorkManager.
    */
   private final WorkManager getWorkManager() {
      return (WorkManager)this.workManagerLazy.getValue();
   }

   /**
    * True for CancellationException and its subclasses; uploadRecipeImage uses it to turn a
    * cancelled upload into completion.
    */
   private static final boolean isCancellation(Throwable throwable) {
      boolean result;
      if(throwable instanceof CancellationException) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   /**
    * Target of the map in uploadStepImage; a null Data fails the check, and Rx passes that
    * exception on as the stream's error.
    */
   private static final ImageUploadWorker.ImageUploadResult toImageUploadResult(Data outputData) {
      Intrinsics.checkNotNullExpressionValue(outputData, "outputData");
      return ImageUploadWorker.Companion.fromOutputData(outputData);
   }

   /**
    * Same as the image converter, for the video upload output.
    */
   private static final VideoUploadWorker.VideoUploadResult toVideoUploadResult(Data outputData) {
      Intrinsics.checkNotNullExpressionValue(outputData, "outputData");
      return VideoUploadWorker.Companion.fromOutputData(outputData);
   }

   /**
    * Blocks the calling thread on the future's get() until WorkManager returns the work for the
    * save tag. An interrupt or a failed query comes out as the declared exceptions.
    */
   @Override
   public List<String> getUnfinishedRecipeDbIds() throws InterruptedException, ExecutionException {
      Object workInfos = this.getWorkManager().getWorkInfosByTag("recipe_save_worker").get();
      Intrinsics.checkNotNullExpressionValue(workInfos, "workManager.getWorkInfosByTag(RecipeSaveWorker.TAG).get()");
      Iterable allWorkInfos = (Iterable)workInfos;
      // Keeps work whose state is not finished, meaning enqueued, running or blocked; succeeded,
      // failed and cancelled work is dropped.
      Collection unfinished = (Collection)(new ArrayList());
      Iterator iterator = allWorkInfos.iterator();

      // The outer loop runs only once: the inner loop collects the unfinished work, and then the
      // method returns. Example: two pending saves tagged recipe_save_worker and r1 give the
      // result [r1], because distinct removes the repeat.
      while(true) {
         while(iterator.hasNext()) {
            Object workInfo = iterator.next();
            if(!((WorkInfo)workInfo).getState().isFinished()) {
               unfinished.add(workInfo);
            }
         }

         // The tags of unfinished save work, minus the worker tag itself, are the recipe db ids
         return SequencesKt.toList(SequencesKt.distinct(SequencesKt.filter(SequencesKt.flattenSequenceOfIterable(SequencesKt.filterNotNull(SequencesKt.map(CollectionsKt.asSequence(unfinished), WorkScheduler$unfinishedRecipeDbIds$2.INSTANCE))), WorkScheduler$unfinishedRecipeDbIds$3.INSTANCE)));
      }
   }

   /**
    * REPLACE under save_recipe_<id> cancels any pending standalone save for the same recipe before
    * enqueuing this one. Example: calling saveRecipe("r1") twice leaves one pending request named
    * save_recipe_r1. Save steps inside upload chains have other unique names and are not replaced.
    */
   @Override
   public Completable saveRecipe(String recipeDbId) {
      Intrinsics.checkNotNullParameter(recipeDbId, "recipeDbId");
      OneTimeWorkRequest request = this.createRecipeSaveRequest(recipeDbId);
      this.getWorkManager().enqueueUniqueWork(Intrinsics.stringPlus("save_recipe_", recipeDbId), ExistingWorkPolicy.REPLACE, request);
      // Returns the same lazy instance again; no second WorkManager is created.
      WorkManager workManager = this.getWorkManager();
      Intrinsics.checkNotNullExpressionValue(workManager, "workManager");
      UUID requestId = request.getId();
      Intrinsics.checkNotNullExpressionValue(requestId, "request.id");
      // Drops the output data, so the Completable reports only completion or an error for this
      // request.
      Completable result = WorkDataSingleKt.toWorkDataSingle(workManager, requestId).ignoreElement();
      Intrinsics.checkNotNullExpressionValue(result, "workManager.getWorkDataByIdSingle(request.id).ignoreElement()");
      return result;
   }

   /**
    * Cancels the unique chains named with the given id under the recipe_image_, step_image_ and
    * step_video_ prefixes; work under save_recipe_ is left alone.
    */
   @Override
   public void cancelRecipeWork(String forDbId) {
      Intrinsics.checkNotNullParameter(forDbId, "forDbId");
      this.getWorkManager().cancelUniqueWork(Intrinsics.stringPlus("recipe_image_", forDbId));
      this.getWorkManager().cancelUniqueWork(Intrinsics.stringPlus("step_image_", forDbId));
      this.getWorkManager().cancelUniqueWork(Intrinsics.stringPlus("step_video_", forDbId));
   }

   @Override
   public Completable uploadRecipeImage(String recipeDbId, String imageFilePath) {
      Intrinsics.checkNotNullParameter(recipeDbId, "recipeDbId");
      Intrinsics.checkNotNullParameter(imageFilePath, "imageFilePath");
      OneTimeWorkRequest imageUploadRequest = this.createImageUploadRequest(imageFilePath, PropertyValue.UGC_TITLE);
      // Upload, title update and save run in that order under recipe_image_<recipeDbId>; each step
      // starts only after the one before it succeeds, and REPLACE cancels an unfinished chain of
      // the same name. Example: a second title image for r1 replaces the first chain before its
      // save runs.
      this.getWorkManager().beginUniqueWork(Intrinsics.stringPlus("recipe_image_", recipeDbId), ExistingWorkPolicy.REPLACE, imageUploadRequest).then(this.createRecipeTitleImageUpdateRequest(recipeDbId)).then(this.createRecipeSaveRequest(recipeDbId)).enqueue();
      WorkManager workManager = this.getWorkManager();
      Intrinsics.checkNotNullExpressionValue(workManager, "workManager");
      UUID requestId = imageUploadRequest.getId();
      Intrinsics.checkNotNullExpressionValue(requestId, "imageUploadRequest.id");
      // Tracks only the upload request, so the subscriber is not told when the title update or the
      // save finishes. A CancellationException completes the Completable instead of failing it.
      Completable result = WorkDataSingleKt.toWorkDataSingle(workManager, requestId).ignoreElement().onErrorComplete(throwable -> isCancellation(throwable));
      Intrinsics.checkNotNullExpressionValue(result, "workManager.getWorkDataByIdSingle(imageUploadRequest.id)\n            .ignoreElement()\n            .onErrorComplete { it is CancellationException }");
      return result;
   }

   @Override
   public Single<VideoUploadWorker.VideoUploadResult> uploadStepVideo(String recipeDbId, String stepDbId, String videoFilePath) {
      Intrinsics.checkNotNullParameter(recipeDbId, "recipeDbId");
      Intrinsics.checkNotNullParameter(stepDbId, "stepDbId");
      Intrinsics.checkNotNullParameter(videoFilePath, "videoFilePath");
      OneTimeWorkRequest videoUploadRequest = this.createVideoUploadRequest(videoFilePath);
      // The chain is named by step id, so a new video for the same step replaces that step's
      // pending chain while other steps keep running; the save step still uses the recipe id.
      this.getWorkManager().beginUniqueWork(Intrinsics.stringPlus("step_video_", stepDbId), ExistingWorkPolicy.REPLACE, videoUploadRequest).then(this.createStepVideoUpdateRequest(videoFilePath)).then(this.createRecipeSaveRequest(recipeDbId)).enqueue();
      WorkManager workManager = this.getWorkManager();
      Intrinsics.checkNotNullExpressionValue(workManager, "workManager");
      UUID requestId = videoUploadRequest.getId();
      Intrinsics.checkNotNullExpressionValue(requestId, "videoUploadRequest.id");
      // Maps the upload's output to a VideoUploadResult; errors pass through unchanged, because no
      // cancellation filter is applied here.
      Single result = WorkDataSingleKt.toWorkDataSingle(workManager, requestId).map(outputData -> toVideoUploadResult(outputData));
      Intrinsics.checkNotNullExpressionValue(result, "workManager.getWorkDataByIdSingle(videoUploadRequest.id)\n            .map { outputData -> VideoUploadWorker.fromOutputData(outputData) }");
      return result;
   }

   @Override
   public Single<ImageUploadWorker.ImageUploadResult> uploadStepImage(String recipeDbId, String stepDbId, String imageFilePath) {
      Intrinsics.checkNotNullParameter(recipeDbId, "recipeDbId");
      Intrinsics.checkNotNullParameter(stepDbId, "stepDbId");
      Intrinsics.checkNotNullParameter(imageFilePath, "imageFilePath");
      OneTimeWorkRequest imageUploadRequest = this.createImageUploadRequest(imageFilePath, PropertyValue.UGC_STEP);
      // Built like the video chain, but the upload is tagged UGC_STEP and the second step is
      // StepImageUpdateWorker, named step_image_<stepDbId>.
      this.getWorkManager().beginUniqueWork(Intrinsics.stringPlus("step_image_", stepDbId), ExistingWorkPolicy.REPLACE, imageUploadRequest).then(this.createStepImageUpdateRequest(imageFilePath)).then(this.createRecipeSaveRequest(recipeDbId)).enqueue();
      WorkManager workManager = this.getWorkManager();
      Intrinsics.checkNotNullExpressionValue(workManager, "workManager");
      UUID requestId = imageUploadRequest.getId();
      Intrinsics.checkNotNullExpressionValue(requestId, "imageUploadRequest.id");
      // Emits the parsed image upload result of the first step only; a cancellation reaches the
      // subscriber as an error.
      Single result = WorkDataSingleKt.toWorkDataSingle(workManager, requestId).map(outputData -> toImageUploadResult(outputData));
      Intrinsics.checkNotNullExpressionValue(result, "workManager.getWorkDataByIdSingle(imageUploadRequest.id)\n            .map { outputData -> ImageUploadWorker.fromOutputData(outputData) }");
      return result;
   }
}
