/*
 * Hosts the legal information screen: it inflates a framed toolbar layout, slides in from the
 * right, and places a LegalInfoFragment into the container.
 */
package com.solrilia.kitchenstories.mvp.setting.legalinfo

import android.os.Bundle
import com.solrilia.kitchenstories.R
import com.solrilia.kitchenstories.ui.base.NavDrawerActivity

class LegalInfoActivity : NavDrawerActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_empty_with_toolbar_framed)
        overridePendingTransition(R.anim.appear_from_right, R.anim.disappear_to_left)
        initPage(2)

        supportFragmentManager.beginTransaction().replace(R.id.container, LegalInfoFragment()).commit()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Reverse slide, applied after super so it replaces the default exit transition.
        overridePendingTransition(R.anim.appear_from_left, R.anim.disappear_to_right)
    }
}
