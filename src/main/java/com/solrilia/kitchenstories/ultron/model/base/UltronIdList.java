/*
 * Wraps a list of UltronId values, read through getData.
 */
package com.solrilia.kitchenstories.ultron.model.base;

import java.util.List;

public class UltronIdList {
    private List<UltronId> data;

    /**
     * Returns the held list itself, or null if data was never set.
     */
    public List<UltronId> getData() {
        return data;
    }
}
