/*
 * Reads the "user" claim from the payload of a dot-separated JWT. It returns null for empty,
 * malformed or claim-less tokens.
 */
package com.solrilia.kitchenstories.repository.common.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

import org.json.JSONObject;

import timber.log.Timber;

public final class JwtDecoder implements JwtDecoderApi {

    private static final String TOKEN_DELIMITER = ".";
    private static final String USER_ID_KEY = "user";

    @Override
    public String extractUserId(String token) {
        if (token == null || token.length() == 0) {
            return null;
        }
        // Pattern.quote is needed because split takes a regex, in which a bare dot matches any
        // character. Limit -1 keeps trailing empty parts.
        String[] split = token.split(Pattern.quote(TOKEN_DELIMITER), -1);
        if (split.length > 2) {
            try {
                // The second part is the payload. A missing key makes getString throw, and the
                // catch turns that into null.
                byte[] decoded = Base64.decode(split[1], Base64.URL_SAFE);
                String json = new String(decoded, StandardCharsets.UTF_8);
                JSONObject jsonObject = new JSONObject(json);
                return jsonObject.getString(USER_ID_KEY);
            } catch (Exception e) {
                Timber.w(e, "Error retrieving UserId from JWT Token");
                return null;
            }
        }
        return null;
    }
}
