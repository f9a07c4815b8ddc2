/*
 * Fades a toolbar from a transparent state to an opaque, elevated state, driven by an alpha from 0
 * to 255, and blends the icon tint between white and the toolbar icon color to match. Construction
 * registers a global-layout listener that installs an elevation-overlay background, gathers the
 * menu items, looks up the overflow button by its content description and reapplies the stored
 * alpha. The listener removes itself once the button is found or after more than a second, and
 * detach removes it earlier. applyAlpha stores its value, so refresh and later layouts reapply it
 * and the optional callback is told of each change.
 */
package com.solrilia.kitchenstories.feature.common.ui.toolbar

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.solrilia.kitchenstories.feature.common.R
import com.solrilia.kitchenstories.feature.common.util.view.blendColors
import com.google.android.material.shape.MaterialShapeDrawable

class ToolbarAlphaUpdater(private val toolbar: Toolbar, private val alphaChangedCallback: ((alpha: Int) -> Unit)? = null) {

    private val toolbarIconColor by lazy { ContextCompat.getColor(toolbar.context, R.color.toolbar_icon_color) }
    private val toolbarElevation by lazy { toolbar.resources.getDimension(R.dimen.toolbar_elevation) }

    private val toolbarBackground: Drawable by lazy {
        MaterialShapeDrawable.createWithElevationOverlay(toolbar.context, toolbar.resources.getDimension(R.dimen.toolbar_elevation))
    }

    /**
     * Read on first tint and reassigned by tintIcons, so later changes to toolbar.navigationIcon
     * are not picked up.
     */
    private val backButtonDrawable by lazy { toolbar.navigationIcon }

    /**
     * The overflow button is not a menu item, so it is found by matching this content description.
     */
    @SuppressLint("PrivateResource")
    private val overflowDescription = toolbar.resources.getString(R.string.abc_action_menu_overflow_description)

    private val menuItems = mutableListOf<MenuItem>()
    private var overflowButton: ImageView? = null
    /**
     * Last applied alpha; it starts at 0, so the first layout pass shows the toolbar fully
     * transparent.
     */
    private var alpha = 0

    private val globalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        // Taken when the listener is created, which is during construction.
        private val startTime = System.currentTimeMillis()

        override fun onGlobalLayout() {
            toolbar.background = toolbarBackground
            loadMenuItems()
            findOverflowButton()
            applyAlpha(alpha)

            // Stop listening once the overflow button is found or after one second
            if (overflowButton != null || System.currentTimeMillis() - startTime > 1000) {
                toolbar.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        }
    }

    init {
        toolbar.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    fun detach() = toolbar.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)

    fun refresh() {
        loadMenuItems()
        findOverflowButton()
        applyAlpha(alpha)
    }

    private fun loadMenuItems() {
        // Cleared first so repeated calls from layout and refresh do not add duplicates.
        menuItems.clear()

        val menu = toolbar.menu
        val size = menu.size()

        for (i in 0 until size) {
            menuItems.add(menu.getItem(i))
        }
    }

    private fun findOverflowButton() {
        val foundButtons = ArrayList<View>()
        toolbar.findViewsWithText(foundButtons, overflowDescription,
            View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)

        // If nothing matches, the previously found button is kept; a first match that is not an
        // ImageView sets it to null.
        if (!foundButtons.isNullOrEmpty()) {
            overflowButton = foundButtons[0] as? ImageView
        }
    }

    private fun tintMenuItem(item: MenuItem, color: Int) {
        item.icon?.apply {
            // mutate gives this icon its own state, so the color filter does not tint other users
            // of the same drawable.
            mutate()
            setColorFilter(color, PorterDuff.Mode.SRC_IN)
        }
    }

    private fun tintIcons(color: Int) {
        backButtonDrawable?.apply {
            mutate()
            setColorFilter(color, PorterDuff.Mode.SRC_IN)
        }
        // Assigned back so the toolbar shows the tinted drawable.
        toolbar.navigationIcon = backButtonDrawable
        overflowButton?.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        menuItems.forEach { tintMenuItem(it, color) }
    }

    fun applyAlpha(alpha: Int) {
        this.alpha = alpha
        toolbarBackground.alpha = alpha
        // Elevation scales linearly: alpha 255 gives the full toolbar_elevation and 128 gives
        // about half.
        toolbar.elevation = (alpha / 255f) * toolbarElevation
        // The blend ratio is 1f at alpha 0 and 0f at alpha 255, so the icon tint shifts between
        // the two colors as the background becomes opaque.
        tintIcons(blendColors(Color.WHITE, toolbarIconColor, (255 - alpha) / 255f))
        alphaChangedCallback?.invoke(alpha)
    }

}
