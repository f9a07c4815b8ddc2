/*
 * Calls the cooking mode presenter makes on its screen: closing it, scrolling to a page, and
 * setting the page count and current page, on top of the comment image, base and video autoplay
 * view contracts.
 */
package com.solrilia.kitchenstories.feature.cookingmode.presentation;

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;
import com.solrilia.kitchenstories.feature.common.presentation.autoplay.VideoAutoPlayViewMethods;
import com.solrilia.kitchenstories.feature.common.presentation.comment.AddCommentImageViewMethods;

public interface ViewMethods extends AddCommentImageViewMethods, BaseViewMethods, VideoAutoPlayViewMethods {
   void closeFragment();
   void scrollToStep(int index);
   void setStepCount(int count);
   void setCurrentStep(int stepIndex);
}
