/*
 * Converts AvailableProgramsData to and from a JSON object whose only recognized member, programs,
 * is an array. The array is decoded element by element as AvailableProgram through a list adapter
 * obtained from Moshi at construction. Decoding requires programs to be present and non-null,
 * ignores every other member, and builds the result only after the whole object is read. Encoding
 * writes the single programs member.
 */
package com.solrilia.kitchenstories.homeconnect.model.programs;

import java.io.IOException;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;
import com.squareup.moshi.Types;

import java.util.List;
import java.util.Objects;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AvailableProgramsDataJsonAdapter extends JsonAdapter<AvailableProgramsData> {
    private final JsonReader.Options options;
    private final JsonAdapter<List<AvailableProgram>> programsAdapter;

    public AvailableProgramsDataJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of("programs");
        Intrinsics.checkNotNullExpressionValue(of, "of(\"programs\")");
        this.options = of;
        // The parameterized List type makes Moshi decode each element as AvailableProgram, using
        // that type's own adapter resolved from the same Moshi.
        JsonAdapter<List<AvailableProgram>> adapter = moshi.adapter(Types.newParameterizedType(List.class, AvailableProgram.class), SetsKt.emptySet(), "programs");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(Types.newParameterizedType(List::class.java, AvailableProgram::class.java),\n      emptySet(), \"programs\")");
        this.programsAdapter = adapter;
    }

    @Override
    public AvailableProgramsData fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        List<AvailableProgram> programs = null;
        while (reader.hasNext()) {
            // Index 0 is programs, the table's only entry. -1 means any other name, whose value is
            // skipped whole, including nested objects or arrays.
            int selectName = reader.selectName(this.options);
            if (selectName != -1) {
                // A JSON null for programs fails at once. An empty array [] is accepted and yields
                // an empty list.
                if (selectName == 0 && (programs = this.programsAdapter.fromJson(reader)) == null) {
                    JsonDataException unexpectedNull = Util.unexpectedNull("programs", "programs", reader);
                    Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"programs\", \"programs\", reader)");
                    throw unexpectedNull;
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // Reaching this point with programs still null means the member never appeared. For
        // example, {} throws missingProperty for programs.
        if (programs != null) {
            return new AvailableProgramsData(programs);
        }
        JsonDataException missingProperty = Util.missingProperty("programs", "programs", reader);
        Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"programs\", \"programs\", reader)");
        throw missingProperty;
    }

    @Override
    public void toJson(JsonWriter jsonWriter, AvailableProgramsData availableProgramsData) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null input fails here instead of being written as a JSON null.
        Objects.requireNonNull(availableProgramsData, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("programs");
        this.programsAdapter.toJson(jsonWriter, availableProgramsData.getPrograms());
        jsonWriter.endObject();
    }

    @Override
    public String toString() {
        // 43 is the exact length of "GeneratedJsonAdapter(AvailableProgramsData)".
        String result = new StringBuilder(43).append("GeneratedJsonAdapter(").append("AvailableProgramsData").append(')')
                .toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).\u2026builderAction).toString()");
        return result;
    }
}
