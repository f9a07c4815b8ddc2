/*
 * Event carrying a list of recipes together with the user they were loaded for. isFor compares
 * Parse objectIds, so a different KSUser instance of the same user still matches.
 */
package com.solrilia.kitchenstories.event;

import com.solrilia.kitchenstories.model.parse.KSRecipe;
import com.solrilia.kitchenstories.model.parse.KSUser;

import java.util.List;

public class UsersRecipesLoadedEvent {
    public final List<KSRecipe> recipes;
    private final KSUser mUser;

    public UsersRecipesLoadedEvent(List<KSRecipe> recipes, KSUser user) {
        this.recipes = recipes;
        mUser = user;
    }

    public boolean isFor(KSUser user){
        return mUser.getObjectId().equals(user.getObjectId());
    }
}
