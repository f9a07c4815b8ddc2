/*
 * Shows an article's author row in the detail list. The holder inflates the author layout and
 * routes clicks on the author view to the presenter's onDetailLoaded. On bind, it passes the user
 * information and the presenter's refreshContent to the author view.
 */
package com.solrilia.kitchenstories.feature.detail.ui.article.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solrilia.kitchenstories.feature.common.presentation.user.UserInformationViewModel
import com.solrilia.kitchenstories.feature.common.util.view.inflate
import com.solrilia.kitchenstories.feature.common.view.user.DetailAuthorView
import com.solrilia.kitchenstories.feature.detail.R
import com.solrilia.kitchenstories.feature.detail.presentation.article.PresenterMethods

class ArticleAuthorHolder(parent: ViewGroup,
                          private val presenter: PresenterMethods) : RecyclerView.ViewHolder(parent.inflate(R.layout.details_holder_article_author)) {

    /**
     * Resolved on first access. Because init touches it at once, a layout without this id makes
     * the !! throw while the holder is being built.
     */
    val detailAuthorView: DetailAuthorView by lazy { itemView.findViewById<DetailAuthorView>(R.id.article_detail_author_view)!! }

    init {
        detailAuthorView.setOnClickListener { presenter.onDetailLoaded() }
    }

    fun bind(userInformationViewModel: UserInformationViewModel) {
        detailAuthorView.bindUserInformation(userInformationViewModel, presenter::refreshContent)
    }
}
