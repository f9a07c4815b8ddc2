/*
 * Shows the report-comment screen. It inflates a toolbar layout, fills its view stub with the
 * cause buttons and hands the comment id from the intent to the presenter. Every button shares one
 * click listener that forwards its label text. The presenter answers by calling closeScreen, which
 * takes the back path so the exit transition plays.
 */
package com.solrilia.kitchenstories.feature.comment.ui.report

import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.solrilia.kitchenstories.base.util.ConfigurationUtils
import com.solrilia.kitchenstories.feature.comment.R
import com.solrilia.kitchenstories.feature.comment.presentation.report.PresenterMethods
import com.solrilia.kitchenstories.feature.comment.presentation.report.ReportCommentPresenter
import com.solrilia.kitchenstories.feature.comment.presentation.report.ViewMethods
import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate
import com.solrilia.kitchenstories.feature.common.ui.toolbar.BaseToolbarActivity
import com.solrilia.kitchenstories.feature.common.view.TimerView
import com.solrilia.kitchenstories.tracking.TrackEventBuilder
import com.solrilia.kitchenstories.tracking.TrackEventLegacy

class ReportCommentActivity : BaseToolbarActivity(), ViewMethods, TrackEventLegacy.TrackablePageLegacy {

    override fun getPageName(): String = "PAGE_REPORT_COMMENT"
    private val presenter: PresenterMethods by PresenterInjectionDelegate(this, { this }, ReportCommentPresenter::class.java, null)
    // Inflated on first use: the base sets up the toolbar before the content view is set.
    private val root: View by lazy { layoutInflater.inflate(R.layout.activity_empty_with_toolbar_viewstub, null) }
    /**
     * This and the other root lookups read from the lazily inflated root, so touching any of them
     * first inflates the layout.
     */
    private val toolbarView: Toolbar by lazy { root.findViewById<Toolbar>(R.id.toolbar_layout)!! }
    override fun getToolbarView(): View = toolbarView
    override val contentView: View by lazy { root.findViewById<View>(R.id.coordinator)!! }
    override val timerView: TimerView? by lazy { root.findViewById<TimerView>(R.id.timer_view) }
    /**
     * Looked up in the activity rather than in root, so it resolves only after
     * setContentView(root), and it is null if the layout lacks the view.
     */
    private val background: View? by lazy { findViewById<View>(R.id.background) }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(root)

        overridePendingTransition(R.anim.appear_from_bottom, R.anim.do_not_move)

        // The stub exists only after setContentView, and the cause buttons exist only after it
        // inflates, so initListeners must run after this.
        val viewStub: ViewStub = findViewById(R.id.view_container)!!
        viewStub.layoutResource = R.layout.viewstub_report_comment
        viewStub.inflate()
        setTitle(R.string.report_comment_title)

        if (ConfigurationUtils.isTablet(this)) {
            background?.setBackgroundResource(R.color.gradient_black_50)
        }

        // A missing extra throws here, so callers must always pass the comment id under this key.
        val commentId = intent.getStringExtra("extra_item_id")!!

        presenter.setPresenterData(commentId)
        toolbarView.setNavigationIcon(R.drawable.vec_icon_menu_close)
        initListeners()
    }

    private fun initListeners() {
        // The label text, not the view id, identifies the cause, so the button texts must equal
        // the cause strings the presenter compares against.
        val listener = View.OnClickListener { view -> presenter.onReportButtonClicked((view as TextView).text.toString()) }

        findViewById<Button>(R.id.report_comment_cause_1)!!.setOnClickListener(listener)
        findViewById<Button>(R.id.report_comment_cause_2)!!.setOnClickListener(listener)
        findViewById<Button>(R.id.report_comment_cause_3)!!.setOnClickListener(listener)
        findViewById<Button>(R.id.report_comment_cause_4)!!.setOnClickListener(listener)
        findViewById<Button>(R.id.report_comment_cause_5)!!.setOnClickListener(listener)
        findViewById<Button>(R.id.report_comment_cause_6)!!.setOnClickListener(listener)
        findViewById<Button>(R.id.report_comment_cause_7)!!.setOnClickListener(listener)

    }

    override fun addTrackingInformation(trackEvent: TrackEventLegacy): TrackEventBuilder {
        // Reads the same comment id extra as onCreate, plus OPEN_FROM, to tag this page's tracking
        // event.
        return trackEvent.addOpenFrom(intent.getStringExtra("OPEN_FROM"))
            .add("item", intent.getStringExtra("extra_item_id"))
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Set after the finish in super, so this exit animation replaces the default one.
        overridePendingTransition(R.anim.do_not_move, R.anim.disappear_to_bottom)
    }

    override fun getStringFromResource(res: Int): String {
        return resources.getString(res)
    }

    override fun closeScreen() {
        // Reuses the back path so a report closes with the same exit animation as the back button.
        onBackPressed()
    }

}
