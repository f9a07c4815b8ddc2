/*
 * Maps the media-edit route strings to the screens that open them: image editing opens
 * ImageCropperActivity directly, video editing hosts VideoEditFragment inside
 * EmptyContainerActivity, and any other route yields null, so this resolver does not claim it.
 */
package com.solrilia.kitchenstories.feature.mediaedit.navigation

import com.solrilia.kitchenstories.feature.common.navigation.NavigationEndpointActivity
import com.solrilia.kitchenstories.feature.common.navigation.NavigationResolver
import com.solrilia.kitchenstories.feature.common.ui.emptycontainer.EmptyContainerActivity
import com.solrilia.kitchenstories.feature.mediaedit.ui.image.ImageCropperActivity
import com.solrilia.kitchenstories.feature.mediaedit.ui.video.VideoEditFragment

class MediaEditNavigationResolver : NavigationResolver {
    override fun resolve(to: String): NavigationEndpointActivity? = when (to) {
        "media/image/edit" -> NavigationEndpointActivity(ImageCropperActivity::class.java)
        "media/video/edit" -> NavigationEndpointActivity(EmptyContainerActivity::class.java, VideoEditFragment::class.java)
        else -> null
    }

    companion object
}
