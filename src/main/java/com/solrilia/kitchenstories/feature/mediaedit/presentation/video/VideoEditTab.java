/*
 * Enumerates the two video-edit modes, TRIM and THUMBNAIL, that onTabSelected receives.
 */
package com.solrilia.kitchenstories.feature.mediaedit.presentation.video;

public enum VideoEditTab {
    TRIM,
    THUMBNAIL
}
