/*
 * Maps the two media edit routes, video and image, to their editing activities and leaves every
 * other route unresolved.
 */
package com.solrilia.kitchenstories.feature.mediacropping.navigation

import com.solrilia.kitchenstories.feature.common.navigation.NavigationEndpoint
import com.solrilia.kitchenstories.feature.common.navigation.NavigationEndpointActivity
import com.solrilia.kitchenstories.feature.common.navigation.NavigationResolver
import com.solrilia.kitchenstories.feature.mediacropping.ui.imagecropper.ImageCropperActivity
import com.solrilia.kitchenstories.feature.mediacropping.ui.videotrimmer.VideoTrimmerActivity

class MediaCroppingNavigationResolver : NavigationResolver {
	/**
	 * Matches exact strings only; any other value, including an empty one, returns null, meaning
	 * the route is not handled here.
	 */
	override fun resolve(to: String): NavigationEndpoint? =
		when (to) {
			"media/video/edit" -> NavigationEndpointActivity(VideoTrimmerActivity::class.java)
			"media/image/edit" -> NavigationEndpointActivity(ImageCropperActivity::class.java)
			else -> null
		}

	companion object
}
