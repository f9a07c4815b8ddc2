/*
 * Connects VideoPlayerActivity's loading indicator and root FrameLayout to views found in its
 * layout by id. unbind clears both fields so the activity does not keep views after teardown.
 */
package com.solrilia.kitchenstories.ui.video;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;

public class VideoPlayerActivity$$ViewBinder<T extends com.solrilia.kitchenstories.ui.video.VideoPlayerActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.activity_player_progress_loading, "field 'mProgress'");
        target.mProgress = view;
        view = finder.findRequiredView(source, R.id.activity_player_root, "field 'mRoot'");
        // The root view is cast to FrameLayout because the target field has that type, while the
        // progress view stays a plain View.
        target.mRoot = finder.<FrameLayout>castView(view, R.id.activity_player_root, "field 'mRoot'");
    }

    @Override public void unbind(T target) {
        target.mProgress = null;
        target.mRoot = null;
    }
}
