/*
 * Builds the user's recipe list by joining recipes loaded page by page from the Ultron API with
 * drafts kept in the local draft store, sorted newest first. A lazily created CachingPageLoader
 * fetches pages and saves their draft and rejected recipes to the store before each page
 * completes. The loader gets both the joined stream and recipesSubject. Published entries of
 * recipesSubject flow back into the cache manager, which feeds the joined stream. Cache
 * invalidation clears the cache and drops the loader, so the next request builds a new one.
 */
package com.solrilia.kitchenstories.repository.user

import android.annotation.SuppressLint
import com.solrilia.kitchenstories.common.applyIoToMainCompletable
import com.solrilia.kitchenstories.common.applyIoToMainSingle
import com.solrilia.kitchenstories.common.applySchedulers
import com.solrilia.kitchenstories.repository.common.api.UserRecipeRepositoryApi
import com.solrilia.kitchenstories.repository.common.cache.CacheInvalidationDispatcherApi
import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe
import com.solrilia.kitchenstories.repository.common.model.feeditem.recipe.RecipeMapper
import com.solrilia.kitchenstories.repository.common.model.ugc.DraftMapper
import com.solrilia.kitchenstories.repository.common.model.user.PublicUser
import com.solrilia.kitchenstories.repository.common.util.UUIDGeneratorApi
import com.solrilia.kitchenstories.repository.common.util.pageloader.CachingPageLoader
import com.solrilia.kitchenstories.repository.common.util.pageloader.LoadedPageData
import com.solrilia.kitchenstories.repository.common.util.pageloader.PageLoaderApi
import com.solrilia.kitchenstories.room.DraftRecipeStoreApi
import com.solrilia.kitchenstories.room.entity.RoomDraftRecipeWithDetails
import com.solrilia.kitchenstories.ultron.Ultron
import com.solrilia.kitchenstories.ultron.model.base.PublishingState
import com.solrilia.kitchenstories.ultron.model.recipe.UltronRecipePage
import com.solrilia.kitchenstories.ultron.util.UltronErrorHelperKt.handleLoggingWithException
import com.solrilia.kitchenstories.worker.WorkSchedulerApi
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Observables
import io.reactivex.subjects.BehaviorSubject

