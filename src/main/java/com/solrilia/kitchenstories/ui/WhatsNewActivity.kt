/*
 * Shows a two-page pager of new features, each page with an image, a title and a text, plus a row
 * of dots that follows the selected page. Page changes flow from the ViewPager to two listeners
 * that are registered only while the activity is resumed. One listener reports the page to the
 * presenter and relabels the primary button, and the other moves the dots. Button clicks and back
 * presses are handed to the presenter through close, dismiss and onContinueClicked. The current
 * page index is written to the saved state and read back to set the initial button label and the
 * selected dot.
 */
package com.solrilia.kitchenstories.ui

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.solrilia.kitchenstories.R
import com.solrilia.kitchenstories.databinding.ActivityWhatsNewBinding
import com.solrilia.kitchenstories.feature.common.listener.PageIndicatorListener
import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate
import com.solrilia.kitchenstories.feature.common.ui.BaseActivity
import com.solrilia.kitchenstories.feature.common.view.TimerView
import com.solrilia.kitchenstories.presentation.whatsnew.PresenterMethods
import com.solrilia.kitchenstories.presentation.whatsnew.ViewMethods
import com.solrilia.kitchenstories.presentation.whatsnew.WhatsNewPresenter

class WhatsNewActivity : BaseActivity(), ViewMethods {

    /**
     * Inflated on first access, so contentView and onCreate share one binding instance.
     */
    private val binding by lazy { ActivityWhatsNewBinding.inflate(layoutInflater) }
    override val contentView: View
        get() {
            return binding.root
        }
    override val timerView: TimerView?
        get() {
            return null
        }

    private val presenterDelegate = PresenterInjectionDelegate(this, { this }, WhatsNewPresenter::class.java, null)
    private val presenter: PresenterMethods by presenterDelegate
    private val viewPagerPageStateKey = "STATE_VIEW_PAGER_PAGE"

    private lateinit var pageChangeListener: ViewPager.OnPageChangeListener
    /**
     * Holds each page's image view keyed by page position (0 or 1); instantiateItem fills it and
     * updatePageContent reads from it.
     */
    private val indicatorImages = SparseArray<ImageView>(2)
    private lateinit var pageIndicatorListener: PageIndicatorListener

    /**
     * Moves the pager one page forward with a smooth scroll, which then reaches onPageSelected and
     * relabels the button.
     */
    override fun finishView() {
        binding.pager.setCurrentItem(binding.pager.currentItem + 1, true)
    }

    /**
     * Back does not finish the activity here; closing is left to presenter.close.
     */
    override fun onBackPressed() {
        presenter.close()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        overridePendingTransition(R.anim.new_feature_slide_in, R.anim.new_feature_slide_out)
        binding.pager.adapter = WhatsNewPagerAdapter()
        // With only two pages, a limit of 2 keeps both pages instantiated, so indicatorImages
        // holds both images.
        binding.pager.offscreenPageLimit = 2
        pageChangeListener = WhatsNewPageChangeListener()
        // On first launch there is no bundle, so the page is 0; after recreation with saved index
        // 1, the button reads continue and the second dot is selected.
        val currentPage = savedInstanceState?.getInt(viewPagerPageStateKey) ?: 0
        setButtonLabel(currentPage == 1)

        pageIndicatorListener = PageIndicatorListener(
            binding.dotsLayout, 2,
            ContextCompat.getColor(this, R.color.white100),
            ContextCompat.getColor(this, R.color.black60),
            currentPage
        )
        // The primary button goes through navigateBack and the secondary button through
        // navigateForward.
        binding.primaryButton.setOnClickListener { onPreviousClick(it) }
        binding.secondaryButton.setOnClickListener { onNextClick(it) }
    }

    override fun onPause() {
        super.onPause()
        // Both listeners are removed here and re-added in onResume, so page events are handled
        // only while resumed and are never registered twice.
        binding.pager.removeOnPageChangeListener(pageChangeListener)
        binding.pager.removeOnPageChangeListener(pageIndicatorListener)
    }

    override fun onResume() {
        super.onResume()
        binding.pager.addOnPageChangeListener(pageChangeListener)
        binding.pager.addOnPageChangeListener(pageIndicatorListener)
        // Reports the page that is already visible on resume, because onPageSelected fires only
        // when the page changes.
        presenter.trackPageShown(binding.pager.currentItem)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(viewPagerPageStateKey, binding.pager.currentItem)
        super.onSaveInstanceState(outState)
    }

    private fun onPreviousClick(view: View) {
        navigateBack()
    }

    private fun onNextClick(view: View) {
        navigateForward()
    }

    private fun navigateBack() {
        // On page 1 the primary button dismisses with false, and on page 0 it asks the presenter
        // to continue.
        if (binding.pager.currentItem == 1) presenter.dismiss(false)
        else presenter.onContinueClicked()
    }

    private fun navigateForward() {
        presenter.dismiss(true)
    }

    /**
     * Page 1 gets the continue label and page 0 gets the back label; this runs in onCreate and on
     * every page selection.
     */
    private fun setButtonLabel(isOnLastPage: Boolean) {
        val buttonLabel =
            if (isOnLastPage) R.string.whats_new_continue else R.string.whats_new_back
        binding.primaryButton.setText(buttonLabel)
    }

    /**
     * Builds the two fixed pages from one layout and uses each page's root view as its item key.
     */
    private inner class WhatsNewPagerAdapter : PagerAdapter() {

        override fun getCount(): Int {
            return 2
        }

        override fun isViewFromObject(view: View, item: Any): Boolean {
            // instantiateItem returns the root view itself, so an identity check matches a page to
            // its view.
            return view === item
        }

        override fun instantiateItem(collection: ViewGroup, position: Int): Any {
            val root = LayoutInflater.from(collection.context).inflate(
                R.layout.whats_new_viewpager_item,
                collection,
                false
            ) as ViewGroup
            root.tag = position
            // This must come before updatePageContent, which reads the image back from
            // indicatorImages by position.
            indicatorImages.put(position, root.findViewById(R.id.image))
            updatePageContent(
                position,
                root.findViewById<TextView>(R.id.title)!!,
                root.findViewById<TextView>(R.id.sub_title)!!
            )
            collection.addView(root)
            return root
        }

        override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
            collection.removeView(view as View)
        }

        private fun updatePageContent(position: Int, title: TextView, content: TextView) {
            when (position) {
                0 -> {
                    indicatorImages[position].setImageResource(R.drawable.img_whatsnew_one)
                    title.setText(R.string.whats_new_screen_one_title)
                    content.setText(R.string.whats_new_screen_one_content)
                }
                1 -> {
                    indicatorImages[position].setImageResource(R.drawable.img_whatsnew_two)
                    title.setText(R.string.whats_new_screen_two_title)
                    content.setText(R.string.whats_new_screen_two_content)
                }
            }
        }
    }

    private inner class WhatsNewPageChangeListener : ViewPager.OnPageChangeListener {

        override fun onPageScrollStateChanged(state: Int) {}

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageSelected(position: Int) {
            presenter.trackPageShown(position)
            setButtonLabel(position == 1)
        }
    }
}
