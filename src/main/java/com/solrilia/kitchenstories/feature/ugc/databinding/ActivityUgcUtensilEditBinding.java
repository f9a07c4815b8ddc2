/*
 * Binds the layout R.layout.g to typed references: the root coordinator, a TimerView, a
 * MaterialToolbar and twenty-two further children. inflate creates the root and hands it to bind,
 * which looks up each child by id one after another. bind stops at the first absent child and
 * throws a NullPointerException with that id's resource name. Most children come in groups named
 * section, input and title. Each child is still looked up from the root, not from its section
 * view.
 */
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
 * field is null. rootView and coordinator are the same object.
 */
public final class ActivityUgcUtensilEditBinding {
  private final CoordinatorLayout rootView;

  /**
   * Same reference as rootView. It is public, while rootView is reached through getRoot.
   */
  public final CoordinatorLayout coordinator;

  public final TimerView timerView;

  public final MaterialToolbar toolbarLayout;

  public final LinearLayout utensilEditAdditionalInfoSection;

  public final EditText utensilEditAdditionalInfoInput;

  public final UgcSectionTitleView utensilEditAdditionalInfoTitle;

  public final AdvancedButton utensilEditAdvancedButton;

  public final LottieAnimationView utensilEditAdvancedLoadingIndicator;

  public final FrameLayout utensilEditAdvancedSection;

  public final ConstraintLayout utensilEditAdvancedSectionContent;

  /**
   * The amount group has an input and a title but no section view of its own, unlike the
   * additional-info, characteristic, name and size groups.
   */
  public final EditText utensilEditAmountInput;

  public final UgcSectionTitleView utensilEditAmountTitle;

  public final LinearLayout utensilEditCharacteristicSection;

  public final EditText utensilEditCharacteristicInput;

  public final UgcSectionTitleView utensilEditCharacteristicTitle;

  public final LinearLayout utensilEditNameSection;

  /**
   * The only input typed as EmojiAppCompatEditText; the others are plain EditText.
   * EmojiAppCompatEditText is itself an EditText, so code that handles every input alike can use
   * the EditText type.
   */
  public final EmojiAppCompatEditText utensilEditNameInput;

  /**
   * Looked up separately from utensilEditNameInput, and both are required by bind.
   */
  public final TextInputLayout utensilEditNameInputLayout;

  public final UgcSectionTitleView utensilEditNameTitle;

  public final LinearLayout utensilEditSizeSection;

  public final EditText utensilEditSizeInput;

  public final UgcSectionTitleView utensilEditSizeTitle;

  public final LinearLayout utensilEditSuggestionsSection;

  public final RecyclerView utensilEditSuggestionsList;

