/*
 * One page of a user's recipes as tiles, together with the links object for moving between pages.
 */
package com.solrilia.kitchenstories.model.ultron.user;

import com.solrilia.kitchenstories.model.ultron.PageLinks;
import com.solrilia.kitchenstories.model.ultron.base.Tile;

import java.util.List;

public class UserRecipePage {
    public List<Tile> data;
    public PageLinks links;
}
