/*
 * Opens articles from the feed and checks their content and the layout of their rows. The first
 * test uses FeedData's article. The second adds its own video, article and feed collection before
 * the app starts, so the article holds a video block, an image collection and a text block. row
 * and rowAtTop climb from a found text to its list row and scroll that row to the top, so each
 * size check measures a laid-out row. Sizes are compared with small tolerances for pixel rounding.
 */
package com.solrilia.kitchenstories.feature.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.AppScreens;
import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.StartApp;
import com.solrilia.kitchenstories.WithBackend;
import com.solrilia.kitchenstories.feature.FeedData;
import com.solrilia.kitchenstories.ui.KitchenStoriesActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** An article card of the feed opens the article, from the start: its headline, image and text from the backend. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = StartApp.QUALIFIERS)
public class ArticleDetailTest extends WithBackend {
    @BeforeClass
    public static void addData() {
        FeedData.add(backend);
    }

    @Test
    public void aFeedCardOpensTheArticle() throws Exception {
        KitchenStoriesActivity main = AppScreens.startToMain();
        assertTrue(FeedData.scrollTo(main, FeedData.ARTICLE));
        AppScreens.tapText(main, FeedData.ARTICLE);
        assertTrue(FeedData.scrollTo(main, "Wild garlic is back"));
        // the level-1 headline in the first headline's 22sp, the top picture's row as wide as the list
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 22, main.getResources().getDisplayMetrics()),
                AppScreens.findText(main.getWindow().getDecorView(), "Wild garlic is back").getTextSize(), 0.5f);
        AppScreens.screenshot(main, "article-1");
        RecyclerView list = FeedData.list(main.getWindow().getDecorView());
        list.scrollToPosition(0);
        AppScreens.layOut(main);
        // The first row holds the top picture, which must span the list's full width.
        assertEquals(list.getWidth(), list.getLayoutManager().findViewByPosition(0).getWidth());
        AppScreens.screenshot(main, "article-top");
        assertTrue(FeedData.scrollTo(main, "Young wild garlic leaves"));
        assertTrue(FeedData.scrollTo(main, "Pick young leaves and use them raw."));
        AppScreens.screenshot(main, "article-2");
    }

    /** The row (the list's child) that holds this view. */
    private static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        // Climbs parents until the parent is the RecyclerView. The view must sit inside the list,
        // or the cast of a non-View parent throws.
        return view;
    }

    /** Scrolls the list so that the row showing this text starts at the top of the screen; that row. */
    private static View rowAtTop(KitchenStoriesActivity main, String text) {
        // Scrolling until the text shows makes sure its row is bound before its adapter position
        // is read.
        assertTrue(FeedData.scrollTo(main, text));
        View row = row(FeedData.findStarting(main.getWindow().getDecorView(), text));
        RecyclerView list = (RecyclerView) row.getParent();
        ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(list.getChildAdapterPosition(row), 0);
        AppScreens.layOut(main);
        // The row is found again after layout, because the scroll can rebind views and the earlier
        // one may no longer be the row shown.
        return row(FeedData.findStarting(main.getWindow().getDecorView(), text));
    }

    @Test
    public void anArticleShowsItsVideoRowItsPictureAndAShortTagsRow() throws Exception {
        // A 1280 x 720 video, so its tile in the article is expected at 16:9.
        backend.add("videos", FeedData.json("{\"id\": \"v-rp\", \"content_id\": \"c-v-rp\", \"url\": \"@/media/ramps.mp4\", \"type\": \"recipe\","
                + " \"title\": \"Cleaning wild ramps\", \"duration\": 50, \"width\": 1280, \"height\": 720,"
                + " \"image\": {\"url\": \"@/images/v-rp.png\", \"id\": \"img-v-rp\", \"width\": 1280, \"height\": 720},"
                + " \"publishing\": {\"created\": \"2024-04-01T08:00:00Z\", \"updated\": \"2024-04-01T08:00:00Z\", \"published\": \"2024-04-01T08:00:00Z\", \"state\": \"live\"},"
                + " \"user_reactions\": {\"view_count\": 12}}"));
        // The content runs video, then an image collection with one 800 x 400 picture, then text,
        // and "tags" is empty for the short tags row checked at the end.
        backend.add("articles", FeedData.json("{\"id\": \"a-rp\", \"content_id\": \"c-a-rp\", \"slug\": \"ramp-season\", \"title\": \"Ramp season\","
                + " \"subtitle\": \"Short and sweet\", \"author\": \"u-team\", \"url\": \"@/web/stories/ramp-season\","
                + " \"publishing\": {\"created\": \"2024-04-02T08:00:00Z\", \"updated\": \"2024-04-02T08:00:00Z\", \"published\": \"2024-04-02T08:00:00Z\", \"state\": \"live\"},"
                + " \"image\": {\"url\": \"@/images/a-rp.png\", \"id\": \"img-a-rp\", \"width\": 800, \"height\": 600},"
                + " \"user_reactions\": {\"comments_count\": 0, \"images_count\": 0, \"like_count\": 0}, \"tags\": [],"
                + " \"content\": [{\"type\": \"video\", \"video\": {\"video\": \"v-rp\"}},"
                + " {\"type\": \"image_collection\", \"image_collection\": {\"images\": [{\"image\": {\"url\": \"@/images/a-rp-1.png\","
                + " \"id\": \"img-a-rp-1\", \"width\": 800, \"height\": 400}, \"subtitle\": \"A basket of ramps\"}]}},"
                + " {\"type\": \"text\", \"text\": {\"text\": \"Rinse them well.\"}}]}"));
        // A feed collection holding only this article, so its card can be found by its title.
        backend.add("feed", FeedData.json("{\"type\": \"collection\", \"collection\": {\"title\": \"Ramp picks\", \"content\": [{\"type\": \"article\", \"article\": \"a-rp\"}]}}"));
        KitchenStoriesActivity main = AppScreens.startToMain();
        assertTrue(FeedData.scrollTo(main, "Ramp season"));
        AppScreens.tapText(main, "Ramp season");
        View screen = main.getWindow().getDecorView();

        // the video row: its tile 16:9 of its width (the video's 1280 x 720), its title under it
        View tile = rowAtTop(main, "Cleaning wild ramps").findViewById(R.id.videoAutoPlayView);
        // Wider than half the screen, so a small thumbnail would fail.
        assertTrue("video tile " + tile.getWidth() + " x " + tile.getHeight(), tile.getWidth() > screen.getWidth() / 2);
        // Integer 16:9 height with a 2 px tolerance: a 720 px wide tile gives 720 * 9 / 16 = 405.
        assertEquals(tile.getWidth() * 9 / 16, tile.getHeight(), 2);
        AppScreens.screenshot(main, "article-video-row");

        // the image row: the picture fills its sized frame (800 x 400 at the row's width) and is loaded in place of its placeholder
        ImageView picture = rowAtTop(main, "A basket of ramps").findViewById(R.id.feature_detail__v);
        // 800 x 400 is 2:1, so the height must be half the width, within 2 px.
        assertEquals(picture.getWidth() / 2, picture.getHeight(), 2);
        // The placeholder is a ColorDrawable. The await passes once a loaded image has replaced
        // it.
        assertTrue(AppScreens.await(() -> picture.getDrawable() != null && !(picture.getDrawable() instanceof ColorDrawable)));
        AppScreens.screenshot(main, "article-image-row");

        // the recommendations: their heading shows, and no tile row, with or without spare tiles, is taller than a shown tile
        ViewGroup recommendations = (ViewGroup) rowAtTop(main, FeedData.ARTICLE);
        // Child 0 of the recommendations row is not a tile row. The first tile of child 1 is the
        // height reference for every tile row, checked from index 1 on.
        View shownTile = ((ViewGroup) recommendations.getChildAt(1)).getChildAt(0);
        TextView heading = recommendations.findViewById(R.id.feature_common__l2);
        assertTrue("heading '" + heading.getText() + "'", heading.isShown() && heading.getHeight() > 0
                && main.getString(R.string.detail_recommendations_title).contentEquals(heading.getText()));
        for (int i = 1; i < recommendations.getChildCount(); i++) {
            assertTrue("tile row " + recommendations.getChildAt(i).getHeight(), recommendations.getChildAt(i).getHeight() <= shownTile.getHeight());
        }
        AppScreens.screenshot(main, "article-recommendations");

        // no tags: the tags row stays short (under a quarter of the screen)
        RecyclerView list = FeedData.list(screen);
        // The tags row is the list's last position.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppScreens.layOut(main);
        View tags = list.findViewById(R.id.feature_common__Q2);
        // The height is measured on the list row holding the tags view, not on the tags view
        // alone.
        assertTrue("tags row " + row(tags).getHeight(), row(tags).getHeight() < screen.getHeight() / 4);
        AppScreens.screenshot(main, "article-end");
    }
}
