/*
 * Binds a comment image gallery: a caption, three camera icons, an overlay, four gallery image
 * slots, a rounded frame and a footer, all found under one root. The camera icons and image slots
 * are not kept as raw views. Each found view is handed to the nested binding's own bind, so the
 * result is a tree of bindings. inflate attaches the layout to a required parent and binds against
 * that parent.
 */
package com.solrilia.kitchenstories.feature.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrilia.kitchenstories.feature.common.R;
import com.solrilia.kitchenstories.feature.common.view.RoundedFrameLayout;

import androidx.viewbinding.ViewBindings;

public final class ViewCommentImageGalleryBinding {
    private final View rootView;

    public final TextView captionText;

    /**
     * Built by IncludeSmallCameraIconBinding.bind from the view with this slot's id, not stored as
     * the raw view.
     */
    public final IncludeSmallCameraIconBinding cameraIconOne;

    public final IncludeSmallCameraIconBinding cameraIconThree;

    public final IncludeSmallCameraIconBinding cameraIconTwo;

    public final View footerView;

    public final View galleryOverlay;

    /**
     * Nested binding for one image slot; the four slots are bound one after another, from imageOne
     * to imageFour.
     */
    public final ListItemCommentGalleryImageBinding imageFour;

    public final ListItemCommentGalleryImageBinding imageOne;

    public final ListItemCommentGalleryImageBinding imageThree;

    public final ListItemCommentGalleryImageBinding imageTwo;

    public final RoundedFrameLayout roundedFrame;

    private ViewCommentImageGalleryBinding(View rootView, TextView captionText,
            IncludeSmallCameraIconBinding cameraIconOne,
            IncludeSmallCameraIconBinding cameraIconTwo,
            IncludeSmallCameraIconBinding cameraIconThree, View galleryOverlay,
            ListItemCommentGalleryImageBinding imageOne,
            ListItemCommentGalleryImageBinding imageTwo,
            ListItemCommentGalleryImageBinding imageThree,
            ListItemCommentGalleryImageBinding imageFour,
            RoundedFrameLayout roundedFrame, View footerView) {
        this.rootView = rootView;
        this.captionText = captionText;
        this.cameraIconOne = cameraIconOne;
        this.cameraIconTwo = cameraIconTwo;
        this.cameraIconThree = cameraIconThree;
        this.galleryOverlay = galleryOverlay;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.roundedFrame = roundedFrame;
        this.footerView = footerView;
    }

    /**
     * Lookups run caption, camera icons one to three, overlay, images one to four, rounded frame,
     * then footer. The first null breaks out with id still set to that view's id, so the message
     * names it.
     */
    public static ViewCommentImageGalleryBinding bind(View rootView) {
        // A missing child view breaks out to the error below with its id.
        int id;
        missingId: {
            id = R.id.j;
            TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = R.id.G;
            View cameraIconOne = ViewBindings.findChildViewById(rootView, id);
            if (cameraIconOne == null) {
                break missingId;
            }
            // The nested bind runs right after its view is found and before the next lookup. Any
            // exception it throws ends this method before the later views are looked up.
            IncludeSmallCameraIconBinding viewIncludeSmallCameraIconbInding = IncludeSmallCameraIconBinding.bind(cameraIconOne);

            id = R.id.H;
            View cameraIconTwo = ViewBindings.findChildViewById(rootView, id);
            if (cameraIconTwo == null) {
                break missingId;
            }
            IncludeSmallCameraIconBinding viewIncludeSmallCameraIconbInding1 = IncludeSmallCameraIconBinding.bind(cameraIconTwo);

            id = R.id.I;
            View cameraIconThree = ViewBindings.findChildViewById(rootView, id);
            if (cameraIconThree == null) {
                break missingId;
            }
            IncludeSmallCameraIconBinding viewIncludeSmallCameraIconbInding2 = IncludeSmallCameraIconBinding.bind(cameraIconThree);

            // The overlay is kept as a plain View with no nested binding, so a view of any type
            // matches.
            id = R.id.N;
            View galleryOverlay = ViewBindings.findChildViewById(rootView, id);
            if (galleryOverlay == null) {
                break missingId;
            }

            id = R.id.O;
            View imageOne = ViewBindings.findChildViewById(rootView, id);
            if (imageOne == null) {
                break missingId;
            }
            ListItemCommentGalleryImageBinding listItemCommentGalleryImageBinding = ListItemCommentGalleryImageBinding.bind(imageOne);

            id = R.id.P;
            View imageTwo = ViewBindings.findChildViewById(rootView, id);
            if (imageTwo == null) {
                break missingId;
            }
            ListItemCommentGalleryImageBinding listItemCommentGalleryImageBinding1 = ListItemCommentGalleryImageBinding.bind(imageTwo);

            id = R.id.Q;
            View imageThree = ViewBindings.findChildViewById(rootView, id);
            if (imageThree == null) {
                break missingId;
            }
            ListItemCommentGalleryImageBinding listItemCommentGalleryImageBinding2 = ListItemCommentGalleryImageBinding.bind(imageThree);

            id = R.id.R;
            View imageFour = ViewBindings.findChildViewById(rootView, id);
            if (imageFour == null) {
                break missingId;
            }
            ListItemCommentGalleryImageBinding listItemCommentGalleryImageBinding3 = ListItemCommentGalleryImageBinding.bind(imageFour);

            // The rounded frame is cast to RoundedFrameLayout. A view of another type under this
            // id throws ClassCastException rather than the missing-view error.
            id = R.id.B1;
            RoundedFrameLayout roundedFrame = (RoundedFrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (roundedFrame == null) {
                break missingId;
            }

            id = R.id.C1;
            View footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }

            // The constructor's argument order differs from the field declaration order. Swapping
            // two same-typed bindings in this call would compile and silently cross them.
            return new ViewCommentImageGalleryBinding(rootView, captionText, viewIncludeSmallCameraIconbInding, viewIncludeSmallCameraIconbInding1, viewIncludeSmallCameraIconbInding2, galleryOverlay, listItemCommentGalleryImageBinding, listItemCommentGalleryImageBinding1, listItemCommentGalleryImageBinding2, listItemCommentGalleryImageBinding3, roundedFrame, footerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * A null parent throws NullPointerException before inflation; otherwise the layout is inflated
     * into parent, and parent becomes rootView.
     */
    public static ViewCommentImageGalleryBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // bind(parent) searches everything under parent, so children parent already held are
        // searched as well.
        inflater.inflate(R.layout.h0, parent);
        return bind(parent);
    }
}
