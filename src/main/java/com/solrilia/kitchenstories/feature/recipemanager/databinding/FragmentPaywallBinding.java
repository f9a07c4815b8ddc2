/*
 * Binds a paywall root of any View type to its header image, icon, title, surface and list. bind
 * requires the header image, title, surface and RecyclerView, and throws NullPointerException
 * naming the first one missing. The icon is looked up without a check, so the icon field may be
 * null and callers must test it before use.
 */
package com.solrilia.kitchenstories.feature.recipemanager.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.common.ui.material.MaterialSurfaceFrameLayout;
import com.solrilia.kitchenstories.feature.recipemanager.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentPaywallBinding {
  /**
   * The root is kept as a plain View, so bind needs no cast and accepts any root type.
   */
  private final View rootView;

  public final ImageView headerImage;

  public final View overlay;

  public final ImageView icon;

  public final TextView title;

  public final MaterialSurfaceFrameLayout surface;

  public final RecyclerView recyclerView;

  private FragmentPaywallBinding(View rootView, ImageView headerImage, View overlay,
      ImageView icon, TextView title, MaterialSurfaceFrameLayout surface,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.headerImage = headerImage;
    this.overlay = overlay;
    this.icon = icon;
    this.title = title;
    this.surface = surface;
    this.recyclerView = recyclerView;
  }

  public static FragmentPaywallBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.b;
      ImageView headerImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      // Optional view, may be absent in some layout variants
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.l);

      // The icon lookup above sets no id, so any failure from here on reports the title, surface
      // or list id, never the icon.
      id = R.id.m;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.n;
      MaterialSurfaceFrameLayout surface = (MaterialSurfaceFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (surface == null) {
        break missingId;
      }

      id = R.id.o;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentPaywallBinding(rootView, headerImage, rootView, icon, title, surface,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
