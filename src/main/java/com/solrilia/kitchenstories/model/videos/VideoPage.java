/*
 * One page of a paged video listing: its videos plus the link to the following page, both fixed at
 * construction.
 */
package com.solrilia.kitchenstories.model.videos;

import com.solrilia.kitchenstories.model.PageLinks;
import com.solrilia.kitchenstories.model.base.Video;

import java.util.List;

public class VideoPage {

    public final PageLinks links;

    public final List<Video> data;

    public VideoPage(final PageLinks links, final List<Video> data) {
        this.links = links;
        this.data = data;
    }

}
