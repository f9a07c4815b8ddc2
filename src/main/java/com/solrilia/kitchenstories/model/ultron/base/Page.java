/*
 * Generic page of items with paging links, inheriting the errors list from UltronError.
 */
package com.solrilia.kitchenstories.model.ultron.base;

import com.solrilia.kitchenstories.model.ultron.PageLinks;

import java.util.List;

public class Page<T> extends UltronError {
    public PageLinks links;
    public List<T> data;
}
