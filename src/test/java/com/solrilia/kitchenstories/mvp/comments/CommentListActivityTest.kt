package com.solrilia.kitchenstories.mvp.comments

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.parse.ParseUser
import com.solrilia.kitchenstories.AppScreens
import com.solrilia.kitchenstories.R
import com.solrilia.kitchenstories.StartApp
import com.solrilia.kitchenstories.WithBackend
import com.solrilia.kitchenstories.feature.FeedData
import com.solrilia.kitchenstories.mvp.comments.commentlist.CommentListActivity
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
 * The mvp comment list of a recipe opens with the intent the recipe page builds: its list and its compose bar, whose
 * picture button asks a cook who is not signed in to log in; signed in, the cook's comment goes to the stand-in and shows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = StartApp.QUALIFIERS)
class CommentListActivityTest : WithBackend() {
    companion object {
        @AfterClass @JvmStatic
        fun logOut() {
            ParseUser.logOut() // the e-mail login signs into Parse too
        }
    }

    @Test
    fun theCommentListOpensAndItsPictureButtonAsksForTheLogin() {
        val page = Robolectric.buildActivity(Activity::class.java).setup().get()
        CommentListActivity.launch(page, Recipe(id = "r-2", title = "Chili", image = Image("https://images.example.com/chili.jpg"), commentsCount = 1))

        val list = AppScreens.followStarted()!!
        assertTrue(list is CommentListActivity)
        assertTrue(AppScreens.shows(list, list.getString(R.string.older_comment_send)))
        AppScreens.screenshot(list, "mvp-comment-list")

        list.findViewById<android.view.View>(R.id.add_image)!!.performClick()
        assertEquals(LoginActivity::class.java, AppScreens.followStarted()!!.javaClass)
    }

    @Test
    fun aSignedInCookSendsACommentThatTheStandInKeeps() {
        FeedData.add(backend)
        val recipe = Recipe(id = "r-lt", title = FeedData.RECIPE, image = Image("https://images.example.com/lemon-tart.jpg"))
        val page = Robolectric.buildActivity(Activity::class.java).setup().get()
        CommentListActivity.launch(page, recipe)
        val list = AppScreens.followStarted()!!
        list.findViewById<View>(R.id.add_image)!!.performClick()
        val login = AppScreens.followStarted()!!
        login.findViewById<View>(R.id.fragment_auth_sign_up_root_log_in_button)!!.performClick()
        AppScreens.idle()
        login.findViewById<EditText>(R.id.fragment_auth_field_email)!!.setText("cook@example.com")
        login.findViewById<EditText>(R.id.fragment_auth_field_password)!!.setText("cook-password")
        login.findViewById<View>(R.id.fragment_auth_sign_up_confirm)!!.performClick()
        assertTrue(AppScreens.await { login.isFinishing })
        AppScreens.returnTo(list)

        list.findViewById<EditText>(R.id.comment_text)!!.setText("Lovely with a spoon of cream.")
        list.findViewById<View>(R.id.send)!!.performClick()
        assertTrue(AppScreens.await { AppScreens.layOut(list); rowShows(list.window.decorView, "Lovely with a spoon of cream.") })
        AppScreens.screenshot(list, "mvp-comment-sent")

        // the stand-in keeps it: the recipe's list, opened again, loads it from there with its author
        CommentListActivity.launch(page, recipe)
        val again = AppScreens.followStarted()!!
        assertTrue(AppScreens.shows(again, "Lovely with a spoon of cream."))
        assertTrue(AppScreens.shows(again, "Home Cook"))
        AppScreens.screenshot(again, "mvp-comment-list-again")
    }

    /** Whether a shown text view other than the compose field holds the text. */
    private fun rowShows(view: View, text: String): Boolean =
        view is TextView && view !is EditText && view.isShown && view.text.toString() == text ||
            view is ViewGroup && (0 until view.childCount).any { rowShows(view.getChildAt(it), text) }
}
