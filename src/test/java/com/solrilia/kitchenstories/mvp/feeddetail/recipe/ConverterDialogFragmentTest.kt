package com.solrilia.kitchenstories.mvp.feeddetail.recipe

import android.content.Intent
import android.os.Looper
import com.solrilia.kitchenstories.ultron.model.base.Image
import com.solrilia.kitchenstories.ultron.model.recipe.Recipe
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The unit converter of the older recipe screen: the ingredients row's converter button (through the screen's
 * presenter) opens it on one row of its three wheels, and turning one wheel turns the other two to the same row.
 */
@RunWith(RobolectricTestRunner::class)
class ConverterDialogFragmentTest {

    @Test
    fun theConverterKeepsItsThreeWheelsOnOneRow() {
        val recipe = Recipe(id = "r1", title = "Pumpkin soup", image = Image("https://images.example.com/soup.jpg"))
        val intent = Intent(RuntimeEnvironment.getApplication(), RecipeDetailActivity::class.java)
            .putExtra("extra_recipe", recipe)
            .putExtra("OPEN_FROM", "test")
        val screen = Robolectric.buildActivity(RecipeDetailActivity::class.java, intent).setup().get()

        screen.presenter.showConverter()
        shadowOf(Looper.getMainLooper()).idle()

        val converter = screen.supportFragmentManager.findFragmentByTag(ConverterDialogFragment.TAG) as ConverterDialogFragment
        val (metric, imperial, ingredient) = converter.mPickers
        assertEquals(listOf("240 ml", "1 cup", "120 g flour"), converter.mPickers.map { it.displayedValues[it.value - 1] })

        metric.value = 2
        converter.onValueChangeListener.onValueChange(metric, 6, 2) // as the metric wheel reports a turn
        assertEquals(listOf("15 ml", "1 tbsp", "8 g flour"), listOf(metric, imperial, ingredient).map { it.displayedValues[it.value - 1] })
    }
}
