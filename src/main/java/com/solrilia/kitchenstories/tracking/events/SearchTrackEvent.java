/*
 * Static factories that build the TrackEvent for each search overview and search input
 * interaction. Every factory goes through event(), which fills only the event name, an optional
 * feed item and an optional property map, and leaves every other constructor argument null.
 * property() supplies a one-entry map for the events that carry a term, a suggestion or a list
 * position. The nested Action class holds the input screen's events and reuses the outer class's
 * private helpers.
 */
package com.solrilia.kitchenstories.tracking.events;

import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem;
import com.solrilia.kitchenstories.tracking.TrackEvent;
import com.solrilia.kitchenstories.tracking.constants.Event;
import com.solrilia.kitchenstories.tracking.constants.Page;
import com.solrilia.kitchenstories.tracking.constants.TrackPropertyName;

import java.util.HashMap;
import java.util.Map;

/**
 * The search input screen's events: its page, the start of typing, each changed term, a submitted
 * term, a clicked suggestion and a clicked result.
 */
public final class SearchTrackEvent {
    /**
     * Only static factories; no instance is made.
     */
    private SearchTrackEvent() {
    }

    /**
     * The feed item goes in the third argument and the properties in the thirteenth, with every
     * other argument null, so shifting a position here sends the value into a different field of
     * the event.
     */
    private static TrackEvent event(com.solrilia.kitchenstories.tracking.constants.TrackEventName name, FeedItem feedItem, Map<TrackPropertyName, String> properties) {
        return new TrackEvent(name, null, feedItem, null, null, null, null, null, null, null, null, null, properties, null);
    }

    /**
     * Returns a new mutable HashMap rather than a fixed map, because setClicked adds a second
     * entry to it afterwards.
     */
    private static Map<TrackPropertyName, String> property(TrackPropertyName name, String value) {
        Map<TrackPropertyName, String> properties = new HashMap<>();
        properties.put(name, value);
        return properties;
    }

    /** The search overview's page and its category and all-content buttons. */
    public static TrackEvent pageSearch() {
        return event(Page.PAGE_SEARCH, null, null);
    }

    public static TrackEvent clickPasta() {
        return event(Event.BUTTON_CATEGORY_PASTA, null, null);
    }

    public static TrackEvent clickAsia() {
        return event(Event.BUTTON_CATEGORY_ASIA, null, null);
    }

    public static TrackEvent clickDessert() {
        return event(Event.BUTTON_CATEGORY_DESSERT, null, null);
    }

    public static TrackEvent clickMain() {
        return event(Event.BUTTON_CATEGORY_MAIN, null, null);
    }

    public static TrackEvent clickMeatless() {
        return event(Event.BUTTON_CATEGORY_MEATLESS, null, null);
    }

    public static TrackEvent clickQuick() {
        return event(Event.BUTTON_CATEGORY_QUICK, null, null);
    }

    public static TrackEvent clickAllRecipes() {
        return event(Event.BUTTON_ALL_RECIPES, null, null);
    }

    public static TrackEvent clickAllStories() {
        return event(Event.BUTTON_ALL_STORIES, null, null);
    }

    /**
     * Nested, so its factories can call the outer class's private event and property helpers.
     */
    public static final class Action {
        private Action() {
        }

        public static TrackEvent pageSearchInput() {
            return event(Page.PAGE_SEARCH_PREVIEW, null, null);
        }

        /** Sent once when typing starts. */
        public static TrackEvent setSearched() {
            return event(Event.SEARCHBAR_TYPING, null, null);
        }

        public static TrackEvent suggestions(String searchTerm) {
            return event(Event.ENTER_SEARCH_CHARACTER, null, property(TrackPropertyName.SEARCH_TERM, searchTerm));
        }

        public static TrackEvent setSubmitted(String searchTerm) {
            return event(Event.NOTIFICATION_SEARCH_KEY, null, property(TrackPropertyName.SEARCH_TERM, searchTerm));
        }

        public static TrackEvent setSuggestionClicked(String suggestion) {
            return event(Event.NOTIFICATION_CLICK_SEARCH_SUGGESTION, null, property(TrackPropertyName.SUGGESTION, suggestion));
        }

        /** A clicked recipe or article, or the title of a clicked category, with its place in the list. */
        public static TrackEvent setClicked(FeedItem feedItem, String categoryTitle, int position) {
            // The position is sent as text, so 3 becomes "3". A category click adds TITLE and its
            // map then holds two entries. A recipe or article passes a null title and keeps only
            // POSITION.
            Map<TrackPropertyName, String> properties = property(TrackPropertyName.POSITION, String.valueOf(position));
            if (categoryTitle != null) properties.put(TrackPropertyName.TITLE, categoryTitle);
            return event(Event.NOTIFICATION_SEARCH_CLICKOUT, feedItem, properties);
        }
    }
}
