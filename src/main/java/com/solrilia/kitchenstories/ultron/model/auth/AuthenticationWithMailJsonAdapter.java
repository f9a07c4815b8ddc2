/*
 * Converts AuthenticationWithMail to and from a JSON object with the string keys email, password
 * and installation_id. The constructor builds the name table and one string adapter shared by both
 * directions. fromJson reads each key once per occurrence and skips names not in the table. A
 * later duplicate overrides an earlier value, and a JSON null or an absent key raises
 * JsonDataException. toJson writes the three keys in table order.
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

public final class AuthenticationWithMailJsonAdapter extends JsonAdapter<AuthenticationWithMail> {
    /**
     * Positions drive fromJson: 0 is email, 1 is password and 2 is installation_id.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;

    public AuthenticationWithMailJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        JsonReader.Options of = JsonReader.Options.of("email", "password", "installation_id");
        Intrinsics.checkNotNullExpressionValue(of, "of(\"email\", \"password\",\n      \"installation_id\")");
        this.options = of;

        // All three fields are strings, so one String adapter with no qualifier annotations
        // handles every value.
        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "email");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(String::class.java, emptySet(),\n      \"email\")");
        this.stringAdapter = adapter;
    }

    @Override
    public AuthenticationWithMail fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");

        reader.beginObject();
        String password = null;
        String installationId = null;
        String email = null;

        while (reader.hasNext()) {
            // The nested tests branch on the index from the inside out: 2 installation_id
            // innermost, then 1 password, 0 email, and -1, an unknown name, in the final else.
            int selectName = reader.selectName(this.options);
            if (selectName != -1) {
                if (selectName != 0) {
                    if (selectName != 1) {
                        // No fourth name exists, so within this branch only 2 can match; it is the
                        // installation_id case.
                        if (selectName == 2) {
                            String fromJson = this.stringAdapter.fromJson(reader);
                            // A present key with a JSON null fails here, before the object is
                            // finished, with an error distinct from a missing key.
                            if (fromJson == null) {
                                JsonDataException unexpectedNull = Util.unexpectedNull("installationId", "installation_id", reader);
                                Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"installationId\", \"installation_id\", reader)");
                                throw unexpectedNull;
                            }
                            installationId = fromJson;
                        }
                    } else {
                        // Index 1 is password; this is the same null check, and the value is kept
                        // only if non-null.
                        String fromJson2 = this.stringAdapter.fromJson(reader);
                        if (fromJson2 == null) {
                            JsonDataException unexpectedNull2 = Util.unexpectedNull("password", "password", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull2, "unexpectedNull(\"password\",\n            \"password\", reader)");
                            throw unexpectedNull2;
                        }
                        password = fromJson2;
                    }
                } else {
                    String fromJson3 = this.stringAdapter.fromJson(reader);
                    if (fromJson3 == null) {
                        JsonDataException unexpectedNull3 = Util.unexpectedNull("email", "email", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull3, "unexpectedNull(\"email\", \"email\",\n            reader)");
                        throw unexpectedNull3;
                    }
                    // A repeated email key replaces the earlier one, so the last value wins.
                    email = fromJson3;
                }
            } else {
                // Skipping both the unknown name and its value keeps the reader aligned on the
                // next key.
                reader.skipName();
                reader.skipValue();
            }
        }
        // The closing brace is consumed before validation, so the reader is past the object even
        // if a required key is then reported missing.
        reader.endObject();

        // Required keys are checked as email, then password, then installation_id; an object
        // holding only email reports password missing, and {} reports email.
        if (email != null) {
            if (password != null) {
                if (installationId != null) {
                    return new AuthenticationWithMail(email, password, installationId);
                }
                JsonDataException missingProperty = Util.missingProperty("installationId", "installation_id", reader);
                Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"installationId\",\n            \"installation_id\", reader)");
                throw missingProperty;
            }
            JsonDataException missingProperty2 = Util.missingProperty("password", "password", reader);
            Intrinsics.checkNotNullExpressionValue(missingProperty2, "missingProperty(\"password\", \"password\", reader)");
            throw missingProperty2;
        }
        JsonDataException missingProperty3 = Util.missingProperty("email", "email", reader);
        Intrinsics.checkNotNullExpressionValue(missingProperty3, "missingProperty(\"email\", \"email\", reader)");
        throw missingProperty3;
    }

    @Override
    public String toString() {
        // Capacity 44 fits the result exactly: 21 prefix characters, 22 for the class name and 1
        // for the parenthesis.
        StringBuilder sb = new StringBuilder(44);
        String sb2 = sb.append("GeneratedJsonAdapter(").append("AuthenticationWithMail").append(')').toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "StringBuilder(capacity).\u2026builderAction).toString()");
        return sb2;
    }

    @Override
    public void toJson(JsonWriter writer, AuthenticationWithMail authenticationWithMail) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value is refused with a NullPointerException before the object is opened.
        Objects.requireNonNull(authenticationWithMail, "value_ was null! Wrap in .nullSafe() to write nullable values.");

        // Writes the keys in the order email, password, installation_id; the model guarantees each
        // value is non-null.
        writer.beginObject();
        writer.name("email");
        this.stringAdapter.toJson(writer, authenticationWithMail.getEmail());
        writer.name("password");
        this.stringAdapter.toJson(writer, authenticationWithMail.getPassword());
        writer.name("installation_id");
        this.stringAdapter.toJson(writer, authenticationWithMail.getInstallationId());
        writer.endObject();
    }
}
