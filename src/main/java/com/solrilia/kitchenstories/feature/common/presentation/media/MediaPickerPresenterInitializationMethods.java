package com.solrilia.kitchenstories.feature.common.presentation.media;

import unnamed.bz0;
import unnamed.iq3;

/**
 * Configuration for the picker: callbacks for image and video results, multi-select, and whether
 * video is offered.
 */
public interface MediaPickerPresenterInitializationMethods {
    boolean hasPermission();

    void setMultiSelectEnabled(boolean enabled);

    void setOnImageEditResult(bz0<? super ImageEditResult, iq3> func1);

    void setOnVideoEditResult(bz0<? super VideoEditResult, iq3> func1);

    void setVideoEnabled(boolean enabled);
}
