/*
 * Custom ConstraintLayout that inflates the author detail layout into itself and fills it from a
 * UserInformationViewModel: the avatar, the name, the date line and, only when there is one, a
 * clickable profile URL.
 */
package com.solrilia.kitchenstories.feature.common.view.user

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.solrilia.kitchenstories.feature.common.databinding.ViewDetailAuthorBinding
import com.solrilia.kitchenstories.feature.common.extension.setOptionalClickListener
import com.solrilia.kitchenstories.feature.common.presentation.user.UserInformationViewModel

class DetailAuthorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewDetailAuthorBinding.inflate(
        LayoutInflater.from(context), this)

    fun bindUserInformation(viewModel: UserInformationViewModel,
                            onWebsiteClick: () -> Unit) {
        // When there is no avatar image, the initial shown comes from the user name.
        binding.avatarView.setUser(viewModel.avatar, viewModel.displayName)
        binding.nameText.text = viewModel.displayName
        binding.dateText.text = viewModel.fullSubTitle
        // The branches must stay paired. When the URL is empty, the line is hidden and its
        // listener is cleared, so a reused view keeps no click handler from an earlier bind.
        if(viewModel.profileUrl.isNotEmpty()) {
            binding.subtitleText.visibility = View.VISIBLE
            binding.subtitleText.text = viewModel.profileUrl
            binding.subtitleText.setOptionalClickListener(onWebsiteClick)
        } else {
            binding.subtitleText.visibility = View.GONE
            binding.subtitleText.setOnClickListener(null)
        }
    }
}
