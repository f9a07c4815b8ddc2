/*
 * Selects the UgcPreviewAdapter variant: FULL alone, or CENTER beside SIDE in tablet landscape.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.preview;

public enum UgcPreviewAdapterType {
    SIDE,
    CENTER,
    FULL;

}
