/*
 * Shows a recipe's details and acts as the view side of a presenter pair. The presenter is built
 * from the intent extras and then calls back through ViewMethods to show modules, errors,
 * snackbars, toolbar state and the cooking button. updateToolbar stores menu flags and a
 * liked-state LiveData, then invalidates the menu so onCreateOptionsMenu inflates the chosen menus
 * and onPrepareOptionsMenu rebinds the like icon. The toolbar fade and icon dispatchers attach to
 * the main recycler view in onCreate, are refreshed after each menu inflation, and are released in
 * onDestroy.
 */
package com.solrilia.kitchenstories.feature.detail.ui.recipe

import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.AnticipateOvershootInterpolator
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.solrilia.kitchenstories.base.util.bitmap.ImageHelper
import com.solrilia.kitchenstories.base.util.bitmap.ImageInfo
import com.solrilia.kitchenstories.feature.common.dialog.StandardDialog
import com.solrilia.kitchenstories.feature.common.dialog.StandardDialogCallbacks
import com.solrilia.kitchenstories.feature.common.extension.getTrackPropertyValue
import com.solrilia.kitchenstories.feature.common.navigation.DeepLink
import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate
import com.solrilia.kitchenstories.feature.common.ui.detail.DetailToolbarFadeDispatcher
import com.solrilia.kitchenstories.feature.common.ui.toolbar.BaseToolbarActivity
import com.solrilia.kitchenstories.feature.common.util.view.ViewHelper
import com.solrilia.kitchenstories.feature.common.util.view.ViewVisibilityAnimationDispatcher
import com.solrilia.kitchenstories.feature.common.util.view.applyWindowInsets
import com.solrilia.kitchenstories.feature.common.util.view.hideSystemUi
import com.solrilia.kitchenstories.feature.common.util.view.showSnackbar
import com.solrilia.kitchenstories.feature.common.view.TimerView
import com.solrilia.kitchenstories.feature.detail.R
import com.solrilia.kitchenstories.feature.detail.databinding.ActivityRecipeDetailBinding
import com.solrilia.kitchenstories.feature.detail.presentation.recipe.PresenterMethods
import com.solrilia.kitchenstories.feature.detail.presentation.recipe.RecipeDetailPresenter
import com.solrilia.kitchenstories.feature.detail.presentation.recipe.UpdateToolbarState
import com.solrilia.kitchenstories.feature.detail.presentation.recipe.ViewMethods
import com.solrilia.kitchenstories.feature.detail.ui.base.DetailToolbarIconTransitionDispatcher
import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe
import com.solrilia.kitchenstories.tracking.constants.PropertyValue
import com.google.android.material.snackbar.Snackbar

class RecipeDetailActivity : BaseToolbarActivity(), ViewMethods, StandardDialogCallbacks {
    private val binding by lazy { ActivityRecipeDetailBinding.inflate(layoutInflater) }

    /**
     * The block runs with the extras bundle as receiver, so start is never called when the intent
     * has no extras. A recipe parcel is read only when no "deeplink" key exists, and a deep link
     * only when it does, so at most one of the two is non-null. openFrom falls back to DEEPLINK
     * when the tracking value is missing.
     */
    override val presenter: PresenterMethods by PresenterInjectionDelegate(RecipeDetailPresenter::class.java) {
        intent.extras?.run {
            val recipe = if (!containsKey("deeplink")) getParcelable<Recipe>("extra_recipe") else null
            val deepLink = if (containsKey("deeplink")) getParcelable<DeepLink>("deeplink") else null
            val cookbookId = getString("EXTRA_COOKBOOK_ID", null)
            val openFrom = getTrackPropertyValue("extra_open_from") ?: PropertyValue.DEEPLINK
            start(recipe, deepLink, cookbookId, openFrom)
        }
    }

    override val containerView: View by lazy {
        binding.activityDetailContainer
    }

    override val timerView: TimerView by lazy { binding.timerView }

    override val toolbarView: Toolbar by lazy {
        binding.toolbarLayout as Toolbar
    }

    /**
     * Lazy, so the dispatcher and its animator are built only on the first animated visibility
     * change; it receives the activity lifecycle along with the button and animator.
     */
    private val cmButtonVisibilityAnimationDispatcher: ViewVisibilityAnimationDispatcher by lazy {
        ViewVisibilityAnimationDispatcher(
            binding.buttonStartCookingMode,
            createCookingButtonAnimator(),
            lifecycle
        )
    }

