/*
 * Pairs a rating, kept by the parent class, with the id stored in feed_item.
 */
package com.solrilia.kitchenstories.model.ultron.rating;

public class RatingObject extends SimpleRatingObject {
    public String feed_item;

    public RatingObject(String id, float rating) {
        super(rating);
        this.feed_item = id;
    }
}
