package com.solrilia.kitchenstories.ui.widget;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.solrilia.kitchenstories.base.model.ui.base.ImageUiModel;
import com.solrilia.kitchenstories.base.model.ui.comment.CommentImageUiModel;
import com.solrilia.kitchenstories.base.util.bitmap.ImageFileHelper;
import com.solrilia.kitchenstories.base.util.bitmap.ImageHelperConstants;
import com.solrilia.kitchenstories.base.util.bitmap.ImageInfo;

import java.io.File;

/**
 * An image view that loads its picture from a URL or from a local image file through Glide. The
 * size and orientation name the variant that the screen wants ("medium", "full"; "quad",
 * "landscape").
 */
public class KSImageView extends AppCompatImageView {
    private String mSize = "medium";
    private String mOrientation = "quad";

    public KSImageView(Context context) {
        super(context);
    }

    public KSImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KSImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setSize(String size) {
        mSize = size;
    }

    public void setOrientation(String orientation) {
        mOrientation = orientation;
    }

    public String getSize() {
        return mSize;
    }

    public String getOrientation() {
        return mOrientation;
    }

    public void loadUrl(String url) {
        loadUrl(url, 0, true);
    }

    public void loadUrl(String url, boolean fade) {
        loadUrl(url, 0, fade);
    }

    /** Loads the URL, showing the placeholder (when not 0) until it is there or when it is empty. */
    public void loadUrl(String url, @DrawableRes int placeholder, boolean fade) {
        if (TextUtils.isEmpty(url)) {
            Glide.with(getContext()).clear(this);
            if (placeholder != 0) {
                setImageResource(placeholder);
            }
            return;
        }
        RequestBuilder<?> request = Glide.with(getContext()).load(url);
        if (placeholder != 0) {
            request = request.apply(RequestOptions.placeholderOf(placeholder));
        }
        if (!fade) {
            request = request.apply(RequestOptions.noAnimation());
        }
        request.into(this);
    }

    public void loadUrl(com.solrilia.kitchenstories.ultron.model.base.Image image) {
        loadUrl(image, 0, true);
    }

    public void loadUrl(com.solrilia.kitchenstories.ultron.model.base.Image image, boolean fade) {
        loadUrl(image, 0, fade);
    }

    /** An API image by its address; none (null) shows the placeholder like an empty address. */
    public void loadUrl(com.solrilia.kitchenstories.ultron.model.base.Image image, @DrawableRes int placeholder, boolean fade) {
        loadUrl(image == null ? null : image.getUrl(), placeholder, fade);
    }

    public void loadUrl(com.solrilia.kitchenstories.model.ultron.base.Image image) {
        loadUrl(image, 0, true);
    }

    public void loadUrl(com.solrilia.kitchenstories.model.ultron.base.Image image, boolean fade) {
        loadUrl(image, 0, fade);
    }

    /** An API image by its address; none (null) shows the placeholder like an empty address. */
    public void loadUrl(com.solrilia.kitchenstories.model.ultron.base.Image image, @DrawableRes int placeholder, boolean fade) {
        loadUrl(image == null ? null : image.url, placeholder, fade);
    }

    public void loadUrl(com.solrilia.kitchenstories.model.feed.base.Image image) {
        loadUrl(image, 0, true);
    }

    public void loadUrl(com.solrilia.kitchenstories.model.feed.base.Image image, boolean fade) {
        loadUrl(image, 0, fade);
    }

    /** An API image by its address; none (null) shows the placeholder like an empty address. */
    public void loadUrl(com.solrilia.kitchenstories.model.feed.base.Image image, @DrawableRes int placeholder, boolean fade) {
        loadUrl(image == null ? null : image.url, placeholder, fade);
    }

    private void loadFile(String folderName, String fileName) {
        ImageInfo info = new ImageInfo(ImageHelperConstants.IMAGE_TYPE_COMMENT, folderName, fileName);
        File file = new File(ImageFileHelper.getImageDirectory(getContext(), info), fileName);
        Glide.with(getContext()).load(file).into(this);
    }

    /** A remote comment image by its URL, or one that is still uploading from its local file. */
    public void load(CommentImageUiModel model) {
        if (model == null || !model.isValid()) {
            return;
        }
        if (model.getCommentImage() != null) {
            loadUrl(model.getCommentImage().getImageUrl());
        } else {
            loadFile(model.getSubPath(), model.getFileName());
        }
    }

    public void load(ImageUiModel model) {
        if (model == null || !model.isValid()) {
            return;
        }
        if (model.getImage() != null) {
            loadUrl(model.getImage().getUrl());
        } else {
            loadFile(model.getSubPath(), model.getFileName());
        }
    }

    public void reset() {
        Glide.with(getContext()).clear(this);
        setImageDrawable(null);
    }
}
