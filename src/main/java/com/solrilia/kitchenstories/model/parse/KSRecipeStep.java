/*
 * One step of a user recipe, mapped to and from the directions and image entries that KSRecipe
 * keeps in its steps list. toHashMap writes both keys even when they are null, and the map
 * constructor reads them back.
 */
package com.solrilia.kitchenstories.model.parse;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.parse.ParseFile;

import java.util.HashMap;

public class KSRecipeStep {
    private String directions;
    private ParseFile image;

    public KSRecipeStep(@NonNull HashMap<String, Object> step) {
        Object tempDirection = step.get("directions");
        // A value of any other type, including null, leaves directions or image null instead of
        // throwing.
        if(tempDirection instanceof String){
            this.directions = (String) step.get("directions");
        }

        Object tempImage = step.get("image");
        if(tempImage instanceof ParseFile){
            this.image = (ParseFile)step.get("image");
        }
    }

    public KSRecipeStep(String directions, ParseFile image) {
        this.directions = directions;
        this.image = image;
    }

    public String getDirections() {
        return this.directions;
    }

    public void setDirections(String directions) {
        this.directions = directions;
    }

    public String getImageUrl(){
        // Returns an empty string rather than null when no image is set.
        return this.image==null?"":this.image.getUrl();
    }

    public ParseFile getImage() {
        return this.image;
    }

    public void setImage(@Nullable ParseFile image) {
        this.image = image;
    }

    public HashMap<String,Object> toHashMap() {
        HashMap<String,Object> step = new HashMap<>(2);
        step.put("directions",this.directions);
        step.put("image",this.image);
        return step;
    }
}
