/*
 * Shows a user's avatar in a rounded frame that inflates a layout holding an image view and an
 * initials text view. Two setUser overloads, one for the UI model and one for the raw User, decide
 * which of the two views is visible. A usable picture is shown when present. Otherwise the first
 * character of the username is shown, and a null user hides both views.
 */
package com.solrilia.kitchenstories.feature.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import com.solrilia.kitchenstories.common.util.FieldHelper
import com.solrilia.kitchenstories.feature.common.R
import com.solrilia.kitchenstories.feature.common.util.view.ViewHelper
import com.solrilia.kitchenstories.base.model.ui.base.ImageUiModel
import com.solrilia.kitchenstories.base.model.ui.user.UserUiModelSuccess
import com.solrilia.kitchenstories.ultron.model.user.User

class ProfilePictureView : RoundedFrameLayout {
    /**
     * Both views are looked up lazily so that the lookup runs after init has inflated the layout,
     * and the !! throws if the layout lacks the id.
     */
    private val userNameInitials: TextView by lazy { findViewById<TextView>(R.id.user_name_initials)!! }
    private val userImage: KSImageView by lazy { findViewById<KSImageView>(R.id.user_profile_image)!! }

    constructor(context: Context) : super(context) {
        init(context)
    }

    /**
     * Delegates to the three-argument constructor with a default style of 0, so init runs exactly
     * once on this path too.
     */
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    private fun init(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.profile_picture_view, this, true)
    }

    /**
     * A picture counts as usable here when the image model is non-null and its isValid check
     * passes, while the User overload instead tests the URL string for emptiness.
     */
    fun setUser(user: UserUiModelSuccess?) {
        if (user != null) {
            val image = user.userImage
            if (image != null && image.isValid) {
                setProfilePicture(image)
            } else {
                setUserNameInitials(user.username)
            }
        } else {
            ViewHelper.hide(userImage, userNameInitials)
        }
    }

    fun setUser(user: User?) {
        if (user != null) {
            val url = user.userImage?.url
            if (!FieldHelper.isEmpty(url)) {
                setProfilePicture(url!!)
            } else {
                setUserNameInitials(user.username)
            }
        } else {
            ViewHelper.hide(userImage, userNameInitials)
        }
    }

    private fun setProfilePicture(url: String) {
        ViewHelper.hide(userNameInitials)
        ViewHelper.show(userImage)
        userImage.loadUrl(url)
    }

    private fun setProfilePicture(imageUiModel: ImageUiModel) {
        ViewHelper.hide(userNameInitials)
        ViewHelper.show(userImage)
        userImage.load(imageUiModel, 10)
    }

    /**
     * The initials view is shown even for a null or empty username, in which case its previous
     * text stays. For example, the username "anna" shows "a".
     */
    private fun setUserNameInitials(username: String?) {
        ViewHelper.show(userNameInitials)
        ViewHelper.hide(userImage)
        if (!FieldHelper.isEmpty(username)) {
            userNameInitials.text = username!!.substring(0, 1)
        }
    }
}