    /**
     * The button slides from ViewHelper.toPixels(resources, 64) below its place back to 0 over 700
     * ms. The interpolator pulls it slightly back first, then overshoots before settling.
     */
    private fun createCookingButtonAnimator() =
        ObjectAnimator.ofFloat(
            binding.buttonStartCookingMode,
            View.TRANSLATION_Y,
            ViewHelper.toPixels(resources, 64), 0f
        ).apply {
            duration = 700
            interpolator = AnticipateOvershootInterpolator(.8f)
        }

    /**
     * likedState is the LiveData behind the like icon, and likedObserver is the single observer
     * attached to it; the observer is kept so it can be removed before a new one is added.
     */
    private var likedState: LiveData<Boolean>? = null
    private var likedObserver: Observer<Boolean>? = null
    /**
     * These flags pick which menu resources onCreateOptionsMenu inflates. All start false, so the
     * toolbar has no menu items until updateToolbar sets one.
     */
    private var showLikeAndSaveMenu = false
    private var showBaseMenu = false
    private var showMoveAndRemoveMenu = false
    /**
     * The dispatchers stay null when the content view already had content in onCreate, which is
     * why every later use goes through ?.
     */
    private var toolbarFadeDispatcher: DetailToolbarFadeDispatcher? = null
    private var toolbarIconTransitionDispatcher: DetailToolbarIconTransitionDispatcher? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        overridePendingTransition(R.anim.appear_from_right, R.anim.disappear_to_left)
        title = ""

        // The presenter is told whether content is already present. In that case the window insets
        // and both toolbar dispatchers are skipped.
        val recipeAlreadyContainsContent = binding.recipeDetailContent.hasContent()
        presenter.setContentLoaded(recipeAlreadyContainsContent)

        val mainRecipeRecyclerView = binding.recipeDetailContent.getMainRecyclerView()

        if (!recipeAlreadyContainsContent) {
            binding.activityDetailContainer.applyWindowInsets(listOf(toolbarView))
            toolbarFadeDispatcher = DetailToolbarFadeDispatcher(toolbarView).apply {
                attach(mainRecipeRecyclerView)
            }
            toolbarIconTransitionDispatcher = DetailToolbarIconTransitionDispatcher(toolbarView).apply {
                attach(mainRecipeRecyclerView)
            }
        }

        // Click listeners
        binding.buttonStartCookingMode.setOnClickListener { presenter.onStartCookingClicked() }

