/*
 * Actions the title screen reports to its presenter, plus the base and media-picker interactions
 * it inherits.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.title;

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods;
import com.solrilia.kitchenstories.feature.common.presentation.media.MediaPickerPresenterInteractionMethods;

public interface PresenterMethods extends BasePresenterMethods, MediaPickerPresenterInteractionMethods {
   /**
    * Called with the raw text on each edit; the presenter trims it before storing.
    */
   void onTitleChanged(String newTitle);

   void onRecipeTitleEditClicked();

   void onAddRecipePhotoClicked();
}
