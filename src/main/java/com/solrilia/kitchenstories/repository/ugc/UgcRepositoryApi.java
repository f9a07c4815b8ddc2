package com.solrilia.kitchenstories.repository.ugc;

import com.solrilia.kitchenstories.common.model.ListResource;
import com.solrilia.kitchenstories.common.model.Resource;
import com.solrilia.kitchenstories.repository.common.model.base.IdentifiableName;
import com.solrilia.kitchenstories.repository.common.model.feeditem.recipe.RecipeServings;
import com.solrilia.kitchenstories.repository.common.model.image.Image;
import com.solrilia.kitchenstories.repository.common.model.ingredient.Ingredient;
import com.solrilia.kitchenstories.repository.common.model.ingredient.IngredientUnit;
import com.solrilia.kitchenstories.repository.common.model.ugc.DraftIngredient;
import com.solrilia.kitchenstories.repository.common.model.ugc.DraftRecipe;
import com.solrilia.kitchenstories.repository.common.model.ugc.DraftStep;
import com.solrilia.kitchenstories.repository.common.model.utensil.Utensil;
import com.solrilia.kitchenstories.repository.common.model.video.Video;
import com.solrilia.kitchenstories.repository.common.util.pageloader.PageLoaderApi;
import com.solrilia.kitchenstories.ultron.model.recipe.Difficulty;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * Single editable draft recipe. Plain setters return nothing. Uploads, setMainImage and saveDraft
 * report their outcome through Rx types. getDraftState exposes the draft as an Observable.
 */
public interface UgcRepositoryApi {
  Single<Boolean> isValid();

  Observable<Resource<Ingredient>> getIngredient(String id);

  Observable<Resource<Utensil>> getUtensil(String id);

  void setTitle(String title);

  /**
   * Makes the draft with this id the edited one, read from the local drafts; a null or unknown id
   * starts a new draft.
   */
  void loadDraft(String draftId);

  PageLoaderApi<Ingredient> searchIngredients(String query);

  PageLoaderApi<Utensil> searchUtensils(String query);

  void setChefsNote(String chefsNote);

  void setServings(RecipeServings servings);

  void setDifficulty(Difficulty difficulty);

  void addIngredient(DraftIngredient draftIngredient);

  void updateIngredient(DraftIngredient draftIngredient);

  void setIngredients(List<DraftIngredient> list);

  /**
   * The value is a number of minutes.
   */
  void setBakingTime(int minutes);

  void addStep(DraftStep draftStep);

  /**
   * The value is a number of minutes.
   */
  void setRestingTime(int minutes);

  /**
   * The value is a number of minutes.
   */
  void setPreparationTime(int minutes);

  void setSteps(List<DraftStep> list);

  /**
   * Takes the id of the step the uploaded image belongs to. The Single emits the Image to use
   * afterwards.
   */
  Single<Image> uploadImage(String stepId, Image image);

  /**
   * Takes the id of the step the uploaded video belongs to. The Single emits the Video to use
   * afterwards.
   */
  Single<Video> uploadVideo(String stepId, Video video);

  Completable setMainImage(Image image);

  Observable<ListResource<IngredientUnit>> getUnits();

  Observable<DraftRecipe> getDraftState();

  Observable<ListResource<IdentifiableName>> getIngredientAdditionalInfo();

  Observable<ListResource<IdentifiableName>> getUtensilAdditionalInfo();

  void setTags(List<String> list);

  /**
   * Cancels the image and video uploads still running for the step with this id.
   */
  void cancelStepMediaUpload(String stepId);

  /**
   * Removes the draft's main image and cancels its upload.
   */
  void removeMainImage();

  /**
   * Stores the edited draft locally and schedules its upload as a draft.
   */
  void syncDraft();

  Completable saveDraft();
}
