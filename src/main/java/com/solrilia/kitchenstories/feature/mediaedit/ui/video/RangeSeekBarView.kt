/*
 * Draws a trimming bar with two round thumbs that bound a framed selection, and shades what lies
 * outside it. Thumb positions are stored in pixels and turned into fractions of the padded width
 * whenever listeners are told. A press picks the nearest thumb within the touch slop, which
 * becomes the active thumb for later move and up events. Moving that thumb may drag the other one,
 * so the gap stays between a minimum and a maximum set by setSelectedRange.
 */
package com.solrilia.kitchenstories.feature.mediaedit.ui.video

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.solrilia.kitchenstories.feature.common.util.view.ViewHelper
import com.solrilia.kitchenstories.feature.mediaedit.R
import com.solrilia.kitchenstories.feature.mediaedit.model.ThumbType
import com.solrilia.kitchenstories.feature.mediaedit.ui.video.listeners.OnRangeSeekBarListener
import kotlin.math.abs

class RangeSeekBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    /**
     * Reach on each side of a thumb within which a press grabs it, in pixels.
     */
    private val touchSlopPixels = ViewHelper.dpToPx(resources, 24)
    private val leftThumb = Thumb(ThumbType.LEFT)
    private val rightThumb = Thumb(ThumbType.RIGHT)
    /**
     * Thumb moved by ACTION_MOVE and reported on ACTION_UP; it is replaced only when a press lands
     * on a thumb.
     */
    private var activeThumb: Thumb = leftThumb
    /**
     * moveThumb treats this as the largest allowed distance between the thumbs, and endGapPixels
     * as the smallest.
     */
    private var startGapPixels: Float = 0f
    private var endGapPixels: Float = 0f
    private val pixelRangeStart: Float by lazy {
        paddingLeft.toFloat()
    }
    private val pixelRangeEnd: Float by lazy {
        (measuredWidth - paddingRight).toFloat()
    }
    private val pixelAvailableRange: Float by lazy {
        pixelRangeEnd - pixelRangeStart
    }

    private val listeners = hashSetOf<OnRangeSeekBarListener>()

    private val rangePaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.media_edit_overlay)
        alpha = 172
    }

    private val barPaint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = ViewHelper.dpToPx(resources, 2).toFloat()
        color = ContextCompat.getColor(context, R.color.media_edit_frame)
    }
    private val thumbPaint = Paint().apply {
        isAntiAlias = true
        color = ContextCompat.getColor(context, R.color.media_edit_frame)
    }
    private val thumbRadius = ViewHelper.dpToPx(resources, 8).toFloat()

    init {
        isFocusable = true
        isFocusableInTouchMode = true
    }

    /**
     * When the left thumb is in reach, the closer of the two thumbs wins, and a tie goes to the
     * right thumb. The right thumb alone is tested only when the left one is out of reach.
     */
    private fun findThumbAt(coordinateX: Float): Thumb? {
        val touchSlop = touchSlopPixels
        return when {
            coordinateX - touchSlop <= leftThumb.position && leftThumb.position <= coordinateX + touchSlop -> {
                if (abs(leftThumb.position - coordinateX) < abs(rightThumb.position - coordinateX)) leftThumb else rightThumb
            }
            coordinateX - touchSlop <= rightThumb.position && rightThumb.position <= coordinateX + touchSlop -> rightThumb
            else -> null
        }
    }

    private fun notifyRangeChanged(type: ThumbType, start: Float, end: Float?) =
        listeners.forEach { it.onThumbRangeChanged(type, start, end) }

    private fun notifyThumbMoving(type: ThumbType, pixel: Float) =
        listeners.forEach { it.onThumbPressed(type, pixelToPosition(pixel)) }

    private fun notifyThumbReleased(type: ThumbType, pixel: Float) =
        listeners.forEach { it.onThumbReleased(type, pixelToPosition(pixel)) }

    private fun positionToPixel(position: Float) = position * pixelAvailableRange + pixelRangeStart

    private fun pixelToPosition(pixel: Float) = (pixel - pixelRangeStart) / pixelAvailableRange

    private fun moveThumb(moving: Thumb, eventPositionX: Float) {
        val notMoving = if (moving.type == ThumbType.LEFT) rightThumb else leftThumb
        // touchOffset holds the previous event x, so each move adds only the finger delta since
        // the last event. The left thumb stops endGapPixels short of the right edge, and the right
        // thumb stops endGapPixels past the left edge.
        val newPosition = (moving.position + eventPositionX - moving.touchOffset).coerceIn(
            pixelRangeStart + if (moving.type == ThumbType.RIGHT) endGapPixels else 0f,
            pixelRangeEnd - if (moving.type == ThumbType.LEFT) endGapPixels else 0f
        )
        if (newPosition == moving.position) return
        moving.position = newPosition
        moving.touchOffset = eventPositionX

        // The still thumb is pulled along when the gap would exceed startGapPixels and pushed away
        // when it would drop below endGapPixels. Null means it stays put, and listeners then get
        // null as its fraction.
        val newNotMovingPixel = when {
            moving.type == ThumbType.LEFT && newPosition < notMoving.position - startGapPixels -> newPosition + startGapPixels
            moving.type == ThumbType.LEFT && newPosition > notMoving.position - endGapPixels -> newPosition + endGapPixels
            moving.type == ThumbType.RIGHT && newPosition > notMoving.position + startGapPixels -> newPosition - startGapPixels
            moving.type == ThumbType.RIGHT && newPosition < notMoving.position + endGapPixels -> newPosition - endGapPixels
            else -> null
        }
        notMoving.position = newNotMovingPixel ?: notMoving.position

        notifyRangeChanged(moving.type, pixelToPosition(newPosition), newNotMovingPixel?.let { pixelToPosition(it) })
        invalidate()
    }

    /* Public API */
    fun addListener(listener: OnRangeSeekBarListener) {
        listeners.add(listener)
    }

    /**
     * Takes the maximum gap from endPerc and the minimum from startPerc, then centres a selection
     * of the maximum width. Example: on a 1000 px range, (0.2, 0.6) gives gaps 600 and 200 and
     * thumbs at 200 and 800. Dragging the left thumb to 150 then pulls the right one to 750.
     */
    fun setSelectedRange(startPerc: Float, endPerc: Float) {
        startGapPixels = endPerc * pixelAvailableRange
        endGapPixels = startPerc * pixelAvailableRange
        val overlay = (1f - endPerc) / 2
        leftThumb.position = positionToPixel(overlay)
        rightThumb.position = positionToPixel(1f - overlay)
        invalidate()
    }

    /**
     * Places the thumbs straight from fractions, leaving the gap limits alone and listeners
     * unnotified.
     */
    fun setThumbPositions(startPerc: Float, endPerc: Float) {
        leftThumb.position = positionToPixel(startPerc)
        rightThumb.position = positionToPixel(endPerc)
        invalidate()
    }

    /* View overrides */

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Draw shaded area
        val pickerStart = leftThumb.position
        if (pickerStart >= pixelRangeStart) {
            canvas.drawRect(pixelRangeStart, 0f, pickerStart, height.toFloat(), rangePaint)
        }

        // Draw shaded area
        val pickerEnd = rightThumb.position
        if (pickerEnd <= pixelRangeEnd) {
            canvas.drawRect(pickerEnd, 0f, pixelRangeEnd, height.toFloat(), rangePaint)
        }

        // Frame around the selected area
        canvas.drawRect(
            pickerStart,
            barPaint.strokeWidth / 2,
            pickerEnd,
            height - barPaint.strokeWidth / 2,
            barPaint
        )
        // The thumb circles sit on the frame edges, centred vertically.
        canvas.drawCircle(pickerStart, height / 2f, thumbRadius, thumbPaint)
        canvas.drawCircle(pickerEnd, height / 2f, thumbRadius, thumbPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean = when (event.action) {
        // When no thumb is near, this returns false, so the view does not receive the rest of that
        // gesture.
        MotionEvent.ACTION_DOWN -> findThumbAt(event.x)?.also {
            activeThumb = it
            it.touchOffset = event.x
            notifyThumbMoving(activeThumb.type, activeThumb.position)
        } != null
        MotionEvent.ACTION_MOVE -> {
            moveThumb(activeThumb, event.x)
            invalidate() // Redraw with the changes
            true
        }
        // Reports the final fraction of the released thumb.
        MotionEvent.ACTION_UP -> true.also {
            notifyThumbReleased(activeThumb.type, activeThumb.position)
        }
        else -> false
    }

    /**
     * Per-thumb state: x in pixels, and the last event x used for incremental moves.
     */
    private class Thumb(val type: ThumbType) {
        var position: Float = 0f
        var touchOffset: Float = 0f
    }
}
