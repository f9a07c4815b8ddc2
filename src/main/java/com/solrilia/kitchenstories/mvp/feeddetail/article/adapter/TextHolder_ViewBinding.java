/*
 * Binds TextHolder's text view from the source view and loads the italic and medium Brandon fonts
 * through the source view's context. unbind clears the target and the text view, and throws if run
 * twice.
 */
package com.solrilia.kitchenstories.mvp.feeddetail.article.adapter;

import android.content.Context;
import android.support.v4.content.res.ResourcesCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;

public class TextHolder_ViewBinding implements Unbinder {
  private TextHolder target;

  public TextHolder_ViewBinding(TextHolder target, View source) {
    this.target = target;

    target.mTextView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'mTextView'", TextView.class);
    Context context = source.getContext();
    target.mItalicTypeface = ResourcesCompat.getFont(context, R.font.brandon_text_italic);
    target.mBoldTypeface = ResourcesCompat.getFont(context, R.font.brandon_text_medium);
  }

  @Override
  public void unbind() {
    TextHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The two typeface fields keep their values after unbinding; only the view reference is
    // cleared.
    target.mTextView = null;
  }
}
