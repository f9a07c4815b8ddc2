/*
 * Shows a recipe preview's difficulty as one RecyclerView row: the constructor inflates the row
 * layout into the parent, and bind copies the view model's formatted difficulty into the text
 * view.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.preview.holder

import android.view.ViewGroup
import android.widget.TextView
import androidx.emoji.widget.EmojiAppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.solrilia.kitchenstories.feature.common.util.view.inflate
import com.solrilia.kitchenstories.feature.ugc.R
import com.solrilia.kitchenstories.feature.ugc.presentation.preview.viewmodel.PreviewDifficultyViewModel

class PreviewDifficultyHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.preview_holder_difficulty)) {

    /**
     * Found on first access and then cached; the !! makes a layout without this id throw.
     */
    val difficultyTextView: TextView by lazy { itemView.findViewById<EmojiAppCompatTextView>(R.id.preview_difficulty_text)!! }

    fun bind(viewModel: PreviewDifficultyViewModel) {
        difficultyTextView.text = viewModel.formattedDifficulty
    }
}
