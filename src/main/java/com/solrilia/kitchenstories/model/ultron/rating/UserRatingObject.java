/*
 * Can only be built empty, with a null id and a zero rating.
 */
package com.solrilia.kitchenstories.model.ultron.rating;

public class UserRatingObject extends RatingObject {
    protected UserRatingObject() {
        super(null,0);
    }
}
