/*
 * Maps feed items from two backend models into the shared FeedItem type, handing recipes to
 * RecipeMapper and articles to ArticleMapperKt. Algolia items are chosen by their runtime
 * subclass; Ultron wrappers by their type field, which decides the nullable payload to read. The
 * two Ultron entry points differ only in recipe mapping: full recipes honouring exclusive access,
 * or previews. Any wrapper that cannot be mapped ends in IllegalArgumentException, never a null
 * result.
 */
package com.solrilia.kitchenstories.repository.common.model.feeditem;

import com.solrilia.kitchenstories.datasource.algolia.model.feeditems.AlgoliaArticle;
import com.solrilia.kitchenstories.datasource.algolia.model.feeditems.AlgoliaFeedItem;
import com.solrilia.kitchenstories.datasource.algolia.model.feeditems.AlgoliaRecipe;
import com.solrilia.kitchenstories.repository.common.model.feeditem.article.ArticleMapperKt;
import com.solrilia.kitchenstories.repository.common.model.feeditem.recipe.RecipeMapper;
import com.solrilia.kitchenstories.ultron.model.article.UltronArticle;
import com.solrilia.kitchenstories.ultron.model.base.UltronFeedItemType;
import com.solrilia.kitchenstories.ultron.model.base.UltronFeedItemWrapper;
import com.solrilia.kitchenstories.ultron.model.recipe.UltronRecipe;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class FeedItemMapperKt {
    public static final FeedItem fromAlgolia(AlgoliaFeedItem feedItem) {
        FeedItem fromAlgolia;
        Intrinsics.checkNotNullParameter(feedItem, "<this>");
        // Only the AlgoliaRecipe and AlgoliaArticle subclasses are handled; any other
        // AlgoliaFeedItem throws NoWhenBranchMatchedException.
        if (feedItem instanceof AlgoliaRecipe) {
            fromAlgolia = RecipeMapper.algoliaToRecipe((AlgoliaRecipe) feedItem);
        } else {
            if (!(feedItem instanceof AlgoliaArticle)) {
                throw new NoWhenBranchMatchedException();
            }
            fromAlgolia = ArticleMapperKt.fromAlgolia((AlgoliaArticle) feedItem);
        }
        return fromAlgolia;
    }

    public static final FeedItem fromUltronFeedItem(UltronFeedItemWrapper ultronFeedItemWrapper, boolean hasAccessToExclusiveRecipes) {
        FeedItem fullRecipe;
        Intrinsics.checkNotNullParameter(ultronFeedItemWrapper, "<this>");
        UltronFeedItemType type = ultronFeedItemWrapper.getType();
        // A null type makes this enum switch throw NullPointerException; a type other than recipe
        // or article throws IllegalArgumentException.
        switch (type) {
            case recipe: {
                UltronRecipe recipe = ultronFeedItemWrapper.getRecipe();
                // hasAccessToExclusiveRecipes goes straight through, so RecipeMapper decides how
                // exclusive recipes are treated.
                fullRecipe = recipe != null ? RecipeMapper.toFullRecipe(recipe, hasAccessToExclusiveRecipes) : null;
                break;
            }
            case article: {
                UltronArticle article = ultronFeedItemWrapper.getArticle();
                // fromUltron can itself return null for an article with no publishing date, so
                // that case joins a missing payload in the throw below.
                fullRecipe = article != null ? ArticleMapperKt.fromUltron(article) : null;
                break;
            }
            default:
                throw new IllegalArgumentException("Invalid UltronFeedItemWrapper encountered");
        }
        // Null here means the wrapper's type names a payload it does not carry, e.g. type recipe
        // with getRecipe() returning null.
        if (fullRecipe != null) {
            return fullRecipe;
        }
        throw new IllegalArgumentException("Invalid UltronFeedItemWrapper encountered");
    }

    public static final FeedItem fromUltronFeedItemSummary(UltronFeedItemWrapper ultronFeedItemWrapper) {
        FeedItem previewRecipe;
        Intrinsics.checkNotNullParameter(ultronFeedItemWrapper, "<this>");
        UltronFeedItemType type = ultronFeedItemWrapper.getType();
        switch (type) {
            case recipe: {
                UltronRecipe recipe = ultronFeedItemWrapper.getRecipe();
                // Same flow as fromUltronFeedItem, but recipes become previews and no
                // exclusive-access flag is involved.
                previewRecipe = recipe != null ? RecipeMapper.toPreviewRecipe(recipe) : null;
                break;
            }
            case article: {
                UltronArticle article = ultronFeedItemWrapper.getArticle();
                // Articles are mapped the same full way in both variants, so an undated article
                // fails here too.
                previewRecipe = article != null ? ArticleMapperKt.fromUltron(article) : null;
                break;
            }
            default:
                throw new IllegalArgumentException("Invalid UltronFeedItemWrapper encountered");
        }
        if (previewRecipe != null) {
            return previewRecipe;
        }
        throw new IllegalArgumentException("Invalid UltronFeedItemWrapper encountered");
    }
}
