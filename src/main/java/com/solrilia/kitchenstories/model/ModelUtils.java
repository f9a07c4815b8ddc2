/*
 * Converts one search hit into a Video. It copies the hit's fields across, maps its service and
 * sub type names through the enum lookups, wraps the image value in an Image, and reduces the tag
 * text to at most one VideoTag.
 */
package com.solrilia.kitchenstories.model;

import com.solrilia.kitchenstories.model.base.Image;
import com.solrilia.kitchenstories.model.base.Video;
import com.solrilia.kitchenstories.model.base.VideoService;
import com.solrilia.kitchenstories.model.base.VideoTag;
import com.solrilia.kitchenstories.model.base.VideoType;
import com.solrilia.kitchenstories.model.search.SearchResultItem;

import java.util.ArrayList;

public class ModelUtils {

    public static Video parseSearchResultToVideo(SearchResultItem searchResultItem) {
        ArrayList<VideoTag> tags = new ArrayList<>();

        // A tag with a double quote is split on quotes, and only the part after the first quote is
        // kept. For example, a"baking"b splits to [a, baking, b] and yields baking, while abc"
        // splits to [abc] and adds no tag.
        if (searchResultItem.mTag != null && searchResultItem.mTag.contains("\"")) {
            String[] tagSplit = searchResultItem.mTag.split("\"");
            if (tagSplit.length > 1) {
                tags.add(VideoTag.get(tagSplit[1]));
            }
        } else {
            // Without quotes, the whole tag text is looked up, and unmatched text becomes unknown.
            tags.add(VideoTag.get(searchResultItem.mTag));
        }
        // The source argument is null, so videos built from search hits carry no source.
        return new Video(searchResultItem.mId, VideoService.get(searchResultItem.mService),
                searchResultItem.mRemoteId, searchResultItem.mTitle, VideoType
                .get(searchResultItem.mSubType),
                new Image(searchResultItem.mImage), searchResultItem.mUrl, null, tags, searchResultItem
                .mSlug);
    }
}
