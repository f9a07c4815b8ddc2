/*
 * Reads the "user" field from a dot-separated JWT's payload. It returns null when
 * FieldHelper.isEmpty flags the token, when the token has fewer than three parts, or when decoding
 * or JSON parsing fails; that last failure is logged.
 */
package com.solrilia.kitchenstories.base.util;

import android.util.Base64;

import com.solrilia.kitchenstories.common.util.FieldHelper;

import org.json.JSONObject;

import timber.log.Timber;

public class JwtHelper {

    public static String getUserIdFromToken(String jwt) {
        if (!FieldHelper.isEmpty(jwt)) {
            String[] jwtParts = jwt.split("\\.");
            if (jwtParts.length > 2) {
                try {
                    // Part 1 is the payload; URL_SAFE decodes the - and _ alphabet used in tokens.
                    String decodedPayload = new String(Base64.decode(jwtParts[1], Base64.URL_SAFE));
                    JSONObject jsonObject = new JSONObject(decodedPayload);
                    return jsonObject.getString("user");
                } catch (Exception e) {
                    Timber.e(e, "Error retrieving UserId from JWT Token");
                }
            }
        }
        return null;
    }
}
