/*
 * Parse object of class RecipeLike pairing one user with one recipe. The getters use the typed
 * Parse getters, so an absent pointer yields null, and the setters take non-null values.
 */
package com.solrilia.kitchenstories.model.parse;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.parse.ParseClassName;
import com.parse.ParseObject;

@ParseClassName("RecipeLike")
public class KSRecipeLike extends ParseObject {
    public KSRecipeLike(){
        super();
    }

    public KSUser getUser(){
        return (KSUser) getParseUser("user");
    }

    public void setUser(@NonNull KSUser user){
        put("user",user);
    }

    @Nullable
    public KSRecipe getRecipe(){
        return (KSRecipe) getParseObject("recipe");
    }

    public void setRecipe(@NonNull KSRecipe recipe){
        put("recipe",recipe);
    }
}
