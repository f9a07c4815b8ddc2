/*
 * Base activity that installs the subclass's toolbar as the action bar, shows or hides its up
 * button, and adds debug and cast entries to the options menu. A cast tint set through
 * updateCastButtonColor is saved in the instance state and reapplied whenever the menu is built. A
 * recreated activity therefore keeps the color. The drawable to tint is looked up lazily from the
 * media route item and cached until the menu is inflated again. Home and debug items are handled
 * here; any other item goes to the superclass.
 */
package com.solrilia.kitchenstories.feature.common.ui

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.drawable.DrawableCompat
import androidx.mediarouter.app.MediaRouteButton

import com.solrilia.kitchenstories.feature.common.R
import com.solrilia.kitchenstories.feature.common.util.cast.getCastButtonDrawable
import com.solrilia.kitchenstories.feature.common.util.view.drawBehindStatusBar
import com.solrilia.kitchenstories.feature.common.util.view.SpannableStringHelper
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

import timber.log.Timber

abstract class BaseToolbarActivity : BaseActivity() {
    /**
     * Bundle key for the cast tint; it is written only when a tint has been set.
     */
    private val CAST_COLOR_STATE = "CAST_COLOR_STATE"
    private var mediaRouteButtonMenuItem: MenuItem? = null
    private var castButtonDrawable: Drawable? = null
    /**
     * Last tint passed to updateCastButtonColor; null leaves the cast icon untinted.
     */
    private var overwrittenCastButtonColor: Int? = null

    open var hasBackButton = true

    /**
     * Evaluated on each access, so availability is rechecked every time the menu is created.
     */
    private val hasPlayServices: Boolean
        get() = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS

    override fun onCreate(savedInstanceState: Bundle?) {
        // initToolbar has to come before updateBackButtonVisibility, because supportActionBar
        // stays null until a toolbar is set, and the visibility call would then do nothing.
        super.onCreate(savedInstanceState)

        //initialize toolbar
        initToolbar()

        //update the visibility of the back button
        updateBackButtonVisibility(hasBackButton)

        //read the saved cast color
        overwrittenCastButtonColor = savedInstanceState?.takeIf { state -> state.containsKey(CAST_COLOR_STATE) }
                ?.getInt(CAST_COLOR_STATE)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        //save the cast color
        overwrittenCastButtonColor?.let { color -> outState.putInt(CAST_COLOR_STATE, color) }
    }

    /**
     * apply returns the superclass result unchanged; the inflations here only add items. A failure
     * while adding the cast button is logged, and items inflated before it stay in the menu.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean = super.onCreateOptionsMenu(menu).apply {
        if (baseScreenViewModel.isFeatureEnabled()) {
            menuInflater.inflate(R.menu.menu_base_debug, menu)
        }

        try {
            with(this) {
                if (hasPlayServices && shouldShowCastButton) {
                    menuInflater.inflate(R.menu.menu_cast, menu)
                    mediaRouteButtonMenuItem = CastButtonFactory.setUpMediaRouteButton(applicationContext, menu, R.id.media_route_menu_item)
                    // The menu item is new, so the cached drawable is dropped and
                    // updateCastButtonColor fetches it from the new button.
                    castButtonDrawable = null
                    // Reapplies a tint restored from saved state or set before the menu existed.
                    overwrittenCastButtonColor?.let { color -> updateCastButtonColor(color) }
                }
            }
        } catch (e: Exception) {
            Timber.w(e, "could not inflate cast button")
        }
    }


    /**
     * Home triggers onBackPressed, so the up arrow behaves like the back key.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            onBackPressed()
            true
        }
        R.id.debug_mode_menu_item -> {
            baseScreenViewModel.openDebugScreen()
            true
        }
        else -> {
            super.onOptionsItemSelected(item)
        }
    }

    override fun setTitle(title: CharSequence) {
        // Every title is wrapped in the brand font over its full range, for example indices 0 to 5
        // for a five-character title.
        super.setTitle(SpannableStringHelper.createSpannableWithFont(this@BaseToolbarActivity, R.font.brandon_text_medium, title, 0, title.length))
    }

    abstract fun getToolbarView(): View
    abstract fun getSnackBarContainerView(): View?

    private fun initToolbar() {
        with(this@BaseToolbarActivity) {
            (getToolbarView() as? Toolbar)?.let { toolbar ->
                try {
                    setSupportActionBar(toolbar)
                } catch (e: Exception) {
                    //silently fail here
                }
            }
        }
    }

    /**
     * Without an action bar, for example when the toolbar view is not a Toolbar, nothing changes,
     * including hasBackButton.
     */
    protected fun updateBackButtonVisibility(showBackButton: Boolean) {
        supportActionBar?.apply {
            setHomeButtonEnabled(showBackButton)
            setDisplayHomeAsUpEnabled(showBackButton)
            hasBackButton = showBackButton
        }
    }

    protected fun drawBehindStatusBar() {
        // Does nothing when there is no snackbar container. Otherwise the toolbar is passed as the
        // only view in the list.
        getSnackBarContainerView()?.drawBehindStatusBar(listOf(getToolbarView()))
    }

    /**
     * Safe to call before the menu exists: the color is stored and applied in onCreateOptionsMenu.
     * The drawable is fetched at most once per inflation. If the action view is not a
     * MediaRouteButton, nothing is tinted.
     */
    fun updateCastButtonColor(color: Int) {
        overwrittenCastButtonColor = color

        if (castButtonDrawable == null) {
            castButtonDrawable = (mediaRouteButtonMenuItem?.actionView as? MediaRouteButton)?.getCastButtonDrawable()
        }

        castButtonDrawable?.let { drawable -> DrawableCompat.setTint(drawable, color) }
    }
}
