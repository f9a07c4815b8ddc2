/*
 * Turns Ultron feed module content entries into typed items for recipes, articles or featured
 * searches. Each branch passes the entry's own title to FieldHelper.firstNonEmpty ahead of the
 * content's title and keeps the entry's subtitle. An entry whose content is missing, or an article
 * that maps to null, gives null, and toFeedModuleContentItemList leaves such entries out.
 */
package com.solrilia.kitchenstories.repository.common.model.feed;

import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.solrilia.kitchenstories.repository.common.model.feeditem.Article;
import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe;
import com.solrilia.kitchenstories.repository.common.model.feeditem.article.ArticleMapperKt;
import com.solrilia.kitchenstories.repository.common.model.feeditem.recipe.RecipeMapper;
import com.solrilia.kitchenstories.repository.common.model.search.Category;
import com.solrilia.kitchenstories.repository.common.model.search.CategoryMapperKt;
import com.solrilia.kitchenstories.ultron.model.article.UltronArticle;
import com.solrilia.kitchenstories.ultron.model.feed.content.FeedModuleContentType;
import com.solrilia.kitchenstories.ultron.model.feed.content.UltronFeedModuleContentItem;
import com.solrilia.kitchenstories.ultron.model.recipe.UltronRecipe;
import com.solrilia.kitchenstories.ultron.model.search.UltronSearchCategory;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

public final class FeedModuleContentItemMapperKt {
    public static final FeedModuleContentItem toFeedModuleContentItem(UltronFeedModuleContentItem item, boolean isOffline) {
        Intrinsics.checkNotNullParameter(item, "<this>");
        FeedModuleContentType feedModuleContentType = item.getType();
        // A type constant not handled by a case reaches default and throws
        // NoWhenBranchMatchedException, while a null type makes the switch itself throw.
        switch (feedModuleContentType) {
            default:
                throw new NoWhenBranchMatchedException();
            case recipe: {
                UltronRecipe ultronRecipe = item.getRecipe();
                // A recipe entry without a recipe object gives null, so the list mapper drops it.
                if (ultronRecipe == null)
                    return null;
                String title = FieldHelper.firstNonEmpty(item.getTitle(), ultronRecipe.getTitle());
                String subtitle = item.getSubtitle();
                // The isOffline flag is passed straight to RecipeMapper.toFullRecipe, and the
                // recipe is mapped in full rather than as a preview.
                Recipe recipe = RecipeMapper.toFullRecipe(ultronRecipe, isOffline);
                return new FeedModuleRecipeItem(title, subtitle, recipe);
            }
            case article: {
                UltronArticle ultronArticle = item.getArticle();
                if (ultronArticle == null)
                    return null;
                String title = FieldHelper.firstNonEmpty(item.getTitle(), ultronArticle.getTitle());
                String subtitle = item.getSubtitle();
                Article article = ArticleMapperKt.fromUltron(ultronArticle);
                // fromUltron may return null here, and in that case the entry is dropped like one
                // with no article.
                if (article == null)
                    return null;
                return new FeedModuleArticleItem(title, subtitle, article);
            }
            // Breaks out of the switch so the featured search is handled by the code after it.
            case featured_search:
                break;
        }
        UltronSearchCategory featuredSearch = item.getFeaturedSearch();
        // A featured_search entry without search data gives null.
        if (featuredSearch == null)
            return null;
        String title = FieldHelper.firstNonEmpty(item.getTitle(), featuredSearch.getTitle());
        String subtitle = item.getSubtitle();
        // The category comes from CategoryMapperKt.mapUltronSearchCategory, and the title falls
        // back to the search's own title.
        Category category = CategoryMapperKt.mapUltronSearchCategory(featuredSearch);
        return new FeedModuleFeaturedSearchItem(title, subtitle, category);
    }

    public static final List<FeedModuleContentItem> toFeedModuleContentItemList(List<UltronFeedModuleContentItem> list, boolean isOffline) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        // The list is not pre-sized because null results are skipped, so the output can be shorter
        // than the input. For example, three entries with one missing recipe give two items, in
        // their original order.
        ArrayList<FeedModuleContentItem> items = new ArrayList<FeedModuleContentItem>();
        for (UltronFeedModuleContentItem ultronItem : list) {
            FeedModuleContentItem feedModuleContentItem = toFeedModuleContentItem(ultronItem, isOffline);
            if (feedModuleContentItem != null)
                items.add(feedModuleContentItem);
        }
        return items;
    }
}
