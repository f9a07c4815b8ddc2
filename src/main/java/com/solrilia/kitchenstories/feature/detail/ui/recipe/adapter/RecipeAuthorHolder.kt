/*
 * Fills a recipe detail row with the author's information and an optional expandable chef's note.
 * Both views are looked up lazily from the inflated layout. The click listener on the author view
 * is attached once at construction and calls the function that the presenter's
 * onHomeConnectClicked returns. bind can run many times as the row is recycled.
 */
package com.solrilia.kitchenstories.feature.detail.ui.recipe.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.solrilia.kitchenstories.feature.common.presentation.recipe.ChefsNoteViewModel
import com.solrilia.kitchenstories.feature.common.presentation.user.UserInformationViewModel
import com.solrilia.kitchenstories.feature.common.util.view.inflate
import com.solrilia.kitchenstories.feature.common.view.KSExpandableTextView
import com.solrilia.kitchenstories.feature.common.view.user.DetailAuthorView
import com.solrilia.kitchenstories.feature.detail.R
import com.solrilia.kitchenstories.feature.detail.presentation.recipe.PresenterMethods

class RecipeAuthorHolder(
    parent: ViewGroup,
    val presenter: PresenterMethods
) : RecyclerView.ViewHolder(parent.inflate(R.layout.details_holder_recipe_author)) {
    val detailAuthorView by lazy { itemView.findViewById<DetailAuthorView>(R.id.recipe_detail_author_view)!! }
    val chefsNoteTextView by lazy { itemView.findViewById<KSExpandableTextView>(R.id.recipe_chefs_note_text)!! }

    init {
        detailAuthorView.setOnClickListener { presenter.onHomeConnectClicked().invoke() }
    }

    fun bind(
        userInformationViewModel: UserInformationViewModel,
        chefsNoteViewModel: ChefsNoteViewModel
    ) {
        detailAuthorView.bindUserInformation(userInformationViewModel) {}
        // A null note hides the text view with GONE, so it takes no space. Because bind sets
        // visibility every time, a recycled row that showed a note before is hidden again here.
        chefsNoteTextView.visibility = if (chefsNoteViewModel.quotedNote != null) View.VISIBLE else View.GONE
        chefsNoteViewModel.quotedNote?.also { chefsNoteTextView.setExpandableText(it) }
    }
}
