/*
 * Inflates the author layout into a RecyclerView row and passes the author's information and
 * link-click callback to the author view it contains.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.preview.holder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solrilia.kitchenstories.feature.common.presentation.user.UserInformationViewModel
import com.solrilia.kitchenstories.feature.common.util.view.inflate
import com.solrilia.kitchenstories.feature.common.view.user.DetailAuthorView
import com.solrilia.kitchenstories.feature.ugc.R

class PreviewAuthorHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.preview_holder_author)) {

    /**
     * Looked up on first access and then cached; the non-null assertion throws if the layout has
     * no view with this id.
     */
    val detailAuthorView: DetailAuthorView by lazy {
        itemView.findViewById<DetailAuthorView>(R.id.preview_detail_author_view)!!
    }

    /**
     * Can run again each time the row is recycled, and the view lookup still happens only once.
     */
    fun bind(userInformationViewModel: UserInformationViewModel, onAuthorLinkClicked: () -> Unit) {
        detailAuthorView.bindUserInformation(userInformationViewModel, onAuthorLinkClicked)
    }
}
