/*
 * Reads and writes ProgramConstraint as a JSON object with one required member, execution. Its
 * value is decoded by the adapter Moshi supplies for ProgramExecutionConstraint. Unknown members
 * are skipped, and a JSON null or a missing execution raises a JsonDataException. toJson writes
 * exactly that one member.
 */
package com.solrilia.kitchenstories.homeconnect.model.programs;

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

public final class ProgramConstraintJsonAdapter extends JsonAdapter<ProgramConstraint> {
    private final JsonReader.Options options;
    private final JsonAdapter<ProgramExecutionConstraint> executionAdapter;

    public ProgramConstraintJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of("execution");
        Intrinsics.checkNotNullExpressionValue(of, "of(\"execution\")");
        this.options = of;
        // ProgramExecutionConstraint is marked generateAdapter = false. Unless the given Moshi
        // registers its own adapter, this is therefore Moshi's standard enum adapter, which
        // matches constant names such as "selectonly" exactly.
        JsonAdapter<ProgramExecutionConstraint> adapter = moshi.adapter(ProgramExecutionConstraint.class, SetsKt.emptySet(), "execution");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(ProgramExecutionConstraint::class.java, emptySet(), \"execution\")");
        this.executionAdapter = adapter;
    }

    @Override
    public ProgramConstraint fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        ProgramExecutionConstraint programExecutionConstraint = null;
        while (reader.hasNext()) {
            // -1 marks any name other than execution, and that member's value is skipped whole.
            int selectName = reader.selectName(this.options);
            if (selectName != -1) {
                // A JSON null for execution fails as soon as it is read rather than at the end.
                if (selectName == 0 && (programExecutionConstraint = this.executionAdapter.fromJson(reader)) == null) {
                    JsonDataException unexpectedNull = Util.unexpectedNull("execution", "execution", reader);
                    Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"execution\", \"execution\", reader)");
                    throw unexpectedNull;
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // A payload such as {} or {"other":1} leaves the value null and falls through to the
        // missingProperty throw below.
        if (programExecutionConstraint != null) {
            return new ProgramConstraint(programExecutionConstraint);
        }
        JsonDataException missingProperty = Util.missingProperty("execution", "execution", reader);
        Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"execution\", \"execution\", reader)");
        throw missingProperty;
    }

    @Override
    public void toJson(JsonWriter jsonWriter, ProgramConstraint programConstraint) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null input fails here instead of being written as a JSON null.
        Objects.requireNonNull(programConstraint, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("execution");
        this.executionAdapter.toJson(jsonWriter, programConstraint.getExecution());
        jsonWriter.endObject();
    }

    @Override
    public String toString() {
        // 39 is the exact length of "GeneratedJsonAdapter(ProgramConstraint)".
        String result = new StringBuilder(39).append("GeneratedJsonAdapter(").append("ProgramConstraint").append(')')
                .toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).\u2026builderAction).toString()");
        return result;
    }
}
