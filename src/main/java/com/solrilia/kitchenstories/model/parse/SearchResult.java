/*
 * Flattens a Parse object into the title, image URL and kind that a search result list shows, and
 * keeps the object itself as its data. Only KSUser is handled so far: for any other object the
 * constructor throws UnsupportedOperationException, so callers must filter to users first.
 */
package com.solrilia.kitchenstories.model.parse;

import com.parse.ParseObject;

public class SearchResult {

    public enum SearchResultType {
        USER, RECIPE, COOKBOOK
    }

    private String title;
    private String imageUrl;
    private SearchResultType type;
    private ParseObject data;

    public SearchResult(ParseObject o) {
        if (o instanceof KSUser) {
            init((KSUser) o);
        } else {
            throw new UnsupportedOperationException(
                    "Wrapper for " + o.getClassName() + " not implemented");
        }
    }

    /**
     * The title is the nickname and the image is the profile picture URL, and either may be null.
     */
    private void init(final KSUser u) {
        title = u.getNickname();
        imageUrl = u.getProfilePictureUrl();
        type = SearchResultType.USER;
        data = u;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public SearchResultType getType() {
        return type;
    }

    public ParseObject getData() {
        return data;
    }
}
