/*
 * Gives typed access to a view tree whose root is a ScrollView containing six text views and two
 * radio buttons. bind takes an already inflated root, finds each child by id in a fixed order and,
 * once all are found, passes them to the private constructor. The first absent id ends the search
 * with a NullPointerException naming it, so callers get either a complete binding or none.
 * scrollView and rootView refer to the same root object.
 */
package com.solrilia.kitchenstories.feature.settings.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.solrilia.kitchenstories.feature.settings.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentLegalInfoBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RadioButton radioButtonOne;

  @NonNull
  public final RadioButton radioButtonTwo;

  @NonNull
  public final TextView lastText;

  /**
   * Private, so bind is the only path here, and it calls this constructor only after all eight
   * children were found.
   */
  private FragmentLegalInfoBinding(@NonNull ScrollView rootView, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull TextView fourthText,
      @NonNull TextView fifthText, @NonNull ScrollView scrollView,
      @NonNull RadioButton radioButtonOne, @NonNull RadioButton radioButtonTwo,
      @NonNull TextView lastText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.scrollView = scrollView;
    this.radioButtonOne = radioButtonOne;
    this.radioButtonTwo = radioButtonTwo;
    this.lastText = lastText;
  }

  @NonNull
  public static FragmentLegalInfoBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being searched at each step, so after a break it names the absent view; for
    // example, if R.id.o is missing, thirdText fails and the later lookups never run.
    missingId: {
      id = R.id.m;
      TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.n;
      TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.o;
      TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.p;
      TextView fourthText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.q;
      TextView fifthText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      // The root becomes scrollView here, after the five text lookups; a root that is not a
      // ScrollView throws ClassCastException at this point only if those five lookups succeeded.
      ScrollView scrollView = (ScrollView) rootView;

      // Both radio buttons are required; a layout with only the first still fails at R.id.S,
      // naming that id.
      id = R.id.R;
      RadioButton radioButtonOne = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioButtonOne == null) {
        break missingId;
      }

      id = R.id.S;
      RadioButton radioButtonTwo = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioButtonTwo == null) {
        break missingId;
      }

      id = R.id.T;
      TextView lastText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lastText == null) {
        break missingId;
      }

      return new FragmentLegalInfoBinding((ScrollView) rootView, firstText, secondText, thirdText,
          fourthText, fifthText, scrollView, radioButtonOne, radioButtonTwo, lastText);
    }
    // getResourceName converts the stored id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
