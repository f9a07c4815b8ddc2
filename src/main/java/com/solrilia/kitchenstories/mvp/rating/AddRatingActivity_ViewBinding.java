/*
 * Connects AddRatingActivity's annotated fields and click handlers to views found under a source
 * view, and undoes that connection on unbind. The constructor looks up each view by id, assigns
 * the fields and installs debouncing click listeners that forward to rateItem or
 * onRatingSuggestionClicked. The clicked views are also kept in this object's own fields so that
 * unbind can detach their listeners. unbind clears the activity's fields, removes the listeners
 * and then lets the base binding clear its part.
 */
package com.solrilia.kitchenstories.mvp.rating;

import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.ui.base.BaseActivity_ViewBinding;
import com.solrilia.kitchenstories.ui.widget.rating.SetRatingWidget;

public class AddRatingActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind; a null value marks the binding as already cleared.
   */
  private AddRatingActivity target;

  /**
   * Kept only so unbind can remove the listener; the suggestion view fields below serve the same
   * purpose.
   */
  private View rateButtonView;

  private View suggestion1View;

  private View suggestion2View;

  private View suggestion3View;

  private View suggestion4View;

  private View suggestion5View;

  public AddRatingActivity_ViewBinding(AddRatingActivity target, View source) {
    // The base binding handles the base activity's own fields before this class binds the rating
    // views.
    super(target, source);

    this.target = target;

    // findRequiredView throws when the id is missing and names the field in the message, so a
    // layout without one of these views fails here rather than with a later null dereference.
    target.mLoadingIndicator = Utils.findRequiredView(source, R.id.loading_indicator, "field 'mLoadingIndicator'");
    target.mRatingBlock = Utils.findRequiredView(source, R.id.rating_block, "field 'mRatingBlock'");
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'mToolbar'", Toolbar.class);
    // One lookup serves both the field and the click handler, and castView checks that the view is
    // a Button.
    View view = Utils.findRequiredView(source, R.id.btn_submit_rating, "field 'mButton' and method 'rateItem'");
    target.mButton = Utils.castView(view, R.id.btn_submit_rating, "field 'mButton'", Button.class);
    rateButtonView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a fast double tap
    // calls rateItem once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rateItem();
      }
    });
    target.mRatingWidget = Utils.findRequiredViewAsType(source, R.id.set_rating_widget, "field 'mRatingWidget'", SetRatingWidget.class);
    target.mHeadline = Utils.findRequiredViewAsType(source, R.id.rating_headline, "field 'mHeadline'", TextView.class);
    target.mSubline = Utils.findRequiredViewAsType(source, R.id.rating_subline, "field 'mSubline'", TextView.class);
    // The only optional lookup here: a missing card view leaves the field null, which onCreate
    // checks for.
    target.mCardView = Utils.findOptionalViewAsType(source, R.id.card_view, "field 'mCardView'", CardView.class);
    target.mBackground = Utils.findRequiredView(source, R.id.background, "field 'mBackground'");
    target.mGridLayout = Utils.findRequiredViewAsType(source, R.id.grid_layout, "field 'mGridLayout'", GridLayout.class);
    // Each suggestion listener forwards the clicked view, so the activity can tell the five
    // buttons apart by id.
    view = Utils.findRequiredView(source, R.id.add_rating_suggestion_1_stars, "method 'onRatingSuggestionClicked'");
    suggestion1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRatingSuggestionClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_rating_suggestion_2_stars, "method 'onRatingSuggestionClicked'");
    suggestion2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRatingSuggestionClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_rating_suggestion_3_stars, "method 'onRatingSuggestionClicked'");
    suggestion3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRatingSuggestionClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_rating_suggestion_4_stars, "method 'onRatingSuggestionClicked'");
    suggestion4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRatingSuggestionClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_rating_suggestion_5_stars, "method 'onRatingSuggestionClicked'");
    suggestion5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRatingSuggestionClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddRatingActivity target = this.target;
    // A second unbind fails at once instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that the check above catches any later call.
    this.target = null;

    target.mLoadingIndicator = null;
    target.mRatingBlock = null;
    target.mToolbar = null;
    target.mButton = null;
    target.mRatingWidget = null;
    target.mHeadline = null;
    target.mSubline = null;
    target.mCardView = null;
    target.mBackground = null;
    target.mGridLayout = null;

    // Removing the listeners drops their references to the activity, which they reach through
    // target.
    rateButtonView.setOnClickListener(null);
    rateButtonView = null;
    suggestion1View.setOnClickListener(null);
    suggestion1View = null;
    suggestion2View.setOnClickListener(null);
    suggestion2View = null;
    suggestion3View.setOnClickListener(null);
    suggestion3View = null;
    suggestion4View.setOnClickListener(null);
    suggestion4View = null;
    suggestion5View.setOnClickListener(null);
    suggestion5View = null;

    // The base class is unbound last, after this class has cleared its own fields.
    super.unbind();
  }
}
