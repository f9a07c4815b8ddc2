/*
 * Loads one recipe for the detail screen and publishes each step as a Resource (Loading, Success
 * or Error) on a BehaviorSubject that callers observe through getRecipeLoadingUpdates. load stores
 * a recipe and an optional deep link, then calls triggerLoading, which picks a repository Single
 * and subscribes with two callback objects whose results reach emitSuccess or emitError. The
 * fields recipe, deepLink and disposable are shared state between these steps, and a successful
 * load clears the deep link so later reloads go by the stored recipe's id.
 */
package com.solrilia.kitchenstories.feature.detail.presentation.recipe;

import com.solrilia.kitchenstories.common.model.Resource;
import com.solrilia.kitchenstories.feature.common.navigation.DeepLink;
import com.solrilia.kitchenstories.repository.common.api.ContentRepositoryApi;
import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe;

import io.reactivex.BackpressureStrategy;
import io.reactivex.disposables.Disposable;
import io.reactivex.Flowable;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import io.reactivex.Single;
import io.reactivex.rxkotlin.SubscribersKt;
import io.reactivex.subjects.BehaviorSubject;
import kotlin.Unit;

public final class RecipeDetailLoader implements RecipeDetailLoaderApi {
  private Disposable disposable;

  private Recipe recipe;

  private DeepLink deepLink;

  private final BehaviorSubject<Resource<Recipe>> recipeSubject;

  private final ContentRepositoryApi contentRepository;

  public RecipeDetailLoader(ContentRepositoryApi contentRepository) {
    this.contentRepository = contentRepository;
    recipeSubject = BehaviorSubject.create();
  }

  @Override
  public Recipe getRecipe() {
    return recipe;
  }

  public void setRecipe(Recipe recipe) {
    this.recipe = recipe;
  }

  @Override
  public void load(Recipe recipe, DeepLink deepLink) {
    setRecipe(recipe);
    this.deepLink = deepLink;
    triggerLoading();
  }

  /**
   * A full recipe is emitted as it is. Otherwise, unless a load is running, the recipe is loaded
   * from the deep link (slug, then id, then a random recipe) or by the id of the current recipe.
   */
  @Override
  public void triggerLoading() {
    if (getRecipe() != null && !getRecipe().isSimplified()) {
      recipeSubject.onNext(new Resource.Success<>(getRecipe()));
      return;
    }

    Disposable disposable = this.disposable;
    // While a request is running (disposable set and not disposed) neither branch runs, so
    // repeated calls do not start a second load. The Loading here carries null, not the recipe
    // passed to load.
    if (deepLink != null && (disposable == null || disposable.isDisposed())) { recipeSubject.onNext(new Resource.Loading<>(null));

      Function1<Recipe, Unit> onRecipeLoaded = new OnRecipeLoaded(this);

      Function1<Throwable, Unit> onRecipeLoadFailed = new OnRecipeLoadFailed(this);

      Single<Recipe> recipeSource = null;
      String slug = deepLink.getSlug();
      // An empty slug counts as absent and falls through to the id; for example, slug "" and id
      // "42" lead to getRecipe("42").
      if(slug != null){slug = slug.isEmpty()?null:slug;}
      if (slug != null) {
        recipeSource = contentRepository.getRecipePreview(slug);
      }
      if (recipeSource == null) {
        String id = deepLink.getId();
        id = id == null?id:(id.isEmpty()?null:id);
        if (id != null) {
          recipeSource = contentRepository.getRecipe(id);
        }
      }
      if (recipeSource == null) {
        recipeSource = contentRepository.getRandomRecipe();
      }

      // subscribeBy takes the error callback before the success callback, so swapping them would
      // feed the wrong type into each callback's cast.
      this.disposable = SubscribersKt.subscribeBy(recipeSource, onRecipeLoadFailed, onRecipeLoaded);
    } else if (deepLink == null && (disposable == null || disposable.isDisposed())) {
      recipeSubject.onNext(new Resource.Loading<>(getRecipe()));

      Function1<Recipe, Unit> onRecipeLoaded = new OnRecipeLoaded(this);

      Function1<Throwable, Unit> onRecipeLoadFailed = new OnRecipeLoadFailed(this);

      Single<Recipe> recipeSingle = null;
      if(getRecipe() != null){String recipeId = getRecipe().getRecipeId();
        if(recipeId != null){recipeSingle = contentRepository.getRecipe(recipeId);}}
      // If there is no recipe or it has no id, no request starts, disposable stays null and the
      // last emission remains the Loading sent above.
      this.disposable = recipeSingle == null ? null : SubscribersKt.subscribeBy(recipeSingle, onRecipeLoadFailed, onRecipeLoaded);
    }
  }

