/*
 * Shows a newsletter opt-in prompt with an image, an opt-in button and a close button, and passes
 * the user's choice to the injected presenter. The layout is set in onCreate before any lazy view
 * lookup runs, so the lookups find their views. On tablets the screen fades in and out and closes
 * when the outer container is tapped. On phones it slides up from the bottom and back down.
 * Confirming calls confirmNewsletterOptIn, while every back or close path calls
 * abortNewsletterOptIn.
 */
package com.solrilia.kitchenstories.feature.common.ui.newsletter

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.solrilia.kitchenstories.base.util.ConfigurationUtils
import com.solrilia.kitchenstories.feature.common.R
import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate
import com.solrilia.kitchenstories.feature.common.presentation.newsletter.SecondNewsletterOptInPresenter
import com.solrilia.kitchenstories.feature.common.presentation.newsletter.ViewMethods
import com.solrilia.kitchenstories.feature.common.ui.BaseActivity
import com.solrilia.kitchenstories.feature.common.util.view.drawBehindStatusBar
import com.solrilia.kitchenstories.feature.common.view.KSImageView
import com.solrilia.kitchenstories.feature.common.view.TimerView
import com.solrilia.kitchenstories.tracking.TrackEventBuilder
import com.solrilia.kitchenstories.tracking.TrackEventLegacy

class SecondNewsletterOptInActivity : BaseActivity(), ViewMethods,
        TrackEventLegacy.TrackablePageLegacy {
    private val presenter: SecondNewsletterOptInPresenter by PresenterInjectionDelegate(
            SecondNewsletterOptInPresenter::class.java
    )
    private val layoutResource: Int = R.layout.activity_second_newsletter_opt_in
    /**
     * Because of the non-null assertion, this throws if it is first read before setContentView.
     */
    private val snackBarContainerView by lazy { findViewById<View>(R.id.coordinator)!! }
    override val contentView: View get() = snackBarContainerView
    override val timerView by lazy { findViewById<TimerView>(R.id.timer_view) }
    private val imageView by lazy { findViewById<KSImageView>(R.id.image)!! }
    private val optInButton by lazy { findViewById<TextView>(R.id.opt_in_button)!! }
    private val closeButton by lazy { findViewById<View>(R.id.close_button)!! }
    private val isTablet by lazy { ConfigurationUtils.isTablet(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutResource)
        if (isTablet) {
            // Replaces the default opening animation of this activity.
            overridePendingTransition(R.anim.do_not_move_with_fade_in, R.anim.do_not_move)
            // On tablets the outer container works as a backdrop, so tapping it closes the screen
            // the same way as Back.
            snackBarContainerView.setOnClickListener { onBackPressed() }
        } else {
            overridePendingTransition(R.anim.appear_from_bottom, R.anim.do_not_move)
            // Lets the content extend under the status bar and adds a top margin to the close
            // button so it stays clear of the bar.
            snackBarContainerView.drawBehindStatusBar(topMarginViews = listOf(closeButton))
        }
        imageView.loadUrl("https://images.recipes.example/recipeImages/R964-photo-final-02.jpg", true)
        closeButton.setOnClickListener { onBackPressed() }
        optInButton.setOnClickListener {
            presenter.confirmNewsletterOptIn()
            // The exit transition is set after finish() so it applies to this closing, and the
            // opt-in path never calls abortNewsletterOptIn.
            finish()
            animateOut()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        animateOut()
        // The system back key, the close button and the tablet backdrop all end up here, so each
        // of them reports an abort.
        presenter.abortNewsletterOptIn()
    }

    private fun animateOut() {
        if (isTablet) {
            overridePendingTransition(R.anim.do_not_move, R.anim.do_not_move_with_fade_out)
        } else {
            overridePendingTransition(R.anim.do_not_move, R.anim.disappear_to_bottom)
        }
    }

    override fun addTrackingInformation(
            trackEvent: TrackEventLegacy
    ): TrackEventBuilder = trackEvent

    override fun getPageName() = "PAGE_NEWSLETTER_REMINDER"
}
