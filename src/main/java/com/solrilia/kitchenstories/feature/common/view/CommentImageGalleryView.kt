/*
 * Shows up to four comment images in fixed tiles, plus an optional caption that counts images
 * beyond those tiles and a camera icon placed after the last bound image. Callers invoke
 * bindCommentImages, which fills or hides each tile by position. It then updates the caption frame
 * from the total count and picks the camera icon from the list size. setImagesClickListener
 * attaches one listener to all four tiles and can be called before or after binding.
 */
package com.solrilia.kitchenstories.feature.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.solrilia.kitchenstories.feature.common.R
import com.solrilia.kitchenstories.feature.common.databinding.ViewCommentImageGalleryBinding
import com.solrilia.kitchenstories.feature.common.util.view.ViewHelper
import com.solrilia.kitchenstories.feature.common.util.view.loadCommentImage
import com.solrilia.kitchenstories.repository.common.model.comment.CommentImageUiModel

class CommentImageGalleryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Passing this as parent attaches the inflated layout directly as children of this view, so
     * the binding exists from construction.
     */
    private val binding = ViewCommentImageGalleryBinding.inflate(LayoutInflater.from(getContext()), this)

    /**
     * List position matches image position, so tile i shows commentImages[i] during binding.
     */
    private val imageViews: List<ImageView> by lazy {
        listOf(binding.imageOne.root, binding.imageTwo.root, binding.imageThree.root, binding.imageFour.root)
    }

    private val cameraIconViews: List<View> by lazy {
        listOf(binding.cameraIconOne.root, binding.cameraIconTwo.root, binding.cameraIconThree.root)
    }

    // Shows only the camera icon that follows the last bound image; hides all icons when there is none or no free slot
    private fun setActiveCameraIcon(count: Int) {
        // A count of 2 shows only cameraIconTwo at index 1, while four bound images leave no icon
        // to show because only three exist.
        if (count > 3 || count == 0) {
            ViewHelper.hide(*cameraIconViews.toTypedArray())
            return
        }
        for (currentIndex in cameraIconViews.indices) {
            if (count - 1 == currentIndex) {
                ViewHelper.show(cameraIconViews[currentIndex])
            } else {
                ViewHelper.hide(cameraIconViews[currentIndex])
            }
        }
    }

    // With more than four images the last tile shows how many images are not displayed
    private fun updateExtraImagesLabel(totalCount: Int, imageCount: Int) {
        if (totalCount > 4) {
            ViewHelper.show(binding.roundedFrame, binding.footerView, binding.captionText)
            // With seven images in total the string resource receives 4.
            binding.captionText.text = context.getString(R.string.comment_gallery_more_images, totalCount - 3)
        } else if (totalCount == 4 && imageCount == 4) {
            ViewHelper.hide(binding.footerView, binding.captionText)
            ViewHelper.show(binding.roundedFrame)
        } else {
            ViewHelper.hide(binding.footerView, binding.captionText)
            ViewHelper.hide(binding.roundedFrame)
        }
    }

    fun setImagesClickListener(listener: OnClickListener) {
        for (imageView in imageViews) {
            imageView.setOnClickListener(listener)
        }
    }

    /**
     * totalImages may exceed the list size and only affects the caption. imageCount is the list
     * size, so an entry without content still counts toward icon placement even though its tile is
     * hidden.
     */
    fun bindCommentImages(
        commentImages: List<CommentImageUiModel>,
        totalImages: Int,
        showCameraIcons: Boolean
    ) {
        val imageCount = commentImages.size
        for (viewIndex in imageViews.indices) {
            val imageView = imageViews[viewIndex]
            // Tiles past the end of the list are hidden, so rebinding with fewer images clears
            // tiles left from an earlier bind; entries past the fourth are ignored.
            if (imageCount > viewIndex) {
                val imageUiModel = commentImages[viewIndex]
                if (imageUiModel.hasContent()) {
                    imageView.loadCommentImage(imageUiModel, R.dimen.comment_gallery_image)
                    ViewHelper.show(imageView)
                } else {
                    ViewHelper.hide(imageView)
                }
            } else {
                ViewHelper.hide(imageView)
            }
        }
        updateExtraImagesLabel(totalImages, imageCount)
        if (showCameraIcons) {
            setActiveCameraIcon(imageCount)
        } else {
            ViewHelper.hide(*cameraIconViews.toTypedArray())
        }
    }
}
