/*
 * Binds the player screen's inflated layout to typed view fields. inflate builds the view tree
 * from a layout resource and hands it to bind. bind looks up each required child by id and wraps
 * the nested controls view in its own PlayerControlsBinding. It builds the holder only if every
 * lookup succeeds. A missing child ends binding with a NullPointerException naming that child's
 * resource, so a layout edit that drops or renames an id fails at bind time rather than later.
 */
package com.solrilia.kitchenstories.feature.video.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.solrilia.kitchenstories.feature.common.view.ProductPlacementOverlayView;
import com.solrilia.kitchenstories.feature.common.view.TimerView;
import com.solrilia.kitchenstories.feature.video.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityPlayerDetailBinding {
  private final CoordinatorLayout rootView;

  public final LinearLayout containerLayout;

  /**
   * Holds the same object as rootView, since bind casts the root itself rather than looking up a
   * child.
   */
  public final CoordinatorLayout coordinatorLayout;

  public final TextureView textureView;

  public final ProductPlacementOverlayView productPlacementOverlay;

  public final TimerView timerView;

  public final PlayerControlsBinding playerControls;

  private ActivityPlayerDetailBinding(CoordinatorLayout rootView,
      LinearLayout containerLayout, CoordinatorLayout coordinatorLayout,
      TextureView textureView, ProductPlacementOverlayView productPlacementOverlay,
      TimerView timerView, PlayerControlsBinding playerControls) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.textureView = textureView;
    this.productPlacementOverlay = productPlacementOverlay;
    this.timerView = timerView;
    this.playerControls = playerControls;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ActivityPlayerDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPlayerDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand, so the returned binding always
    // wraps the inflated root; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPlayerDetailBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that was
    // just tried, so the code after the block reports the first missing view.
    missingId: {
      id = R.id.a;
      LinearLayout containerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      // The root must itself be a CoordinatorLayout, otherwise this cast throws
      // ClassCastException.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.d;
      TextureView textureView = (TextureView) ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      id = R.id.j;
      ProductPlacementOverlayView productPlacementOverlay =
          (ProductPlacementOverlayView) ViewBindings.findChildViewById(rootView, id);
      if (productPlacementOverlay == null) {
        break missingId;
      }

      id = R.id.p;
      TimerView timerView = (TimerView) ViewBindings.findChildViewById(rootView, id);
      if (timerView == null) {
        break missingId;
      }

      id = R.id.s;
      View playerControls = ViewBindings.findChildViewById(rootView, id);
      if (playerControls == null) {
        break missingId;
      }
      // This nested bind can throw its own missing-view exception for ids inside the controls
      // view.
      PlayerControlsBinding binding_playerControls = PlayerControlsBinding.bind(playerControls);

      return new ActivityPlayerDetailBinding((CoordinatorLayout) rootView, containerLayout,
          coordinatorLayout, textureView, productPlacementOverlay, timerView,
          binding_playerControls);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
