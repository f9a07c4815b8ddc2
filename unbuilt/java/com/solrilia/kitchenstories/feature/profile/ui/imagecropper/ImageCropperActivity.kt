/*
 * Shows a picture in a crop view and returns the cropped image to the caller as an activity
 * result. onCreate reads a required image type from the launching intent, builds the shared
 * imageInfo from it and loads the rotated bitmap. The crop menu action then crops asynchronously,
 * and the completion listener saves the bitmap and returns its URI with RESULT_OK. Failure to
 * load, crop or save returns code 354 instead. imageInfo is used for loading, saving, building the
 * save URI and deleting the temporary file on back. Each exit path shown plays the slide-to-bottom
 * animation, matching the slide-up entry.
 */
package com.solrilia.kitchenstories.feature.profile.ui.imagecropper

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate
import com.solrilia.kitchenstories.feature.common.ui.BaseToolbarActivity
import com.solrilia.kitchenstories.feature.common.view.TimerView
import com.solrilia.kitchenstories.feature.profile.R
import com.solrilia.kitchenstories.feature.profile.presentation.imagecropper.ImageCropperPresenter
import com.solrilia.kitchenstories.feature.profile.presentation.imagecropper.PresenterMethods
import com.solrilia.kitchenstories.feature.profile.presentation.imagecropper.ViewMethods
import com.solrilia.kitchenstories.ui.util.image.ImageHelper
import com.solrilia.kitchenstories.ui.util.image.ImageInfo
import com.solrilia.kitchenstories.ui.util.image.ImageScalingHelper
import com.theartofdev.edmodo.cropper.CropImageView

class ImageCropperActivity : BaseToolbarActivity(), ViewMethods {

    private val layoutResource = R.layout.activity_image_cropper
    // inflated before the toolbar base sets up its toolbar in onCreate
    override val contentView: View by lazy { layoutInflater.inflate(layoutResource, null) }
    private val presenter: PresenterMethods by PresenterInjectionDelegate(ImageCropperPresenter::class.java)
    private var imageInfo: ImageInfo? = null
    private val toolbarView: Toolbar by lazy { contentView.findViewById<Toolbar>(R.id.toolbar_layout)!! }
    override fun getToolbarView(): View = toolbarView
    override fun getSnackBarContainerView(): View? = contentView.findViewById<CoordinatorLayout>(R.id.container)
    override var timerView: TimerView? = null
    private val cropImageView: CropImageView by lazy { contentView.findViewById<CropImageView>(R.id.crop_image_view)!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(contentView)
        overridePendingTransition(R.anim.appear_from_bottom, R.anim.do_not_move)
        setTitle(R.string.image_cropper_activity_title)
        changeCastButtonVisibility(false)
        toolbarView.setNavigationIcon(R.drawable.vec_icon_menu_close)
        val intent = intent
        // -1 is the fallback for a missing extra, so any negative value means no type was passed
        // and the activity refuses to start.
        val imageType = intent.getIntExtra("extra_image_type", -1)
        if (imageType < 0) throw IllegalArgumentException("an image type must be given to ImageCropperActivity")
        imageInfo = ImageInfo(imageType)
        // The rotated bitmap is loaded twice: once here only to detect failure, and again below
        // for display.
        if (ImageScalingHelper.getRotatedBitmap(this, imageInfo!!) == null) {
            // A load failure reports the same code 354 used when cropping fails, so the caller can
            // treat both alike.
            setResult(354, Intent())
            finish()
            overridePendingTransition(R.anim.do_not_move, R.anim.disappear_to_bottom)
        } else {
            cropImageView.setImageBitmap(ImageScalingHelper.getRotatedBitmap(this, imageInfo!!))
        }
    }

    override fun onBackPressed() {
        // Leaving without cropping removes the temporary image file for imageInfo before the
        // screen closes.
        ImageHelper.deleteTemporaryImageFile(this@ImageCropperActivity, imageInfo)
        super.onBackPressed()
        overridePendingTransition(R.anim.do_not_move, R.anim.disappear_to_bottom)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_image_cropper, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_crop -> {
                finishCropping()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun finishCropping() {
        // The listener is set before the crop is started below, so the async result has somewhere
        // to go.
        cropImageView.setOnCropImageCompleteListener(object : CropImageView.OnCropImageCompleteListener {
            override fun onCropImageComplete(view: CropImageView, cropResult: CropImageView.CropResult) {
                val data = Intent()
                val bitmap = cropResult.bitmap
                // Success needs a successful crop, a non-null bitmap and a save that returns true;
                // any one failing gives code 354 with no URI.
                if (cropResult.isSuccessful && bitmap != null && ImageHelper.saveBitmap(bitmap, this@ImageCropperActivity, imageInfo)) {
                    val imageUri = ImageHelper.getImageSaveUri(this@ImageCropperActivity, imageInfo)
                    data.data = imageUri
                    setResult(Activity.RESULT_OK, data)
                } else {
                    setResult(354, data)
                }
                finish()
                overridePendingTransition(R.anim.do_not_move, R.anim.disappear_to_bottom)
            }
        })
        cropImageView.getCroppedImageAsync()
    }
}
