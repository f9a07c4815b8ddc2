/*
 * Drives the comment screens end to end under Robolectric, with SocialData seeded into the backend
 * once for the class. Each test starts the app logged in by e-mail, opens the recipe and taps Show
 * all comments. It then acts on the comments activity through view ids and visible texts, and
 * checks both what the screen shows and what the backend holds afterwards. row, tapInRow and
 * report locate a comment's list row from its text, and shownComments reads the rows' order on
 * screen.
 */
package com.solrilia.kitchenstories.feature.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.solrilia.kitchenstories.AppScreens;
import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.WithBackend;
import com.solrilia.kitchenstories.feature.SocialData;
import com.solrilia.kitchenstories.mvp.comments.adapter.CommentListCommentViewHolder;
import com.solrilia.kitchenstories.ui.KitchenStoriesActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Comments from the start, logged in by e-mail: the recipe's "Show all comments" lists its comments under their photo
 * gallery; an empty comment is refused, a written one reaches the stand-in and shows; a comment is answered from its
 * row; a photo of the gallery opens the gallery; a comment is reported from its row.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CommentScreensTest extends WithBackend {
    /**
     * Runs once before any test in the class, against the backend that WithBackend provides.
     */
    @BeforeClass
    public static void addData() {
        SocialData.put(backend);
    }

    /**
     * Returns the activity that the tap starts; the Show all comments text must be scrolled into
     * view before it can be tapped.
     */
    private static Activity showAllComments(KitchenStoriesActivity main) {
        RecyclerView detail = SocialData.openRecipe(main);
        SocialData.scrollTo(main, detail, "Show all comments");
        AppScreens.tapText(main, "Show all comments");
        return AppScreens.followStarted();
    }

    /** The list row that shows this text. */
    private static View row(Activity screen, String text) {
        // The text must show inside a RecyclerView row; the walk climbs from the text's view until
        // its parent is the list itself.
        View view = AppScreens.findText(screen.getWindow().getDecorView(), text);
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    private static void tapInRow(Activity screen, String rowText, String text) {
        AppScreens.shows(screen, rowText);
        // The text's own view may not take clicks, so the loop below climbs to the nearest
        // clickable ancestor, which receives the click.
        View view = AppScreens.findText(row(screen, rowText), text);
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
        AppScreens.idle();
    }

    /** Reports the cook's comment as spam from its row: the report screen closes on the stand-in's answer. */
    private static void report(Activity comments, RecyclerView list) {
        // The cook's comment row must be laid out before row can find it.
        SocialData.scrollTo(comments, list, SocialData.COMMENT);
        // feature_comment__y inside that row starts the report activity that followStarted
        // returns.
        row(comments, SocialData.COMMENT).findViewById(R.id.feature_comment__y).performClick();
        Activity report = AppScreens.followStarted();
        AppScreens.screenshot(report, "comments-report");
        AppScreens.tapText(report, "Spam");
        assertTrue(AppScreens.await(report::isFinishing));
        // the comments come back to the front, and the navigator shows the report's answer there 300 ms after closing
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(comments);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    @Test
    public void commentsAreListedWrittenAnsweredShownInTheGalleryAndReported() throws Exception {
        KitchenStoriesActivity main = SocialData.startLoggedIn();
        Activity comments = showAllComments(main);
        RecyclerView list = comments.findViewById(R.id.feature_comment__F).findViewById(R.id.feature_common__p2);
        assertTrue(AppScreens.shows(comments, "Add a bay leaf next time."));
        // findViewById returns the first matching descendant, so this checks the first
        // comment_item_card in the list; isShown is false when that view or any ancestor is not
        // visible.
        assertFalse("the rows show no mvp row views", list.findViewById(R.id.comment_item_card).isShown());
        // Builds a single CommentListCommentViewHolder row from the comments activity's inflater,
        // with null as the third argument, to check that row's layout apart from the list.
        View mvpRow = new CommentListCommentViewHolder(LayoutInflater.from(comments), list, null).itemView;
        assertEquals("the older list's row binds in the same layout and shows its card only", View.GONE, mvpRow.findViewById(R.id.comment_item_current).getVisibility());
        View avatar = row(comments, "Add a bay leaf next time.").findViewById(R.id.feature_comment__a0);
        // Equal heights mean the picture inside feature_comment__a0 spans the avatar's full
        // height.
        assertEquals("the avatar's picture fills its frame", avatar.getHeight(), avatar.findViewById(R.id.feature_common__n3).getHeight());
        View likeIcon = row(comments, "Add a bay leaf next time.").findViewById(R.id.feature_comment__t).findViewById(R.id.feature_common__F1);
        View likeCount = row(comments, "Add a bay leaf next time.").findViewById(R.id.feature_comment__v);
        // getLocationOnScreen fills index 0 with x and index 1 with y. For example, an icon at y
        // 100 with height 24 has its middle at 112, which passes when the count spans y 104 to 122
        // (top 104, height 18).
        int[] icon = new int[2];
        int[] count = new int[2];
        likeIcon.getLocationOnScreen(icon);
        likeCount.getLocationOnScreen(count);
        int iconMiddle = icon[1] + likeIcon.getHeight() / 2;
        assertTrue("the like button sits on the line of its count and Reply", iconMiddle >= count[1] && iconMiddle <= count[1] + likeCount.getHeight());
        AppScreens.screenshot(comments, "comments-list");
        // Scrolling down to the cook's comment and back to position 0 leaves the list at its top
        // for the writing steps that follow.
        SocialData.scrollTo(comments, list, SocialData.COMMENT);
        list.scrollToPosition(0);

        // With feature_comment__z still empty, the click must leave feature_comment__S disabled
        // and send nothing, so the backend's comments for r-stew hold no comment field with an
        // empty string.
        comments.findViewById(R.id.feature_comment__S).performClick();
        AppScreens.idle();
        assertFalse(comments.findViewById(R.id.feature_comment__S).isEnabled());
        assertFalse(SocialData.get(backend, "users/comments/?feed_item=r-stew").contains("\"comment\":\"\""));

        ((TextView) comments.findViewById(R.id.feature_comment__z)).setText("Tried it with carrots.");
        comments.findViewById(R.id.feature_comment__S).performClick();
        assertTrue(AppScreens.shows(comments, "Tried it with carrots."));
        assertTrue(AppScreens.await(() -> SocialData.get(backend, "users/comments/?feed_item=r-stew").contains("Tried it with carrots.")));
        AppScreens.screenshot(comments, "comments-written");

        // feature_common__O opens the gallery; its count of 3 matches the seeded comment photos,
        // two on cm-stew-1 and one on cm-stew-3. Finishing the gallery returns to the comments.
        comments.findViewById(R.id.feature_common__O).performClick();
        Activity gallery = AppScreens.followStarted();
        assertTrue(AppScreens.shows(gallery, "3 images"));
        AppScreens.screenshot(gallery, "comments-gallery");
        gallery.finish();

        // The first report stores one abuse report naming cm-stew-1 with reason spam, and the
        // screen shows the thank-you message.
        report(comments, list);
        assertEquals(1, backend.abuseReports().size());
        assertEquals("cm-stew-1", backend.abuseReports().get(0).get("comment"));
        assertEquals("spam", backend.abuseReports().get(0).get("reason"));
        assertTrue(AppScreens.shows(comments, "Thank you, we will look into this comment."));
        AppScreens.screenshot(comments, "comments-reported");
        // A second report of the same comment adds no abuse report, so the count stays 1, and the
        // screen says the comment was already reported.
        report(comments, list);
        assertEquals(1, backend.abuseReports().size());
        assertTrue(AppScreens.shows(comments, "You have already reported this comment."));

        // Reply on the cook's row opens its replies with the seeded answer. A reply written there
        // is stored with parent cm-stew-1, as the backend's parent query shows.
        SocialData.scrollTo(comments, list, SocialData.COMMENT);
        tapInRow(comments, SocialData.COMMENT, "Reply");
        assertTrue(AppScreens.shows(comments, "Replies"));
        assertTrue(AppScreens.shows(comments, SocialData.ANSWER));
        ((TextView) comments.findViewById(R.id.feature_comment__z)).setText("Carrots work well too.");
        comments.findViewById(R.id.feature_comment__S).performClick();
        assertTrue(AppScreens.shows(comments, "Carrots work well too."));
        assertTrue(AppScreens.await(() -> SocialData.get(backend, "users/comments/?parent=cm-stew-1").contains("Carrots work well too.")));
        AppScreens.screenshot(comments, "comments-answered");

    }

    /** A translated comment's row names the language it was written in. */
    @Test
    public void aTranslatedCommentNamesItsOriginalLanguage() throws Exception {
        Activity comments = showAllComments(SocialData.startLoggedIn());
        RecyclerView list = comments.findViewById(R.id.feature_comment__F).findViewById(R.id.feature_common__p2);
        SocialData.scrollTo(comments, list, SocialData.TRANSLATED);
        // The label feature_comment__o in the translated row must be visible and name German in
        // capitals, from the seeded original_language_code de.
        TextView label = row(comments, SocialData.TRANSLATED).findViewById(R.id.feature_comment__o);
        assertTrue(label.isShown());
        assertEquals("ORIGINAL LANGUAGE: GERMAN", label.getText().toString());
        AppScreens.screenshot(comments, "comments-translated");
    }

    /** The comments that the list's rows show, top to bottom. */
    private static List<String> shownComments(RecyclerView list, String... comments) {
        // Collects the list's attached children and sorts them by their top edge, since child
        // index order need not match the order on screen; rows that are not laid out are not
        // children and are not read.
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        rows.sort(Comparator.comparingInt(View::getTop));
        List<String> shown = new ArrayList<>();
        for (View row : rows) {
            // A row adds every given text it contains, in argument order, so a text shown twice
            // adds two entries and callers can detect duplicates.
            for (String comment : comments) if (AppScreens.findText(row, comment) != null) shown.add(comment);
        }
        return shown;
    }

    /** A written comment shows once among the others, which keep their rows (each row's id is its comment's). */
    @Test
    @Config(qualifiers = "w360dp-h1280dp-xhdpi")
    public void aWrittenCommentShowsOnceAmongTheOthers() throws Exception {
        // The taller 1280 dp screen set by @Config leaves room to lay out every row at once, so
        // shownComments can see all three.
        KitchenStoriesActivity main = SocialData.startLoggedIn();
        Activity comments = showAllComments(main);
        RecyclerView list = comments.findViewById(R.id.feature_comment__F).findViewById(R.id.feature_common__p2);
        assertTrue(AppScreens.shows(comments, "Add a bay leaf next time."));
        String written = "Tried it with carrots.";
        ((TextView) comments.findViewById(R.id.feature_comment__z)).setText(written);
        comments.findViewById(R.id.feature_comment__S).performClick();
        // The expected order from top to bottom: the new comment, then cm-stew-3, then cm-stew-1,
        // which is newest created first among the seeded comments.
        String[] all = {written, "Add a bay leaf next time.", SocialData.COMMENT};
        // Lays the list out before each look, because the new row becomes a child only after the
        // backend answers and a layout pass runs.
        assertTrue(AppScreens.await(() -> {
            AppScreens.layOut(comments);
            return shownComments(list, all).contains(written);
        }));
        AppScreens.screenshot(comments, "comments-written-among-others");
        // Exact equality fails on a duplicated written comment, on a missing row or on a changed
        // order.
        assertEquals(Arrays.asList(all), shownComments(list, all));
    }
}
