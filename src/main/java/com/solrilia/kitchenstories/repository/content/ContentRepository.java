/*
 * Exposes recipe, article and video content from the Ultron client as RxJava streams. Each public
 * method takes one Ultron request and passes it through RxExtensionsKt.applyIoToMainSingle. It
 * attaches a doOnError that logs a fixed message through UltronErrorHelperKt, then maps the Ultron
 * model into the app's Article, Recipe or Video type. Recipe mapping reads the metric-unit
 * preference each time a response is mapped, not once at construction, so a changed setting
 * applies to the next loaded recipe. How-to videos are served through a PageLoader, and recipe
 * recommendations are the one stream that emits a loading state first and delivers failure as a
 * value.
 */
package com.solrilia.kitchenstories.repository.content;

import com.solrilia.kitchenstories.common.RxExtensionsKt;
import com.solrilia.kitchenstories.common.model.ListResource;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi;
import com.solrilia.kitchenstories.repository.common.api.ContentRepositoryApi;
import com.solrilia.kitchenstories.repository.common.model.feeditem.Article;
import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem;
import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe;
import com.solrilia.kitchenstories.repository.common.model.feeditem.article.ArticleMapperKt;
import com.solrilia.kitchenstories.repository.common.model.feeditem.recipe.RecipeMapper;
import com.solrilia.kitchenstories.repository.common.model.video.UltronVideoMapperKt;
import com.solrilia.kitchenstories.repository.common.model.video.Video;
import com.solrilia.kitchenstories.repository.common.util.pageloader.LoadedPageData;
import com.solrilia.kitchenstories.repository.common.util.pageloader.PageLoader;
import com.solrilia.kitchenstories.repository.common.util.pageloader.PageLoaderApi;
import com.solrilia.kitchenstories.ultron.Ultron;
import com.solrilia.kitchenstories.ultron.model.article.UltronArticle;
import com.solrilia.kitchenstories.ultron.model.article.UltronArticlePage;
import com.solrilia.kitchenstories.ultron.model.recipe.UltronRecipe;
import com.solrilia.kitchenstories.ultron.model.recipe.UltronRecipePage;
import com.solrilia.kitchenstories.ultron.model.video.UltronVideo;
import com.solrilia.kitchenstories.ultron.model.video.UltronVideoPage;
import com.solrilia.kitchenstories.ultron.util.UltronErrorHelperKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import io.reactivex.Observable;
import io.reactivex.Single;

public final class ContentRepository implements ContentRepositoryApi {
  private final Ultron ultron;

  /**
   * Read only inside the recipe mappers, through isUnitMetric on every mapping call.
   */
  private final KitchenPreferencesApi preferences;

  public ContentRepository(Ultron ultron, KitchenPreferencesApi preferences) {
    super();
    this.ultron = ultron;
    this.preferences = preferences;
  }

  /**
   * Static accessor for the ultron field, used by each public method and by the anonymous page
   * loader below; it returns the same object the constructor stored.
   */
  public static final Ultron getUltron(ContentRepository repository) {
    return repository.ultron;
  }

  /**
   * Every handle...Error method runs inside doOnError, so it only logs; the error still reaches
   * the subscriber unchanged.
   */
  private static final void handleArticleByIdError(Throwable it) {
    UltronErrorHelperKt.handleLoggingWithException(it, "could not load single article by id");
  }

  private static final void handleArticleBySlugError(Throwable it) {
    UltronErrorHelperKt.handleLoggingWithException(it, "could not load single article by slug");
  }

  private static final Article toArticle(UltronArticle it) {
    return ArticleMapperKt.fromUltron(it);
  }

  private static final void handleArticleRecommendationsError(Throwable it) {
    UltronErrorHelperKt.handleLoggingWithException(it, "could not load article recommendations");
  }

  /**
   * Articles for which fromUltron returns null are dropped, so the result can be shorter than the
   * page: five entries with one unmappable give a list of four.
   */
  private static final List mapArticlePage(UltronArticlePage page) {
    Iterable data = page.getData();
    ArrayList<Article> articles = new ArrayList<>();
    for (UltronArticle ultronArticle : (Iterable<UltronArticle>) data) {
      Article article = ArticleMapperKt.fromUltron(ultronArticle);
      if (article != null) {
        articles.add(article);
      }
    }
    return articles;
  }

  private static final void handleRecipeByIdError(Throwable it) {
    UltronErrorHelperKt.handleLoggingWithException(it, "could not load single recipe by id");
  }

