/*
 * Inflates the activity_ugc_ingredient_edit layout and binds its seventeen required child views,
 * plus the CoordinatorLayout root, to public final fields. The root is public as coordinator, and
 * getRoot returns that same object. bind checks each ID in a fixed order, from the views with IDs
 * k0 and l0 down to the fraction buttons. It throws NullPointerException naming the first ID it
 * cannot find, so a partly filled binding is never returned.
 */
package com.solrilia.kitchenstories.feature.ugc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.emoji.widget.EmojiAppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;
import com.solrilia.kitchenstories.feature.common.view.TimerView;
import com.solrilia.kitchenstories.feature.ugc.R;
import com.solrilia.kitchenstories.feature.ugc.ui.UgcSectionTitleView;
import com.solrilia.kitchenstories.feature.ugc.ui.common.AdvancedButton;
import com.solrilia.kitchenstories.feature.ugc.ui.ingredients.edit.UgcFractionButtons;

/**
 * Typed view references of the ingredient editor: the name input with its suggestions, and the
 * form with amount, unit, additional information and characteristic.
 */
public final class ActivityUgcIngredientEditBinding {
  /**
   * The root passed to bind itself, not a child found by ID; getRoot returns it.
   */
  public final CoordinatorLayout coordinator;
  public final TimerView timerView;
  public final MaterialToolbar toolbarLayout;
  public final LinearLayout ingredientEditContainer;
  /**
   * Holds the view with ID ingredient_edit_name_input.
   */
  public final EmojiAppCompatEditText emojiEdit;
  public final LinearLayout optionsLayout;
  public final RecyclerView ingredientEditSuggestionsSectionList;
  public final LinearLayout formLayout;
  public final EditText amountEdit;
  /**
   * Despite its name, this field holds the view with ID ingredient_edit_unit_input.
   */
  public final EditText noteEdit;
  public final AdvancedButton ingredientEditAdvancedButton;
  public final LinearLayout ingredientEditAdvancedSection;
  public final LottieAnimationView ingredientEditAdvancedLoadingIndicator;
  public final LinearLayout ingredientEditAdvancedSectionContent;
  /**
   * Despite its name, this holds the view with ID ingredient_edit_additional_info_input; the name
   * input is emojiEdit.
   */
  public final EditText nameEdit;
  public final UgcSectionTitleView ugcIngredientEditCharacteristicSectionTitle;
  public final EditText ingredientEditCharacteristicSectionInput;
  public final UgcFractionButtons fractionButtons;

  /**
   * Only bind calls this, and only after every lookup returned a view, so no field is ever null.
   */
  private ActivityUgcIngredientEditBinding(CoordinatorLayout coordinator, TimerView timerView, MaterialToolbar toolbarLayout, LinearLayout ingredientEditContainer, EmojiAppCompatEditText emojiEdit, LinearLayout optionsLayout, RecyclerView ingredientEditSuggestionsSectionList, LinearLayout formLayout, EditText amountEdit, EditText noteEdit, AdvancedButton ingredientEditAdvancedButton, LinearLayout ingredientEditAdvancedSection, LottieAnimationView ingredientEditAdvancedLoadingIndicator, LinearLayout ingredientEditAdvancedSectionContent, EditText nameEdit, UgcSectionTitleView ugcIngredientEditCharacteristicSectionTitle, EditText ingredientEditCharacteristicSectionInput, UgcFractionButtons fractionButtons) {
    this.coordinator = coordinator;
    this.timerView = timerView;
    this.toolbarLayout = toolbarLayout;
    this.ingredientEditContainer = ingredientEditContainer;
    this.emojiEdit = emojiEdit;
    this.optionsLayout = optionsLayout;
    this.ingredientEditSuggestionsSectionList = ingredientEditSuggestionsSectionList;
    this.formLayout = formLayout;
    this.amountEdit = amountEdit;
    this.noteEdit = noteEdit;
    this.ingredientEditAdvancedButton = ingredientEditAdvancedButton;
    this.ingredientEditAdvancedSection = ingredientEditAdvancedSection;
    this.ingredientEditAdvancedLoadingIndicator = ingredientEditAdvancedLoadingIndicator;
    this.ingredientEditAdvancedSectionContent = ingredientEditAdvancedSectionContent;
    this.nameEdit = nameEdit;
    this.ugcIngredientEditCharacteristicSectionTitle = ugcIngredientEditCharacteristicSectionTitle;
    this.ingredientEditCharacteristicSectionInput = ingredientEditCharacteristicSectionInput;
    this.fractionButtons = fractionButtons;
  }

  public CoordinatorLayout getRoot() {
    return coordinator;
  }

