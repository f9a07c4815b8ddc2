/*
 * Shows a local image in a crop view and returns a cropped copy to the caller. onCreate installs
 * the inflated layout and registers the crop view's completion listener, and showImageToCrop loads
 * the file scaled to the view's measured size. The crop menu action starts an asynchronous crop
 * whose result arrives in onCroppingFinished. That method has the presenter save the bitmap and
 * finishes with either RESULT_OK plus the saved Image under "EXTRA_IMAGE", or result code 354.
 * Every exit applies the slide-to-bottom animation that mirrors the entry animation.
 */
package com.solrilia.kitchenstories.feature.common.ui.photo

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.solrilia.kitchenstories.datasource.system.files.BitmapLoader
import com.solrilia.kitchenstories.feature.common.R
import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate
import com.solrilia.kitchenstories.feature.common.presentation.photo.ImageCropperPresenter
import com.solrilia.kitchenstories.feature.common.presentation.photo.ImageCropperPresenterMethods
import com.solrilia.kitchenstories.feature.common.presentation.photo.ImageCropperViewMethods
import com.solrilia.kitchenstories.feature.common.ui.toolbar.BaseToolbarActivity
import com.solrilia.kitchenstories.feature.common.view.TimerView
import com.solrilia.kitchenstories.repository.common.model.image.Image
import com.google.android.material.appbar.MaterialToolbar
import com.theartofdev.edmodo.cropper.CropImageView

class ImageCropperActivity : BaseToolbarActivity(), ImageCropperViewMethods {
    private val layoutResource = R.layout.activity_image_cropper
    // inflated before the toolbar base sets up its toolbar in onCreate
    private val rootView: View by lazy { layoutInflater.inflate(layoutResource, null) }
    private val toolbarView: Toolbar by lazy { rootView.findViewById<MaterialToolbar>(R.id.toolbar_layout) as Toolbar }
    override fun getToolbarView(): View = toolbarView
    /**
     * Falls back to the whole inflated layout when it has no view with the container id.
     */
    override val contentView: View by lazy { rootView.findViewById<CoordinatorLayout>(R.id.container) ?: rootView }
    /**
     * The setup block fails fast: a missing "EXTRA_IMAGE" extra throws from !!, and an image that
     * is not local-file-only throws IllegalArgumentException from require.
     */
    private val presenter: ImageCropperPresenterMethods by PresenterInjectionDelegate(this, { this }, ImageCropperPresenter::class.java) {
        it.imageToCrop = intent.getParcelableExtra<Image>("EXTRA_IMAGE")!!
        require(it.imageToCrop.isLocalFileOnly()) { "ImageCropperActivity can only be started with a local Image" }
    }

    override val timerView: TimerView? = null

    val cropImageView by lazy { rootView.findViewById<CropImageView>(R.id.crop_image_view)!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(rootView)
        overridePendingTransition(R.anim.appear_from_bottom, R.anim.do_not_move)
        setTitle(R.string.image_cropper_activity_title)

        toolbarView.setNavigationIcon(R.drawable.vec_icon_menu_close)

        // The listener runs only after getCroppedImageAsync finishes, so the crop result is
        // handled here rather than in finishCropping.
        cropImageView.setOnCropImageCompleteListener { view, result -> onCroppingFinished(result) }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.do_not_move, R.anim.disappear_to_bottom)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_image_cropper, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_crop) {
            finishCropping()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun showImageToCrop(image: Image) {
        // Posting defers loading until the view has been laid out; before that, width and height
        // would be 0 and the bitmap could not be sized to fit.
        cropImageView.post({
            try {
                // A null path is turned into an exception so it takes the same failure route as a
                // failed load.
                val imagePath: String = image.filePath ?: throw NullPointerException()
                val bitmap: Bitmap? = BitmapLoader(imagePath).loadForMaximalSize(
                        cropImageView.width,
                        cropImageView.height
                )
                cropImageView.setImageBitmap(bitmap)
            } catch (throwable: Throwable) {
                setResult(354, Intent())
                finish()
                overridePendingTransition(R.anim.do_not_move, R.anim.disappear_to_bottom)
            }
        })
    }

    fun finishCropping() {
        // Returns at once; the bitmap is delivered later to onCroppingFinished through the
        // listener.
        cropImageView.getCroppedImageAsync()
    }

    fun onCroppingFinished(cropResult: CropImageView.CropResult) {
        val data = Intent()
        val croppedBitmap: Bitmap? = cropResult.bitmap
        // A crop reported as successful but with a null bitmap is treated as a failure and also
        // yields 354.
        if (cropResult.isSuccessful && croppedBitmap != null) {
            val croppedImage: Image? = presenter.saveCroppedImage(croppedBitmap)
            // A null from saveCroppedImage means no cropped Image can be returned, so the caller
            // gets 354 instead of RESULT_OK.
            if (croppedImage != null) {
                data.putExtra("EXTRA_IMAGE", croppedImage)
                setResult(Activity.RESULT_OK, data)
            } else {
                setResult(354, data)
            }
        } else {
            setResult(354, data)
        }
        finish()
        overridePendingTransition(R.anim.do_not_move, R.anim.disappear_to_bottom)
    }
}
