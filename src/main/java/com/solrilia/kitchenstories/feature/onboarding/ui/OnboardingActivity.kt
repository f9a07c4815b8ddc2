/*
 * Hosts a four-page onboarding pager over a background video and hands every button tap and page
 * selection to a presenter, which calls back through the ViewMethods overrides. The animating flag
 * is raised when the last page is selected and lowered when the pager leaves it, and while it is
 * up the login and guest buttons do nothing. Page listeners and the adapter's activity link are
 * attached in onResume and detached in onPause, so they are only live while the activity is in the
 * foreground. The first-screen flag, pager page and playback position go into the saved state and
 * are read back in onCreate, and onResume uses the restored page.
 */
package com.solrilia.kitchenstories.feature.onboarding.ui

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.solrilia.kitchenstories.base.util.ConfigurationUtils
import com.solrilia.kitchenstories.feature.common.listener.PageIndicatorListener
import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate
import com.solrilia.kitchenstories.feature.common.ui.BaseActivity
import com.solrilia.kitchenstories.feature.common.util.view.ViewHelper
import com.solrilia.kitchenstories.feature.common.view.TimerView
import com.solrilia.kitchenstories.feature.onboarding.R
import com.solrilia.kitchenstories.feature.onboarding.databinding.ActivityOnboardingBinding
import com.solrilia.kitchenstories.feature.onboarding.presentation.OnboardingPresenter
import com.solrilia.kitchenstories.feature.onboarding.presentation.PresenterMethods
import com.solrilia.kitchenstories.feature.onboarding.presentation.ViewMethods
import com.google.android.exoplayer2.SimpleExoPlayer

class OnboardingActivity : BaseActivity(), ViewMethods {
    /**
     * The presenter is provided by PresenterInjectionDelegate, with this activity given as its
     * view.
     */
    private val presenter: PresenterMethods by PresenterInjectionDelegate(this, { this }, OnboardingPresenter::class.java, null)
    /**
     * The binding is inflated on first access, so setContentView and contentView share one
     * instance.
     */
    private val bindingDelegate = lazy { ActivityOnboardingBinding.inflate(layoutInflater) }
    private val binding by bindingDelegate

    private var toolbarVisible = false
    override val contentView: View by lazy { binding.root }
    override val timerView: TimerView? = null

    private var pageChangeListener: OnboardingPageChangeListener? = null
    private var pageIndicatorListener: PageIndicatorListener? = null

    /**
     * This stays true for the whole time the last page is shown, not only while the button row
     * moves.
     */
    private var animating = false
    /**
     * This is only assigned in onCreate from saved state, so it holds the restored page that
     * onResume checks.
     */
    private var currentPage = 0
    private var player: SimpleExoPlayer? = null
    /**
     * This is false once updateLayout has run, and it is saved so that a recreated activity skips
     * the initial title screen.
     */
    private var firstScreen = true

