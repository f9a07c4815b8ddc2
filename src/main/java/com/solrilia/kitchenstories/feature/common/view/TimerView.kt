/*
 * A floating countdown timer overlay that the user can drag vertically, which is driven by a
 * TimerViewModelMethods. bind must run first: it stores the view model, registers both the view
 * model and this view as lifecycle observers, and creates the visibility animator and the drag
 * listener. On resume the view subscribes to the countdown, visibility and expiry streams and
 * restores its Y position from positionSubject. On pause it pushes the dragged position back as a
 * fraction of the screen height and clears the subscriptions. Touches go through a GestureDetector
 * into the inner listener, which moves the view within the maxTopY to maxBottomY range.
 */
package com.solrilia.kitchenstories.feature.common.view

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnticipateOvershootInterpolator
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.solrilia.kitchenstories.base.util.ConfigurationUtils
import com.solrilia.kitchenstories.feature.common.R
import com.solrilia.kitchenstories.feature.common.databinding.TimerViewLayoutBinding
import com.solrilia.kitchenstories.feature.common.presentation.timer.TimerViewModel
import com.solrilia.kitchenstories.feature.common.presentation.timer.TimerViewModelMethods
import com.solrilia.kitchenstories.feature.common.util.Screen
import com.solrilia.kitchenstories.feature.common.util.view.ViewHelper
import com.solrilia.kitchenstories.feature.common.util.view.ViewVisibilityAnimationDispatcher
import io.reactivex.rxkotlin.subscribeBy
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.reactivex.disposables.CompositeDisposable
import androidx.lifecycle.LifecycleObserver
import androidx.core.view.GestureDetectorCompat

class TimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr), LifecycleObserver {
    private val binding: TimerViewLayoutBinding =
        TimerViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    private var dragListener: TimerDragAndDropListener? = null
    private var gestureDetector: GestureDetectorCompat? = null

    /**
     * Both slide positions are negated dimensions, so the slide runs along negative X. The extra
     * 64dp places the start further out than the start offset alone.
     */
    private val animationStartX: Float by lazy {
        -1 * resources.getDimension(R.dimen.timer_animation_start_offset) - ViewHelper.dpToPx(
            resources,
            64
        )
    }
    private val animationEndX: Float by lazy { resources.getDimension(R.dimen.timer_animation_end_offset) * -1 }
    private val timerViewPadding: Float by lazy { resources.getDimension(R.dimen.timer_view_padding) }
    private val timerViewHeight: Float by lazy { resources.getDimension(R.dimen.timer_view_height) }
    private val initialTimerViewYTranslation: Float by lazy { resources.getDimension(R.dimen.timer_initial_y_translation) }

    /**
     * Must be set by bind before resume, touch handling or setDuration, or access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: TimerViewModelMethods

    private var visibilityDispatcher: ViewVisibilityAnimationDispatcher? = null
    /**
     * True for 50 ms after resume, so visibility emitted then is applied instantly instead of
     * animated.
     */
    private var isSettling: Boolean = false
    private var visibleState: Boolean = false

    /**
     * Stay 0 until the first insets dispatch reaches the listener below.
     */
    private var topInset = 0
    private var bottomInset = 0

    private val maxTopY: Float get() = topInset + ConfigurationUtils.getTopOffset(context) + timerViewPadding
    /**
     * This is a getter, so it is recomputed on each read and follows the latest insets. For
     * example, a screen height of 2000, padding of 16, view height of 100 and bottom inset of 48
     * give 1836.
     */
    private val maxBottomY: Float get() = ConfigurationUtils.getScreenSize(context).y - (timerViewPadding + timerViewHeight + bottomInset)

    private val disposables = CompositeDisposable()

    init {
        // Returns the insets unchanged, so this listener does not consume them.
        setOnApplyWindowInsetsListener { _, insets ->
            topInset = insets.systemWindowInsetTop
            bottomInset = insets.systemWindowInsetBottom
            insets
        }
    }

    private fun createAnimator() = ObjectAnimator.ofFloat(
        this,
        View.TRANSLATION_X, animationStartX, animationEndX
    ).apply {
        duration = 500
        interpolator = AnticipateOvershootInterpolator(0.8f)
    }

    private fun setUpDragListener() {
        TimerDragAndDropListener(this).also {
            dragListener = it
            gestureDetector = GestureDetectorCompat(context, it)
        }
    }

    /**
     * Call this before the lifecycle reaches ON_RESUME, since onLifecycleResume reads viewModel.
     */
    fun bind(viewModel: TimerViewModel, lifecycle: Lifecycle) {
        this.viewModel = viewModel
        lifecycle.addObserver(viewModel)
        lifecycle.addObserver(this)

        visibilityDispatcher = ViewVisibilityAnimationDispatcher(this, createAnimator(), lifecycle)
        setUpDragListener()
    }

    fun isVisibleState() = visibleState

