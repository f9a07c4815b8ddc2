/*
 * Holds only a failure event; its protected constructor limits creation to subclasses and this
 * package.
 */
package com.solrilia.kitchenstories.event;

public class RecipesLoadedEvent {

    public static class FailedRecipesLoadedEvent extends ErrorEvent {
        protected FailedRecipesLoadedEvent() {
            super(0);
        }
    }
}
