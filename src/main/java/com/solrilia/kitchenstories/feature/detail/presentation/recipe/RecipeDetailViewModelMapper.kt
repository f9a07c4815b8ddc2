/*
 * Turns one Recipe into the ordered list of item view models shown on the recipe detail screen.
 * bindSources stores the like, servings, comments, recommendations and ad LiveData streams in
 * fields, and buildViewItems reads those fields while it builds the list. bindSources must
 * therefore run first, or every item that needs one of those streams is left out. Each private
 * create method returns null, or an empty array, when its section does not apply, and the full
 * list drops those nulls before it is returned. Simplified recipes skip all of this and get only
 * the top item.
 */
package com.solrilia.kitchenstories.feature.detail.presentation.recipe

import androidx.lifecycle.LiveData

import com.solrilia.kitchenstories.ads.NativeAdContainer
import com.solrilia.kitchenstories.common.ResourceProviderApi
import com.solrilia.kitchenstories.common.model.ListResource
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi
import com.solrilia.kitchenstories.feature.common.extension.RecipeExtensions
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.FeedItemTileViewModel
import com.solrilia.kitchenstories.feature.common.presentation.recipe.AddImageFromLastStepViewModel
import com.solrilia.kitchenstories.feature.common.presentation.recipe.AddToShoppingListViewModel
import com.solrilia.kitchenstories.feature.common.presentation.recipe.ChefsNoteViewModel
import com.solrilia.kitchenstories.feature.common.presentation.recipe.CookingTimesViewModel
import com.solrilia.kitchenstories.feature.common.presentation.recipe.DetailCommentPreviewViewModel
import com.solrilia.kitchenstories.feature.common.presentation.recipe.DetailCommentsHeaderViewModel
import com.solrilia.kitchenstories.feature.common.presentation.recipe.DetailNutritionViewModel
import com.solrilia.kitchenstories.feature.common.presentation.recipe.DifficultyViewModel
import com.solrilia.kitchenstories.feature.common.presentation.recipe.DynamicRecipeIngredientListViewModel
import com.solrilia.kitchenstories.feature.common.presentation.recipe.DynamicRecipeStepViewModel
import com.solrilia.kitchenstories.feature.common.presentation.recipe.GetirButtonViewModel
import com.solrilia.kitchenstories.feature.common.presentation.recipe.HowToVideoListViewModel
import com.solrilia.kitchenstories.feature.common.presentation.recipe.RecipeDetailBottomImageViewModel
import com.solrilia.kitchenstories.feature.common.presentation.recipe.RecipeDetailCommentGalleryViewModel
import com.solrilia.kitchenstories.feature.common.presentation.recipe.RecipeDetailLikeViewModel
import com.solrilia.kitchenstories.feature.common.presentation.recipe.RecipeDetailRecommendationsViewModel
import com.solrilia.kitchenstories.feature.common.presentation.recipe.RecipeRatingViewModel
import com.solrilia.kitchenstories.feature.common.presentation.recipe.RecipeTopViewModel
import com.solrilia.kitchenstories.feature.common.presentation.recipe.RecipeUtensilListViewModel
import com.solrilia.kitchenstories.feature.common.presentation.recipe.TagsViewModel
import com.solrilia.kitchenstories.feature.common.presentation.recipe.UtensilCarouselAdViewModel
import com.solrilia.kitchenstories.feature.common.presentation.user.UserInformationViewModel
import com.solrilia.kitchenstories.repository.common.api.HomeConnectRepositoryApi
import com.solrilia.kitchenstories.repository.common.model.comment.Comment
import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe
import com.solrilia.kitchenstories.tracking.constants.PropertyValue
import com.solrilia.kitchenstories.ultron.model.recipe.RecipeType

internal class RecipeDetailViewModelMapper(private val resourceProvider: ResourceProviderApi, private val preferences: KitchenPreferencesApi, private val homeConnectRepository: HomeConnectRepositoryApi) : RecipeDetailViewModelMapperApi {
    /**
     * Each of these stays null until bindSources runs. A null source makes its section absent from
     * buildViewItems rather than failing.
     */
    private var isLiked: LiveData<Boolean>? = null
    private var currentServings: LiveData<Float>? = null
    private var comments: LiveData<ListResource<Comment>>? = null
    private var recommendations: LiveData<ListResource<FeedItemTileViewModel>>? = null
    private var adContainers: LiveData<ListResource<NativeAdContainer>>? = null

