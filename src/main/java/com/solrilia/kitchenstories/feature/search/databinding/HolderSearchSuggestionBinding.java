/*
 * Binds a LinearLayout root to its icon and text views, giving callers typed access without
 * casting.
 */
package com.solrilia.kitchenstories.feature.search.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.solrilia.kitchenstories.feature.search.R;

import androidx.viewbinding.ViewBindings;

@SuppressWarnings("unused")
public final class HolderSearchSuggestionBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  private HolderSearchSuggestionBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView text) {
    this.root = rootView;
    this.icon = icon;
    this.text = text;
  }

  @NonNull
  public static HolderSearchSuggestionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    missingId: {
      // The icon is resolved first; if both icon and text are missing, the exception names the
      // icon's id only.
      id = R.id.A;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.B;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs last, after both children are found, so a wrong root
      // class surfaces as ClassCastException rather than as the missing-view message.
      return new HolderSearchSuggestionBinding((LinearLayout) rootView, icon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
