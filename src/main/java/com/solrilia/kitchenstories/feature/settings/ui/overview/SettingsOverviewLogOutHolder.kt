/*
 * Builds the log-out row of the settings overview list: the holder inflates its own layout from
 * the parent and sends taps on the log-out text to the presenter.
 */
package com.solrilia.kitchenstories.feature.settings.ui.overview

import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solrilia.kitchenstories.feature.common.util.view.inflate
import com.solrilia.kitchenstories.feature.settings.R
import com.solrilia.kitchenstories.feature.settings.presentation.overview.PresenterMethods

class SettingsOverviewLogOutHolder constructor(
    parent: ViewGroup,
    private val presenter: PresenterMethods
) : RecyclerView.ViewHolder(parent.inflate(R.layout.list_item_settings_overview_log_out)) {
    init {
        // The listener is attached once, at construction, and the !! throws if the inflated layout
        // has no log_out view.
        itemView.findViewById<TextView>(R.id.log_out)!!.setOnClickListener {
            presenter.onLogOutButtonClicked()
        }
    }
}
