/*
 * Declares the presenter call that starts playback of a given video.
 */
package com.solrilia.kitchenstories.mvp.howto;

import com.solrilia.kitchenstories.ultron.model.video.Video;

public interface HowToBasePresenterMethods {
    void startVideo(Video video);
}
