/*
 * Walks from a recipe's detail into cooking mode and back, with feed data added once per class.
 * Each test opens the recipe through RecipeDetailTest.openRecipe, scrolls to "lemons", taps "Start
 * cooking" and picks up the started activity. The timer test links both screens with a
 * TimerService it builds itself. The last step's timer span finishes cooking mode, the recipe's
 * picker sends a start intent, and the test hands that intent to the service, then waits on the
 * recipe's countdown view.
 */
package com.solrilia.kitchenstories.feature.cookingmode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import androidx.viewpager2.widget.ViewPager2;

import com.solrilia.kitchenstories.AppScreens;
import com.solrilia.kitchenstories.StartApp;
import com.solrilia.kitchenstories.WithBackend;
import com.solrilia.kitchenstories.feature.AccountScreens;
import com.solrilia.kitchenstories.feature.FeedData;
import com.solrilia.kitchenstories.feature.cookingmode.ui.CookingModeActivity;
import com.solrilia.kitchenstories.feature.detail.RecipeDetailTest;
import com.solrilia.kitchenstories.service.TimerService;
import com.solrilia.kitchenstories.ui.KitchenStoriesActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Cooking mode from the recipe's "Start cooking", from the start: a page a step with the step's text, then the last
 * page; a step's timer words take the minutes back to the recipe, whose timer picker starts the timer that counts down.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = StartApp.QUALIFIERS)
public class CookingModeTest extends WithBackend {
    @BeforeClass
    public static void addData() {
        FeedData.add(backend);
    }

    @Test
    public void cookingModeShowsEachStepsText() throws Exception {
        KitchenStoriesActivity recipe = RecipeDetailTest.openRecipe();
        assertTrue(FeedData.scrollTo(recipe, "lemons"));
        AppScreens.tapText(recipe, "Start cooking");
        Activity screen = AppScreens.followStarted();
        assertTrue(String.valueOf(screen), screen instanceof CookingModeActivity);
        ViewPager2 pager = screen.findViewById(R.id.B);
        // Three steps plus the closing "Enjoy your meal" page give four pages.
        assertEquals(4, pager.getAdapter().getItemCount());
        String[] steps = {"Rub the butter into the flour.", "Whisk the lemon juice with the eggs.", FeedData.LAST_STEP_START};
        for (int page = 0; page < 4; page++) {
            // Without smooth scrolling the page changes at once, with no animation to wait for.
            pager.setCurrentItem(page, false);
            AppScreens.layOut(screen);
            // Pages 0 to 2 show the steps and page 3 the closing text. The last step is matched
            // only by its start, through findStarting.
            String step = page < 3 ? steps[page] : "Enjoy your meal";
            // Each poll lays the screen out again, since a pager page binds its text only once
            // laid out.
            assertTrue(step, AppScreens.await(() -> {
                AppScreens.layOut(screen);
                return FeedData.findStarting(screen.getWindow().getDecorView(), step) != null;
            }));
            AppScreens.screenshot(screen, "cookingmode-" + (page + 1));
        }
    }

    @Test
    public void aStepsTimerStartsFromCookingModeAndCounts() throws Exception {
        KitchenStoriesActivity recipe = RecipeDetailTest.openRecipe();
        assertTrue(FeedData.scrollTo(recipe, "lemons"));
        AppScreens.tapText(recipe, "Start cooking");
        Activity screen = AppScreens.followStarted();
        ViewPager2 pager = screen.findViewById(R.id.B);
        // Page 2 is the last step, the one carrying the timer words.
        pager.setCurrentItem(2, false);
        TextView[] step = new TextView[1];
        assertTrue(AppScreens.await(() -> {
            AppScreens.layOut(screen);
            return (step[0] = FeedData.findStarting(screen.getWindow().getDecorView(), FeedData.LAST_STEP_START)) != null;
        }));
        // The timer words are a ClickableSpan inside the step's text. Exactly one must exist, and
        // its minutes reappear in the picker below.
        ClickableSpan[] timers = ((Spanned) step[0].getText()).getSpans(0, step[0].length(), ClickableSpan.class);
        assertEquals(1, timers.length);
        AppScreens.screenshot(screen, "cookingmode-timer-1-step");

        // The Android host here starts no services: the timer service that the app starts and binds is set up by hand.
        Application app = RuntimeEnvironment.getApplication();
        TimerService service = Robolectric.buildService(TimerService.class).create().get();
        // Routes the app's bindService for TimerService to this instance's binder, so recipe and
        // service share one timer.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, TimerService.class),
                service.onBind(new Intent(app, TimerService.class)));

        // Calls the span directly, as a tap would. This must finish cooking mode and open the
        // picker on the recipe.
        timers[0].onClick(step[0]);
        AppScreens.idle();
        assertTrue(screen.isFinishing());
        AppScreens.returnTo(recipe);
        DialogFragment picker = AccountScreens.dialog(recipe, "TimerPickerDialog");
        View start = AppScreens.findText(AccountScreens.screenshot(picker, "cookingmode-timer-2-picker"), "Start");
        com.shawnlin.numberpicker.NumberPicker minutes = picker.requireView().findViewById(
                com.solrilia.kitchenstories.feature.common.R.id.w0);
        // The picker opens preset to the step's 25 minutes.
        assertEquals(25, minutes.getValue());
        // Scrolled through 0 h 0 min on to 25 min: the zero check reads the pickers as they are now, so 25 stays.
        minutes.setValue(0);
        // A real-time pause, not looper time, separates the two value changes.
        Thread.sleep(300);
        minutes.setValue(25);
        AppScreens.idle();
        assertEquals(25, minutes.getValue());
        start.performClick();
        // The Start tap must have asked for exactly this service. Passing its intent to
        // onStartCommand, with start id 1, is what begins the countdown.
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull(started);
        service.onStartCommand(started, 0, 1);
        AppScreens.idle();

        TextView countdown = recipe.getTimerView().findViewById(com.solrilia.kitchenstories.feature.common.R.id.Z2);
        // The countdown reads hours:minutes:seconds. Only "0:25:" is required, since the seconds
        // move while the test waits.
        assertTrue(AppScreens.await(() -> countdown.isShown() && countdown.getText().toString().startsWith("0:25:")));
        // The service counts by the wall clock, a second at a time.
        assertTrue(countdown.getText().toString(), AppScreens.await(() -> countdown.getText().toString().startsWith("0:24:")));
        AppScreens.screenshot(recipe, "cookingmode-timer-3-counting");
    }

    @Test
    public void rightArrowGoesToTheNextStepAndLeftArrowBack() throws Exception {
        KitchenStoriesActivity recipe = RecipeDetailTest.openRecipe();
        assertTrue(FeedData.scrollTo(recipe, "lemons"));
        AppScreens.tapText(recipe, "Start cooking");
        Activity screen = AppScreens.followStarted();
        ViewPager2 pager = screen.findViewById(R.id.B);
        // Only a key-up event is sent, and it alone must move the pager one page forward.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_RIGHT));
        AppScreens.idle();
        assertEquals(1, pager.getCurrentItem());
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_LEFT));
        AppScreens.idle();
        assertEquals(0, pager.getCurrentItem());
    }
}
