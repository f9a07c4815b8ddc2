/*
 * Parse object of class CookbookRecipe linking one cookbook to one recipe; the getters cast the
 * stored pointers to the subclasses.
 */
package com.solrilia.kitchenstories.model.parse;

import com.parse.ParseClassName;
import com.parse.ParseObject;

@ParseClassName("CookbookRecipe")
public class KSCookbookRecipe extends ParseObject {
    public KSCookbookRecipe(){
        super();
    }

    public KSCookbook getCookbook(){
        return (KSCookbook) get("cookbook");
    }

    public KSRecipe getRecipe(){
        return (KSRecipe) get("recipe");
    }

}
