/*
 * Converts UltronRecipeIngredientMeasurement to and from a JSON object with two nested quantity
 * objects: "metric", which is required and must not be null, and "imperial", which may be null or
 * absent. Both nested objects are read and written by UltronRecipeIngredientQuantity adapters
 * obtained from Moshi. fromJson reads the keys in any order and rejects a null or missing metric.
 * It calls the plain constructor when imperial was present, and otherwise the reflective
 * default-argument constructor cached in constructorRef.
 */
package com.solrilia.kitchenstories.ultron.model.recipe;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Apart from the constructor cached lazily in constructorRef, an instance holds only values
 * resolved in its constructor.
 */
@SuppressWarnings("NullableProblems")
public final class UltronRecipeIngredientMeasurementJsonAdapter extends JsonAdapter<UltronRecipeIngredientMeasurement> {
    /**
     * selectName maps "metric" to 0, "imperial" to 1 and anything else to -1.
     */
    private final JsonReader.Options options;

    /**
     * Used for metric. A null it returns is rejected by fromJson, not by this adapter.
     */
    private final JsonAdapter<UltronRecipeIngredientQuantity> ultronRecipeIngredientQuantityAdapter;

    /**
     * Obtained with the same type and empty annotations as the metric adapter, only under the
     * property name "imperial". A null it returns is kept as imperial.
     */
    private final JsonAdapter<UltronRecipeIngredientQuantity> nullableUltronRecipeIngredientQuantityAdapter;

    /**
     * Filled on the first read that omits imperial. It is volatile so a reference stored by one
     * thread is visible to others.
     */
    private volatile Constructor<UltronRecipeIngredientMeasurement> constructorRef;

