/*
 * Reads and writes UltronUtensilSize from a JSON object with a required string "id" and three
 * optional strings. fromJson fails if id is null or absent. It records in mask0 which optional
 * keys arrived. With all three present it calls the public constructor; otherwise it calls the
 * Kotlin defaults constructor by reflection, which fills the rest. toJson writes all four keys in
 * fixed order.
 */
package com.solrilia.kitchenstories.ultron.model.utensil;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

public final class UltronUtensilSizeJsonAdapter extends JsonAdapter<UltronUtensilSize> {
    private final JsonReader.Options options;
    /**
     * stringAdapter and nullableStringAdapter come from identical lookups; the
     * required-versus-optional difference is enforced only by the null checks in fromJson.
     */
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<String> nullableStringAdapter;

    private volatile Constructor<UltronUtensilSize> constructorRef;

    public UltronUtensilSizeJsonAdapter(final Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // selectName maps "id" to 0 through "imperial" to 3, matching the switch cases, and
        // returns -1 for other keys.
        JsonReader.Options of = JsonReader.Options.of("id", "name", "metric", "imperial");
        Intrinsics.checkNotNullExpressionValue(of, "of(\"id\", \"name\", \"metric\",\n" +
            "      \"imperial\")");
        this.options = of;
        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "id");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(String::class.java, emptySet(),\n" +
            "      \"id\")");
        this.stringAdapter = adapter;
        JsonAdapter<String> adapter2 = moshi.adapter(String.class, SetsKt.emptySet(), "name");
        Intrinsics.checkNotNullExpressionValue(adapter2, "moshi.adapter(String::class.java,\n" +
            "      emptySet(), \"name\")");
        this.nullableStringAdapter = adapter2;
    }

    @Override
    public UltronUtensilSize fromJson(final JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            // Bits 1 to 3 track name, metric and imperial; bit 0 is never cleared because id is
            // required and checked directly.
            int mask0 = -1;
            reader.beginObject();
            String id = null;
            String name = null;
            String metric = null;
            String imperial = null;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    // Unknown keys and their values are skipped so extra fields do not break
                    // parsing.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        id = this.stringAdapter.fromJson(reader);
                        if (id == null) {
                            // An explicit "id": null fails at once, whereas a missing id fails
                            // only after the object ends.
                            throw Util.unexpectedNull("id", "id", reader);
                        }
                        break;
                    case 1:
                        name = this.nullableStringAdapter.fromJson(reader);
                        // Clearing the bit even when the value is null keeps an explicit null
                        // rather than the class's default.
                        mask0 &= ~2;
                        break;
                    case 2:
                        metric = this.nullableStringAdapter.fromJson(reader);
                        mask0 &= ~4;
                        break;
                    case 3:
                        imperial = this.nullableStringAdapter.fromJson(reader);
                        mask0 &= ~8;
                        break;
                }
            }
            reader.endObject();
            // -15 is -1 with bits 1, 2 and 3 cleared, meaning all optional keys were read; e.g.
            // {"id":"x","name":"n"} gives -1 & ~2 = -3 and uses the reflective path.
            if (mask0 == -15) {
                if (id == null) {
                    // The id check runs on both paths so the error does not depend on which
                    // optional keys appeared.
                    throw Util.missingProperty("id", "id", reader);
                }
                return new UltronUtensilSize(id, name, metric, imperial);
            }

            Constructor<UltronUtensilSize> localConstructor = this.constructorRef;
            if (localConstructor == null) {
                // Signature is the four String fields plus the mask int and marker type; it must
                // track the class's fields in order or the lookup fails.
                localConstructor = UltronUtensilSize.class.getDeclaredConstructor(String.class,
                    String.class, String.class, String.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = localConstructor;
                Intrinsics.checkNotNullExpressionValue(localConstructor, "UltronUtensilSize::class.java.getDeclaredConstructor(String::class.java,\n" +
                    "          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,\n" +
                    "          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }");
            }
            if (id == null) {
                throw Util.missingProperty("id", "id", reader);
            }
            // Absent optional fields are passed as null, and their set bits in mask0 tell the
            // constructor to use its defaults; the trailing null fills the marker slot.
            return localConstructor.newInstance(id, name, metric, imperial, mask0, null);
        } catch (Throwable thrown) {
            // Reflection failures propagate unchanged as unchecked throws, though fromJson
            // declares none.
            throw rethrow(thrown);
        }
    }

    @Override
    public void toJson(final JsonWriter writer, final UltronUtensilSize value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Null objects are rejected rather than written as JSON null.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("id");
        this.stringAdapter.toJson(writer, value_.getId());
        writer.name("name");
        // Null optional values go through the adapter's null handling, so whether the key is
        // written depends on the writer's serializeNulls setting.
        this.nullableStringAdapter.toJson(writer, value_.getName());
        writer.name("metric");
        this.nullableStringAdapter.toJson(writer, value_.getMetric());
        writer.name("imperial");
        this.nullableStringAdapter.toJson(writer, value_.getImperial());
        writer.endObject();
    }

    @Override
    public String toString() {
        // 39 is 21 for "GeneratedJsonAdapter(" plus 17 for "UltronUtensilSize" plus 1 for ')'.
        StringBuilder builderAction = new StringBuilder(39);
        builderAction.append("GeneratedJsonAdapter(");
        builderAction.append("UltronUtensilSize");
        builderAction.append(')');
        String string = builderAction.toString();
        Intrinsics.checkNotNullExpressionValue(string, "StringBuilder(capacity).\u2026builderAction).toString()");
        return string;
    }

    // Rethrows checked exceptions (e.g. from reflection) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
