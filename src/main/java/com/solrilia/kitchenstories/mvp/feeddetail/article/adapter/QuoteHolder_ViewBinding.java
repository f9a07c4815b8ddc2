/*
 * Looks up the required quote and author TextViews in the source view and assigns them to the
 * QuoteHolder. unbind may run only once: it clears this binding's target first, then both fields.
 */
package com.solrilia.kitchenstories.mvp.feeddetail.article.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;

public class QuoteHolder_ViewBinding implements Unbinder {
  private QuoteHolder target;

  public QuoteHolder_ViewBinding(QuoteHolder target, View source) {
    this.target = target;

    target.mQuote = Utils.findRequiredViewAsType(source, R.id.quote, "field 'mQuote'", TextView.class);
    target.mAuthor = Utils.findRequiredViewAsType(source, R.id.author, "field 'mAuthor'", TextView.class);
  }

  @Override
  public void unbind() {
    QuoteHolder target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQuote = null;
    target.mAuthor = null;
  }
}
