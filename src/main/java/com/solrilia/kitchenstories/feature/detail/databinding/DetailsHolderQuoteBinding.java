/*
 * Binds a LinearLayout root to two required emoji-capable text views, which bind looks up by ID;
 * the first one that is missing is reported through NullPointerException.
 */
package com.solrilia.kitchenstories.feature.detail.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.emoji.widget.EmojiAppCompatTextView;

import com.solrilia.kitchenstories.feature.detail.R;

import androidx.viewbinding.ViewBindings;

public final class DetailsHolderQuoteBinding {
  private final LinearLayout rootView;

  public final EmojiAppCompatTextView quoteText;

  public final EmojiAppCompatTextView authorText;

  private DetailsHolderQuoteBinding(LinearLayout rootView,
      EmojiAppCompatTextView quoteText, EmojiAppCompatTextView authorText) {
    this.rootView = rootView;
    this.quoteText = quoteText;
    this.authorText = authorText;
  }

  public static DetailsHolderQuoteBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.g;
      EmojiAppCompatTextView quoteText = ViewBindings.findChildViewById(rootView, id);
      if (quoteText == null) {
        break missingId;
      }

      id = R.id.B;
      EmojiAppCompatTextView authorText = ViewBindings.findChildViewById(rootView, id);
      if (authorText == null) {
        break missingId;
      }

      // Both text views are known to be non-null here, and the LinearLayout cast is the last
      // check, throwing ClassCastException for any other root type.
      return new DetailsHolderQuoteBinding((LinearLayout) rootView, quoteText, authorText);
    }
    // getResourceName turns the failed numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
