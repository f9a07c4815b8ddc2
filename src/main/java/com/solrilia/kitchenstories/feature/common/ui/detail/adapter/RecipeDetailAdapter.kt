/*
 * Feeds the recipe detail screen's RecyclerView from a mixed list of section models.
 * submitSections turns a raw list into RecipeDetailModule items through a chain of extension steps
 * and hands them to the diffing list adapter base. getItemViewType maps each module's view-model
 * class to an int code, onCreateViewHolder maps that code to a holder, and onBindViewHolder
 * matches on the holder class and casts the module back to the view model it expects, so these
 * three tables must stay in step. The same items drive a sticky header layer where only step
 * sections get a title header. An optional video autoplay presenter is stored and passed to
 * dynamic step holders when they are bound.
 */
package com.solrilia.kitchenstories.feature.common.ui.detail.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.solrilia.kitchenstories.ads.NativeAdContainer
import com.solrilia.kitchenstories.feature.common.R
import com.solrilia.kitchenstories.feature.common.holder.EmptyHolder
import com.solrilia.kitchenstories.feature.common.holder.PlainViewHolder
import com.solrilia.kitchenstories.feature.common.holder.SpacingViewHolder
import com.solrilia.kitchenstories.feature.common.holder.SpacingViewModel
import com.solrilia.kitchenstories.feature.common.presentation.autoplay.VideoAutoPlayPresenterInteractionMethods
import com.solrilia.kitchenstories.feature.common.presentation.recipe.AddImageFromLastStepViewModel
import com.solrilia.kitchenstories.feature.common.presentation.recipe.AddToShoppingListViewModel
import com.solrilia.kitchenstories.feature.common.presentation.recipe.ChefsNoteViewModel
import com.solrilia.kitchenstories.feature.common.presentation.recipe.CookingTimesViewModel
import com.solrilia.kitchenstories.feature.common.presentation.recipe.DetailCommentPreviewViewModel
import com.solrilia.kitchenstories.feature.common.presentation.recipe.DetailCommentsHeaderViewModel
import com.solrilia.kitchenstories.feature.common.presentation.recipe.DetailLineSeparatorViewModel
import com.solrilia.kitchenstories.feature.common.presentation.recipe.DetailNutritionViewModel
import com.solrilia.kitchenstories.feature.common.presentation.recipe.DifficultyViewModel
import com.solrilia.kitchenstories.feature.common.presentation.recipe.DynamicRecipeIngredientListViewModel
import com.solrilia.kitchenstories.feature.common.presentation.recipe.DynamicRecipeStepViewModel
import com.solrilia.kitchenstories.feature.common.presentation.recipe.GetirButtonViewModel
import com.solrilia.kitchenstories.feature.common.presentation.recipe.HowToVideoListViewModel
import com.solrilia.kitchenstories.feature.common.presentation.recipe.RecipeDetailBottomImageViewModel
import com.solrilia.kitchenstories.feature.common.presentation.recipe.RecipeDetailCommentGalleryViewModel
import com.solrilia.kitchenstories.feature.common.presentation.recipe.RecipeDetailContentClickHandler
import com.solrilia.kitchenstories.feature.common.presentation.recipe.RecipeDetailLikeViewModel
import com.solrilia.kitchenstories.feature.common.presentation.recipe.RecipeDetailRecommendationsViewModel
import com.solrilia.kitchenstories.feature.common.presentation.recipe.RecipeRatingViewModel
import com.solrilia.kitchenstories.feature.common.presentation.recipe.RecipeTopViewModel
import com.solrilia.kitchenstories.feature.common.presentation.recipe.RecipeUtensilListViewModel
import com.solrilia.kitchenstories.feature.common.presentation.recipe.SimpleRecipeIngredientListViewModel
import com.solrilia.kitchenstories.feature.common.presentation.recipe.SimpleRecipeStepViewModel
import com.solrilia.kitchenstories.feature.common.presentation.recipe.TagsViewModel
import com.solrilia.kitchenstories.feature.common.presentation.recipe.UtensilCarouselAdViewModel
import com.solrilia.kitchenstories.feature.common.presentation.user.UserInformationViewModel
import com.solrilia.kitchenstories.feature.common.ui.BaseRecyclableViewHolder
import com.solrilia.kitchenstories.feature.common.ui.detail.holder.DetailAuthorHolder
import com.solrilia.kitchenstories.feature.common.ui.detail.holder.DetailCommentsHeaderHolder
import com.solrilia.kitchenstories.feature.common.ui.detail.holder.DetailCommentsPreviewHolder
import com.solrilia.kitchenstories.feature.common.ui.detail.holder.RecipeDetailBottomImageHolder
import com.solrilia.kitchenstories.feature.common.ui.detail.holder.RecipeDetailCarouselAdHolder
import com.solrilia.kitchenstories.feature.common.ui.detail.holder.RecipeDetailChefsNoteHolder
import com.solrilia.kitchenstories.feature.common.ui.detail.holder.RecipeDetailCommentGalleryHolder
import com.solrilia.kitchenstories.feature.common.ui.detail.holder.RecipeDetailCookingTimesHolder
import com.solrilia.kitchenstories.feature.common.ui.detail.holder.RecipeDetailDifficultyHolder
import com.solrilia.kitchenstories.feature.common.ui.detail.holder.RecipeDetailDynamicIngredientsHolder
import com.solrilia.kitchenstories.feature.common.ui.detail.holder.RecipeDetailDynamicStepHolder
import com.solrilia.kitchenstories.feature.common.ui.detail.holder.RecipeDetailGetirButtonHolder
import com.solrilia.kitchenstories.feature.common.ui.detail.holder.RecipeDetailHowToModuleHolder
import com.solrilia.kitchenstories.feature.common.ui.detail.holder.RecipeDetailLastStepHolder
import com.solrilia.kitchenstories.feature.common.ui.detail.holder.RecipeDetailLikeAndSaveHolder
import com.solrilia.kitchenstories.feature.common.ui.detail.holder.RecipeDetailNutritionsHolder
import com.solrilia.kitchenstories.feature.common.ui.detail.holder.RecipeDetailRatingHolder
import com.solrilia.kitchenstories.feature.common.ui.detail.holder.RecipeDetailRecommendationsHolder
import com.solrilia.kitchenstories.feature.common.ui.detail.holder.RecipeDetailShoppingListButtonHolder
import com.solrilia.kitchenstories.feature.common.ui.detail.holder.RecipeDetailSimpleIngredientsHolder
import com.solrilia.kitchenstories.feature.common.ui.detail.holder.RecipeDetailSimpleStepHolder
import com.solrilia.kitchenstories.feature.common.ui.detail.holder.RecipeDetailTagsHolder
import com.solrilia.kitchenstories.feature.common.ui.detail.holder.RecipeDetailTopImageHolder
import com.solrilia.kitchenstories.feature.common.ui.detail.holder.RecipeDetailUtensilsAdHolder
import com.solrilia.kitchenstories.feature.common.ui.detail.holder.RecipeDetailUtensilsHolder
import com.solrilia.kitchenstories.feature.common.ui.recyclerview.LifecycleListAdapter
import com.solrilia.kitchenstories.feature.common.ui.recyclerview.StickyTitleHolder
import com.solrilia.kitchenstories.feature.common.ui.stickylist.StickyHeaderAdapterMethods
import com.solrilia.kitchenstories.feature.common.util.view.inflateLayout

