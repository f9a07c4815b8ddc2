/*
 * Presenter contract for a rating screen that combines rating state, state persistence and the
 * comment interactions, plus a check for an unsaved comment and a reset of it.
 */
package com.solrilia.kitchenstories.feature.rating.presentation;

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods;
import com.solrilia.kitchenstories.feature.common.presentation.StatePersistingPresenterMethods;

public interface PresenterMethods extends BasePresenterMethods, StatePersistingPresenterMethods, SetRatingWidgetPresenter, EnterCommentPresenterInteractionMethods {
   boolean hasUnsavedComment();

   void resetComment();
}
