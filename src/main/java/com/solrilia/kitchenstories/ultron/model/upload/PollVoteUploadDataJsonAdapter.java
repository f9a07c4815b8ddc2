/*
 * Converts PollVoteUploadData to and from a JSON object with the keys "option_id" and
 * "installation_id". Both keys are required: fromJson reads them in any order, skips unknown keys
 * and throws a JsonDataException when either value is JSON null or missing. It then calls the
 * two-argument constructor. toJson writes option_id first, then installation_id. A single String
 * adapter serves both properties.
 */
package com.solrilia.kitchenstories.ultron.model.upload;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.Objects;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * A [JsonAdapter] for [PollVoteUploadData].
 */
public final class PollVoteUploadDataJsonAdapter extends JsonAdapter<PollVoteUploadData> {
    /**
     * option_id is index 0 and installation_id index 1 for selectName.
     */
    private final JsonReader.Options options;

    /**
     * Shared by both properties; the null checks in fromJson, not this adapter, enforce that
     * neither may be null.
     */
    private final JsonAdapter<String> stringAdapter;

    public PollVoteUploadDataJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of(new String[] {"option_id", "installation_id"});
        Intrinsics.checkNotNullExpressionValue(of, "of(\"option_id\", \"installation_id\")");
        this.options = of;
        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "option_id");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(String::class.java, emptySet(),\n      \"option_id\")");
        this.stringAdapter = adapter;
    }

    @Override
    public PollVoteUploadData fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String optionId = null;
        String installationId = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            switch (index) {
                case -1: {
                    // selectName leaves an unmatched name unread, so it is skipped before its
                    // value; {"x":1,"option_id":"a",...} ignores x.
                    reader.skipName();
                    reader.skipValue();
                    break;
                }
                case 0: {
                    optionId = this.stringAdapter.fromJson(reader);
                    // Rejects an explicit JSON null at once with unexpectedNull, keeping it apart
                    // from the missing-key error after the loop.
                    if (optionId == null) {
                        JsonDataException jsonDataException = Util.unexpectedNull("option_id", "option_id", reader);
                        Intrinsics.checkNotNullExpressionValue(jsonDataException, "unexpectedNull(\"option_id\",\n            \"option_id\", reader)");
                        throw jsonDataException;
                    }
                    break;
                }
                case 1: {
                    // If installation_id appears twice, the later value replaces the earlier one.
                    installationId = this.stringAdapter.fromJson(reader);
                    if (installationId == null) {
                        JsonDataException jsonDataException = Util.unexpectedNull("installation_id", "installation_id", reader);
                        Intrinsics.checkNotNullExpressionValue(jsonDataException, "unexpectedNull(\"installation_id\", \"installation_id\", reader)");
                        throw jsonDataException;
                    }
                    break;
                }
            }
        }
        reader.endObject();
        // option_id is checked first, so when both keys are absent the error names option_id.
        if (optionId == null) {
            JsonDataException jsonDataException2 = Util.missingProperty("option_id", "option_id", reader);
            Intrinsics.checkNotNullExpressionValue(jsonDataException2, "missingProperty(\"option_id\", \"option_id\", reader)");
            throw jsonDataException2;
        }
        if (installationId == null) {
            JsonDataException jsonDataException2 = Util.missingProperty("installation_id", "installation_id", reader);
            Intrinsics.checkNotNullExpressionValue(jsonDataException2, "missingProperty(\"installation_id\",\n            \"installation_id\", reader)");
            throw jsonDataException2;
        }
        // Reached only with both values non-null, which satisfies the constructor's own null
        // checks.
        return new PollVoteUploadData(optionId, installationId);
    }

    @Override
    public void toJson(JsonWriter writer, PollVoteUploadData value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value throws NullPointerException with this message; writing nullable values
        // needs the nullSafe wrapper.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("option_id");
        this.stringAdapter.toJson(writer, value_.getOption_id());
        writer.name("installation_id");
        this.stringAdapter.toJson(writer, value_.getInstallation_id());
        writer.endObject();
    }

    @Override
    public String toString() {
        // 40 = 21 characters of prefix + 18 of the class name + 1 for the parenthesis.
        StringBuilder append = new StringBuilder(40).append("GeneratedJsonAdapter(").append("PollVoteUploadData");
        append.append(')');
        String result = append.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).\u2026builderAction).toString()");
        return result;
    }
}
