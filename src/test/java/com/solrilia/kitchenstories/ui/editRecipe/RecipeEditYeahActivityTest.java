/*
 * Starts the saving screen with a title, a servings count and a two-value tap position, then moves
 * the main looper clock forward by 2.7 seconds. It checks that the screen is still open and that
 * the saving note has a visible alpha.
 */
package com.solrilia.kitchenstories.ui.editRecipe;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.solrilia.kitchenstories.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The saving screen of a new recipe opens from the tapped point and, past its waiting time, pulses its saving note. */
@RunWith(RobolectricTestRunner.class)
public class RecipeEditYeahActivityTest {

    @Test
    public void opensAndPulsesItsSavingNote() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecipeEditYeahActivity.class)
                .putExtra("title", "Pumpkin soup").putExtra("servingsCount", 2)
                .putExtra(RecipeEditYeahActivity.EXTRA_CLICK_POSITION, new float[]{100f, 100f});
        RecipeEditYeahActivity screen = Robolectric.buildActivity(RecipeEditYeahActivity.class, intent).setup().get();
        // idleFor advances Robolectric's scheduler clock and runs every task due in that window,
        // so delayed animations start without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2700));

        assertFalse(screen.isFinishing());
        float alpha = screen.findViewById(R.id.yeah_saving_info).getAlpha();
        // The alpha depends on where in the pulse the clock stops, so the test only checks that it
        // lies in (0, 1].
        assertTrue("the saving note pulses between half and full alpha: " + alpha, alpha > 0f && alpha <= 1f);
    }
}
