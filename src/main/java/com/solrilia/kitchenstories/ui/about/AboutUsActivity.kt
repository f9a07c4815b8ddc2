/*
 * Hosts the About Us fragment inside the navigation-drawer screen. Back handling and transitions
 * depend on whether launchFromNavDrawer started it.
 */
package com.solrilia.kitchenstories.ui.about

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.solrilia.kitchenstories.R
import com.solrilia.kitchenstories.ui.base.NavDrawerActivity

class AboutUsActivity : NavDrawerActivity() {
    private var openedFromNavDrawer: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_empty_with_toolbar_framed)
        initPage(2)
        // True only when the extra equals "NAV", as set by launchFromNavDrawer; a missing extra
        // gives null and so false.
        openedFromNavDrawer = intent.getStringExtra("extra_open_from") == "NAV"
        if (openedFromNavDrawer) {
            setNavigationSelection(9)
        }
        else {
            // The slide transition used here is undone by the opposite one in onBackPressed.
            overridePendingTransition(R.anim.appear_from_right, R.anim.disappear_to_left)
        }
        supportFragmentManager.beginTransaction().replace(R.id.container, AboutUsFragment()).commit()
    }

    /**
     * Order matters: an open drawer is closed first; when opened from the drawer, back selects
     * drawer item 2 instead of finishing; otherwise the activity finishes with the reverse slide.
     */
    override fun onBackPressed() {
        val drawer = mNavigationDrawerFragment
        if (drawer != null && drawer.isDrawerOpen()) {
            drawer.closeDrawer()
        }
        else if (openedFromNavDrawer) {
            drawer?.selectItem(2, true)
        }
        else {
            super.onBackPressed()
            overridePendingTransition(R.anim.appear_from_left, R.anim.disappear_to_right)
        }
    }

    companion object {
        @JvmStatic fun launchFromNavDrawer(context: Context) {
            val intent = Intent(context, AboutUsActivity::class.java)
            intent.putExtra("extra_open_from", "NAV")
            context.startActivity(intent)
        }
    }
}