    /**
     * Both lookups happen once here, and every nested object is then read or written through them.
     */
    public UltronRecipeIngredientMeasurementJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of("metric", "imperial");
        Intrinsics.checkNotNullExpressionValue(of, "of(\"metric\", \"imperial\")");
        this.options = of;
        Set<Annotation> emptySet = SetsKt.emptySet();
        JsonAdapter adapter = moshi.adapter(UltronRecipeIngredientQuantity.class,
                emptySet, "metric");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(UltronRecipeIngredientQuantity::class.java, emptySet(), \"metric\")");
        this.ultronRecipeIngredientQuantityAdapter = adapter;
        Set<Annotation> setsKt1 = SetsKt.emptySet();
        JsonAdapter adapter1 = moshi.adapter(UltronRecipeIngredientQuantity.class,
                setsKt1, "imperial");
        Intrinsics.checkNotNullExpressionValue(adapter1, "moshi.adapter(UltronRecipeIngredientQuantity::class.java, emptySet(), \"imperial\")");
        this.nullableUltronRecipeIngredientQuantityAdapter = adapter1;
    }

    @Override
    @SuppressWarnings("unchecked")
    public UltronRecipeIngredientMeasurement fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Only bit 1 (imperial) can be cleared, because metric has no default and is checked
            // on its own.
            int mask0 = -1;
            // metric stays null until its key is read, which is how an absent metric is detected
            // after the loop.
            UltronRecipeIngredientQuantity metric = null;
            UltronRecipeIngredientQuantity imperial = null;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case -1:
                        // Skipping the name and its whole value, nested objects included, keeps
                        // the reader aligned on the next key.
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        metric = this.ultronRecipeIngredientQuantityAdapter.fromJson(reader);
                        // An explicit null for metric fails as unexpectedNull, an error distinct
                        // from missingProperty for an absent key.
                        if (metric == null) {
                            JsonDataException jsonDataException = Util.unexpectedNull("metric", "metric",
                                    reader);
                            Intrinsics.checkNotNullExpressionValue(jsonDataException, "unexpectedNull(\"metric\", \"metric\", reader)");
                            throw jsonDataException;
                        }
                        break;
                    case 1:
                        // A null imperial is kept, and reading the key, even as null, clears bit
                        // 1: -1 & ~2 = -3, so the default will not replace it.
                        imperial = this.nullableUltronRecipeIngredientQuantityAdapter.fromJson(reader);
                        mask0 = mask0 & ~(1 << 1);
                }
            }
            reader.endObject();
            // -3 means imperial was read. Example: {"metric":{...},"imperial":null} takes this
            // path with a null imperial, while {"metric":{...}} leaves -1 and uses reflection so
            // imperial takes its default.
            if (mask0 == -3) {
                // metric is still checked here, since a JSON object with only imperial would
                // otherwise pass a null.
                if (metric == null) {
                    JsonDataException jsonDataException1 = Util.missingProperty("metric", "metric",
                            reader);
                    Intrinsics.checkNotNullExpressionValue(jsonDataException1, "missingProperty(\"metric\", \"metric\", reader)");
                    throw jsonDataException1;
                }
                return new UltronRecipeIngredientMeasurement(metric,
                        imperial);
            }
            // Reading the volatile field once into a local means the check and the call use the
            // same reference.
            Constructor<UltronRecipeIngredientMeasurement> localConstructor = this.constructorRef;
            if (localConstructor == null) {
                // The parameters are two quantity parameters, then the int mask, then the marker.
                localConstructor = UltronRecipeIngredientMeasurement.class.getDeclaredConstructor(UltronRecipeIngredientQuantity.class,
                        UltronRecipeIngredientQuantity.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = localConstructor;
                Intrinsics.checkNotNullExpressionValue(localConstructor, "UltronRecipeIngredientMeasurement::class.java.getDeclaredConstructor(UltronRecipeIngredientQuantity::class.java,\n          UltronRecipeIngredientQuantity::class.java, Int::class.javaPrimitiveType,\n          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }");
            }
            Object[] args = new Object[4];
            // metric is required on this path too, so its absence is reported before any
            // constructor runs.
            if (metric == null) {
                JsonDataException jsonDataException2 = Util.missingProperty("metric", "metric", reader);
                Intrinsics.checkNotNullExpressionValue(jsonDataException2, "missingProperty(\"metric\", \"metric\", reader)");
                throw jsonDataException2;
            }
            args[0] = metric;
            args[1] = imperial;
            // mask0 is -1 here, so bit 1 is set and imperial takes its default.
            args[2] = mask0;
            // The marker slot is only ever filled with null.
            args[3] = null;
            Object object = localConstructor.newInstance(args);
            Intrinsics.checkNotNullExpressionValue(object, "localConstructor.newInstance(\n          metric ?: throw Util.missingProperty(\"metric\", \"metric\", reader),\n          imperial,\n          mask0,\n          /* DefaultConstructorMarker */ null\n      )");
            return (UltronRecipeIngredientMeasurement)object;
        } catch (Throwable throwable) {
            // Reflection and reader exceptions are rethrown unchanged, so fromJson declares no
            // checked exceptions.
            throw rethrow(throwable);
        }
    }

    @Override
    public void toJson(JsonWriter writer, UltronRecipeIngredientMeasurement value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value is refused here, so nullable values must be handled by a nullSafe wrapper
        // first.
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("metric");
        // The nested metric object is written in full by its delegate between the name and
        // endObject.
        this.ultronRecipeIngredientQuantityAdapter.toJson(writer, value_.getMetric());
        writer.name("imperial");
        // imperial may be null and is handed to its adapter as is.
        this.nullableUltronRecipeIngredientQuantityAdapter.toJson(writer, value_.getImperial());
        writer.endObject();
    }

    @Override
    public String toString() {
        // 55 = 21 characters of "GeneratedJsonAdapter(" + 33 of
        // "UltronRecipeIngredientMeasurement" + 1 for ')'.
        StringBuilder stringBuilder = new StringBuilder(55);
        StringBuilder builder = stringBuilder.append("GeneratedJsonAdapter(").append("UltronRecipeIngredientMeasurement");
        String result = builder.append(')').toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
        return result;
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because the cast to T is erased, the caught Throwable is thrown as it is; the method
        // never returns normally.
        throw (T) thrown;
    }
}
