/*
 * Maps comment-feature route strings to navigation endpoints and returns null for any route it
 * does not know. Three routes open an activity: two host a fragment inside EmptyToolbarActivity,
 * and one opens CommentGalleryDetailActivity by itself. The "comment/detail" route returns a
 * fragment endpoint with no activity.
 */
package com.solrilia.kitchenstories.feature.comment.navigation

import com.solrilia.kitchenstories.feature.comment.ui.detail.CommentDetailFragment
import com.solrilia.kitchenstories.feature.comment.ui.gallery.CommentGalleryFragment
import com.solrilia.kitchenstories.feature.comment.ui.gallerydetail.CommentGalleryDetailActivity
import com.solrilia.kitchenstories.feature.comment.ui.list.CommentListFragment
import com.solrilia.kitchenstories.feature.common.navigation.NavigationEndpoint
import com.solrilia.kitchenstories.feature.common.navigation.NavigationEndpointActivity
import com.solrilia.kitchenstories.feature.common.navigation.NavigationEndpointFragment
import com.solrilia.kitchenstories.feature.common.navigation.NavigationResolver
import com.solrilia.kitchenstories.feature.common.ui.emptycontainer.EmptyToolbarActivity

class CommentNavigationResolver : NavigationResolver {
    override fun resolve(to: String): NavigationEndpoint? {
        // Routes must match the whole string exactly, so "comment/gallery/detail" never falls into
        // the "comment/gallery" branch.
        return when (to) {
            "comment/main" -> NavigationEndpointActivity(EmptyToolbarActivity::class.java, CommentListFragment::class.java)
            "comment/detail" -> NavigationEndpointFragment(CommentDetailFragment::class.java)
            "comment/gallery" -> NavigationEndpointActivity(EmptyToolbarActivity::class.java, CommentGalleryFragment::class.java)
            "comment/gallery/detail" -> NavigationEndpointActivity(CommentGalleryDetailActivity::class.java)
            else -> null
        }
    }

    companion object
}