        // Recipe data
        binding.recipeDetailContent.run {
            // The activity is the lifecycle owner here, so section updates reach the presenter
            // only while the activity is alive.
            bindPresenter(presenter, lifecycle)

            lastVisibleSectionStream.observe(this@RecipeDetailActivity) {
                presenter.onLastVisibleSectionsChanged(it)
            }
        }
    }

    /**
     * The dispatchers are released and nulled before super.onDestroy. A later menu callback's
     * ?.refresh() then does nothing.
     */
    override fun onDestroy() {
        toolbarFadeDispatcher?.release()
        toolbarFadeDispatcher = null
        toolbarIconTransitionDispatcher?.release()
        toolbarIconTransitionDispatcher = null
        super.onDestroy()
    }

    override fun saveCapturedImage(data: Intent?, imageInfo: ImageInfo): String {
        return ImageHelper.saveCameraBitmap(data, this, imageInfo)
    }

    override fun saveImage(imageInfo: ImageInfo) {
        ImageHelper.saveImage(this, imageInfo)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Plays the mirror of the enter animation set in onCreate.
        overridePendingTransition(R.anim.appear_from_left, R.anim.disappear_to_right)
    }

    override fun showLoadingErrorSnackbar(messageRes: Int) {
        // The snackbar stays until dismissed, and its retry action calls onRetryRecipeLoading
        // again.
        containerView.showSnackbar(messageRes, Snackbar.LENGTH_INDEFINITE, R.string.network_error_retry, presenter::onRetryRecipeLoading)
    }

    override fun showRecipeModules(recipeModules: List<Any>) {
        binding.recipeDetailContent.setModules(recipeModules, presenter)
    }

    override fun showFullscreenLoadingError() {
        binding.recipeDetailContent.showError(presenter::onRetryRecipeLoading)
    }

    override fun hideLoadingState() {
        binding.recipeDetailContent.hideLoading()
    }

    override fun showSnackbarMessage(messageRes: Int) {
        // Anchoring to the cooking button keeps the snackbar above that button instead of covering
        // it.
        containerView.showSnackbar(messageRes, anchorViewResId = R.id.button_start_cooking_mode)
    }

    override fun openShoppingList(message: String) {
        presenter.openShoppingList()
    }

    override fun showShoppingListAddedInfo(messageRes: Int) {
        containerView.showSnackbar(
            messageRes,
            actionResString = R.string.shopping_list_open_text,
            listener = presenter::showShoppingList,
            anchorViewResId = R.id.button_start_cooking_mode
        )
    }

    override fun showDeletedFromCollectionSuccess() {
        containerView.showSnackbar(
            messageRes = R.string.deleted_from_collection_success,
            anchorViewResId = R.id.button_start_cooking_mode
        )
    }

    override fun showDeleteRecipeDialog() {
        StandardDialog.show(
            supportFragmentManager,
            titleRes = R.string.dialog_delete_recipe_title,
            textRes = R.string.dialog_delete_recipe_text,
            positiveTextRes = R.string.dialog_yes,
            negativeTextRes = R.string.dialog_no
        )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The three inflations are independent, so items from several menu files can appear
        // together, in this order.
        if (showLikeAndSaveMenu) menuInflater.inflate(R.menu.menu_details_like_and_save, menu)
        if (showBaseMenu) menuInflater.inflate(R.menu.menu_details_base, menu)
        if (showMoveAndRemoveMenu) menuInflater.inflate(R.menu.menu_details_move_and_remove, menu)

        return super.onCreateOptionsMenu(menu).also {
            // Refresh the toolbar dispatchers once the menu is inflated
            toolbarFadeDispatcher?.refresh()
            toolbarIconTransitionDispatcher?.refresh()
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // Each prepare detaches the previous observer and attaches a new one that captures the
        // current menu, so icon changes go to the live menu item. If likedState is null, the
        // observer is created but never attached. LiveData delivers its current value on observe,
        // so the icon is set at once when a value exists.
        likedObserver?.let { likedState?.removeObserver(it) }
        likedObserver = Observer<Boolean> { isLiked ->
            menu?.findItem(R.id.action_like)?.icon =
                ViewHelper.getDrawable(this, if (isLiked) R.drawable.vec_icon_feed_item_like_filled else R.drawable.vec_icon_feed_item_like)
        }.also { likedState?.observe(this, it) }
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Handled items return true to consume the click; any other id goes to the base activity.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            R.id.action_like -> {
                presenter.onLikeClicked(PropertyValue.TOP_NAV)
                true
            }
            R.id.action_collect -> {
                presenter.onCollectClicked()
                true
            }
            R.id.action_move -> {
                presenter.onMoveClicked()
                true
            }
            R.id.action_delete -> {
                presenter.onDeleteClicked()
                true
            }
            R.id.action_share -> {
                presenter.onShareClicked()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // System UI is hidden again on every focus change, whether focus is gained or lost.
        hideSystemUi()
    }

    override val detailContainerView: View
        get() = containerView

    /**
     * Each field of the state is nullable, and null keeps the current value. For example, a state
     * with only showBaseMenu = true changes that one flag and leaves the other two as they were;
     * invalidateOptionsMenu then rebuilds the menu from all three.
     */
    override fun updateToolbar(updateToolbarState: UpdateToolbarState) {

        // The observer is detached from the old LiveData before it is replaced; otherwise it would
        // keep updating the icon. The new LiveData gets its observer in onPrepareOptionsMenu,
        // which the invalidation triggers.
        updateToolbarState.likedStateSource?.let {
            likedObserver?.let { observer -> likedState?.removeObserver(observer) }
            likedState = it.liveData
        }
        updateToolbarState.showLikeAndSaveMenu?.let {
            showLikeAndSaveMenu = it
        }
        updateToolbarState.showBaseMenu?.let {
            showBaseMenu = it
        }
        updateToolbarState.showMoveAndRemoveMenu?.let {
            showMoveAndRemoveMenu = it
        }

        invalidateOptionsMenu()
    }

    /**
     * The animated path goes through the lazy dispatcher. The direct path switches between VISIBLE
     * and GONE with no animation.
     */
    override fun setStartCookingButtonVisibility(visible: Boolean, animated: Boolean) {
        if (animated) {
            updateCookingButtonVisibility(visible)
        } else {
            binding.buttonStartCookingMode.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    private fun updateCookingButtonVisibility(visible: Boolean) {
        cmButtonVisibilityAnimationDispatcher.animateVisibility(visible)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only request code 815 with RESULT_OK is handled; cancelled or other results just reach
        // super. The no-argument Handler posts on the current thread's looper, and the intent is
        // captured for the delayed call.
        if (requestCode == 815 && resultCode == RESULT_OK) {
            // Handle the captured photo after a short delay
            Handler().postDelayed({
                presenter.onImageCaptured(intent, this)
            }, 100)
        }
    }
}
