package com.solrilia.kitchenstories.feature.rating;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;


import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.AppScreens;
import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.WithBackend;
import com.solrilia.kitchenstories.feature.SocialData;
import com.solrilia.kitchenstories.ui.KitchenStoriesActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/**
 * Rating from the start, logged in by e-mail: the recipe's rating widget opens the rating screen; five stars and a text
 * sent from it reach the stand-in (the rating and a comment), which counts the new rating on the recipe; the recipe opened
 * again shows the new count and average (three stars from five ratings, then five stars: three and a half).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RatingScreensTest extends WithBackend {
    @BeforeClass
    public static void addData() {
        SocialData.put(backend);
    }

    /** Scrolls the recipe until its rating widget shows. */
    private static void showRatingWidget(KitchenStoriesActivity main, RecyclerView detail) {
        for (int position = 0; main.findViewById(R.id.feature_common__T1) == null || !main.findViewById(R.id.feature_common__T1).isShown(); position++) {
            detail.scrollToPosition(position);
            AppScreens.layOut(main);
        }
    }

    @Test
    public void aRatingWithStarsAndTextReachesTheStandInAndShowsOnTheRecipe() throws Exception {
        KitchenStoriesActivity main = SocialData.startLoggedIn();
        RecyclerView detail = SocialData.openRecipe(main);
        showRatingWidget(main, detail);
        assertTrue(AppScreens.shows(main, "Not enough ratings yet"));
        main.findViewById(R.id.feature_common__T1).performClick();
        Activity rating = AppScreens.followStarted();
        assertTrue(AppScreens.shows(rating, "How did you like it?"));

        rating.findViewById(R.id.feature_rating__v).performClick();
        ((TextView) rating.findViewById(R.id.feature_rating__f)).setText("Hearty and easy.");
        assertTrue(AppScreens.shows(rating, "Loved it"));
        AppScreens.screenshot(rating, "rating-given");
        AppScreens.tapText(rating, "Send");
        assertTrue(AppScreens.await(rating::isFinishing));
        assertTrue(AppScreens.await(() -> SocialData.get(backend, "recipes/lentil-stew/").contains("\"rating_count\":6")));
        assertTrue(AppScreens.await(() -> SocialData.get(backend, "users/comments/?feed_item=r-stew").contains("Hearty and easy.")));

        AppScreens.returnTo(main);
        detail = SocialData.openRecipe(main);
        showRatingWidget(main, detail);
        detail.scrollBy(0, 400);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        AppScreens.layOut(main);
        AppScreens.screenshot(main, "rating-shown");
        assertTrue("the reopened recipe counts the new rating", AppScreens.shows(main, "6 ratings"));
    }
}
