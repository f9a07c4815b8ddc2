/*
 * Setup calls for a media picker presenter: permission check, toggles for multi-select and video,
 * and callbacks that receive image or video edit results.
 */
package com.solrilia.kitchenstories.feature.common.presentation.media;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public interface MediaPickerPresenterInitializationMethods {
    boolean hasPermission();

    void setMultiSelectEnabled(boolean enabled);

    void setOnImageEditResult(Function1<? super ImageEditResult, Unit> listener);

    void setOnVideoEditResult(Function1<? super VideoEditResult, Unit> listener);

    void setVideoEnabled(boolean enabled);
}
