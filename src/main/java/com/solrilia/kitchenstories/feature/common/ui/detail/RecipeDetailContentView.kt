/*
 * A custom LinearLayout that shows recipe detail sections in one RecyclerView, or in two side by
 * side when the inflated layout variant has a steps list. setUp must run first: it creates the
 * lateinit layout manager and adapter that setRecipeModules, attachVideoAutoPlay and the scroll
 * stream rely on. The sticky header height and the per-column last item spacings are read from XML
 * attributes at construction. In split screen, scroll listeners on both lists feed one LiveData
 * with the last visible section of each column, and the header height also offsets the sticky
 * header decoration and the video autoplay threshold.
 */
package com.solrilia.kitchenstories.feature.common.ui.detail

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solrilia.kitchenstories.feature.common.R
import com.solrilia.kitchenstories.feature.common.databinding.ViewRecipeDetailContentBinding
import com.solrilia.kitchenstories.feature.common.presentation.autoplay.VideoAutoPlayPresenterInteractionMethods
import com.solrilia.kitchenstories.feature.common.presentation.recipe.RecipeDetailContentClickHandler
import com.solrilia.kitchenstories.feature.common.ui.autoplay.VideoAutoPlayScrollDispatcher
import com.solrilia.kitchenstories.feature.common.ui.detail.adapter.RecipeDetailAdapter
import com.solrilia.kitchenstories.feature.common.ui.detail.adapter.RecipeDetailSectionType
import com.solrilia.kitchenstories.feature.common.ui.parallax.TopImageParallaxDispatcher
import com.solrilia.kitchenstories.feature.common.ui.stickylist.StickyHeaderDecoration
import com.solrilia.kitchenstories.feature.common.util.view.ViewHelper
import com.solrilia.kitchenstories.feature.common.util.view.getIntegerOrNull
import com.solrilia.kitchenstories.feature.common.util.view.observeScrollOffset

class RecipeDetailContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Inflated with this view as parent, so the binding's views are added as its children.
     */
    private val binding = ViewRecipeDetailContentBinding.inflate(LayoutInflater.from(context), this)
    val mainRecyclerView: RecyclerView by lazy { binding.ingredientsList.recyclerView }
    // only present in the split screen layout
    private val leftRecyclerView: RecyclerView? by lazy { binding.stepsList?.recyclerView }
    /**
     * Falls back to 0 px when the stickyHeaderHeight attribute is absent.
     */
    private val headerHeight = readHeaderHeight(attrs)
    private val lastItemSpacings = readLastItemSpacings(attrs)
    /**
     * Lazy, so it is only built on the first attachVideoAutoPlay call. The threshold is the header
     * height plus 56 dp in pixels: with a 48 px header at density 2.0 it is 48 + 112 = 160 px.
     */
    private val videoAutoPlayScrollDispatcher by lazy {
        VideoAutoPlayScrollDispatcher(
            headerHeight + ViewHelper.dpToPx(
                resources,
                56
            )
        )
    }
    private val parallaxDispatcher = TopImageParallaxDispatcher()
    /**
     * Both lateinit fields are set only in setUp; any scroll callback, setRecipeModules or
     * attachVideoAutoPlay call before that throws UninitializedPropertyAccessException.
     */
    private lateinit var mainLayoutManager: LinearLayoutManager
    private lateinit var mainAdapter: RecipeDetailAdapter
    private var leftLayoutManager: LinearLayoutManager? = null
    private var leftAdapter: RecipeDetailAdapter? = null

    /**
     * Each column's last section is cached so that either listener can emit a pair holding the
     * other column's latest value.
     */
    private var mainLastSection: RecipeDetailSectionType? = null
    private var leftLastSection: RecipeDetailSectionType? = null
    private val lastVisibleSections = MutableLiveData<LastVisibleRecipeSections>()
    /**
     * Keeps the listeners from being added again when the stream is requested more than once.
     */
    private var streamStarted = false
    /**
     * True only for the layout variant whose binding has stepsList.
     */
    val isSplitScreen: Boolean by lazy { leftRecyclerView != null }

    /**
     * Every call wraps the same MutableLiveData in a new distinctUntilChanged LiveData. Nothing is
     * emitted until the main list has scrolled and mapped its last visible position to a section.
     */
    fun getLastVisibleSectionStream(): LiveData<LastVisibleRecipeSections> {
        if (!streamStarted) {
            streamStarted = true
            mainRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // getSectionType may return null, in which case the previous pair stays
                    // current.
                    mainLastSection =
                        mainAdapter.getSectionType(mainLayoutManager.findLastVisibleItemPosition())
                    mainLastSection?.let {
                        lastVisibleSections.value = LastVisibleRecipeSections(it, leftLastSection)
                    }
                }
            })
            if (isSplitScreen) {
                leftRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        // Stays null if setUp has not yet created the left layout manager or
                        // adapter.
                        leftLastSection = leftLayoutManager?.let {
                            leftAdapter?.getSectionType(it.findLastVisibleItemPosition())
                        }
                        // Left column scrolls emit nothing until the main column has a section,
                        // because the pair's first value is non-null.
                        mainLastSection?.let {
                            lastVisibleSections.value =
                                LastVisibleRecipeSections(it, leftLastSection)
                        }
                    }
                })
            }
        }
        // Repeated pairs, judged by LastVisibleRecipeSections equality, are dropped, so scrolling
        // inside the same sections does not emit again.
        return lastVisibleSections.distinctUntilChanged()
    }

    /**
     * Both columns get the same full module list.
     */
    fun setRecipeModules(recipeModules: List<Any>) {
        binding.ingredientsList.updateVisibility()
        mainAdapter.submitSections(recipeModules)
        leftAdapter?.submitSections(recipeModules)
    }

    fun setUp(clickHandler: RecipeDetailContentClickHandler) {
        // The same bottom margin is passed to every adapter.
        val bottomMargin = context.resources.getDimensionPixelSize(R.dimen.l)
        mainLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // In split screen the main list is the right column.
        val detailAdapterType =
            if (isSplitScreen) RecipeDetailAdapter.Companion.DetailAdapterType.SPLIT_VIEW_RIGHT else RecipeDetailAdapter.Companion.DetailAdapterType.SINGLE_COLUMN
        mainAdapter = RecipeDetailAdapter(
            detailAdapterType,
            clickHandler,
            bottomMargin,
            lastItemSpacings.getSpacing(detailAdapterType)
        )
        mainRecyclerView.layoutManager = mainLayoutManager
        mainRecyclerView.adapter = mainAdapter
        if (isSplitScreen) {
            leftLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            val leftDetailAdapterType = RecipeDetailAdapter.Companion.DetailAdapterType.SPLIT_VIEW_LEFT
            leftAdapter = RecipeDetailAdapter(
                leftDetailAdapterType,
                clickHandler,
                bottomMargin,
                lastItemSpacings.getSpacing(leftDetailAdapterType)
            )
            leftRecyclerView?.layoutManager = leftLayoutManager
            leftRecyclerView?.adapter = leftAdapter
        }
        // The sticky header is drawn only over the main list. On each scroll its offset is the
        // scroll offset plus the header height: at 300 px scrolled with a 48 px header it is 348.
        val decoration = StickyHeaderDecoration(mainAdapter, headerHeight)
        mainRecyclerView.addItemDecoration(decoration)
        mainRecyclerView.observeScrollOffset { offset -> decoration.offset = offset + headerHeight }
        binding.ingredientsList.updateVisibility()
        bindParallax()
    }

    /**
     * The adapters are dropped on detach, and only setUp sets them again, so a reattached view
     * shows empty lists until setUp runs once more.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mainRecyclerView.adapter = null
        leftRecyclerView?.adapter = null
    }

    /**
     * Depends on setUp for mainAdapter. The interactor is given both to the adapter and to the
     * scroll dispatcher, which is tied to the given lifecycle.
     */
    fun attachVideoAutoPlay(videoAutoPlayInteractor: VideoAutoPlayPresenterInteractionMethods, lifecycle: Lifecycle) {
        mainAdapter.setAutoPlayPresenter(videoAutoPlayInteractor)
        videoAutoPlayScrollDispatcher.register(mainRecyclerView, videoAutoPlayInteractor, lifecycle)
    }

    fun showError(errorMessage: String, retry: () -> Unit) {
        binding.ingredientsList.showErrorMessage(errorMessage, retry)
    }

    fun showLoadingState() {
        binding.ingredientsList.showLoading()
    }

    fun hideLoading() {
        binding.ingredientsList.updateVisibility()
    }

    /**
     * The parallax follows the main list only.
     */
    private fun bindParallax() {
        parallaxDispatcher.attach(
            mainRecyclerView,
            R.id.h2,
            null
        )
    }

    @SuppressLint("Recycle")
    private fun readLastItemSpacings(attrs: AttributeSet?): AdapterLastItemSpacings {
        // The attribute array is recycled before return. The header height is read separately from
        // the same styleable.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.RecipeDetailContentView, 0, 0)
        val spacings = AdapterLastItemSpacings(
            ta.getIntegerOrNull(R.styleable.RecipeDetailContentView_lastItemSpacingSingleColumn),
            ta.getIntegerOrNull(R.styleable.RecipeDetailContentView_lastItemSpacingLeftColumn),
            ta.getIntegerOrNull(R.styleable.RecipeDetailContentView_lastItemSpacingRightColumn)
        )
        ta.recycle()
        return spacings
    }

    @SuppressLint("Recycle")
    private fun readHeaderHeight(attrs: AttributeSet?): Int {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.RecipeDetailContentView, 0, 0)
        val height = ta.getDimensionPixelSize(R.styleable.RecipeDetailContentView_stickyHeaderHeight, 0)
        ta.recycle()
        return height
    }

    /**
     * Holds one optional spacing per adapter column type, picked by getSpacing when setUp builds
     * each adapter.
     */
    private data class AdapterLastItemSpacings(
        private val forSingleColumn: Int?,
        private val forLeftColumn: Int?,
        private val forRightColumn: Int?
    ) {

        fun getSpacing(adapterType: RecipeDetailAdapter.Companion.DetailAdapterType): Int? = when (adapterType) {
            RecipeDetailAdapter.Companion.DetailAdapterType.SINGLE_COLUMN -> forSingleColumn
            RecipeDetailAdapter.Companion.DetailAdapterType.SPLIT_VIEW_LEFT -> forLeftColumn
            RecipeDetailAdapter.Companion.DetailAdapterType.SPLIT_VIEW_RIGHT -> forRightColumn
        }
    }
}
