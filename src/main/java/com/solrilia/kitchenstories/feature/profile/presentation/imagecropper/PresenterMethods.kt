/*
 * Presenter contract for the image cropper, with nothing beyond BasePresenterMethods.
 */
package com.solrilia.kitchenstories.feature.profile.presentation.imagecropper

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods

interface PresenterMethods : BasePresenterMethods {

}
