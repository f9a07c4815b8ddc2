/*
 * Opens the older article detail screens in two ways and checks what they show. The first test
 * parses an article, lets the feed detail activity build its launch intent, and starts the screen
 * from that recorded intent. The second puts an article into the test backend whose content is a
 * text block followed by an image collection. It then opens the article screen by a slug link and
 * scrolls its list until the text row has been laid out. Finally it checks that the text and the
 * image caption show together.
 */
package com.solrilia.kitchenstories.mvp.article;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.solrilia.kitchenstories.AppScreens;
import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.StartApp;
import com.solrilia.kitchenstories.WithBackend;
import com.solrilia.kitchenstories.base.model.ActivityData;
import com.solrilia.kitchenstories.feature.FeedData;
import com.solrilia.kitchenstories.model.ultron.article.Article;
import com.solrilia.kitchenstories.mvp.feeddetail.FeedDetailActivity;
import com.solrilia.kitchenstories.mvp.feeddetail.article.ArticleDetailActivity;
import com.solrilia.kitchenstories.mvp.recipe.RecipeDetailFragmentTest;
import com.solrilia.kitchenstories.ui.base.EmptyStateRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The oldest article page: an article handed to the detail screen shows its title, subtitle and text blocks.
 * The mvp article page, opened by a link to an article of the backend stand-in, shows its text above its image.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticleDetailFragmentTest extends WithBackend { // the mvp page loads its article, recommendations and comments from the stand-in
    @Test
    public void anArticleShowsItsTitleAndSubtitle() {
        // Gson's fromJson reads leniently, so the single-quoted names and strings parse; the
        // content holds one text block, which the last assertion looks for.
        Article article = new Gson().fromJson("{'id': 'a-1', 'slug': 'soup-season', 'title': 'Soup season',"
                + " 'subtitle': 'Warm bowls for cold days', 'content': [{'type': 'text', 'text': {'text': 'Soup keeps for days.'}}]}", Article.class);
        // A plain activity serves only as the context that the launcher starts from.
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // Robolectric records the start instead of opening the screen, so the intent is taken back
        // from the host's shadow and the detail activity is built from it with the extras the
        // launcher wrote.
        FeedDetailActivity.launchArticle(host, article);
        Intent intent = shadowOf(host).getNextStartedActivity();

        FeedDetailActivity activity = Robolectric.buildActivity(FeedDetailActivity.class, intent).setup().get();

        // Title and subtitle are searched in the whole window, while the text block goes through
        // the list helper on the activity.
        assertTrue(RecipeDetailFragmentTest.shows(activity.getWindow().getDecorView(), "Soup season"));
        assertTrue(RecipeDetailFragmentTest.shows(activity.getWindow().getDecorView(), "Warm bowls for cold days"));
        assertTrue(RecipeDetailFragmentTest.listShows(activity, "Soup keeps for days."));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = StartApp.QUALIFIERS)
    public void theMvpArticlePageShowsItsTextAboveItsImage() {
        // The content array puts a text block before an image collection whose single image
        // carries the caption "The dough"; the final assertions rely on that order, text row then
        // image row.
        backend.add("articles", FeedData.json("{\"id\": \"a-ob\", \"content_id\": \"c-a-ob\", \"slug\": \"oven-bread\", \"title\": \"Oven bread\","
                + " \"subtitle\": \"Crust and crumb\", \"author\": \"u-team\", \"url\": \"@/web/stories/oven-bread\","
                + " \"publishing\": {\"created\": \"2024-04-02T08:00:00Z\", \"updated\": \"2024-04-02T08:00:00Z\", \"published\": \"2024-04-02T08:00:00Z\", \"state\": \"live\"},"
                + " \"image\": {\"url\": \"@/images/a-2.png\", \"id\": \"img-a-ob\", \"width\": 800, \"height\": 600},"
                + " \"cell_image\": {\"url\": \"@/images/a-2.png\", \"id\": \"img-a-ob\", \"width\": 800, \"height\": 600}," // the name this page reads
                + " \"user_reactions\": {\"comments_count\": 0, \"images_count\": 0, \"like_count\": 0}, \"tags\": [],"
                + " \"content\": [{\"type\": \"text\", \"text\": {\"text\": \"Let the dough rest overnight.\"}},"
                + " {\"type\": \"image_collection\", \"image_collection\": {\"images\": [{\"image\": {\"url\": \"@/images/a-2-1.png\","
                + " \"id\": \"img-a-ob-1\", \"width\": 800, \"height\": 600}, \"subtitle\": \"The dough\"}]}}]}"));
        ActivityData link = new ActivityData(); // a link to the article by its slug
        link.mDataType = 3;
        link.mDataSubType = 2;
        link.mStringData = "oven-bread";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity.class)
                .putExtra("deeplink", link)
                .putExtra("OPEN_FROM", "test");

        ArticleDetailActivity screen = Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get();

        // The list sits inside an EmptyStateRecyclerView, so the inner RecyclerView is taken from
        // it for scrolling.
        RecyclerView list = ((EmptyStateRecyclerView) screen.findViewById(R.id.recycler_view)).getRecyclerView();
        assertTrue(AppScreens.shows(screen, "Crust and crumb")); // the subtitle, under the top image
        // Each pass scrolls one row further and lays the screen out again, stopping once the text
        // view exists or every position has been tried, so position ends one past the last row
        // scrolled to. For example, if the text first appears after scrolling to row 2, position
        // is 3, and the next statement puts row 2 at 200 pixels from the list's top so the image
        // row below can fit on screen too.
        int position = 0; // the text comes below the top image: scrolled to
        while (AppScreens.findText(screen.getWindow().getDecorView(), "Let the dough rest overnight.") == null && position < list.getAdapter().getItemCount()) {
            list.scrollToPosition(position++);
            AppScreens.layOut(screen);
        }
        ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(position - 1, 200); // the text, then its image
        assertTrue(AppScreens.shows(screen, "Let the dough rest overnight."));
        // Finding the caption after that scroll shows the image row lies right after the text row,
        // the order the content array gave.
        assertTrue(AppScreens.shows(screen, "The dough")); // the image row's caption
        AppScreens.screenshot(screen, "mvp-article-detail-text");
    }
}
