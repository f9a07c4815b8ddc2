/*
 * Lists the view operations the recipe editor presenter calls: back and preview button visibility,
 * the step indicator and step content, the sync date text and a missing-title message.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation;

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;

public abstract interface ViewMethods
  extends BaseViewMethods
{
  public abstract void hideBackButton();
  
  public abstract void hidePreviewButton();
  
  public abstract void setDateText(String text);
  
  public abstract void setStepIndicator(int step);
  
  public abstract void showBackButton();
  
  public abstract void showCurrentStep(int step);
  
  public abstract void showDescriptionRequired();
  
  public abstract void showPreviewBeforePublishButton(boolean visible);
  
  public static final class DefaultImpls
  {
    // bit 0 of the mask selects the default value true for visible
    public static void showPreviewBeforePublishButton$default(ViewMethods view, boolean visible, int mask, Object handler)
    {
      if (handler != null) {
        // A non-null handler marks a super call with default arguments, which this helper rejects.
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showPreviewBeforePublishButton");
      }
      // E.g. mask 1 with visible false still passes true; mask 0 passes visible as given.
      view.showPreviewBeforePublishButton((mask & 1) != 0 ? true : visible);
    }
  }
}
