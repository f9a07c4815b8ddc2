package com.solrilia.kitchenstories.mvp.feeddetail.recipe

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.solrilia.kitchenstories.R
import com.solrilia.kitchenstories.ui.base.EmptyStateRecyclerView
import com.solrilia.kitchenstories.ultron.model.base.Image
import com.solrilia.kitchenstories.ultron.model.recipe.Recipe
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The older recipe detail screen, opened by intent with a whole recipe, shows its title at the top. */
@RunWith(RobolectricTestRunner::class)
class RecipeDetailActivityTest {

    @Test
    fun theRecipeHandedInShowsItsTitle() {
        val recipe = Recipe(id = "r1", title = "Pumpkin soup", image = Image("https://images.example.com/soup.jpg"))
        val intent = Intent(RuntimeEnvironment.getApplication(), RecipeDetailActivity::class.java)
            .putExtra("extra_recipe", recipe)
            .putExtra("OPEN_FROM", "test")

        val screen = Robolectric.buildActivity(RecipeDetailActivity::class.java, intent).setup().get()

        val list = screen.findViewById<EmptyStateRecyclerView>(R.id.recycler_view)!!.recyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        assertEquals("Pumpkin soup", list.getChildAt(0).findViewById<TextView>(R.id.title)!!.text.toString())
    }
}
