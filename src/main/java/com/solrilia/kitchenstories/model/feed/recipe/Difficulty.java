/*
 * Recipe difficulty levels, each holding a fixed int code from 0 to 3.
 */
package com.solrilia.kitchenstories.model.feed.recipe;

/**
 * Difficulties for recipes
 */
public enum Difficulty {
    unknown(0),
    easy(1),
    medium(2),
    hard(3);

    public final int mValue;

    Difficulty(int value) {
        mValue = value;
    }
}
