/*
 * Lists the choices for adding media and maps each choice to two tracking values, a media type and
 * an action.
 */
package com.solrilia.kitchenstories.feature.common;

import com.solrilia.kitchenstories.tracking.constants.PropertyValue;

import kotlin.NoWhenBranchMatchedException;

public enum AddMediaOption {
    TAKE_NEW_IMAGE,
    TAKE_NEW_VIDEO,
    CHOOSE_FROM_FILES,
    DELETE,
    CANCEL;

    public final PropertyValue getMediaType() {
        // Only the two take options have a media type, so choosing from files, delete and cancel
        // all give UNKNOWN.
        return switch (this) {
            case TAKE_NEW_IMAGE -> PropertyValue.IMAGE;
            case TAKE_NEW_VIDEO -> PropertyValue.VIDEO;
            default -> {
                yield PropertyValue.UNKNOWN;
            }
        };
    }

    public final PropertyValue getAction() {
        return switch (this) {
            case TAKE_NEW_IMAGE -> PropertyValue.TAKE;
            case TAKE_NEW_VIDEO -> PropertyValue.TAKE;
            case CHOOSE_FROM_FILES -> PropertyValue.UPLOAD;
            case DELETE -> PropertyValue.DELETE;
            case CANCEL -> PropertyValue.CANCEL;
            // Each of the five constants has its own case above, so this branch is not reached by
            // the current values.
            default -> {
                throw new NoWhenBranchMatchedException();
            }
        };
    }
}
