/*
 * Holds one abuse report about a recipe as a Parse ReportedRecipe row: a reason, a free note, the
 * reporting user and the reported recipe. The setters only stage values with put, so the row is
 * stored only when its caller saves it. The two string getters turn a missing or empty field into
 * an empty string.
 */
package com.solrilia.kitchenstories.model.parse;

import android.support.annotation.NonNull;

import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.parse.ParseClassName;
import com.parse.ParseObject;
import com.parse.ParseUser;

@ParseClassName("ReportedRecipe")
public class KSReportedRecipe extends ParseObject {

    @NonNull
    public String getNote() {
        String note = getString("note");
        if (FieldHelper.isEmpty(note)) {
            note = "";
        }
        return note;
    }

    @NonNull
    public String getReason() {
        String reason = getString("reason");
        if (FieldHelper.isEmpty(reason)) {
            reason = "";
        }
        return reason;
    }

    @NonNull
    public ParseUser getReporter() {
        return getParseUser("reporter");
    }

    @NonNull
    public KSRecipe getViolatedRecipe() {
        // The "recipe" pointer is cast to KSRecipe, matching the type that setViolatedRecipe
        // stores.
        return (KSRecipe) getParseObject("recipe");
    }

    public void setNote(@NonNull String note) {
        put("note", note);
    }

    public void setReason(@NonNull String reason) {
        put("reason", reason);
    }

    /**
     * Takes a KSUser, though getReporter hands the value back as a plain ParseUser.
     */
    public void setReporter(@NonNull KSUser reporter) {
        put("reporter", reporter);
    }

    public void setViolatedRecipe(@NonNull KSRecipe violator) {
        put("recipe", violator);
    }


}
