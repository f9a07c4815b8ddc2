package com.solrilia.kitchenstories.repository.ugc

import com.solrilia.kitchenstories.common.model.ListResource
import com.solrilia.kitchenstories.common.model.Resource
import com.solrilia.kitchenstories.datasource.algolia.AlgoliaDataSourceApi
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi
import com.solrilia.kitchenstories.repository.common.model.base.BaseMapperKt
import com.solrilia.kitchenstories.repository.common.model.base.IdentifiableName
import com.solrilia.kitchenstories.repository.common.model.feeditem.recipe.RecipeServings
import com.solrilia.kitchenstories.repository.common.model.image.Image
import com.solrilia.kitchenstories.repository.common.model.ingredient.Ingredient
import com.solrilia.kitchenstories.repository.common.model.ingredient.IngredientMapperKt
import com.solrilia.kitchenstories.repository.common.model.ingredient.IngredientUnit
import com.solrilia.kitchenstories.repository.common.model.ugc.DraftIngredient
import com.solrilia.kitchenstories.repository.common.model.ugc.DraftMapper
import com.solrilia.kitchenstories.repository.common.model.ugc.DraftRecipe
import com.solrilia.kitchenstories.repository.common.model.ugc.DraftStep
import com.solrilia.kitchenstories.repository.common.model.utensil.Utensil
import com.solrilia.kitchenstories.repository.common.model.utensil.UtensilMapperKt
import com.solrilia.kitchenstories.repository.common.model.video.Video
import com.solrilia.kitchenstories.repository.common.util.UUIDGeneratorApi
import com.solrilia.kitchenstories.ultron.util.UltronErrorException
import com.solrilia.kitchenstories.repository.common.util.pageloader.LoadedPageData
import com.solrilia.kitchenstories.repository.common.util.pageloader.PageLoader
import com.solrilia.kitchenstories.repository.common.util.pageloader.PageLoaderApi
import com.solrilia.kitchenstories.room.DraftRecipeStoreApi
import com.solrilia.kitchenstories.ultron.Ultron
import com.solrilia.kitchenstories.ultron.model.base.PublishingState
import com.solrilia.kitchenstories.ultron.model.recipe.Difficulty
import com.solrilia.kitchenstories.worker.WorkSchedulerApi
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

/**
 * The draft recipe being edited. Every change goes to the draft held here; syncDraft stores it in
 * the local drafts and schedules its upload, saveDraft uploads it and submits it for publishing.
 * The catalog the editor offers (ingredients, utensils, units, additional information) comes from
 * Algolia and Ultron.
 */