    /**
     * Replaces all five stored sources on each call. The last three may be null, which removes the
     * comment preview, the recommendations and the carousel ad from later lists. Items built
     * earlier keep the LiveData objects they were given.
     */
    override fun bindSources(isLiked: LiveData<Boolean>, currentServings: LiveData<Float>, comments: LiveData<ListResource<Comment>>?, recommendations: LiveData<ListResource<FeedItemTileViewModel>>?, adContainers: LiveData<ListResource<NativeAdContainer>>?) {
        this.isLiked = isLiked
        this.currentServings = currentServings
        this.comments = comments
        this.recommendations = recommendations
        this.adContainers = adContainers
    }

    private fun createTop(recipe: Recipe, isLastStepToggled: Boolean) = RecipeTopViewModel(recipe, isLastStepToggled)

    /**
     * External recipes never get a rating item. Other recipes get one only when rating is
     * non-null, converted to Float alongside ratingCount.
     */
    private fun createRating(recipe: Recipe): RecipeRatingViewModel? {
        if (recipe.type == RecipeType.external) return null
        val rating = recipe.rating?.toFloat()
        return rating?.let { RecipeRatingViewModel(rating, recipe.ratingCount) }
    }

    /**
     * Null when no like source is bound. The second argument is true only for non-external
     * recipes.
     */
    private fun createLike(recipe: Recipe, isLiked: LiveData<Boolean>?) = isLiked?.let { RecipeDetailLikeViewModel(recipe.likeCount, recipe.type != RecipeType.external, it) }

    private fun createUserInformation(recipe: Recipe) = UserInformationViewModel(resourceProvider, recipe.author)

    /**
     * An empty chef's note yields no item, so no empty section is shown.
     */
    private fun createChefsNote(recipe: Recipe) = recipe.chefsNote.takeIf { it.isNotEmpty() }?.let { ChefsNoteViewModel(it) }

    /**
     * This header is created with the TOP placement. createComments adds a second header with
     * BOTTOM for the end of the list.
     */
    private fun createCommentsHeader(recipe: Recipe): DetailCommentsHeaderViewModel? {
        return if(recipe.type != RecipeType.external) {
            DetailCommentsHeaderViewModel(recipe.commentsCount, recipe.commentImagesCount, PropertyValue.TOP, resourceProvider)
        } else {
            null
        }
    }

    private fun createCommentGallery(recipe: Recipe): RecipeDetailCommentGalleryViewModel? {
        return if (recipe.type != RecipeType.external) {
            RecipeDetailCommentGalleryViewModel(recipe.commentImages, recipe.commentsCount, recipe.commentImagesCount, resourceProvider)
        } else {
            null
        }
    }

    private fun createDifficulty(recipe: Recipe): DifficultyViewModel? {
        return recipe.difficulty?.let { DifficultyViewModel(it, resourceProvider) }
    }

    private fun createCookingTimes(recipe: Recipe): CookingTimesViewModel? {
        return when {
            // The item is omitted only when all three times are zero or negative. For example,
            // preparation 0, baking 20 and resting 0 still shows the item.
            recipe.bakingTime <= 0 && recipe.preparationTime <= 0 && recipe.restingTime <= 0 -> null
            else -> CookingTimesViewModel(recipe.preparationTime, recipe.bakingTime, recipe.restingTime, resourceProvider)
        }
    }

    /**
     * Needs the servings stream from bindSources, passed together with the recipe's own servings.
     * Without that stream there is no ingredient list.
     */
    private fun createIngredientList(recipe: Recipe, servingsLiveData: LiveData<Float>?): DynamicRecipeIngredientListViewModel? {
        return servingsLiveData?.let { DynamicRecipeIngredientListViewModel(recipe.ingredients, recipe.servings, servingsLiveData, resourceProvider) }
    }

    private fun createUtensilList(recipe: Recipe): RecipeUtensilListViewModel? {
        return recipe.utensils.takeIf { it.isNotEmpty() }?.let { RecipeUtensilListViewModel(it) }
    }

    /**
     * Reads the adContainers field rather than a parameter, so it depends on what bindSources last
     * stored.
     */
    private fun createAd(): UtensilCarouselAdViewModel? {
        return adContainers?.let { UtensilCarouselAdViewModel(it) }
    }

    private fun createNutrition(recipe: Recipe): DetailNutritionViewModel? {
        // Shown only when RecipeExtensions.hasTimings returns true for the recipe; otherwise the
        // nutrition section is left out.
        return if (RecipeExtensions.hasTimings(recipe)) DetailNutritionViewModel(recipe, resourceProvider) else null
    }

