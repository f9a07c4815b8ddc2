/*
 * One page of search suggestion strings, held in data.
 */
package com.solrilia.kitchenstories.model.ultron.search;

import java.util.List;

public class SearchSuggestionPage {
    public List<String> data;
}
