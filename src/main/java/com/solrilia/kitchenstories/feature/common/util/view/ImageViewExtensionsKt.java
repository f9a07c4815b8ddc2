/*
 * Loads images into ImageViews through the Coil image loader. The source can be the recipe
 * placeholder, a comment image or a model Image, with an optional corner radius, placeholder,
 * error drawable and success callback. loadCommentImage turns its model into an Image with toImage
 * and passes it to loadImage. toImage prefers a remote URL and falls back to a cache file path.
 * loadImage picks one of three request shapes, and createPlaceholder supplies the solid-color
 * drawable used as placeholder and error image. Requests are enqueued, so the view updates later,
 * off the calling path.
 */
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
     * The placeholder drawable is the request's data and is scaled to fit the view. The returned
     * Disposable can cancel the request.
     */
    public static final Disposable loadPlaceholder(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        RecipePlaceholderImageDrawable drawable = new RecipePlaceholderImageDrawable(imageView.getContext());
        ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
        Context context = imageView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        ImageRequest imageRequest = new ImageRequest.Builder(context)
                .data(drawable)
                .target(imageView)
                .scale(Scale.FIT)
                .build();
        return imageLoader.enqueue(imageRequest);
    }

    /**
     * When the model is null or hasContent is false, nothing is loaded and the view is left as it
     * was.
     */
    public static final void loadCommentImage(ImageView imageView, CommentImageUiModel commentImageUiModel, int cornerRadiusResId, Function0<Unit> onSuccess, boolean isSmart, boolean showErrorPlaceholder) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        boolean hasContent = false;
        if (commentImageUiModel != null && commentImageUiModel.hasContent()) {
            hasContent = true;
        }
        if (hasContent) {
            Context context = imageView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            loadImage(imageView, toImage(commentImageUiModel, context), cornerRadiusResId, onSuccess, isSmart, showErrorPlaceholder);
        }
    }

    /**
     * cornerRadiusResId is a dimension resource id for the corner radius; -1 means square corners and gives a
     * plain ColorDrawable. The color is the same either way.
     */
    private static final Drawable createPlaceholder(ImageView view, int cornerRadiusResId) {
        // Both placeholder shapes use this one color resource.
        int color = ContextCompat.getColor(view.getContext(), com.solrilia.kitchenstories.feature.common.R.color.k);
        Drawable drawable;
        if (cornerRadiusResId != -1) {

            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            gradientDrawable.setColor(ColorStateList.valueOf(color));
            // getDimension returns pixels as a float, so an 8dp radius on a density-2 screen gives
            // 16.
            gradientDrawable.setCornerRadius(view.getResources().getDimension(cornerRadiusResId));

            drawable = gradientDrawable;
        } else drawable = new ColorDrawable(color);
        return drawable;
    }

    /**
     * Mask bits default the trailing arguments: 2 gives no radius (-1), 4 gives no listener, 8
     * sets isSmart to true, and 16 sets showErrorPlaceholder to true. For example, mask 24 keeps
     * cornerRadiusResId and onSuccess as passed. marker is ignored.
     */
    public static void loadImage$default(ImageView imageView, Image image, int cornerRadiusResId, Function0 onSuccess, boolean isSmart, boolean showErrorPlaceholder, int mask, Object marker) {
        if ((mask & 2) != 0) {
            cornerRadiusResId = -1;
        }
        if ((mask & 4) != 0) {
            onSuccess = null;
        }
        if ((mask & 8) != 0) {
            isSmart = true;
        }
        if ((mask & 16) != 0) {
            showErrorPlaceholder = true;
        }
        loadImage(imageView, image, cornerRadiusResId, onSuccess, isSmart, showErrorPlaceholder);
    }

    /**
     * Uses the same mask bits as loadImage$default. Example: mask 30 (2+4+8+16) gives radius -1,
     * no listener, isSmart true and an error placeholder.
     */
    public static void loadCommentImage$default(ImageView imageView, CommentImageUiModel commentImageUiModel, int cornerRadiusResId, Function0 onSuccess, boolean isSmart, boolean showErrorPlaceholder, int mask, Object marker) {
        if ((mask & 2) != 0) {
            cornerRadiusResId = -1;
        }
        if ((mask & 4) != 0) {
            onSuccess = null;
        }
        if ((mask & 8) != 0) {
            isSmart = true;
        }
        if ((mask & 16) != 0) {
            showErrorPlaceholder = true;
        }
        loadCommentImage(imageView, commentImageUiModel, cornerRadiusResId, onSuccess, isSmart, showErrorPlaceholder);
    }

    /**
     * Handles three cases. A null image shows only the placeholder. A local-only image loads from
     * its file path. Otherwise the URL loads with a placeholder and a 200 ms crossfade. isSmart goes to
     * SmartImageUrl, showErrorPlaceholder adds the placeholder as the error image, and onSuccess
     * runs only on success.
     */
    public static final void loadImage(ImageView imageView, Image image, int cornerRadiusResId, final Function0<Unit> onSuccess, boolean isSmart, boolean showErrorPlaceholder) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        // With no image, only the placeholder is enqueued, so even an empty slot shows rounded or
        // square corners to match cornerRadiusResId.
        if (image == null) {
            Drawable createPlaceholder = createPlaceholder(imageView, cornerRadiusResId);
            ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
            Context context = imageView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            ImageRequest imageRequest = new ImageRequest.Builder(context)
                    .data(createPlaceholder)
                    .target(imageView)
                    .build();
            imageLoader.enqueue(imageRequest);
        } else if (image.isLocalFileOnly()) {
            File file = null;
            // file stays null when the image has no path.
            String filePath = image.getFilePath();
            if (filePath != null) {
                file = new File(filePath);
            }
            ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
            Context context = imageView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            ImageRequest.Builder builder = new ImageRequest.Builder(context)
                    .data(file)
                    .target(imageView);
            if (showErrorPlaceholder) {
                builder.error(createPlaceholder(imageView, cornerRadiusResId));
            }
            // RoundedCornersTransformation built from one float rounds all four corners by that
            // many pixels.
            if (cornerRadiusResId != -1) {
                builder.transformations(new RoundedCornersTransformation(imageView.getResources().getDimension(cornerRadiusResId)));
            }
            // The listener is attached only when a callback exists. Its start, cancel and error
            // handlers do nothing beyond checking their arguments.
            if (onSuccess != null) {
                builder.listener(new ImageRequest.Listener(){
                    @Override
                    public void onSuccess(ImageRequest request, ImageResult.Metadata metadata) {
                        Intrinsics.checkNotNullParameter(request, "request");
                        Intrinsics.checkNotNullParameter(metadata, "metadata");
                        onSuccess.invoke();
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
            // smartImageUrl stays null when the image has no URL.
            if (url != null) {
                smartImageUrl = new SmartImageUrl(url, isSmart);
            } else smartImageUrl = null;
            ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
            Context context = imageView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            ImageRequest.Builder builder = new ImageRequest.Builder(context)
                    .data(smartImageUrl)
                    .target(imageView);
            // createPlaceholder is called once for the placeholder and again for the error image,
            // so the two are separate drawable instances.
            builder.placeholder(createPlaceholder(imageView, cornerRadiusResId));
            builder.crossfade(200);
            if (showErrorPlaceholder) {
                builder.error(createPlaceholder(imageView, cornerRadiusResId));
            }
            if (cornerRadiusResId != -1) {
                builder.transformations(new RoundedCornersTransformation(imageView.getResources().getDimension(cornerRadiusResId)));
            }
            if (onSuccess != null) {
                builder.listener(new ImageRequest.Listener(){
                    @Override
                    public void onSuccess(ImageRequest request, ImageResult.Metadata metadata) {
                        Intrinsics.checkNotNullParameter(request, "request");
                        Intrinsics.checkNotNullParameter(metadata, "metadata");
                        onSuccess.invoke();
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

    /**
     * The image is removed by setting a null drawable, leaving the view empty.
     */
    public static final void clearImage(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        imageView.setImageDrawable(null);
    }

    /**
     * A non-empty remote URL takes priority. Otherwise the path is built as
     * cacheDir/subPath/fileName, where subPath comes from ImageFileHelper. For example, cache dir
     * C, sub path S and file F give C/S/F.
     */
    public static final Image toImage(CommentImageUiModel commentImageUiModel, Context context) {
        Intrinsics.checkNotNullParameter(commentImageUiModel, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        CommentImage commentImage = commentImageUiModel.getCommentImage();
        CharSequence imageUrl = commentImage == null ? null : commentImage.getImageUrl();
        Image image;
        // Both null and empty are checked, so an empty URL falls through to the file path.
        if (imageUrl != null && imageUrl.length() != 0) {
            CommentImage remoteImage = commentImageUiModel.getCommentImage();
            // getCommentImage is read a second time, and checkNotNull throws if it now returns
            // null.
            Intrinsics.checkNotNull(remoteImage);
            image = Image.Companion.fromUrl(remoteImage.getImageUrl(), "", 0, 0);
        } else {
            String subPath = ImageFileHelper.getImageSubPath(new ImageInfo(2, commentImageUiModel.getSubPath(), commentImageUiModel.getFileName()));
            image = Image.Companion.fromFilePath(FileHelper.getCacheDir(context) + "/" + subPath + "/" + commentImageUiModel.getFileName());
        }
        return image;
    }
}
