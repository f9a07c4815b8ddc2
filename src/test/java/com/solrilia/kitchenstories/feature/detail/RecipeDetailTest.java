package com.solrilia.kitchenstories.feature.detail;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.FeedTestApp;
import com.solrilia.kitchenstories.feature.FeedTestGraph;
import com.solrilia.kitchenstories.feature.SocialTestGraph;
import com.solrilia.kitchenstories.feature.common.R;
import com.solrilia.kitchenstories.feature.common.navigation.DeepLink;
import com.solrilia.kitchenstories.feature.common.navigation.DeepLinkDestination;
import com.solrilia.kitchenstories.feature.common.navigation.DeepLinkType;
import com.solrilia.kitchenstories.feature.common.navigation.NavigationEndpointActivity;
import com.solrilia.kitchenstories.feature.common.view.NumberStepperView;
import com.solrilia.kitchenstories.feature.detail.navigation.DetailNavigationResolver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The recipe detail: a recipe opened by its link through the detail route is loaded from the backend stand-in, and
 * raising its servings with the ingredients' stepper scales the ingredient amounts (pancakes for 4 with 200 g of
 * flour; for 5, 250 g).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FeedTestApp.class)
public class RecipeDetailTest {
    private final FeedTestGraph graph = new FeedTestGraph();

    @After
    public void tearDown() {
        graph.shutdown();
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (shows(group.getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Scrolls the list until the stepper of the ingredients shows. */
    private static NumberStepperView stepper(RecyclerView list) {
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            SocialTestGraph.await(() -> true);
            NumberStepperView stepper = find(list, NumberStepperView.class);
            if (stepper != null) return stepper;
        }
        throw new AssertionError("no servings stepper");
    }

    @Test
    public void raisingTheServingsScalesTheIngredients() {
        NavigationEndpointActivity endpoint = (NavigationEndpointActivity) new DetailNavigationResolver().resolve("detail/recipe/as_new_activity");
        Bundle arguments = new Bundle();
        arguments.putParcelable("deeplink", new DeepLink(DeepLinkDestination.DESTINATION_RECIPE_DETAIL, DeepLinkType.LINK, "r-1", null, null, null, null));
        Intent intent = new Intent(graph.base.context, endpoint.getActivity())
                .putExtra("EXTRA_FRAGMENT_CLASS", endpoint.getFragment())
                .putExtra("EXTRA_FRAGMENT_ARGUMENTS", arguments);
        View screen = Robolectric.buildActivity(endpoint.getActivity(), intent).setup().get().getWindow().getDecorView();
        SocialTestGraph.await(() -> shows(screen, "Fluffy pancakes"));
        RecyclerView list = screen.findViewById(R.id.p2);

        NumberStepperView stepper = stepper(list);
        View ingredients = (View) stepper.getParent().getParent();
        assertTrue(shows(ingredients, "200"));

        stepper.findViewById(R.id.L2).performClick();
        SocialTestGraph.await(() -> shows(ingredients, "250"));
        assertFalse(shows(ingredients, "200"));
    }
}
