/*
 * Converts UltronUpdateNewsletterOptIn to and from a JSON object with a single required boolean
 * key, newsletter. Writing boxes the flag and hands it to Moshi's boolean adapter. Reading skips
 * unknown keys and fails if newsletter is null or never appears. Because nothing is optional, no
 * mask or reflective constructor is needed.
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

public final class UltronUpdateNewsletterOptInJsonAdapter extends JsonAdapter<UltronUpdateNewsletterOptIn> {
    private final JsonReader.Options options;

    private final JsonAdapter<Boolean> booleanAdapter;

    public UltronUpdateNewsletterOptInJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("newsletter");
        // Boolean.TYPE requests the adapter for primitive boolean.
        this.booleanAdapter = moshi.adapter(Boolean.TYPE,
                SetsKt.emptySet(), "newsletter");
    }

    @Override
    public void toJson(JsonWriter writer, UltronUpdateNewsletterOptIn value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("newsletter");
        booleanAdapter.toJson(writer, Boolean.valueOf(value_.getNewsletter()));
        writer.endObject();
    }

    @Override
    public UltronUpdateNewsletterOptIn fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // Boxed so that null can mean the key has not been seen yet.
        Boolean newsletter_ = null;
        while (reader.hasNext()) {
            switch(reader.selectName(this.options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    continue;
                case 0:
                    newsletter_ = booleanAdapter.fromJson(reader);
                    if (newsletter_ == null) {
                        throw Util.unexpectedNull("newsletter", "newsletter", reader);
                    }
                    continue;
            }
        }
        reader.endObject();
        // Reached only when the key never appeared; a repeated key simply keeps its last value.
        if (newsletter_ == null) {
            throw Util.missingProperty("newsletter", "newsletter", reader);
        }
        return new UltronUpdateNewsletterOptIn(newsletter_);
    }

    @Override
    public String toString() {
        // 49 = 21 for the prefix + 27 for the class name + 1 for the parenthesis.
        StringBuilder builderAction = new StringBuilder(49);
        builderAction.append("GeneratedJsonAdapter(").append("UltronUpdateNewsletterOptIn").append(')');
        String string = builderAction.toString();
        Intrinsics.checkNotNullExpressionValue(string, "StringBuilder(capacity).…builderAction).toString()");
        return string;
    }
}
