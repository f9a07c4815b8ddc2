/*
 * Presenter for the image cropper that holds preferences, a profile navigator and tracking but
 * adds no behaviour; tracking overrides a property declared in a supertype.
 */
package com.solrilia.kitchenstories.feature.profile.presentation.imagecropper

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenter
import com.solrilia.kitchenstories.feature.profile.navigation.ProfileNavigator
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi
import com.solrilia.kitchenstories.tracking.TrackingApi

class ImageCropperPresenter(private val preferences: KitchenPreferencesApi,
                            private val navigator: ProfileNavigator,
                            override val tracking: TrackingApi
) : BasePresenter<ViewMethods>(), PresenterMethods {

}
