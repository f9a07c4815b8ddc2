/*
 * Screen that crops a single image. The constructor sets up a presenter delegate whose initialiser
 * reads the image and media source from the launching Intent and hands them to setCropSource,
 * throwing if either is missing. The binding, toolbar and snackbar container are built lazily from
 * one inflated layout. setImage defers loading until the crop view has a size, then loads the file
 * with Coil at that size and puts the bitmap into the crop view. The menu action starts an
 * asynchronous crop whose completion listener returns the bitmap to the presenter's
 * onImageCropped, and a failed load calls the presenter's onCancel.
 */
package com.solrilia.kitchenstories.feature.mediaedit.ui.image;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.solrilia.kitchenstories.feature.common.extension.BundleExtensionsKt;
import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;
import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate;
import com.solrilia.kitchenstories.feature.common.ui.toolbar.BaseToolbarActivity;
import com.solrilia.kitchenstories.feature.common.view.TimerView;
import com.solrilia.kitchenstories.feature.mediaedit.R;
import com.solrilia.kitchenstories.feature.mediaedit.databinding.ActivityImageCropperBinding;
import com.solrilia.kitchenstories.feature.mediaedit.presentation.image.ImageCropperPresenter;
import com.solrilia.kitchenstories.feature.mediaedit.presentation.image.ImageCropperPresenterMethods;
import com.solrilia.kitchenstories.feature.mediaedit.presentation.image.ImageCropperViewMethods;
import com.solrilia.kitchenstories.repository.common.model.image.Image;
import com.solrilia.kitchenstories.tracking.constants.TrackPropertyValue;

import java.io.File;
import java.util.Objects;

