/*
 * Wires RatingHolder to its layout. One lookup of the rating view both fills mRating and receives
 * a click listener that calls openRating. unbind removes that listener and the field, so the view
 * no longer points back at the holder.
 */
package com.solrilia.kitchenstories.mvp.feeddetail.recipe.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.ui.widget.rating.RatingWidget;

public class RatingHolder_ViewBinding implements Unbinder {
    private RatingHolder target;

    private View ratingView;

    public RatingHolder_ViewBinding(final RatingHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing; castView then checks that the same view
        // is a RatingWidget.
        view = Utils.findRequiredView(source, R.id.rating, "field 'mRating' and method 'openRating'");
        target.mRating = Utils.castView(view, R.id.rating, "field 'mRating'", RatingWidget.class);
        ratingView = view;
        // ButterKnife's DebouncingOnClickListener ignores clicks that follow right after one it
        // has just handled, so a quick double tap does not call openRating twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openRating();
            }
        });
    }

    @Override
    public void unbind() {
        RatingHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRating = null;

        // The view reference is kept only so that its listener can be detached here.
        ratingView.setOnClickListener(null);
        ratingView = null;
    }
}
