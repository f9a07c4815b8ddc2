/*
 * Row holding the log-out button, which calls presenter.logOut when tapped. Its bind method shows
 * the row or collapses it based on the presenter's current login state.
 */
package com.solrilia.kitchenstories.mvp.setting.settingsoverview

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import android.widget.TextView

import com.solrilia.kitchenstories.R
import com.solrilia.kitchenstories.base.util.view.inflate
import com.solrilia.kitchenstories.ui.util.ViewHelper

class SettingsOverviewLogOutHolder(parent: ViewGroup, private val presenter: SettingsOverviewContract.PresenterMethods) : RecyclerView.ViewHolder(
        parent.inflate(R.layout.list_item_settings_overview_log_out)) {

    init {
        itemView.findViewById<TextView>(R.id.log_out)!!.setOnClickListener { presenter.logOut() }
    }

    fun bind() {
        // The row is hidden with gone rather than removed, so it takes no space while logged out
        // even if it is bound.
        if (presenter.isLoggedIn()) {
            ViewHelper.makeVisible(itemView)
        } else {
            ViewHelper.makeGone(itemView)
        }
    }

}
