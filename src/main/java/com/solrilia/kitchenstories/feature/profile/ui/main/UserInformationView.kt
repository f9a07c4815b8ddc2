/*
 * A ConstraintLayout that inflates its user-information views into itself and fills them from a
 * UserInformationViewModel each time bind is called. bind sets the avatar and name, shows the
 * subtitle, website and biography only when they have text, and shows the follow button only for
 * the current user, where a tap on it calls the edit-profile callback.
 */
package com.solrilia.kitchenstories.feature.profile.ui.main

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.solrilia.kitchenstories.feature.common.presentation.user.UserInformationViewModel
import com.solrilia.kitchenstories.feature.profile.databinding.ViewUserInformationBinding

class UserInformationView @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributes, defStyleAttr) {
    /**
     * The binding is inflated with this view as parent, so the inflated views become this layout's
     * own children.
     */
    private val binding = ViewUserInformationBinding.inflate(LayoutInflater.from(context), this)

    fun bind(
        viewModel: UserInformationViewModel,
        onWebsiteClicked: () -> Unit,
        onEditProfileClicked: (() -> Unit)?
    ) {
        binding.profilePictureView.setUser(viewModel.avatar, viewModel.displayName)
        binding.nameView.text = viewModel.displayName
        // isVisible = false sets GONE, so an empty subtitle, website or biography takes no
        // space.
        binding.statsView.isVisible = viewModel.fullSubTitle.isNotEmpty()
        binding.statsView.text = viewModel.fullSubTitle
        binding.locationView.isVisible = viewModel.profileUrl.isNotEmpty()
        binding.locationView.text = viewModel.profileUrl
        // The listener is set even when the website is empty, but a GONE view takes no taps.
        binding.locationView.setOnClickListener {
            onWebsiteClicked()
        }
        binding.bioView.isVisible = viewModel.bio.isNotEmpty()
        binding.bioView.text = viewModel.bio
        binding.followButton.isVisible = viewModel.isCurrentUser
        // The listener is set only for the current user, and a null onEditProfileClicked makes a
        // tap do nothing.
        if (viewModel.isCurrentUser) {
            binding.followButton.setOnClickListener {
                onEditProfileClicked?.invoke()
            }
        }
    }
}
