/*
 * Draws a trim range over the view's padded width: dimmed blocks outside the two thumbs, a stroked
 * frame between them and a round handle on each thumb. A down event picks the nearest thumb. Move
 * events shift that thumb by the finger's delta, and an up event ends the drag. Each step reports
 * positions to the listeners as fractions from 0 to 1 of the padded width. Dragging keeps the
 * selection between the minimum and maximum widths set in initView by pushing the other thumb.
 * initView must run after measurement, because the pixel range is captured once from padding and
 * measuredWidth.
 */
package com.solrilia.kitchenstories.feature.mediacropping.ui.videotrimmer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.solrilia.kitchenstories.feature.common.util.view.ViewHelper
import com.solrilia.kitchenstories.feature.mediacropping.R
import com.solrilia.kitchenstories.feature.mediacropping.model.ThumbType
import com.solrilia.kitchenstories.feature.mediacropping.ui.videotrimmer.listeners.OnRangeSeekBarListener
import kotlin.math.abs

/**
 * The view that renders the trimmer range with two thumbs. Forwards thumb events to listeners.
 */
class RangeSeekBarView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val leftThumb = Thumb(ThumbType.LEFT)
    private val rightThumb = Thumb(ThumbType.RIGHT)

    /**
     * Minimum and maximum selection widths in pixels; both stay 0 until initView runs.
     */
    private var minTrimPixelWidth = 0f
    private var maxTrimPixelWidth = 0f

    /**
     * The thumb chosen by the last down event; move and up events act on it.
     */
    private var currentThumb = leftThumb
    private val thumbTouchPadding = ViewHelper.dpToPx(resources, 24)

    private val unselectedOutlinePaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.ks_background_dynamic)
        alpha = 0xac
    }
    private val selectedOutlinePaint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = ViewHelper.dpToPx(resources, 2).toFloat()
        color = ContextCompat.getColor(context, R.color.ks_squid_ink_dynamic)
    }
    private val trimHandlePaint = Paint().apply {
        isAntiAlias = true
        color = ContextCompat.getColor(context, R.color.ks_squid_ink_dynamic)
    }

    private val trimHandleRadius = ViewHelper.dpToPx(resources, 8).toFloat()

    /**
     * Each value is computed once, on first access, and never updated. The first access must come
     * after measurement, and later size changes are not reflected.
     */
    private val pixelRangeStart by lazy { paddingLeft.toFloat() }
    private val pixelRangeEnd by lazy { (measuredWidth - paddingRight).toFloat() }
    private val pixelAvailableRange by lazy { pixelRangeEnd - pixelRangeStart }

    /**
     * A set, so adding the same listener twice has no effect; notification order is not defined.
     */
    private var listeners = HashSet<OnRangeSeekBarListener>()

    init {
        isFocusable = true
        isFocusableInTouchMode = true
    }

    /**
     * The layers are drawn in order: dimmed areas first, then the selection frame, then the
     * handles on top.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (leftThumb.pos >= pixelRangeStart) {
            canvas.drawRect(
                    pixelRangeStart,
                    0f,
                    leftThumb.pos,
                    height.toFloat(),
                    unselectedOutlinePaint
            )
        }

        if (rightThumb.pos <= pixelRangeEnd) {
            canvas.drawRect(
                    rightThumb.pos,
                    0f,
                    pixelRangeEnd,
                    height.toFloat(),
                    unselectedOutlinePaint
            )
        }

        // The frame's top and bottom are inset by half the stroke width so the whole stroke stays
        // inside the view's height.
        canvas.drawRect(
                leftThumb.pos,
                selectedOutlinePaint.strokeWidth / 2,
                rightThumb.pos,
                height.toFloat() - selectedOutlinePaint.strokeWidth / 2,
                selectedOutlinePaint
        )

        canvas.drawCircle(leftThumb.pos, height / 2f, trimHandleRadius, trimHandlePaint)
        canvas.drawCircle(rightThumb.pos, height / 2f, trimHandleRadius, trimHandlePaint)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // If no thumb is within touch padding, returning false on down stops the view from
                // getting the rest of the gesture.
                currentThumb = getClosestThumb(ev.x) ?: return false
                // The touch point is stored so that move events can shift the thumb by a delta
                // rather than jump it to the finger.
                currentThumb.lastTouchX = ev.x
                onSeekStart(currentThumb.type, pixelToPercentage(currentThumb.pos))
                true
            }
            MotionEvent.ACTION_MOVE -> {
                updateThumbs(currentThumb, ev.x)
                invalidate()
                true
            }
            MotionEvent.ACTION_UP -> {
                onSeekStop(currentThumb.type, pixelToPercentage(currentThumb.pos))
                true
            }
            else -> false
        }
    }

    fun addOnRangeSeekBarListener(listener: OnRangeSeekBarListener) {
        listeners.add(listener)
    }

    /**
     * Sets the width limits as fractions of the available range and centres a selection of maximum
     * width. For example, a maximum of 0.6 gives startPercent 0.2, which puts the thumbs at 0.2
     * and 0.8.
     */
    fun initView(minWidthPercent: Float, maxWidthPercent: Float) {
        maxTrimPixelWidth = pixelAvailableRange * maxWidthPercent
        minTrimPixelWidth = pixelAvailableRange * minWidthPercent

        val startPercent = (1f - maxWidthPercent) / 2
        leftThumb.pos = percentageToPixel(startPercent)
        rightThumb.pos = percentageToPixel(1f - startPercent)
        invalidate()
    }

    /**
     * If the left thumb is within padding, the thumb strictly closer to x wins, and a tie picks
     * the right one. For example, with thumbs at 100 and 110 and a touch at 106, the distances are
     * 6 and 4, so the right thumb is picked. The right thumb alone is only checked when the left
     * is out of reach.
     */
    fun getClosestThumb(x: Float): Thumb? {
        return when {
            leftThumb.pos in (x - thumbTouchPadding)..(x + thumbTouchPadding) ->
                if (abs(leftThumb.pos - x) < abs(rightThumb.pos - x)) leftThumb else rightThumb
            rightThumb.pos in (x - thumbTouchPadding)..(x + thumbTouchPadding) -> rightThumb
            else -> null
        }
    }

    fun updateThumbs(thumb: Thumb, touchX: Float) {
        val otherThumb = if (thumb.type == ThumbType.LEFT) rightThumb else leftThumb
        // The left thumb is clamped to [start, end - min] and the right to [start + min, end], so
        // a minimum-width selection always fits.
        val newPos = (thumb.pos + touchX - thumb.lastTouchX)
                .coerceIn(
                        pixelRangeStart + if (thumb.type == ThumbType.RIGHT) minTrimPixelWidth else 0f,
                        pixelRangeEnd - if (thumb.type == ThumbType.LEFT) minTrimPixelWidth else 0f
                )

        // When clamping leaves the position unchanged, lastTouchX is not updated, so the next
        // delta is still measured from the last point that moved the thumb.
        if (newPos == thumb.pos) return

        thumb.pos = newPos
        thumb.lastTouchX = touchX

        // The other thumb is pushed to keep the width within [min, max], and its new fraction is
        // reported too. With 1000px available, max 500 and min 100, and the right thumb at 750:
        // dragging left to 200 moves right to 700, and dragging left to 700 moves right to 800.
        when {
            thumb.type == ThumbType.LEFT && newPos < otherThumb.pos - maxTrimPixelWidth -> {
                otherThumb.pos = newPos + maxTrimPixelWidth
                onSeek(thumb.type, pixelToPercentage(newPos), pixelToPercentage(otherThumb.pos))
            }
            thumb.type == ThumbType.LEFT && newPos > otherThumb.pos - minTrimPixelWidth -> {
                otherThumb.pos = newPos + minTrimPixelWidth
                onSeek(thumb.type, pixelToPercentage(newPos), pixelToPercentage(otherThumb.pos))
            }
            thumb.type == ThumbType.RIGHT && newPos > otherThumb.pos + maxTrimPixelWidth -> {
                otherThumb.pos = newPos - maxTrimPixelWidth
                onSeek(thumb.type, pixelToPercentage(newPos), pixelToPercentage(otherThumb.pos))
            }
            thumb.type == ThumbType.RIGHT && newPos < otherThumb.pos + minTrimPixelWidth -> {
                otherThumb.pos = newPos - minTrimPixelWidth
                onSeek(thumb.type, pixelToPercentage(newPos), pixelToPercentage(otherThumb.pos))
            }
            else -> {
                onSeek(thumb.type, pixelToPercentage(newPos), null)
            }
        }
        invalidate()
    }

    /**
     * 0 at the left padding edge and 1 at the right. With padding 20 and 1000px available, pixel
     * 520 maps to 0.5.
     */
    fun pixelToPercentage(pixel: Float): Float =
            (pixel - pixelRangeStart) / pixelAvailableRange

    fun percentageToPixel(percentage: Float): Float =
            (percentage * pixelAvailableRange) + pixelRangeStart

    fun onSeek(type: ThumbType, percent: Float, otherPercent: Float?) {
        listeners.forEach { it.onSeek(type, percent, otherPercent) }
    }

    fun onSeekStart(type: ThumbType, percent: Float) {
        listeners.forEach { it.onSeekStart(type, percent) }
    }

    fun onSeekStop(type: ThumbType, percent: Float) {
        listeners.forEach { it.onSeekStop(type, percent) }
    }

    /**
     * pos is the thumb's x in view pixels. lastTouchX is the touch x from which the next drag
     * delta is measured.
     */
    class Thumb(
            val type: ThumbType
    ) {
        var pos: Float = 0f
        var lastTouchX: Float = 0f
    }
}
