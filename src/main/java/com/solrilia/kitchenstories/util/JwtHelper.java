/*
 * Pulls the "user" field out of a JWT payload. It returns null when the token is empty, has fewer
 * than three dot-separated parts, fails base64url or JSON decoding, or lacks that field.
 */
package com.solrilia.kitchenstories.util;

import com.solrilia.kitchenstories.common.util.FieldHelper;

import android.util.Base64;

import org.json.JSONObject;

import timber.log.Timber;

public class JwtHelper {
    public static String getUserIdFromToken(final String jwtToken) {
        String userId = null;
        if (!FieldHelper.isEmpty(jwtToken)) {
            String[] jwtParts = jwtToken.split("\\.");
            if (jwtParts.length > 2) {
                String jwtBody = jwtParts[1];
                try {
                    String payload = new String(Base64.decode(jwtBody, Base64.URL_SAFE));
                    JSONObject jsonObject = new JSONObject(payload);
                    // getString throws JSONException when "user" is absent, and the catch below
                    // turns that into a logged null.
                    userId = jsonObject.getString("user");
                } catch (Exception e) {
                    Timber.e(e, "Error retrieving UserId from JWT Token");
                }
            }
        }

        return userId;
    }
}
