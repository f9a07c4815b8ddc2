/*
 * Draws one confetto from a bitmap, tilting it in 3D about its horizontal axis and spinning it in
 * the plane, both by angles proportional to percentX. Each piece picks its own random flip and
 * spin strengths at creation, and its reported size is the bitmap's size.
 */
package com.solrilia.kitchenstories.feature.profile.ui.main

import android.graphics.Bitmap
import android.graphics.Camera
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint

import java.util.Random

import com.github.jinatonic.confetti.confetto.Confetto

class FlippingConfetto(private val bitmap: Bitmap) : Confetto() {
    private val flipXFactor = Random().nextFloat()
    private val spinFactor = Random().nextFloat()

    override fun drawInternal(canvas: Canvas, matrix: Matrix, paint: Paint?, x: Float, y: Float, percentX: Float, percentY: Float) {
        val camera = Camera()
        camera.rotateX(flipXFactor * percentX)
        camera.getMatrix(matrix)
        // The pre and post shifts by half the height make the X-axis tilt pivot around the
        // bitmap's vertical center rather than its top edge.
        matrix.preTranslate(0f, -getHeight() / 2f)
        matrix.postTranslate(0f, getHeight() / 2f)
        matrix.postTranslate(x, y)
        matrix.preRotate(percentX * spinFactor,
                getWidth() / 2f,
                getHeight() / 2f)
        canvas.drawBitmap(bitmap, matrix, paint)
    }

    override fun getHeight(): Int {
        return bitmap.height
    }

    override fun getWidth(): Int {
        return bitmap.width
    }
}
