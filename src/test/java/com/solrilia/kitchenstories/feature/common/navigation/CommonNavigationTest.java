/*
 * Calls the common navigation functions the way screens call them, against a recording navigator,
 * and resolves the recorded route through CommonNavigationResolver. The step-bubble helper records
 * a navigate call carrying a route string and an argument map. The resolver turns a route string
 * into a dialog or activity endpoint, and returns null for routes it does not own.
 */
package com.solrilia.kitchenstories.feature.common.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.solrilia.kitchenstories.feature.common.dialog.StepBubbleDialogFragment;
import com.solrilia.kitchenstories.feature.common.ui.survey.InAppSurveyActivity;
import com.solrilia.kitchenstories.feature.ugc.Recorder;
import com.solrilia.kitchenstories.repository.common.model.feeditem.recipe.Step;
import com.solrilia.kitchenstories.tracking.constants.PropertyValue;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Common routes as the screens call them: the navigator gets a route with its arguments, the common resolver the screen behind it. */
@RunWith(RobolectricTestRunner.class)
public class CommonNavigationTest {
    /**
     * A plain resolver. Its resolve result is compared by equals against freshly built endpoint
     * objects.
     */
    private final CommonNavigationResolver resolver = new CommonNavigationResolver();

    @Test
    public void aStepsBubbleOpensTheBubbleDialogWithTheStepsTexts() {
        // Only the sixth and seventh arguments are checked below, where they come back as the
        // bubble's title and text.
        Step step = new Step("Fold in the flour.", "", null, Collections.emptyList(), Collections.emptyList(),
                "Folding", "Lift the batter from below.", null, null);
        // Records each call made through the NavigatorMethods view that as() gives, so
        // last("navigate") returns the arguments of the most recent navigate call.
        Recorder navigator = new Recorder();

        CommonNavigationResolverKt.showStepBubble(navigator.as(NavigatorMethods.class), step, PropertyValue.RECIPE_DETAIL);

        Object[] navigation = navigator.last("navigate");
        // The first recorded argument is the route string, and it must resolve to the step bubble
        // dialog's class.
        assertEquals(new NavigationEndpointDialog(StepBubbleDialogFragment.class), resolver.resolve((String) navigation[0]));
        Map<?, ?> arguments = (Map<?, ?>) navigation[1];
        assertEquals("Folding", arguments.get("EXTRA_BUBBLE_TITLE"));
        assertEquals("Lift the batter from below.", arguments.get("EXTRA_BUBBLE_TEXT"));
        assertEquals(PropertyValue.RECIPE_DETAIL, arguments.get("extra_open_from"));
        // a step without a bubble video hands none on
        assertFalse(arguments.containsKey("EXTRA_BUBBLE_VIDEO"));
    }

    @Test
    public void theSurveyRouteOpensTheSurveyScreenAndOtherRoutesAreLeftToTheirFeatures() {
        assertEquals(new NavigationEndpointActivity(InAppSurveyActivity.class, null), resolver.resolve("common/survey"));
        // A route from another feature resolves to null here, leaving it to that feature's
        // resolver.
        assertNull(resolver.resolve("detail/recipe"));
    }
}
