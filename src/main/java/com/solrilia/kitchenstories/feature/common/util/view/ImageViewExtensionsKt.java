package com.solrilia.kitchenstories.feature.common.util.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.solrilia.kitchenstories.base.util.FileHelper;
import com.solrilia.kitchenstories.base.util.bitmap.ImageFileHelper;
import com.solrilia.kitchenstories.base.util.bitmap.ImageInfo;
import com.solrilia.kitchenstories.feature.common.view.recipe.RecipePlaceholderImageDrawable;
import com.solrilia.kitchenstories.imageloading.SmartImageUrl;
import com.solrilia.kitchenstories.repository.common.model.comment.CommentImage;
import com.solrilia.kitchenstories.repository.common.model.comment.CommentImageUiModel;
import com.solrilia.kitchenstories.repository.common.model.image.Image;

import java.io.File;

import coil.request.Disposable;
import kotlin.jvm.functions.Function0;
import coil.ImageLoader;
import coil.Coil;
import coil.request.ImageRequest;
import coil.request.ImageResult;
import kotlin.jvm.internal.Intrinsics;
import coil.transform.RoundedCornersTransformation;
import coil.size.Scale;
import kotlin.Unit;

public final class ImageViewExtensionsKt {
    /**
     * Shows the recipe placeholder drawable through the image loader, scaled to fit. The returned
     * Disposable can cancel the request.
     */
    public static final Disposable loadPlaceholder(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        RecipePlaceholderImageDrawable drawable = new RecipePlaceholderImageDrawable(imageView.getContext());
        Context context = imageView.getContext();
        ImageLoader imageLoader = Coil.imageLoader(context);
        Context context2 = imageView.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "context");
        ImageRequest imageRequest = new ImageRequest.Builder(context2)
                .data(drawable)
                .target(imageView)
                .scale(Scale.FIT)
                .build();
        return imageLoader.enqueue(imageRequest);
    }

    /**
     * When the model is null or has no content, nothing is loaded and the view keeps what it
     * showed before.
     */
    public static final void loadCommentImage(ImageView imageView, CommentImageUiModel commentImageUiModel, int i, Function0<Unit> function0, boolean z, boolean z2) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        boolean z3 = false;
        if (commentImageUiModel != null && commentImageUiModel.hasContent()) {
            z3 = true;
        }
        if (z3) {
            Context context = imageView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            loadImage(imageView, toImage(commentImageUiModel, context), i, function0, z, z2);
        }
    }

    /**
     * i is a dimension resource id for the corner radius; -1 means square corners and gives a
     * plain ColorDrawable. The color is the same either way.
     */
    private static final Drawable createPlaceholder(ImageView view, int i) {
        int c = ContextCompat.getColor(view.getContext(), com.solrilia.kitchenstories.feature.common.R.color.k);
        Drawable drawable;
        if (i != -1) {

            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            gradientDrawable.setColor(ColorStateList.valueOf(c));
            gradientDrawable.setCornerRadius(view.getResources().getDimension(i));

            drawable = gradientDrawable;
        } else drawable = new ColorDrawable(c);
        return drawable;
    }

    /**
     * Mask bits default the trailing arguments: 2 gives no radius (-1), 4 gives no listener, 8
     * sets z to true, and 16 sets z2 to true. For example, mask 24 keeps i and function0 as
     * passed. obj is ignored.
     */
    public static void loadImage$default(ImageView imageView, Image image, int i, Function0 function0, boolean z, boolean z2, int i2, Object obj) {
        if ((i2 & 2) != 0) {
            i = -1;
        }
        if ((i2 & 4) != 0) {
            function0 = null;
        }
        if ((i2 & 8) != 0) {
            z = true;
        }
        if ((i2 & 16) != 0) {
            z2 = true;
        }
        loadImage(imageView, image, i, function0, z, z2);
    }

    /**
     * Same mask defaults as loadImage$default.
     */
    public static void loadCommentImage$default(ImageView imageView, CommentImageUiModel commentImageUiModel, int i, Function0 function0, boolean z, boolean z2, int i2, Object obj) {
        if ((i2 & 2) != 0) {
            i = -1;
        }
        if ((i2 & 4) != 0) {
            function0 = null;
        }
        if ((i2 & 8) != 0) {
            z = true;
        }
        if ((i2 & 16) != 0) {
            z2 = true;
        }
        loadCommentImage(imageView, commentImageUiModel, i, function0, z, z2);
    }

    /**
     * Handles three cases. A null image shows only the placeholder. A local-only image loads from
     * its file path. Otherwise the URL loads with a placeholder and a 200 ms crossfade. z goes to
     * SmartImageUrl, z2 adds the placeholder as the error image, and function0 runs only on
     * success.
     */
    public static final void loadImage(ImageView imageView, Image image, int i, final Function0<Unit> function0, boolean z, boolean z2) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        if (image == null) {
            Drawable createPlaceholder = createPlaceholder(imageView, i);
            Context context = imageView.getContext();
            ImageLoader imageLoader = Coil.imageLoader(context);
            Context context2 = imageView.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "context");
            ImageRequest imageRequest = new ImageRequest.Builder(context2)
                    .data(createPlaceholder)
                    .target(imageView)
                    .build();
            imageLoader.enqueue(imageRequest);
        } else if (image.isLocalFileOnly()) {
            File file = null;
            String filePath = image.getFilePath();
            if (filePath != null) {
                file = new File(filePath);
            }
            Context context = imageView.getContext();
            ImageLoader imageLoader = Coil.imageLoader(context);
            Context context2 = imageView.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "context");
            ImageRequest.Builder builder = new ImageRequest.Builder(context2)
                    .data(file)
                    .target(imageView);
            if (z2) {
                builder.error(createPlaceholder(imageView, i));
            }
            // The radius comes from the same resource as the placeholder, so the loaded image and
            // the placeholder have matching corners.
            if (i != -1) {
                builder.transformations(new RoundedCornersTransformation(imageView.getResources().getDimension(i)));
            }
            // Only onSuccess does anything; start, cancel and error are ignored.
            if (function0 != null) {
                builder.listener(new ImageRequest.Listener(){
                    @Override
                    public void onSuccess(ImageRequest request, ImageResult.Metadata metadata) {
                        Intrinsics.checkNotNullParameter(request, "request");
                        Intrinsics.checkNotNullParameter(metadata, "metadata");
                        function0.invoke();
                    }

                    @Override
                    public void onStart(ImageRequest request) {
                        Intrinsics.checkNotNullParameter(request, "request");
                    }

                    @Override
                    public void onCancel(ImageRequest request) {
                        Intrinsics.checkNotNullParameter(request, "request");
                    }

                    @Override
                    public void onError(ImageRequest request, Throwable throwable) {
                        Intrinsics.checkNotNullParameter(request, "request");
                        Intrinsics.checkNotNullParameter(throwable, "throwable");
                    }
                });
            }
            imageLoader.enqueue(builder.build());
        } else {
            String url = image.getUrl();

            SmartImageUrl smartImageUrl;
            if (url != null) {
                smartImageUrl = new SmartImageUrl(url, z);
            } else smartImageUrl = null;
            Context context = imageView.getContext();
            ImageLoader imageLoader = Coil.imageLoader(context);
            Context context2 = imageView.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "context");
            ImageRequest.Builder builder = new ImageRequest.Builder(context2)
                    .data(smartImageUrl)
                    .target(imageView);
            // Only URL loads get a placeholder while loading; local files do not.
            builder.placeholder(createPlaceholder(imageView, i));
            builder.crossfade(200);
            if (z2) {
                builder.error(createPlaceholder(imageView, i));
            }
            if (i != -1) {
                builder.transformations(new RoundedCornersTransformation(imageView.getResources().getDimension(i)));
            }
            if (function0 != null) {
                builder.listener(new ImageRequest.Listener(){
                    @Override
                    public void onSuccess(ImageRequest request, ImageResult.Metadata metadata) {
                        Intrinsics.checkNotNullParameter(request, "request");
                        Intrinsics.checkNotNullParameter(metadata, "metadata");
                        function0.invoke();
                    }

                    @Override
                    public void onStart(ImageRequest request) {
                        Intrinsics.checkNotNullParameter(request, "request");
                    }

                    @Override
                    public void onCancel(ImageRequest request) {
                        Intrinsics.checkNotNullParameter(request, "request");
                    }

                    @Override
                    public void onError(ImageRequest request, Throwable throwable) {
                        Intrinsics.checkNotNullParameter(request, "request");
                        Intrinsics.checkNotNullParameter(throwable, "throwable");
                    }
                });
            }
            imageLoader.enqueue(builder.build());
        }
    }

    public static final void clearImage(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        imageView.setImageDrawable(null);
    }

    /**
     * A non-empty remote URL wins. Otherwise the image is rebuilt from the cache path
     * <cacheDir>/<subPath>/<fileName>.
     */
    public static final Image toImage(CommentImageUiModel commentImageUiModel, Context context) {
        Intrinsics.checkNotNullParameter(commentImageUiModel, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        CommentImage commentImage = commentImageUiModel.getCommentImage();
        CharSequence imageUrl = commentImage == null ? null : commentImage.getImageUrl();
        Image image;
        if (imageUrl != null && imageUrl.length() != 0) {
            CommentImage remoteImage = commentImageUiModel.getCommentImage();
            Intrinsics.checkNotNull(remoteImage);
            // Mask 14 (bits 2, 4 and 8) leaves the three trailing arguments at their defaults, so
            // the null, 0, 0 passed here are not used.
            image = Image.Companion.fromUrl(remoteImage.getImageUrl(), "", 0, 0);
        } else {
            String subPath = ImageFileHelper.getImageSubPath(new ImageInfo(2, commentImageUiModel.getSubPath(), commentImageUiModel.getFileName()));
            image = Image.Companion.fromFilePath(FileHelper.getCacheDir(context) + "/" + subPath + "/" + commentImageUiModel.getFileName());
        }
        return image;
    }
}
