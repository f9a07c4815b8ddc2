/*
 * Maps an Ultron video record to the shared Video model, reading the view count from the record's
 * user reactions and mapping the preview image through ImageMapperKt.
 */
package com.solrilia.kitchenstories.repository.common.model.video;

import com.solrilia.kitchenstories.repository.common.model.image.Image;
import com.solrilia.kitchenstories.repository.common.model.image.ImageMapperKt;
import com.solrilia.kitchenstories.ultron.model.base.UltronImage;
import com.solrilia.kitchenstories.ultron.model.video.UltronVideo;
import com.solrilia.kitchenstories.ultron.model.video.UltronVideoType;

public final class UltronVideoMapperKt {
    public static final Video toVideo(UltronVideo video) {
        String id = video.getId();
        String contentId = video.getContentId();
        String url = video.getUrl();
        UltronImage image = video.getImage();
        // A missing image gives a null preview rather than an error.
        Image previewImage = image == null ? null : ImageMapperKt.mapUltronImage(image);
        String title = video.getTitle();
        int duration = video.getDuration();
        int viewsCount = video.getUserReactions().getViewCount();
        int width = video.getWidth();
        int height = video.getHeight();
        UltronVideoType videoType = video.getType();
        // create takes contentId after title, not in the order the fields are read above.
        return Video.Companion.create(id, url, previewImage, title, contentId, duration, viewsCount, width, height, videoType);
    }
}
