package com.solrilia.kitchenstories.feature.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.Region
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.solrilia.kitchenstories.common.ApiLevelExtension
import com.solrilia.kitchenstories.feature.common.databinding.TripleImageViewLayoutBinding
import com.solrilia.kitchenstories.feature.common.util.view.ViewHelper
import com.solrilia.kitchenstories.feature.common.util.view.clearImage
import com.solrilia.kitchenstories.feature.common.util.view.loadImage
import com.solrilia.kitchenstories.repository.common.model.image.Image
import com.solrilia.kitchenstories.repository.common.model.user.Cookbook

/**
 * Shows either three images from a cookbook or one image in their place, with separator areas
 * clipped out of everything drawn.
 */
class TripleImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = TripleImageViewLayoutBinding.inflate(LayoutInflater.from(context), this)

    // Needed to clip out the areas between the images so that they appear to be separated
    // Bounds are refreshed on every draw, so they follow the divider views through each layout.
    private val horizontalSeparatorRect: Rect = Rect()
    private val verticalSeparatorRect: Rect = Rect()

    private fun bindImages(images: List<Image>?) {
        // Hides the single image and shows the three image views instead
        binding.image4.isVisible = false
        // The three image views are made visible again here because showSingleImage sets them to
        // gone.
        ViewHelper.show(binding.image1, binding.image2, binding.image3)

        bindImageViews(images, binding.image1, binding.image2, binding.image3)
    }

    // Puts an image in each imageView. If the images list is null, all images are cleared; image views
    // without a matching image in the list are cleared
    private fun bindImageViews(images: List<Image>?, vararg imageViews: ImageView) {
        if (images != null) {
            imageViews.forEachIndexed { index, imageView ->
                if (images.size > index) {
                    imageView.loadImage(images[index])
                } else {
                    imageView.clearImage()
                }
            }
        } else {
            // A null list also clears the single image view, not only the three.
            clearImages()
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        horizontalSeparatorRect.set(binding.dividerView.left, binding.dividerView.top, binding.dividerView.right, binding.dividerView.bottom)
        verticalSeparatorRect.set(binding.overlayView.left, binding.overlayView.top, binding.overlayView.right, binding.overlayView.bottom)
        // clipOutRect exists from API 26; older versions get the same cut-out through the
        // deprecated clipRect with DIFFERENCE.
        if (ApiLevelExtension.isApiLevelAtLeast(Build.VERSION_CODES.O)) {
            canvas?.clipOutRect(horizontalSeparatorRect)
            canvas?.clipOutRect(verticalSeparatorRect)
        } else {
            @Suppress("DEPRECATION")
            canvas?.clipRect(horizontalSeparatorRect, Region.Op.DIFFERENCE)
            @Suppress("DEPRECATION")
            canvas?.clipRect(verticalSeparatorRect, Region.Op.DIFFERENCE)
        }
        // Clipping has to come before super, or the children would draw over the separator areas.
        super.dispatchDraw(canvas)
    }

    fun setCookbook(cookbook: Cookbook) {
        bindImages(cookbook.images)
    }

    fun clearImages() {
        binding.image1.clearImage()
        binding.image2.clearImage()
        binding.image3.clearImage()
        binding.image4.clearImage()
    }

    fun showSingleImage(forSingleImage: Image) {
        binding.image4.isVisible = true
        // Gone rather than invisible, so the three views take no layout space while the single
        // image is shown.
        ViewHelper.hide(binding.image1, binding.image2, binding.image3)
        binding.image4.loadImage(forSingleImage)
    }
}
