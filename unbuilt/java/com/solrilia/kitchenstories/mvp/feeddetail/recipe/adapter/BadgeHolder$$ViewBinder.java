/*
 * Connects BadgeHolder's view fields to the views of its inflated layout and wires the watch-now
 * click, then clears those fields on unbind. bind looks up each id as a required view, casts the
 * view to the field's type and assigns it. unbind nulls the same six fields so the holder drops
 * its view references.
 */
package com.solrilia.kitchenstories.mvp.feeddetail.recipe.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solrilia.kitchenstories.R;

public class BadgeHolder$$ViewBinder<T extends BadgeHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is absent from source, so
        // a layout lacking any of these ids stops binding instead of leaving a null field.
        view = finder.findRequiredView(source, R.id.details_badge_title, "field 'title'");
        target.title = finder.castView(view, R.id.details_badge_title, "field 'title'");
        view = finder.findRequiredView(source, R.id.details_badge_image, "field 'badge'");
        target.badge = finder.castView(view, R.id.details_badge_image, "field 'badge'");
        view = finder.findRequiredView(source, R.id.details_badge_watch_now, "field 'watchNow' and method 'watchVideo'");
        // watchNow is stored without a cast because the field is declared as a plain View.
        target.watchNow = view;
        // The debouncing listener ignores clicks that arrive right after one it has already
        // handled, so a quick double tap calls watchVideo once.
        view .setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.watchVideo();
            }
        });
        view = finder.findRequiredView(source, R.id.details_badge_progressbar, "field 'progressBar'");
        target.progressBar = finder.castView(view, R.id.details_badge_progressbar, "field 'progressBar'");
        view = finder.findRequiredView(source, R.id.details_badge_rcp, "field 'rcpImage'");
        target.rcpImage = finder.castView(view, R.id.details_badge_rcp, "field 'rcpImage'");
        view = finder.findRequiredView(source, R.id.details_badge_empty_rcp, "field 'emptyRcpImage'");
        target.emptyRcpImage = finder.castView(view, R.id.details_badge_empty_rcp, "field 'emptyRcpImage'");
    }

    @Override
    public void unbind(T target) {
        target.title = null;
        target.badge = null;
        target.watchNow = null;
        target.progressBar = null;
        target.rcpImage = null;
        target.emptyRcpImage = null;
    }
}
