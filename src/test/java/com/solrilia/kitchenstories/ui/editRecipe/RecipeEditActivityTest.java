package com.solrilia.kitchenstories.ui.editRecipe;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.event.RecipeLoadedEvent;
import com.solrilia.kitchenstories.model.RecipeStep;
import com.solrilia.kitchenstories.model.UnifiedRecipe;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The oldest recipe editor's hub: opened for a user's recipe, it lists the recipe's sections with its data, and a section opens its editor. */
@RunWith(RobolectricTestRunner.class)
public class RecipeEditActivityTest {
    @Test
    public void listsTheRecipesSectionsAndOpensTheStepList() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecipeEditActivity.class)
                .putExtra(RecipeEditConstants.EXTRA_ID, "draft-1").putExtra(RecipeEditConstants.EXTRA_TITLE, "Plum cake")
                .putExtra(RecipeEditConstants.EXTRA_DEFAULT_IMAGE, 1);
        RecipeEditActivity screen = Robolectric.buildActivity(RecipeEditActivity.class, intent).setup().get();
        UnifiedRecipe draft = new UnifiedRecipe("draft-1", true);
        draft.setTitle("Plum cake");
        draft.setAuthorStory("From my grandmother");
        draft.setSteps(new ArrayList<>(Collections.singletonList(new RecipeStep())));
        // what the recipe service posts once it has the recipe
        EventBus.getDefault().post(new RecipeLoadedEvent(draft));

        RecyclerView list = screen.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        // the cover header, then title, cover, details, ingredients, steps, story
        assertEquals("Plum cake", ((TextView) list.getChildAt(1).findViewById(R.id.row_description)).getText().toString());
        assertEquals("From my grandmother", ((TextView) list.getChildAt(6).findViewById(R.id.row_description)).getText().toString());

        list.getChildAt(5).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's click debouncer lets the next click (of any test) through
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(RecipeEditStepListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getParcelableArrayListExtra(RecipeEditConstants.EXTRA_STEPS).size());
    }
}
