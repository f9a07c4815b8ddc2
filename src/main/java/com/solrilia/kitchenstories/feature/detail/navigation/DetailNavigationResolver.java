/*
 * Maps a route string to a navigation endpoint for the recipe and article detail screens. Each
 * screen has a plain route that yields a fragment endpoint, and an "/as_new_activity" route that
 * yields an activity endpoint hosting the same fragment in EmptyContainerActivity.
 */
package com.solrilia.kitchenstories.feature.detail.navigation;

import com.solrilia.kitchenstories.feature.common.navigation.NavigationEndpoint;
import com.solrilia.kitchenstories.feature.common.navigation.NavigationEndpointActivity;
import com.solrilia.kitchenstories.feature.common.navigation.NavigationEndpointFragment;
import com.solrilia.kitchenstories.feature.common.navigation.NavigationResolver;
import com.solrilia.kitchenstories.feature.common.ui.emptycontainer.EmptyContainerActivity;
import com.solrilia.kitchenstories.feature.detail.ui.article.ArticleDetailFragment;
import com.solrilia.kitchenstories.feature.detail.ui.recipe.RecipeDetailFragment;

public final class DetailNavigationResolver implements NavigationResolver {
   @Override
   public NavigationEndpoint resolve(String to) {
      NavigationEndpoint endpoint;
      // A string switch compares with equals, so matching is exact and case-sensitive, and a null
      // route throws NullPointerException.
      switch(to) {
      case "detail/recipe":
         endpoint = new NavigationEndpointFragment(RecipeDetailFragment.class, true);
         break;
      case "detail/recipe/as_new_activity":
         endpoint = new NavigationEndpointActivity(EmptyContainerActivity.class, RecipeDetailFragment.class);
         break;
      case "detail/article":
         endpoint = new NavigationEndpointFragment(ArticleDetailFragment.class, true);
         break;
      case "detail/article/as_new_activity":
         endpoint = new NavigationEndpointActivity(EmptyContainerActivity.class, ArticleDetailFragment.class);
         break;
      // Any other route, such as "detail/recipe/" with a trailing slash, yields null, so callers
      // must handle a null result.
      default:
         endpoint = null;
      }

      return endpoint;
   }
}
