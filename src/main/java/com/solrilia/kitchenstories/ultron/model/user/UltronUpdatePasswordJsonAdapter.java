/*
 * Converts UltronUpdatePassword to and from a JSON object with one required string key, password.
 * Writing emits that key from the getter. Reading skips any other key, rejects a JSON null or a
 * missing key through Moshi's error helpers, and passes the value to the public constructor.
 */
package com.solrilia.kitchenstories.ultron.model.user;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class UltronUpdatePasswordJsonAdapter extends JsonAdapter<UltronUpdatePassword> {
    private final JsonReader.Options options;

    private final JsonAdapter<String> stringAdapter;

    public UltronUpdatePasswordJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("password");
        // Plain String adapter; the null checks in fromJson, not this adapter, keep password
        // non-null.
        this.stringAdapter = moshi.adapter(String.class,
                SetsKt.emptySet(), "password");
    }

    @Override
    public void toJson(JsonWriter writer, UltronUpdatePassword value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("password");
        stringAdapter.toJson(writer, value_.getPassword());
        writer.endObject();
    }

    @Override
    public UltronUpdatePassword fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // Null until the key is read; a repeated key overwrites the earlier value.
        String password_ = null;
        while (reader.hasNext()) {
            switch(reader.selectName(this.options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    continue;
                case 0:
                    password_ = stringAdapter.fromJson(reader);
                    // An explicit JSON null fails here, before the constructor's own null check is
                    // reached.
                    if (password_ == null) {
                        throw Util.unexpectedNull("password", "password", reader);
                    }
                    continue;
            }
        }
        reader.endObject();
        // Only an absent key reaches here, since a JSON null already threw in the loop.
        if (password_ == null) {
            throw Util.missingProperty("password", "password", reader);
        }
        return new UltronUpdatePassword(password_);
    }

    @Override
    public String toString() {
        // 42 = 21 for the prefix + 20 for the class name + 1 for the parenthesis.
        StringBuilder builderAction = new StringBuilder(42);
        builderAction.append("GeneratedJsonAdapter(").append("UltronUpdatePassword").append(')');
        String string = builderAction.toString();
        Intrinsics.checkNotNullExpressionValue(string, "StringBuilder(capacity).…builderAction).toString()");
        return string;
    }
}
