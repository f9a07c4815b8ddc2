package com.solrilia.kitchenstories.feature.mediaedit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.solrilia.kitchenstories.datasource.system.files.FileSystemDataSource_Factory;
import com.solrilia.kitchenstories.feature.SocialTestGraph;
import com.solrilia.kitchenstories.feature.common.navigation.NavigationResultOk;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.feature.common.presentation.media.ImageEditResult;
import com.solrilia.kitchenstories.feature.mediaedit.presentation.image.ImageCropperPresenter;
import com.solrilia.kitchenstories.feature.ugc.Recorder;
import com.solrilia.kitchenstories.repo.localmedia.LocalMediaRepository_Factory;
import com.solrilia.kitchenstories.repository.common.model.image.Image;
import com.solrilia.kitchenstories.room.DraftRecipeStore;
import com.solrilia.kitchenstories.room.di.RoomDbModule;
import com.solrilia.kitchenstories.tracking.TrackingApi;
import com.solrilia.kitchenstories.tracking.constants.PropertyValue;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The image cropper's presenter and crop view, joined as the cropper screen joins them, on the app's local media repository. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageCropperTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** decodeFile's descriptor handling needs java.io opened to Robolectric; a stream decodes the same. */
    private static Bitmap decode(String path) throws Exception {
        try (FileInputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    @Test
    public void theCroppedPartIsSavedAndHandedBack() throws Exception {
        File photo = new File(context.getCacheDir(), "photo.png");
        Bitmap source = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            source.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        Recorder navigator = new Recorder();
        ImageCropperPresenter presenter = new ImageCropperPresenter(LocalMediaRepository_Factory.newInstance(context,
                FileSystemDataSource_Factory.newInstance(context), new DraftRecipeStore(new RoomDbModule().createDraftDb(context))),
                navigator.as(NavigatorMethods.class), new Recorder().as(TrackingApi.class));
        presenter.setCropSource(Image.Companion.fromFilePath(photo.getPath()), PropertyValue.GALLERY);

        // the crop view on a screen, as the cropper screen shows it
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        CropImageView cropView = new CropImageView(screen);
        cropView.setOnCropImageCompleteListener((view, result) -> presenter.onImageCropped(result.getBitmap()));
        cropView.setImageBitmap(decode(photo.getPath()));
        FrameLayout frame = new FrameLayout(screen);
        frame.addView(cropView, new FrameLayout.LayoutParams(400, 200));
        screen.setContentView(frame);
        shadowOf(Looper.getMainLooper()).idle();
        // the crop window's bottom right corner dragged to the middle
        long now = SystemClock.uptimeMillis();
        cropView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 400, 200, 0));
        cropView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 200, 100, 0));
        cropView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 200, 100, 0));
        cropView.getCroppedImageAsync();

        SocialTestGraph.await(() -> navigator.calls.contains("goBack"));
        ImageEditResult edited = (ImageEditResult) ((NavigationResultOk) navigator.last("goBack")[0]).getData();
        assertEquals(PropertyValue.GALLERY, edited.getSource());
        Bitmap saved = decode(edited.getImage().getFilePath());
        assertEquals(200, saved.getWidth());
        assertEquals(100, saved.getHeight());
    }
}
