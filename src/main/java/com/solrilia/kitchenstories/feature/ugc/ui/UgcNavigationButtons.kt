/*
 * Bottom bar holding a next button and a preview button, switching between two layouts with short
 * width and alpha animations. Once the first layout pass has run, a posted layoutButtons stores a
 * full width and a compact width, and both buttons start at the compact width. animateToNextState
 * shrinks the next button from full to compact width, then fades the preview button in.
 * setPreviewMode hides the preview button and widens the next button to full width, with animation
 * when preview is true and at once when it is false. Each of these calls rebinds the next button's
 * click handler, so whichever ran last decides which lambda a tap on it invokes.
 */
package com.solrilia.kitchenstories.feature.ugc.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateMargins
import com.solrilia.kitchenstories.feature.common.ui.material.MaterialSurfaceFrameLayout
import com.solrilia.kitchenstories.feature.common.util.view.ViewHelper
import com.solrilia.kitchenstories.feature.common.util.view.ViewExtensionsKt
import com.solrilia.kitchenstories.feature.ugc.R
import com.solrilia.kitchenstories.feature.ugc.databinding.ViewUgcBottomBarBinding

internal class UgcNavigationButtons @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialSurfaceFrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent set to true, so the bar's views become children of this layout.
     */
    private val binding = ViewUgcBottomBarBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Must be assigned before the first tap on a button that routes to it. Reading an unassigned
     * lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var nextButtonClickListener: () -> Unit
    lateinit var previewButtonClickListener: () -> Unit

    private val nextButtonIcon: Drawable by lazy { ViewHelper.getVectorDrawable(context, R.drawable.ic_ugc_next) }
    private val previewBeforePublishButtonIcon: Drawable by lazy {
        ViewHelper.getVectorDrawable(context, R.drawable.ic_ugc_preview)
    }

    /**
     * Used twice: it is subtracted when computing the compact width, and it is the start margin
     * the next button gets in the compact layout.
     */
    private val nextButtonDefaultMarginStart: Int by lazy {
        resources.getDimensionPixelSize(R.dimen.ugc_next_button_margin_start)
    }

    /**
     * Both widths stay 0 until the posted layoutButtons runs. setPreviewMode(false) treats a 0
     * full width as "not measured yet".
     */
    private var nextButtonFullWidth = 0
    private var nextButtonCompactWidth = 0

    init {
        binding.ugcNextButton.setOnClickListener { onNextButtonClick() }
        binding.ugcPreviewButton.setOnClickListener { onPreviewButtonClick() }

        // Deferred with post so that width and padding are known by the time the fallback width is
        // computed.
        post { layoutButtons() }
    }

    /**
     * Runs two 150 ms animators one after the other, 300 ms in total. If it is called before
     * layoutButtons, both widths are 0 and the width animation has nothing to change.
     */
    fun animateToNextState() {
        val buttonSizeAnimator = ValueAnimator
            .ofInt(nextButtonFullWidth, nextButtonCompactWidth)
            .setDuration(150L)
        buttonSizeAnimator.addUpdateListener { animation ->
            updateNextButtonWidth(animation)
        }
        buttonSizeAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            // Text and icon are cleared while the width changes and restored by the second
            // listener when it ends. The start margin is reset to the gap beside the preview
            // button.
            override fun onAnimationStart(animation: Animator) {
                binding.ugcNextButton.apply {
                    text = ""
                    icon = null
                    (layoutParams as ViewGroup.MarginLayoutParams)
                        .updateMargins(left = nextButtonDefaultMarginStart)
                }
            }
        })

        // Animators accept several listeners, and every one of them gets each callback. This one
        // only puts back the label and icon once the shrink ends.
        buttonSizeAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                binding.ugcNextButton.apply {
                    setText(R.string.ugc_next_button)
                    icon = nextButtonIcon
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })

        // With a single target value, the alpha animates from the button's current alpha up to 1.
        val previewAlphaAnimator = ObjectAnimator
            .ofFloat(binding.ugcPreviewButton, View.ALPHA, 1f)
            .setDuration(150L)
        previewAlphaAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
                // The button is shown before the fade begins, so the rising alpha can be seen.
                ViewHelper.show(binding.ugcPreviewButton)
            }
        })
        previewAlphaAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                binding.ugcPreviewButton.alpha = 1f
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })


        AnimatorSet().apply {
            // The preview fade starts only after the width animation has ended.
            playSequentially(buttonSizeAnimator, previewAlphaAnimator)
            start()
        }

        // Replaces the listener set in init. Taps still reach nextButtonClickListener, through
        // onNextButtonTap.
        binding.ugcNextButton.setOnClickListener { onNextButtonTap() }
    }

    /**
     * When preview is true, the change is animated: the preview button fades out, then the next
     * button widens. When it is false, the same end state is applied at once.
     */
    fun setPreviewMode(preview: Boolean) {
        if (preview) {
            // Animates from the current alpha down to 0. When it ends, the alpha is set to 0 and
            // the button is hidden.
            val previewAlphaAnimator = ObjectAnimator
                .ofFloat(binding.ugcPreviewButton, View.ALPHA, 0f)
                .setDuration(150L)
            previewAlphaAnimator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    binding.ugcPreviewButton.alpha = 0f
                    ViewHelper.hide(binding.ugcPreviewButton)
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            })

            // The reverse of the shrink: compact width back to full width.
            val nextButtonWidthAnimator = ValueAnimator
                .ofInt(nextButtonCompactWidth, nextButtonFullWidth)
                .setDuration(150L)
            nextButtonWidthAnimator.addUpdateListener { updateNextButtonWidthOnShow(it) }
            nextButtonWidthAnimator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                    // The start margin is set to 0 so the widened button can fill the space the
                    // preview button occupied. Text and icon stay empty until the width animation
                    // ends.
                    binding.ugcNextButton.apply {
                        text = ""
                        icon = null
                        (layoutParams as ViewGroup.MarginLayoutParams)
                            .updateMargins(left = 0)
                    }
                }
            })
            nextButtonWidthAnimator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                // The button ends up labelled and iconed as the preview-before-publish action.
                override fun onAnimationEnd(animation: Animator) {
                    binding.ugcNextButton.apply {
                        setText(R.string.ugc_preview_before_publish_button)
                        icon = previewBeforePublishButtonIcon
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            })

            AnimatorSet().apply {
                playSequentially(previewAlphaAnimator, nextButtonWidthAnimator)
                start()
            }
        } else {
            // Hidden immediately, with no fade.
            binding.ugcPreviewButton.apply { ViewHelper.hide(this) }
            // A 0 width means layoutButtons has not run yet. This post is queued behind the one
            // from init, so the width is applied after it has been measured.
            if (nextButtonFullWidth == 0) {
                post { restoreNextButtonWidth() }
            } else {
                ViewExtensionsKt.setWidth(binding.ugcNextButton, nextButtonFullWidth)
            }
            binding.ugcNextButton.apply {
                setText(R.string.ugc_preview_before_publish_button)
                icon = previewBeforePublishButtonIcon
                (layoutParams as ViewGroup.MarginLayoutParams).updateMargins(left = 0)
            }
        }

        // From here on, a tap on the next button invokes previewButtonClickListener, whichever
        // branch ran.
        binding.ugcNextButton.setOnClickListener { onPreviewButtonTap() }
    }

    /**
     * The cast holds because the animator was built with ofInt.
     */
    private fun updateNextButtonWidth(animation: ValueAnimator) {
        ViewExtensionsKt.setWidth(binding.ugcNextButton, animation.animatedValue as Int)
    }

    private fun restoreNextButtonWidth() {
        ViewExtensionsKt.setWidth(binding.ugcNextButton, nextButtonFullWidth)
    }

    private fun updateNextButtonWidthOnShow(animation: ValueAnimator) {
        ViewExtensionsKt.setWidth(binding.ugcNextButton, animation.animatedValue as Int)
    }

    /**
     * Derives both widths and applies the compact one to both buttons.
     */
    private fun layoutButtons() {
        // falls back to the available inner width when no fixed width is configured
        nextButtonFullWidth = resources.getDimensionPixelSize(R.dimen.ugc_navigation_buttons_width)
            .takeIf { it != View.NO_ID }
            ?: (width - paddingStart - paddingEnd)
        // Example: with a full width of 1000 px and a 16 px margin, the compact width is 1000 / 2
        // - 16 = 484 px.
        nextButtonCompactWidth = nextButtonFullWidth / 2 - nextButtonDefaultMarginStart

        // In the starting layout both buttons sit side by side at the same compact width.
        ViewExtensionsKt.setWidth(binding.ugcPreviewButton, nextButtonCompactWidth)
        ViewExtensionsKt.setWidth(binding.ugcNextButton, nextButtonCompactWidth)
    }

    /**
     * Bound in init, and used until animateToNextState or setPreviewMode rebinds the next button.
     */
    private fun onNextButtonClick() {
        nextButtonClickListener.invoke()
    }

    private fun onPreviewButtonClick() {
        previewButtonClickListener.invoke()
    }

    /**
     * Bound by animateToNextState, and invokes the same lambda as onNextButtonClick.
     */
    private fun onNextButtonTap() {
        nextButtonClickListener.invoke()
    }

    /**
     * Bound to the next button by setPreviewMode, so that button then invokes the preview lambda.
     */
    private fun onPreviewButtonTap() {
        previewButtonClickListener.invoke()
    }

}
