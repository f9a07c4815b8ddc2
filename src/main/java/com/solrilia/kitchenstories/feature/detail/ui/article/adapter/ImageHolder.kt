/*
 * Builds the article image block of a recycled list row. bindImages empties the content container,
 * then adds a single ArticleImageView or groups several into horizontal LinearLayout rows, scaling
 * each view's height from the image's own proportions. bindItem walks the same two-level tree,
 * with image views either directly in the container or inside one row, and clears their images.
 * Taps on a linked image go to the presenter's openProfileById.
 */
package com.solrilia.kitchenstories.feature.detail.ui.article.adapter

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.children
import com.solrilia.kitchenstories.common.util.FieldHelper
import com.solrilia.kitchenstories.feature.common.ui.BaseRecyclableViewHolder
import com.solrilia.kitchenstories.feature.common.util.view.ViewHelper
import com.solrilia.kitchenstories.feature.common.util.view.inflateLayout
import com.solrilia.kitchenstories.feature.detail.R
import com.solrilia.kitchenstories.feature.detail.databinding.DetailsHolderArticleImageBinding
import com.solrilia.kitchenstories.feature.detail.presentation.article.PresenterMethods
import com.solrilia.kitchenstories.repository.common.model.feeditem.article.ContentImage
import com.solrilia.kitchenstories.repository.common.model.feeditem.article.ContentImageCollection

internal class ImageHolder(parent: ViewGroup, private val presenter: PresenterMethods) :
    BaseRecyclableViewHolder(parent.inflateLayout(R.layout.b)) {

    companion object {
        /**
         * Images per row; addImageRows divides the width by it and uses index % columnCount to
         * decide where a new row begins.
         */
        private const val columnCount = 2
    }

    /**
     * Bound lazily to the itemView inflated in the constructor, so the first access after
     * construction creates it and later binds reuse it.
     */
    private val binding: DetailsHolderArticleImageBinding by lazy { DetailsHolderArticleImageBinding.bind(itemView) }

    override fun bindItem() {
        // Looks only one level into row layouts, matching the tree addImageRows builds; image
        // views nested any deeper would not be cleared.
        for (i in 0 until binding.content.childCount) {
            val child = binding.content.getChildAt(i)
            if (child is ArticleImageView) {
                child.clearImage()
            } else if (child is LinearLayout) {
                child.children
                    .filterIsInstance(ArticleImageView::class.java)
                    .forEach { it.clearImage() }
            }
        }
    }

    fun bindImages(imageCollection: ContentImageCollection, width: Int, fullWidth: Boolean) {
        // Clearing first keeps views from an earlier binding from piling up; if FieldHelper
        // reports the list as empty, the container stays empty.
        binding.content.removeAllViews()
        if (!FieldHelper.isEmpty(imageCollection.images)) {
            if (imageCollection.images.size == 1) {
                addSingleImage(imageCollection, width, fullWidth)
            } else {
                addImageRows(imageCollection, width, fullWidth)
            }
        }
    }

    private fun addSingleImage(
        imageCollection: ContentImageCollection,
        width: Int,
        fullWidth: Boolean
    ) {
        // A lone image gets the whole width; the spacing dimension reaches the source and subtitle
        // setters only in full-width mode, otherwise they get 0.
        val view = createArticleImageView(
            imageCollection.images[0],
            width,
            if (fullWidth) binding.content.resources.getDimensionPixelSize(R.dimen.b)
            else 0
        )
        binding.content.addView(view)
    }

    // Lays the images out in horizontal rows of columnCount images each
    private fun addImageRows(
        imageCollection: ContentImageCollection,
        width: Int,
        fullWidth: Boolean
    ) {
        var currentLayout: LinearLayout? = null
        val spaceDimenPx = binding.content.resources.getDimensionPixelSize(R.dimen.b)
        // Each image gets half the width minus 1.5 gaps, e.g. width 1000 and spacing 16 give 500 -
        // 24 = 476 px.
        val imageWidth = (width / columnCount - (spaceDimenPx * 1.5)).toInt()

        imageCollection.images.forEachIndexed { index, image ->
            val first = index % columnCount == 0
            val startPad: Int
            val endPad: Int

            // Outer edges get a full gap only in full-width mode, while the two images share one
            // gap between them (half on each side), e.g. 16, 8 | 8, 16.
            if (first) {
                startPad = if (fullWidth) spaceDimenPx else 0
                endPad = spaceDimenPx / 2
            } else {
                startPad = spaceDimenPx / 2
                endPad = if (fullWidth) spaceDimenPx else 0
            }
            val view = createArticleImageView(image, imageWidth, 0)
            view.setPadding(startPad, 0, endPad, 0)

            if (first) {
                // A row is attached to the container only when the next one starts, so it is added
                // once it is complete.
                currentLayout?.let { binding.content.addView(it) }
                currentLayout = createRowLayout()
            }
            currentLayout?.let { it.addView(view) } ?: run {
                currentLayout = createRowLayout()
                currentLayout?.addView(view)
            }
        }
        // Attaches the last row, possibly holding only one image, which the loop never adds
        // itself.
        binding.content.addView(currentLayout)
    }

    private fun createRowLayout(): LinearLayout {
        val layout = LinearLayout(itemView.context)
        layout.orientation = LinearLayout.HORIZONTAL
        layout.gravity = Gravity.CENTER_HORIZONTAL
        layout.layoutParams = LinearLayoutCompat.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // The 8dp bottom padding separates consecutive rows vertically.
        layout.setPadding(
            0,
            0,
            0,
            ViewHelper.dpToPx(binding.content.resources, 8)
        )
        return layout
    }

    private fun createArticleImageView(
        image: ContentImage,
        width: Int,
        spaceDimenPx: Int
    ): ArticleImageView {
        val context = itemView.context
        val imageView = ArticleImageView(context)
        // Without a URL, no image is bound, but the source, subtitle and link below are still set.
        when {
            !FieldHelper.isEmpty(image.image.url) -> {
                // Height keeps the image's proportions, e.g. a 952x714 image shown at 476 px gives
                // a factor of 0.5 and a height of 357; with no known width, a 4:3 ratio is used
                // (476 * 0.75 = 357).
                val height = if (image.image.width > 0) {
                    val factor = width.toFloat() / image.image.width
                    (image.image.height * factor).toInt()
                } else {
                    (width * (3 / 4f)).toInt()
                }
                imageView.bindImage(image.image, width, height)
            }
        }
        imageView.setSourceText(image.imageSource, spaceDimenPx)
        imageView.setSubtitle(image.subtitle, spaceDimenPx)
        // The listener is null when the image has no link.
        imageView.setLink(
            image.link,
            image.link?.let { l ->
                View.OnClickListener { v -> onImageClicked(this, l, v) }
            }
        )
        return imageView
    }

    private fun onImageClicked(holder: ImageHolder, contentImageLink: String, view: View) {
        holder.presenter.openProfileById(contentImageLink, true)
    }

}
