/*
 * Inflates the chef's note layout into a RecyclerView row and puts the view model's quoted note
 * into an expandable text view.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.preview.holder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solrilia.kitchenstories.feature.common.presentation.recipe.ChefsNoteViewModel
import com.solrilia.kitchenstories.feature.common.util.view.inflate
import com.solrilia.kitchenstories.feature.common.view.KSExpandableTextView
import com.solrilia.kitchenstories.feature.ugc.R

class PreviewChefsNoteHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.preview_holder_chefs_note)) {

    /**
     * Resolved once on first use; throws if the id is missing from the layout.
     */
    val chefsNoteTextView: KSExpandableTextView by lazy { itemView.findViewById<KSExpandableTextView>(R.id.preview_chefs_note_text)!! }

    fun bind(viewModel: ChefsNoteViewModel) {
        // When the quoted note is null, nothing is set, so the view keeps whatever text it already
        // had.
        viewModel.quotedNote?.let {
            chefsNoteTextView.setExpandableText(it)
        }
    }
}
