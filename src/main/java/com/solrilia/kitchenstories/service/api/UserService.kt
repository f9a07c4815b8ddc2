package com.solrilia.kitchenstories.service.api

import android.app.Activity
import android.content.Intent
import android.support.v4.app.FragmentActivity
import com.parse.ParseUser
import com.solrilia.kitchenstories.model.parse.KSUser
import com.solrilia.kitchenstories.base.model.ui.user.UserUiModel
import com.solrilia.kitchenstories.ultron.model.upload.UserUploadData
import io.reactivex.Completable
import io.reactivex.subjects.BehaviorSubject

/**
 * The signed-in user: logging in (email, Facebook, Google), signing up and out, the user's data
 * and profile picture. State changes are posted on the event bus and published in [getUserData].
 */
interface UserService {
    val isLoggedIn: Boolean
    val userId: String?

    fun getUserData(): BehaviorSubject<UserUiModel>

    /** The oldest screens' user: the current Parse user, null when none is logged in there. */
    fun getUser(): KSUser? = ParseUser.getCurrentUser() as? KSUser
    fun isUserServiceBusy(): Boolean
    fun isCurrentUser(userId: String?): Boolean
    fun logInOrSignUpWithFacebook(activity: Activity)
    fun logInOrSignUpWithGoogle(activity: FragmentActivity)
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent)
    fun registerViaEmail(email: String, password: String, nickname: String)
    fun loginViaEmail(email: String, password: String)
    fun resetPassword(email: String)
    fun logOut()
    fun handleAppStart()
    fun loadUserData()
    fun updateUser(data: UserUploadData, messageId: Int): Completable
    fun uploadProfilePicture(): Completable
    fun deleteProfilePicture(): Completable

    // The oldest screens' members: the password change and the follow lists and state (Parse era)
    fun changePassword(password: String)
    /** Links the Parse user with the person's Facebook account; the end is posted as an event.AuthEvent on the oldest screens' bus. */
    fun mergeUserWithFacebook(activity: Activity)
    fun isFollowingUser(userId: String): Boolean
    fun followOrUnfollowUser(userId: String, openFrom: String)
    /** Posts the page as a UserFollowerLoadedEvent (type 1), or a FailedUserFollowerLoadedEvent. */
    fun loadFollower(userId: String, pageSize: Int, pageNumber: Int)
    /** As [loadFollower] for the users that userId follows (type 2). */
    fun loadFollowing(userId: String, pageSize: Int, pageNumber: Int)
    /** The last page of the list that is cached; a load of it or an earlier one posts the cached list. */
    fun getFollowerPagesCachedCount(userId: String): Int
    fun getFollowingPagesCachedCount(userId: String): Int
    fun isFollowerPageLoadedCompletely(userId: String): Boolean
    fun isFollowingPageLoadedCompletely(userId: String): Boolean
}
