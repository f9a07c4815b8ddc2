/*
 * Holds a single string id set through the constructor.
 */
package com.solrilia.kitchenstories.model.ultron.base;

public class UltronId {
    public String id;
    public UltronId(String id) {
        this.id = id;
    }
}
