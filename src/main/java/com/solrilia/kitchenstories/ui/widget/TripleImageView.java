package com.solrilia.kitchenstories.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.ultron.model.base.Image;
import com.solrilia.kitchenstories.ultron.model.user.Cookbook;

import java.util.List;

/**
 * The cover of a cookbook: the images of its first three items side by side.
 */
public class TripleImageView extends LinearLayout {
    public KSImageView mImage1;
    public KSImageView mImage2;
    public KSImageView mImage3;

    public TripleImageView(Context context) {
        this(context, null);
    }

    public TripleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TripleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.view_triple_image, this, true);
        ButterKnife.bind(this, this);
    }

    public void loadUrls(Cookbook cookbook) {
        loadUrls(cookbook == null ? null : cookbook.images);
    }

    /** Image n goes to view n; views past the list are cleared, and a null list clears all. */
    public void loadUrls(List<Image> images) {
        KSImageView[] views = {mImage1, mImage2, mImage3};
        for (int i = 0; i < views.length; i++) {
            if (images != null && i < images.size() && images.get(i) != null) {
                views[i].loadUrl(images.get(i).getUrl());
            } else {
                views[i].reset();
            }
        }
    }

    public void reset() {
        mImage1.reset();
        mImage2.reset();
        mImage3.reset();
    }
}
