/*
 * ButterKnife-style binding for the recipe tile. After the base binding, four required views are
 * looked up by id, type-checked, and stored in the tile's fields. The like container and play
 * button are then wired to the tile's methods through debouncing listeners. unbind runs the base
 * unbind first, then nulls the four fields and detaches and drops both listener views.
 */
package com.solrilia.kitchenstories.ui.widget;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;

public class RecipeTileLayout_ViewBinding<T extends RecipeTileLayout> extends BaseTileLayout_ViewBinding<T> {
    private View likesContainerView;
    private View playButtonView;

    public RecipeTileLayout_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        // Each lookup throws if the view is missing or has a different type. The quoted field name
        // appears in that error.
        target.mLikesIcon = Utils.findRequiredViewAsType(source, R.id.likes_icon, "field 'mLikesIcon'", ImageView.class);
        target.mLikes = Utils.findRequiredViewAsType(source, R.id.likes_count, "field 'mLikes'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'mToolbar'", Toolbar.class);
        target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.likes_container, "method 'toggleFavoriteStatus'");
        likesContainerView = view;
        // The debouncing listener ignores clicks that arrive in quick succession, so one tap
        // toggles the like only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) { target.toggleFavoriteStatus(); }
        });
        view = Utils.findRequiredView(source, R.id.btn_play, "method 'togglePlayButton'");
        playButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) { target.togglePlayButton(); }
        });
    }

    @Override public void unbind() {
        // The target is captured before super.unbind, so whatever the base does with its own
        // field, the fields below can still be cleared.
        T target = (T) this.target;

        super.unbind();

        target.mLikesIcon = null;
        target.mLikes = null;
        target.mToolbar = null;
        target.mTime = null;
        likesContainerView.setOnClickListener(null);
        likesContainerView = null;
        playButtonView.setOnClickListener(null);
        playButtonView = null;
    }
}
