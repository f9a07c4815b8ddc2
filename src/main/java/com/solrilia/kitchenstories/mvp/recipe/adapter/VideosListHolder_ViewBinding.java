/*
 * Connects VideosListHolder's title and separator fields to views looked up by id in source, and
 * nulls them on unbind. The separator is fetched as a plain View with no type check, and the title
 * through findRequiredViewAsType as a TextView.
 */
package com.solrilia.kitchenstories.mvp.recipe.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;

public class VideosListHolder_ViewBinding<T extends VideosListHolder> implements Unbinder {
    protected T target;

    public VideosListHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.recipe_video_list_title, "field 'mTitle'", TextView.class);
        target.mSeparator = Utils.findRequiredView(source, R.id.separator, "field 'mSeparator'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, after which target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitle = null;
        target.mSeparator = null;

        this.target = null;
    }
}
