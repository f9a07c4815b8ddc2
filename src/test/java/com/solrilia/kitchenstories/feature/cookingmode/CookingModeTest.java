package com.solrilia.kitchenstories.feature.cookingmode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.solrilia.kitchenstories.feature.FeedTestApp;
import com.solrilia.kitchenstories.feature.FeedTestGraph;
import com.solrilia.kitchenstories.feature.common.ui.BaseActivityTimerExtensionsKt;
import com.solrilia.kitchenstories.feature.common.view.TimerView;
import com.solrilia.kitchenstories.feature.cookingmode.ui.CookingModeActivity;
import com.solrilia.kitchenstories.service.TimerService;
import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Cooking mode: a recipe from the backend opened step by step, as the recipe screen opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FeedTestApp.class)
public class CookingModeTest {
    private final FeedTestGraph graph = new FeedTestGraph();

    @After
    public void tearDown() {
        graph.shutdown();
    }

    private CookingModeActivity open(Recipe recipe) {
        // the route and arguments the recipe screen opens cooking mode with
        graph.navigator.navigate("cookingmode/main", Map.of("extra_recipe", recipe, "extra_servings", 4f), null);
        return Robolectric.buildActivity(CookingModeActivity.class, graph.navigator.opened.get(0)).setup().get();
    }

    @Test
    public void aRecipeOpensStepByStep() {
        Recipe recipe = graph.base.recipe("r-2");
        CookingModeActivity screen = open(recipe);

        ViewPager2 pager = screen.findViewById(R.id.B);
        RecyclerView.Adapter<?> pages = pager.getAdapter();
        // one page a step, then the last page
        assertEquals(recipe.getSteps().size() + 1, pages.getItemCount());
        assertEquals(0, pager.getCurrentItem());
        // the first step's text, its timer marked for a tap
        TextView description = screen.findViewById(R.id.m);
        CharSequence text = description.getText();
        assertTrue(text.toString(), text.toString().startsWith(recipe.getSteps().get(0).getText().substring(0, 20)));
        assertEquals(1, ((Spanned) text).getSpans(0, text.length(), ClickableSpan.class).length);
    }

    @Test
    public void aTimerStartedInCookingModeRunsInTheTimerService() {
        CookingModeActivity screen = open(graph.base.recipe("r-2"));
        TimerView timer = screen.findViewById(R.id.A);
        assertEquals(View.GONE, timer.getVisibility());
        TimerService service = Robolectric.buildService(TimerService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(new ComponentName(graph.base.context, TimerService.class),
                service.onBind(new Intent(graph.base.context, TimerService.class).putExtra("EXTRA_TIME_IN_MILLIS", 60_000L)));

        // what the timer picker does when its timer is started: 1 minute
        BaseActivityTimerExtensionsKt.setTimerTime(screen, 60_000L);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertTrue(graph.timers.getTimerRunningState().getValue());
        assertEquals(TimerService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
    }
}
