/*
 * Drives the image crop screen. The caller first supplies a local image and a tracking source, the
 * view is given that image on every resume, and the result goes back through the navigator once
 * cropping ends. A cropped bitmap is written to the cache through the local media repository and
 * returned as an ImageEditResult tagged with the same source. Cancel, a null bitmap or a failed
 * save each return an error result with code -1. The source is also used to build the page
 * tracking event.
 */
package com.solrilia.kitchenstories.feature.mediaedit.presentation.image;

import android.graphics.Bitmap;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.solrilia.kitchenstories.feature.common.navigation.NavigationResult;
import com.solrilia.kitchenstories.feature.common.navigation.NavigationResultError;
import com.solrilia.kitchenstories.feature.common.navigation.NavigationResultOk;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.feature.common.presentation.BasePresenter;
import com.solrilia.kitchenstories.feature.common.presentation.media.ImageEditResult;
import com.solrilia.kitchenstories.repo.localmedia.LocalMediaRepositoryApi;
import com.solrilia.kitchenstories.repository.common.model.image.Image;
import com.solrilia.kitchenstories.tracking.TrackEvent;
import com.solrilia.kitchenstories.tracking.TrackablePage;
import com.solrilia.kitchenstories.tracking.TrackingApi;
import com.solrilia.kitchenstories.tracking.constants.TrackPropertyValue;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class ImageCropperPresenter extends BasePresenter<ImageCropperViewMethods> implements ImageCropperPresenterMethods, TrackablePage {
    private final LocalMediaRepositoryApi localMediaRepository;
    private final NavigatorMethods navigator;
    private final TrackingApi tracking;

    /**
     * Both fields stay null until setCropSource runs. Resume, tracking and a successful crop all
     * read them and throw UninitializedPropertyAccessException if it has not run.
     */
    private Image imageToCrop;
    private TrackPropertyValue source;

    public ImageCropperPresenter(LocalMediaRepositoryApi localMediaRepository, NavigatorMethods navigator, TrackingApi tracking) {
        Intrinsics.checkNotNullParameter(localMediaRepository, "localMediaRepository");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        Intrinsics.checkNotNullParameter(tracking, "tracking");
        this.localMediaRepository = localMediaRepository;
        this.navigator = navigator;
        this.tracking = tracking;
    }

    /**
     * Rejects any image that is not backed only by a local file with IllegalArgumentException,
     * which leaves the earlier values untouched. Calling it again replaces both values.
     */
    public final void setCropSource(Image imageToCrop, TrackPropertyValue source) {
        Intrinsics.checkNotNullParameter(imageToCrop, "imageToCrop");
        Intrinsics.checkNotNullParameter(source, "source");
        if (!imageToCrop.isLocalFileOnly()) {
            throw new IllegalArgumentException("ImageCropperActivity can only be started with a local Image");
        }
        this.imageToCrop = imageToCrop;
        this.source = source;
    }

    @Override // com.solrilia.kitchenstories.feature.mediaedit.presentation.image.ImageCropperPresenterMethods
    public void onCancel() {
        // The error result is the same one onImageCropped sends on failure.
        this.navigator.goBack(new NavigationResultError(-1), null, null);
    }

    @Override // com.solrilia.kitchenstories.feature.mediaedit.presentation.image.ImageCropperPresenterMethods
    public void onImageCropped(Bitmap bitmap) {
        NavigationResult navigationResult = null;
        // The result stays null unless the bitmap exists and saveBitmapToCache returns a path. For
        // example, a non-null bitmap whose save yields null falls through to the error result
        // below.
        if (bitmap != null) {
            String filePath = this.localMediaRepository.saveBitmapToCache(bitmap);
            if (filePath != null) {
                // The saved cache path becomes a new Image, so the returned result points at the
                // cropped copy and not at imageToCrop.
                Image fromFilePath = Image.Companion.fromFilePath(filePath);
                TrackPropertyValue trackPropertyValue = this.source;
                if (trackPropertyValue == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("source");
                    throw null;
                }
                navigationResult = new NavigationResultOk(new ImageEditResult(fromFilePath, trackPropertyValue));
            }
        }
        // No bitmap or it could not be saved: return an error result
        if (navigationResult == null) {
            navigationResult = new NavigationResultError(-1);
        }
        this.navigator.goBack(navigationResult, null, null);
    }

    @Override
    public Object getTrackEvent(Continuation<? super TrackEvent> continuation) {
        TrackEvent.Companion companion = TrackEvent.Companion;
        TrackPropertyValue trackPropertyValue = this.source;
        if (trackPropertyValue != null) {
            return companion.cropImagePage(trackPropertyValue);
        }
        Intrinsics.throwUninitializedPropertyAccessException("source");
        throw null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onLifecycleResume() {
        // When no view is attached, nothing happens, even if setCropSource was never called. A
        // missing image throws only when a view is present.
        ImageCropperViewMethods mView = getView();
        if (mView != null) {
            Image image = this.imageToCrop;
            if (image != null) {
                mView.setImage(image);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("imageToCrop");
                throw null;
            }
        }
    }

    @Override // com.solrilia.kitchenstories.feature.common.presentation.BasePresenter
    protected TrackingApi getTrackingApi() {
        return this.tracking;
    }
}