    fun setDuration(duration: Long) {
        viewModel.startTimer(duration)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onLifecycleResume() {
        isSettling = true

        // These subscriptions are cleared on pause, so each resume subscribes again without
        // stacking duplicates.
        disposables.addAll(
            viewModel.countDownText().subscribeBy {
                binding.timerText.text = it
            },
            viewModel.isVisible().subscribeBy {
                applyVisibility(it)
                visibleState = it
            },
            viewModel.timerHasExpired().subscribeBy {
                // On expiry it opens the restart flow and then cancels the timer.
                if (it) {
                    viewModel.openRestartTimer()
                    viewModel.cancelTimer()
                }
            }
        )

        if (viewModel.isActive()) {
            showResetDialog()
        }

        // After the settling window, visibility changes go through the animation dispatcher.
        postDelayed({ isSettling = false }, 50)
        retrieveTimerViewYTranslation()
    }

    /**
     * Resets X to the end of the slide animation and Y to the default position. The subscription
     * then overrides Y: null keeps the default, below 0 snaps to the top, above 1 snaps to the
     * bottom, and otherwise the fraction times the screen height is clamped, so 0.5 on a
     * 2000-pixel screen gives 1000.
     */
    private fun retrieveTimerViewYTranslation() {
        translationX = animationEndX
        translationY = initialTimerViewYTranslation

        disposables.add(viewModel.positionSubject.subscribeBy {
            translationY = when {
                it == null -> initialTimerViewYTranslation
                it < 0 -> maxTopY
                it > 1 -> maxBottomY
                else -> clampY(Screen.instance.getHeight() * it)
            }
        })
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onLifecyclePause() {
        // stores the dragged position as a fraction of the screen height
        dragListener?.let {
            val dropPosition = it.lastY

            // lastY is only positive after a drag, because it is reset to -1 once stored. For
            // example, a lastY of 900 on a screen height of 1800 stores 0.5.
            if (dropPosition > 0) {
                val normalizedPosition = dropPosition / Screen.instance.getHeight()

                if (normalizedPosition > 0 && normalizedPosition < 1) {
                    it.lastY = -1f
                    viewModel.positionSubject.onNext(normalizedPosition)
                }
            }
        }

        // clear, unlike dispose, leaves the CompositeDisposable usable for the next resume.
        disposables.clear()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // On finger lift after a drag, the flag is reset and the view model is told.
        if (event.action == MotionEvent.ACTION_UP) {
            dragListener?.let {
                if (it.dragged) {
                    it.dragged = false
                    viewModel.onCountdownTapped()
                }
            }
        }

        // Falls back to super only when there is no detector, which is before bind or after
        // tearDown. The detector's result for ACTION_DOWN comes from onDown.
        return gestureDetector?.onTouchEvent(event) ?: super.onTouchEvent(event)
    }

    override fun performClick(): Boolean {
        showResetDialog()
        return super.performClick()
    }

    /**
     * Calls onStart before building the dialog. The dialog cannot be cancelled, so the user must
     * pick reset or stop.
     */
    fun showResetDialog() {
        viewModel.onStart()

        MaterialAlertDialogBuilder(context)
            .setMessage(R.string.timer_dialog_title)
            .setPositiveButton(R.string.timer_dialog_reset) { _, _ -> viewModel.onReset() }
            .setNegativeButton(R.string.timer_dialog_stop) { _, _ -> viewModel.onStop() }
            .setCancelable(false).show()
    }

    /**
     * Drops the listener's view reference and the detector, so later touches reach super, and
     * removes the inflated children.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun tearDown() {
        dragListener?.detach()
        dragListener = null
        gestureDetector = null
        removeAllViews()
    }

    private fun clampY(y: Float): Float {
        return when {
            y < maxTopY -> maxTopY
            y > maxBottomY -> maxBottomY
            else -> y
        }
    }

    /**
     * Sets visibility directly when there is no dispatcher yet or while settling, and animates
     * otherwise.
     */
    private fun applyVisibility(visible: Boolean) {
        when {
            visibilityDispatcher == null || isSettling -> visibility = if (visible) VISIBLE else GONE
            else -> visibilityDispatcher?.setVisible(visible)
        }
    }

    /**
     * An inner class so that it can use the outer clampY. Its view reference is nullable so that
     * detach can release it.
     */
    inner class TimerDragAndDropListener(private var view: TimerView?) :
        GestureDetector.SimpleOnGestureListener() {
        private var dragOffset: Float = 0.0f
        var lastY: Float = -1f
        var dragged: Boolean = false

        private fun computeClampedY(viewY: Float, offset: Float) = clampY(viewY + offset)

        fun detach() {
            view = null
        }

        /**
         * The offset keeps the finger's grab point relative to the view's top. Returning true
         * claims the gesture, so that scroll events follow.
         */
        override fun onDown(e: MotionEvent): Boolean {
            val currentY = view?.y ?: 0f

            dragOffset = currentY - e.rawY

            return true
        }

        override fun onScroll(
            e1: MotionEvent?,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            // For example, a view at y 400 grabbed at rawY 450 gives an offset of -50. Moving the
            // finger to 1000 gives 950, which is then clamped.
            val newY = computeClampedY(e2.rawY, dragOffset)

            lastY = newY
            view?.y = newY
            dragged = true

            return true
        }

        /**
         * A plain tap goes through performClick, which shows the reset dialog.
         */
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            view?.performClick()
            return true
        }
    }
}
