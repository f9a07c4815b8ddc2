/*
 * Shows a product-placement info box that slides in from the right edge, fades its text in, and
 * later reverses both steps. animateInOnce runs reveal at once and posts hide 1600 ms later. In
 * reveal, the text fade starts in the slide's end listener. In hide, the container slide starts in
 * the fade-out's end listener, so the two stages always run one after the other. Both slides use
 * the width from the last onMeasure as their horizontal distance.
 */
package com.solrilia.kitchenstories.mvp.video

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.TextView
import com.solrilia.kitchenstories.R

class ProductPlacementOverlayView : FrameLayout {
    /**
     * Durations in milliseconds: each slide takes 400 and each text fade 200.
     */
    private val CONTAINER_ANIMATION_DURATION = 400L
    private val TEXT_ANIMATION_DURATION = 200L

    /**
     * Looked up lazily on first use, which works because the constructor has already inflated the
     * layout; the !! throws if the layout lacks this id.
     */
    val container by lazy { findViewById<FrameLayout>(R.id.product_placement_info_container)!! }
    val textView by lazy { findViewById<TextView>(R.id.product_placement_info_text)!! }

    /**
     * Set only in onMeasure, so they stay 0 until the first measure pass; before that, both slides
     * have no horizontal distance and only the fades show.
     */
    private var parentWidth: Int = 0
    private var parentHeight: Int = 0

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        // Inflated with attachToRoot true, so the layout's views become children of this frame,
        // where the lazy lookups find them.
        LayoutInflater.from(context).inflate(R.layout.view_product_placement_overlay, this, true)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Taken from the spec the parent passed in, not from the measured size of this view.
        parentWidth = View.MeasureSpec.getSize(widthMeasureSpec)
        parentHeight = View.MeasureSpec.getSize(heightMeasureSpec)
    }

    /**
     * Each call posts its own hide. Timeline: the slide in ends at 400 ms and the text is fully
     * shown at 600 ms; hide begins at 1600 ms, the text is gone at 1800 ms and the container at
     * 2200 ms.
     */
    fun animateInOnce() {
        reveal()
        postDelayed({ hide() }, 1600)
    }

    private fun reveal() {

        // prepare the animations
        container.visibility = View.VISIBLE
        val textAnimation = AlphaAnimation(0f, 1f)
        textAnimation.duration = TEXT_ANIMATION_DURATION
        // Starts the container a full view width to the right of its laid-out place: with a width
        // of 1080 px, it slides from +1080 px to 0.
        val containerAnimation = TranslateAnimation(parentWidth.toFloat(), 0f, 0f, 0f)
        containerAnimation.duration = CONTAINER_ANIMATION_DURATION
        containerAnimation.interpolator = DecelerateInterpolator()
        // Keeps the final transform after the animation ends; without it, the view would snap back
        // to its start offset.
        containerAnimation.fillAfter = true
        containerAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                // empty
            }

            override fun onAnimationEnd(animation: Animation?) {
                // as soon as the container is roughly in view, let the text fade in
                textView.visibility = View.VISIBLE
                textView.startAnimation(textAnimation)
            }

            override fun onAnimationRepeat(animation: Animation?) {
                // empty
            }
        })

        // and start the show
        container.startAnimation(containerAnimation)
    }

    private fun hide() {

        // prepare the animations
        val containerAnimation = TranslateAnimation(0f, parentWidth.toFloat(), 0f, 0f)
        containerAnimation.duration = CONTAINER_ANIMATION_DURATION
        containerAnimation.interpolator = DecelerateInterpolator()
        containerAnimation.fillAfter = true
        containerAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                // empty
            }

            override fun onAnimationEnd(animation: Animation?) {
                // GONE once the container is off screen, so it takes no layout space; reveal sets
                // it VISIBLE again.
                container.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {
                // empty
            }
        })
        val textAnimation = AlphaAnimation(1f, 0f)
        textAnimation.duration = TEXT_ANIMATION_DURATION
        textAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                // empty
            }

            override fun onAnimationEnd(animation: Animation?) {
                // as soon as the text is gone, let the container animate out of view
                textView.visibility = View.INVISIBLE
                container.startAnimation(containerAnimation)
            }

            override fun onAnimationRepeat(animation: Animation?) {
                // empty
            }
        })

        // and start the show
        textView.startAnimation(textAnimation)
    }
}
