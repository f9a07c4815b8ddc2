package com.solrilia.kitchenstories.ultron.model.base;

/**
 * Request and response body that carries one id.
 */
public class UltronId {
    private final String id;

    public UltronId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
