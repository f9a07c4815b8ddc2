/*
 * Converts ReportAbuseUploadData to and from a JSON object with the keys "comment", "user",
 * "installation" and "reason". fromJson accepts comment and user as null or absent. It throws a
 * JsonDataException when installation or reason is JSON null or missing, then calls the
 * four-argument constructor directly, since there is no mask for absent values. toJson writes all
 * four keys in declaration order. One String adapter is used for the nullable properties and
 * another for the required ones.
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
 * A [JsonAdapter] for [ReportAbuseUploadData].
 */
public final class ReportAbuseUploadDataJsonAdapter extends JsonAdapter<ReportAbuseUploadData> {
    /**
     * Indices 0 to 3 map comment, user, installation and reason in that order, matching the switch
     * cases in fromJson.
     */
    private final JsonReader.Options options;

    /**
     * Serves comment and user; nulls it returns are kept.
     */
    private final JsonAdapter<String> nullableStringAdapter;

    /**
     * Serves installation and reason; fromJson turns a null result into an error.
     */
    private final JsonAdapter<String> stringAdapter;

    public ReportAbuseUploadDataJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of(new String[] {"comment", "user", "installation", "reason"});
        Intrinsics.checkNotNullExpressionValue(of, "of(\"comment\", \"user\", \"installation\",\n      \"reason\")");
        this.options = of;
        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "comment");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(String::class.java,\n      emptySet(), \"comment\")");
        this.nullableStringAdapter = adapter;
        JsonAdapter<String> adapter1 = moshi.adapter(String.class, SetsKt.emptySet(), "installation");
        Intrinsics.checkNotNullExpressionValue(adapter1, "moshi.adapter(String::class.java, emptySet(),\n      \"installation\")");
        this.stringAdapter = adapter1;
    }

    @Override
    public ReportAbuseUploadData fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String comment = null;
        String user = null;
        String installation = null;
        String reason = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            switch (index) {
                case -1: {
                    // An unmatched name is not consumed by selectName, so it is skipped before its
                    // value.
                    reader.skipName();
                    reader.skipValue();
                    break;
                }
                case 0: {
                    // An absent key and an explicit JSON null both leave null, so the resulting
                    // object cannot tell them apart.
                    comment = this.nullableStringAdapter.fromJson(reader);
                    break;
                }
                case 1: {
                    user = this.nullableStringAdapter.fromJson(reader);
                    break;
                }
                case 2: {
                    installation = this.stringAdapter.fromJson(reader);
                    // An explicit null fails here with unexpectedNull, unlike an absent key, which
                    // fails after the loop with missingProperty.
                    if (installation == null) {
                        JsonDataException jsonDataException = Util.unexpectedNull("installation", "installation", reader);
                        Intrinsics.checkNotNullExpressionValue(jsonDataException, "unexpectedNull(\"installation\", \"installation\", reader)");
                        throw jsonDataException;
                    }
                    break;
                }
                case 3: {
                    // A repeated key overwrites the earlier value; a later null still throws even
                    // if an earlier value was valid.
                    reason = this.stringAdapter.fromJson(reader);
                    if (reason == null) {
                        JsonDataException jsonDataException = Util.unexpectedNull("reason", "reason", reader);
                        Intrinsics.checkNotNullExpressionValue(jsonDataException, "unexpectedNull(\"reason\",\n            \"reason\", reader)");
                        throw jsonDataException;
                    }
                    break;
                }
            }
        }
        reader.endObject();
        // installation is checked before reason, so when both are absent the error names
        // installation.
        if (installation == null) {
            JsonDataException jsonDataException2 = Util.missingProperty("installation", "installation", reader);
            Intrinsics.checkNotNullExpressionValue(jsonDataException2, "missingProperty(\"installation\", \"installation\",\n            reader)");
            throw jsonDataException2;
        }
        if (reason == null) {
            JsonDataException jsonDataException2 = Util.missingProperty("reason", "reason", reader);
            Intrinsics.checkNotNullExpressionValue(jsonDataException2, "missingProperty(\"reason\", \"reason\", reader)");
            throw jsonDataException2;
        }
        // Only reached with installation and reason non-null, which matches the constructor's
        // checks.
        return new ReportAbuseUploadData(comment, user, installation, reason);
    }

    @Override
    public void toJson(JsonWriter writer, ReportAbuseUploadData value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("comment");
        // Whether a null comment or user appears in the output with its key depends on the
        // writer's serializeNulls setting.
        this.nullableStringAdapter.toJson(writer, value_.getComment());
        writer.name("user");
        this.nullableStringAdapter.toJson(writer, value_.getUser());
        writer.name("installation");
        this.stringAdapter.toJson(writer, value_.getInstallation());
        writer.name("reason");
        this.stringAdapter.toJson(writer, value_.getReason());
        writer.endObject();
    }

    @Override
    public String toString() {
        // 43 = 21 for "GeneratedJsonAdapter(" + 21 for "ReportAbuseUploadData" + 1 for the
        // parenthesis.
        StringBuilder append = new StringBuilder(43).append("GeneratedJsonAdapter(").append("ReportAbuseUploadData");
        append.append(')');
        String result = append.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).\u2026builderAction).toString()");
        return result;
    }
}
