package com.solrilia.kitchenstories.feature.detail.presentation.recipe;

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods;
import com.solrilia.kitchenstories.feature.common.presentation.StatePersistingPresenterMethods;
import com.solrilia.kitchenstories.feature.common.presentation.autoplay.VideoAutoPlayPresenterInteractionMethods;
import com.solrilia.kitchenstories.feature.common.presentation.comment.AddCommentImagePresenterMethods;
import com.solrilia.kitchenstories.feature.common.presentation.recipe.RecipeDetailContentClickHandler;
import com.solrilia.kitchenstories.feature.common.ui.detail.LastVisibleRecipeSections;
import com.solrilia.kitchenstories.tracking.constants.TrackPropertyValue;

/**
 * Presenter contract for the recipe detail screen. It joins the base presenter, content click,
 * video autoplay, comment image and state persistence contracts, so an implementation has to cover
 * all of them as well as the methods below.
 */
public interface PresenterMethods extends BasePresenterMethods, RecipeDetailContentClickHandler,
    VideoAutoPlayPresenterInteractionMethods, AddCommentImagePresenterMethods,
    StatePersistingPresenterMethods {
  void trackEvent(TrackPropertyValue propertyValue);

  void onError();

  void onLastVisibleSectionChanged(LastVisibleRecipeSections sections);

  void onRecipeShown();

  void onBackPressed();

  void onResume();

  void onPause();

  void onPageResumed();

  void onDestroy();

  void onReload();

  void refreshRecipe();

  void onToggled(boolean isEnabled);

  /**
   * Declares no members.
   */
  final class DefaultImpls {
  }
}
