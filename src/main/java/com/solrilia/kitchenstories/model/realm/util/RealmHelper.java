/*
 * Gson-based helpers for fields stored as text. JSON string lists are parsed into a List or joined
 * with a delimiter, and lists are written back as JSON. JsonElements are read into an Integer,
 * Double or String, with a fixed fallback value instead of null.
 */
package com.solrilia.kitchenstories.model.realm.util;

import android.text.TextUtils;

import com.solrilia.kitchenstories.model.realm.gson.GsonCustomFactory;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public class RealmHelper {

    //Json Helper methods
    public static List<String> fromJsonListAsList(String jsonListString) {
        return GsonCustomFactory.getCustomGson().fromJson(jsonListString, new TypeToken<List<String>>() {}.getType());
    }

    public static String fromJsonListAsDelimitedString(String jsonListString, String delimiter) {
        final List<String> strings = fromJsonListAsList(jsonListString);
        return TextUtils.join(delimiter, strings);
    }

    public static String toJsonListStringFrom(List<?> list) {
        final Gson gson = GsonCustomFactory.getCustomGson();
        // A null list, or one holding only an empty string, is written as the JSON empty array
        // "[]". A list with any other content is serialized as it is.
        final boolean isEmpty = list == null || list.size() == 1 && list.get(0).equals("");
        return isEmpty ? gson.toJson(Collections.emptyList()) : gson.toJson(list);
    }

    public static Integer toSafeInt(JsonElement value) {
        // Falls back to -1 when the element is null, JSON null or not an integer string, so "12"
        // gives 12 but "1.5" gives -1.
        Integer toSafeInt = -1;
        if (value != null && !value.isJsonNull()) {
            try {
                toSafeInt = Integer.valueOf(value.getAsString());
            } catch (NumberFormatException ignored) {
            }
        }
        return toSafeInt;
    }

    public static Double toSafeDouble(JsonElement value) {
        // Uses the same -1 fallback as toSafeInt, so "2.5" gives 2.5 and "abc" gives -1.
        Double toSafeDouble = -1D;
        if (value != null && !value.isJsonNull()) {
            try {
                toSafeDouble = Double.valueOf(value.getAsString());
            } catch (NumberFormatException ignored) {
            }
        }
        return toSafeDouble;
    }

    public static String toSafeString(JsonElement value) {
        String toSafeString = "";
        if (value != null && !value.isJsonNull()) {
            toSafeString = value.getAsString();
        }
        return toSafeString;
    }

    public static String toSafeObjectString(JsonElement value) {
        String toSafeObjectString = "";
        if (value != null && !value.isJsonNull()) {
            try {
                // Unlike toSafeString, toString gives the element's JSON text, so a string
                // primitive keeps its quotes and objects or arrays come back whole.
                toSafeObjectString = value.toString();
            } catch (Exception e) {
                Timber.w(e, "Error parsing JsonElement to object string");
            }
        }
        return toSafeObjectString;
    }
}
