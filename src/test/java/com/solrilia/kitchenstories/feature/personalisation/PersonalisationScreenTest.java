package com.solrilia.kitchenstories.feature.personalisation;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.AppScreens;
import com.solrilia.kitchenstories.feature.AccountScreens;
import com.google.android.material.button.MaterialButton;
import com.solrilia.kitchenstories.feature.feed.ui.adapter.holder.SurveyBannerModuleHolder;
import com.solrilia.kitchenstories.feature.personalisation.ui.cuisine.CuisineOptions;
import com.solrilia.kitchenstories.feature.personalisation.ui.diet.DietOptions;
import com.solrilia.kitchenstories.ui.KitchenStoriesActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.backend.BackendServer;

/** The survey from the feed's banner: a diet and a cuisine answered, both sent to the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PersonalisationScreenTest {
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() {
        backend = AppScreens.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.shutdown();
    }

    private static void answer(Activity main, Class<? extends ViewGroup> options, String name) {
        ViewGroup shown = AccountScreens.find(main.getWindow().getDecorView(), options);
        shown.getChildAt(0).performClick();
        AppScreens.layOut(main);
        AppScreens.screenshot(main, name);
        AppScreens.tapText(main, "Next");
    }

    @Test
    public void theFeedsSurveyBannerLeadsToTheSurveyWhoseAnswersReachTheBackend() throws Exception {
        KitchenStoriesActivity main = AppScreens.startToMain();
        RecyclerView feed = AccountScreens.find(main.getWindow().getDecorView(), RecyclerView.class);
        assertTrue(AppScreens.await(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() > 5));
        SurveyBannerModuleHolder banner = null;
        for (int i = 0; i < feed.getAdapter().getItemCount() && banner == null; i++) {
            feed.scrollToPosition(i);
            AppScreens.layOut(main);
            for (int c = 0; c < feed.getChildCount() && banner == null; c++) {
                RecyclerView.ViewHolder holder = feed.getChildViewHolder(feed.getChildAt(c));
                if (holder instanceof SurveyBannerModuleHolder) banner = (SurveyBannerModuleHolder) holder;
            }
        }
        AppScreens.screenshot(main, "survey-1-banner");
        AccountScreens.find(banner.itemView, MaterialButton.class).performClick();
        AppScreens.layOut(main);
        AppScreens.screenshot(main, "survey-2-diet");

        answer(main, DietOptions.class, "survey-3-diet-answered");
        answer(main, CuisineOptions.class, "survey-4-cuisine-answered");
        assertTrue(AppScreens.await(() -> backend.personalizationPreferences().size() == 2));
        assertEquals("po-diet", backend.personalizationPreferences().get(0).get("option"));
        assertEquals("po-cuisines", backend.personalizationPreferences().get(1).get("option"));
        AppScreens.layOut(main);
        AppScreens.screenshot(main, "survey-5-recommendations");
    }
}