@SuppressLint("CheckResult")
class UserRecipeRepository(
  private val ultron: Ultron,
  private val userRecipeCacheManager: UserRecipeCacheManagerApi,
  private val draftRecipeStore: DraftRecipeStoreApi,
  private val workScheduler: WorkSchedulerApi,
  private val uuidGenerator: UUIDGeneratorApi,
  cacheInvalidationDispatcher: CacheInvalidationDispatcherApi
) : UserRecipeRepositoryApi {
  companion object {
    /**
     * Used both as the API page size and as the loader's page size.
     */
    const val PAGE_SIZE = 24
  }

  /**
   * Null until the first getRecipePageLoader call and again after each cache invalidation.
   */
  private var pageLoader: CachingPageLoader<Recipe>? = null

  private val recipesSubject: BehaviorSubject<List<Recipe>> = BehaviorSubject.create()
  private val recipes: Observable<List<Recipe>>

  init {
    cacheInvalidationDispatcher.addListener {
      userRecipeCacheManager.clearRecipes()
      pageLoader = null
    }
    // The cache manager's subject and the draft store each feed one side of the combined recipe
    // stream.
    val cachedUserRecipes = userRecipeCacheManager.recipesSubject
    val drafts =
      draftRecipeStore.observeDrafts().map { drafts: List<RoomDraftRecipeWithDetails> ->
        drafts.map { draftEntity: RoomDraftRecipeWithDetails ->
          DraftMapper.toRecipe(DraftMapper.roomDetailsToDraft(draftEntity), PublicUser("foo", "bar"))
        }
      }
    // combineLatest emits only after both sources have emitted once; each emission concatenates
    // both lists and sorts by lastTimeUpdated descending, and distinctUntilChanged drops equal
    // results.
    recipes = Observables.combineLatest(
      source1 = cachedUserRecipes,
      source2 = drafts.applySchedulers().toObservable(),
      combineFunction = { first: List<Recipe>, second: List<Recipe> ->
        (first + second).sortedByDescending { it.lastTimeUpdated }
      }
    ).distinctUntilChanged()

    // Draft and rejected recipes are filtered out because persistDrafts saves them to the draft
    // store, which already feeds them back in; caching them too would list them twice.
    recipesSubject.map {
      it.filter { recipe: Recipe ->
        recipe.publishState != PublishingState.draft && recipe.publishState != PublishingState.rejected
      }
    }.distinctUntilChanged()
      .subscribe { recipes ->
        userRecipeCacheManager.recipesSubject.onNext(recipes)
      }
  }

  /**
   * Reuses the current loader so paging state survives across callers until an invalidation nulls
   * it.
   */
  override fun getRecipePageLoader(): PageLoaderApi<Recipe> {
      var loader = pageLoader
      if (loader == null) {
        loader = createUserRecipePageLoader()
        pageLoader = loader
      }

      return loader
    }

  private fun createUserRecipePageLoader(): CachingPageLoader<Recipe> {
    return CachingPageLoader(
      { page: Int ->
        ultron.getUserRecipes(page + 1, PAGE_SIZE)
          .doOnError { handleLoggingWithException(it, "could not load user recipes") }
          .flatMap { data: UltronRecipePage ->
            // recipes created by users always use metric measurements
            val recipes: List<Recipe> = data.data.map { RecipeMapper.toFullRecipe(it, true) }
            // Only the first page (page <= 0) clears existing drafts. The page emits only after
            // the drafts are persisted, and it reports another page when the next link is
            // non-empty.
            persistDrafts(recipes, page <= 0).toSingleDefault(LoadedPageData(recipes, data.links.next.isNotEmpty()))
          }.applyIoToMainSingle()
      },
      recipes,
      recipesSubject,
      PageDataMergeHelper::mergeRecipes,
      PAGE_SIZE
    )
  }

  /**
   * Falls back to the recipe's own id when the draft store has no Ultron id for it.
   */
  private fun resolveUltronId(recipe: Recipe) = draftRecipeStore.getUltronId(recipe.id) ?: recipe.id

  override fun observeIsSaved(recipe: Recipe): Completable {
    // fromCallable defers the id lookup until subscription instead of running it when the
    // Completable is built.
    return Single.fromCallable { resolveUltronId(recipe) }
      .flatMapCompletable { ultronId: String -> deleteUltronRecipe(recipe, ultronId) }
      .applyIoToMainCompletable()
  }

  private fun deleteUltronRecipe(recipe: Recipe, ultronId: String): Completable {
    // The local deletes run only after the remote delete completes, so a failed API call leaves
    // the drafts in place.
    return ultron.deleteUserRecipe(ultronId)
      .andThen(draftRecipeStore.deleteDraft(recipe.id))
      // the user's recipes may have stored the listed draft again under its ultron id
      .andThen(draftRecipeStore.deleteDraft(ultronId))
  }

  /**
   * Keeps only draft and rejected recipes and passes the work scheduler's unfinished recipe db ids
   * along with them to replaceDrafts.
   */
  private fun persistDrafts(recipes: List<Recipe>, clearExistingDrafts: Boolean): Completable {
    val draftRecipes =
      recipes.filter { it.publishState == PublishingState.draft || it.publishState == PublishingState.rejected }

    val draftDetails = draftRecipes.map { DraftMapper.recipeToDraft(it, uuidGenerator) }
      .map { DraftMapper.draftToRoomDetails(it) }

    return draftRecipeStore.replaceDrafts(
      draftDetails,
      clearExistingDrafts,
      workScheduler.getUnfinishedRecipeDbIds()
    )
  }
}
