/*
 * Recipe difficulty levels, each with an int mValue equal to its ordinal.
 */
package com.solrilia.kitchenstories.model.ultron.recipe;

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
