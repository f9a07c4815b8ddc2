/*
 * Lets the user crop an image described by an ImageInfo, built from an int image type in the
 * launching intent, and returns the saved crop's Uri to the caller. launchForResult starts it with
 * request code 937; onCreate loads the rotated source bitmap into the crop view, or finishes with
 * result code 354 if none loads. The crop menu action starts an asynchronous crop whose completion
 * saves the bitmap and finishes with RESULT_OK or 354, while back deletes the temporary image file
 * first. Each exit uses the slide-down transition.
 */
package com.solrilia.kitchenstories.ui.image;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.ui.base.NavDrawerActivity;
import com.solrilia.kitchenstories.ui.util.image.ImageHelper;
import com.solrilia.kitchenstories.ui.util.image.ImageInfo;
import com.solrilia.kitchenstories.ui.util.image.ImageScalingHelper;
import com.theartofdev.edmodo.cropper.CropImageView;

public class ImageCropperActivity extends NavDrawerActivity {

    @BindView(R.id.crop_image_view) CropImageView mCropImageView;
    @BindView(R.id.toolbar_layout) Toolbar mToolbar;

    // ImageInfo set in onCreate
    private ImageInfo mImageInfo;

    /**
     * Callers must match request code 937 in onActivityResult and read the crop's Uri from the
     * result data.
     */
    public static void launchForResult(Activity activity, int imageType) {
        Intent intent = new Intent(activity, ImageCropperActivity.class);
        intent.putExtra("extra_image_type", imageType);
        activity.startActivityForResult(intent, 937);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_cropper);

        initPage(1, R.string.image_cropper_activity_title);
        changeCastButtonVisibility(false);

        // The activity slides in from the bottom while the caller stays still; every exit mirrors
        // this with disappear_to_bottom.
        overridePendingTransition(R.anim.appear_from_bottom, R.anim.do_not_move);
        ButterKnife.bind(this);

        mToolbar.setNavigationIcon(R.drawable.ic_cancel);

        //get image info
        int imageType = getIntent().getIntExtra("extra_image_type", -1);
        // A missing extra defaults to -1, so an omitted or negative type makes onCreate throw.
        if(imageType < 0) throw new IllegalArgumentException("an image type must be given to ImageCropperActivity");
        mImageInfo = new ImageInfo(imageType);

        //fetch image from given source and set to view
        Bitmap sourceImage = ImageScalingHelper.getRotatedBitmap(this, mImageInfo);
        // With no source bitmap the activity finishes at once with 354 and an empty intent, which
        // the caller should read as failure without data.
        if (sourceImage == null) {
            setResult(354, new Intent());
            finish();
            overridePendingTransition(R.anim.do_not_move, R.anim.disappear_to_bottom);
        }
        else {
            mCropImageView.setImageBitmap(ImageScalingHelper.getRotatedBitmap(this, mImageInfo));
        }
    }

    @Override public void onBackPressed() {
        // Back counts as cancelling, so the temporary file is removed before super finishes with
        // the default cancelled result.
        ImageHelper.deleteTemporaryImageFile(this, mImageInfo);
        super.onBackPressed();
        // Called after finishing so it sets the exit animation.
        overridePendingTransition(R.anim.do_not_move, R.anim.disappear_to_bottom);
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_image_cropper, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        boolean retVal = true;
        int id = item.getItemId();

        if (id == R.id.action_crop) {
            finishCropping();
        }
        else {
            // Any item other than crop is left to the parent class's handling.
            retVal = super.onOptionsItemSelected(item);
        }

        return retVal;
    }

    private void finishCropping() {
        // The listener is set before the crop starts so the result can't be missed; each tap on
        // crop replaces the previous listener.
        mCropImageView.setOnCropImageCompleteListener((view, result) -> {
            Intent intent = new Intent();
            Bitmap bitmap = result.getBitmap();
            // Short-circuit order means saveBitmap runs only for a successful, non-null crop; a
            // failed save also falls through to 354 with an empty intent.
            if (result.isSuccessful() && bitmap != null && ImageHelper.saveBitmap(bitmap, this, mImageInfo)) {
                intent.setData(ImageHelper.getImageSaveUri(this, mImageInfo));
                setResult(Activity.RESULT_OK, intent);
            }
            else {
                setResult(354, intent);
            }
            finish();
            overridePendingTransition(R.anim.do_not_move, R.anim.disappear_to_bottom);
        });
        // The crop runs in the background, and the listener above receives the result when it is
        // done.
        mCropImageView.getCroppedImageAsync();
    }
}
