/*
 * Robolectric tests of AddRatingActivity launch it from a plain host Activity and follow it into
 * the started screen. The first test signs in through LoginActivity with an e-mail and password,
 * picks the five-star suggestion and submits. After waiting a second, it opens the screen again
 * for the same recipe to find the rate-again text. The second test checks that the page event the
 * screen fills in carries the recipe's id. Parse's user is logged out once, after all tests of the
 * class.
 */
package com.solrilia.kitchenstories.mvp.rating

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.parse.ParseUser
import com.solrilia.kitchenstories.AppScreens
import com.solrilia.kitchenstories.R
import com.solrilia.kitchenstories.StartApp
import com.solrilia.kitchenstories.WithBackend
import com.solrilia.kitchenstories.base.event.TrackEvent
import com.solrilia.kitchenstories.ui.signup.LoginActivity
import com.solrilia.kitchenstories.ultron.model.base.Image
import com.solrilia.kitchenstories.ultron.model.recipe.Recipe
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The mvp rating screen (the one the current RatingNavigator opens), opened with the intent its code builds for a cook
 * who logged in: a suggestion sets the stars, the submit button stores the rating on the backend stand-in, and the screen
 * opened again offers to rate the recipe again.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = StartApp.QUALIFIERS)
class AddRatingActivityTest : WithBackend() {
    companion object {
        /**
         * Runs once after the class, so the signed-in Parse user does not carry over to other test
         * classes.
         */
        @AfterClass @JvmStatic
        fun logOut() {
            ParseUser.logOut() // the e-mail login signs into Parse too
        }
    }

    @Test
    fun aSuggestionRatesTheRecipeForTheCook() {
        // A plain activity serves as the caller from which the login and rating screens are
        // started.
        val page = Robolectric.buildActivity(Activity::class.java).setup().get()
        LoginActivity.start(page, 3) // the e-mail login of an existing account
        val login = AppScreens.followStarted()!!
        login.findViewById<EditText>(R.id.fragment_auth_field_email)!!.setText("cook@example.com")
        login.findViewById<EditText>(R.id.fragment_auth_field_password)!!.setText("cook-password")
        login.findViewById<View>(R.id.fragment_auth_sign_up_confirm)!!.performClick()
        // The login screen finishing is taken as the sign-in having succeeded.
        assertTrue(AppScreens.await { login.isFinishing })

        val recipe = Recipe(id = "r-1", title = "Fluffy pancakes", image = Image("https://images.example.com/pancakes.jpg"))
        AddRatingActivity.launch(page, recipe, "RECIPE_INTRO")
        val rating = AppScreens.followStarted()!!
        assertTrue(AppScreens.shows(rating, rating.getString(R.string.older_rating_headline)))
        // The five-star suggestion sets the stars, after which the submit button is expected.
        AppScreens.tapText(rating, rating.getString(R.string.older_rating_suggestion_5))
        assertTrue(AppScreens.shows(rating, rating.getString(R.string.older_rating_submit)))
        AppScreens.screenshot(rating, "mvp-add-rating")
        AppScreens.tapText(rating, rating.getString(R.string.older_rating_submit))
        // Submitting finishes the rating screen straight away.
        assertTrue(rating.isFinishing)
        // A fixed wait of just over a second, since nothing on screen shows when the rating has
        // been stored.
        val sent = System.currentTimeMillis()
        AppScreens.await { System.currentTimeMillis() > sent + 1000 } // the rating reaches the stand-in

        AddRatingActivity.launch(page, recipe, "RECIPE_INTRO")
        val again = AppScreens.followStarted()!!
        // Opened again for the same recipe id, the screen offers to rate it again.
        assertTrue(AppScreens.shows(again, again.getString(R.string.rate_it_again)))
        AppScreens.screenshot(again, "mvp-add-rating-again")
        assertEquals(AddRatingActivity::class.java, again.javaClass)
    }

    @Test
    fun theTrackedPageNamesTheRatedRecipe() {
        val page = Robolectric.buildActivity(Activity::class.java).setup().get()
        AddRatingActivity.launch(page, Recipe(id = "r-2", title = "Tomato soup", image = Image("https://images.example.com/soup.jpg")), "RECIPE_INTRO")
        val rating = AppScreens.followStarted() as AddRatingActivity
        // The screen fills in a page event named after its page; optString does not throw when
        // RECIPE is missing, so a missing property fails the assertion instead.
        val event = TrackEvent.pageEvent(rating.pageName)
        rating.addTrackingInformation(event)
        assertEquals("r-2", event.properties.optString("RECIPE"))
    }
}
