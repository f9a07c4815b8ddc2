/*
 * Draws a circular progress ring with a play triangle in the middle and animates the ring from the
 * current progress to MAX_VALUE. An ObjectAnimator drives the "progress" property through
 * setProgress, and each call to setProgress redraws the view. When a run ends while the widget's
 * tracked visibility is VISIBLE, it posts PlayWidgetFinishedEvent on the default EventBus.
 * Becoming visible restarts the run from zero, and becoming hidden cancels it without posting.
 * Saving state records the progress and whether a run was active, then cancels it; the run resumes
 * when the window is shown again or the view is reattached.
 */
package com.solrilia.kitchenstories.feature.common.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import com.solrilia.kitchenstories.feature.common.R
import com.solrilia.kitchenstories.feature.common.util.view.ViewHelper
import com.solrilia.kitchenstories.repository.common.event.PlayWidgetFinishedEvent
import timber.log.Timber
import org.greenrobot.eventbus.EventBus

class PlayWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Holds a value from 0 to MAX_VALUE, where 10000 is a full circle; onDraw reads it to size the
     * elapsed arc.
     */
    private var progress = 0
    private val paint: Paint = Paint().apply {
        isAntiAlias = true
        strokeCap = Paint.Cap.SQUARE
    }
    private val bounds = RectF()
    private var animator: ObjectAnimator? = null
    /**
     * Set only from restored state; onAttachedToWindow reads it to restart a run.
     */
    private var wasRunning: Boolean = false
    /**
     * Set when onSaveInstanceState cancels a running animator, and cleared the next time the
     * window becomes visible.
     */
    private var resumeOnShow: Boolean = false
    private val path = Path()

    private val whiteColor by lazy { ContextCompat.getColor(context, R.color.play_widget_white) }
    private val textColor by lazy { ContextCompat.getColor(context, R.color.play_widget_text) }
    private val circleColor by lazy { ContextCompat.getColor(context, R.color.play_widget_circle) }
    private val pressedColor by lazy { ContextCompat.getColor(context, R.color.play_widget_pressed) }

    private val progressStrokeWidth by lazy { ViewHelper.dpToPx(resources, 4).toFloat() }
    private val separatorStrokeWidth by lazy { ViewHelper.dpToPxFloat(resources, 0.5) }

    /**
     * Holds the last visibility this widget saw in onVisibilityChanged. It starts as GONE, so the
     * first VISIBLE change starts a run, and the end listener checks it before posting.
     */
    private var visibility: Int = View.GONE

    private fun startProgressAnimation() {
        // A finished run starts again from zero rather than creating an animator with zero
        // duration.
        if (MAX_VALUE == progress) {
            progress = 0
        }
        // Drop any earlier run so the new one starts from the current progress.
        animator?.removeAllListeners()
        stopProgressAnimation()
        // stopProgressAnimation always leaves animator null, so every call builds a fresh animator
        // that starts at the current progress.
        if (null == animator) {
            animator = ObjectAnimator.ofInt(this, "progress", progress, MAX_VALUE).apply {
                // The duration is one millisecond per remaining unit. For example, progress 2500
                // gives 7500 ms, and a full run lasts 10000 ms.
                duration = (MAX_VALUE - progress).toLong()
            }
        }
        // Each run's new animator gets one listener. Callers remove all listeners before cancel(),
        // because cancel() also fires onAnimationEnd and would otherwise post the finished event.
        animator?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                Timber.d("test: animation end")
                if (visibility == View.VISIBLE) {
                    EventBus.getDefault().post(PlayWidgetFinishedEvent())
                }
            }
        })
        animator?.start()
    }

    /**
     * cancel() fires onAnimationEnd on listeners still attached to a started animator, so callers
     * that want no finished event remove the listeners first.
     */
    fun stopProgressAnimation() {
        animator?.run {
            cancel()
            animator = null
        }
    }

    /**
     * Redraws so the pressed overlay at the end of onDraw appears or disappears along with the
     * pressed state.
     */
    override fun dispatchSetPressed(pressed: Boolean) {
        super.dispatchSetPressed(pressed)
        invalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Continues a run restored as running, starting from the restored progress.
        if (wasRunning) {
            startProgressAnimation()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = progressStrokeWidth

        // draw outer circle
        paint.color = whiteColor
        bounds.set(0f, 0f, width.toFloat(), height.toFloat())
        // Insetting by half the stroke width keeps the whole stroke inside the view's bounds.
        bounds.inset(progressStrokeWidth * 0.5f, progressStrokeWidth * 0.5f)

        // Uses integer math, so the angle is in whole degrees. For example, 2500 * 360 / 10000 =
        // 90.
        val angle = progress * 360 / MAX_VALUE
        // Angles start at the top (-90°). With angle 90, the remaining arc starts at 0° and sweeps
        // 270°; useCenter also strokes the two radii.
        canvas.drawArc(
            bounds, (angle - 90).toFloat(), (360 - angle).toFloat(), true, paint
        )

        // draw progress circle
        paint.color = circleColor
        // Draws the elapsed part clockwise from the top, over exactly the span the white arc
        // leaves out.
        canvas.drawArc(bounds, -90f, angle.toFloat(), true, paint)

        // draw separator circle
        bounds.inset(
            (separatorStrokeWidth + progressStrokeWidth) * 0.5f,
            (separatorStrokeWidth + progressStrokeWidth) * 0.5f
        )
        paint.strokeWidth = separatorStrokeWidth
        paint.color = textColor
        canvas.drawOval(bounds, paint)

        // draw inner circle & play icon
        bounds.inset(separatorStrokeWidth * 0.5f, separatorStrokeWidth * 0.5f)
        paint.color = whiteColor
        paint.style = Paint.Style.FILL
        canvas.drawOval(bounds, paint)

        val centerX = width * 0.5f
        val centerY = height * 0.5f
        // Triangle with one vertex at angle 0 and two at ±120°, all at distance radius from the
        // center. radius is a quarter of the inner circle's height.
        val radius = bounds.height() * 0.25f
        // cos120 is -0.5, so the two back vertices lie left of the center. For example, radius 20
        // gives x2 = -10 and y2 ≈ 17.32.
        val x2 = (radius * cos120).toFloat()
        val y2 = (radius * sin120).toFloat()

        // draw play icon
        path.reset()
        path.fillType = Path.FillType.EVEN_ODD
        path.moveTo(centerX + radius, centerY)
        path.lineTo(centerX + x2, centerY + y2)
        path.lineTo(centerX + x2, centerY - y2)
        path.lineTo(centerX + radius, centerY)
        path.close()
        paint.color = textColor
        canvas.drawPath(path, paint)
        // The style is still FILL from the inner circle, so the pressed color covers the whole
        // view as a disc.
        if (isPressed) {
            bounds.set(0f, 0f, width.toFloat(), height.toFloat())
            paint.color = pressedColor
            canvas.drawOval(bounds, paint)
        }
    }

    /**
     * Only stores the values; the run itself restarts in onAttachedToWindow when wasRunning is
     * true.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        if (state is PlayWidgetState) {
            super.onRestoreInstanceState(state.superState)
            progress = state.progress
            wasRunning = state.isRunning
        } else {
            super.onRestoreInstanceState(state)
        }

    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        return if (isSaveEnabled) {
            val progress = progress
            // isStarted also counts a run that has started but is still in its start delay.
            val running = animator?.isRunning == true || animator?.isStarted == true
            val state = PlayWidgetState(progress, running, superState)
            if (state.isRunning) {
                // Listeners are removed before cancelling, so saving state never posts the
                // finished event.
                animator?.removeAllListeners()
                animator?.cancel()
                resumeOnShow = true
            }
            state
        } else {
            super.onSaveInstanceState()
        }
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // A run cancelled when state was saved continues once the window is shown again.
        if (visibility == View.VISIBLE && resumeOnShow) {
            resumeOnShow = false
            // Skips the restart when the widget itself is not marked VISIBLE or an animator is
            // already started.
            if (this.visibility == View.VISIBLE && animator?.isStarted != true) {
                startProgressAnimation()
            }
        }
    }

    override fun onVisibilityChanged(changedView: View, newVisibility: Int) {
        super.onVisibilityChanged(changedView, newVisibility)
        // Reacts only to changes on this widget, not to changes on its ancestors, and only when
        // the value differs from the last one recorded.
        if (visibility != newVisibility && changedView is PlayWidget) {
            visibility = newVisibility
            if (newVisibility == View.VISIBLE) {
                progress = 0
                startProgressAnimation()
            } else {
                // The cancelled animator stays in the field; the next startProgressAnimation
                // replaces it.
                animator?.removeAllListeners()
                animator?.cancel()
            }
        }

    }

    @Keep
    fun setProgress(progress: Int) {
        this.progress = progress
        invalidate()
    }

    /**
     * Fields are written and read in the same order: progress, the running flag as an int, then
     * the parent state.
     */
    data class PlayWidgetState(
        val progress: Int,
        val isRunning: Boolean,
        val superState: Parcelable?
    ) : Parcelable {
        override fun writeToParcel(out: Parcel, flags: Int) {
            with(out) {
                writeInt(progress)
                // Parcel has no plain boolean write here, so the flag is stored as 1 or 0 and read
                // back as != 0.
                writeInt(if (isRunning) 1 else 0)
                writeParcelable(superState, flags)
            }

        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PlayWidgetState> =
                object : Parcelable.Creator<PlayWidgetState> {

                    override fun createFromParcel(parcel: Parcel): PlayWidgetState {
                        return with(parcel) {
                            PlayWidgetState(
                                readInt(),
                                readInt() != 0,
                                readParcelable(PlayWidgetState::class.java.classLoader)
                            )
                        }
                    }


                    override fun newArray(size: Int): Array<PlayWidgetState?> {
                        return arrayOfNulls(size)
                    }
                }

        }

    }

    companion object {
        private const val MAX_VALUE = 10000
        private val cos120 = Math.cos(2.0 * Math.PI / 3.0)
        private val sin120 = Math.sin(2.0 * Math.PI / 3.0)
    }
}
