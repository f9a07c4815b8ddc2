/*
 * Wires the article tile's play button to togglePlayButton after the base binding has set up the
 * shared fields. The click goes through a debouncing listener. unbind detaches that listener and
 * drops the view reference.
 */
package com.solrilia.kitchenstories.ui.widget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;

public class ArticleTileLayout_ViewBinding<T extends ArticleTileLayout> extends BaseTileLayout_ViewBinding<T> {
    private View playButtonView;

    public ArticleTileLayout_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        // Throws if the layout lacks btn_play. The description text appears in that error.
        view = Utils.findRequiredView(source, R.id.btn_play, "method 'togglePlayButton'");
        playButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) { target.togglePlayButton(); }
        });
    }

    @Override public void unbind() {
        super.unbind();

        // The listener holds the target, so clearing it lets the tile be released.
        playButtonView.setOnClickListener(null);
        playButtonView = null;
    }
}
