/*
 * Combines the autoplay interaction, initialization and base presenter lifecycle contracts into
 * one presenter interface.
 */
package com.solrilia.kitchenstories.feature.common.presentation.autoplay;

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods;

public interface VideoAutoPlayPresenterMethods
    extends VideoAutoPlayPresenterInteractionMethods,
        VideoAutoPlayPresenterInitializationMethods,
        BasePresenterMethods {}
