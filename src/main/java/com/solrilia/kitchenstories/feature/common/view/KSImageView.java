/*
 * Image view that loads remote images with Glide, optionally rewriting JPG URLs into variants
 * named by size, orientation and screen bucket, and decodes local images through a worker task.
 * init reads XML attributes into a size and orientation label, caching and transform flags and a
 * background id. A label left at "toBeDetermined" is computed from the view's width and height
 * when the URL is built. Two view tags hold state: ks_imageview_original keeps the URL asked for,
 * and ks_imageview keeps what was loaded or set. loadUrl uses these tags to skip repeated loads,
 * and onLoadFailed uses them to fall back to the original URL. The view is its own Glide listener
 * and drops currentGlideRequest when a load ends.
 */
package com.solrilia.kitchenstories.feature.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.solrilia.kitchenstories.base.model.Screen;
import com.solrilia.kitchenstories.base.model.ui.base.ImageUiModel;
import com.solrilia.kitchenstories.base.util.bitmap.ImageInfo;
import com.solrilia.kitchenstories.base.util.bitmap.ImageScalingHelper;
import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.solrilia.kitchenstories.feature.common.R;
import com.solrilia.kitchenstories.feature.common.bitmap.BitmapWorkerTask;
import com.solrilia.kitchenstories.feature.common.glide.GlideHelper;
import com.solrilia.kitchenstories.feature.common.glide.GlideRequest;
import com.solrilia.kitchenstories.feature.common.glide.GlideRequests;
import com.solrilia.kitchenstories.feature.common.listener.OnResourceReadyListener;
import com.solrilia.kitchenstories.repository.common.model.comment.CommentImageUiModel;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;

import java.util.Locale;

import timber.log.Timber;

public class KSImageView extends AppCompatImageView implements RequestListener<Drawable> {

    private static final String URL_EXTENSION_JPG = ".jpg"; //$NON-NLS-1$
    /**
     * True selects DiskCacheStrategy.ALL for Glide loads; false selects AUTOMATIC.
     */
    public boolean mIsCacheAll;
    /**
     * When true, loadInternal asks Glide to skip transformations for the request.
     */
    public boolean mDontTransform;
    /**
     * Last background resource id. The setBackgroundResource override keeps it current, and
     * setInternalBackground restores it when no default image is set.
     */
    public int mBackground;
    /**
     * Orientation label used in rewritten URLs; "toBeDetermined" makes it be computed from the
     * view size at load time.
     */
    public String mOrientation = "toBeDetermined"; //$NON-NLS-1$
    /**
     * Size label used in rewritten URLs; "toBeDetermined" makes it be computed from the view size
     * at load time.
     */
    public String mSize = "toBeDetermined"; //$NON-NLS-1$
    public OnResourceReadyListener mOnResourceReadyListener;
    /**
     * Target of the running Glide load, kept so reset can clear it. It is null when no load is
     * running or after a load succeeds or fails.
     */
    public Target currentGlideRequest;
    /**
     * Drawable resource used as the placeholder background; 0 means none, and then mBackground or
     * the placeholder color is used.
     */
    public int mDefaultImage;

    /**
     * This constructor skips init, so both labels stay "toBeDetermined" and both flags stay false.
     */
    public KSImageView(Context context) {
        super(context);
    }

