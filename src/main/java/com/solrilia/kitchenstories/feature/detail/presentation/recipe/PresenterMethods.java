package com.solrilia.kitchenstories.feature.detail.presentation.recipe;

import android.content.Intent;

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods;
import com.solrilia.kitchenstories.feature.common.presentation.StatePersistingPresenterMethods;
import com.solrilia.kitchenstories.feature.common.presentation.autoplay.VideoAutoPlayPresenterInteractionMethods;
import com.solrilia.kitchenstories.feature.common.presentation.recipe.RecipeDetailContentClickHandler;
import com.solrilia.kitchenstories.feature.common.ui.detail.LastVisibleRecipeSections;
import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe;
import com.solrilia.kitchenstories.tracking.constants.TrackPropertyValue;

/**
 * Presenter contract for the recipe detail screen. It joins the base presenter, content click,
 * video autoplay and state persistence contracts, so an implementation has to cover all of them as
 * well as the methods below, which the screen calls.
 */
public interface PresenterMethods extends BasePresenterMethods, RecipeDetailContentClickHandler,
    VideoAutoPlayPresenterInteractionMethods, StatePersistingPresenterMethods {
  void toggleLike(TrackPropertyValue openFrom);

  void onLastVisibleSectionsChanged(LastVisibleRecipeSections sections);

  void setDualPane(boolean dualPane);

  void startCookingMode();

  void showShoppingList();

  void onRetryRecipeLoading();

  void onEditClicked();

  void onDeleteClicked();

  void onAddToCookbookClicked();

  void onSecondaryDialogAction();

  void onImageCaptured(Intent data);

  void addCommentImage(int deletePosition);

  void resetUtensilsAd();

  /** The recipe loaded so far, or null before it arrives. */
  Recipe getRecipe();
}
