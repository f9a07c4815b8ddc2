/*
 * Custom ViewGroup that places its children left to right and wraps to a new row when the next
 * child would pass the right padding edge. onMeasure runs the same wrapping using the remaining
 * row width to work out the total height. onLayout measures each child again, capped to the inner
 * box, and positions it. Both passes use the same horizontal and vertical gaps from dimension
 * resources.
 */
package com.solrilia.kitchenstories.feature.common.view.recipe

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.solrilia.kitchenstories.feature.common.R

class TagCloudLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * Gap added between rows: once per wrap in onLayout, and once per gap between lines in
     * onMeasure.
     */
    private val verticalSpacing = resources.getDimensionPixelSize(R.dimen.tag_cloud_vertical_spacing)
    /**
     * Gap placed after every child in a row; onMeasure also subtracts it from the remaining width,
     * so both passes wrap at about the same point.
     */
    private val horizontalSpacing = resources.getDimensionPixelSize(R.dimen.tag_cloud_horizontal_spacing)

    /**
     * Ignores l, t, r, b and works from its own measured size minus padding. Example: width 300,
     * padding 10 on each side, spacing 8, children 100 wide: they go at 10, 118 and 226, but
     * 226+100 = 326 > 290, so the third child wraps back to 10.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var currentLeft = paddingLeft
        var currentTop = paddingTop

        val boundLeft = currentLeft
        val boundRight = measuredWidth - paddingRight
        val boundBottom = measuredHeight - paddingBottom

        val measureWidth = boundRight - boundLeft
        val measureHeight = boundBottom - currentTop

        val count = childCount
        // Position the children, wrapping to a new line when the row is full.
        for (i in 0 until count) {
            val child = getChildAt(i)
            // AT_MOST limits each child to the inner width and height, so it can be narrower than
            // its content but no wider than the row.
            child.measure(
                MeasureSpec.makeMeasureSpec(measureWidth, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(measureHeight, MeasureSpec.AT_MOST)
            )
            val measuredWidth = child.measuredWidth
            val measuredHeight = child.measuredHeight

            if (currentLeft + measuredWidth > boundRight) {
                currentLeft = boundLeft
                // The new row's top moves down by the height of the child that wraps, not by the
                // tallest child of the previous row.
                currentTop += measuredHeight + verticalSpacing
            }

            // Position the child.
            child.layout(
                currentLeft,
                currentTop,
                currentLeft + measuredWidth,
                currentTop + measuredHeight
            )

            currentLeft += measuredWidth + horizontalSpacing
        }
    }

    /**
     * Measures children with the parent's own specs, then passes the width spec through unchanged
     * and forces the computed height as EXACTLY.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val availableWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingRight - paddingLeft
        var desiredHeight = paddingTop + paddingBottom
        val count = childCount
        // Starts at zero so that the first child opens the first line.
        var lineHeightWidth = 0
        // Starts at -1 so that the spacing multiplier counts only the gaps between lines. With 3
        // lines it ends at 2; with no children there is no line and no gap.
        var lines = -1

        for (i in 0 until count) {
            val child = getChildAt(i)
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            val childWidth = child.measuredWidth
            val childHeight = child.measuredHeight

            // A child opens a new line when it is wider than the space left in the row, and only
            // that child's height is added for the line. Example: available 280, spacing 8, widths
            // 100: the space left goes 172, then 64, so the third child opens line two.
            if (childWidth > lineHeightWidth) {
                desiredHeight += childHeight
                lines++
                lineHeightWidth = availableWidth
            }
            lineHeightWidth = lineHeightWidth - (childWidth + horizontalSpacing)
        }

        // Example: two lines of 40 px height, padding 10+10, spacing 8: 20 + 80 + 8×1 = 108.
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(desiredHeight + verticalSpacing * lines.coerceAtLeast(0), MeasureSpec.EXACTLY)
        )
    }
}
