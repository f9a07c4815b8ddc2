/*
 * Looks up the four child views of an ArticleImageView by id and stores them in its
 * package-visible fields. Each lookup throws, naming the field, when the view is missing or has
 * another type. unbind clears the fields and the target, so a second unbind throws
 * IllegalStateException.
 */
package com.solrilia.kitchenstories.mvp.article.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.ui.widget.KSImageView;

public class ArticleImageView_ViewBinding<T extends ArticleImageView> implements Unbinder {
    protected T target;

    public ArticleImageView_ViewBinding(T target, View source) {
        this.target = target;

        target.mImageFrame = Utils.findRequiredViewAsType(source, R.id.image_bg, "field 'mImageFrame'", FrameLayout.class);
        target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", KSImageView.class);
        target.mSource = Utils.findRequiredViewAsType(source, R.id.source, "field 'mSource'", TextView.class);
        target.mSubTitle = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'mSubTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target marks a binding that has already been cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mImageFrame = null;
        target.mImage = null;
        target.mSource = null;
        target.mSubTitle = null;

        this.target = null;
    }
}
