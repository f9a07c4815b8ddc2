/*
 * Builds and binds the rows of a recipe detail screen in a RecyclerView, with the rows chosen per
 * DetailAdapterType. A lazily built initial list holds only the top image and/or a spacer.
 * tryInflateDetailCompletely replaces everything after those items once the presenter reports a
 * complete recipe. onCreateViewHolder maps view type ordinals to holders, and onBindViewHolder
 * fills them from the presenter and from two adapter fields: the selected servings and the comment
 * preview state. Step rows supply sticky header ids. A servings change goes through a DiffUtil
 * callback that marks only ingredient and step rows as changed.
 */
package com.solrilia.kitchenstories.feature.detail.ui.recipe.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.solrilia.kitchenstories.common.model.Resource
import com.solrilia.kitchenstories.common.util.FieldHelper
import com.solrilia.kitchenstories.feature.common.extension.RecipeExtensions
import com.solrilia.kitchenstories.feature.common.holder.EmptyHolder
import com.solrilia.kitchenstories.feature.common.holder.PlainViewHolder
import com.solrilia.kitchenstories.feature.common.holder.SpacingViewHolder
import com.solrilia.kitchenstories.feature.common.presentation.recipe.ChefsNoteViewModel
import com.solrilia.kitchenstories.feature.common.presentation.recipe.CookingTimesViewModel
import com.solrilia.kitchenstories.feature.common.presentation.recipe.RecipeIngredientListViewModel
import com.solrilia.kitchenstories.feature.common.presentation.recipe.RecipeStepViewModel
import com.solrilia.kitchenstories.feature.common.presentation.recipe.RecipeUtensilListViewModel
import com.solrilia.kitchenstories.feature.common.presentation.recipe.RecipeUtensilViewModel
import com.solrilia.kitchenstories.feature.common.presentation.user.UserInformationViewModel
import com.solrilia.kitchenstories.feature.common.provider.ResourceProviderApi
import com.solrilia.kitchenstories.feature.common.ui.BaseRecyclableViewHolder
import com.solrilia.kitchenstories.feature.common.ui.recyclerview.StickyTitleHolder
import com.solrilia.kitchenstories.feature.common.ui.stickylist.StickyRecyclerHeadersAdapter
import com.solrilia.kitchenstories.feature.common.util.view.dispatchCalculatedDiff
import com.solrilia.kitchenstories.feature.common.util.view.inflate
import com.solrilia.kitchenstories.feature.detail.R
import com.solrilia.kitchenstories.feature.detail.presentation.base.CommentPreviewViewModel
import com.solrilia.kitchenstories.feature.detail.presentation.recipe.PresenterMethods
import com.solrilia.kitchenstories.feature.detail.ui.base.adapter.AdapterItem
import com.solrilia.kitchenstories.feature.detail.ui.base.adapter.BaseDetailAdapter
import com.solrilia.kitchenstories.feature.detail.ui.base.adapter.CommentsHeaderHolder
import com.solrilia.kitchenstories.feature.detail.ui.base.adapter.CommentsHeaderItem
import com.solrilia.kitchenstories.feature.detail.ui.base.adapter.CommentsHeaderPosition
import com.solrilia.kitchenstories.feature.detail.ui.base.adapter.CommentsPreviewHolder
import com.solrilia.kitchenstories.feature.detail.ui.base.adapter.DetailAdapterType
import com.solrilia.kitchenstories.feature.detail.ui.base.adapter.DetailItemType
import com.solrilia.kitchenstories.feature.detail.ui.base.adapter.FullLineHolder
import com.solrilia.kitchenstories.feature.detail.ui.base.adapter.LikeAndSaveHolder
import com.solrilia.kitchenstories.feature.detail.ui.base.adapter.RecommendationsHolder
import com.solrilia.kitchenstories.feature.detail.ui.base.adapter.SimpleAdapterItem
import com.solrilia.kitchenstories.feature.detail.ui.base.adapter.SpacingAdapterItem
import com.solrilia.kitchenstories.feature.detail.ui.base.adapter.StepAdapterItem
import com.solrilia.kitchenstories.feature.detail.ui.base.adapter.TagsHolder
import com.solrilia.kitchenstories.feature.detail.ui.base.adapter.TopImageHolder

