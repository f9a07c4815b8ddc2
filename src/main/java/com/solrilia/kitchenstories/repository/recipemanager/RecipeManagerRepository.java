/*
 * Loads a preview of an external recipe by url from Ultron and emits it as Resource states. The
 * response holds either an error or data; the data is mapped to a full Recipe using the user's
 * metric-unit preference and its type is then replaced by preview. The stream emits Loading first,
 * then exactly one Success or Error, and is passed through RxExtensionsKt.applyIoToMainObservable.
 */
package com.solrilia.kitchenstories.repository.recipemanager;

import com.solrilia.kitchenstories.common.RxExtensionsKt;
import com.solrilia.kitchenstories.common.model.Resource;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi;
import com.solrilia.kitchenstories.repository.common.api.RecipeManagerRepositoryApi;
import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe;
import com.solrilia.kitchenstories.repository.common.model.feeditem.recipe.RecipeMapper;
import com.solrilia.kitchenstories.ultron.Ultron;
import com.solrilia.kitchenstories.ultron.model.base.UltronDataOrError;
import com.solrilia.kitchenstories.ultron.model.base.UltronError;
import com.solrilia.kitchenstories.ultron.model.recipe.RecipeType;
import com.solrilia.kitchenstories.ultron.model.recipe.UltronRecipe;
import com.solrilia.kitchenstories.ultron.util.UltronErrorException;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observable;

public final class RecipeManagerRepository implements RecipeManagerRepositoryApi {
  private final Ultron ultron;

  /**
   * Read only for the metric-unit choice when a recipe is mapped.
   */
  private final KitchenPreferencesApi preferences;

  public RecipeManagerRepository(Ultron ultron, KitchenPreferencesApi preferences) {
    Intrinsics.checkNotNullParameter(ultron, "ultron");
    Intrinsics.checkNotNullParameter(preferences, "preferences");
    this.ultron = ultron;
    this.preferences = preferences;
  }

  /**
   * Static, so the repository is passed in to reach its preferences. An error wins over data: when
   * getError is non-null the result is Error wrapping UltronErrorException, even if data is also
   * present. Otherwise data must be non-null, or checkNotNull throws and the downstream
   * onErrorReturn turns that into Error.
   */
  private static final Resource<Recipe> toRecipeResource(RecipeManagerRepository repository, UltronDataOrError recipeOrError) {
    if (recipeOrError.getError() != null) {
      UltronError error = recipeOrError.getError();
      Intrinsics.checkNotNull(error);
      return new Resource.Error<>(new UltronErrorException(error), null);
    }
    Object data = recipeOrError.getData();
    Intrinsics.checkNotNull(data);
    // Copy of the mapped recipe with only its type replaced by the preview type
    Recipe mapped = RecipeMapper.toFullRecipe((UltronRecipe) data, repository.preferences.isUnitMetric());
    Recipe recipe = mapped.copy(mapped.getId(), mapped.getTitle(), mapped.getAuthor(), mapped.getImage(), RecipeType.preview, mapped.getVideo(), mapped.getLikeCount(), mapped.getRating(), mapped.getRatingCount(), mapped.getCommentsCount(), mapped.getCommentImagesCount(), mapped.getCommentImages(), mapped.getDifficulty(), mapped.getServings(), mapped.getCalories(), mapped.getFat(), mapped.getCarbohydrate(), mapped.getProtein(), mapped.getPreparationTime(), mapped.getBakingTime(), mapped.getRestingTime(), mapped.getIngredients(), mapped.getUtensils(), mapped.getSteps(), mapped.getHowtoVideos(), mapped.getTags(), mapped.getContentId(), mapped.getSlug(), mapped.getUrl(), mapped.getChefsNote(), mapped.getGetirUrl(), mapped.getPublishState(), mapped.getLastTimeUpdated(), mapped.isSimplified());
    return new Resource.Success<>(recipe);
  }

  /**
   * Catches any failure of the request or of toRecipeResource, so subscribers never get an onError
   * from loadManagedRecipe.
   */
  private static final Resource<Recipe> toErrorResource(Throwable e) {
    return new Resource.Error<>(e, null);
  }

  @Override
  public Observable<Resource<Recipe>> loadManagedRecipe(String url) {
    Intrinsics.checkNotNullParameter(url, "url");
    RecipeManagerRepository repository = this;
    // onErrorReturn is applied to the Single before toObservable, and startWith adds Loading
    // ahead, so a failing url gives Loading then Error and a good one gives Loading then Success.
    Observable observable = ultron.getExternalRecipePreview(url).map(e -> toRecipeResource(repository, e)).onErrorReturn(e -> toErrorResource(e)).toObservable().startWith(new Resource.Loading(null));
    Intrinsics.checkNotNullExpressionValue(observable, "ultron.externalRecipeForPreview(url)\n            .map { recipeOrError ->\n                if (recipeOrError.error != null) Resource.Error<Recipe>(UltronErrorException(recipeOrError.error!!))\n                else Resource.Success(recipeOrError.data!!.toDomainModel(preferences.isUnitMetric).copy(type = RecipeType.preview))\n            }\n            .onErrorReturn { Resource.Error(it) }\n            .toObservable()\n            .startWithItem(Resource.Loading())");
    return RxExtensionsKt.applyIoToMainObservable(observable);
  }
}
