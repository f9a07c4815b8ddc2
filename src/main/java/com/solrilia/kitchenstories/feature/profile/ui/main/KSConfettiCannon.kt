/*
 * Fires a short burst of colored confetti over a view group using ConfettiManager. Six colors
 * become paints, which are lazily drawn into circle and rounded-rectangle bitmaps in several sizes
 * the first time a piece is generated. shoot builds and starts an emitter whose generator picks a
 * shape and a bitmap at random for each FlippingConfetto. stop terminates the emitter and clears
 * the reference. Only the latest emitter is held, so stop acts on the most recent shoot.
 */
package com.solrilia.kitchenstories.feature.profile.ui.main

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.view.ViewGroup

import com.solrilia.kitchenstories.feature.common.util.view.ViewHelper
import com.solrilia.kitchenstories.feature.profile.R

import java.util.Random

import kotlin.math.roundToInt

import com.github.jinatonic.confetti.ConfettiManager
import com.github.jinatonic.confetti.ConfettiSource
import com.github.jinatonic.confetti.ConfettoGenerator

class KSConfettiCannon(private val context: Context) {

    private val rectangleWidth =
            context.resources.getDimensionPixelSize(R.dimen.rectangular_confetti_largest_width)
    private val rectangleHeight =
            context.resources.getDimensionPixelSize(R.dimen.rectangular_confetti_largest_height)
    private val circleRadius =
            context.resources.getDimensionPixelSize(R.dimen.circular_confetti_largest_radius)
    private val cornerRadius = ViewHelper.dpToPxFloat(context.resources, 1.5)

    private val colors by lazy {
        intArrayOf(
                Color.rgb(157, 213, 219),
                Color.rgb(255, 152, 102),
                Color.rgb(255, 205, 2),
                Color.rgb(255, 78, 114),
                Color.rgb(190, 209, 133),
                Color.rgb(255, 230, 128)
        )
    }

    private val colorPaints by lazy {
        colors.map {
            Paint().apply { color = it }
        }
    }

    /**
     * Lazy, so bitmaps are drawn on the first generateConfetto call rather than at construction:
     * five rectangles per color (30 in all) and three circles per color (18).
     */
    private val rectangleBitmaps by lazy { createRectangleBitmaps(colorPaints) }
    private val circleBitmaps by lazy { createCircleBitmaps(colorPaints) }

    private var emitter: ConfettiManager? = null

    /**
     * Does nothing when no emitter exists. Clearing the reference after terminating makes a second
     * stop a no-op.
     */
    fun stop() {
        emitter?.terminate()
        emitter?.let {
            emitter = null
        }

    }

    fun shoot(onView: ViewGroup) {
        // Emission x is half of onView.right and y is 400 px below onView.top, both in the
        // parent's coordinates. For example, a view spanning 0 to 1080 emits from x = 540.
        emitter = ConfettiManager(
                context,
                ConfettoGenerator { generateConfetto(it) },
                ConfettiSource(onView.right / 2, onView.top + 400),
                onView
        )
        // Each pair is a base value and a random deviation. Vertical velocity is -2000 ± 800
        // (upward), and vertical acceleration of 1800 ± 700 pulls pieces back down. A rate of 5000
        // per second over 200 ms gives roughly 1000 pieces.
        emitter?.run {
            setAccelerationX(0f, 200f)
            setVelocityX(0f, 500f)
            setAccelerationY(1800f, 700f)
            setVelocityY(-200f * 10, 200f * 4)
            setEmissionRate(5000f)
            setEmissionDuration(200)
            setInitialRotation(0, 30)
            setRotationalVelocity(0f, 360f)
            animate()
        }
    }

    /**
     * Returns three square bitmaps per paint, with side circleRadius, then 80% and 50% scaled
     * copies. A 10 px dimension yields sides of 10, 8 and 5.
     */
    private fun createCircleBitmaps(paints: List<Paint>): List<Bitmap> {

        // create bitmaps of ovals
        val bitmaps = mutableListOf<Bitmap>()

        paints.forEach {
            val bitmap = Bitmap.createBitmap(circleRadius, circleRadius, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            canvas.drawOval(RectF(0f,
                    0f,
                    circleRadius.toFloat(),
                    circleRadius.toFloat()),
                    it)

            bitmaps.addAll(listOf(
                    bitmap,
                    Bitmap.createScaledBitmap(bitmap,
                            (circleRadius * .8f).roundToInt(),
                            (circleRadius * .8f).roundToInt(),
                            true),
                    Bitmap.createScaledBitmap(
                            bitmap,
                            (circleRadius * .5f).roundToInt(),
                            (circleRadius * .5f).roundToInt(),
                            true)
            ))
        }

        return bitmaps
    }

    /**
     * Returns five bitmaps per paint. Besides the full rounded rectangle, the copies use differing
     * width and height ratios, so the shapes vary as well as the sizes. For 20×10 px the copies
     * are 5×3 (2.5 rounds up), 10×5, 12×10 and 8×7.
     */
    private fun createRectangleBitmaps(paints: List<Paint>): List<Bitmap> {

        // create bitmaps of rectangles
        val bitmaps = mutableListOf<Bitmap>()

        paints.forEach {
            val bitmap = Bitmap.createBitmap(rectangleWidth, rectangleHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val rect = RectF(0f, 0f, rectangleWidth.toFloat(), rectangleHeight.toFloat())
            canvas.drawRoundRect(
                    rect,
                    cornerRadius,
                    cornerRadius,
                    it)
            bitmaps.add(bitmap)

            bitmaps.add(Bitmap.createScaledBitmap(bitmap,
                    (rectangleWidth * .25f).roundToInt(),
                    (rectangleHeight * .25f).roundToInt(),
                    true))

            bitmaps.add(Bitmap.createScaledBitmap(bitmap,
                    (rectangleWidth * .5f).roundToInt(),
                    (rectangleHeight * .5f).roundToInt(),
                    true))

            bitmaps.add(Bitmap.createScaledBitmap(bitmap,
                    (rectangleWidth * .6f).roundToInt(),
                    rectangleHeight,
                    true))

            bitmaps.add(Bitmap.createScaledBitmap(bitmap,
                    (rectangleWidth * .4f).roundToInt(),
                    (rectangleHeight * .7f).roundToInt(),
                    true))
        }

        return bitmaps
    }

    /**
     * Circle and rectangle are equally likely, and then the index is uniform within that list. So
     * each circle bitmap has a 1/36 chance, and each rectangle bitmap a 1/60 chance.
     */
    private fun generateConfetto(random: Random): FlippingConfetto {

        // generate a circle or rectangle
        return if (random.nextInt(2) == 0) {
            FlippingConfetto(circleBitmaps[random.nextInt(circleBitmaps.size)])
        } else {
            FlippingConfetto(rectangleBitmaps[random.nextInt(rectangleBitmaps.size)])
        }
    }
}
