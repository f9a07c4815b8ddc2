/*
 * Shows the last page of cooking mode: the recipe image, or a placeholder when the recipe has no
 * image, plus a button that forwards taps to the presenter to add a comment image. The layout is
 * inflated in init before the click listener is attached, and the three child views are looked up
 * lazily on first use, so each lookup runs only after inflation. The owner must assign presenter
 * before the button is tapped, then call bind with the recipe.
 */
package com.solrilia.kitchenstories.feature.cookingmode.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import com.solrilia.kitchenstories.feature.common.util.view.inflate
import com.solrilia.kitchenstories.feature.common.util.view.ImageViewExtensionsKt
import com.solrilia.kitchenstories.feature.common.view.AddCommentImageButtonView
import com.solrilia.kitchenstories.ui.widget.KSImageView
import com.solrilia.kitchenstories.feature.cookingmode.R
import com.solrilia.kitchenstories.feature.cookingmode.presentation.PresenterMethods
import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe

class LastStepPageView(context: Context) : FrameLayout(context) {

    lateinit var presenter: PresenterMethods

    /**
     * Each lookup uses !!, so an id missing from the inflated layout throws on first access
     * instead of yielding null.
     */
    private val imageView: KSImageView by lazy { findViewById<KSImageView>(R.id.last_step_image)!! }
    private val imagePlaceholderView: View by lazy { findViewById<ImageView>(R.id.last_step_image_placeholder)!! }
    private val addImageButton by lazy { findViewById<AddCommentImageButtonView>(R.id.add_image)!! }

    init {
        inflate(R.layout.view_cooking_mode_last_step, true)
        addImageButton.setOnClickListener {
            addCommentImage()
        }
    }

    fun bind(recipe: Recipe) {
        ImageViewExtensionsKt.loadImage(imageView, recipe.image, -1, null, true, true)
        // With no image, the image view goes INVISIBLE rather than GONE, so it keeps its space
        // while the placeholder shows; with an image, the placeholder is GONE.
        if (recipe.image == null) {
            imageView.visibility = View.INVISIBLE
            imagePlaceholderView.visibility = View.VISIBLE
        } else {
            imageView.visibility = View.VISIBLE
            imagePlaceholderView.visibility = View.GONE
        }
    }

    /**
     * presenter is lateinit, so a tap before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    fun addCommentImage() {
        presenter.addCommentImage(0)
    }
}
