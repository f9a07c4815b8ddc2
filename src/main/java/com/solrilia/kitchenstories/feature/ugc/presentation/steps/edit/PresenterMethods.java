/*
 * Declares every user event the step-edit screen forwards to its presenter: description input,
 * utensil list edits, ingredient and media selection, navigation, undo, save and delete.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit;

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods;
import com.solrilia.kitchenstories.feature.common.presentation.StatePersistingPresenterMethods;
import com.solrilia.kitchenstories.feature.common.presentation.autoplay.VideoAutoPlayPresenterInteractionMethods;
import com.solrilia.kitchenstories.feature.common.presentation.media.MediaPickerPresenterInteractionMethods;

/**
 * Extends four parent contracts, so one implementing presenter also handles the media-picker,
 * video-autoplay and state-saving callbacks for this screen.
 */
public interface PresenterMethods extends BasePresenterMethods,
    MediaPickerPresenterInteractionMethods,
    VideoAutoPlayPresenterInteractionMethods,
    StatePersistingPresenterMethods {

  void onAddIngredientClicked();

  void onStepDescriptionInputChanged(String title);

  void onUtensilAddButtonClicked();

  /**
   * The utensil and the int are passed through as given; this contract sets no range for the int.
   */
  void onUtensilMoved(UgcUtensil utensil, int amount);

  void onUtensilDeleted(UgcUtensil utensil);

  void onUtensilSwiped(UgcUtensil utensil);

  void onUtensilClicked(UgcUtensil utensil);

  void onBackPressed();

  void onUndoButtonClicked();

  void onAddStepImageClicked();

  void onSaveClicked();

  void onDeleteClicked();

  void onVideoClicked();

  void onStepDescriptionInputClicked();

  void onUtensilDragStarted();

  void onCameraClicked();

  /**
   * Receives a position index from the view rather than a step object.
   */
  void onStepSelected(int position);
}
