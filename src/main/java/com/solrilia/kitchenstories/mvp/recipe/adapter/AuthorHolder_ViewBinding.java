/*
 * Connects AuthorHolder's fields to the views in its row and routes clicks on the testimonial and
 * on the author box to the holder's methods. unbind reverses this by clearing the fields, both
 * listeners and the target; a second call throws IllegalStateException.
 */
package com.solrilia.kitchenstories.mvp.recipe.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.ui.widget.KSImageView;

public class AuthorHolder_ViewBinding<T extends AuthorHolder> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener set on the testimonial view.
   */
  private View view2131755369;

  /**
   * Kept so unbind can remove the listener set on the author box.
   */
  private View view2131755364;

  public AuthorHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is absent from the row. The
    // testimonial view is both a field and a click target.
    view = Utils.findRequiredView(source, R.id.details_author_testimonial, "field 'mAuthorTestimonial' and method 'onClickTestimonial'");
    target.mAuthorTestimonial = Utils.castView(view, R.id.details_author_testimonial, "field 'mAuthorTestimonial'", TextView.class);
    view2131755369 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has
    // settled, so a double tap calls onClickTestimonial once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTestimonial();
      }
    });
    target.mAuthorImage = Utils.findRequiredViewAsType(source, R.id.details_author_image, "field 'mAuthorImage'", KSImageView.class);
    target.mAuthorName = Utils.findRequiredViewAsType(source, R.id.details_author_name, "field 'mAuthorName'", TextView.class);
    target.mAuthorOccupation = Utils.findRequiredViewAsType(source, R.id.details_author_occupation, "field 'mAuthorOccupation'", TextView.class);
    target.mAuthorHyperlink = Utils.findRequiredViewAsType(source, R.id.details_author_hyperlink, "field 'mAuthorHyperlink'", TextView.class);
    // The author box is only a click target; no field holds it.
    view = Utils.findRequiredView(source, R.id.details_author_box, "method 'onAuthorClick'");
    view2131755364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAuthorClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAuthorTestimonial = null;
    target.mAuthorImage = null;
    target.mAuthorName = null;
    target.mAuthorOccupation = null;
    target.mAuthorHyperlink = null;

    view2131755369.setOnClickListener(null);
    view2131755369 = null;
    view2131755364.setOnClickListener(null);
    view2131755364 = null;

    this.target = null;
  }
}
