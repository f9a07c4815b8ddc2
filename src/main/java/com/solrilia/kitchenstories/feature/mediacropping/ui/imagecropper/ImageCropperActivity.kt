/*
 * Shows an image for cropping and reports the crop to a presenter. The presenter is injected with
 * the image and media source read from the intent extras. When the presenter calls
 * showImageToCrop, the bitmap is loaded at the view's laid-out size. The crop menu action starts
 * an asynchronous crop. The completion listener registered in onCreate passes the resulting bitmap
 * to onCroppingFinished.
 */
package com.solrilia.kitchenstories.feature.mediacropping.ui.imagecropper

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.solrilia.kitchenstories.datasource.system.files.BitmapLoader
import com.solrilia.kitchenstories.feature.common.extension.getTrackPropertyValue
import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods
import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate
import com.solrilia.kitchenstories.feature.common.ui.toolbar.BaseToolbarActivity
import com.solrilia.kitchenstories.feature.common.view.TimerView
import com.solrilia.kitchenstories.feature.mediacropping.R
import com.solrilia.kitchenstories.feature.mediacropping.presentation.imagecropper.ImageCropperPresenter
import com.solrilia.kitchenstories.feature.mediacropping.presentation.imagecropper.ImageCropperPresenterMethods
import com.solrilia.kitchenstories.feature.mediacropping.presentation.imagecropper.ImageCropperViewMethods
import com.solrilia.kitchenstories.repository.common.model.image.Image
import com.google.android.material.appbar.MaterialToolbar
import com.theartofdev.edmodo.cropper.CropImageView

class ImageCropperActivity : BaseToolbarActivity(), ImageCropperViewMethods {

    private val presenter: ImageCropperPresenterMethods by PresenterInjectionDelegate(
            this, { this as BaseViewMethods }, ImageCropperPresenter::class.java
    ) {
        // Both extras are mandatory; a missing one throws IllegalArgumentException while the
        // presenter is being set up.
        val image = intent.getParcelableExtra<Image>(
                "EXTRA_IMAGE"
        ) ?: throw IllegalArgumentException("Image cropper needs an image")
        val source = intent.extras?.getTrackPropertyValue(
                "EXTRA_MEDIA_SOURCE"
        ) ?: throw IllegalArgumentException("Image cropper needs a media source")
        it.setPresenterData(image, source)
    }
    override var timerView: TimerView? = null
    private val layoutResource: Int = R.layout.activity_image_cropper
    /**
     * Lazy lookups like this one resolve only on first use, which must come after setContentView
     * in onCreate.
     */
    private val toolbarView: Toolbar by lazy { findViewById<MaterialToolbar>(R.id.toolbar_layout) as Toolbar }
    override val contentView: View by lazy { findViewById<CoordinatorLayout>(R.id.container)!! }
    private val cropImageView: CropImageView by lazy { findViewById<CropImageView>(R.id.crop_image_view)!! }

    override fun getToolbarView(): View = toolbarView

    fun getSnackBarAnchorView() = contentView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutResource)

        // The screen slides in from the bottom; onBackPressed plays the matching slide-out.
        overridePendingTransition(R.anim.appear_from_bottom, R.anim.do_not_move)

        setTitle(R.string.image_cropper_activity_title)
        toolbarView.setNavigationIcon(R.drawable.vec_icon_menu_close)
        // This listener is the only route from a finished crop to the presenter; finishCropping
        // merely starts the crop.
        cropImageView.setOnCropImageCompleteListener { _, result -> presenter.onCroppingFinished(result.bitmap) }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Set after super.onBackPressed so the slide-out replaces the default transition of the
        // finishing activity.
        overridePendingTransition(R.anim.do_not_move, R.anim.disappear_to_bottom)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_image_cropper, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Only the crop action is handled here; the rest, including the toolbar's close icon, fall
     * through to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_crop -> {
                finishCropping()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun showImageToCrop(image: Image) {
        // Posting defers loading until the view is laid out, so its width and height give the
        // target bitmap size.
        cropImageView.post {
            try {
                // A null filePath throws here and is caught below like any decoding failure, so
                // the presenter hears only onLoadImageFailed.
                val bitmap = BitmapLoader(image.filePath!!)
                        .loadForMaximalSize(cropImageView.width, cropImageView.height)
                cropImageView.setImageBitmap(bitmap)
            } catch (t: Throwable) {
                presenter.onLoadImageFailed()
            }
        }
    }

    private fun finishCropping() {
        // No result is returned; the bitmap arrives later through the completion listener set in
        // onCreate.
        cropImageView.getCroppedImageAsync()
    }
}
