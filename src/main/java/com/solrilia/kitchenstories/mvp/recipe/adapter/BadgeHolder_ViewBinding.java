/*
 * Attaches BadgeHolder's four view fields to the row's views and sends watch-now clicks to
 * watchVideo. unbind clears them and may be called only once; a second call throws
 * IllegalStateException.
 */
package com.solrilia.kitchenstories.mvp.recipe.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.ui.widget.KSImageView;

public class BadgeHolder_ViewBinding<T extends BadgeHolder> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can detach the click listener from the watch-now view.
   */
  private View view2131755373;

  public BadgeHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The watch-now view is both stored as a field and given the click listener; if the id is
    // missing, findRequiredView fails with this description.
    view = Utils.findRequiredView(source, R.id.details_badge_watch_now, "field 'mWatchNow' and method 'watchVideo'");
    target.mWatchNow = view;
    view2131755373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.watchVideo();
      }
    });
    // findRequiredViewAsType also checks the view's type and fails if the view is not a
    // ProgressBar.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.details_badge_progressbar, "field 'mProgressBar'", ProgressBar.class);
    target.mRcpImage = Utils.findRequiredViewAsType(source, R.id.details_badge_rcp, "field 'mRcpImage'", ImageView.class);
    target.mParallaxImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mParallaxImage'", KSImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWatchNow = null;
    target.mProgressBar = null;
    target.mRcpImage = null;
    target.mParallaxImage = null;

    // The listener is removed from the kept view, since the holder's field was cleared just above.
    view2131755373.setOnClickListener(null);
    view2131755373 = null;

    // Clearing the target makes any later unbind call throw.
    this.target = null;
  }
}
