/*
 * Shows a recipe's comment images, or an empty-state text when there are none, and sends taps to
 * the presenter. The init block wires click listeners for the four image tiles, three camera icons
 * and the empty text once. bind then switches between the gallery and the empty state for each
 * recipe. An image tap becomes either an index for onCommentImageClick or a call to
 * onCommentGalleryClicked. A camera tap becomes a position passed to addCommentImage.
 */
package com.solrilia.kitchenstories.feature.detail.ui.recipe.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solrilia.kitchenstories.feature.common.util.view.inflate
import com.solrilia.kitchenstories.feature.common.view.CommentImageGalleryView
import com.solrilia.kitchenstories.feature.detail.R
import com.solrilia.kitchenstories.feature.detail.presentation.recipe.PresenterMethods
import com.solrilia.kitchenstories.repository.common.model.comment.CommentImageUiModel
import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe
import com.solrilia.kitchenstories.tracking.constants.PropertyValue

class RecipeCommentGalleryHolder(
    parent: ViewGroup,
    val presenter: PresenterMethods
) : RecyclerView.ViewHolder(parent.inflate(R.layout.details_holder_recipe_comments_gallery)) {

    val commentImageGalleryView by lazy { itemView.findViewById<CommentImageGalleryView>(R.id.recipe_comments_gallery)!! }
    val emptyStateTextView by lazy { itemView.findViewById<TextView>(R.id.recipe_comments_gallery_empty_text)!! }

    init {
        // All four tiles share onImageClick, which tells them apart by view id.
        itemView.findViewById<View>(R.id.comment_gallery_item_1)!!.setOnClickListener { onImageClick(it) }
        itemView.findViewById<View>(R.id.comment_gallery_item_2)!!.setOnClickListener { onImageClick(it) }
        itemView.findViewById<View>(R.id.comment_gallery_item_3)!!.setOnClickListener { onImageClick(it) }
        itemView.findViewById<View>(R.id.comment_gallery_item_4)!!.setOnClickListener { onImageClick(it) }

        // All camera icons share onCameraIconClick, which turns the view id into a position
        // through getViewPosition.
        itemView.findViewById<View>(R.id.camera_icon_1)!!.setOnClickListener { onCameraIconClick(it) }
        itemView.findViewById<View>(R.id.camera_icon_2)!!.setOnClickListener { onCameraIconClick(it) }
        itemView.findViewById<View>(R.id.camera_icon_3)!!.setOnClickListener { onCameraIconClick(it) }

        // Tapping the empty text only reports a tracking event with EMPTY_STATE and TOP and opens
        // nothing.
        emptyStateTextView.setOnClickListener {
            presenter.onTrackEvent().invoke(PropertyValue.EMPTY_STATE, PropertyValue.TOP)
        }
    }

    fun bind(recipe: Recipe) {
        if (recipe.commentImages.isNotEmpty()) {
            commentImageGalleryView.visibility = View.VISIBLE
            emptyStateTextView.visibility = View.GONE
            commentImageGalleryView.bindCommentImages(
                recipe.commentImages.map { CommentImageUiModel(it) },
                recipe.commentImagesCount,
                true
            )
        } else {
            commentImageGalleryView.visibility = View.GONE
            emptyStateTextView.visibility = View.VISIBLE
            // With no images, the text depends on the comment count. For example, commentsCount 0
            // shows feed_detail_no_comments_text, and commentsCount 5 with an empty image list
            // shows recipe_detail_comments_gallery_empty_text.
            emptyStateTextView.setText(if (recipe.commentsCount == 0) {
                R.string.feed_detail_no_comments_text
            } else {
                R.string.recipe_detail_comments_gallery_empty_text
            })
        }
    }

    fun onImageClick(itemView: View) {
        when (itemView.id) {
            R.id.comment_gallery_item_1 -> presenter.onCommentImageClick().invoke(0)
            R.id.comment_gallery_item_2 -> presenter.onCommentImageClick().invoke(1)
            R.id.comment_gallery_item_3 -> presenter.onCommentImageClick().invoke(2)
            R.id.comment_gallery_item_4 -> {
                // the fourth tile opens the gallery when there are more images than tiles
                val imagesCount = presenter.getRecipe()?.commentImagesCount
                // For example, with 4 images this tile opens image index 3. With 7 images, or when
                // getRecipe returns null, the count check fails and the gallery opens.
                if (imagesCount != null && imagesCount <= 4) {
                    presenter.onCommentImageClick().invoke(3)
                } else {
                    presenter.onCommentGalleryClicked().invoke()
                }
            }
            else -> presenter.onCommentGalleryClicked().invoke()
        }
    }

    fun onCameraIconClick(itemView: View) {
        val position = getViewPosition(itemView.id)
        presenter.addCommentImage(position)
    }

    /**
     * Maps camera icons 1, 2 and 3 to 2, 3 and 4, and any other id to 0; addCommentImage receives
     * this value.
     */
    fun getViewPosition(id: Int): Int {
        return when (id) {
            R.id.camera_icon_1 -> 2
            R.id.camera_icon_2 -> 3
            R.id.camera_icon_3 -> 4
            else -> 0
        }
    }

}
