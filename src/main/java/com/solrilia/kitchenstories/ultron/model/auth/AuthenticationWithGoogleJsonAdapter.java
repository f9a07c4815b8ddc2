/*
 * Converts AuthenticationWithGoogle to and from a JSON object with the string keys google_token
 * and installation_id. The name table and the single string adapter are built once in the
 * constructor and used by both fromJson and toJson. Reading walks the object's keys once, skips
 * unknown ones and lets a later duplicate replace an earlier value. It throws JsonDataException
 * when a known key holds null or is absent. Writing emits both keys in a fixed order.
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

public final class AuthenticationWithGoogleJsonAdapter extends JsonAdapter<AuthenticationWithGoogle> {
    /**
     * Index 0 is google_token and index 1 is installation_id; fromJson branches on these
     * positions.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;

    public AuthenticationWithGoogleJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        JsonReader.Options of = JsonReader.Options.of("google_token", "installation_id");
        Intrinsics.checkNotNullExpressionValue(of, "of(\"google_token\", \"installation_id\")");

        this.options = of;
        // A single String adapter with no qualifier annotations is enough, because both fields are
        // plain strings.
        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "googleToken");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(String::class.java, emptySet(),\n      \"googleToken\")");

        this.stringAdapter = adapter;
    }

    @Override
    public AuthenticationWithGoogle fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");

        reader.beginObject();
        String googleToken = null;
        String installationId = null;
        while (reader.hasNext()) {
            // -1 means the name is not in the table; skipping both the name and its value keeps
            // the reader in step for the next key.
            int selectName = reader.selectName(this.options);
            if (selectName == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (selectName != 0) {
                if (selectName == 1) {
                    installationId = this.stringAdapter.fromJson(reader);
                    // A key present with a JSON null fails right away, with an error distinct from
                    // the one for an absent key.
                    if (installationId == null) {
                        JsonDataException unexpectedNull = Util.unexpectedNull("installationId", "installation_id", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"installationId\", \"installation_id\", reader)");
                        throw unexpectedNull;
                    }
                }
            } else {
                String fromJson = this.stringAdapter.fromJson(reader);
                if (fromJson == null) {
                    JsonDataException unexpectedNull2 = Util.unexpectedNull("googleToken", "google_token", reader);
                    Intrinsics.checkNotNullExpressionValue(unexpectedNull2, "unexpectedNull(\"googleToken\", \"google_token\", reader)");
                    throw unexpectedNull2;
                }
                // Assigning after the null check means a repeated key replaces the earlier token.
                googleToken = fromJson;
            }
        }
        // Closing the object before validating leaves the reader past this object even when an
        // exception follows.
        reader.endObject();

        // The token is checked before the installation id, so an object with neither key reports
        // google_token missing.
        if (googleToken != null) {
            if (installationId != null) {
                return new AuthenticationWithGoogle(googleToken, installationId);
            }
            // Reached only when google_token was present but installation_id never appeared.
            JsonDataException missingProperty = Util.missingProperty("installationId", "installation_id", reader);
            Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"installationId\",\n            \"installation_id\", reader)");
            throw missingProperty;
        }
        JsonDataException missingProperty2 = Util.missingProperty("googleToken", "google_token", reader);
        Intrinsics.checkNotNullExpressionValue(missingProperty2, "missingProperty(\"googleToken\", \"google_token\",\n            reader)");
        throw missingProperty2;
    }

    @Override
    public String toString() {
        // Capacity 46 matches the result exactly: 21 prefix characters, 24 for the class name and
        // 1 for the parenthesis.
        StringBuilder sb = new StringBuilder(46);
        String sb2 = sb.append("GeneratedJsonAdapter(").append("AuthenticationWithGoogle").append(')').toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "StringBuilder(capacity).\u2026builderAction).toString()");
        return sb2;
    }

    @Override
    public void toJson(JsonWriter writer, AuthenticationWithGoogle authenticationWithGoogle) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value is refused with a NullPointerException before anything is written.
        Objects.requireNonNull(authenticationWithGoogle, "value_ was null! Wrap in .nullSafe() to write nullable values.");

        writer.beginObject();
        writer.name("google_token");
        // Keys are written in the same order as the name table, and the values are never null
        // because the model forbids it.
        this.stringAdapter.toJson(writer, authenticationWithGoogle.getGoogleToken());
        writer.name("installation_id");
        this.stringAdapter.toJson(writer, authenticationWithGoogle.getInstallationId());
        writer.endObject();
    }
}