import coil.Coil;
import coil.request.ImageRequest;
import coil.request.ImageResult;
import coil.size.Scale;
import coil.target.Target;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class ImageCropperActivity extends BaseToolbarActivity implements ImageCropperViewMethods {

    // property metadata handed to the presenter delegate
    static final KProperty[] delegatedProperties;

    static {
        // Index 0 describes the presenter property, and getPresenter passes exactly this entry to
        // the delegate.
        KProperty[] properties = new KProperty[4];
        properties[0] = Reflection.property1(new PropertyReference1Impl(
                Reflection.getOrCreateKotlinClass(ImageCropperActivity.class), "presenter",
                "getPresenter()Lcom/solrilia/kitchenstories/feature/mediaedit/presentation/image/ImageCropperPresenterMethods;"));
        delegatedProperties = properties;
    }

    private TimerView timerView;
    private final PresenterInjectionDelegate presenterDelegate;
    private final Lazy<ActivityImageCropperBinding> binding;
    private final Lazy<Toolbar> toolbarView;
    private final Lazy<CoordinatorLayout> snackBarContainer;

    public ImageCropperActivity() {
        // The delegate obtains its view through this supplier, so the presenter is bound to this
        // activity.
        Function0<BaseViewMethods> viewProvider = () -> this;
        Class<ImageCropperPresenter> presenterClass = ImageCropperPresenter.class;
        // Initialiser handed to the delegate for the presenter. It throws IllegalArgumentException
        // unless the Intent carries both an EXTRA_IMAGE parcelable and an EXTRA_MEDIA_SOURCE
        // value, so the cropper never starts without both.
        Function1<ImageCropperPresenter, Unit> presenterInit = presenter -> {
            Image image = getIntent().getParcelableExtra("EXTRA_IMAGE");
            if (image == null) {
                throw new IllegalArgumentException("Image cropper needs an image");
            }
            Bundle extras = getIntent().getExtras();
            TrackPropertyValue mediaSource;
            // getExtras() returns null when the Intent has no extras, and that case falls through
            // to the same missing-media-source error.
            if (extras == null) {
                mediaSource = null;
            } else {
                mediaSource = BundleExtensionsKt.getTrackPropertyValue(extras, "EXTRA_MEDIA_SOURCE");
            }
            if (mediaSource == null) {
                throw new IllegalArgumentException("Image cropper needs a media source");
            }
            presenter.setCropSource(image, mediaSource);
            return Unit.INSTANCE;
        };
        presenterDelegate = new PresenterInjectionDelegate<>(this, viewProvider, presenterClass, presenterInit);
        // Lazy, so inflation waits until first use. The toolbar and snackbar container below read
        // from this same binding instance, so all three share one layout.
        binding = LazyKt.lazy(() -> ActivityImageCropperBinding.inflate(getLayoutInflater()));
        toolbarView = LazyKt.lazy(() -> getBinding().toolbar);
        snackBarContainer = LazyKt.lazy(() -> getBinding().coordinatorLayout);
    }

    private void cropImage() {
        // This only starts the crop; the cropped bitmap arrives later in the completion listener
        // registered in onCreate.
        getBinding().cropImageView.getCroppedImageAsync();
    }

    private ActivityImageCropperBinding getBinding() {
        return binding.getValue();
    }

    private ImageCropperPresenterMethods getPresenter() {
        return (ImageCropperPresenterMethods) presenterDelegate.getValue(this, delegatedProperties[0]);
    }

    private void loadImage(Image image) {
        ImageRequest.Builder builder = new ImageRequest.Builder(this);
        // requireNonNull makes an Image without a file path fail here with a NullPointerException
        // instead of reaching Coil.
        builder.data(new File(Objects.requireNonNull(image.getFilePath())));
        builder.scale(Scale.FIT);
        // The decode is sized to the crop view. This is why setImage posts this method: it reads
        // width and height after the view has been laid out, when they are no longer 0.
        builder.size(getBinding().cropImageView.getWidth(), getBinding().cropImageView.getHeight());
        builder.listener(new ImageRequest.Listener() {
            @Override
            public void onSuccess(ImageRequest request, ImageResult.Metadata metadata) {
            }

            @Override
            public void onStart(ImageRequest request) {
            }

            @Override
            public void onCancel(ImageRequest request) {
            }

            @Override
            public void onError(ImageRequest request, Throwable throwable) {
                // A failed load is reported to the presenter as onCancel. The other listener
                // callbacks need no action.
                getPresenter().onCancel();
            }
        });
        builder.target(new Target() {
            @Override
            public void onSuccess(Drawable result) {
                // The crop view takes a Bitmap, so the Drawable Coil delivers is cast to
                // BitmapDrawable to unwrap it.
                getBinding().cropImageView.setImageBitmap(((BitmapDrawable) result).getBitmap());
            }

            @Override
            public void onStart(Drawable placeholder) {
            }

            @Override
            public void onError(Drawable error) {
            }
        });
        ImageRequest request = builder.build();
        // enqueue returns at once, and the listener and target above receive the outcome
        // asynchronously.
        Coil.imageLoader(request.getContext()).enqueue(request);
    }

    @Override
    public View getContentView() {
        return snackBarContainer.getValue();
    }

    @Override
    public TimerView getTimerView() {
        return timerView;
    }

    @Override
    public void setImage(Image image) {
        // Posting to the crop view delays loadImage until the view has gone through layout, so the
        // size requested from Coil is the view's real size.
        getBinding().cropImageView.post(() -> loadImage(image));
    }

    @Override
    public Toolbar getToolbarView() {
        return toolbarView.getValue();
    }

    @Override
    public void onBackPressed() {
        // The transition is set after super.onBackPressed finishes the activity, so these
        // animations replace the default exit animation.
        super.onBackPressed();
        overridePendingTransition(R.anim.c, R.anim.b);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing the binding root inflates the lazy binding here, so the toolbar and crop view
        // used below already exist.
        setContentView(getBinding().getRoot());
        overridePendingTransition(R.anim.a, R.anim.c);
        setTitle(R.string.a);
        getToolbarView().setNavigationIcon(R.drawable.a);
        // Receives the bitmap that cropImage requested asynchronously and passes it to the
        // presenter.
        getBinding().cropImageView.setOnCropImageCompleteListener(
                (view, result) -> getPresenter().onImageCropped(result.getBitmap()));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.a, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The crop menu item is consumed here by returning true, and any other item goes to the
        // superclass.
        if (item.getItemId() == R.id.a) {
            cropImage();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
