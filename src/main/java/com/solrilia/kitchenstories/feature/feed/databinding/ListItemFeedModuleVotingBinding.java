/*
 * Binds a poll feed item whose root is a LinearLayout, exposing its question, option and result
 * views together with their surrounding containers, spacing and footer. bind looks up the seven
 * children in a fixed order and stops at the first missing one, throwing a NullPointerException
 * that names its resource. Only when all seven are found does it cast the root and build the
 * instance, so every public field is non-null.
 */
package com.solrilia.kitchenstories.feature.feed.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrilia.kitchenstories.feature.common.view.RoundedFrameLayout;
import com.solrilia.kitchenstories.feature.common.view.StatusBarSpacingView;
import com.solrilia.kitchenstories.feature.feed.R;
import com.solrilia.kitchenstories.feature.feed.ui.poll.PollOptionsLayout;

import androidx.viewbinding.ViewBindings;

public final class ListItemFeedModuleVotingBinding {
  private final LinearLayout rootView;

  public final RoundedFrameLayout roundedContainer;

  public final LinearLayout pollContainer;

  public final TextView questionText;

  public final PollOptionsLayout pollOptions;

  public final TextView resultText;

  public final StatusBarSpacingView statusBarSpacing;

  public final TextView footerText;

  /**
   * Private and reached only through bind, which supplies every argument non-null.
   */
  private ListItemFeedModuleVotingBinding(LinearLayout rootView, RoundedFrameLayout roundedContainer,
      LinearLayout pollContainer, TextView questionText, PollOptionsLayout pollOptions,
      TextView resultText, StatusBarSpacingView statusBarSpacing, TextView footerText) {
    this.rootView = rootView;
    this.roundedContainer = roundedContainer;
    this.pollContainer = pollContainer;
    this.questionText = questionText;
    this.pollOptions = pollOptions;
    this.resultText = resultText;
    this.statusBarSpacing = statusBarSpacing;
    this.footerText = footerText;
  }

  public static ListItemFeedModuleVotingBinding bind(View rootView) {
    int id;
    // Labeled block for the shared error path, where a break leaves id on the lookup that failed.
    // For a layout without the footer, six lookups succeed and the message names the resource for
    // R.id.f0.
    missingId: {
      id = R.id.F;
      RoundedFrameLayout roundedContainer = (RoundedFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (roundedContainer == null) {
        break missingId;
      }

      id = R.id.G;
      LinearLayout pollContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pollContainer == null) {
        break missingId;
      }

      id = R.id.N;
      TextView questionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.S;
      // A view with this id but of another class fails the cast with ClassCastException before the
      // null check is reached.
      PollOptionsLayout pollOptions = (PollOptionsLayout) ViewBindings.findChildViewById(rootView, id);
      if (pollOptions == null) {
        break missingId;
      }

      id = R.id.T;
      TextView resultText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      // Uses the same id as the spacing view in the outgoing link and player bindings. Lookups are
      // scoped to this root, so the ids do not collide.
      id = R.id.X;
      StatusBarSpacingView statusBarSpacing = (StatusBarSpacingView) ViewBindings.findChildViewById(rootView, id);
      if (statusBarSpacing == null) {
        break missingId;
      }

      id = R.id.f0;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The unchecked root cast happens here, after all lookups. A root that is not a LinearLayout
      // throws ClassCastException at this point.
      return new ListItemFeedModuleVotingBinding((LinearLayout) rootView, roundedContainer,
          pollContainer, questionText, pollOptions, resultText, statusBarSpacing, footerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public LinearLayout getRoot() {
    return rootView;
  }
}
