package com.solrilia.kitchenstories.mvp.article;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.Gson;
import com.solrilia.kitchenstories.model.ultron.article.Article;
import com.solrilia.kitchenstories.mvp.feeddetail.FeedDetailActivity;
import com.solrilia.kitchenstories.mvp.recipe.RecipeDetailFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The oldest article page: an article handed to the detail screen shows its title, subtitle and text blocks.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticleDetailFragmentTest {
    @Test
    public void anArticleShowsItsTitleAndSubtitle() {
        Article article = new Gson().fromJson("{'id': 'a-1', 'slug': 'soup-season', 'title': 'Soup season',"
                + " 'subtitle': 'Warm bowls for cold days', 'content': [{'type': 'text', 'text': {'text': 'Soup keeps for days.'}}]}", Article.class);
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        FeedDetailActivity.launchArticle(host, article);
        Intent intent = shadowOf(host).getNextStartedActivity();

        FeedDetailActivity activity = Robolectric.buildActivity(FeedDetailActivity.class, intent).setup().get();

        assertTrue(RecipeDetailFragmentTest.shows(activity.getWindow().getDecorView(), "Soup season"));
        assertTrue(RecipeDetailFragmentTest.shows(activity.getWindow().getDecorView(), "Warm bowls for cold days"));
        assertTrue(RecipeDetailFragmentTest.listShows(activity, "Soup keeps for days."));
    }
}
