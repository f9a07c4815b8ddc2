package com.solrilia.kitchenstories.feature.ugc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.emoji.widget.EmojiAppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.solrilia.kitchenstories.feature.common.view.TimerView;
import com.solrilia.kitchenstories.feature.ugc.R;
import com.solrilia.kitchenstories.feature.ugc.ui.UgcSectionTitleView;
import com.solrilia.kitchenstories.feature.ugc.ui.common.AdvancedButton;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Typed view references for one inflated layout. Every child view is required, so after bind no
 * field is null. rootView and coordinatorLayout are the same object.
 */
public final class ActivityUgcUtensilEditBinding {
  private final CoordinatorLayout rootView;

  public final CoordinatorLayout coordinatorLayout;

  public final TimerView timerView;

  public final MaterialToolbar toolbar;

  public final LinearLayout linearLayout;

  public final EditText editText;

  public final UgcSectionTitleView sectionTitleView;

  public final AdvancedButton advancedButton;

  public final LottieAnimationView lottieAnimationView;

  public final FrameLayout frameLayout;

  public final ConstraintLayout constraintLayout;

  public final EditText secondEditText;

  public final UgcSectionTitleView secondSectionTitleView;

  public final LinearLayout secondLinearLayout;

  public final EditText thirdEditText;

  public final UgcSectionTitleView thirdSectionTitleView;

  public final LinearLayout thirdLinearLayout;

  public final EmojiAppCompatEditText emojiEditText;

  public final TextInputLayout textInputLayout;

  public final UgcSectionTitleView fourthSectionTitleView;

  public final LinearLayout fourthLinearLayout;

  public final EditText fourthEditText;

  public final UgcSectionTitleView fifthSectionTitleView;

  public final LinearLayout fifthLinearLayout;

  public final RecyclerView recyclerView;

  public final UgcSectionTitleView sixthSectionTitleView;

