package com.solrilia.kitchenstories.feature.feed.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.emoji.widget.EmojiAppCompatTextView;

import com.solrilia.kitchenstories.feature.feed.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for an included title container. ListItemFeedModulePlayerBinding also binds it, so that
 * include needs a LinearLayout root with both children.
 */
public final class IncludeFeedModuleTitleContainerBinding {
  private final LinearLayout rootView;

  public final TextView titleText;

  public final EmojiAppCompatTextView bodyText;

  private IncludeFeedModuleTitleContainerBinding(LinearLayout rootView, TextView titleText,
      EmojiAppCompatTextView bodyText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.bodyText = bodyText;
  }

  /**
   * A missing child ends in a NullPointerException that names its resource. The root cast runs
   * only after both lookups succeed.
   */
  public static IncludeFeedModuleTitleContainerBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.W;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.f0;
      EmojiAppCompatTextView bodyText = (EmojiAppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      return new IncludeFeedModuleTitleContainerBinding((LinearLayout) rootView, titleText, bodyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public LinearLayout getRoot() {
    return rootView;
  }
}