  @Override
  public Flowable<Resource<Recipe>> getRecipeLoadingUpdates() {
    // DROP discards items the subscriber has not requested, and distinctUntilChanged drops an
    // emission that equals the one before it, so re-emitting the same Success does not reach
    // observers twice.
    Flowable<Resource<Recipe>> distinctUntilChanged = recipeSubject.toFlowable(BackpressureStrategy.DROP).distinctUntilChanged();
    return distinctUntilChanged;
  }

  private void emitSuccess(Recipe recipe) {
    setRecipe(recipe);
    deepLink = null;

    Disposable disposable = this.disposable;
    if (disposable != null) {
      disposable.dispose();
    }
    // With the subscription ended and a full recipe stored, a later triggerLoading emits Success
    // at once without a request, unless the loaded recipe is itself simplified.
    this.disposable = null;

    recipeSubject.onNext(new Resource.Success<>(recipe));
  }

  private void emitError(Throwable error) {
    Disposable disposable = this.disposable;
    if (disposable != null) {
      disposable.dispose();
    }
    this.disposable = null;

    // The deep link is kept on failure, so a retry through triggerLoading asks the same source
    // again; the Error carries the recipe held so far, which may be null.
    recipeSubject.onNext(new Resource.Error<>(error, getRecipe()));
  }

  /**
   * Function1 callback for a loaded recipe: the untyped invoke casts its argument to Recipe and
   * forwards through the typed overload to emitSuccess on the receiver given to FunctionReference.
   */
  private final class OnRecipeLoaded extends FunctionReference implements Function1 {
    @Override
    public Object invoke(Object p0) {
        return invoke((Recipe) p0);
    }

    OnRecipeLoaded( RecipeDetailLoader receiver ) {
      super(1, receiver, RecipeDetailLoader.class, "onRecipeLoaded",
          "onRecipeLoaded(Lcom/solrilia/kitchenstories/repository/common/model/feeditem/Recipe;)V", 0);
    }

    public final Unit invoke(Recipe recipe) {
      onRecipeLoaded(recipe);

      return Unit.INSTANCE;
    }

    public final void onRecipeLoaded(Recipe recipe) {
      RecipeDetailLoader recipeDetailLoader = (RecipeDetailLoader) this.receiver;
      recipeDetailLoader.emitSuccess(recipe);
    }
  }

  /**
   * Same shape for failures: casts the argument to Throwable and forwards to emitError.
   */
  private final class OnRecipeLoadFailed extends FunctionReference implements Function1 {
    @Override
    public Object invoke(Object p0) {
        return invoke((Throwable) p0);
    }

    OnRecipeLoadFailed( RecipeDetailLoader receiver ) {
      super(1, receiver, RecipeDetailLoader.class, "onRecipeLoadedFailed",
          "onRecipeLoadedFailed(Ljava/lang/Throwable;)V", 0);
    }

    public final Unit invoke(Throwable error) {
      onRecipeLoadedFailed(error);

      return Unit.INSTANCE;
    }

    public final void onRecipeLoadedFailed(Throwable error) {
      RecipeDetailLoader recipeDetailLoader = (RecipeDetailLoader) this.receiver;
      recipeDetailLoader.emitError(error);
    }
  }
}
