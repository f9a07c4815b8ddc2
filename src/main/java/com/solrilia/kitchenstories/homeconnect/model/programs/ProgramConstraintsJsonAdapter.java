/*
 * Reads and writes ProgramConstraints as a JSON object with the members min, max, default,
 * stepsize and allowedvalues, all of them optional. The constructor resolves three delegate
 * adapters from Moshi, and one Integer adapter serves min, max and stepsize alike. fromJson stores
 * whatever each delegate returns, including null, so unlike the sibling adapters it never throws
 * for a missing or null member. Unknown members are skipped, and toJson always emits all five
 * names.
 */
package com.solrilia.kitchenstories.homeconnect.model.programs;

import java.io.IOException;

import java.util.List;
import java.util.Objects;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ProgramConstraintsJsonAdapter extends JsonAdapter<ProgramConstraints> {
    private final JsonReader.Options options;
    private final JsonAdapter<List<String>> allowedValuesAdapter;
    private final JsonAdapter<Object> objectAdapter;
    private final JsonAdapter<Integer> integerAdapter;

    public ProgramConstraintsJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The table order gives the indices 0 min, 1 max, 2 default, 3 stepsize and 4
        // allowedvalues, which the branches in fromJson rely on.
        JsonReader.Options of = JsonReader.Options.of("min", "max", "default",
                "stepsize", "allowedvalues");
        Intrinsics.checkNotNullExpressionValue(of, "of(\"min\", \"max\", \"default\",\n      \"stepsize\", \"allowedvalues\")");
        this.options = of;
        // This adapter is requested under the name "min" but is reused for max and stepsize, since
        // all three are Integer with no qualifiers.
        JsonAdapter<Integer> adapter = moshi.adapter(Integer.class, SetsKt.emptySet(), "min");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(Int::class.javaObjectType,\n      emptySet(), \"min\")");
        this.integerAdapter = adapter;
        // A default of 30 is read back as 30.0, because Moshi's Object adapter turns JSON numbers
        // into Double.
        JsonAdapter<Object> adapter2 = moshi.adapter(Object.class, SetsKt.emptySet(), "default");
        Intrinsics.checkNotNullExpressionValue(adapter2, "moshi.adapter(Any::class.java, emptySet(),\n      \"default\")");
        this.objectAdapter = adapter2;
        JsonAdapter<List<String>> adapter3 = moshi.adapter(Types.newParameterizedType(List.class, String.class), SetsKt.emptySet(), "allowedvalues");
        Intrinsics.checkNotNullExpressionValue(adapter3, "moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),\n      \"allowedvalues\")");
        this.allowedValuesAdapter = adapter3;
    }

    @Override
    public ProgramConstraints fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        Integer min = null;
        Integer max = null;
        Object defaultValue = null;
        Integer stepSize = null;
        List<String> allowedValues = null;
        while (reader.hasNext()) {
            // A repeated member overwrites the earlier value. selectName matches names exactly, so
            // a differently cased name such as "Min" gets -1 and is skipped.
            int selectName = reader.selectName(this.options);
            if (selectName != -1) {
                if (selectName != 0) {
                    if (selectName != 1) {
                        if (selectName != 2) {
                            if (selectName != 3) {
                                // selectName only yields -1 or 0 to 4 with this table, so the
                                // final == 4 test covers the last entry.
                                if (selectName == 4) {
                                    allowedValues = this.allowedValuesAdapter.fromJson(reader);
                                }
                            } else {
                                stepSize = this.integerAdapter.fromJson(reader);
                            }
                        } else {
                            defaultValue = this.objectAdapter.fromJson(reader);
                        }
                    } else {
                        max = this.integerAdapter.fromJson(reader);
                    }
                } else {
                    min = this.integerAdapter.fromJson(reader);
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // Missing members stay null. For example, {} decodes to ProgramConstraints(min=null,
        // max=null, default=null, stepsize=null, allowedvalues=null).
        return new ProgramConstraints(min, max, defaultValue, stepSize, allowedValues);
    }

    @Override
    public void toJson(JsonWriter jsonWriter, ProgramConstraints programConstraints) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        Objects.requireNonNull(programConstraints, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        // Every name is written even when its value is null. Whether those members appear in the
        // output depends on the writer's serializeNulls setting.
        jsonWriter.name("min");
        this.integerAdapter.toJson(jsonWriter, programConstraints.getMin());
        jsonWriter.name("max");
        this.integerAdapter.toJson(jsonWriter, programConstraints.getMax());
        jsonWriter.name("default");
        this.objectAdapter.toJson(jsonWriter, programConstraints.getDefaultValue());
        jsonWriter.name("stepsize");
        this.integerAdapter.toJson(jsonWriter, programConstraints.getStepSize());
        jsonWriter.name("allowedvalues");
        this.allowedValuesAdapter.toJson(jsonWriter, programConstraints.getAllowedValues());
        jsonWriter.endObject();
    }

    @Override
    public String toString() {
        // 40 is the exact length of "GeneratedJsonAdapter(ProgramConstraints)".
        String result = new StringBuilder(40).append("GeneratedJsonAdapter(").append("ProgramConstraints").append(')')
                .toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).\u2026builderAction).toString()");
        return result;
    }
}
