/*
 * Converts AuthorizationRequest to and from a JSON object with the string keys client_id and
 * client_secret. A name table and one string adapter are built in the constructor and shared by
 * both directions. fromJson makes a single pass over the keys, skips unknown ones and keeps the
 * last value of a repeated key. A JSON null or an absent key raises JsonDataException. toJson
 * writes client_id then client_secret.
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

public final class AuthorizationRequestJsonAdapter extends JsonAdapter<AuthorizationRequest> {
    /**
     * Index 0 is client_id and index 1 is client_secret; fromJson branches on these positions.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;

    public AuthorizationRequestJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        JsonReader.Options of = JsonReader.Options.of("client_id", "client_secret");
        Intrinsics.checkNotNullExpressionValue(of, "of(\"client_id\", \"client_secret\")");
        this.options = of;

        // One String adapter with no qualifier annotations serves both fields.
        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "client_id");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(String::class.java, emptySet(),\n      \"client_id\")");

        this.stringAdapter = adapter;
    }

    @Override
    public AuthorizationRequest fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");

        reader.beginObject();
        // Both start as null, meaning not yet seen; the checks after the loop rely on this to
        // detect absent keys.
        String clientSecret = null;
        String clientId = null;
        while (reader.hasNext()) {
            // -1 marks a name outside the table; that name and its value are skipped in the final
            // else.
            int selectName = reader.selectName(this.options);
            if (selectName != -1) {
                if (selectName != 0) {
                    // With two entries, the only index left here is 1, which is client_secret.
                    if (selectName == 1) {
                        String fromJson = this.stringAdapter.fromJson(reader);
                        if (fromJson == null) {
                            // A client_secret key holding JSON null fails immediately rather than
                            // being treated as absent.
                            JsonDataException unexpectedNull = Util.unexpectedNull("client_secret", "client_secret", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"client_secret\", \"client_secret\", reader)");
                            throw unexpectedNull;
                        }
                        clientSecret = fromJson;
                    }
                } else {
                    String fromJson2 = this.stringAdapter.fromJson(reader);
                    if (fromJson2 == null) {
                        JsonDataException unexpectedNull2 = Util.unexpectedNull("client_id", "client_id", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull2, "unexpectedNull(\"client_id\",\n            \"client_id\", reader)");
                        throw unexpectedNull2;
                    }
                    // A repeated client_id overwrites the earlier value.
                    clientId = fromJson2;
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        // The closing brace is consumed before validation, so the reader has left the object even
        // when an error follows.
        reader.endObject();

        // client_id is checked first, so {} reports client_id missing; an object holding only
        // client_id reports client_secret.
        if (clientId != null) {
            if (clientSecret != null) {
                return new AuthorizationRequest(clientId, clientSecret);
            }
            JsonDataException missingProperty = Util.missingProperty("client_secret", "client_secret", reader);
            Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"client_secret\",\n            \"client_secret\", reader)");
            throw missingProperty;
        }
        JsonDataException missingProperty2 = Util.missingProperty("client_id", "client_id", reader);
        Intrinsics.checkNotNullExpressionValue(missingProperty2, "missingProperty(\"client_id\", \"client_id\", reader)");
        throw missingProperty2;
    }

    @Override
    public String toString() {
        // Capacity 42 fits the result exactly: 21 prefix characters, 20 for the class name and 1
        // for the parenthesis.
        StringBuilder sb = new StringBuilder(42);
        String sb2 = sb.append("GeneratedJsonAdapter(").append("AuthorizationRequest").append(')').toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "StringBuilder(capacity).\u2026builderAction).toString()");
        return sb2;
    }

    @Override
    public void toJson(JsonWriter writer, AuthorizationRequest authorizationRequest) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value is refused with a NullPointerException before any output.
        Objects.requireNonNull(authorizationRequest, "value_ was null! Wrap in .nullSafe() to write nullable values.");

        // Keys are written in table order, and the values are non-null by the model's own checks.
        writer.beginObject();
        writer.name("client_id");
        this.stringAdapter.toJson(writer, authorizationRequest.getClient_id());
        writer.name("client_secret");
        this.stringAdapter.toJson(writer, authorizationRequest.getClient_secret());
        writer.endObject();
    }
}
