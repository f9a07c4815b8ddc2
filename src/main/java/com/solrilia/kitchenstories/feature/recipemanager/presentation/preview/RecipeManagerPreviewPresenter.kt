/*
 * Shows a preview of one recipe, which is either passed in directly or loaded from a deep link
 * through the recipe manager repository. Every loading, error or success state goes into a
 * BehaviorSubject. When the lifecycle starts, the presenter subscribes to that subject and turns
 * each state into a view call: a loading indicator, a message, or a list of preview items built
 * from the recipe. The stored deep link picks the PropertyValue used for navigation and tracking,
 * and it is the only input that retry can reuse. Subscriptions are added to the base presenter's
 * disposables.
 */
package com.solrilia.kitchenstories.feature.recipemanager.presentation.preview

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.solrilia.kitchenstories.common.ResourceProviderApi
import com.solrilia.kitchenstories.common.model.Resource
import com.solrilia.kitchenstories.feature.common.extension.RecipeExtensions
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods
import com.solrilia.kitchenstories.feature.common.navigation.openCookbookChooser
import com.solrilia.kitchenstories.feature.common.presentation.BasePresenter
import com.solrilia.kitchenstories.feature.common.presentation.recipe.CookingTimesViewModel
import com.solrilia.kitchenstories.feature.common.presentation.recipe.DetailNutritionViewModel
import com.solrilia.kitchenstories.feature.common.presentation.recipe.DifficultyViewModel
import com.solrilia.kitchenstories.feature.common.presentation.recipe.RecipeTopViewModel
import com.solrilia.kitchenstories.feature.common.presentation.recipe.RecipeUtensilListViewModel
import com.solrilia.kitchenstories.feature.common.presentation.recipe.SimpleRecipeIngredientListViewModel
import com.solrilia.kitchenstories.feature.common.presentation.recipe.SimpleRecipeStepViewModel
import com.solrilia.kitchenstories.feature.common.presentation.user.UserInformationViewModel
import com.solrilia.kitchenstories.feature.recipemanager.R
import com.solrilia.kitchenstories.repository.common.api.RecipeManagerRepositoryApi
import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe
import com.solrilia.kitchenstories.repository.common.util.UltronErrorHelper
import com.solrilia.kitchenstories.tracking.TrackEvent
import com.solrilia.kitchenstories.tracking.TrackablePage
import com.solrilia.kitchenstories.tracking.TrackingApi
import com.solrilia.kitchenstories.tracking.constants.PropertyValue
import com.solrilia.kitchenstories.tracking.events.RecipeManagerTrackEvent
import com.solrilia.kitchenstories.ultron.util.UltronErrorException
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

