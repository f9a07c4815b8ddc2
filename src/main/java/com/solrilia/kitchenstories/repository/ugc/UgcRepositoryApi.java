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
 * report their outcome through Rx types. getDraftRecipe exposes the draft as an Observable.
 */
public interface UgcRepositoryApi {
  Single<Boolean> isValid();

  Observable<Resource<Ingredient>> getIngredient(String id);

  Observable<Resource<Utensil>> getUtensil(String id);

  void setTitle(String title);

  void setDescription(String description);

  PageLoaderApi<Ingredient> searchIngredients(String query);

  PageLoaderApi<Utensil> searchUtensils(String query);

  void setCoverUrl(String coverUrl);

  void setServings(RecipeServings servings);

  void setDifficulty(Difficulty difficulty);

  void addIngredient(DraftIngredient draftIngredient);

  void updateIngredient(DraftIngredient draftIngredient);

  void setIngredients(List<DraftIngredient> list);

  /**
   * The index is a position in the draft's ingredient list, not an id.
   */
  void removeIngredientAt(int index);

  void addStep(DraftStep draftStep);

  /**
   * The index is a position in the draft's step list, not an id.
   */
  void removeStepAt(int index);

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

  Observable<ListResource<IdentifiableName>> getCuisines();

  Observable<ListResource<IdentifiableName>> getCategories();

  void setTags(List<String> list);

  void setSourceUrl(String str);

  void clearDraft();

  void discardDraft();

  Completable saveDraft();
}
