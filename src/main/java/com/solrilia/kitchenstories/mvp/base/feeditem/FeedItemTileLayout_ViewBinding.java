/*
 * Wires FeedItemTileLayout's views and click handlers. The constructor assigns the four view
 * fields from the source view and attaches debouncing listeners to the likes container and the
 * play button, which call toggleFavoriteStatus and togglePlayButton. unbind reverses this: it
 * clears the fields and listeners, then lets the superclass unbind its own.
 */
package com.solrilia.kitchenstories.mvp.base.feeditem;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.mvp.base.BaseTileLayout_ViewBinding;

public class FeedItemTileLayout_ViewBinding extends BaseTileLayout_ViewBinding {
    private FeedItemTileLayout target;

    private View view2131362281;

    private View view2131361907;

    public FeedItemTileLayout_ViewBinding(final FeedItemTileLayout target, View source) {
        // The superclass binding runs first, so the base tile fields are in place before these.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
        // string names the field in that error.
        target.mLikesIcon = Utils.findRequiredViewAsType(source, R.id.likes_icon, "field 'mLikesIcon'", ImageView.class);
        target.mLikes = Utils.findRequiredViewAsType(source, R.id.likes_count, "field 'mLikes'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'mToolbar'", Toolbar.class);
        target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.likes_container, "method 'toggleFavoriteStatus'");
        // The clicked views are kept so unbind can detach their listeners.
        view2131362281 = view;
        // DebouncingOnClickListener collapses rapid repeat clicks, so a quick double tap does not
        // toggle the like twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toggleFavoriteStatus();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_play, "method 'togglePlayButton'");
        view2131361907 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.togglePlayButton();
            }
        });
    }

    @Override
    public void unbind() {
        FeedItemTileLayout target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLikesIcon = null;
        target.mLikes = null;
        target.mToolbar = null;
        target.mTime = null;

        view2131362281.setOnClickListener(null);
        view2131362281 = null;
        view2131361907.setOnClickListener(null);
        view2131361907 = null;

        super.unbind();
    }
}
