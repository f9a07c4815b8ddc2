/*
 * Converts AuthorizationResponse to and from a JSON object with one string key, access_token. The
 * constructor builds a one-name table and a string adapter that both directions use. fromJson
 * skips every other key, keeps the last access_token seen, and fails if that key is absent or
 * holds JSON null. toJson writes just that key.
 */
package com.solrilia.kitchenstories.ultron.model.auth;

import java.io.IOException;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.util.Objects;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AuthorizationResponseJsonAdapter extends JsonAdapter<AuthorizationResponse> {
    /**
     * Single-entry table: index 0 is access_token, and any other name yields -1.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;

    public AuthorizationResponseJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        JsonReader.Options of = JsonReader.Options.of("access_token");
        Intrinsics.checkNotNullExpressionValue(of, "of(\"access_token\")");
        this.options = of;

        // A String adapter with no qualifier annotations reads and writes the token.
        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "access_token");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(String::class.java, emptySet(),\n      \"access_token\")");

        this.stringAdapter = adapter;
    }

    @Override
    public AuthorizationResponse fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");

        reader.beginObject();
        String accessToken = null;
        while (reader.hasNext()) {
            // An unknown name returns -1 and is skipped together with its value, so extra keys are
            // tolerated.
            int selectName = reader.selectName(this.options);
            if (selectName == -1) {
                reader.skipName();
                reader.skipValue();
            } else {
                // Only index 0 exists in the table, so a match always falls through to the token
                // read below.
                if (selectName != 0) {
                    continue;
                }
                accessToken = this.stringAdapter.fromJson(reader);
                // A JSON null for access_token fails at once, with an error distinct from the one
                // for an absent key.
                if (accessToken == null) {
                    JsonDataException unexpectedNull = Util.unexpectedNull("access_token", "access_token", reader);
                    Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"access_token\", \"access_token\", reader)");
                    throw unexpectedNull;
                }
            }
        }
        // The closing brace is consumed before the presence check, so the reader has moved past
        // the object either way.
        reader.endObject();

        // For {} or an object without access_token the variable is still null, so missingProperty
        // is thrown.
        if (accessToken != null) {
            return new AuthorizationResponse(accessToken);
        }
        JsonDataException missingProperty = Util.missingProperty("access_token", "access_token", reader);
        Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"access_token\", \"access_token\",\n            reader)");
        throw missingProperty;
    }

    @Override
    public String toString() {
        // Capacity 43 fits the result exactly: 21 prefix characters, 21 for the class name and 1
        // for the parenthesis.
        StringBuilder sb = new StringBuilder(43);
        String sb2 = sb.append("GeneratedJsonAdapter(").append("AuthorizationResponse").append(')').toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "StringBuilder(capacity).\u2026builderAction).toString()");
        return sb2;
    }

    @Override
    public void toJson(JsonWriter writer, AuthorizationResponse authorizationResponse) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value is refused with a NullPointerException before the object is opened.
        Objects.requireNonNull(authorizationResponse, "value_ was null! Wrap in .nullSafe() to write nullable values.");

        // Writes a one-key object; the token is non-null by the model's constructor check.
        writer.beginObject();
        writer.name("access_token");
        this.stringAdapter.toJson(writer, authorizationResponse.getAccess_token());
        writer.endObject();
    }
}
