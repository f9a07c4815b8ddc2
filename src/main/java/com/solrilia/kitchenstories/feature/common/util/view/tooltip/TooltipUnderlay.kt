/*
 * Fills its whole area with a translucent dark layer, except for an oval around the on-screen
 * visible rectangle of highlightedView, which stays uncovered.
 */
package com.solrilia.kitchenstories.feature.common.util.view.tooltip

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.math.roundToInt

class TooltipUnderlay(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Read on every onDraw. If it was never set, the path is empty, and the inverse fill then
     * darkens the whole view. Setting it to null keeps the last oval.
     */
    var highlightedView: View? = null

    private val paint = Paint().apply {
        color = 0xff000000.toInt()
        // 178.5 rounds to an alpha of 179 out of 255.
        alpha = 178.5f.roundToInt()
        style = Paint.Style.FILL
    }

    // Inverse fill: everything outside the added oval gets darkened
    private val path = Path().apply {
        fillType = Path.FillType.INVERSE_EVEN_ODD
    }

    private val bounds = Rect()
    private val highlightBounds = RectF()
    private val clipBounds = Rect()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        highlightedView?.let {
            // Global coordinates match this view's own only when the view starts at the window
            // origin, as it does when added full-size to the decor view.
            it.getGlobalVisibleRect(bounds)
            highlightBounds.set(bounds)
            path.reset()
            path.addOval(highlightBounds, Path.Direction.CW)
        }
        clipBounds.set(0, 0, width, height)
        // Clipping to the inverse path limits the rectangle fill to the area outside the oval.
        canvas.clipPath(path)
        canvas.drawRect(clipBounds, paint)
    }
}
