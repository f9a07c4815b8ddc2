/*
 * Immutable message carrying only the position of the clicked recipe step.
 */
package com.solrilia.kitchenstories.event;

public class RecipeStepClickedEvent {

    public final int mPosition;

    public RecipeStepClickedEvent(int pos){
        mPosition= pos;
    }
}
