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
     * The two-argument inflate attaches the inflated views directly to this layout.
     */
    private val binding = ViewUserInformationBinding.inflate(LayoutInflater.from(context), this)

    fun bind(
        viewModel: UserInformationViewModel,
        onWebsiteClicked: () -> Unit,
        onEditProfileClicked: (() -> Unit)?
    ) {
        binding.userInformationAvatar.bind(viewModel.avatar, viewModel.name)
        binding.userInformationName.text = viewModel.name
        // isVisible = false sets GONE, so an empty occupation, website or biography takes no
        // space.
        binding.userInformationOccupation.isVisible = viewModel.occupation.isNotEmpty()
        binding.userInformationOccupation.text = viewModel.occupation
        binding.userInformationWebsite.isVisible = viewModel.website.isNotEmpty()
        binding.userInformationWebsite.text = viewModel.website
        binding.userInformationWebsite.setOnClickListener {
            onWebsiteClicked()
        }
        binding.userInformationBiography.isVisible = viewModel.biography.isNotEmpty()
        binding.userInformationBiography.text = viewModel.biography
        binding.userInformationEditProfileButton.isVisible = viewModel.isCurrentUser
        // Only the current user's button gets a listener; otherwise it stays hidden. A null
        // onEditProfileClicked makes the click do nothing.
        if (viewModel.isCurrentUser) {
            binding.userInformationEditProfileButton.setOnClickListener {
                onEditProfileClicked?.invoke()
            }
        }
    }
}
