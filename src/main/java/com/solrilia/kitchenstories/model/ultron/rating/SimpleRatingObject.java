/*
 * Holds one float rating and inherits whatever state UltronError carries, since it extends it.
 */
package com.solrilia.kitchenstories.model.ultron.rating;

import com.solrilia.kitchenstories.model.ultron.base.UltronError;

public class SimpleRatingObject extends UltronError {
    public float rating;

    public SimpleRatingObject(float rating) {
        this.rating = rating;
    }
}
