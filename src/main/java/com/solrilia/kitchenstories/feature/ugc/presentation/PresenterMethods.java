/*
 * Declares the editor actions a view can trigger on its presenter, adding step moves, preview and
 * finishing to the base and state-saving presenter contracts.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation;

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods;
import com.solrilia.kitchenstories.feature.common.presentation.StatePersistingPresenterMethods;

public abstract interface PresenterMethods
  extends BasePresenterMethods, StatePersistingPresenterMethods
{
  public abstract void finishEditing();
  
  public abstract void goToNextStep();
  
  public abstract void goToPreviousStep();
  
  public abstract void navigateToPreview();
}
