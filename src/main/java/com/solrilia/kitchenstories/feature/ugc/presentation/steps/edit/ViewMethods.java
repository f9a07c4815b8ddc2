/*
 * Operations the step-edit presenter calls on its view: messages and toasts, the exit dialog,
 * keyboard hiding, save feedback, the step number, and renderState, which draws a whole
 * UgcStepEditUiState at once.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit;

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;
import com.solrilia.kitchenstories.feature.common.presentation.autoplay.VideoAutoPlayViewMethods;
import com.solrilia.kitchenstories.feature.common.presentation.media.MediaPickerViewMethods;

public interface ViewMethods extends BaseViewMethods, MediaPickerViewMethods, VideoAutoPlayViewMethods {
  /**
   * Takes a resource id to be looked up, unlike showToast, which takes text that is ready to show.
   */
  void showErrorMessage(int messageResId);

  void showToast(String message);

  void showStepNumber(int stepNumber);

  void showExitConfirmationDialog();

  void hideKeyboard();

  void showSaveSuccess();

  void renderState(UgcStepEditUiState ugcStepEditUiState);
}
