/*
 * Binds the five rating stars of SetRatingWidget and gives each one a click listener that forwards
 * the tapped view to onStarClick. The star views are kept in fields so unbind can detach those
 * listeners. The same five ids are then collected into the widget's star list in layout order.
 * unbind clears the list, detaches every listener, and rejects a second call.
 */
package com.solrilia.kitchenstories.ui.widget.rating;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;

public class SetRatingWidget_ViewBinding implements Unbinder {
  private SetRatingWidget target;

  /**
   * These five fields hold the star views only so unbind can remove their listeners; each is
   * assigned once in the constructor.
   */
  private View view2131362525;

  private View view2131362526;

  private View view2131362527;

  private View view2131362528;

  private View view2131362529;

  public SetRatingWidget_ViewBinding(final SetRatingWidget target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.star_1, "method 'onStarClick'");
    view2131362525 = view;
    // ButterKnife's debouncing listener drops a click that follows too quickly after another, so a
    // double tap reaches onStarClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStarClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.star_2, "method 'onStarClick'");
    view2131362526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStarClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.star_3, "method 'onStarClick'");
    view2131362527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStarClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.star_4, "method 'onStarClick'");
    view2131362528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStarClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.star_5, "method 'onStarClick'");
    view2131362529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStarClick(p0);
      }
    });
    // Listeners are wired before the list is filled, but clicks only run later, so onStarClick
    // always sees the populated list.
    target.mStars = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.star_1, "field 'mStars'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.star_2, "field 'mStars'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.star_3, "field 'mStars'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.star_4, "field 'mStars'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.star_5, "field 'mStars'", ImageView.class));
  }

  @Override
  public void unbind() {
    SetRatingWidget target = this.target;
    // The target is cleared before the views, so a repeated call throws here before it can touch
    // the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStars = null;

    // Removing each listener breaks the link from the star views back to the widget's click
    // handler.
    view2131362525.setOnClickListener(null);
    view2131362525 = null;
    view2131362526.setOnClickListener(null);
    view2131362526 = null;
    view2131362527.setOnClickListener(null);
    view2131362527 = null;
    view2131362528.setOnClickListener(null);
    view2131362528 = null;
    view2131362529.setOnClickListener(null);
    view2131362529 = null;
  }
}
