/*
 * Holds one page of cookbooks as a public, mutable list.
 */
package com.solrilia.kitchenstories.model.ultron.user;

import java.util.List;

public class CookbookPage {
    public List<Cookbook> data;
}
