/*
 * Binds a title row with a LinearLayout root, giving typed access to a show-more text, an
 * emoji-capable title and an optional recipe link text. bind requires the first two views and
 * throws a NullPointerException naming the first one that is absent. It leaves recipeLinkText null
 * when that view is not in the inflated layout.
 */
package com.solrilia.kitchenstories.feature.feed.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.emoji.widget.EmojiAppCompatTextView;

import com.solrilia.kitchenstories.feature.feed.R;

import androidx.viewbinding.ViewBindings;

public final class IncludeFeedModuleTitleContainerBinding {
  private final LinearLayout rootView;

  public final TextView showMore;

  public final EmojiAppCompatTextView title;

  /**
   * May be null, so callers must check it before use.
   */
  public final TextView recipeLinkText;

  private IncludeFeedModuleTitleContainerBinding(LinearLayout rootView, TextView showMore,
      EmojiAppCompatTextView title, TextView recipeLinkText) {
    this.rootView = rootView;
    this.showMore = showMore;
    this.title = title;
    this.recipeLinkText = recipeLinkText;
  }

  public static IncludeFeedModuleTitleContainerBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.W;
      TextView showMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (showMore == null) {
        break missingId;
      }

      id = R.id.f0;
      EmojiAppCompatTextView title = (EmojiAppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Shown only in the player module's title row.
      TextView recipeLinkText = (TextView) ViewBindings.findChildViewById(rootView, R.id.recipe_link_text);

      // id is not updated for the optional lookup, so a missing recipe link never reaches the
      // error path below.
      return new IncludeFeedModuleTitleContainerBinding((LinearLayout) rootView, showMore, title, recipeLinkText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public LinearLayout getRoot() {
    return rootView;
  }
}
