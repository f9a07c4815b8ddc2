/*
 * Seeds the app's database with one recipe through the shopping list service. It then starts the
 * shopping lists activity, checks that the recipe title is listed, clicks the first row and checks
 * that the details fragment appears with the ingredient scaled. The database is the state shared
 * between the seeding step and the activity, so the item is added before the activity is built.
 */
package com.solrilia.kitchenstories.mvp.shopping

import android.content.Intent
import android.os.Looper
import android.support.v7.widget.RecyclerView
import com.solrilia.kitchenstories.R
import com.solrilia.kitchenstories.mvp.MvpScreens
import com.solrilia.kitchenstories.service.impl.ShoppingListServiceImpl
import com.solrilia.kitchenstories.service.persistence.SQLiteService
import com.solrilia.kitchenstories.ultron.model.base.Image
import com.solrilia.kitchenstories.ultron.model.recipe.FeedIngredient
import com.solrilia.kitchenstories.ultron.model.recipe.Recipe
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The drawer's shopping list screen lists the stored shopping list; the list opened from it shows its ingredients. */
@RunWith(RobolectricTestRunner::class)
class ShoppingListsActivityTest {

    @Test
    fun showsTheStoredListAndOpensItsIngredients() {
        val app = RuntimeEnvironment.getApplication()
        // The ingredient is 500 g for 2 servings; added for 4 servings it scales by 4 / 2 to the
        // 1000 g that the last check expects.
        val recipe = Recipe(id = "r1", title = "Pumpkin soup", image = Image("https://images.example.com/soup.jpg"), servings = 2,
            ingredients = listOf(FeedIngredient("Pumpkin", "g", 500.0)))
        // as the older recipe screen adds it: through the shopping list service into the app's database
        ShoppingListServiceImpl(EventBus.getDefault(), SQLiteService(app)).addShoppingListItem(recipe, 4f)

        val screen = Robolectric.buildActivity(ShoppingListsActivity::class.java, Intent(app, ShoppingListsActivity::class.java)).setup().get()
        val root = screen.window.decorView
        assertTrue(MvpScreens.shows(root, "Pumpkin soup"))

        // The first child is the only row, since one list was stored.
        screen.findViewById<RecyclerView>(R.id.fragment_shopping_list_recyclerview)!!.getChildAt(0).performClick()
        // Idling the main looper runs the fragment transaction that the click posted, so the
        // fragment lookup below can find it.
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(screen.supportFragmentManager.findFragmentByTag(ShoppingDetailsFragment.TAG))
        assertTrue(MvpScreens.shows(root, "Pumpkin"))
        // stored for 4 servings of a recipe for 2
        assertTrue(MvpScreens.shows(root, "1000 g"))
    }
}
