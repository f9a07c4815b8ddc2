package com.solrilia.kitchenstories.mvp.comments

import android.app.Activity
import com.solrilia.kitchenstories.AppScreens
import com.solrilia.kitchenstories.R
import com.solrilia.kitchenstories.StartApp
import com.solrilia.kitchenstories.mvp.comments.commentlist.CommentListActivity
import com.solrilia.kitchenstories.ui.signup.LoginActivity
import com.solrilia.kitchenstories.ultron.model.base.Image
import com.solrilia.kitchenstories.ultron.model.recipe.Recipe
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.backend.BackendServer

/**
 * The mvp comment list of a recipe opens with the intent the recipe page builds: its list (which shows the stand-in's
 * current comments as a connection error: the older comment model reads an author's "username") and its compose bar,
 * whose picture button asks a cook who is not signed in to log in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = StartApp.QUALIFIERS)
class CommentListActivityTest {
    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = AppScreens.startBackend()
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.shutdown()
    }

    @Test
    fun theCommentListOpensAndItsPictureButtonAsksForTheLogin() {
        val page = Robolectric.buildActivity(Activity::class.java).setup().get()
        CommentListActivity.launch(page, Recipe(id = "r-2", title = "Chili", image = Image("https://images.example.com/chili.jpg"), commentsCount = 1))

        val list = AppScreens.followStarted()!!
        assertTrue(list is CommentListActivity)
        assertTrue(AppScreens.shows(list, list.getString(R.string.older_comment_send)))
        assertTrue(AppScreens.shows(list, list.getString(R.string.error_connection_error)))
        AppScreens.screenshot(list, "mvp-comment-list")

        list.findViewById<android.view.View>(R.id.add_image)!!.performClick()
        assertEquals(LoginActivity::class.java, AppScreens.followStarted()!!.javaClass)
    }
}