/**
 * Constructor values are fixed per instance: adapterType decides which sections survive filtering,
 * columnCount and splitIndex are only passed into the spacing step, and clickHandler is shared by
 * every holder that takes one. One instance can be built for each DetailAdapterType value over the
 * same input, each filtering it differently.
 */
class RecipeDetailAdapter(
    private val adapterType: Companion.DetailAdapterType,
    private val clickHandler: RecipeDetailContentClickHandler,
    private val columnCount: Int,
    private val splitIndex: Int?
) : LifecycleListAdapter<RecipeDetailModule, RecyclerView.ViewHolder>(DIFF_CALLBACK), StickyHeaderAdapterMethods {

    companion object {
        /**
         * View type codes shared by getItemViewType and onCreateViewHolder. Each value must be
         * unique within this adapter, and a code returned by getItemViewType with no branch in
         * onCreateViewHolder ends in the IllegalArgumentException there. Renumbering does no harm
         * as long as both tables keep using the constant names.
         */
        private const val TYPE_TOP = 0
        private const val TYPE_RATING = 1
        private const val TYPE_LIKE_SAVE = 2
        private const val TYPE_AUTHOR = 3
        private const val TYPE_CHEFFS_NOTES = 4
        private const val TYPE_COMMENTS_HEADER = 5
        private const val TYPE_COMMENTS_GALLERY = 6
        private const val TYPE_DIFFICULTY = 7
        private const val TYPE_COOKING_TIME = 8
        private const val TYPE_INGREDIENTS_SIMPLE = 9
        private const val TYPE_INGREDIENTS_DYNAMIC = 10
        private const val TYPE_ADD_TO_SHOPPING_LIST = 11
        private const val TYPE_HOW_TO_VIDEOS = 12
        private const val TYPE_UTENSILS = 13
        private const val TYPE_NUTRITION = 14
        private const val TYPE_SIMPLE_STEP = 15
        private const val TYPE_DYNAMIC_STEP = 16
        private const val TYPE_LAST_STEP = 17
        private const val TYPE_BOTTOM_IMAGE = 18
        private const val TYPE_COMMENTS_PREVIEW = 19
        private const val TYPE_RECOMMENDATIONS = 20
        private const val TYPE_TAGS = 21
        private const val TYPE_DIVIDER = 22
        private const val TYPE_SPACING = 23
        private const val TYPE_UTENSILS_AD = 24
        private const val TYPE_GETIR_BUTTON = 25

        /**
         * Item identity here is plain equality of the whole module, not a key, so a module whose
         * content changed is reported as removed and reinserted rather than updated in place.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<RecipeDetailModule>() {
            // Step modules never count as unchanged, so they are always rebound.
            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: RecipeDetailModule, newItem: RecipeDetailModule): Boolean {
                // DiffUtil only calls this after areItemsTheSame returned true, which already
                // required equality, so for a non-step pair this always returns true and only the
                // step test can make it false.
                return oldItem == newItem && newItem.type !is RecipeDetailSectionType.Step
            }

            override fun areItemsTheSame(oldItem: RecipeDetailModule, newItem: RecipeDetailModule): Boolean {
                // A module whose type is null never matches any old item, not even an equal one,
                // so DiffUtil always treats it as removed and inserted again.
                return oldItem == newItem && newItem.type != null
            }
        }

        /**
         * Only passed to filterSectionsByType in submitSections; this class itself does not branch
         * on the value.
         */
        enum class DetailAdapterType {
            SINGLE_COLUMN,
            SPLIT_VIEW_LEFT,
            SPLIT_VIEW_RIGHT;
        }
    }

    init {
        // Stable ids come from getItemId, which returns the position, so an id follows the slot
        // and not the module: after an insert at position 0, the module that was at 0 now sits at
        // position 1 and reports id 1.
        setHasStableIds(true)
    }

    /**
     * Used by createHeaderViewHolder to choose between a title header and an empty one.
     */
    private fun isStepAt(position: Int): Boolean {
        return getItem(position).type is RecipeDetailSectionType.Step
    }

    /**
     * Inverse of getItemViewType: each code builds its holder from the parent, and holders that
     * report user actions also receive the shared clickHandler. An unknown code throws instead of
     * falling back to a default holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = when (viewType) {
            TYPE_TOP -> RecipeDetailTopImageHolder(parent, clickHandler)
            TYPE_RATING -> RecipeDetailRatingHolder(parent, clickHandler)
            TYPE_LIKE_SAVE -> RecipeDetailLikeAndSaveHolder(parent, clickHandler)
            TYPE_AUTHOR -> DetailAuthorHolder(parent)
            TYPE_CHEFFS_NOTES -> RecipeDetailChefsNoteHolder(parent)
            TYPE_COMMENTS_HEADER -> DetailCommentsHeaderHolder(parent, clickHandler)
            TYPE_COMMENTS_GALLERY -> RecipeDetailCommentGalleryHolder(parent, clickHandler)
            TYPE_DIFFICULTY -> RecipeDetailDifficultyHolder(parent)
            TYPE_COOKING_TIME -> RecipeDetailCookingTimesHolder(parent)
            TYPE_INGREDIENTS_SIMPLE -> RecipeDetailSimpleIngredientsHolder(parent)
            TYPE_INGREDIENTS_DYNAMIC -> RecipeDetailDynamicIngredientsHolder(parent, clickHandler)
            TYPE_ADD_TO_SHOPPING_LIST -> RecipeDetailShoppingListButtonHolder(parent, clickHandler)
            TYPE_HOW_TO_VIDEOS -> RecipeDetailHowToModuleHolder(parent, clickHandler)
            TYPE_UTENSILS -> RecipeDetailUtensilsHolder(parent)
            TYPE_NUTRITION -> RecipeDetailNutritionsHolder(parent)
            TYPE_SIMPLE_STEP -> RecipeDetailSimpleStepHolder(parent)
            TYPE_DYNAMIC_STEP -> RecipeDetailDynamicStepHolder(parent, clickHandler)
            TYPE_LAST_STEP -> RecipeDetailLastStepHolder(parent, clickHandler)
            TYPE_BOTTOM_IMAGE -> RecipeDetailBottomImageHolder(parent)
            TYPE_COMMENTS_PREVIEW -> DetailCommentsPreviewHolder(parent, clickHandler)
            TYPE_RECOMMENDATIONS -> RecipeDetailRecommendationsHolder(parent, clickHandler)
            TYPE_TAGS -> RecipeDetailTagsHolder(parent, clickHandler)
            // Dividers need no data, so a plain holder around an inflated layout is enough;
            // onBindViewHolder has no branch for it.
            TYPE_DIVIDER -> PlainViewHolder(parent.inflateLayout(R.layout.v))
            TYPE_SPACING -> SpacingViewHolder(parent)
            TYPE_UTENSILS_AD -> RecipeDetailCarouselAdHolder(parent)
            TYPE_GETIR_BUTTON -> RecipeDetailGetirButtonHolder(parent, clickHandler)
            else -> throw IllegalArgumentException("RecipeDetailAdapter does not support " +
                "holder: $viewType")
        }

        return holder
    }

    /**
     * Lets recyclable holders run their bindItem hook before the base class handles recycling;
     * holders of any other type only go through super.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as? BaseRecyclableViewHolder)?.bindItem()
        super.onViewRecycled(holder)
    }

    /**
     * Returns null for modules built without a section type, the same case that areItemsTheSame
     * never matches.
     */
    fun getSectionType(position: Int): RecipeDetailSectionType? = getItem(position).type

    /**
     * Kept only so it can be handed to dynamic step holders at bind time. Setting it does not
     * rebind existing rows, so only holders bound afterwards see the new presenter.
     */
    private var autoPlayPresenter: VideoAutoPlayPresenterInteractionMethods? = null

    /**
     * Accepts null, which clears the stored presenter so later dynamic step binds receive none.
     */
    fun setAutoPlayPresenter(presenter: VideoAutoPlayPresenterInteractionMethods?) {
        autoPlayPresenter = presenter
    }

    /**
     * Order matters: default sections are built first, then filtered for this adapter's type, then
     * spacing is inserted using the column count and split index, and only the result is turned
     * into modules. A null input skips every step and submits null to the list adapter.
     */
    fun submitSections(list: List<Any>?) {
        submitList(
            list
                ?.buildDefaultSections()
                ?.filterSectionsByType(adapterType)
                ?.addSpacing(columnCount, splitIndex)
                ?.toModules()
        )
    }

    /**
     * Every item position is offered a header slot; positions that are not steps are not excluded
     * from the count but get an empty holder and an id of -1 instead.
     */
    override fun getHeaderCount() = itemCount

    /**
     * A step position yields a title holder, and every other position gets an EmptyHolder, so the
     * sticky header code always receives a holder.
     */
    override fun createHeaderViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder =
        if (isStepAt(position)) {
            StickyTitleHolder(parent)
        } else {
            EmptyHolder(parent)
        }

    /**
     * Only title holders are filled: the title comes from description for dynamic steps and from
     * subtitle for simple steps, and any other module leaves the holder untouched.
     */
    override fun bindHeaderViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is StickyTitleHolder) {
            val module = getItem(position).module
            when (module) {
                is DynamicRecipeStepViewModel -> holder.setTitle(module.description)
                is SimpleRecipeStepViewModel -> holder.setTitle(module.subtitle)
            }
        }
    }

    // Only step modules get a sticky header; -1 means no header.
    override fun getHeaderId(position: Int): Int {
        // The header id is the position itself, so each step has its own header: steps at
        // positions 4 and 5 get ids 4 and 5 and never share a title, while a divider at position 6
        // gets -1.
        return when (getItem(position).type) {
            is RecipeDetailSectionType.Step -> position
            else -> RecyclerView.NO_ID.toInt()
        }
    }

    /**
     * Position-based ids satisfy setHasStableIds without needing a key in RecipeDetailModule, at
     * the cost of ids that move with insertions and removals.
     */
    override fun getItemId(position: Int) = position.toLong()

    /**
     * Matches on the module's class in order and stops at the first hit, so if one view-model type
     * extends another, the earlier branch wins. A module class missing here throws with the item's
     * string form in the message, which also catches anything toModules lets through that no
     * holder can show.
     */
    override fun getItemViewType(position: Int) = when (getItem(position).module) {
        is RecipeTopViewModel -> TYPE_TOP
        is RecipeRatingViewModel -> TYPE_RATING
        is RecipeDetailLikeViewModel -> TYPE_LIKE_SAVE
        is UserInformationViewModel -> TYPE_AUTHOR
        is ChefsNoteViewModel -> TYPE_CHEFFS_NOTES
        is DetailCommentsHeaderViewModel -> TYPE_COMMENTS_HEADER
        is RecipeDetailCommentGalleryViewModel -> TYPE_COMMENTS_GALLERY
        is DifficultyViewModel -> TYPE_DIFFICULTY
        is CookingTimesViewModel -> TYPE_COOKING_TIME
        is SimpleRecipeIngredientListViewModel -> TYPE_INGREDIENTS_SIMPLE
        is DynamicRecipeIngredientListViewModel -> TYPE_INGREDIENTS_DYNAMIC
        is AddToShoppingListViewModel -> TYPE_ADD_TO_SHOPPING_LIST
        is GetirButtonViewModel -> TYPE_GETIR_BUTTON
        is HowToVideoListViewModel -> TYPE_HOW_TO_VIDEOS
        is RecipeUtensilListViewModel -> TYPE_UTENSILS
        is UtensilCarouselAdViewModel -> TYPE_UTENSILS_AD
        is DetailNutritionViewModel -> TYPE_NUTRITION
        is SimpleRecipeStepViewModel -> TYPE_SIMPLE_STEP
        is DynamicRecipeStepViewModel -> TYPE_DYNAMIC_STEP
        is AddImageFromLastStepViewModel -> TYPE_LAST_STEP
        is RecipeDetailBottomImageViewModel -> TYPE_BOTTOM_IMAGE
        is DetailCommentPreviewViewModel -> TYPE_COMMENTS_PREVIEW
        is RecipeDetailRecommendationsViewModel -> TYPE_RECOMMENDATIONS
        is TagsViewModel -> TYPE_TAGS
        is DetailLineSeparatorViewModel -> TYPE_DIVIDER
        is SpacingViewModel -> TYPE_SPACING
        else -> throw IllegalArgumentException("RecipeDetailAdapter does not support " +
            "module: ${getItem(position)}")
    }

    /**
     * Dispatches on the holder class, not on the view type, and casts the module to the view model
     * that getItemViewType paired with that holder; a mismatch between the tables throws
     * ClassCastException. Some holders take no module: the shopping list button only updates its
     * visibility and the last step holder binds with no arguments. Dynamic steps receive the
     * current autoPlayPresenter, which may be null, while simple steps are bound with two nulls.
     * Holders without a branch, such as the divider's PlainViewHolder, stay as inflated.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is RecipeDetailTopImageHolder -> holder.bind(getItem(position).module as RecipeTopViewModel)
            is RecipeDetailRatingHolder -> holder.bind(
                getItem(position).module as RecipeRatingViewModel)
            is RecipeDetailLikeAndSaveHolder -> holder.bind(
                getItem(position).module as RecipeDetailLikeViewModel)
            is DetailAuthorHolder -> holder.bind(
                getItem(position).module as UserInformationViewModel,
                {},
                clickHandler.onHomeConnectClicked()
            )
            is RecipeDetailChefsNoteHolder -> holder.bind(
                getItem(position).module as ChefsNoteViewModel)
            is DetailCommentsHeaderHolder -> holder.bind(
                getItem(position).module as DetailCommentsHeaderViewModel)
            is RecipeDetailCommentGalleryHolder -> holder.bind(
                viewModel = getItem(position).module as RecipeDetailCommentGalleryViewModel)
            is RecipeDetailDifficultyHolder -> holder.bind(
                viewModel = getItem(position).module as DifficultyViewModel)
            is RecipeDetailCookingTimesHolder -> holder.bind(
                viewModel = getItem(position).module as CookingTimesViewModel)
            is RecipeDetailSimpleIngredientsHolder -> holder.bind(
                getItem(position).module as SimpleRecipeIngredientListViewModel)
            is RecipeDetailDynamicIngredientsHolder -> holder.bind(
                viewModel = getItem(position).module as DynamicRecipeIngredientListViewModel)
            is RecipeDetailShoppingListButtonHolder -> holder.updateVisibility()
            is RecipeDetailGetirButtonHolder -> holder.bind(
                getItem(position)
                    .module as GetirButtonViewModel
            )
            is RecipeDetailHowToModuleHolder -> holder.bind(
                viewModel = getItem(position).module as HowToVideoListViewModel)
            is RecipeDetailUtensilsHolder -> holder.bindViewModel(
                getItem(position).module as RecipeUtensilListViewModel)
            is RecipeDetailNutritionsHolder -> holder.bind(
                getItem(position).module as DetailNutritionViewModel)
            is RecipeDetailSimpleStepHolder ->
                holder.bind(getItem(position).module as SimpleRecipeStepViewModel, null, null)
            is RecipeDetailDynamicStepHolder -> holder.bind(
                getItem(position).module as DynamicRecipeStepViewModel, autoPlayPresenter)
            is RecipeDetailLastStepHolder -> holder.bind()
            is RecipeDetailBottomImageHolder -> holder.bind(
                getItem(position).module as RecipeDetailBottomImageViewModel)
            is DetailCommentsPreviewHolder -> holder.bindViewModel(
                getItem(position).module as DetailCommentPreviewViewModel)
            is RecipeDetailRecommendationsHolder -> holder.bind(
                getItem(position).module as RecipeDetailRecommendationsViewModel
            )
            is RecipeDetailTagsHolder -> holder.bind(
                getItem(position).module as TagsViewModel)
            is RecipeDetailUtensilsAdHolder -> holder.bindNativeAd(
                getItem(position).module as NativeAdContainer)
            is RecipeDetailCarouselAdHolder -> holder.bind(
                getItem(position).module as UtensilCarouselAdViewModel
            )
            is SpacingViewHolder -> holder.bindViewModel(getItem(position).module
                as SpacingViewModel)
        }
    }
}
