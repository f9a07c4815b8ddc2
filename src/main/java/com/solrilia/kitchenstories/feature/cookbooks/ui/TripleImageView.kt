/*
 * A LinearLayout that inflates a layout with three image slots, sizes itself to a portrait box
 * about 1.33 times as tall as wide, and fills the slots from a list of images. Both loadUrls
 * overloads lead to mapRecipePictures, which puts images into the slots in list order and clears
 * any slot without an image. A null list clears all three slots.
 */
package com.solrilia.kitchenstories.feature.cookbooks.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import com.solrilia.kitchenstories.feature.common.util.view.inflate
import com.solrilia.kitchenstories.feature.common.util.view.loadImage
import com.solrilia.kitchenstories.feature.common.view.KSImageView
import com.solrilia.kitchenstories.feature.cookbooks.R
import com.solrilia.kitchenstories.repository.common.model.image.Image
import com.solrilia.kitchenstories.repository.common.model.user.Cookbook

class TripleImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Each slot is looked up on first use, after init has inflated the layout; the !! throws if
     * the layout has no view with that id.
     */
    private val imageView1: KSImageView by lazy { findViewById<KSImageView>(R.id.image_1)!! }
    private val imageView2: KSImageView by lazy { findViewById<KSImageView>(R.id.image_2)!! }
    private val imageView3: KSImageView by lazy { findViewById<KSImageView>(R.id.image_3)!! }

    init {
        // Must run in init, before any lazy slot lookup, or findViewById would find nothing.
        inflate(R.layout.triple_image_view_layout, true)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width = MeasureSpec.getSize(widthMeasureSpec)
        var height = MeasureSpec.getSize(heightMeasureSpec)

        // Example: width 300 gives minHeight (399 + 0.5).toInt() = 399; a height of 200 is raised
        // to 399, while a height of 600 keeps its value and sets width to (451.13 + 0.5).toInt() =
        // 451.
        val minHeight = (width * 1.33f + 0.5f).toInt()

        if (height < minHeight) {
            height = minHeight
        } else {
            width = (height / 1.33f + 0.5f).toInt()
        }

        // Both specs are made EXACTLY, so children are measured against the adjusted box whatever
        // mode the parent passed.
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
    }

    fun loadUrls(cookbook: Cookbook) {
        loadUrls(cookbook.images)
    }

    fun loadUrls(images: List<Image>?) {
        this.mapRecipePictures(images, imageView1, imageView2, imageView3)
    }

    /**
     * Slots are matched to list positions: with two images, slots 1 and 2 load and slot 3 is
     * reset; images past the third are ignored.
     */
    private fun mapRecipePictures(images: List<Image>?, vararg imageViews: KSImageView) {
        if (images != null) {
            imageViews.forEachIndexed { index, imageView ->
                if (images.size > index) {
                    imageView.loadImage(images[index])
                } else {
                    imageView.reset()
                }
            }
        } else {
            this.reset()
        }
    }

    /**
     * Clears all three slots; mapRecipePictures also calls it for a null list.
     */
    fun reset() {
        imageView1.reset()
        imageView2.reset()
        imageView3.reset()
    }
}