class UgcRepository(
    private val ultron: Ultron,
    private val algoliaDataSource: AlgoliaDataSourceApi,
    private val draftRecipeStore: DraftRecipeStoreApi,
    private val workScheduler: WorkSchedulerApi,
    private val preferences: KitchenPreferencesApi,
    private val uuidGenerator: UUIDGeneratorApi
) : UgcRepositoryApi {

    private val draftState = BehaviorSubject.create<DraftRecipe>()

    private val draft: DraftRecipe
        get() = draftState.value ?: throw IllegalStateException("No draft loaded")

    private fun update(change: DraftRecipe.() -> DraftRecipe) {
        draftState.value?.let { draftState.onNext(it.change()) }
    }

    override fun getDraftState(): Observable<DraftRecipe> = draftState

    override fun loadDraft(draftId: String?) {
        if (draftId == null) {
            draftState.onNext(DraftRecipe(uuidGenerator.generate(), ""))
            return
        }
        // a draft listed under its local id may be stored again under its ultron id (the user's recipes replace the local drafts)
        Single.fromCallable { (draftRecipeStore.getDraft(draftId) ?: draftRecipeStore.getUltronId(draftId)?.let { draftRecipeStore.getDraft(it) })
            ?.let { DraftMapper.roomDetailsToDraft(it) } ?: DraftRecipe(draftId, "") }
            .subscribeOn(Schedulers.io())
            .subscribe({ draftState.onNext(it) }, { draftState.onNext(DraftRecipe(draftId, "")) })
    }

    override fun setTitle(title: String) = update { copy(title = title) }

    override fun setChefsNote(chefsNote: String) = update { copy(chefsNote = chefsNote) }

    override fun setServings(servings: RecipeServings) = update { copy(servings = servings) }

    override fun setDifficulty(difficulty: Difficulty) = update { copy(difficulty = difficulty) }

    override fun setPreparationTime(minutes: Int) = update { copy(preparationTime = minutes) }

    override fun setBakingTime(minutes: Int) = update { copy(bakingTime = minutes) }

    override fun setRestingTime(minutes: Int) = update { copy(restingTime = minutes) }

    override fun setTags(list: List<String>) = update { copy(tagIds = list) }

    override fun addIngredient(draftIngredient: DraftIngredient) =
        update { copy(ingredients = ingredients + draftIngredient.copy(draftId = uuidGenerator.generate())) }

    override fun updateIngredient(draftIngredient: DraftIngredient) =
        update { copy(ingredients = ingredients.map { if (it.draftId == draftIngredient.draftId) draftIngredient else it }) }

    override fun setIngredients(list: List<DraftIngredient>) = update { copy(ingredients = list) }

    /**
     * A step already in the draft (same draft id) is replaced where it stands; a new one is added
     * at the end.
     */
    override fun addStep(draftStep: DraftStep) = update {
        if (steps.any { it.draftId == draftStep.draftId }) {
            copy(steps = steps.map { if (it.draftId == draftStep.draftId) draftStep else it })
        } else {
            copy(steps = steps + draftStep)
        }
    }

    override fun setSteps(list: List<DraftStep>) = update { copy(steps = list) }

    override fun setMainImage(image: Image): Completable {
        update { copy(image = image) }
        val recipe = draft
        val filePath = image.filePath ?: return Completable.complete()
        // the upload chain updates the stored draft's image, so the draft must be stored first
        return storeLocally(recipe).andThen(Completable.defer { workScheduler.uploadRecipeImage(recipe.id, filePath) })
    }

    override fun removeMainImage() {
        workScheduler.cancelRecipeWork(draft.id)
        update { copy(image = null) }
    }

    override fun uploadImage(stepId: String, image: Image): Single<Image> {
        val recipe = draft
        val filePath = image.filePath ?: return Single.just(image)
        return storeLocally(recipe)
            .andThen(Single.defer { workScheduler.uploadStepImage(recipe.id, stepId, filePath) })
            .map { Image(filePath, it.url, it.id) }
    }

    override fun uploadVideo(stepId: String, video: Video): Single<Video> {
        val recipe = draft
        val filePath = video.filePath ?: return Single.just(video)
        return storeLocally(recipe)
            .andThen(Single.defer { workScheduler.uploadStepVideo(recipe.id, stepId, filePath) })
            .map { video.copy(id = it.id, videoUrl = it.url) }
    }

    override fun cancelStepMediaUpload(stepId: String) = workScheduler.cancelRecipeWork(stepId)

    override fun syncDraft() {
        // a submitted recipe is stored and saved no more as a draft (the editor closing after the submit syncs again)
        val recipe = draftState.value?.takeIf { it.state != PublishingState.submitted } ?: return
        storeLocally(recipe)
            .andThen(Completable.defer { workScheduler.saveRecipe(recipe.id) })
            .subscribe({ }, { })
    }

    /**
     * Uploads the draft through the recipe save worker and submits the uploaded recipe; the draft
     * then counts as submitted and leaves the local drafts.
     */
    override fun saveDraft(): Completable {
        val recipe = draft
        return storeLocally(recipe)
            .andThen(Completable.defer { workScheduler.saveRecipe(recipe.id) })
            .andThen(Single.fromCallable { draftRecipeStore.getUltronId(recipe.id) ?: throw IllegalStateException("The draft was not uploaded") }
                .subscribeOn(Schedulers.io()))
            .flatMap { ultronId -> ultron.submitRecipe(ultronId).subscribeOn(Schedulers.io()) }
            // submitted, it is no local draft any more: the user's recipes list it from the backend
            .flatMapCompletable { error -> if (error.hasErrors()) Completable.error(UltronErrorException(error)) else draftRecipeStore.deleteDraft(recipe.id) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete { update { copy(state = PublishingState.submitted) } }
    }

    /**
     * Valid when everything the preview asks for is filled in: title, main image, preparation
     * time, at least one ingredient and one step.
     */
    override fun isValid(): Single<Boolean> = Single.fromCallable {
        with(draft) {
            title.isNotBlank() && image != null && preparationTime > 0 && ingredients.isNotEmpty() && steps.isNotEmpty()
        }
    }

    override fun getIngredient(id: String): Observable<Resource<Ingredient>> =
        ultron.getIngredient(id).map<Resource<Ingredient>> { Resource.Success(IngredientMapperKt.mapUltronIngredient(it)) }
            .toObservable()
            .startWith(Resource.Loading())
            .onErrorReturn { Resource.Error(it) }

    override fun getUtensil(id: String): Observable<Resource<Utensil>> =
        ultron.getUtensil(id).map<Resource<Utensil>> { Resource.Success(UtensilMapperKt.asUtensil(it, preferences.isUnitMetric)) }
            .toObservable()
            .startWith(Resource.Loading())
            .onErrorReturn { Resource.Error(it) }

    override fun getUnits(): Observable<ListResource<IngredientUnit>> =
        ultron.getIngredientUnits(PAGE_SIZE_ALL).map { page -> page.data.map { IngredientMapperKt.mapUltronIngredientUnit(it) } }
            .toListResource()

    override fun getIngredientAdditionalInfo(): Observable<ListResource<IdentifiableName>> =
        ultron.getIngredientAdditionalInfo(PAGE_SIZE_ALL).map { page -> page.data.map { BaseMapperKt.toIdentifiableName(it) } }
            .toListResource()

    override fun getUtensilAdditionalInfo(): Observable<ListResource<IdentifiableName>> =
        ultron.getUtensilAdditionalInfo(PAGE_SIZE_ALL).map { page -> page.data.map { BaseMapperKt.toIdentifiableName(it) } }
            .toListResource()

    /**
     * The first page is asked for right away; later pages follow the loader's loadNextPage.
     */
    override fun searchIngredients(query: String): PageLoaderApi<Ingredient> =
        PageLoader<Ingredient> { page ->
            algoliaDataSource.searchForIngredients(query, "", SEARCH_PAGE_SIZE, page).map { result ->
                LoadedPageData(result.data.map { IngredientMapperKt.mapAlgoliaIngredient(it) }, page + 1 < result.pageCount)
            }
        }.also { it.loadNextPage() }

    override fun searchUtensils(query: String): PageLoaderApi<Utensil> =
        PageLoader<Utensil> { page ->
            algoliaDataSource.searchForUtensils(query, "", SEARCH_PAGE_SIZE, page).map { result ->
                LoadedPageData(result.data.map { UtensilMapperKt.asUtensil(it, preferences.isUnitMetric) }, page + 1 < result.pageCount)
            }
        }.also { it.loadNextPage() }

    /**
     * Room refuses the main thread, so the draft is stored on the io scheduler; what follows runs
     * on the main thread again, where the work scheduler observes its work.
     */
    private fun storeLocally(recipe: DraftRecipe): Completable =
        Completable.defer { draftRecipeStore.saveCompleteDraft(DraftMapper.draftToRoomDetails(keepUploadedImage(recipe))) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * The upload chain stores the main image's url and id with the stored draft (not with the one
     * edited here): a later store of the same picture keeps them, so the next upload still names it.
     */
    private fun keepUploadedImage(recipe: DraftRecipe): DraftRecipe {
        val stored = draftRecipeStore.getDraft(recipe.id)?.let { DraftMapper.roomDetailsToDraft(it).image }
        return if (recipe.image != null && recipe.image?.id.isNullOrEmpty() && !stored?.id.isNullOrEmpty() && stored?.filePath == recipe.image?.filePath) recipe.copy(image = stored) else recipe
    }

    private fun <T> Single<List<T>>.toListResource(): Observable<ListResource<T>> =
        map<ListResource<T>> { ListResource.Success(it) }
            .toObservable()
            .startWith(ListResource.Loading())
            .onErrorReturn { ListResource.Error(it) }

    companion object {
        private const val PAGE_SIZE_ALL = 100
        private const val SEARCH_PAGE_SIZE = 20
    }
}