class RecipeManagerPreviewPresenter(
    private val recipeManagerRepository: RecipeManagerRepositoryApi,
    private val navigator: NavigatorMethods,
    private val resourceProvider: ResourceProviderApi,
    override val tracking: TrackingApi
) : BasePresenter<ViewMethods>(), TrackablePage, PresenterMethods {

    /**
     * Keeps the latest recipe state. Because it is a BehaviorSubject, the subscription made in
     * onLifecycleStart still receives a state emitted by loadRecipe before the start.
     * onRestoreClick also reads its current value directly.
     */
    private val recipeSubject = BehaviorSubject.create<Resource<Recipe>>()
    /**
     * Stays null when the recipe object was passed in, so the tracking property stays
     * RECIPE_MANAGER and retry has nothing to reload.
     */
    private var deepLink: String? = null

    override fun onRestoreClick() {
        // Navigation runs only when the latest state has non-null data. Without such a state the
        // block is skipped, but the save event below is still tracked.
        recipeSubject.value?.data?.run {
            // Example: a preview opened from a deep link passes RECIPE_MANAGER_EXTENSION and
            // startedFromSharing = true, while one opened with a recipe object passes
            // RECIPE_MANAGER and false.
            navigator.openCookbookChooser(this, deepLink?.let { PropertyValue.RECIPE_MANAGER_EXTENSION } ?: PropertyValue.RECIPE_MANAGER, startedFromSharing = deepLink != null)
        }

        tracking.track(RecipeManagerTrackEvent.INSTANCE.saveRecipe(this.deepLink?.let { PropertyValue.RECIPE_MANAGER_EXTENSION } ?: PropertyValue.RECIPE_MANAGER))
    }

    override fun retryLoadingRecipe() {
        // Does nothing when no deep link was stored.
        deepLink?.let { loadRecipeFromDeepLink(it) }
    }

    /**
     * Uses the same deep-link rule as onRestoreClick to pick the page property.
     */
    override suspend fun getTrackEvent(): TrackEvent = RecipeManagerTrackEvent.INSTANCE.recipePreviewPage(deepLink?.let { PropertyValue.RECIPE_MANAGER_EXTENSION } ?: PropertyValue.RECIPE_MANAGER)

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onLifecycleStart() {
        // On subscribing, the subject replays its current state at once, so an already loaded
        // recipe is shown without a new load.
        recipeSubject.subscribeBy(onNext = ::onRecipeStateChanged).addTo(disposables)
    }

    private fun onRecipeStateChanged(state: Resource<Recipe>) {
        when (state) {
            is Resource.Loading -> view?.showLoading()
            is Resource.Error -> {
                // Ultron errors get a fixed message and no retry option
                val isUltronError = state.error is UltronErrorException
                val messageResId = if (isUltronError) {
                    R.string.recipe_manager_ultron_error_message
                } else {
                    // Any other error is mapped to a string resource by the helper, based on the
                    // exception.
                    UltronErrorHelper.getErrorStringRes(state.error)
                }
                // The string is resolved here, so the view receives text rather than a resource
                // id.
                view?.showMessage(resourceProvider.getString(messageResId), !isUltronError)
            }
            is Resource.Success -> view?.showPreviewItems(buildViewModels(state.data))
        }
    }

    override fun onPurchaseClick() {
        // A purchase click only leaves the preview screen.
        navigator.goBack()
    }

    // The preview handles none of the recipe detail content's clicks: each is the contract's default.
    override fun onRefresh() = PresenterMethods.DefaultImpls.onRefresh(this)
    override fun onCloseClick() = PresenterMethods.DefaultImpls.onCloseClick(this)
    override fun onLikeClicked() = PresenterMethods.DefaultImpls.onLikeClicked(this)
    override fun onServingsIncreased() = PresenterMethods.DefaultImpls.onServingsIncreased(this)
    override fun onCookingModeClicked() = PresenterMethods.DefaultImpls.onCookingModeClicked(this)
    override fun onCommentGalleryClicked() = PresenterMethods.DefaultImpls.onCommentGalleryClicked(this)
    override fun onNoteClick() = PresenterMethods.DefaultImpls.onNoteClick(this)
    override fun onRatingClicked() = PresenterMethods.DefaultImpls.onRatingClicked(this)
    override fun onCommentsClicked() = PresenterMethods.DefaultImpls.onCommentsClicked(this)
    override fun onCommentImageClick() = PresenterMethods.DefaultImpls.onCommentImageClick(this)
    override fun onHomeConnectClicked() = PresenterMethods.DefaultImpls.onHomeConnectClicked(this)
    override fun onGetirClicked() = PresenterMethods.DefaultImpls.onGetirClicked(this)
    override fun onUtensilsClick() = PresenterMethods.DefaultImpls.onUtensilsClick(this)
    override fun onShareClicked() = PresenterMethods.DefaultImpls.onShareClicked(this)
    override fun onBuyIngredientsClick() = PresenterMethods.DefaultImpls.onBuyIngredientsClick(this)
    override fun onRetryClick() = PresenterMethods.DefaultImpls.onRetryClick(this)
    override fun onStepClick() = PresenterMethods.DefaultImpls.onStepClick(this)
    override fun onTagClick() = PresenterMethods.DefaultImpls.onTagClick(this)
    override fun onPortionSizeChanged() = PresenterMethods.DefaultImpls.onPortionSizeChanged(this)
    override fun onImageClick() = PresenterMethods.DefaultImpls.onImageClick(this)
    override fun onVideoPlay() = PresenterMethods.DefaultImpls.onVideoPlay(this)
    override fun onVideoFullscreen() = PresenterMethods.DefaultImpls.onVideoFullscreen(this)
    override fun onTrackEvent() = PresenterMethods.DefaultImpls.onTrackEvent(this)

    fun loadRecipe(recipe: Recipe?, deepLink: String?) {
        // At least one of recipe or a non-empty deep link is required, otherwise require throws
        // IllegalArgumentException. When both are given, the recipe takes precedence and the deep
        // link is neither stored nor loaded.
        require(recipe != null || !deepLink.isNullOrEmpty())
        if (recipe != null) {
            // Emits Success directly, with no Loading state and no repository call.
            recipeSubject.onNext(Resource.Success(recipe))
        } else if (deepLink != null) {
            // The deep link is stored only on this path. Its presence switches tracking to
            // RECIPE_MANAGER_EXTENSION and lets retryLoadingRecipe reload the recipe.
            this.deepLink = deepLink
            loadRecipeFromDeepLink(deepLink)
        }
    }

    private fun loadRecipeFromDeepLink(uri: String) {

        val recipe = recipeManagerRepository.loadManagedRecipe(uri)
        // Each Resource the repository emits is forwarded unchanged, so its Loading, Error and
        // Success states reach onRecipeStateChanged as they are.
        recipe.subscribeBy(onNext = { recipeSubject.onNext(it) }).addTo(disposables)

    }

    /**
     * Build ViewModels for "recipe" screen
     */
    private fun buildViewModels(recipe: Recipe): List<Any?> {
        // The list is typed Any? because the optional sections return null, and those null entries
        // stay in the list handed to the view. The insertion order below fixes the screen order:
        // top, author, difficulty, cooking times, ingredients, utensils, nutrition, then one item
        // per step.
        val items = mutableListOf<Any?>()
        items.add(buildRecipeTop(recipe))
        items.add(buildUserInfo(recipe))
        items.add(buildDifficulty(recipe))
        items.add(buildCookingTimes(recipe))
        items.add(buildIngredientList(recipe))
        items.add(buildUtensilList(recipe))
        items.add(buildNutrition(recipe))
        items.addAll(buildStepList(recipe))

        return items
    }

    /**
     * Built only when RecipeExtensions.hasTimings is true for the recipe, otherwise a null entry.
     */
    private fun buildNutrition(recipe: Recipe): DetailNutritionViewModel? = if (RecipeExtensions.hasTimings(recipe)) DetailNutritionViewModel(recipe, resourceProvider) else null

    private fun buildStepList(recipe: Recipe): Array<SimpleRecipeStepViewModel> {
        // Each step gets its zero-based index and the total step count. For example, three steps
        // yield indices 0, 1 and 2, each with size 3.
        return recipe.steps
                .mapIndexed { index, step -> SimpleRecipeStepViewModel(step, index, recipe.steps.size, resourceProvider) }
                .toTypedArray()
    }

    /**
     * An empty utensil list produces a null entry instead of an empty section.
     */
    private fun buildUtensilList(recipe: Recipe): RecipeUtensilListViewModel? = if (recipe.utensils.isNotEmpty()) RecipeUtensilListViewModel(recipe.utensils) else null

    private fun buildIngredientList(recipe: Recipe): SimpleRecipeIngredientListViewModel =
            SimpleRecipeIngredientListViewModel(recipe.ingredients, recipe.servings, resourceProvider)

    private fun buildRecipeTop(recipe: Recipe): RecipeTopViewModel = RecipeTopViewModel(recipe)

    private fun buildCookingTimes(recipe: Recipe): CookingTimesViewModel? {
        // Null only when all three times are zero or negative. For example, preparation 15, baking
        // 0 and resting 0 still builds a view model.
        return if (recipe.bakingTime <= 0 && recipe.preparationTime <= 0 && recipe.restingTime <= 0) {
            null
        } else {
            CookingTimesViewModel(
                    recipe.preparationTime,
                    recipe.bakingTime,
                    recipe.restingTime,
                    resourceProvider
            )
        }
    }

    private fun buildUserInfo(recipe: Recipe): UserInformationViewModel {
        return UserInformationViewModel(resourceProvider, recipe.author)
    }

    private fun buildDifficulty(recipe: Recipe): DifficultyViewModel? {
        // A recipe without a difficulty gives a null entry.
        return recipe.difficulty?.let { DifficultyViewModel(it, resourceProvider) }
    }
}
