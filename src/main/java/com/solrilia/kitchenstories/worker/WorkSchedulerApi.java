/*
 * Declares the scheduling operations that WorkScheduler implements: saving a recipe, uploading a
 * title image or step media through chained background work, cancelling pending media chains, and
 * listing recipe ids whose save work is unfinished.
 */
package com.solrilia.kitchenstories.worker;

import com.solrilia.kitchenstories.worker.tasks.ImageUploadWorker;
import com.solrilia.kitchenstories.worker.tasks.VideoUploadWorker;

import java.util.List;
import java.util.concurrent.ExecutionException;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface WorkSchedulerApi {

	List<String> getUnfinishedRecipeDbIds() throws InterruptedException, ExecutionException;

	Completable saveRecipe(String recipeDbId);

	void cancelRecipeWork(String forDbId);

	Completable uploadRecipeImage(String recipeDbId, String imageFilePath);

	Single<VideoUploadWorker.VideoUploadResult> uploadStepVideo(String recipeDbId, String stepDbId, String videoFilePath);

	Single<ImageUploadWorker.ImageUploadResult> uploadStepImage(String recipeDbId, String stepDbId, String imageFilePath);
}
