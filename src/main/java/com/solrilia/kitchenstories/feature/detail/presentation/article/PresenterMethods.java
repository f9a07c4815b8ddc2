/*
 * Declares what the article detail view may call on its presenter, on top of the shared detail
 * contract and the video autoplay contract: read the shown article, build a tile for a recipe,
 * open a user profile, and confirm removal from the cookbook.
 */
package com.solrilia.kitchenstories.feature.detail.presentation.article;

import com.solrilia.kitchenstories.feature.common.presentation.autoplay.VideoAutoPlayPresenterInteractionMethods;
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.FeedItemTileViewModel;
import com.solrilia.kitchenstories.feature.detail.presentation.base.BaseDetailPresenterMethods;
import com.solrilia.kitchenstories.repository.common.model.feeditem.Article;
import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe;

public interface PresenterMethods
    extends BaseDetailPresenterMethods, VideoAutoPlayPresenterInteractionMethods {
  Article getArticle();

  FeedItemTileViewModel createRecipeTile(Recipe recipe);

  void openProfileById(String userId, boolean showFollowingScreen);

  void onDeleteFromCookbookConfirmed();
}
