/*
 * Converts UltronPersonalizationOption objects to and from JSON objects with the keys uuid, key,
 * option_type, value_type and values. The values key is handled by a Moshi adapter for List of
 * UltronPersonalizationOptionValues. All five keys are required and none has a default, so
 * fromJson always calls the public constructor directly. Explicit JSON nulls fail as soon as they
 * are read. Absent keys fail after the object closes, checked in the order uuid, key, option_type,
 * value_type, values, and toJson writes the same keys in that order.
 */
package com.solrilia.kitchenstories.ultron.model.personalisation;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class UltronPersonalizationOptionJsonAdapter extends JsonAdapter<UltronPersonalizationOption> {

    /**
     * Key table whose match indexes 0 to 4 are the case numbers in fromJson's switch.
     */
    private final JsonReader.Options options;
    /**
     * Shared by the uuid and key fields, both plain strings.
     */
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<PersonalizationOptionType> personalizationOptionTypeAdapter;
    private final JsonAdapter<PersonalizationValueType> personalizationValueTypeAdapter;
    private final JsonAdapter<List<UltronPersonalizationOptionValues>> listOfUltronPersonalizationOptionValuesAdapter;

    /**
     * Resolves the delegate adapters once. Types.newParameterizedType builds the
     * List<UltronPersonalizationOptionValues> type, so Moshi returns an adapter for lists of that
     * element type.
     */
    public UltronPersonalizationOptionJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        
        JsonReader.Options selectOptions = JsonReader.Options.of("uuid", "key", "option_type", "value_type", "values");
        Intrinsics.checkNotNullExpressionValue(selectOptions, "of(\"uuid\", \"key\", \"option_type\",\n      \"value_type\", \"values\")");
        this.options = selectOptions;
        
        JsonAdapter adapter = moshi.adapter(String.class, SetsKt.emptySet(), "uuid");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(String::class.java, emptySet(),\n      \"uuid\")");
        this.stringAdapter = adapter;
        
        JsonAdapter adapter2 = moshi.adapter(PersonalizationOptionType.class, SetsKt.emptySet(), "optionType");
        Intrinsics.checkNotNullExpressionValue(adapter2, "moshi.adapter(PersonalizationOptionType::class.java, emptySet(), \"optionType\")");
        this.personalizationOptionTypeAdapter = adapter2;
        
        JsonAdapter adapter3 = moshi.adapter(PersonalizationValueType.class, SetsKt.emptySet(), "valueType");
        Intrinsics.checkNotNullExpressionValue(adapter3, "moshi.adapter(PersonalizationValueType::class.java, emptySet(), \"valueType\")");
        this.personalizationValueTypeAdapter = adapter3;
        
        JsonAdapter adapter4 = moshi.adapter(Types.newParameterizedType(List.class, UltronPersonalizationOptionValues.class), SetsKt.emptySet(), "values");
        Intrinsics.checkNotNullExpressionValue(adapter4, "moshi.adapter(Types.newParameterizedType(List::class.java,\n      UltronPersonalizationOptionValues::class.java), emptySet(), \"values\")");
        this.listOfUltronPersonalizationOptionValuesAdapter = adapter4;
        
    }

    /**
     * Returns "GeneratedJsonAdapter(UltronPersonalizationOption)". The capacity 49 is its exact
     * length: 21 characters for the prefix, 27 for the class name and 1 for the closing
     * parenthesis.
     */
    @Override
    public String toString() {
        String s = new StringBuilder(49).append("GeneratedJsonAdapter(").append("UltronPersonalizationOption").append(')').toString();
        Intrinsics.checkNotNullExpressionValue(s, "StringBuilder(capacity).…builderAction).toString()");
        return s;
    }

    /**
     * Reads one JSON object; any IOException from the reader or the delegates propagates as
     * declared. A key repeated in the input keeps its later value.
     */
    @Override
    public UltronPersonalizationOption fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        
        reader.beginObject();
        PersonalizationOptionType optionType = null;
        String uuid = null;
        String key = null;
        PersonalizationValueType valueType = null;
        List<UltronPersonalizationOptionValues> values = null;
        while (reader.hasNext()) {
            // selectName yields only -1 or an index 0 to 4 from options, so the switch needs no
            // default branch.
            switch (reader.selectName(this.options)) {
                case 0:
                    uuid = this.stringAdapter.fromJson(reader);
                    if (uuid == null) {
                        JsonDataException e = Util.unexpectedNull("uuid", "uuid", reader);
                        Intrinsics.checkNotNullExpressionValue(e, "unexpectedNull(\"uuid\", \"uuid\",\n            reader)");
                        throw e;
                    }
                    break;
                case 1:
                    key = this.stringAdapter.fromJson(reader);
                    if (key == null) {
                        JsonDataException e = Util.unexpectedNull("key", "key", reader);
                        Intrinsics.checkNotNullExpressionValue(e, "unexpectedNull(\"key\", \"key\", reader)");
                        throw e;
                    }
                    break;
                case 2:
                    optionType = this.personalizationOptionTypeAdapter.fromJson(reader);
                    if (optionType == null) {
                        JsonDataException e = Util.unexpectedNull("optionType", "option_type", reader);
                        Intrinsics.checkNotNullExpressionValue(e, "unexpectedNull(\"optionType\", \"option_type\", reader)");
                        throw e;
                    }
                    break;
                case 3:
                    valueType = this.personalizationValueTypeAdapter.fromJson(reader);
                    if (valueType == null) {
                        JsonDataException e = Util.unexpectedNull("valueType", "value_type", reader);
                        Intrinsics.checkNotNullExpressionValue(e, "unexpectedNull(\"valueType\", \"value_type\", reader)");
                        throw e;
                    }
                    break;
                case 4:
                    values = this.listOfUltronPersonalizationOptionValuesAdapter.fromJson(reader);
                    if (values == null) {
                        JsonDataException e = Util.unexpectedNull("values", "values", reader);
                        Intrinsics.checkNotNullExpressionValue(e, "unexpectedNull(\"values\", \"values\", reader)");
                        throw e;
                    }
                    break;
                // Unknown keys are consumed together with their full values, so the reader stays
                // positioned on the next name.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        // A field is non-null here only if its key appeared, since any explicit null already threw
        // inside the loop.
        if (uuid == null) {
            JsonDataException e = Util.missingProperty("uuid", "uuid", reader);
            Intrinsics.checkNotNullExpressionValue(e, "missingProperty(\"uuid\", \"uuid\", reader)");
            throw e;
        } else if (key == null) {
            JsonDataException e = Util.missingProperty("key", "key", reader);
            Intrinsics.checkNotNullExpressionValue(e, "missingProperty(\"key\", \"key\", reader)");
            throw e;
        } else if (optionType == null) {
            JsonDataException e = Util.missingProperty("optionType", "option_type", reader);
            Intrinsics.checkNotNullExpressionValue(e, "missingProperty(\"optionType\", \"option_type\", reader)");
            throw e;
        } else if (valueType == null) {
            JsonDataException e = Util.missingProperty("valueType", "value_type", reader);
            Intrinsics.checkNotNullExpressionValue(e, "missingProperty(\"valueType\", \"value_type\", reader)");
            throw e;
        } else if (values != null) {
            return new UltronPersonalizationOption(uuid, key, optionType, valueType, values);
        } else {
            JsonDataException e = Util.missingProperty("values", "values", reader);
            Intrinsics.checkNotNullExpressionValue(e, "missingProperty(\"values\", \"values\", reader)");
            throw e;
        }
    }

    /**
     * Writes every field of value_; a null value_ throws NullPointerException instead of writing a
     * JSON null.
     */
    @Override
    public void toJson(JsonWriter writer, UltronPersonalizationOption value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("uuid");
        this.stringAdapter.toJson(writer, value_.getUuid());
        writer.name("key");
        this.stringAdapter.toJson(writer, value_.getKey());
        writer.name("option_type");
        this.personalizationOptionTypeAdapter.toJson(writer, value_.getOptionType());
        writer.name("value_type");
        this.personalizationValueTypeAdapter.toJson(writer, value_.getValueType());
        writer.name("values");
        this.listOfUltronPersonalizationOptionValuesAdapter.toJson(writer, value_.getValues());
        writer.endObject();
    }
}