  /**
   * Inflates without a parent and without attaching, for callers that set the root as content
   * themselves.
   */
  public static ActivityUgcIngredientEditBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityUgcIngredientEditBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is applied by hand after inflation rather than by the inflater. With it true,
    // parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_ugc_ingredient_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each ID under rootView with ViewBindings.findChildViewById. The order of the steps
   * decides which ID is reported when several are missing: with both k0 and l0 absent, the message
   * names k0, because that check comes first.
   */
  public static ActivityUgcIngredientEditBinding bind(View rootView) {
    int id;
    // Every break leaves this block with id still naming the view that was absent, skipping the
    // constructor call at the end.
    missingId: {
      id = R.id.k0;
      TimerView timerView = ViewBindings.findChildViewById(rootView, id);
      if (timerView == null) {
        break missingId;
      }

      id = R.id.l0;
      MaterialToolbar toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.ingredient_edit_container;
      LinearLayout ingredientEditContainer = ViewBindings.findChildViewById(rootView, id);
      if (ingredientEditContainer == null) {
        break missingId;
      }

      id = R.id.ingredient_edit_name_input;
      EmojiAppCompatEditText emojiEdit = ViewBindings.findChildViewById(rootView, id);
      if (emojiEdit == null) {
        break missingId;
      }

      id = R.id.ingredient_edit_options;
      LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.id.ingredient_edit_suggestions_section_list;
      RecyclerView ingredientEditSuggestionsSectionList = ViewBindings.findChildViewById(rootView, id);
      if (ingredientEditSuggestionsSectionList == null) {
        break missingId;
      }

      id = R.id.ingredient_edit_form;
      LinearLayout formLayout = ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      id = R.id.ingredient_edit_amount_input;
      EditText amountEdit = ViewBindings.findChildViewById(rootView, id);
      if (amountEdit == null) {
        break missingId;
      }

      // The unit input is stored in the local and field called noteEdit, so code that reads the
      // unit must use noteEdit.
      id = R.id.ingredient_edit_unit_input;
      EditText noteEdit = ViewBindings.findChildViewById(rootView, id);
      if (noteEdit == null) {
        break missingId;
      }

      id = R.id.ingredient_edit_advanced_button;
      AdvancedButton ingredientEditAdvancedButton = ViewBindings.findChildViewById(rootView, id);
      if (ingredientEditAdvancedButton == null) {
        break missingId;
      }

      id = R.id.ingredient_edit_advanced_section;
      LinearLayout ingredientEditAdvancedSection = ViewBindings.findChildViewById(rootView, id);
      if (ingredientEditAdvancedSection == null) {
        break missingId;
      }

      id = R.id.ingredient_edit_advanced_loading_indicator;
      LottieAnimationView ingredientEditAdvancedLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ingredientEditAdvancedLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.ingredient_edit_advanced_section_content;
      LinearLayout ingredientEditAdvancedSectionContent = ViewBindings.findChildViewById(rootView, id);
      if (ingredientEditAdvancedSectionContent == null) {
        break missingId;
      }

      // The additional information input is stored in nameEdit, not in a field named for it.
      id = R.id.ingredient_edit_additional_info_input;
      EditText nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.ugc_ingredient_edit_characteristic_section_title;
      UgcSectionTitleView ugcIngredientEditCharacteristicSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (ugcIngredientEditCharacteristicSectionTitle == null) {
        break missingId;
      }

      // The characteristic input is an EditText found separately from its title view above; both
      // are required, so a layout with only one of them fails.
      id = R.id.ingredient_edit_characteristic_section_input;
      EditText ingredientEditCharacteristicSectionInput = ViewBindings.findChildViewById(rootView, id);
      if (ingredientEditCharacteristicSectionInput == null) {
        break missingId;
      }

      id = R.id.ingredient_edit_fraction_buttons;
      UgcFractionButtons fractionButtons = ViewBindings.findChildViewById(rootView, id);
      if (fractionButtons == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several neighbours share a type
      // (LinearLayout or EditText), so swapping two of them would still compile but bind each
      // field to the other view.
      return new ActivityUgcIngredientEditBinding((CoordinatorLayout) rootView, timerView, toolbarLayout, ingredientEditContainer, emojiEdit, optionsLayout, ingredientEditSuggestionsSectionList, formLayout, amountEdit, noteEdit, ingredientEditAdvancedButton, ingredientEditAdvancedSection, ingredientEditAdvancedLoadingIndicator, ingredientEditAdvancedSectionContent, nameEdit, ugcIngredientEditCharacteristicSectionTitle, ingredientEditCharacteristicSectionInput, fractionButtons);
    }
    // Reached only after a break. getResourceName turns the int ID into its resource name so that
    // the exception message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
