/*
 * Wires the author holder's three view fields to views looked up by id in the row view, and unbind
 * clears them again. The two methods are meant to be called once each, in that order.
 */
package com.solrilia.kitchenstories.mvp.feeddetail.article.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.ui.widget.KSImageView;

public class ArticleAuthorHolder_ViewBinding implements Unbinder {
  private ArticleAuthorHolder target;

  /**
   * Each lookup requires a view with that id of the given type. The quoted field name is the text
   * ButterKnife reports when a lookup fails.
   */
  public ArticleAuthorHolder_ViewBinding(ArticleAuthorHolder target, View source) {
    this.target = target;

    target.mAuthorImage = Utils.findRequiredViewAsType(source, R.id.details_author_image, "field 'mAuthorImage'", KSImageView.class);
    target.mAuthorName = Utils.findRequiredViewAsType(source, R.id.details_author_name, "field 'mAuthorName'", TextView.class);
    target.mAuthorOccupation = Utils.findRequiredViewAsType(source, R.id.details_author_occupation, "field 'mAuthorOccupation'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied and nulled first, so a second unbind hits the null check and throws
    // instead of clearing twice. Nulling the fields lets the holder drop its view references.
    ArticleAuthorHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAuthorImage = null;
    target.mAuthorName = null;
    target.mAuthorOccupation = null;
  }
}
