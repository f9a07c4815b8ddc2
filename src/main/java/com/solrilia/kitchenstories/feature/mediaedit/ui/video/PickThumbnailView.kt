/*
 * Draws a horizontal strip with a square picker window, as wide as the view is tall, that the user
 * drags to choose a spot, and shades the strip on either side of it. The picker centre is kept in
 * pixels. setPosition turns an incoming fraction into pixels, while touch moves clamp the pixel
 * centre and report the new fraction to the registered listeners.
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
import com.solrilia.kitchenstories.feature.mediaedit.ui.video.listeners.OnThumbnailPickerPositionListener
import kotlin.math.abs

class PickThumbnailView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    /**
     * The picker is square: its width is the view height. Like the other lazy sizes here, it is
     * read on first use and kept afterwards.
     */
    private val thumbnailPickerWidth by lazy {
        height
    }
    private val viewStartPixel by lazy {
        paddingLeft.toFloat()
    }
    private val viewEndPixel by lazy {
        (measuredWidth - paddingRight).toFloat()
    }
    /**
     * Centre pixels at the two travel limits, half a picker in from each padded edge, so the
     * window stays inside the content area.
     */
    private val startPixelCentered by lazy {
        viewStartPixel + thumbnailPickerWidth / 2f
    }
    private val endPixelCentered by lazy {
        viewEndPixel - thumbnailPickerWidth / 2f
    }
    /**
     * Example: with no padding, width 1000 and height 100, the centres are 50 and 950 and the area
     * is 900, so fraction 0.5 maps to pixel 500.
     */
    private val availableSelectionAreaPixel by lazy {
        endPixelCentered - startPixelCentered
    }

    /**
     * Pixel x of the picker centre, not a fraction; onDraw draws nothing while it is negative.
     */
    private var position: Float = 300f
    /**
     * Gap between the finger and the picker centre at the press, so a drag does not snap the
     * centre to the finger.
     */
    private var touchOffset: Float = -1f

    private val listeners = hashSetOf<OnThumbnailPickerPositionListener>()

    private val overlayPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.media_edit_overlay)
        alpha = 172
    }

    private val strokePaint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = ViewHelper.dpToPx(resources, 2).toFloat()
        color = ContextCompat.getColor(context, R.color.media_edit_frame)
    }

    init {
        isFocusable = true
        isFocusableInTouchMode = true
    }

    private fun notifyPositionChanged(position: Float) = listeners.forEach { it.onPositionChanged(position) }

    private fun positionToPixel(position: Float) = position * availableSelectionAreaPixel + startPixelCentered

    private fun pixelToPosition(pixel: Float) = (pixel - startPixelCentered) / availableSelectionAreaPixel

    /**
     * An unchanged position fires no callback, and redrawing is left to the caller.
     */
    private fun movePosition(eventPositionX: Float) {
        val newPosition = (eventPositionX - touchOffset).coerceIn(startPixelCentered, endPixelCentered)
        if (this.position == newPosition) return
        this.position = newPosition
        notifyPositionChanged(pixelToPosition(newPosition))
    }
    /* Public API */
    fun addListener(listener: OnThumbnailPickerPositionListener) {
        listeners.add(listener)
    }

    /**
     * Does not notify listeners.
     */
    fun setPosition(position: Float) {
        this.position = positionToPixel(position)
        invalidate()
    }

    /* View overrides */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val position = position
        if (position < 0) return

        // Draw shaded area
        val pickerStart = position - thumbnailPickerWidth / 2
        // Each shaded block is drawn only when the picker leaves room for it on that side.
        if (pickerStart >= viewStartPixel) {
            canvas.drawRect(viewStartPixel, 0f, pickerStart, height.toFloat(), overlayPaint)
        }

        // Draw shaded area
        val pickerEnd = position + thumbnailPickerWidth / 2
        if (pickerEnd <= viewEndPixel) {
            canvas.drawRect(pickerEnd, 0f, viewEndPixel, height.toFloat(), overlayPaint)
        }

        // Frame around the selected area
        canvas.drawRect(
            pickerStart,
            strokePaint.strokeWidth / 2,
            pickerEnd,
            height - strokePaint.strokeWidth / 2,
            strokePaint
        )
    }

    override fun onTouchEvent(event: MotionEvent): Boolean = when (event.action) {
        // A press more than half a picker from the centre jumps the picker there with offset 0; a
        // press inside it only records the grab offset. Example: with centre 500 and width 100, a
        // press at 700 moves the picker to 700 and reports (700-50)/900 ≈ 0.72.
        MotionEvent.ACTION_DOWN -> {
            // Did we touch the picker or somewhere outside of it?
            if (abs(event.x - position) > thumbnailPickerWidth / 2) {
                touchOffset = 0f
                movePosition(event.x)
                invalidate()
            } else {
                touchOffset = event.x - position
            }
            true
        }
        MotionEvent.ACTION_MOVE -> {
            movePosition(event.x)
            invalidate()
            true
        }
        MotionEvent.ACTION_UP -> true
        else -> false
    }
}
