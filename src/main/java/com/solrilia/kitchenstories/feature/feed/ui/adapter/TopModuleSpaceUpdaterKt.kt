/*
 * Adjusts a feed module's view holder so that only the module at position 0 shows the top spacer,
 * with its top margin set to the given pixel value. When asked, it also shows a cast button in
 * that first module and sets it up through CastButtonFactory.
 */
@file:JvmName("TopModuleSpaceUpdaterKt")

package com.solrilia.kitchenstories.feature.feed.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.annotation.Px
import androidx.mediarouter.app.MediaRouteButton
import androidx.recyclerview.widget.RecyclerView
import com.solrilia.kitchenstories.feature.feed.R
import com.google.android.gms.cast.framework.CastButtonFactory

/**
 * Shows the top spacer with the given top margin only for the first module and, if requested, sets up the cast button there.
 */
internal fun RecyclerView.ViewHolder.updateFirstModuleTopSpacer(position: Int, @Px margin: Int, showMediaRouteButton: Boolean) {
    // Both views must exist in the item layout, because the !! throws if either is missing.
    val spacer = itemView.findViewById<View>(R.id.top_spacer)!!
    val mediaRouterButton = itemView.findViewById<MediaRouteButton>(R.id.feed_module_cast_button)!!


    // Holders are reused, so each call sets the spacer's visibility again, and every other
    // position hides it.
    if (position == 0) {
        spacer.visibility = View.VISIBLE
        val layoutParams = spacer.layoutParams
        (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            val marginLayoutParams: ViewGroup.MarginLayoutParams = it
            // Only the top margin changes and the other three are written back as they were. If
            // the params are not MarginLayoutParams, no margin is set.
            marginLayoutParams.setMargins(marginLayoutParams.leftMargin, margin, marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin)
        }


        mediaRouterButton.apply {
            if (showMediaRouteButton) {
                visibility = View.VISIBLE
                CastButtonFactory.setUpMediaRouteButton(itemView.context, this)
            } else {
                visibility = View.GONE
            }
        }
    } else {
        spacer.visibility = View.GONE
    }
}
