/*
 * Binds the upload-image layout to typed references: an image, a text prompt, an edit-button frame
 * and a Lottie upload indicator. inflate attaches the layout to a parent and then calls bind on
 * that parent. bind can also wrap any existing view that already contains the four children. bind
 * throws as soon as one child is not found, so every binding it returns has all four references
 * non-null.
 */
package com.solrilia.kitchenstories.feature.ugc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solrilia.kitchenstories.feature.ugc.R;

import java.util.Objects;

public final class ViewUgcUploadImageBinding {
    public final LottieAnimationView ugcImageUploadIndicator;
    public final FrameLayout ugcImageEditButton;
    public final ImageView ugcImage;
    private final View rootView;
    public final AppCompatTextView ugcImageAddPrompt;

    /**
     * Looks up the children in the order K0, L0, M0, N0, and id is reassigned before each lookup.
     * When a lookup returns null, the code below therefore still holds that child's id. For
     * example, if the image exists but R.id.L0 does not, the message names the resource of
     * R.id.L0.
     */
    public static ViewUgcUploadImageBinding bind(View view) {
        int id = R.id.K0;
        ImageView ugcImage = (ImageView) ViewBindings.findChildViewById(view, id);
        if (ugcImage != null) {
            id = R.id.L0;
            AppCompatTextView ugcImageAddPrompt = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (ugcImageAddPrompt != null) {
                id = R.id.M0;
                FrameLayout ugcImageEditButton = (FrameLayout) ViewBindings.findChildViewById(view, id);
                if (ugcImageEditButton != null) {
                    id = R.id.N0;
                    LottieAnimationView ugcImageUploadIndicator = (LottieAnimationView) ViewBindings.findChildViewById(view, id);
                    if (ugcImageUploadIndicator != null) {
                        return new ViewUgcUploadImageBinding(view, ugcImage, ugcImageAddPrompt, ugcImageEditButton, ugcImageUploadIndicator);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The two-argument inflate call attaches the layout to viewGroup. bind then searches the
     * parent itself, and the parent becomes the stored root view.
     */
    public static ViewUgcUploadImageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Objects.requireNonNull(viewGroup, "parent");
        layoutInflater.inflate(R.layout.R, viewGroup);
        return bind(viewGroup);
    }

    private ViewUgcUploadImageBinding(View view, ImageView ugcImage, AppCompatTextView appCompatTextView, FrameLayout ugcImageEditButton, LottieAnimationView lottieAnimationView) {
        this.rootView = view;
        this.ugcImage = ugcImage;
        this.ugcImageAddPrompt = appCompatTextView;
        this.ugcImageEditButton = ugcImageEditButton;
        this.ugcImageUploadIndicator = lottieAnimationView;
    }
}
