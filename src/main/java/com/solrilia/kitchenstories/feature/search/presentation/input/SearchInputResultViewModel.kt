/*
 * Wraps exactly one of an article, a category or a recipe, chosen by which companion factory is
 * used, and derives display fields from it lazily. id and title take the first non-null source in
 * article, category, recipe order, and they throw IllegalStateException when that value is null.
 * Equality and hashing compare only the three source fields and ignore the resource provider.
 */
package com.solrilia.kitchenstories.feature.search.presentation.input

import com.solrilia.kitchenstories.common.ResourceProviderApi
import com.solrilia.kitchenstories.feature.search.R
import com.solrilia.kitchenstories.repository.common.model.feeditem.Article
import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe
import com.solrilia.kitchenstories.repository.common.model.image.Image
import com.solrilia.kitchenstories.repository.common.model.search.Category
import com.solrilia.kitchenstories.ultron.model.recipe.RecipeType

class SearchInputResultViewModel private constructor(
    private val resourceProvider: ResourceProviderApi,
    private val article: Article? = null,
    private val category: Category? = null,
    private val recipe: Recipe? = null
) {

    val id: String? by lazy {
        article?.id
            ?: category?.id
            ?: recipe?.recipeId
            ?: throw IllegalStateException("Invalid view model data")
    }

    fun getArticle() = article

    fun getCategory() = category

    fun getRecipe() = recipe

    val title: String? by lazy {
        article?.title
            ?: category?.title
            ?: recipe?.title
            ?: throw IllegalStateException("Invalid view model data")
    }

    /**
     * Image lookup prefers the article, then the recipe, then the category; when only a category
     * image is present, isIconImage below becomes true.
     */
    val image: Image? by lazy {
        article?.image ?: recipe?.image ?: category?.image
    }

    val isIconImage: Boolean by lazy {
        article?.image == null && recipe?.image == null && category?.image != null
    }

    val showImagePlaceholder: Boolean by lazy {
        // Only a recipe without an image gets a placeholder; an article or a category without an
        // image does not.
        recipe != null && recipe.image == null
    }

    val subtitle: String? by lazy {
        // A category matches neither branch, so it gets an empty string rather than null.
        when {
            recipe != null -> {
                // Howto and community recipes get their own subtitles, and every other recipe type
                // falls back to the generic recipe subtitle.
                val resourceId = when (recipe.type) {
                    RecipeType.howto -> R.string.search_input_subtitle_howto
                    RecipeType.community -> R.string.search_input_subtitle_community
                    RecipeType.external,
                    RecipeType.preview,
                    RecipeType.recipe,
                    RecipeType.unknown -> R.string.search_input_subtitle_recipe

                }
                resourceProvider.getString(resourceId)
            }
            article != null -> resourceProvider.getString(R.string.search_input_subtitle_article)
            else -> ""
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other is SearchInputResultViewModel) {
            return (
                article == other.article && recipe == other.recipe &&
                    category == other.category
                )
        }
        return false
    }

    /**
     * Each source hash is weighted by a different power of 31. For example, a lone recipe with
     * hash 5 gives 155 and a lone category with hash 5 gives 4805. This matches equals, which
     * compares the same three fields.
     */
    override fun hashCode(): Int =
        (article?.hashCode() ?: 0) * 31 * 31 * 31 + (category?.hashCode() ?: 0) * 31 * 31 + (recipe?.hashCode() ?: 0) * 31

    companion object {
        fun fromArticle(
            resourceProvider: ResourceProviderApi,
            article: Article
        ) = SearchInputResultViewModel(resourceProvider, article = article)

        fun fromCategory(
            resourceProvider: ResourceProviderApi,
            category: Category
        ) = SearchInputResultViewModel(resourceProvider, category = category)

        fun fromRecipe(
            resourceProvider: ResourceProviderApi,
            recipe: Recipe
        ) = SearchInputResultViewModel(resourceProvider, recipe = recipe)
    }
}
