/*
 * Holds one abuse report about a user as a Parse ReportedUser row: a reason, a free note, the
 * reporting user and the reported user. KSUser.reportAbuse fills one in and saves it; the setters
 * here only stage values with put. The string getters never return null and give an empty string
 * for a missing or empty field.
 */
package com.solrilia.kitchenstories.model.parse;

import android.support.annotation.NonNull;

import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.parse.ParseClassName;
import com.parse.ParseObject;
import com.parse.ParseUser;

@ParseClassName("ReportedUser")
public class KSReportedUser extends ParseObject {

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
    public ParseUser getViolator() {
        // The reported user is kept under the key "user", not under a key named after the
        // violator, so queries on this class must use "user".
        return getParseUser("user");
    }

    public void setNote(@NonNull String note) {
        put("note", note);
    }

    public void setReason(@NonNull String reason) {
        put("reason", reason);
    }

    public void setReporter(@NonNull KSUser reporter) {
        put("reporter", reporter);
    }

    public void setViolator(@NonNull KSUser violator) {
        put("user", violator);
    }


}
