/*
 * A bottom navigation bar that inflates one of two tab layouts, wraps each tab's container, icon
 * and label in a BottomNavItem, and marks one tab as selected by swapping its icon and label
 * color. initWithUgc or initWithoutUgc must run before any other call, because bottomNavItems is
 * lateinit and the lazy items look up views that exist only after inflation. A tap reports its
 * BottomNavigationTab through callback but does not change the selection; the host calls
 * setSelectedItem for that. The selected tab can be saved into and restored from a Bundle.
 */
package com.solrilia.kitchenstories.ui.bottomnav

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.solrilia.kitchenstories.R
import com.solrilia.kitchenstories.feature.common.util.view.ViewHelper
import com.solrilia.kitchenstories.feature.common.util.view.inflate

/**
 * Bundle key under which onSaveInstanceState writes the selected tab and onRestoreInstanceState
 * reads it back.
 */
private const val EXTRA_SELECTED_ITEM = "EXTRA_SELECTED_ITEM"

class KSBottomNavigationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                       defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Lazy so the findViewById calls run only on first use, after inflate has added the layout;
     * the !! throws if the chosen layout lacks one of these ids, and items left out of
     * bottomNavItems are never built.
     */
    private val bottomNavItemHome: BottomNavItem by lazy {
        BottomNavItem(findViewById<View>(R.id.bottom_nav_item_home)!!, findViewById<ImageView>(R.id.bottom_nav_item_home_icon)!!,
                findViewById<TextView>(R.id.bottom_nav_item_home_text)!!,
                ViewHelper.safelyCreateVectorDrawable(context, R.drawable.vec_icon_bottom_nav_home),
                ViewHelper.safelyCreateVectorDrawable(context, R.drawable.vec_icon_bottom_nav_home_selected), BottomNavigationTab.HOME)
    }
    private val bottomNavItemHowTo: BottomNavItem by lazy {
        BottomNavItem(findViewById<View>(R.id.bottom_nav_item_how_to)!!, findViewById<ImageView>(R.id.bottom_nav_item_how_to_icon)!!,
                findViewById<TextView>(R.id.bottom_nav_item_how_to_text)!!,
                ViewHelper.safelyCreateVectorDrawable(context, R.drawable.vec_icon_bottom_nav_how_to),
                ViewHelper.safelyCreateVectorDrawable(context, R.drawable.vec_icon_bottom_nav_how_to_selected), BottomNavigationTab.HOW_TO)
    }
    private val bottomNavItemSearch: BottomNavItem by lazy {
        BottomNavItem(findViewById<View>(R.id.bottom_nav_item_search)!!, findViewById<ImageView>(R.id.bottom_nav_item_search_icon)!!,
                findViewById<TextView>(R.id.bottom_nav_item_search_text)!!,
                ViewHelper.safelyCreateVectorDrawable(context, R.drawable.vec_icon_bottom_nav_search),
                ViewHelper.safelyCreateVectorDrawable(context, R.drawable.vec_icon_bottom_nav_search_selected), BottomNavigationTab.SEARCH)
    }
    /**
     * No drawables are passed, so selecting this tab changes only its text color and the icon
     * stays as the layout sets it.
     */
    private val bottomNavItemUgc: BottomNavItem by lazy {
        BottomNavItem(findViewById<View>(R.id.bottom_nav_item_ugc)!!, findViewById<ImageView>(R.id.bottom_nav_item_ugc_icon)!!,
                findViewById<TextView>(R.id.bottom_nav_item_ugc_text)!!, null, null, BottomNavigationTab.UGC)
    }
    private val bottomNavItemShoppingList: BottomNavItem by lazy {
        BottomNavItem(findViewById<View>(R.id.bottom_nav_item_shopping_list)!!, findViewById<ImageView>(R.id.bottom_nav_item_shopping_list_icon)!!,
                findViewById<TextView>(R.id.bottom_nav_item_shopping_list_text)!!,
                ViewHelper.safelyCreateVectorDrawable(context, R.drawable.vec_icon_bottom_nav_shopping_list),
                ViewHelper.safelyCreateVectorDrawable(context, R.drawable.vec_icon_bottom_nav_shopping_list_selected),
                BottomNavigationTab.SHOPPING_LIST)
    }
    private val bottomNavItemProfile: BottomNavItem by lazy {
        BottomNavItem(findViewById<View>(R.id.bottom_nav_item_profile)!!, findViewById<ImageView>(R.id.bottom_nav_item_profile_icon)!!,
                findViewById<TextView>(R.id.bottom_nav_item_profile_text)!!,
                ViewHelper.safelyCreateVectorDrawable(context, R.drawable.vec_icon_bottom_nav_profile),
                ViewHelper.safelyCreateVectorDrawable(context, R.drawable.vec_icon_bottom_nav_profile_selected),
                BottomNavigationTab.PROFILE)
    }
    /**
     * Assigned only by initWithUgc or initWithoutUgc; reading it before either runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bottomNavItems: List<BottomNavItem>
    /**
     * Receives the tapped tab; while null, taps do nothing.
     */
    var callback: ((BottomNavigationTab) -> Unit)? = null

    private val defaultTextColor: Int
    private val selectedTextColor: Int

    init {
        defaultTextColor = ContextCompat.getColor(context, R.color.touch_grey)
        selectedTextColor = ContextCompat.getColor(context, R.color.petrol)
    }

    /**
     * Builds five items with UGC in the middle and no how-to tab, then selects HOME. Items start
     * with isSelected false, so deselecting the others is no change and their views keep the
     * layout's own icon and color.
     */
    fun initWithUgc() {
        inflate(R.layout.view_bottom_navigation_with_ugc, true)
        bottomNavItems = listOf(bottomNavItemHome, bottomNavItemSearch, bottomNavItemUgc, bottomNavItemShoppingList,
                bottomNavItemProfile)
        setSelectedItem(BottomNavigationTab.HOME)
    }

    /**
     * Same as initWithUgc but with the how-to tab in place of UGC; the UGC item is never created
     * here.
     */
    fun initWithoutUgc() {
        inflate(R.layout.view_bottom_navigation_without_ugc, true)
        bottomNavItems = listOf(bottomNavItemHome, bottomNavItemHowTo, bottomNavItemSearch, bottomNavItemShoppingList,
                bottomNavItemProfile)
        setSelectedItem(BottomNavigationTab.HOME)
    }

    /**
     * An item ends up selected only if its tab equals tab, so a tab absent from the current
     * layout, such as HOW_TO after initWithUgc, leaves every item unselected.
     */
    fun setSelectedItem(tab: BottomNavigationTab) {
        for (bottomNavItem in bottomNavItems) {
            bottomNavItem.isSelected = bottomNavItem.bottomNavTab == tab
        }
    }

    fun onSaveInstanceState(outState: Bundle) {
        // Writes the first selected item's tab; if none is selected nothing is stored, and a later
        // restore leaves the current selection unchanged.
        bottomNavItems.firstOrNull { it.isSelected }?.let { outState.putSerializable(EXTRA_SELECTED_ITEM, it.bottomNavTab) }
    }

    fun onRestoreInstanceState(state: Bundle) {
        if (state.containsKey(EXTRA_SELECTED_ITEM)) {
            // The cast relies on the value being the BottomNavigationTab stored by
            // onSaveInstanceState.
            setSelectedItem(state.getSerializable(EXTRA_SELECTED_ITEM) as BottomNavigationTab)
        }
    }

    /**
     * inner class because we can access the colors and the callback then
     */
    inner class BottomNavItem(container: View, private val iconView: ImageView, private val textView: TextView,
                        private val defaultIcon: Drawable?,
                        private val selectedIcon: Drawable?, val bottomNavTab: BottomNavigationTab) {
        var isSelected = false
            set(value) {
                // Views are touched only on a real change, so setting the same value again does
                // nothing.
                if (field != value) {
                    field = value
                    if (value) {
                        // A null drawable keeps the icon currently shown; only the text color
                        // changes.
                        selectedIcon?.let { iconView.setImageDrawable(it) }
                        textView.setTextColor(selectedTextColor)
                    } else {
                        defaultIcon?.let { iconView.setImageDrawable(it) }
                        textView.setTextColor(defaultTextColor)
                    }
                }
            }

        init {
            // The click forwards this item's tab to the outer view's callback, read at tap time so
            // a callback set later still applies.
            container.setOnClickListener { callback?.invoke(bottomNavTab) }
        }
    }
}