    inner class OnboardingPageChangeListener : ViewPager.OnPageChangeListener {
        override fun onPageSelected(position: Int) {
            // With NUM_PAGES 4, selecting position 3 hides the row and dots, and returning to 2
            // shows them. The animating check makes each change run once, even when the same side
            // is selected again, as in the replay from onResume.
            if (position + 1 == NUM_PAGES && !animating) {
                animating = true
                animateLoginLayout(true)
                binding.dotsLayout.visibility = View.GONE
            } else if (position + 1 < NUM_PAGES && animating) {
                animating = false
                animateLoginLayout(false)
                binding.dotsLayout.visibility = View.VISIBLE
            }
            // The presenter is told of every selection, whichever branch ran.
            presenter.onPageSelected(position)
        }

        override fun onPageScrollStateChanged(state: Int) {

        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPx: Int) {
        }

        private fun animateLoginLayout(hide: Boolean) {
            // The row is offset by half the pager height, so a 1200px pager gives 600px. Before
            // layout the height is 0 and the move does nothing.
            val pos = binding.pageViewPager.height * 0.5f

            val moveUpDown = ObjectAnimator.ofFloat(
                binding.buttonRow,
                View.TRANSLATION_Y,
                if (hide) 0f else pos,
                if (hide) pos else 0f
            )
            // The row is made visible before starting, so that showing it can be seen. When
            // hiding, GONE is only set in onAnimationEnd, so the slide stays visible.
            binding.buttonRow.visibility = View.VISIBLE
            moveUpDown.duration = 400
            moveUpDown.interpolator = AccelerateDecelerateInterpolator()
            moveUpDown.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (hide) {
                        binding.buttonRow.visibility = View.GONE
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }

            })
            moveUpDown.start()
        }
    }

    override fun showSkipPreparation() {
        updateLayout(true)
    }

    override fun showGuestContinue() {
        // Index 3 is the last page when NUM_PAGES is 4. If the change listener is attached, this
        // selection hides the button row.
        binding.pageViewPager.setCurrentItem(3, true)
    }

    override fun closeView() {
        finish()
    }

    /**
     * A single TranslateAnimation is shared by all the views, so they slide together from one
     * screen width to the right. fillAfter keeps them at their end position.
     */
    private fun slideInViews(vararg views: View) {
        if (views.isEmpty()) {
            return
        }
        val pos = ConfigurationUtils.getScreenSize(this).x
        val slideInFromTop = TranslateAnimation(pos.toFloat(), 0f, 0f, 0f)
        slideInFromTop.duration = 300
        slideInFromTop.interpolator = DecelerateInterpolator()

        slideInFromTop.fillAfter = true
        for (view in views) {
            view.startAnimation(slideInFromTop)
        }
    }

    /**
     * Back is forwarded to the presenter without calling super, so the activity only finishes if
     * the presenter calls closeView.
     */
    override fun onBackPressed() {
        presenter.closeOnboarding()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        overridePendingTransition(R.anim.a, R.anim.b)
        // A restored activity past the first screen gets the later layout at once, with no slide
        // and no presenter callback.
        if (savedInstanceState != null) {
            firstScreen = savedInstanceState.getBoolean(IS_FIRST_SCREEN_KEY, true)
            if (!firstScreen) {
                updateLayout(false)
            }
        }
        binding.pageViewPager.adapter = OnboardingPagerAdapter(this, presenter, resourceProvider)
        currentPage = savedInstanceState?.getInt(STATE_VIEW_PAGER_PAGE) ?: 0
        // The listener is created here but is only attached in onResume.
        pageChangeListener = OnboardingPageChangeListener()
        // Lets the content draw behind the system bars, with stable insets.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        initPlayer(savedInstanceState)
        bindClickListeners()
    }

    private fun initPlayer(savedInstanceState: Bundle?) {
        // Every player call is null-safe, so a null player just means no video. Playback seeks to
        // the saved position, or to 0 on a fresh start.
        player = presenter.getBackgroundVideo()
        player?.setVideoSurfaceView(binding.videoSurface)
        player?.setRepeatMode(2)
        player?.setVideoScalingMode(2)
        player?.seekTo(savedInstanceState?.getLong(STATE_PLAYBACK_POSITION, 0L) ?: 0L)
    }

    private fun bindClickListeners() {
        // These two taps are ignored while animating is true, that is, while the last page is
        // selected.
        binding.thirdButton.setOnClickListener {
            if (!animating) {
                presenter.onLogInClicked()
            }
        }
        binding.fourthButton.setOnClickListener {
            if (!animating) {
                presenter.onContinueAsGuestClicked()
            }
        }
        binding.firstButton.setOnClickListener {
            presenter.onRemindLaterClicked()
        }
        binding.secondButton.setOnClickListener {
            presenter.onSkipClicked()
        }
        binding.fifthButton.setOnClickListener {
            presenter.onDismissClicked()
        }
    }

    /**
     * This swaps the title screen for the pager layout. When slideIn is true it also animates the
     * views in and reports page 0 to the presenter. Setting firstScreen to false lets
     * onSaveInstanceState record the change.
     */
    private fun updateLayout(slideIn: Boolean) {
        if (slideIn) {
            val views = arrayOf<View>(binding.buttonRow, binding.pageViewPager, binding.fifthButton, binding.dotsLayout)
            slideInViews(*views)
            presenter.onPageSelected(0)
        }
        ViewHelper.hide(binding.secondButton, binding.firstButton, binding.titleText)
        ViewHelper.show(binding.buttonRow, binding.pageViewPager, binding.fifthButton, binding.dotsLayout)
        firstScreen = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released after super, and the field is cleared so that later calls are
        // skipped.
        player?.release()
        player = null
    }

    override fun onPause() {
        super.onPause()
        (binding.pageViewPager.adapter as OnboardingPagerAdapter).setActivity(null)
        pageChangeListener?.let { binding.pageViewPager.removeOnPageChangeListener(it) }
        pageIndicatorListener?.let { binding.pageViewPager.removeOnPageChangeListener(it) }
        pageIndicatorListener = null
        player?.setPlayWhenReady(false)
    }

    override fun onResume() {
        super.onResume()
        (binding.pageViewPager.adapter as OnboardingPagerAdapter).setActivity(this)
        pageChangeListener?.let { binding.pageViewPager.addOnPageChangeListener(it) }
        if (pageIndicatorListener == null) {
            // This is rebuilt on each resume because onPause clears it. It starts at the pager's current item.
            pageIndicatorListener = PageIndicatorListener(
                binding.dotsLayout, NUM_PAGES,
                ContextCompat.getColor(this, R.color.a),
                ContextCompat.getColor(this, R.color.b),
                binding.pageViewPager.currentItem)
        }
        pageIndicatorListener?.let { binding.pageViewPager.addOnPageChangeListener(it) }
        player?.setPlayWhenReady(true)
        // When resuming on the last page, re-apply its layout once the pager has been laid out.
        if (currentPage > 0 && currentPage + 1 == NUM_PAGES) {
            // The wait matters because animateLoginLayout reads the pager height. The listener
            // removes itself so the replay runs only once.
            binding.pageViewPager.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    pageChangeListener?.onPageSelected(currentPage)
                    binding.pageViewPager.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }

            })
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(IS_FIRST_SCREEN_KEY, firstScreen)
        outState.putInt(STATE_VIEW_PAGER_PAGE, binding.pageViewPager.currentItem)
        // The position is stored only when a player exists, and onCreate falls back to 0.
        player?.let { outState.putLong(STATE_PLAYBACK_POSITION, it.currentPosition) }
    }

    fun isToolbarVisible(): Boolean = toolbarVisible

    companion object {
        const val IS_FIRST_SCREEN_KEY = "IS_FIRST_SCREEN"
        const val STATE_VIEW_PAGER_PAGE = "STATE_VIEW_PAGER_PAGE"
        const val STATE_PLAYBACK_POSITION = "STATE_PLAYBACK_POSITION"
        /**
         * This drives the last-page checks in the change listener and the dot count in the
         * indicator.
         */
        const val NUM_PAGES = 4
    }
}
