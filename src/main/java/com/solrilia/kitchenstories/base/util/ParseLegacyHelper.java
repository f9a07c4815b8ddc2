package com.solrilia.kitchenstories.base.util;

import android.content.Context;

import com.solrilia.kitchenstories.KitchenStoriesApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * The sign-in the Parse-era app left behind: the Parse SDK kept its current user, with the session
 * token, as JSON in the "currentUser" file of its "Parse" folder.
 */
public class ParseLegacyHelper {

    private static File currentUserFile() {
        return new File(KitchenStoriesApp.getAppContext().getDir("Parse", Context.MODE_PRIVATE), "currentUser");
    }

    /** The stored session token, or null when there is none. */
    public static String readParseSessionToken() {
        File file = currentUserFile();
        if (!file.exists()) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int read = in.read(bytes);
            return new JSONObject(new String(bytes, 0, Math.max(read, 0), StandardCharsets.UTF_8)).optString("session_token", null);
        } catch (IOException | JSONException e) {
            Timber.w(e, "could not read the legacy Parse session");
            return null;
        }
    }

    public static void removeParseSession() {
        if (!currentUserFile().delete()) {
            Timber.d("no legacy Parse session to remove");
        }
    }
}
