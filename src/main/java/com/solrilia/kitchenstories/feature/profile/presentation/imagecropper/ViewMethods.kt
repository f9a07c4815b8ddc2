/*
 * View contract for the image cropper, with nothing beyond BaseViewMethods.
 */
package com.solrilia.kitchenstories.feature.profile.presentation.imagecropper

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods

interface ViewMethods : BaseViewMethods {

}
