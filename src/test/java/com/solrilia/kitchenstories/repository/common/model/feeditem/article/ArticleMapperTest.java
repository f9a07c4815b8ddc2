/*
 * Maps one AlgoliaArticle through fromAlgolia and checks that its id and content id come through
 * unchanged. The two ids are given different values, so swapping them would fail the test. It runs
 * as plain JUnit, without the Robolectric runner.
 */
package com.solrilia.kitchenstories.repository.common.model.feeditem.article;

import static org.junit.Assert.assertEquals;

import com.solrilia.kitchenstories.datasource.algolia.model.AlgoliaPublicUser;
import com.solrilia.kitchenstories.datasource.algolia.model.feeditems.AlgoliaArticle;
import com.solrilia.kitchenstories.datasource.algolia.model.feeditems.AlgoliaUserReactions;
import com.solrilia.kitchenstories.repository.common.model.feeditem.Article;

import org.junit.Test;

/** An article from the search index keeps its id and content id, as fromUltron does. */
public class ArticleMapperTest {
    @Test
    public void aSearchedArticleKeepsItsIdAndContentId() {
        AlgoliaArticle searched = new AlgoliaArticle("a-1", "c-a-1", "Soup season", null,
                new AlgoliaPublicUser("u-team", "Team", "community", null, null, null, null), "Warm bowls", new AlgoliaUserReactions(3));
        // fromAlgolia is a top-level Kotlin function, reached from Java as a static method of
        // ArticleMapperKt.
        Article article = ArticleMapperKt.fromAlgolia(searched);
        assertEquals("a-1", article.getId());
        assertEquals("c-a-1", article.getContentId());
    }
}
