/*
 * Builds a collapsing profile header inside a CoordinatorLayout, with a banner image, toolbar,
 * user information, tabs and a view pager, and turns app bar scroll offsets into visual effects.
 * Offset listeners on the sticky app bar drive the banner parallax, the toolbar title fade and,
 * outside dark mode, the elevation manager. A listener on the inner app bar pads the tabs using
 * the status bar inset captured at construction. Callers bind user information, which turns on
 * banner scrolling only when an image is given, set up the pager, and call release to detach
 * listeners, the tab mediator and the adapter.
 */
package com.solrilia.kitchenstories.feature.profile.ui.main

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.solrilia.kitchenstories.common.util.MathHelperKt
import com.solrilia.kitchenstories.feature.common.presentation.user.UserInformationViewModel
import com.solrilia.kitchenstories.feature.common.ui.toolbar.ElevatedToolbarViewMethods
import com.solrilia.kitchenstories.feature.common.ui.toolbar.ToolbarAlphaUpdater
import com.solrilia.kitchenstories.feature.common.util.isDarkMode
import com.solrilia.kitchenstories.feature.common.util.isLandscape
import com.solrilia.kitchenstories.feature.common.util.isTablet
import com.solrilia.kitchenstories.feature.common.util.view.ViewHelper
import com.solrilia.kitchenstories.feature.common.util.view.findActivity
import com.solrilia.kitchenstories.feature.common.util.view.loadImage
import com.solrilia.kitchenstories.feature.common.util.view.withStatusBarInsets
import com.solrilia.kitchenstories.feature.common.util.view.setHeight
import com.solrilia.kitchenstories.feature.profile.R
import com.solrilia.kitchenstories.feature.profile.databinding.ViewCollapsingToolbarProfileBinding
import com.solrilia.kitchenstories.repository.common.model.image.Image
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlin.math.abs
import androidx.core.graphics.ColorUtils
import com.google.android.material.shape.MaterialShapeDrawable
import kotlin.math.roundToInt

class CollapsingToolbarProfileView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : CoordinatorLayout(context, attrs, defStyleAttr), ElevatedToolbarViewMethods {

  /**
   * Inflating with this view as parent attaches the layout's children directly into this
   * CoordinatorLayout.
   */
  private val binding: ViewCollapsingToolbarProfileBinding = ViewCollapsingToolbarProfileBinding.inflate(LayoutInflater.from(context), this)

  private val toolbarViewLazy = lazy { binding.toolbar }
  val toolbarView by toolbarViewLazy

  private val viewPagerLazy = lazy { binding.viewPager }
  val viewPager by viewPagerLazy

  /**
   * 8dp converted to pixels, handed to the elevation change manager as its distance.
   */
  private val appBarElevationChangeDistanceLazy = lazy { ViewHelper.dpToPx(resources, 8) }
  private val appBarElevationChangeDistance by appBarElevationChangeDistanceLazy

  private val toolbarElevationLazy = lazy { resources.getDimensionPixelSize(R.dimen.toolbar_elevation) }
  private val toolbarElevation by toolbarElevationLazy

  private var toolbarAlphaUpdater: ToolbarAlphaUpdater? = null
  private var elevationChangeManager: ToolbarElevationChangeManager? = null
  /**
   * Status bar inset height from the content overlay's insets; it stays 0 until insets are
   * delivered, so tab padding is computed against 0 before then.
   */
  private var toolbarBottomOffset: Int = 0

  private var bannerOffsetListener: AppBarLayout.OnOffsetChangedListener? = null
  private var tabPaddingOffsetListener: AppBarLayout.OnOffsetChangedListener? = null
  private var tabLayoutMediator: TabLayoutMediator? = null

  init {
    initFullScreenMode()
    initTopBarElevationScrollUpdates()
  }

  /**
   * The argument is a factor on the toolbar_elevation dimension, so 0.5 with an 8px dimension sets
   * 4px on the app bar.
   */
  override fun setToolbarElevation(elevation: Float) {
    ViewCompat.setElevation(binding.appBarLayout, toolbarElevation * elevation)
  }

  /**
   * Nulling toolbarAlphaUpdater lets a later bindUserInformation with an image register the banner
   * listener again.
   */
  fun release() {
    binding.stickyAppBarLayout.removeOnOffsetChangedListener(bannerOffsetListener)
    bannerOffsetListener = null

    binding.appBarLayout.removeOnOffsetChangedListener(tabPaddingOffsetListener)
    tabPaddingOffsetListener = null

    elevationChangeManager = null
    toolbarAlphaUpdater = null

    tabLayoutMediator?.detach()
    tabLayoutMediator = null

    binding.tabLayout.removeAllTabs()
    viewPager.adapter = null
  }

  private fun initFullScreenMode() {
    // The inset both sizes the content overlay and becomes the baseline for tab padding.
    binding.contentOverlay.withStatusBarInsets {
      toolbarBottomOffset = it
      binding.contentOverlay.setHeight(it)
    }

    // Every offset change of the inner app bar re-evaluates the tab padding.
    tabPaddingOffsetListener = AppBarLayout.OnOffsetChangedListener(::onTabPaddingOffsetChanged)
      .also { binding.appBarLayout.addOnOffsetChangedListener(it) }
  }

  private fun onTabPaddingOffsetChanged(layout: AppBarLayout, verticalOffset: Int) {
    updateTabLayoutPadding()
  }