    public KSImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    public KSImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle, 0);
    }

    public KSImageView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        // defStyleRes reaches only init; the superclass receives the three-argument constructor.
        super(context, attrs, defStyle);
        init(context, attrs, defStyle, defStyleRes);
    }

    /**
     * Does nothing without attributes. Throws IllegalArgumentException if ks_size is combined with
     * either of the landscape or portrait sizes, or if only one of that pair is given.
     */
    public final void init(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        if (attrs != null) {
            final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.KSImageView, defStyle, defStyleRes);

            if (a != null) {
                if (a.hasValue(R.styleable.KSImageView_ks_size)
                        && (a.hasValue(R.styleable.KSImageView_ks_size_landscape)
                        || a.hasValue(R.styleable.KSImageView_ks_size_portrait))) {
                    throw new IllegalArgumentException("you are only allowed to use ks_size or ks_size_landscape/ks_size_portrait"); //$NON-NLS-1$
                }

                if ((a.hasValue(R.styleable.KSImageView_ks_size_landscape)
                        && !a.hasValue(R.styleable.KSImageView_ks_size_portrait))
                        || (!a.hasValue(R.styleable.KSImageView_ks_size_landscape)
                        && a.hasValue(R.styleable.KSImageView_ks_size_portrait))) {
                    throw new IllegalArgumentException("if you define ks_size_landscape or ks_size_portrait, the corresponding one must be defined"); //$NON-NLS-1$
                }

                // ks_size wins if present; the landscape value is used only in landscape mode,
                // otherwise the portrait value. When none of the three is set, getInt returns -1,
                // so the size becomes "icon", not "toBeDetermined".
                int sizeValue;
                if (a.hasValue(R.styleable.KSImageView_ks_size)) {
                    sizeValue = a.getInt(R.styleable.KSImageView_ks_size, -1);
                } else if (a.hasValue(R.styleable.KSImageView_ks_size_landscape)
                        && Screen.isScreenInLandscapeMode()) {
                    sizeValue = a.getInt(R.styleable.KSImageView_ks_size_landscape, -1);
                } else {
                    sizeValue = a.getInt(R.styleable.KSImageView_ks_size_portrait, -1);
                }
                if (sizeValue == -1) {
                    mSize = "icon"; //$NON-NLS-1$
                } else {
                    defineSize(sizeValue);
                }
                // A missing ks_orientation reads as 0, which defineOrientation maps to
                // "toBeDetermined".
                defineOrientation(a.getInt(R.styleable.KSImageView_ks_orientation, 0));

                mBackground = a.getResourceId(R.styleable.KSImageView_android_background, 0);
                mIsCacheAll = a.getBoolean(R.styleable.KSImageView_ks_cache_all, false);
                mDontTransform = a.getBoolean(R.styleable.KSImageView_ks_dont_transform, false);

                // The TypedArray must not be read after recycling, so every attribute is read
                // before this call.
                a.recycle();
            }
        }
    }

    /**
     * Values 1 to 4 select a fixed label; 0 and any other value give "toBeDetermined".
     */
    public final void defineOrientation(int id) {
        switch (id) {
            case 1:
                mOrientation = "original"; //$NON-NLS-1$
                break;
            case 2:
                mOrientation = "landscape"; //$NON-NLS-1$
                break;
            case 3:
                mOrientation = "portrait"; //$NON-NLS-1$
                break;
            case 4:
                mOrientation = "quad"; //$NON-NLS-1$
                break;
            default:
                mOrientation = "toBeDetermined"; //$NON-NLS-1$
                break;
        }
    }

    /**
     * Values 0 to 4 select full, large, medium, small and icon; any other value gives
     * "toBeDetermined".
     */
    public final void defineSize(int id) {
        switch (id) {
            case 0:
                mSize = "full"; //$NON-NLS-1$
                break;
            case 1:
                mSize = "large"; //$NON-NLS-1$
                break;
            case 2:
                mSize = "medium"; //$NON-NLS-1$
                break;
            case 3:
                mSize = "small"; //$NON-NLS-1$
                break;
            case 4:
                mSize = "icon"; //$NON-NLS-1$
                break;
            default:
                mSize = "toBeDetermined"; //$NON-NLS-1$
                break;
        }
    }

    /**
     * Loads with URL rewriting enabled.
     */
    public void loadUrl(String url) {
        loadUrl(url, true);
    }

    public void loadUrl(String url, boolean smartImage) {
        // An empty URL clears the view instead of loading. Otherwise the load is skipped only when
        // the same URL is already the stored original and the shown bitmap has not been recycled.
        if (FieldHelper.isEmpty(url)) {
            reset();
        } else {
            Object current = getTag(R.id.ks_imageview_original);   // get original from tag
            Drawable currentDrawable = getDrawable();

            // reload if the current bitmap was recycled
            boolean bitmapIsRecycled = (currentDrawable instanceof BitmapDrawable) &&
                    ((BitmapDrawable) currentDrawable).getBitmap() != null &&
                    (((BitmapDrawable) currentDrawable).getBitmap().isRecycled());

            // if current is equal to the new image to be set, dont set the new image
            if (current == null || !current.equals(url) || bitmapIsRecycled) {
                // The original tag keeps the URL as given, so the next comparison uses the
                // unrewritten form. In rewrite mode the ks_imageview tag gets the rewritten URL
                // before loading.
                setTag(R.id.ks_imageview_original, url);
                if (smartImage) {
                    String imageUrl = getSmartImageServerString(url);
                    setTag(R.id.ks_imageview, imageUrl);
                    loadInternal(imageUrl);
                } else {
                    loadInternal(url);
                }
            }
        }
    }

    /**
     * Matches URLs that contain "images.kitchenstories" and end with the current screen bucket
     * plus ".jpg", which is how createKsUrl output ends. onLoadFailed logs failures of such URLs
     * without the exception.
     */
    public final boolean isSmartImageUrl(String url) {
        return url.contains("images.kitchenstories") && url.endsWith(Screen.getScreenBucket() + URL_EXTENSION_JPG); //$NON-NLS-1$
    }

    /**
     * The placeholder background is set first. If saveGetGlideWith returns null for the context,
     * nothing is loaded, and the background is the only change.
     */
    public void loadInternal(String url) {
        setInternalBackground();

        GlideRequests gle;
        if ((gle = GlideHelper.saveGetGlideWith(getContext())) == null) {
            return;
        }

        GlideRequest<Drawable> request = gle
                .load(url)
                .diskCacheStrategy(mIsCacheAll ? DiskCacheStrategy.ALL : DiskCacheStrategy.AUTOMATIC)
                .transition(new DrawableTransitionOptions().crossFade())
                .listener(this);

        // The returned target is kept so that reset can clear this load later.
        currentGlideRequest = (mDontTransform ? request.dontTransform() : request).into(this);
    }

    /**
     * Uses the fixed labels, or labels computed from the current width and height; getWidth and
     * getHeight return 0 before layout.
     */
    public final String getSmartImageServerString(String url) {
        return getSmartImageServerString(url, getCalculatedSize(), getCalculatedOrientation());
    }

    public static String getSmartImageServerString(String url, String size, String orientation) {
        String ksUrl;
        // Non-JPG URLs are returned unchanged.
        if (url.endsWith(URL_EXTENSION_JPG)) { // only process if valid jpg url
            ksUrl = createKsUrl(url, size, orientation);
        } else {
            ksUrl = url;
        }
        return ksUrl;
    }

    /**
     * Strips the four-character ".jpg" and appends the last path segment again, with its slash,
     * followed by size, orientation and screen bucket. For example, "h/a/img.jpg" with large and
     * landscape becomes "h/a/img/img-large-landscape-" plus the bucket and ".jpg". A URL with no
     * slash, or whose only slash is at index 0, is returned as given.
     */
    public static String createKsUrl(String url, String size, String orientation) {
        String baseUrl = url.substring(0, url.length() - 4);
        int index = baseUrl.lastIndexOf('/');

        if (index > 0 && index <= baseUrl.length()) {
            String startingSegment = baseUrl.substring(index, baseUrl.length());
            if (FieldHelper.isEmpty(startingSegment)) {
                return url;
            }
            url = String.format(Locale.ENGLISH,
                    "%s%s-%s-%s-%s.jpg", //$NON-NLS-1$
                    baseUrl, startingSegment, size, orientation, Screen.getScreenBucket());
        }

        return url;
    }

    /**
     * Returns mSize, or a size computed by Screen from the current dimensions while it is
     * "toBeDetermined".
     */
    @NonNull
    private String getCalculatedSize() {
        if ("toBeDetermined".equals(mSize)) { //$NON-NLS-1$
            return Screen.calculateSize(getWidth(), getHeight());
        }
        return mSize;
    }

    /**
     * Same rule as getCalculatedSize, applied to the orientation label.
     */
    @NonNull
    private String getCalculatedOrientation() {
        if ("toBeDetermined".equals(mOrientation)) { //$NON-NLS-1$
            return Screen.calculateOrientation(getWidth(), getHeight());
        }
        return mOrientation;
    }

    public void load(CommentImageUiModel imageUiModel) {
        // Null or empty models leave the view untouched. A remote comment image goes through
        // loadUrl with rewriting; otherwise the local file is decoded with image type 1.
        if (imageUiModel == null || !imageUiModel.hasContent()) {
            return;
        }

        if (imageUiModel.getCommentImage() != null) {
            loadUrl(imageUiModel.getCommentImage().getImageUrl());
        } else {
            startBitmapWorkerTask(new ImageInfo(1, imageUiModel.getSubPath(), imageUiModel.getFileName()));
        }
    }

    /**
     * The same for a profile picture's ImageUiModel: a remote image goes through loadUrl, a local
     * file of the given image type is decoded by a worker task.
     */
    public void load(ImageUiModel imageUiModel, int imageType) {
        if (imageUiModel == null || !imageUiModel.isValid()) {
            return;
        }

        if (imageUiModel.getImage() != null) {
            loadUrl(imageUiModel.getImage().getUrl());
        } else {
            startBitmapWorkerTask(new ImageInfo(imageType, imageUiModel.getSubPath(), imageUiModel.getFileName()));
        }
    }

    public final void startBitmapWorkerTask(final ImageInfo imageInfo) {
        // reset cancels any running Glide load and clears the drawable and both tags before the
        // decode starts. The task receives this view and a supplier that calls loadBitmap.
        reset();

        BitmapWorkerTask bitmapWorkerTask = new BitmapWorkerTask(this, () -> loadBitmap(imageInfo));
        bitmapWorkerTask.execute();
    }


    /**
     * Returns the scaled bitmap that ImageScalingHelper decodes for the image info; it is called
     * through the supplier given to BitmapWorkerTask.
     */
    public final Bitmap loadBitmap(ImageInfo imageInfo) {
        return ImageScalingHelper.loadScaledBitmap(getContext(), imageInfo);
    }

    @Override
    public void setImageResource(int resId) {
        // The same resource id is not set twice. The id is compared boxed, because the tag stores
        // an Integer.
        if (Integer.valueOf(resId).equals(getTag(R.id.ks_imageview))) {
            return; // do nothing
        }

        setTag(R.id.ks_imageview, resId);
        // Clearing the original tag means a later loadUrl never treats its URL as already shown.
        setTag(R.id.ks_imageview_original, null);

        super.setImageResource(resId);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        // Both tags are cleared after setting, so neither loadUrl nor setImageResource skips its
        // next call.
        setTag(R.id.ks_imageview, null);
        setTag(R.id.ks_imageview_original, null);
    }

    public void reset() {
        // Exceptions while clearing the Glide request are only logged, so reset always goes on to
        // clear the view.
        try {
            if (currentGlideRequest != null) {
                RequestManager manager = GlideHelper.saveGetGlideWith(getContext());
                if (manager != null) {
                    manager.clear(currentGlideRequest);
                }
                currentGlideRequest = null;
            }
        } catch (Exception e) {
            Timber.d(e, "could not cancel current glide request"); //$NON-NLS-1$
        }

        setImageDrawable(null);
        setInternalBackground();

        setTag(R.id.ks_imageview, null);
        setTag(R.id.ks_imageview_original, null); // clear TAG
    }

    /**
     * A default image has priority, then the remembered background, then the placeholder color.
     * Because the override below records every id, the chosen id also becomes the new mBackground.
     */
    public final void setInternalBackground() {
        if (mDefaultImage == 0) {
            if (mBackground == 0) {
                setBackgroundResource(R.color.ks_sourdough_dynamic); // placeholder color
            } else {
                setBackgroundResource(mBackground); // set previously given background
            }
        } else {
            setBackgroundResource(mDefaultImage);  // set previously given default drawable
        }
    }

    /**
     * Takes effect on the next rewriting loadUrl; passing "toBeDetermined" restores calculation
     * from the view size.
     */
    public void setOrientation(String orientation) {
        this.mOrientation = orientation;
    }

    /**
     * Takes effect on the next rewriting loadUrl; passing "toBeDetermined" restores calculation
     * from the view size.
     */
    public void setSize(String size) {
        this.mSize = size;
    }

    @Override
    public void setBackgroundResource(int resid) {
        super.setBackgroundResource(resid);
        // onResourceReady removes the background with setBackground rather than this method, so
        // mBackground survives for the next setInternalBackground.
        mBackground = resid;
    }


    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                                boolean isFirstResource) {
        // The request has ended, so reset has nothing to clear.
        currentGlideRequest = null;

        // failures of smart image URLs are logged without the exception
        if (model instanceof String && isSmartImageUrl((String) model)) {
            Timber.w("Cannot load file (%s, %s, %s):", model, target, isFirstResource); //$NON-NLS-1$
        } else {
            Timber.w(e, "Cannot load file (%s, %s, %s):", model, target, isFirstResource); //$NON-NLS-1$
        }

        // When the failed model is not the stored original URL (a rewritten URL failed), the
        // original is loaded instead, posted because Glide starts no load inside its callbacks;
        // a loadUrl or reset in between replaces the "" tag and so skips it. The tag is set to ""
        // first so that a failure of that load is not retried. Returning true stops Glide from
        // passing this failure to the target.
        if (target instanceof ViewTarget) {
            View targetView = ((ViewTarget) target).getView();
            String original = (String) targetView.getTag(R.id.ks_imageview_original);
            if (!FieldHelper.isEmpty(original) && !original.equals(model)) {
                targetView.setTag(R.id.ks_imageview_original, ""); // prevent infinite loop when all are corrupted
                post(() -> {
                    if ("".equals(getTag(R.id.ks_imageview_original))) loadInternal(original);
                });
                return true;
            }

            // With no fallback left (the original tag is empty or equals the failed model), a
            // KSImageView target is reset to its placeholder. Returning false lets Glide pass the
            // failure on to the target.
            if (targetView instanceof KSImageView) {
                ((KSImageView) targetView).reset();
            } else {
                Timber.w("Failed for: %s", model); //$NON-NLS-1$
            }
        }
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
                                   boolean isFirstResource) {
        // The request has ended, so a later reset will not try to clear it.
        currentGlideRequest = null;

        Timber.v("onResourceReady(%s, %s, %s, %s)", resource, model, target, isFirstResource); //$NON-NLS-1$
        if (target instanceof ViewTarget) {
            View targetView = ((ViewTarget) target).getView();
            // Records the model that actually loaded, which may be the rewritten URL or the
            // original fallback.
            targetView.setTag(R.id.ks_imageview, model);
            targetView.setBackground(null);
        }

        if (mOnResourceReadyListener != null) {
            mOnResourceReadyListener.onResourceReady();
        }

        // Returning false lets Glide still deliver the drawable to the target, with the cross-fade
        // transition.
        return false;
    }


    public void setOnResourceReadyListener(OnResourceReadyListener onResourceReadyListener) {
        this.mOnResourceReadyListener = onResourceReadyListener;
    }
}
