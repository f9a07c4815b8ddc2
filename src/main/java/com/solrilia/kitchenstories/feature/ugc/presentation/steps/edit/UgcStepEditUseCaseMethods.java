/*
 * Contract for the use case that owns the step being edited. It loads a draft step by id, applies
 * edits to the image, video, ingredients, utensils and description, and exposes the current step
 * as a stream. It can save, discard or report pending changes, and saveState and restoreState
 * carry its data across recreation as a Parcelable.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit;

import android.os.Parcelable;

import com.solrilia.kitchenstories.repository.common.model.image.Image;
import com.solrilia.kitchenstories.repository.common.model.ugc.DraftStep;
import com.solrilia.kitchenstories.repository.common.model.ugc.DraftUtensil;
import com.solrilia.kitchenstories.repository.common.model.video.Video;

import java.util.List;

import io.reactivex.subjects.BehaviorSubject;

public interface UgcStepEditUseCaseMethods {
  void restoreState(Parcelable state);

  Parcelable saveState();

  /**
   * Because this is a BehaviorSubject, a new subscriber immediately gets the most recently emitted
   * step.
   */
  BehaviorSubject<DraftStep> getStepState();

  void setImage(Image image);

  void setVideo(Video video);

  void setSelectedIngredients(List<String> selectedIngredients);

  void setUtensils(List<DraftUtensil> utensils);

  void updateDescription(String description);

  void initWithDraftStepId(String draftStepId);

  void addUtensil(DraftUtensil utensil);

  void updateUtensil(DraftUtensil utensil);

  void discardChanges();

  void saveStep();

  boolean hasChanges();
}
