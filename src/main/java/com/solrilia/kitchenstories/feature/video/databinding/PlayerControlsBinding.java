/*
 * Binds the player controls view to typed fields: bind looks up eleven child views by id in a
 * fixed order and builds the holder only once all are found. ActivityPlayerDetailBinding calls
 * bind on its nested controls view, so a failure here surfaces while the whole player screen is
 * being bound. The first null lookup stops the search and throws a NullPointerException with that
 * id's resource name, leaving later ids unchecked.
 */
package com.solrilia.kitchenstories.feature.video.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.common.view.PlayWidget;
import com.solrilia.kitchenstories.feature.video.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

public final class PlayerControlsBinding {
  private final RelativeLayout rootView;

  /**
   * Bound as a plain View with no cast, so the layout may use any view type at this id.
   */
  public final View dividerView;

  public final MaterialButton playButton;

  public final LinearLayout controlsLayout;

  public final TextView titleText;

  public final PlayWidget playWidget;

  public final RecyclerView recyclerView;

  public final LinearLayout footerLayout;

  public final AppCompatSeekBar seekBar;

  public final TextView currentTimeText;

  public final TextView durationText;

  public final MaterialToolbar toolbar;

  private PlayerControlsBinding(RelativeLayout rootView, View dividerView,
      MaterialButton playButton, LinearLayout controlsLayout,
      TextView titleText, PlayWidget playWidget,
      RecyclerView recyclerView, LinearLayout footerLayout,
      AppCompatSeekBar seekBar, TextView currentTimeText,
      TextView durationText, MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.playButton = playButton;
    this.controlsLayout = controlsLayout;
    this.titleText = titleText;
    this.playWidget = playWidget;
    this.recyclerView = recyclerView;
    this.footerLayout = footerLayout;
    this.seekBar = seekBar;
    this.currentTimeText = currentTimeText;
    this.durationText = durationText;
    this.toolbar = toolbar;
  }

  public static PlayerControlsBinding bind(View rootView) {
    int id;
    // Every check breaks out of this block with id set to the lookup that failed; the block cannot
    // fall through because its last statement returns.
    missingId: {
      id = R.id.b;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.c;
      // Each cast assumes the layout declares that exact class or a subclass; a different class at
      // the id throws ClassCastException rather than the missing-view exception.
      MaterialButton playButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.g;
      LinearLayout controlsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (controlsLayout == null) {
        break missingId;
      }

      id = R.id.h;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.i;
      PlayWidget playWidget = (PlayWidget) ViewBindings.findChildViewById(rootView, id);
      if (playWidget == null) {
        break missingId;
      }

      id = R.id.k;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.l;
      LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.m;
      AppCompatSeekBar seekBar = (AppCompatSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.n;
      TextView currentTimeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currentTimeText == null) {
        break missingId;
      }

      id = R.id.o;
      TextView durationText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.r;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Because the root is cast last, a wrong root type is only detected after all eleven
      // children are found, and it throws ClassCastException.
      return new PlayerControlsBinding((RelativeLayout) rootView, dividerView, playButton,
          controlsLayout, titleText, playWidget, recyclerView, footerLayout, seekBar,
          currentTimeText, durationText, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
