/*
 * Lists the choices the add-image dialog can report, each mapped one-to-one onto a tracking
 * property value.
 */
package com.solrilia.kitchenstories.feature.common

import com.solrilia.kitchenstories.tracking.constants.PropertyValue

enum class AddImageOption {
    TAKE_NEW,
    CHOOSE_FROM_FILES,
    DELETE,
    CANCEL;

    /**
     * The when is used as an expression, so it must cover every constant and a new one won't
     * compile without a mapping.
     */
    fun toTrackingInteraction(): PropertyValue {
        return when (this) {
            TAKE_NEW -> PropertyValue.TAKE
            CHOOSE_FROM_FILES -> PropertyValue.UPLOAD
            DELETE -> PropertyValue.DELETE
            CANCEL -> PropertyValue.CANCEL
        }
    }
}
