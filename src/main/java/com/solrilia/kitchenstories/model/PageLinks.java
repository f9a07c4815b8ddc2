/*
 * Holds the next-page link string of a paged response, fixed at construction.
 */
package com.solrilia.kitchenstories.model;

public class PageLinks {

    public final String next;

    public PageLinks(final String next) {
        this.next = next;
    }
}
