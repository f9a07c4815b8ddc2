/*
 * Robolectric tests drive RecipeDetailActivity, built straight from an intent that carries a whole
 * Recipe. The first test walks the screen's RecyclerView row by row until a wanted text is laid
 * out. It then checks an ingredient's amount and that a tap on the rating by a signed-out user
 * starts LoginActivity, saving screenshots along the way. The second test points every base URL at
 * a MockWebServer whose answers are held back by a latch, taps the shopping-list menu item and
 * checks the snackbar, then restores the URLs and releases the latch in a finally block.
 */
package com.solrilia.kitchenstories.mvp.feeddetail.recipe

import android.content.Intent
import android.view.View
import android.support.v7.widget.LinearLayoutManager
import android.widget.TextView
import com.solrilia.kitchenstories.AppScreens
import com.solrilia.kitchenstories.KitchenStoriesApp
import com.solrilia.kitchenstories.R
import com.solrilia.kitchenstories.StartApp
import com.solrilia.kitchenstories.WithBackend
import com.solrilia.kitchenstories.mvp.recipe.RecipeDetailFragmentTest
import com.solrilia.kitchenstories.ui.base.EmptyStateRecyclerView
import com.solrilia.kitchenstories.ui.signup.LoginActivity
import com.solrilia.kitchenstories.ultron.model.base.Image
import com.solrilia.kitchenstories.ultron.model.recipe.FeedIngredient
import com.solrilia.kitchenstories.ultron.model.recipe.Recipe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.util.concurrent.CountDownLatch

/**
 * The older recipe detail screen, opened by intent with a whole recipe, shows its title at the top, a row per
 * ingredient for the recipe's servings and its rating; a tap on the rating of a cook who is not signed in opens the login.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = StartApp.QUALIFIERS)
class RecipeDetailActivityTest : WithBackend() { // the page's recommendations and comments come from the stand-in
    @Test
    fun theRecipeHandedInShowsItsIngredientsAndRating() {
        // The recipe has two servings and two ingredients; the pumpkin's 800.0 with unit g is
        // later expected to read "800 g", a whole number with no decimal part.
        val recipe = Recipe(id = "r1", title = "Pumpkin soup", image = Image("https://images.example.com/soup.jpg"), servings = 2,
            rating = 4.5f, ratingCount = 12,
            ingredients = listOf(FeedIngredient("Pumpkin", "g", 800.0), FeedIngredient("Cream", "ml", 200.0)))
        // The recipe travels as an intent extra under "extra_recipe", next to an "OPEN_FROM"
        // value, and the activity is built from this same intent.
        val intent = Intent(RuntimeEnvironment.getApplication(), RecipeDetailActivity::class.java)
            .putExtra("extra_recipe", recipe)
            .putExtra("OPEN_FROM", "test")

        // setup() runs create, start, resume and visible, so the list has its adapter and a first
        // layout before the checks.
        val screen = Robolectric.buildActivity(RecipeDetailActivity::class.java, intent).setup().get()

        val list = screen.findViewById<EmptyStateRecyclerView>(R.id.recycler_view)!!.recyclerView
        assertTrue(AppScreens.shows(screen, "Pumpkin soup"))
        // The row count is read once and caps each search loop below: a text that never appears
        // ends the loop after at most that many scrolls, and the following !! then fails the test.
        val rows = list.adapter!!.itemCount
        var position = 0 // the photo row under the comments' header asks for a picture in words
        // RecyclerView only lays out rows near what is on screen, so each pass scrolls one
        // position further and lays the screen out before the decor view is searched again.
        while (AppScreens.findText(screen.window.decorView, "Add a picture") == null && position < rows) {
            list.scrollToPosition(position++)
            AppScreens.layOut(screen)
        }
        // The found text view is mapped back to its row's ViewHolder to learn the row's adapter
        // position, which the next line scrolls to, 300 pixels from the top, for the screenshot.
        val photoRow = list.findContainingViewHolder(AppScreens.findText(screen.window.decorView, "Add a picture")!!)!!
        (list.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(photoRow.adapterPosition, 300) // the row mid-screen
        assertTrue(AppScreens.shows(screen, "Add a picture"))
        AppScreens.screenshot(screen, "mvp-recipe-detail-photo-row")
        // Position starts over so the ingredient search begins from the first row, not from where
        // the photo search stopped.
        position = 0
        while (AppScreens.findText(screen.window.decorView, "Pumpkin") == null && position < rows) {
            list.scrollToPosition(position++)
            AppScreens.layOut(screen)
        }
        val pumpkin = AppScreens.findText(screen.window.decorView, "Pumpkin")!!
        // The amount sits in a sibling view under the name's parent; trim() drops spacing around
        // it, so the amount must read exactly "800 g".
        assertEquals("800 g", (pumpkin.parent as View).findViewById<TextView>(R.id.item_table_ingredient_count)!!.text.toString().trim())
        AppScreens.screenshot(screen, "mvp-recipe-detail-ingredients")

        position = 0 // the rating sits under the title
        while (AppScreens.findText(screen.window.decorView, "Based on 12 ratings") == null && position < rows) {
            list.scrollToPosition(position++)
            AppScreens.layOut(screen)
        }
        (list.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position - 1, 400) // the row mid-screen
        AppScreens.layOut(screen)
        AppScreens.screenshot(screen, "mvp-recipe-detail-rating")
        AppScreens.tapText(screen, "Based on 12 ratings")
        // The shadow records the started activity instead of launching it, and the started
        // component's class name is compared with LoginActivity's.
        assertEquals(LoginActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun addingToTheShoppingListSaysSoInWords() {
        val recipe = Recipe(id = "r2", title = "Leek soup", image = Image("https://images.example.com/leek.jpg"), servings = 2, ingredients = listOf(FeedIngredient("Leek", "g", 400.0)))
        val intent = Intent(RuntimeEnvironment.getApplication(), RecipeDetailActivity::class.java)
            .putExtra("extra_recipe", recipe)
            .putExtra("OPEN_FROM", "test")
        // the recommendations stay unanswered: their failure's indefinite retry snackbar would replace the one checked
        val checked = CountDownLatch(1)
        // With a null page, every request except the token request waits on the latch and then
        // gets a 404, so the recommendations stay pending while the snackbar is checked.
        val server = RecipeDetailFragmentTest.recommendationsServer(checked, null)
        // The current addresses are saved so the finally block can put them back for later tests.
        val ultron = KitchenStoriesApp.getUltronBaseUrl()
        val auth = KitchenStoriesApp.getAuthServiceUrl()
        KitchenStoriesApp.setBaseUrls(server.url("/").toString(), server.url("/").toString(), server.url("/").toString())
        try {
            val screen = Robolectric.buildActivity(RecipeDetailActivity::class.java, intent).setup().get()
            // Clicking the menu item through the shadow runs the activity's options-item handling
            // as a real tap would.
            shadowOf(screen).clickMenuItem(R.id.action_add_to_shopping)
            assertTrue(AppScreens.shows(screen, "Added to your shopping list")) // with its action, not format specifiers
            // "Open" is the snackbar's action label.
            assertTrue(AppScreens.shows(screen, "Open"))
            AppScreens.screenshot(screen, "mvp-recipe-detail-shopping-list-snackbar")
        } finally {
            // Releasing the latch first lets the held requests answer with 404 instead of each
            // waiting out the 20-second limit.
            checked.countDown()
            // The third address is reset to the default constant rather than to a saved value.
            KitchenStoriesApp.setBaseUrls(ultron, auth, KitchenStoriesApp.DEFAULT_HOME_CONNECT_BASE_URL)
            server.shutdown()
        }
    }
}
