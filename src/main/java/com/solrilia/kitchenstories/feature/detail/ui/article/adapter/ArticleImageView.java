/*
 * Builds a LinearLayout that inflates its own layout and offers setters for an article image:
 * loading an image into a sized container, clearing it, marking the image as a link, and showing
 * or hiding a source line and a subtitle. The binding is created once in the constructor and is
 * the only state; every setter reaches its child views through it. The setters do not depend on
 * each other, so callers may use them in any order. Each text setter hides its view on null or
 * zero-length input.
 */
package com.solrilia.kitchenstories.feature.detail.ui.article.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.solrilia.kitchenstories.feature.common.util.view.ImageViewExtensionsKt;
import com.solrilia.kitchenstories.feature.common.util.view.ViewHelper;
import com.solrilia.kitchenstories.feature.detail.R;
import com.solrilia.kitchenstories.feature.detail.databinding.ArticleImageViewBinding;
import com.solrilia.kitchenstories.repository.common.model.image.Image;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public final class ArticleImageView extends LinearLayout {

    /**
     * Holds the inflated child views; it is set once in the constructor, so every method can rely
     * on it.
     */
    private final ArticleImageViewBinding binding;

    public ArticleImageView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        // Passing this as the parent with attach set to true adds the inflated layout as children
        // of this LinearLayout, so no separate addView is needed.
        ArticleImageViewBinding inflate = ArticleImageViewBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context), this, true)");
        binding = inflate;
    }

    public final void clearImage() {
        ImageView imageView = binding.image;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.image");
        // Only the inner image view is cleared; the container size set by bindImage and the link
        // state stay as they were.
        ImageViewExtensionsKt.clearImage(imageView);
    }

    public final void setLink(String link, final View.OnClickListener onClickListener) {
        // FieldHelper decides what counts as empty. For an empty link the view stops taking clicks
        // and primaryImage is hidden, but a listener set earlier is not removed.
        if (FieldHelper.isEmpty(link)) {
            setClickable(false);
            binding.primaryImage.setVisibility(View.GONE);
        } else {
            setClickable(true);
            binding.primaryImage.setVisibility(View.VISIBLE);
            // A null listener keeps whatever listener was set before; setOnClickListener also
            // makes the view clickable, which matches the call above.
            if (onClickListener != null) setOnClickListener(onClickListener);
        }
    }

    /**
     * width and height are applied to the container in pixels. The params object is
     * changed in place.
     */
    public final void bindImage(Image image, int width, int height) {
        ImageView imageView = binding.image;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.image");
        // The mask and the trailing null are the Kotlin default-argument call form, so parameters
        // the mask marks take the loader's own defaults.
        ImageViewExtensionsKt.loadImage$default(imageView, image, 0, null, false, false, 30, null);
        ViewGroup.LayoutParams layoutParams = binding.imageContainer.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
    }

    /**
     * The article_source_prefix string must accept one string argument, which receives the source.
     * The value horizontalPadding becomes the left and right padding, and vertical padding is set to 0.
     */
    public final void setSourceText(String text, int horizontalPadding) {
        // TextUtils.isEmpty treats null and zero-length text alike, so both hide the title view.
        if (TextUtils.isEmpty(text)) {
            ViewHelper.hide(binding.titleText);
        } else {
            ViewHelper.show(binding.titleText);
            TextView textView = binding.titleText;
            StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
            String string = getContext().getString(R.string.article_source_prefix);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.article_source_prefix)");
            // Arrays.copyOf of a one-element array only builds the varargs array. String.format
            // uses the default locale here.
            String format = String.format(string, Arrays.copyOf(new Object[]{text}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
            textView.setText(format);
            binding.titleText.setPadding(horizontalPadding, 0, horizontalPadding, 0);
        }
    }

    /**
     * An empty or null subtitle hides the text. Otherwise the text is shown with horizontalPadding as its left and
     * right padding.
     */
    public final void setSubtitle(String text, int horizontalPadding) {
        if (TextUtils.isEmpty(text)) {
            ViewHelper.hide(binding.subtitleText);
        } else {
            ViewHelper.show(binding.subtitleText);
            binding.subtitleText.setText(text);
            binding.subtitleText.setPadding(horizontalPadding, 0, horizontalPadding, 0);
        }
    }

}
