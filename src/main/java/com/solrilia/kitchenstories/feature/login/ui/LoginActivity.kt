/*
 * Hosts the login fragment inside a generic container activity, passing along this activity's own
 * extras. On success it marks the result as RESULT_OK, posts the message id as a sticky event, and
 * closes with a slide-down animation.
 */
package com.solrilia.kitchenstories.feature.login.ui

import android.app.Activity
import android.os.Bundle
import com.solrilia.kitchenstories.feature.common.ui.emptycontainer.EmptyContainerActivity
import com.solrilia.kitchenstories.feature.login.presentation.LoginSuccessView
import com.solrilia.kitchenstories.repository.common.event.MessageEvent
import org.greenrobot.eventbus.EventBus

class LoginActivity : EmptyContainerActivity(), LoginSuccessView {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both extras are set before super.onCreate. The incoming extras become the fragment
        // arguments, and the class is the login fragment.
        intent.putExtra("EXTRA_FRAGMENT_ARGUMENTS", intent.extras)
        intent.putExtra("EXTRA_FRAGMENT_CLASS", LoginFragment::class.java)
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the cast button stays hidden even after returning from another
        // screen.
        changeCastButtonVisibility(false)
    }

    override fun showLoginSuccessful(messageId: Int) {
        // Set before finishing so the caller receives RESULT_OK.
        setResult(Activity.RESULT_OK)
        EventBus.getDefault().unregister(this)
        // A sticky post is kept by EventBus, so a subscriber that registers later still receives
        // the message.
        EventBus.getDefault().postSticky(MessageEvent(messageId))
        finishLogin()
    }

    override fun finishLogin() {
        finish()
        // Called right after finish so this exit animation replaces the default one.
        overridePendingTransition(
            com.solrilia.kitchenstories.feature.login.R.anim.do_not_move,
            com.solrilia.kitchenstories.feature.login.R.anim.disappear_to_bottom
        )
    }
}
