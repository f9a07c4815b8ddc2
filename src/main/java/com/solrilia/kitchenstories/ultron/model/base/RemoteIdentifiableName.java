package com.solrilia.kitchenstories.ultron.model.base;

/**
 * A name with its id, as Ultron sends characteristics and additional information.
 */
public class RemoteIdentifiableName {
    private final String id;
    private final String name;

    public RemoteIdentifiableName(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
