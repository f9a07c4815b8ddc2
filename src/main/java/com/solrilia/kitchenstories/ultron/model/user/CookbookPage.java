/*
 * Holds one page of Cookbook entries in a public, mutable list that is initially null.
 */
package com.solrilia.kitchenstories.ultron.model.user;

import java.util.List;

public class CookbookPage {
    public List<Cookbook> data;
}