    /**
     * Builds one step item per recipe step, each given its index and the total step count. For
     * example, 5 steps give indices 0 to 4, each with a count of 5. Without a servings stream it
     * returns an empty array, so the following addAll adds no steps.
     */
    private fun createSteps(recipe: Recipe, servingsLiveData: LiveData<Float>?): Array<DynamicRecipeStepViewModel> {
        return servingsLiveData?.let {
            recipe.steps.mapIndexed { index, step ->
                DynamicRecipeStepViewModel(step, index, recipe.steps.size, recipe.servings.amount, it, resourceProvider, preferences, homeConnectRepository)
            }.toTypedArray()
        } ?: arrayOf()
    }

    private fun createBottomImage(recipe: Recipe) = recipe.image?.let { RecipeDetailBottomImageViewModel(it) }

    /**
     * Returns the bottom comments header followed by the comment preview, in that order. It
     * returns nothing when comments are unbound or the recipe is external.
     */
    private fun createComments(recipe: Recipe, comments: LiveData<ListResource<Comment>>?): Array<*> {
        return if (comments != null && recipe.type != RecipeType.external) {
            arrayOf(
                DetailCommentsHeaderViewModel(recipe.commentsCount, recipe.commentImagesCount, PropertyValue.BOTTOM, resourceProvider),
                DetailCommentPreviewViewModel(comments, recipe.commentsCount)
            )
        } else {
            // Typed as Any so the empty result still fits the Array<*> return and can be passed to
            // addAll.
            arrayOf<Any>()
        }
    }

    private fun createHowToVideos(recipe: Recipe): HowToVideoListViewModel? {
        return recipe.howtoVideos.takeIf { it.isNotEmpty() }?.let { HowToVideoListViewModel(it) }
    }

    private fun createGetirButton(recipe: Recipe): GetirButtonViewModel?{
        return recipe.getirUrl.takeIf { it.isNotEmpty() }?.let { GetirButtonViewModel(it) }
    }

    /**
     * Drops hidden tags and tags with an empty title. If none are left, it returns null. For
     * example, three tags with one hidden and one titled with an empty string give a TagsViewModel
     * holding one tag.
     */
    private fun createTags(recipe: Recipe): TagsViewModel? {
        return recipe.tags
            .filterNot { it.isHidden || it.title.isEmpty() }
            .takeIf { it.isNotEmpty() }
            ?.let { TagsViewModel(it, resourceProvider) }
    }

    /**
     * The order of the adds below is the order of items on screen.
     */
    override fun buildViewItems(recipe: Recipe, isLastStepToggled: Boolean): List<Any> {
        return if(recipe.isSimplified) {
            listOf(
                    createTop(recipe,isLastStepToggled)
            )
        } else {
            // Collects nullable entries and removes them with filterNotNull at the end. Because of
            // this, the index of each later item depends on which earlier sections are present.
            mutableListOf<Any?>().apply {
                // Top
                add(createTop(recipe, isLastStepToggled))

                // Rating
                add(createRating(recipe))

                // Like
                add(createLike(recipe, isLiked))

                // User Information
                add(createUserInformation(recipe))

                // Chefs Note
                add(createChefsNote(recipe))

                // Comments
                add(createCommentsHeader(recipe))
                add(createCommentGallery(recipe))

                // Difficulty
                add(createDifficulty(recipe))

                // Times
                add(createCookingTimes(recipe))

                // Ingredients
                add(createIngredientList(recipe, currentServings))

                // Shopping List
                add(AddToShoppingListViewModel.INSTANCE)

                // Getir Button
                add(createGetirButton(recipe))

                // How To Videos
                add(createHowToVideos(recipe))

                // Utensils
                add(createUtensilList(recipe))

                // Ad in the Utensil Carousel
                add(createAd())

                // Nutrition
                add(createNutrition(recipe))

                // Directions
                addAll(createSteps(recipe, currentServings))
                // Adds the item that follows the steps only for non-external recipes. The null
                // added otherwise is dropped by filterNotNull.
                add(if (recipe.type != RecipeType.external) AddImageFromLastStepViewModel.INSTANCE else null)

                // Bottom Image
                add(createBottomImage(recipe))

                // Comments
                addAll(createComments(recipe, comments))

                // Recommendations
                add(createRecommendations(recommendations))

                // Tags
                add(createTags(recipe))
            }.filterNotNull()
        }
    }

    /**
     * A null recommendations source produces no item.
     */
    private fun createRecommendations(recommendations: LiveData<ListResource<FeedItemTileViewModel>>?): RecipeDetailRecommendationsViewModel? {
        return recommendations?.let { RecipeDetailRecommendationsViewModel(it) }
    }

}