import timber.log.Timber

/**
 * presenter supplies the recipe and loading flags and receives the onReached callbacks from
 * binding. adapterType decides which sections each build adds.
 */
class RecipeDetailAdapter(private val presenter: PresenterMethods,
                          private val resourceProvider: ResourceProviderApi,
                          private val adapterType: DetailAdapterType)
    : BaseDetailAdapter(), StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    /**
     * Header id for rows that must clear the sticky step header. Step rows use their 0-based step
     * index and other rows use -1, so this value stays apart from both for any realistic step
     * count.
     */
    private val CLEAR_STICKY_HEADER_ID: Long = Integer.MAX_VALUE.toLong()

    /**
     * Servings currently selected. It is seeded from recipe.servings.amount on each full inflate
     * and replaced by updateServingsCount. It is handed, next to the recipe's own amount, to the
     * ingredient and step view models.
     */
    private var servingsCount: Float = 0F
    /**
     * Starts as a loading Resource until updateCommentsPreview stores a new state. The preview row
     * binds whatever is stored here.
     */
    private var commentPreviewState: CommentPreviewViewModel = CommentPreviewViewModel(Resource.Loading(), 0)

    /**
     * SIDE gets only the double spacer, CENTER gets only the top image, and other types get both.
     * tryInflateDetailCompletely skips exactly these items using the same two checks, so the two
     * places must stay in step.
     */
    override val initialItemList: List<AdapterItem> by lazy {
        val detailAdapterInitialList = mutableListOf<AdapterItem>()
        if (adapterType != DetailAdapterType.SIDE) {
            detailAdapterInitialList += SimpleAdapterItem(DetailItemType.TOP_IMAGE)
        }
        if (adapterType != DetailAdapterType.CENTER) {
            detailAdapterInitialList += SpacingAdapterItem(R.dimen.details_holder_top_space_double)
        }
        detailAdapterInitialList
    }

    override val adapterItemCount: Int
        get() = itemCount

    /**
     * Does nothing until the presenter says the detail is complete and a recipe exists. Each call
     * rebuilds the list from scratch, so repeated calls do not duplicate rows.
     */
    override fun tryInflateDetailCompletely() {
        if (!presenter.isDetailComplete) return
        val recipe = presenter.recipe ?: return
        // Resets the selected servings to the recipe's own amount, discarding any earlier
        // updateServingsCount value.
        servingsCount = recipe.servings.amount.toFloat()
        getAdapterItems()?.run {
            val iterator = iterator()
            // Steps past the items kept from initialItemList, e.g. two items for FULL and one for
            // SIDE or CENTER.
            if (adapterType != DetailAdapterType.SIDE) {
                iterator.next() //top image
            }
            if (adapterType != DetailAdapterType.CENTER) {
                iterator.next() //top spacing
            }
            //remove everything after the initial items
            while (iterator.hasNext()) {
                // MutableIterator.remove deletes the element last returned by next(), so next()
                // must come first.
                iterator.next()
                iterator.remove()
            }
            // Column content for every type except CENTER. Each optional section brings its own
            // leading separator, so a missing section leaves no doubled line. For example, with no
            // timing data DIFFICULTY is followed directly by LINE_SEPARATOR and INGREDIENTS.
            if (adapterType != DetailAdapterType.CENTER) {
                add(SimpleAdapterItem(DetailItemType.RATINGS))
                add(SimpleAdapterItem(DetailItemType.LIKE_AND_SAVE))
                add(SimpleAdapterItem(DetailItemType.LINE_SEPARATOR))
                add(SimpleAdapterItem(DetailItemType.AUTHOR))
                add(SimpleAdapterItem(DetailItemType.LINE_SEPARATOR))
                // Top comments header. Its position is read back in onBindViewHolder to tell it
                // apart from the bottom header added later.
                add(CommentsHeaderItem(CommentsHeaderPosition.TOP))
                add(SimpleAdapterItem(DetailItemType.COMMENTS_GALLERY))
                add(SimpleAdapterItem(DetailItemType.LINE_SEPARATOR))
                add(SimpleAdapterItem(DetailItemType.DIFFICULTY))
                if (RecipeExtensions.doesMinimalTimingDataExist(recipe)) {
                    add(SimpleAdapterItem(DetailItemType.LINE_SEPARATOR))
                    add(SimpleAdapterItem(DetailItemType.TIMINGS))
                }
                if (RecipeExtensions.doesMinimalIngredientsDataExist(recipe)) {
                    add(SimpleAdapterItem(DetailItemType.LINE_SEPARATOR))
                    add(SimpleAdapterItem(DetailItemType.INGREDIENTS))
                    add(SimpleAdapterItem(DetailItemType.SHOPPING_LIST_BUTTON))
                }
            }
            // The video list is added for every type except SIDE. It gets a leading separator only
            // in FULL, because in CENTER it follows the top image directly.
            if (RecipeExtensions.doesMinimalHowToVideoDataExist(recipe)) {
                if (adapterType != DetailAdapterType.SIDE) {
                    if (adapterType == DetailAdapterType.FULL) add(SimpleAdapterItem(DetailItemType.LINE_SEPARATOR))
                    add(SimpleAdapterItem(DetailItemType.VIDEOS_LIST))
                }
            }
            if (adapterType != DetailAdapterType.CENTER) {
                if (RecipeExtensions.doesMinimalUtensilsDataExist(recipe)) {
                    add(SimpleAdapterItem(DetailItemType.LINE_SEPARATOR))
                    add(SimpleAdapterItem(DetailItemType.UTENSILS))
                }
                if (RecipeExtensions.doesMinimalNutritionDataExist(recipe)) {
                    add(SimpleAdapterItem(DetailItemType.LINE_SEPARATOR))
                    add(SimpleAdapterItem(DetailItemType.NUTRITIONS))
                }
            }
            // Step section for every type except SIDE: a triple spacer, then one StepAdapterItem
            // per step carrying its index and the total count. For example, 4 steps give indices 0
            // to 3, each with total 4. LAST_STEP follows, then the bottom image, or a separator if
            // the recipe has no image.
            if (adapterType != DetailAdapterType.SIDE) {
                add(SpacingAdapterItem(R.dimen.details_holder_top_space_triple))
                recipe.steps.forEachIndexed { index, step ->
                    add(StepAdapterItem(index, recipe.steps.size, step))
                }
                add(SimpleAdapterItem(DetailItemType.LAST_STEP))
                if (recipe.image != null) {
                    add(SimpleAdapterItem(DetailItemType.BOTTOM_IMAGE))
                } else {
                    add(SimpleAdapterItem(DetailItemType.LINE_SEPARATOR))
                }
            }
            if (adapterType != DetailAdapterType.CENTER) {
                // Before the bottom comments, SIDE gets a dotted line and any other non-CENTER
                // type gets a double spacer.
                add(when (adapterType) {
                    DetailAdapterType.SIDE -> SimpleAdapterItem(DetailItemType.LINE_SEPARATOR)
                    else -> SpacingAdapterItem(R.dimen.details_holder_top_space_double)
                })
                add(CommentsHeaderItem(CommentsHeaderPosition.BOTTOM))
                add(SimpleAdapterItem(DetailItemType.COMMENTS_PREVIEW))
            }
            // Recommendations appear for every type except SIDE, with a leading separator only in
            // FULL.
            if (adapterType != DetailAdapterType.SIDE) {
                if (adapterType == DetailAdapterType.FULL) add(SimpleAdapterItem(DetailItemType.LINE_SEPARATOR))
                add(SimpleAdapterItem(DetailItemType.RECOMMENDATIONS))
            }
            if (adapterType != DetailAdapterType.CENTER) {
                add(SimpleAdapterItem(DetailItemType.LINE_SEPARATOR))
                add(SimpleAdapterItem(DetailItemType.TAGS))
                add(SpacingAdapterItem(R.dimen.details_holder_top_space_quadruple))
            }
            // Only SIDE ends with extra space sized by the cooking mode button dimension.
            if (adapterType == DetailAdapterType.SIDE) {
                add(SpacingAdapterItem(R.dimen.details_holder_cooking_mode_button_space))
            }
        }
    }

    /**
     * viewType is read as a DetailItemType ordinal. An ordinal that does not resolve gives null,
     * and both null and the types listed below as unsupported get an EmptyHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            when (DetailItemType.fromOrdinal(viewType)) {
                DetailItemType.TOP_IMAGE -> TopImageHolder(parent, presenter)
                DetailItemType.RATINGS -> RatingHolder(parent, presenter)
                DetailItemType.LIKE_AND_SAVE -> LikeAndSaveHolder(parent, presenter)
                DetailItemType.AUTHOR -> RecipeAuthorHolder(parent, presenter)
                DetailItemType.DIFFICULTY -> DifficultyHolder(parent, presenter)
                DetailItemType.INGREDIENTS -> IngredientsHolder(parent, presenter)
                DetailItemType.SHOPPING_LIST_BUTTON -> DetailShoppingListButtonHolder(parent, presenter)
                DetailItemType.TAGS -> TagsHolder(parent, presenter)
                DetailItemType.RECIPE_STEP -> RecipeStepHolder(parent, presenter)
                DetailItemType.LAST_STEP -> LastStepHolder(parent, presenter)
                DetailItemType.BOTTOM_IMAGE -> BottomImageHolder(parent)
                DetailItemType.COMMENTS_HEADER -> CommentsHeaderHolder(parent, presenter)
                DetailItemType.COMMENTS_GALLERY -> RecipeCommentGalleryHolder(parent, presenter)
                DetailItemType.COMMENTS_PREVIEW -> CommentsPreviewHolder(parent, presenter)
                DetailItemType.VIDEOS_LIST -> RecipeHowToModuleHolder(parent, presenter)
                DetailItemType.TIMINGS -> CookingTimesHolder(parent)
                DetailItemType.UTENSILS -> UtensilsHolder(parent)
                DetailItemType.NUTRITIONS -> NutritionsHolder(parent, presenter)
                DetailItemType.RECOMMENDATIONS -> RecommendationsHolder(parent, presenter)
                //all columns
                DetailItemType.LINE_SEPARATOR -> PlainViewHolder(parent.inflate(R.layout.details_holder_dotted_line_separator))
                DetailItemType.SPACING -> SpacingViewHolder(parent)
                DetailItemType.FULL_LINE -> FullLineHolder(parent)
                //unsupported items:
                DetailItemType.HEADLINE_ONE,
                DetailItemType.HEADLINE_TWO,
                DetailItemType.IMAGE_COLLECTION,
                DetailItemType.PUBLISHED_AT,
                DetailItemType.QUOTE,
                DetailItemType.RECIPES,
                DetailItemType.SUBTITLE,
                DetailItemType.TEXT,
                DetailItemType.UNKNOWN,
                DetailItemType.VIDEO -> EmptyHolder(parent)
                null -> EmptyHolder(parent)
            }

    /**
     * Dispatches on the holder's class rather than on the item type. Most branches bind nothing
     * while presenter.recipe is null.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TopImageHolder -> {
                presenter.recipe?.let { recipe ->
                    holder.bind(recipe, presenter.isLoadingDetail)
                }
            }
            is RatingHolder -> {
                // A missing rating is shown as 0.
                presenter.recipe?.let { recipe ->
                    holder.bind(recipe.rating ?: 0F, recipe.ratingCount)
                }
            }
            is LikeAndSaveHolder -> {
                holder.bind()
            }
            is RecipeAuthorHolder -> {
                presenter.recipe?.let { recipe ->
                    holder.bind(UserInformationViewModel(resourceProvider, recipe.author), ChefsNoteViewModel(recipe.chefsNote))
                }
            }
            is CommentsHeaderHolder -> {
                // The comments header and gallery bind only after the detail is complete, even
                // when a recipe is already present.
                if (presenter.isDetailComplete) {
                    presenter.recipe?.let { recipe ->
                        val headerItem = getAdapterItems()?.get(position) as? CommentsHeaderItem
                        // Falls back to TOP when the row at this position is not a
                        // CommentsHeaderItem.
                        val headerPosition = headerItem?.position ?: CommentsHeaderPosition.TOP
                        holder.bind(recipe, headerPosition)
                    }
                }
            }
            is RecipeCommentGalleryHolder -> {
                if (presenter.isDetailComplete) {
                    presenter.recipe?.let { recipe ->
                        holder.bind(recipe)
                    }
                }
            }
            is CommentsPreviewHolder -> {
                // Binds the cached preview state whether or not a recipe has loaded.
                holder.bind(commentPreviewState)
            }
            is DifficultyHolder -> {
                holder.bind()
            }
            is RecipeStepHolder -> {
                // The step data comes from the adapter item at this position, not from the
                // presenter. The servings come from the recipe, or null if there is none.
                val stepItem = getAdapterItems()?.getOrNull(position) as? StepAdapterItem
                if (stepItem != null) {
                    val servings = presenter.recipe?.servings?.amount
                    holder.bind(stepItem.toViewModel(servings, servingsCount))
                    // Called on every bind of any step row, so the presenter is notified again as
                    // rows scroll back into view.
                    presenter.onReachedSteps()
                }
            }
            is BottomImageHolder -> {
                presenter.recipe?.let { recipe ->
                    holder.bind(recipe.image)
                }
            }
            is IngredientsHolder -> {
                presenter.recipe?.let { recipe ->
                    holder.bind(RecipeIngredientListViewModel(resourceProvider, recipe.ingredients, recipe.servings, servingsCount))
                    // Called on every bind of the ingredients row, after binding with the current
                    // servingsCount.
                    presenter.onReachedIngredients()
                }
            }
            is TagsHolder -> holder.bind(presenter.recipe?.tags)
            is RecipeHowToModuleHolder -> holder.bind()
            is CookingTimesHolder -> {
                presenter.recipe?.let { recipe ->
                    holder.bind(CookingTimesViewModel(recipe.preparationTime, recipe.bakingTime, recipe.restingTime, resourceProvider))
                }
            }
            is UtensilsHolder -> {
                // Binds an empty list when either the recipe or its utensils are null.
                holder.bind(RecipeUtensilListViewModel(presenter.recipe?.utensils?.map { RecipeUtensilViewModel(it) } ?: listOf()))
            }
            is NutritionsHolder -> {
                holder.bind()
            }
            is LastStepHolder -> {
                // Nothing is bound here; binding this row only tells the presenter the last step
                // was reached.
                presenter.onReachedLastStep()
            }
            is RecommendationsHolder -> {
                // Binds whatever recommendations are present together with the failure flag, and
                // reports the row as reached on every bind.
                holder.bind(presenter.recommendations, presenter.loadingRecommendationsFailed)
                presenter.onReachedRecommendations()
            }
            is SpacingViewHolder -> {
                // The height comes from the SpacingAdapterItem at the same position. Rows that are
                // not SpacingAdapterItems are left unbound.
                val heightDimen = (getAdapterItems()?.getOrNull(position) as? SpacingAdapterItem)?.heightDimen
                if (heightDimen != null) {
                    holder.legacyBind(heightDimen)
                }
            }
            else -> Timber.w("could not bind ${getItemDetailType(position)}")
        }
    }

    /**
     * Lets recyclable holders run recycle() before the base adapter handles the holder.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as? BaseRecyclableViewHolder)?.recycle()
        super.onViewRecycled(holder)
    }

    override fun ignoreStickynessOnItem(position: Int): Boolean {
        // True only for a position inside the list whose header id is the clearing id. For a list
        // of 40 items, that means positions 0 to 39 that hold BOTTOM_IMAGE, LAST_STEP or
        // RECOMMENDATIONS.
        return position in 0..(FieldHelper.getListSize(getAdapterItems()) - 1) && getHeaderId(position) == CLEAR_STICKY_HEADER_ID
    }

    /**
     * A step row returns its 0-based index, so the third step gets id 2 and each step has its own
     * header. Rows after the steps return the clearing id, and all others return -1.
     */
    override fun getHeaderId(position: Int): Long {
        return when (getAdapterItems()?.getOrNull(position)?.type) {
            DetailItemType.RECIPE_STEP -> (getAdapterItems()?.getOrNull(position) as? StepAdapterItem)?.stepIdx?.toLong() ?: -1
            DetailItemType.BOTTOM_IMAGE,
            DetailItemType.LAST_STEP,
            DetailItemType.RECOMMENDATIONS -> CLEAR_STICKY_HEADER_ID
            else -> -1
        }
    }

    /**
     * Only step rows get a real sticky title holder.
     */
    override fun onCreateHeaderViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder = when (getItemDetailType(position)) {
        DetailItemType.RECIPE_STEP -> StickyTitleHolder(parent)
        else -> EmptyHolder(parent)
    }

    /**
     * Binds the step headline. The view model is built with default null servings, which the
     * headline does not use.
     */
    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (getAdapterItems()?.getOrNull(position) as? StepAdapterItem)?.let { adapterItem ->
            (holder as? StickyTitleHolder)?.bind(adapterItem.toViewModel().formattedStepHeadline)
        }
    }

    fun updateServingsCount(servingsCount: Float) {
        // The old and new servings are passed to the diff explicitly. The field is stored
        // afterwards so that rebound ingredient and step rows read the new value.
        dispatchCalculatedDiff(DiffCallback(getAdapterItems(), this.servingsCount, servingsCount), false)
        this.servingsCount = servingsCount
    }

    fun updateCommentsPreview(commentState: CommentPreviewViewModel) {
        commentPreviewState = commentState
        getAdapterItems()?.let {
            // Finds the preview row with indexOf, which compares through equals against a newly
            // built item rather than by reference.
            notifyItemChanged(it.indexOf(SimpleAdapterItem(DetailItemType.COMMENTS_PREVIEW)))
        }
    }

    /**
     * Both servings arguments default to null, as the sticky header uses them; onBindViewHolder
     * passes real values.
     */
    private fun StepAdapterItem.toViewModel(servingsAmount: Int? = null, servingsCount: Float? = null): RecipeStepViewModel {
        return RecipeStepViewModel(resourceProvider, step, stepIdx, totalStepCount, servingsAmount, servingsCount)
    }

    /**
     * Old and new lists are the same list, so sizes match and every item counts as the same item.
     * Only content can differ: if the servings changed, INGREDIENTS and RECIPE_STEP rows report
     * changed content and every other row does not. For example, going from 2 to 4 servings with 5
     * steps marks 6 rows changed. With equal servings, no row is marked changed.
     */
    private class DiffCallback(val items: List<AdapterItem>?, val oldServings: Float, val newServings: Float) : DiffUtil.Callback() {

        override fun getOldListSize() = items?.size ?: 0

        override fun getNewListSize() = items?.size ?: 0

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            if (oldServings != newServings) {
                when (items?.getOrNull(oldItemPosition)?.type) {
                    DetailItemType.INGREDIENTS,
                    DetailItemType.RECIPE_STEP -> return false
                }
            }
            return true
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = true
    }
}