  public final UgcSectionTitleView utensilEditSuggestionsTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityUgcUtensilEditBinding(CoordinatorLayout rootView,
      CoordinatorLayout coordinator, TimerView timerView,
      MaterialToolbar toolbarLayout, LinearLayout utensilEditAdditionalInfoSection,
      EditText utensilEditAdditionalInfoInput, UgcSectionTitleView utensilEditAdditionalInfoTitle,
      AdvancedButton utensilEditAdvancedButton, LottieAnimationView utensilEditAdvancedLoadingIndicator,
      FrameLayout utensilEditAdvancedSection, ConstraintLayout utensilEditAdvancedSectionContent,
      EditText utensilEditAmountInput, UgcSectionTitleView utensilEditAmountTitle,
      LinearLayout utensilEditCharacteristicSection, EditText utensilEditCharacteristicInput,
      UgcSectionTitleView utensilEditCharacteristicTitle, LinearLayout utensilEditNameSection,
      EmojiAppCompatEditText utensilEditNameInput, TextInputLayout utensilEditNameInputLayout,
      UgcSectionTitleView utensilEditNameTitle,
      LinearLayout utensilEditSizeSection, EditText utensilEditSizeInput,
      UgcSectionTitleView utensilEditSizeTitle, LinearLayout utensilEditSuggestionsSection,
      RecyclerView utensilEditSuggestionsList, UgcSectionTitleView utensilEditSuggestionsTitle) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.timerView = timerView;
    this.toolbarLayout = toolbarLayout;
    this.utensilEditAdditionalInfoSection = utensilEditAdditionalInfoSection;
    this.utensilEditAdditionalInfoInput = utensilEditAdditionalInfoInput;
    this.utensilEditAdditionalInfoTitle = utensilEditAdditionalInfoTitle;
    this.utensilEditAdvancedButton = utensilEditAdvancedButton;
    this.utensilEditAdvancedLoadingIndicator = utensilEditAdvancedLoadingIndicator;
    this.utensilEditAdvancedSection = utensilEditAdvancedSection;
    this.utensilEditAdvancedSectionContent = utensilEditAdvancedSectionContent;
    this.utensilEditAmountInput = utensilEditAmountInput;
    this.utensilEditAmountTitle = utensilEditAmountTitle;
    this.utensilEditCharacteristicSection = utensilEditCharacteristicSection;
    this.utensilEditCharacteristicInput = utensilEditCharacteristicInput;
    this.utensilEditCharacteristicTitle = utensilEditCharacteristicTitle;
    this.utensilEditNameSection = utensilEditNameSection;
    this.utensilEditNameInput = utensilEditNameInput;
    this.utensilEditNameInputLayout = utensilEditNameInputLayout;
    this.utensilEditNameTitle = utensilEditNameTitle;
    this.utensilEditSizeSection = utensilEditSizeSection;
    this.utensilEditSizeInput = utensilEditSizeInput;
    this.utensilEditSizeTitle = utensilEditSizeTitle;
    this.utensilEditSuggestionsSection = utensilEditSuggestionsSection;
    this.utensilEditSuggestionsList = utensilEditSuggestionsList;
    this.utensilEditSuggestionsTitle = utensilEditSuggestionsTitle;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ActivityUgcUtensilEditBinding inflate(LayoutInflater inflater) {
    // Gives the inflater no parent and never attaches, so the root has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  public static ActivityUgcUtensilEditBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root that bind expects, not
    // parent.
    View root = inflater.inflate(R.layout.g, parent, false);
    if (attachToParent) {
      // addView needs a non-null parent, so attachToParent true with a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityUgcUtensilEditBinding bind(View rootView) {
    int id;
    missingId: {
      // The root cast comes first. A root of another type throws ClassCastException before any
      // child is looked up.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      // Lookups run in the order the fields are declared, so the id reported is the first missing
      // one in declaration order.
      id = R.id.k0;
      TimerView timerView = (TimerView) ViewBindings.findChildViewById(rootView, id);
      if (timerView == null) {
        break missingId;
      }

      id = R.id.l0;
      MaterialToolbar toolbarLayout = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.J1;
      // Each cast assumes the view under that id has the named type. A view of another type under
      // the same id throws ClassCastException here instead of the missing-view
      // NullPointerException.
      LinearLayout utensilEditAdditionalInfoSection = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (utensilEditAdditionalInfoSection == null) {
        break missingId;
      }

      id = R.id.K1;
      // Worked case: if both utensilEditAdditionalInfoInput and utensilEditNameInputLayout are absent, the message names only the
      // id checked here. utensilEditNameInputLayout's lookup is never reached.
      EditText utensilEditAdditionalInfoInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (utensilEditAdditionalInfoInput == null) {
        break missingId;
      }

      id = R.id.L1;
      UgcSectionTitleView utensilEditAdditionalInfoTitle =
          (UgcSectionTitleView) ViewBindings.findChildViewById(rootView, id);
      if (utensilEditAdditionalInfoTitle == null) {
        break missingId;
      }

      id = R.id.M1;
      // AdvancedButton is an app view class, so the layout must declare that exact class (or a
      // subclass) under R.id.M1 for this cast to succeed.
      AdvancedButton utensilEditAdvancedButton = (AdvancedButton) ViewBindings.findChildViewById(rootView, id);
      if (utensilEditAdvancedButton == null) {
        break missingId;
      }

      id = R.id.N1;
      LottieAnimationView utensilEditAdvancedLoadingIndicator =
          (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (utensilEditAdvancedLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.O1;
      // utensilEditAdvancedSection and utensilEditAdvancedSectionContent are separate required
      // lookups. A layout that has only one of them still fails bind.
      FrameLayout utensilEditAdvancedSection = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (utensilEditAdvancedSection == null) {
        break missingId;
      }

      id = R.id.P1;
      ConstraintLayout utensilEditAdvancedSectionContent =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (utensilEditAdvancedSectionContent == null) {
        break missingId;
      }

      id = R.id.Q1;
      EditText utensilEditAmountInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (utensilEditAmountInput == null) {
        break missingId;
      }

      id = R.id.R1;
      UgcSectionTitleView utensilEditAmountTitle =
          (UgcSectionTitleView) ViewBindings.findChildViewById(rootView, id);
      if (utensilEditAmountTitle == null) {
        break missingId;
      }

      id = R.id.S1;
      LinearLayout utensilEditCharacteristicSection = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (utensilEditCharacteristicSection == null) {
        break missingId;
      }

      id = R.id.T1;
      EditText utensilEditCharacteristicInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (utensilEditCharacteristicInput == null) {
        break missingId;
      }

      id = R.id.U1;
      UgcSectionTitleView utensilEditCharacteristicTitle =
          (UgcSectionTitleView) ViewBindings.findChildViewById(rootView, id);
      if (utensilEditCharacteristicTitle == null) {
        break missingId;
      }

      id = R.id.V1;
      LinearLayout utensilEditNameSection = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (utensilEditNameSection == null) {
        break missingId;
      }

      id = R.id.W1;
      // The cast requires an EmojiAppCompatEditText or a subclass. A plain EditText under R.id.W1
      // throws ClassCastException even though the other inputs accept one.
      EmojiAppCompatEditText utensilEditNameInput =
          (EmojiAppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (utensilEditNameInput == null) {
        break missingId;
      }

      id = R.id.X1;
      // Required even though utensilEditNameInput was found just above. Having the input without
      // this layout still ends in the missing-view exception naming R.id.X1.
      TextInputLayout utensilEditNameInputLayout =
          (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (utensilEditNameInputLayout == null) {
        break missingId;
      }

      id = R.id.Y1;
      UgcSectionTitleView utensilEditNameTitle =
          (UgcSectionTitleView) ViewBindings.findChildViewById(rootView, id);
      if (utensilEditNameTitle == null) {
        break missingId;
      }

      id = R.id.Z1;
      LinearLayout utensilEditSizeSection = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (utensilEditSizeSection == null) {
        break missingId;
      }

      id = R.id.a2;
      EditText utensilEditSizeInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (utensilEditSizeInput == null) {
        break missingId;
      }

      id = R.id.b2;
      UgcSectionTitleView utensilEditSizeTitle =
          (UgcSectionTitleView) ViewBindings.findChildViewById(rootView, id);
      if (utensilEditSizeTitle == null) {
        break missingId;
      }

      id = R.id.c2;
      LinearLayout utensilEditSuggestionsSection = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (utensilEditSuggestionsSection == null) {
        break missingId;
      }

      id = R.id.d2;
      // The list is only looked up and stored. Adapter and layout manager setup are not done in
      // this class.
      RecyclerView utensilEditSuggestionsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (utensilEditSuggestionsList == null) {
        break missingId;
      }

      id = R.id.e2;
      // The last required check. Reaching the constructor below means all twenty-four child
      // lookups returned non-null views.
      UgcSectionTitleView utensilEditSuggestionsTitle =
          (UgcSectionTitleView) ViewBindings.findChildViewById(rootView, id);
      if (utensilEditSuggestionsTitle == null) {
        break missingId;
      }

      // The same coordinator is passed twice, once as rootView and once as the public field.
      // Argument order must match the constructor exactly.
      return new ActivityUgcUtensilEditBinding(coordinator, coordinator,
          timerView, toolbarLayout, utensilEditAdditionalInfoSection, utensilEditAdditionalInfoInput, utensilEditAdditionalInfoTitle, utensilEditAdvancedButton,
          utensilEditAdvancedLoadingIndicator, utensilEditAdvancedSection, utensilEditAdvancedSectionContent, utensilEditAmountInput, utensilEditAmountTitle,
          utensilEditCharacteristicSection, utensilEditCharacteristicInput, utensilEditCharacteristicTitle, utensilEditNameSection, utensilEditNameInput,
          utensilEditNameInputLayout, utensilEditNameTitle, utensilEditSizeSection, utensilEditSizeInput,
          utensilEditSizeTitle, utensilEditSuggestionsSection, utensilEditSuggestionsList, utensilEditSuggestionsTitle);
    }
    // Reached only through a break, so id is one of the ids assigned above. Example: a layout
    // missing only R.id.e2 passes twenty-three checks and then reports the resource name of
    // R.id.e2.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need no throws clause. A caller that wants to
    // recover must catch it explicitly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