  /**
   * Several parameters share a type: four EditText, five LinearLayout and six UgcSectionTitleView.
   * A swapped argument here or in the call from bind still compiles and would bind the wrong view
   * to a field.
   */
  private ActivityUgcUtensilEditBinding(CoordinatorLayout rootView,
      CoordinatorLayout coordinatorLayout, TimerView timerView,
      MaterialToolbar toolbar, LinearLayout linearLayout,
      EditText editText, UgcSectionTitleView sectionTitleView,
      AdvancedButton advancedButton, LottieAnimationView lottieAnimationView,
      FrameLayout frameLayout, ConstraintLayout constraintLayout,
      EditText secondEditText, UgcSectionTitleView secondSectionTitleView,
      LinearLayout secondLinearLayout, EditText thirdEditText,
      UgcSectionTitleView thirdSectionTitleView, LinearLayout thirdLinearLayout,
      EmojiAppCompatEditText emojiEditText, TextInputLayout textInputLayout,
      UgcSectionTitleView fourthSectionTitleView,
      LinearLayout fourthLinearLayout, EditText fourthEditText,
      UgcSectionTitleView fifthSectionTitleView, LinearLayout fifthLinearLayout,
      RecyclerView recyclerView, UgcSectionTitleView sixthSectionTitleView) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.timerView = timerView;
    this.toolbar = toolbar;
    this.linearLayout = linearLayout;
    this.editText = editText;
    this.sectionTitleView = sectionTitleView;
    this.advancedButton = advancedButton;
    this.lottieAnimationView = lottieAnimationView;
    this.frameLayout = frameLayout;
    this.constraintLayout = constraintLayout;
    this.secondEditText = secondEditText;
    this.secondSectionTitleView = secondSectionTitleView;
    this.secondLinearLayout = secondLinearLayout;
    this.thirdEditText = thirdEditText;
    this.thirdSectionTitleView = thirdSectionTitleView;
    this.thirdLinearLayout = thirdLinearLayout;
    this.emojiEditText = emojiEditText;
    this.textInputLayout = textInputLayout;
    this.fourthSectionTitleView = fourthSectionTitleView;
    this.fourthLinearLayout = fourthLinearLayout;
    this.fourthEditText = fourthEditText;
    this.fifthSectionTitleView = fifthSectionTitleView;
    this.fifthLinearLayout = fifthLinearLayout;
    this.recyclerView = recyclerView;
    this.sixthSectionTitleView = sixthSectionTitleView;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ActivityUgcUtensilEditBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityUgcUtensilEditBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. With attachToParent true, a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.g, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required child that is absent. Lookups stop at
   * the first null, so only one missing id is ever reported per call.
   */
  public static ActivityUgcUtensilEditBinding bind(View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a wrong root type throws ClassCastException even when
      // children are also missing.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      // Each required lookup sets id before searching, so id always matches the view being checked
      // when the block breaks.
      id = R.id.k0;
      TimerView timerView = (TimerView) ViewBindings.findChildViewById(rootView, id);
      if (timerView == null) {
        break missingId;
      }

      id = R.id.l0;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.J1;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.K1;
      // Worked case: if both editText and textInputLayout are absent, the message names only the
      // id checked here. textInputLayout's lookup is never reached.
      EditText editText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.L1;
      UgcSectionTitleView sectionTitleView =
          (UgcSectionTitleView) ViewBindings.findChildViewById(rootView, id);
      if (sectionTitleView == null) {
        break missingId;
      }

      id = R.id.M1;
      AdvancedButton advancedButton = (AdvancedButton) ViewBindings.findChildViewById(rootView, id);
      if (advancedButton == null) {
        break missingId;
      }

      id = R.id.N1;
      LottieAnimationView lottieAnimationView =
          (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.O1;
      FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.P1;
      ConstraintLayout constraintLayout =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.Q1;
      EditText secondEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (secondEditText == null) {
        break missingId;
      }

      id = R.id.R1;
      UgcSectionTitleView secondSectionTitleView =
          (UgcSectionTitleView) ViewBindings.findChildViewById(rootView, id);
      if (secondSectionTitleView == null) {
        break missingId;
      }

      id = R.id.S1;
      LinearLayout secondLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondLinearLayout == null) {
        break missingId;
      }

      id = R.id.T1;
      EditText thirdEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (thirdEditText == null) {
        break missingId;
      }

      id = R.id.U1;
      UgcSectionTitleView thirdSectionTitleView =
          (UgcSectionTitleView) ViewBindings.findChildViewById(rootView, id);
      if (thirdSectionTitleView == null) {
        break missingId;
      }

      id = R.id.V1;
      LinearLayout thirdLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (thirdLinearLayout == null) {
        break missingId;
      }

      id = R.id.W1;
      EmojiAppCompatEditText emojiEditText =
          (EmojiAppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (emojiEditText == null) {
        break missingId;
      }

      id = R.id.X1;
      TextInputLayout textInputLayout =
          (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.Y1;
      UgcSectionTitleView fourthSectionTitleView =
          (UgcSectionTitleView) ViewBindings.findChildViewById(rootView, id);
      if (fourthSectionTitleView == null) {
        break missingId;
      }

      id = R.id.Z1;
      LinearLayout fourthLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fourthLinearLayout == null) {
        break missingId;
      }

      id = R.id.a2;
      EditText fourthEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (fourthEditText == null) {
        break missingId;
      }

      id = R.id.b2;
      UgcSectionTitleView fifthSectionTitleView =
          (UgcSectionTitleView) ViewBindings.findChildViewById(rootView, id);
      if (fifthSectionTitleView == null) {
        break missingId;
      }

      id = R.id.c2;
      LinearLayout fifthLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fifthLinearLayout == null) {
        break missingId;
      }

      id = R.id.d2;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.e2;
      UgcSectionTitleView sixthSectionTitleView =
          (UgcSectionTitleView) ViewBindings.findChildViewById(rootView, id);
      if (sixthSectionTitleView == null) {
        break missingId;
      }

      // The same coordinatorLayout is passed twice, once as rootView and once as the public field.
      // Argument order must match the constructor exactly.
      return new ActivityUgcUtensilEditBinding(coordinatorLayout, coordinatorLayout,
          timerView, toolbar, linearLayout, editText, sectionTitleView, advancedButton,
          lottieAnimationView, frameLayout, constraintLayout, secondEditText, secondSectionTitleView,
          secondLinearLayout, thirdEditText, thirdSectionTitleView, thirdLinearLayout, emojiEditText,
          textInputLayout, fourthSectionTitleView, fourthLinearLayout, fourthEditText,
          fifthSectionTitleView, fifthLinearLayout, recyclerView, sixthSectionTitleView);
    }
    // getResourceName throws Resources.NotFoundException instead if the id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
