/*
 * Wraps a list of UltronId entries under a data field.
 */
package com.solrilia.kitchenstories.model.ultron.base;

import java.util.List;

public class UltronIdList {
    public List<UltronId> data;
}
