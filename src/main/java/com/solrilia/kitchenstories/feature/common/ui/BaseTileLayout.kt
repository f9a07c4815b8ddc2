/*
 * Base class for feed tiles that keeps the image area at a fixed height-to-width ratio and shows a
 * FeedItem's title and image. Subclasses supply the views and a presenter. After inflation the
 * tile is its own click listener, so subclasses provide onClick. bind stores the item and
 * position, and the image load is posted to the image view's queue rather than run inline.
 */
package com.solrilia.kitchenstories.feature.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.solrilia.kitchenstories.feature.common.util.view.loadImage
import com.solrilia.kitchenstories.feature.common.view.KSImageView
import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem

import timber.log.Timber

abstract class BaseTileLayout<M : FeedItem, T>
@JvmOverloads
constructor(context: Context,
            attrs: AttributeSet? = null,
            defStyle: Int = 0) : RelativeLayout(context, attrs, defStyle), View.OnClickListener {
    /**
     * Height as a fraction of width; at 0.75 a 400px-wide tile gets a 300px-high image area.
     */
    private var imageRatio = 0.75f
    internal var position: Int = 0
    protected var item: M? = null

    abstract fun getImageContainer(): View
    abstract fun getTitleTextView(): TextView
    abstract fun getImageView(): KSImageView
    abstract var presenter: T

    override fun onFinishInflate() {
        super.onFinishInflate()

        setOnClickListener(this)
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) = with(getImageContainer()) {
        val width = MeasureSpec.getSize(widthSpec)
        // The height is set on the container's layout params before super.onMeasure, so children
        // are measured with the new height.
        layoutParams.height = (width * imageRatio).toInt()
        super.onMeasure(widthSpec, heightSpec)
    }

    fun setImageRatio(ratio: Float) = with(this@BaseTileLayout) {
        imageRatio = ratio
        // requestLayout reruns onMeasure so that the new ratio is applied to the container.
        requestLayout()
    }

    open fun bind(item: M, position: Int): Unit = with(this@BaseTileLayout) {
        this@BaseTileLayout.item = item
        this@BaseTileLayout.position = position
        getTitleTextView().text = item.title

        getImageView().post {
            getImageView().loadImage(item.image)
        }
    }

    /**
     * Clears the image view without touching the stored item or title.
     */
    fun resetImage() = with(this@BaseTileLayout) {
        Timber.d("reset imageview")
        getImageView().reset()
    }
}