  private fun initScrollBehaviorForBannerImage() {
    // Prevents a second bind with an image from adding a duplicate offset listener.
    if (toolbarAlphaUpdater != null) return // Already initialised
    val activity = context.findActivity()
      ?: throw IllegalStateException("could not initialize CollapsingToolbarProfileView")

    // Initiate a fixed size
    binding.headerImage.doOnLayout {
      // Width 1080 gives 810 on phones (3/4) and 462 in landscape or on tablets (3/7, truncated by
      // toInt).
      val height = (binding.headerImage.width * if (activity.isLandscape() || activity.isTablet()) BANNER_LARGE_TAB_RATIO else BANNER_RATIO).toInt()
      binding.headerImage.setHeight(height)
      // Posted so the app bar height is measured; the header overlay covers the part of the banner
      // below the app bar.
      binding.appBarLayout.post {
        binding.headerOverlay.setHeight(height - binding.appBarLayout.height)
      }
    }

    val endColor = ContextCompat.getColor(activity, R.color.toolbar_title_color)
    // The updater hands over an alpha from 0 to 255 that is applied to the toolbar title colour.
    toolbarAlphaUpdater = ToolbarAlphaUpdater(toolbarView) {
      toolbarView.setTitleTextColor(ColorUtils.setAlphaComponent(endColor, it))
    }

    bannerOffsetListener = AppBarLayout.OnOffsetChangedListener(::updateBannerParallax)
      .also { binding.stickyAppBarLayout.addOnOffsetChangedListener(it) }
  }

  private fun updateBannerParallax(layout: AppBarLayout, verticalOffset: Int) {
    // The banner moves at half the scroll speed, so an offset of -200 places it at y = -100.
    binding.headerImage.y = verticalOffset.toFloat() / 2
    // Bounds are 70% and 100% of the banner height minus the app bar height; a banner of 810 and
    // app bar of 150 gives 462 and 660, with the scrolled distance as input.
    val t = MathHelperKt.interpolate(
      (binding.headerImage.height - binding.appBarLayout.height).toFloat() * 0.7f,
      (binding.headerImage.height - binding.appBarLayout.height).toFloat(),
      abs(verticalOffset).toFloat()
    )
    toolbarAlphaUpdater?.applyAlpha((t * 255).roundToInt())
  }

  private fun initTopBarElevationScrollUpdates() {
    // Outline reaches beyond the top and left edges
    binding.stickyAppBarLayout.outlineProvider = object : ViewOutlineProvider() {
      override fun getOutline(view: View, outline: Outline) {
        // The rectangle starts one view width above and left of the view, so its top and left
        // edges lie outside the view.
        outline.setRect(-view.width, -view.width, view.width, view.height)
      }
    }

    // Elevation changes on scroll only outside of dark mode
    if (context.isDarkMode().not()) {
      // This view is passed so the manager can call setToolbarElevation; it listens on the sticky
      // app bar like the banner listener.
      elevationChangeManager = ToolbarElevationChangeManager(this, appBarElevationChangeDistance.toFloat(), binding.tabLayout, binding.headerOverlay)
        .also { binding.stickyAppBarLayout.addOnOffsetChangedListener(it) }
    }
  }

  fun setupViewPager(
    pagerAdapter: FragmentStateAdapter,
    pageTitle: (position: Int) -> String,
    startPosition: Int = 0,
  ) {
    viewPager.adapter = pagerAdapter
    // Detaching the previous mediator keeps a repeated setup from leaving an old one bound to the
    // same tabs.
    tabLayoutMediator?.detach()
    tabLayoutMediator = TabLayoutMediator(binding.tabLayout, viewPager) { tab, position ->
      tab.text = pageTitle(position)
    }.also { it.attach() }

    // Jumps without animation; 0 and negative positions are skipped.
    if (startPosition > 0) {
      viewPager.setCurrentItem(startPosition, false)
    }
  }

  fun bindUserInformation(
    userInformation: UserInformationViewModel,
    image: Image?,
    onWebsiteClicked: () -> Unit,
    onFollowClicked: (() -> Unit)? = null,
  ) {
    binding.userInformationView.bind(userInformation, onWebsiteClicked, onFollowClicked)
    // Without an image the banner views are hidden and the toolbar gets an elevation-overlay
    // background instead of the fading title.
    val shouldUseImage = image != null
    binding.headerOverlay.isVisible = shouldUseImage
    binding.contentOverlay.isVisible = shouldUseImage
    binding.headerImage.isVisible = shouldUseImage
    binding.headerImage.loadImage(image)
    if (shouldUseImage) {
      initScrollBehaviorForBannerImage()
    } else {
      toolbarView.background = MaterialShapeDrawable.createWithElevationOverlay(context, resources.getDimension(R.dimen.toolbar_elevation))
    }
  }

  /**
   * Pads the top of the tab layout by how far the app bar bottom has moved above the top inset
   */
  private fun updateTabLayoutPadding() {
    // With an inset of 72 and the app bar bottom at 40, topPadding is -32 and the tabs get 32px; a
    // bottom at 100 gives 0.
    val topPadding = binding.appBarLayout.bottom - toolbarBottomOffset
    val tabPadding = if (topPadding < 0) abs(topPadding) else 0
    // Padding is only set when it changes, and the change waits for the next layout of this view.
    if (tabPadding != binding.tabLayout.paddingTop) {
      doOnLayout {
        binding.tabLayout.setPadding(
          binding.tabLayout.paddingLeft,
          tabPadding,
          binding.tabLayout.paddingRight,
          binding.tabLayout.paddingBottom
        )
      }
    }
  }

  companion object {
    // Banner height to width ratios
    private const val BANNER_RATIO = 3f / 4f
    /**
     * Narrower ratio used in landscape or on tablets, where the banner is wider.
     */
    private const val BANNER_LARGE_TAB_RATIO = 3f / 7f
  }
}
