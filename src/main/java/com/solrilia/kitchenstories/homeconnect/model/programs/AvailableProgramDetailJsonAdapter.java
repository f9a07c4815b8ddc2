/*
 * Reads and writes AvailableProgramDetail as a JSON object with the members key, name and options.
 * The constructor resolves one delegate adapter per field from the given Moshi. fromJson walks the
 * object's members and dispatches on the index that selectName returns from the prebuilt options
 * table. key and options are required and must be non-null, name is optional, and unknown members
 * are skipped. toJson always writes all three names and hands each value to the same delegates.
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

public final class AvailableProgramDetailJsonAdapter extends JsonAdapter<AvailableProgramDetail> {
    private final JsonReader.Options options;
    private final JsonAdapter<String> keyAdapter;
    private final JsonAdapter<String> nameAdapter;
    private final JsonAdapter<List<ProgramOptions>> optionsAdapter;

    public AvailableProgramDetailJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The order here fixes the indices that fromJson branches on: 0 is key, 1 is name and 2 is
        // options. Reordering these names requires matching changes to those branches.
        JsonReader.Options of = JsonReader.Options.of("key", "name", "options");
        Intrinsics.checkNotNullExpressionValue(of, "of(\"key\", \"name\", \"options\")");
        this.options = of;
        // The String delegate may return null. fromJson checks the result per field: null is
        // rejected for key but simply stored for name.
        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "key");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(String::class.java, emptySet(),\n      \"key\")");
        this.keyAdapter = adapter;
        JsonAdapter<String> adapter2 = moshi.adapter(String.class, SetsKt.emptySet(), "name");
        Intrinsics.checkNotNullExpressionValue(adapter2, "moshi.adapter(String::class.java,\n      emptySet(), \"name\")");
        this.nameAdapter = adapter2;
        // Types.newParameterizedType keeps the element type, so the delegate decodes each array
        // entry as ProgramOptions rather than as a raw map.
        JsonAdapter<List<ProgramOptions>> adapter3 = moshi.adapter(Types.newParameterizedType(List.class, ProgramOptions.class), SetsKt.emptySet(), "options");
        Intrinsics.checkNotNullExpressionValue(adapter3, "moshi.adapter(Types.newParameterizedType(List::class.java, ProgramOptions::class.java),\n      emptySet(), \"options\")");
        this.optionsAdapter = adapter3;
    }

    @Override
    public AvailableProgramDetail fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String key = null;
        String name = null;
        List<ProgramOptions> programOptions = null;
        while (reader.hasNext()) {
            // selectName returns -1 for a name missing from the table, and such a member's name
            // and value are both skipped, so extra fields are tolerated. If a member name repeats,
            // the later value overwrites the earlier one.
            int selectName = reader.selectName(this.options);
            if (selectName != -1) {
                if (selectName != 0) {
                    if (selectName != 1) {
                        // An explicit JSON null for options fails at once, reported with the
                        // property name options_ and the JSON name options. A null name, by
                        // contrast, is just stored.
                        if (selectName == 2 && (programOptions = this.optionsAdapter.fromJson(reader)) == null) {
                            JsonDataException unexpectedNull = Util.unexpectedNull("options_", "options", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"options_\", \"options\", reader)");
                            throw unexpectedNull;
                        }
                    } else {
                        name = this.nameAdapter.fromJson(reader);
                    }
                } else if ((key = this.keyAdapter.fromJson(reader)) == null) {
                    // key follows the same rule, so a JSON null is rejected as soon as it is read.
                    JsonDataException unexpectedNull2 = Util.unexpectedNull("key", "key", reader);
                    Intrinsics.checkNotNullExpressionValue(unexpectedNull2, "unexpectedNull(\"key\", \"key\", reader)");
                    throw unexpectedNull2;
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // Absence is checked only after the object closes. For example, {"key":"A"} with no
        // options reaches the second branch and throws for options, while {"options":[]} throws
        // for key first.
        if (key == null) {
            JsonDataException missingProperty = Util.missingProperty("key", "key", reader);
            Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"key\", \"key\", reader)");
            throw missingProperty;
        } else if (programOptions == null) {
            JsonDataException missingProperty2 = Util.missingProperty("options_", "options", reader);
            Intrinsics.checkNotNullExpressionValue(missingProperty2, "missingProperty(\"options_\", \"options\", reader)");
            throw missingProperty2;
        } else {
            return new AvailableProgramDetail(key, name, programOptions);
        }
    }

    @Override
    public void toJson(JsonWriter jsonWriter, AvailableProgramDetail availableProgramDetail) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null value is rejected here. Writing null requires wrapping the adapter with
        // nullSafe(), as the message says.
        Objects.requireNonNull(availableProgramDetail, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        // All three names are written unconditionally. A null name is passed to nameAdapter, so
        // how it appears depends on that adapter and on the writer's null handling.
        jsonWriter.name("key");
        this.keyAdapter.toJson(jsonWriter, availableProgramDetail.getKey());
        jsonWriter.name("name");
        this.nameAdapter.toJson(jsonWriter, availableProgramDetail.getName());
        jsonWriter.name("options");
        this.optionsAdapter.toJson(jsonWriter, availableProgramDetail.getOptions());
        jsonWriter.endObject();
    }

    @Override
    public String toString() {
        // 44 is the exact length of "GeneratedJsonAdapter(AvailableProgramDetail)": 21 characters,
        // plus 22, plus 1.
        String result = new StringBuilder(44).append("GeneratedJsonAdapter(").append("AvailableProgramDetail").append(')')
                .toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).\u2026builderAction).toString()");
        return result;
    }
}
