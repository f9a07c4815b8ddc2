package com.solrilia.kitchenstories.feature.settings.ui.licenses

import android.os.Bundle
import android.view.View
import com.google.android.material.appbar.MaterialToolbar
import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate
import com.solrilia.kitchenstories.feature.common.ui.toolbar.BaseToolbarActivity
import com.solrilia.kitchenstories.feature.common.view.TimerView
import com.solrilia.kitchenstories.feature.settings.R
import com.solrilia.kitchenstories.feature.settings.presentation.licenses.LicensesPresenter
import com.solrilia.kitchenstories.feature.settings.presentation.licenses.PresenterMethods
import com.solrilia.kitchenstories.feature.settings.presentation.licenses.ViewMethods

/**
 * Lists the licenses of the libraries the app uses, under a toolbar. Written from its presenter's
 * contract, its graph entry and the route that opens it (the class was lost).
 */
class LicensesActivity : BaseToolbarActivity(), ViewMethods {
    private val presenter: PresenterMethods by PresenterInjectionDelegate(this, { this }, LicensesPresenter::class.java, null)

    private val root: View by lazy { layoutInflater.inflate(R.layout.activity_licenses, null) }
    override val contentView: View by lazy { root.findViewById<View>(R.id.licenses_content)!! }
    override val timerView: TimerView? = null

    override fun getToolbarView(): View = root.findViewById<MaterialToolbar>(R.id.licenses_toolbar)!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(root)
        setTitle(R.string.licenses_title)
    }
}