  /**
   * The unit flag is taken at mapping time, so a recipe loaded after the user switches units is
   * converted with the new setting.
   */
  private static final Recipe mapRecipeById(ContentRepository repository, UltronRecipe ultronRecipe) {
    return RecipeMapper.toFullRecipe(ultronRecipe, repository.preferences.isUnitMetric());
  }

  private static final void handleRecipeBySlugError(Throwable it) {
    UltronErrorHelperKt.handleLoggingWithException(it, "could not load single recipe by slug");
  }

  private static final Recipe mapRecipeBySlug(ContentRepository repository, UltronRecipe it) {
    return RecipeMapper.toFullRecipe(it, repository.preferences.isUnitMetric());
  }

  private static final Recipe mapRecipeOfTheDay(ContentRepository repository, UltronRecipe ultronRecipe) {
    return RecipeMapper.toFullRecipe(ultronRecipe, repository.preferences.isUnitMetric());
  }

  private static final void handleRecipeOfTheDayError(Throwable it) {
    UltronErrorHelperKt.handleLoggingWithException(it, "could not load single recipe of the day");
  }

  private static final void handleRecipeRecommendationsError(Throwable it) {
    UltronErrorHelperKt.handleLoggingWithException(it, "could not load recipe recommendations");
  }

  private static final ListResource mapRecipeRecommendations(ContentRepository repository, UltronRecipePage recommendationsPage) {
    Iterable data = recommendationsPage.getData();
    // collectionSizeOrDefault presizes the list to the data's size when it is a Collection, and to
    // 10 otherwise.
    ArrayList<Recipe> recipes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(data, 10));
    for (UltronRecipe ultronRecipe : (Iterable<UltronRecipe>) data) {
      recipes.add(RecipeMapper.toFullRecipe(ultronRecipe, repository.preferences.isUnitMetric()));
    }
    // Wrapping in Success lets getFeedPage emit the recipes as one ListResource item alongside its
    // Loading and Error states.
    return new ListResource.Success(recipes);
  }

  /**
   * Used by onErrorReturn in getFeedPage, so a failed request becomes an Error item on the stream
   * instead of terminating it with an error; the second argument is null.
   */
  private static final ListResource recipeRecommendationsFailure(Throwable it) {
    return new ListResource.Error(it, null);
  }

  /**
   * Unlike the other handlers, the video handlers include the requested id or slug in the log
   * message.
   */
  private static final void handleVideoByIdError(String id, Throwable error) {
    UltronErrorHelperKt.handleLoggingWithException(error, "could not load video for id: " + id);
  }

  private static final void handleVideoBySlugError(String slug, Throwable error) {
    UltronErrorHelperKt.handleLoggingWithException(error, "could not load video for slug: " + slug);
  }

  private static final Video toVideo(UltronVideo it) {
    return UltronVideoMapperKt.toVideo(it);
  }

  private static final void handleVideoRecommendationsError(Throwable it) {
    UltronErrorHelperKt.handleLoggingWithException(it, "could not load video recommendations");
  }

  private static final List mapVideoPage(UltronVideoPage page) {
    Iterable data = page.getData();
    ArrayList<Video> videos = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(data, 10));
    for (UltronVideo ultronVideo : (Iterable<UltronVideo>) data) {
      videos.add(UltronVideoMapperKt.toVideo(ultronVideo));
    }
    return videos;
  }

  @Override
  public Single<Video> getVideo(final String id) {
    return RxExtensionsKt.applyIoToMainSingle(ContentRepository.getUltron(this).getVideo(id)).doOnError(error -> handleVideoByIdError(id, error)).map(it -> toVideo(it));
  }

  @Override
  public Single<Video> getVideoDetails(final String slug) {
    return RxExtensionsKt.applyIoToMainSingle(ContentRepository.getUltron(this).getVideoBySlug(slug)).doOnError(error -> handleVideoBySlugError(slug, error)).map(it -> toVideo(it));
  }

  @Override
  public PageLoaderApi<Video> getVideoPageLoader() {
    // PageLoader receives a function from a zero-based page index to a Single of LoadedPageData;
    // this anonymous Function1 supplies it for the "howto" video category.
    return new PageLoader<Video>(new Function1<Integer, Single<LoadedPageData<Video>>>() {
      private void handleHowToVideosError(Throwable error) {
        UltronErrorHelperKt.handleLoggingWithException(error, "could not load how to videos");
      }

      private LoadedPageData mapHowToPage(UltronVideoPage page) {
        Iterable data = page.getData();
        ArrayList<Video> videos = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(data, 10));
        for (UltronVideo ultronVideo : (Iterable<UltronVideo>) data) {
          videos.add(UltronVideoMapperKt.toVideo(ultronVideo));
        }
        // More pages exist only when the next link is non-empty: a next value of "" yields false,
        // which ends paging.
        boolean hasMorePages = page.getLinks().getNext().length() > 0;
        return new LoadedPageData(videos, hasMorePages);
      }

      // doOnError sits before applyIoToMainSingle and map after it, so only request failures are
      // logged here; an exception thrown while mapping the page still fails the Single but is not
      // logged.
      public final Single<LoadedPageData<Video>> loadHowToPage(int pageIndex) {
        // Ultron pages start at 1
        Single loadedPage = RxExtensionsKt.applyIoToMainSingle(ContentRepository.getUltron(ContentRepository.this).getVideos("howto", pageIndex + 1)
                        .doOnError(error -> handleHowToVideosError(error))).map(page -> mapHowToPage(page));
        return loadedPage;
      }

      @Override
      public Single<LoadedPageData<Video>> invoke(Integer pageIndex) {
        // Bridges PageLoader's boxed Integer call to the int-based loader.
        return loadHowToPage(pageIndex.intValue());
      }
    });
  }

  @Override
  public Single<List<FeedItem>> getFeedItems(final String articleId) {
    // Fetches article recommendations for the given article id; the resulting Article list is
    // returned as FeedItems, with unmappable articles omitted by mapArticlePage.
    return RxExtensionsKt.applyIoToMainSingle(ContentRepository.getUltron(this).getArticleRecommendations(articleId)).doOnError(error -> handleArticleRecommendationsError(error)).map(page -> mapArticlePage(page));
  }

  @Override
  public Single<Recipe> getRecipe(final String recipeId) {
    // Request failures are logged before mapping; the mapped Recipe uses the unit preference
    // current at mapping time.
    return RxExtensionsKt.applyIoToMainSingle(ContentRepository.getUltron(this).getRecipe(recipeId)).doOnError(error -> handleRecipeByIdError(error)).map(ultronRecipe -> mapRecipeById(this, ultronRecipe));
  }

  @Override
  public Single<Article> getArticle(final String articleId) {
    return RxExtensionsKt.applyIoToMainSingle(ContentRepository.getUltron(this).getArticle(articleId)).doOnError(error -> handleArticleByIdError(error)).map(it -> toArticle(it));
  }

  @Override
  public Single<Recipe> getRecipePreview(final String recipeSlug) {
    // Same flow as getRecipe but keyed by slug.
    return RxExtensionsKt.applyIoToMainSingle(ContentRepository.getUltron(this).getRecipeBySlug(recipeSlug)).doOnError(error -> handleRecipeBySlugError(error)).map(it -> mapRecipeBySlug(this, it));
  }

  @Override
  public Single<List<Video>> getVideos(final String videoId) {
    // The argument is a video id whose recommendations are fetched, not a category or page.
    return RxExtensionsKt.applyIoToMainSingle(ContentRepository.getUltron(this).getVideoRecommendations(videoId)).doOnError(error -> handleVideoRecommendationsError(error)).map(page -> mapVideoPage(page));
  }

  @Override
  public Observable<ListResource<FeedItem>> getFeedPage(final String recipeId) {
    // Subscribers see Loading(null, false) first, then exactly one Success or Error. doOnError
    // logs request failures before map, and onErrorReturn converts any failure into an Error item,
    // including one thrown by the mapper, which is not logged. Because the whole chain is wrapped
    // by applyIoToMainSingle, the fallback is applied before that call and then converted to an
    // Observable.
    Observable observable = RxExtensionsKt.applyIoToMainSingle(ContentRepository.getUltron(this).getRecipeRecommendations(recipeId).doOnError(error -> handleRecipeRecommendationsError(error)).map(page -> mapRecipeRecommendations(this, page)).onErrorReturn(error -> recipeRecommendationsFailure(error))).toObservable().startWith(new ListResource.Loading(null, false));
    return observable;
  }

  @Override
  public Single<Article> getArticlePreview(final String articleSlug) {
    return RxExtensionsKt.applyIoToMainSingle(ContentRepository.getUltron(this).getArticleBySlug(articleSlug)).doOnError(error -> handleArticleBySlugError(error)).map(it -> toArticle(it));
  }

  @Override
  public Single<Recipe> getRandomRecipe() {
    // Fetches Ultron's recipe of the day; the name getRandomRecipe reflects the interface, but the
    // endpoint called is the daily recipe.
    return RxExtensionsKt.applyIoToMainSingle(ContentRepository.getUltron(this).getRecipeOfTheDay()).doOnError(error -> handleRecipeOfTheDayError(error)).map(ultronRecipe -> mapRecipeOfTheDay(this, ultronRecipe));
  }
}
